/*
 * Sets up the start screen of a frame-editing activity built on IItemActivity. It sizes stickers
 * from the screen width, hides the option bar, builds the left tabs of border sets, and adds text,
 * message and frame buttons to the function list. Each override does its own work before calling
 * the superclass method. The left tabs are built while isFirst is true, and a one-shot timer then
 * loads the border set on the UI thread and clears the flag.
 */
package com.fennovo.main;

import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;

import com.fennovo.bean.Bean_HListview;
import com.fennovo.bean.Bean_Mess;
import com.fennovo.data.Manager_Border;
import com.fennovo.data.Manager_Mes;
import com.fennovo.dialog.DialogN_Message;
import com.fennovo.dialog.DialogN_SMSList;
import com.fennovo.funtion.ViewManager;
import com.fennovo.hdphotoframes.R;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class ItemActivity_Start extends IItemActivity{
	
	/**
	 * Created on the first tap of the message button, then reused, with its items refreshed on
	 * each later tap.
	 */
	DialogN_SMSList dialogN_SMSList;
	
	/**
	 * Stays true until the delayed border load clears it on the UI thread; initTabLeft adds tabs
	 * only while it is true.
	 */
	boolean isFirst = true;
	@Override
	public void initExtra() {
		getExtra();
		// Sticker width defaults to two fifths of the screen;
		// multiplying first keeps integer division from truncating early.
		widthSticker = screen_w*2/5;
		try{
			// Masking keeps only the screen-size bits of screenLayout.
			int size = getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
			if(size==Configuration.SCREENLAYOUT_SIZE_XLARGE){
				// Extra-large screens use a third instead. If reading the
				// configuration throws, the two-fifths value stays.
				widthSticker = screen_w/3;
			}
		}catch(Exception e){}
		
		super.initExtra();
	}
	@Override
	public void initOnCreate() {
		ViewManager.set(this, com.fennovo.collagelib.R.id.optionbar, View.GONE);
		super.initOnCreate();
	}
	@Override
	public void initTabLeft() {
		if(isFirst){
			addSlot1(true, "Border", R.drawable.ico_ffbor, Data_Border.border(), false, true);
			addSlot1(false, "Luxury", R.drawable.ico_fflux, Data_Border.luxury(), false, true);
			addSlot1(false, "Color", R.drawable.ico_ffcol, Data_Border.color(), true, true);
			addSlot1(false, "Old", R.drawable.ico_ffold, Data_Border.old(), true, true);

			addSlot1(false, "Recent", com.fennovo.collagelib.R.drawable.menu_recent, listRecent, false, true);
			addSlot1More();

			// Load the first border set shortly after the tabs are built
			final Timer timer = new Timer(false);
			TimerTask timerTask = new TimerTask() {
				@Override
				public void run() {
					// The task cancels its own timer so the timer thread ends after one run. The
					// view work is posted with runOnUiThread because a TimerTask runs on the
					// timer's background thread.
					timer.cancel();
					runOnUiThread(() -> {
                        initLeft(Data_Border.border());
                        isFirst = false;
                    });
				}
			};
			// Delay is 600 milliseconds.
			timer.schedule(timerTask, 600);
		}
	}
	
	@Override
	public void initView() {
		initOverlay();
		
		List<Bean_Mess> listFrame = Manager_Border.frameList();
		
		initFunsPainting();
		//Button
		listFuntions.add(new Bean_HListview(getString(com.fennovo.collagelib.R.string.add_text),	com.fennovo.collagelib.R.drawable.ico_add_text,5));
		listFuntions.add(new Bean_HListview(getString(com.fennovo.collagelib.R.string.sms),	com.fennovo.collagelib.R.drawable.ico_sms, new Bean_HListview.ReadyListener() {
			@Override
			public void onClick(View view) {
	            if(dialogN_SMSList==null)
	                dialogN_SMSList = new DialogN_SMSList(ItemActivity_Start.this, Manager_Mes.listMessage(), (mess) -> {
	                    if(dialogMess==null)
	                        dialogMess = new DialogN_Message(ItemActivity_Start.this , new DialogN_Message.ReadyListener() {
	                            @Override
	                            public void onOk(Bitmap bitmap) {
	                                // On OK, the rendered bitmap is added as an image and the list
	                                // dialog is closed. On cancel, the list is shown again if it
	                                // is hidden.
	                                addImageBitmap(bitmap, true);
	                                dialogN_SMSList.dismiss();
	                            }
	                            @Override
	                            public void onCancel() {
	                                if(dialogN_SMSList!=null && !dialogN_SMSList.isShowing())
	                                    dialogN_SMSList.show();
	                            }
	                        });
	                    dialogMess.show();
	                    dialogMess.setItem(mess);
	                });
	            dialogN_SMSList.show();
	            dialogN_SMSList.setListItem(Manager_Mes.listMessage());
			}
			@Override
			public void onItemClick(View v, int pos) {
			}
        }));
		listFuntions.add(new Bean_HListview(getString(com.fennovo.collagelib.R.string.frame), com.fennovo.collagelib.R.drawable.menu_border, listFrame, new Bean_HListview.ReadyListener() {
			@Override
			public void onItemClick(View v, int pos) {
				// Position 0 clears the border to transparent. Any other position applies that
				// entry's drawable, so tapping position 3 uses listFrame.get(3).getRes(). Both
				// branches mark the work unsaved.
				if(pos == 0){
					borderpanel.setBackgroundColor(Color.TRANSPARENT);
					setIsSave(false);
				}
				else {
					borderpanel.setBackgroundResource(listFrame.get(pos).getRes());
					setIsSave(false);
				}
			}
			@Override
			public void onClick(View view) {
			}
		}));
		super.initView();
	}
}
