package com.fennovo.bean;

// An item of the border sets, the frames and the messages: an image and a text.
public class Bean_Mess {
	private final int res;
	private final String text;

	public Bean_Mess(int res, String text) {
		this.res = res;
		this.text = text;
	}
	public int getRes() {
		return res;
	}
	public String getText() {
		return text;
	}
}
