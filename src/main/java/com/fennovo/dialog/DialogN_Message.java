/*
 * Lays out an edit field with OK and Cancel buttons in code, giving each a platform id so callers
 * and tests can find them; setItem prefills the field.
 */
package com.fennovo.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.*;
import android.view.View;
import android.widget.*;

import com.fennovo.bean.Bean_Mess;

// Edits a text; OK hands it on drawn into a Bitmap, Cancel or back closes it.
public class DialogN_Message extends Dialog {
	public interface ReadyListener {
		void onOk(Bitmap bitmap);
		void onCancel();
	}

	private final EditText edit;

	public DialogN_Message(Context context, ReadyListener listener) {
		super(context);
		LinearLayout layout = new LinearLayout(context);
		layout.setOrientation(LinearLayout.VERTICAL);
		edit = new EditText(context);
		edit.setId(android.R.id.edit);
		layout.addView(edit);
		button(layout, android.R.id.button1, android.R.string.ok, v -> {
			String text = edit.getText().toString();
			// Empty text makes OK do nothing, so the dialog stays open.
			if (text.isEmpty())
				return;
			Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
			paint.setTextSize(64);
			Paint.FontMetrics metrics = paint.getFontMetrics();
			// The bitmap adds 8 pixels to the text's measured width and line height, a 4-pixel
			// margin per side: text 100 pixels wide gives a 108-pixel bitmap.
			Bitmap bitmap = Bitmap.createBitmap((int) paint.measureText(text) + 8,
					(int) (metrics.descent - metrics.ascent) + 8, Bitmap.Config.ARGB_8888);
			new Canvas(bitmap).drawText(text, 4, 4 - metrics.ascent, paint);
			// dismiss, unlike cancel, does not fire the cancel listener, so OK never reaches
			// onCancel.
			dismiss();
			listener.onOk(bitmap);
		});
		button(layout, android.R.id.button2, android.R.string.cancel, v -> cancel());
		setContentView(layout);
		setOnCancelListener(dialog -> listener.onCancel());
	}
	private void button(LinearLayout layout, int id, int text, View.OnClickListener click) {
		Button button = new Button(getContext());
		button.setId(id);
		button.setText(text);
		button.setOnClickListener(click);
		layout.addView(button);
	}
	public void setItem(Bean_Mess mess) {
		edit.setText(mess.getText());
	}
}
