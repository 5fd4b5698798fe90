/*
 * Returns a new fixed-size list of four text-only messages, each with image resource 0, on every
 * call.
 */
package com.fennovo.data;

import com.fennovo.bean.Bean_Mess;

import java.util.Arrays;
import java.util.List;

public class Manager_Mes {
	public static List<Bean_Mess> listMessage() {
		return Arrays.asList(new Bean_Mess(0, "Happy birthday!"), new Bean_Mess(0, "I love you"),
				new Bean_Mess(0, "Best wishes"), new Bean_Mess(0, "Miss you"));
	}
}
