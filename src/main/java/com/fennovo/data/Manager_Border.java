package com.fennovo.data;

import com.fennovo.bean.Bean_Mess;
import com.fennovo.collagelib.R;

import java.util.Arrays;
import java.util.List;

public class Manager_Border {
	// Item 0 stands for "no frame": its image is only the thumbnail.
	public static List<Bean_Mess> frameList() {
		return list(R.drawable.frame_none, R.drawable.frame_1, R.drawable.frame_2);
	}
	public static List<Bean_Mess> list(int... res) {
		Bean_Mess[] items = new Bean_Mess[res.length];
		for (int i = 0; i < res.length; i++)
			items[i] = new Bean_Mess(res[i], null);
		return Arrays.asList(items);
	}
}
