/*
 * Returns four border sets, each two drawable images without text, built through
 * Manager_Border.list, which makes a new list on every call.
 */
package com.fennovo.main;

import com.fennovo.bean.Bean_Mess;
import com.fennovo.collagelib.R;

import java.util.List;

import static com.fennovo.data.Manager_Border.list;

// The border sets of the editor's tabs.
public class Data_Border {
	public static List<Bean_Mess> border() {
		return list(R.drawable.border_1, R.drawable.border_2);
	}
	public static List<Bean_Mess> luxury() {
		return list(R.drawable.luxury_1, R.drawable.luxury_2);
	}
	public static List<Bean_Mess> color() {
		return list(R.drawable.color_1, R.drawable.color_2);
	}
	public static List<Bean_Mess> old() {
		return list(R.drawable.old_1, R.drawable.old_2);
	}
}
