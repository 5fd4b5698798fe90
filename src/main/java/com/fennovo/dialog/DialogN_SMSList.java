/*
 * Builds a scrolling column of text rows in code, one per message, with the platform list id on
 * the column. A tap passes that row's own Bean_Mess to the listener and leaves the dialog open.
 */
package com.fennovo.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.*;

import com.fennovo.bean.Bean_Mess;

import java.util.List;

// Lists the messages' texts; tapping one hands it to the listener.
public class DialogN_SMSList extends Dialog {
	public interface ReadyListener {
		void onItemClick(Bean_Mess mess);
	}

	private final LinearLayout layout;
	private final ReadyListener listener;

	public DialogN_SMSList(Context context, List<Bean_Mess> list, ReadyListener listener) {
		super(context);
		this.listener = listener;
		layout = new LinearLayout(context);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.setId(android.R.id.list);
		ScrollView scroll = new ScrollView(context);
		scroll.addView(layout);
		setContentView(scroll);
		setListItem(list);
	}
	public void setListItem(List<Bean_Mess> list) {
		// Clearing first makes a repeat call replace the rows instead of appending to them.
		layout.removeAllViews();
		for (Bean_Mess mess : list) {
			TextView text = new TextView(getContext());
			text.setText(mess.getText());
			text.setPadding(32, 24, 32, 24);
			text.setOnClickListener(v -> listener.onItemClick(mess));
			layout.addView(text);
		}
	}
}
