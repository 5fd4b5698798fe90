/*
 * Builds the frame editor screen: onCreate reads the screen width, then runs initExtra,
 * initOnCreate, initView and initTabLeft in that order, so listFuntions must be filled before
 * initView adds one bar item per entry. Tapping a tab marks it alone and loads its border set into
 * the left list; tapping a border shows it and moves it to the front of the recent list. Border
 * picks, added images and paint strokes all call setIsSave(false).
 */
package com.fennovo.main;

import android.app.Activity;
import android.content.Intent;
import android.graphics.*;
import android.net.Uri;
import android.os.Bundle;
import android.view.*;
import android.widget.*;

import com.fennovo.bean.Bean_HListview;
import com.fennovo.bean.Bean_Mess;
import com.fennovo.collagelib.R;
import com.fennovo.dialog.DialogN_Message;

import java.util.ArrayList;
import java.util.List;

// The frame editor: the picture with its border, frame, added images and painting; the border
// tabs with the list of the chosen set; the function bar with its option bar.
public abstract class IItemActivity extends Activity {
	int screen_w, widthSticker;
	Uri uri;
	View borderpanel;
	ViewGroup tabs, leftList, optionBar, overlay;
	ImageView border;
	DialogN_Message dialogMess;
	List<Bean_HListview> listFuntions = new ArrayList<>();
	List<Bean_Mess> listRecent = new ArrayList<>();
	/**
	 * isSave starts true and goes false on each edit here; painting toggles whether touches on the
	 * paint layer draw.
	 */
	boolean isSave = true, painting;
	Bitmap paintBitmap;
	float lastX, lastY;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_item);
		screen_w = getResources().getDisplayMetrics().widthPixels;
		initExtra();
		initOnCreate();
		initView();
		initTabLeft();
	}
	public void getExtra() {
		uri = getIntent().getData();
	}
	public void initExtra() {
		((ImageView) findViewById(R.id.photo)).setImageURI(uri);
	}
	public void initOnCreate() {
		borderpanel = findViewById(R.id.borderpanel);
		tabs = findViewById(R.id.tabs);
		leftList = findViewById(R.id.leftlist);
		optionBar = findViewById(R.id.optionbar);
		border = findViewById(R.id.border);
	}
	public abstract void initTabLeft();

	public void initView() {
		ViewGroup bar = findViewById(R.id.funbar);
		for (Bean_HListview funtion : listFuntions)
			item(bar, funtion.name, funtion.icon, v -> onFuntion(funtion, v));
	}
	/**
	 * The list is checked first, so an entry with a list fills the option bar instead of calling
	 * onClick; type matters only when list and listener are both null.
	 */
	void onFuntion(Bean_HListview funtion, View view) {
		List<Bean_Mess> list = funtion.list;
		if (list != null) {
			optionBar.removeAllViews();
			optionBar.setVisibility(View.VISIBLE);
			for (int i = 0; i < list.size(); i++) {
				int pos = i;
				image(optionBar, list.get(i).getRes(), v -> funtion.listener.onItemClick(v, pos));
			}
		} else if (funtion.listener != null) {
			funtion.listener.onClick(view);
		} else if (funtion.type == 5) {
			// One dialog is built and reused; its Cancel does nothing here.
			if (dialogMess == null)
				dialogMess = new DialogN_Message(this, new DialogN_Message.ReadyListener() {
					@Override
					public void onOk(Bitmap bitmap) {
						addImageBitmap(bitmap, true);
					}
					@Override
					public void onCancel() {
					}
				});
			dialogMess.show();
			// Clearing the field on each opening keeps a reused dialog from showing the last text.
			dialogMess.setItem(new Bean_Mess(0, ""));
		}
	}
	public void addSlot1(boolean isSelect, String name, int icon, List<Bean_Mess> list, boolean flag1, boolean flag2) {
		// A tap selects only the tapped tab, compared by identity, and reloads the left list; the
		// initial isSelect only marks the tab without loading a list.
		View tab = item(tabs, name, icon, v -> {
			for (int i = 0; i < tabs.getChildCount(); i++)
				mark(tabs.getChildAt(i), tabs.getChildAt(i) == v);
			initLeft(list);
		});
		mark(tab, isSelect);
	}
	public void addSlot1More() {
		item(tabs, "More", com.fennovo.hdphotoframes.R.drawable.ico_market_pes, v -> startActivity(
				new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName()))));
	}
	public void initLeft(List<Bean_Mess> list) {
		leftList.removeAllViews();
		for (Bean_Mess mess : list)
			image(leftList, mess.getRes(), v -> {
				border.setImageResource(mess.getRes());
				// Removing any entry with the same resource before inserting at the front keeps
				// each border once, newest first: picking A, B, then A gives [A, B].
				listRecent.removeIf(recent -> recent.getRes() == mess.getRes());
				listRecent.add(0, mess);
				setIsSave(false);
			});
	}
	public void initOverlay() {
		overlay = findViewById(R.id.overlay);
	}
	public void addImageBitmap(Bitmap bitmap, boolean sticker) {
		ImageView image = new ImageView(this);
		image.setImageBitmap(bitmap);
		int width = sticker ? widthSticker : bitmap.getWidth();
		// Height keeps the aspect ratio, multiplying before the integer division: a 200x100 bitmap
		// with widthSticker 400 gets 400x200, while non-stickers keep their own size.
		overlay.addView(image, width, width * bitmap.getHeight() / bitmap.getWidth());
		setIsSave(false);
	}
	public void initFunsPainting() {
		listFuntions.add(new Bean_HListview("Paint", R.drawable.menu_paint, new Bean_HListview.ReadyListener() {
			@Override
			public void onClick(View view) {
				painting = !painting;
				mark(view, painting);
			}
			@Override
			public void onItemClick(View v, int pos) {
			}
		}));
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setColor(Color.RED);
		paint.setStrokeWidth(8);
		ImageView layer = findViewById(R.id.paint);
		layer.setOnTouchListener((v, event) -> {
			// Returning false when not painting lets the touch go to views beneath.
			if (!painting)
				return false;
			// Created on first touch, when the layer has been laid out, at the layer's size.
			if (paintBitmap == null) {
				paintBitmap = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
				layer.setImageBitmap(paintBitmap);
			}
			// Only moves draw; a down only records the start, so a new stroke does not join the
			// last one.
			if (event.getAction() == MotionEvent.ACTION_MOVE)
				new Canvas(paintBitmap).drawLine(lastX, lastY, event.getX(), event.getY(), paint);
			lastX = event.getX();
			lastY = event.getY();
			layer.invalidate();
			setIsSave(false);
			return true;
		});
	}
	public void setIsSave(boolean isSave) {
		this.isSave = isSave;
	}
	TextView item(ViewGroup parent, String name, int icon, View.OnClickListener listener) {
		TextView item = new TextView(this);
		item.setText(name);
		item.setTextSize(10);
		item.setGravity(Gravity.CENTER);
		item.setPadding(8, 8, 8, 8);
		item.setCompoundDrawablesWithIntrinsicBounds(0, icon, 0, 0);
		item.setOnClickListener(listener);
		parent.addView(item);
		return item;
	}
	void image(ViewGroup parent, int res, View.OnClickListener listener) {
		ImageView image = new ImageView(this);
		image.setImageResource(res);
		image.setPadding(4, 4, 4, 4);
		image.setOnClickListener(listener);
		parent.addView(image, 64, 64);
	}
	static void mark(View view, boolean on) {
		view.setSelected(on);
		view.setBackgroundColor(on ? Color.LTGRAY : Color.TRANSPARENT);
	}
}
