/*
 * One function-bar entry: a name and icon plus either a list of option items with a listener, a
 * listener alone, or a type code. Constructors taking a listener set type to 0;
 * IItemActivity.onFuntion checks the list first, then the listener, then type, where 5 opens the
 * text dialog.
 */
package com.fennovo.bean;

import android.view.View;

import java.util.List;

// A function of the editor's bar: its list, its listener, or the type of the editor's own function.
public class Bean_HListview {
	public interface ReadyListener {
		void onClick(View view);
		void onItemClick(View v, int pos);
	}

	public final String name;
	public final int icon, type;
	public final List<Bean_Mess> list;
	public final ReadyListener listener;

	public Bean_HListview(String name, int icon, int type) {
		this(name, icon, type, null, null);
	}
	public Bean_HListview(String name, int icon, ReadyListener listener) {
		this(name, icon, 0, null, listener);
	}
	public Bean_HListview(String name, int icon, List<Bean_Mess> list, ReadyListener listener) {
		this(name, icon, 0, list, listener);
	}
	private Bean_HListview(String name, int icon, int type, List<Bean_Mess> list, ReadyListener listener) {
		this.name = name;
		this.icon = icon;
		this.type = type;
		this.list = list;
		this.listener = listener;
	}
}
