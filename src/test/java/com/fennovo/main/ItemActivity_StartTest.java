/*
 * Robolectric tests drive ItemActivity_Start through its widgets: open writes a small PNG, starts
 * the activity with it as intent data, and runs the main looper. Tests then click views by child
 * index and check the activity's fields, dialogs and drawn pixels; native graphics mode makes
 * bitmaps hold real pixels for the pixel checks and screenshot.
 */
package com.fennovo.main;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.*;
import android.graphics.*;
import android.graphics.drawable.*;
import android.net.Uri;
import android.os.Looper;
import android.view.*;
import android.widget.*;

import com.fennovo.collagelib.R;
import com.fennovo.data.*;

import java.io.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.*;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ItemActivity_StartTest {
	ItemActivity_Start a;

	// Opens the editor as the launcher does, with a 40x30 PNG photo as data, and waits for the
	// Border set to load.
	ViewGroup open() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		File file = new File(context.getCacheDir(), "photo.png");
		Bitmap photo = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
		photo.eraseColor(Color.rgb(120, 170, 220));
		save(photo, file);
		Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		a = Robolectric.buildActivity(ItemActivity_Start.class, intent.setData(Uri.fromFile(file))).setup().get();
		// Sleeping does not run tasks queued on the paused main looper, so idle follows.
		Thread.sleep(700);
		idle();
		return a.findViewById(R.id.funbar);
	}
	static void save(Bitmap bitmap, File file) throws IOException {
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void opensEditorWithPhoto() throws Exception {
		// The bar has four functions, the photo keeps its 40-pixel width, stickers take two fifths
		// of the screen, the option bar starts hidden and there are six tabs; the drawn window is
		// saved to target/editor.png.
		assertEquals(4, open().getChildCount());
		assertEquals(40, ((ImageView) a.findViewById(R.id.photo)).getDrawable().getIntrinsicWidth());
		assertEquals(a.screen_w * 2 / 5, a.widthSticker);
		assertEquals(View.GONE, a.findViewById(R.id.optionbar).getVisibility());
		assertEquals(6, a.tabs.getChildCount());
		View screen = a.getWindow().getDecorView();
		Bitmap shot = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(shot));
		save(shot, new File("target/editor.png"));
	}

	@Test
	@Config(qualifiers = "xlarge")
	public void extraLargeScreenTakesAThird() throws Exception {
		open();
		// On an xlarge screen stickers take a third of the width instead.
		assertEquals(a.screen_w / 3, a.widthSticker);
	}

	@Test
	public void borderTabsAndRecent() throws Exception {
		open();
		assertTrue(a.tabs.getChildAt(0).isSelected());
		// Picks border item 0, then luxury item 1 through tab 1, so the recent list holds the
		// luxury pick first; tab 4 shows a two-item set.
		a.leftList.getChildAt(0).performClick();
		assertNotNull(a.border.getDrawable());
		assertFalse(a.isSave);
		a.tabs.getChildAt(1).performClick();
		assertTrue(a.tabs.getChildAt(1).isSelected());
		assertFalse(a.tabs.getChildAt(0).isSelected());
		a.leftList.getChildAt(1).performClick();
		a.tabs.getChildAt(4).performClick();
		assertEquals(2, a.leftList.getChildCount());
		assertEquals(Data_Border.luxury().get(1).getRes(), a.listRecent.get(0).getRes());
		assertEquals(Data_Border.border().get(0).getRes(), a.listRecent.get(1).getRes());
		// Tab 5 is More, which opens the market details page for the app's package.
		a.tabs.getChildAt(5).performClick();
		assertEquals("market://details?id=com.fennovo.hdphotoframes", shadowOf(a).getNextStartedActivity().getDataString());
	}

	@Test
	public void recentKeepsEachBorderOnce() throws Exception {
		open();
		// Picks border items 0 and 1, retaps tab 0 to rebuild the same list, then picks item 0
		// twice: duplicates collapse, leaving two entries with item 0 first.
		a.leftList.getChildAt(0).performClick();
		a.leftList.getChildAt(1).performClick();
		a.tabs.getChildAt(0).performClick();
		a.leftList.getChildAt(0).performClick();
		a.leftList.getChildAt(0).performClick();
		assertEquals(2, a.listRecent.size());
		assertEquals(Data_Border.border().get(0).getRes(), a.listRecent.get(0).getRes());
	}

	@Test
	public void frameFunction() throws Exception {
		// Function 3 fills the option bar with one image per frame; frame 2 becomes the panel
		// background bitmap, and item 0, no frame, turns it transparent.
		open().getChildAt(3).performClick();
		ViewGroup options = a.findViewById(R.id.optionbar);
		assertEquals(View.VISIBLE, options.getVisibility());
		assertEquals(Manager_Border.frameList().size(), options.getChildCount());
		options.getChildAt(2).performClick();
		Bitmap frame = BitmapFactory.decodeResource(a.getResources(), Manager_Border.frameList().get(2).getRes());
		assertTrue(((BitmapDrawable) a.borderpanel.getBackground()).getBitmap().sameAs(frame));
		assertFalse(a.isSave);
		options.getChildAt(0).performClick();
		assertEquals(Color.TRANSPARENT, ((ColorDrawable) a.borderpanel.getBackground()).getColor());
	}

	@Test
	public void smsMessages() throws Exception {
		ViewGroup bar = open();
		// Function 2 lists the messages; row 1 opens the text dialog prefilled with its text, and
		// OK adds a sticker of widthSticker width and closes both dialogs.
		bar.getChildAt(2).performClick();
		Dialog list = ShadowDialog.getLatestDialog();
		ViewGroup items = list.findViewById(android.R.id.list);
		assertEquals(Manager_Mes.listMessage().size(), items.getChildCount());
		items.getChildAt(1).performClick();
		Dialog message = ShadowDialog.getLatestDialog();
		assertEquals(Manager_Mes.listMessage().get(1).getText(),
				((EditText) message.findViewById(android.R.id.edit)).getText().toString());
		message.findViewById(android.R.id.button1).performClick();
		assertEquals(a.widthSticker, a.overlay.getChildAt(0).getLayoutParams().width);
		assertFalse(list.isShowing() || message.isShowing() || a.isSave);
		bar.getChildAt(2).performClick();
		items.getChildAt(0).performClick();
		// Cancel on the second round closes only the text dialog; idle runs the posted cancel
		// message before the checks.
		message.findViewById(android.R.id.button2).performClick();
		idle();
		assertFalse(message.isShowing());
		assertTrue(list.isShowing());
	}

	@Test
	public void addText() throws Exception {
		// Function 1 opens an empty text dialog; OK with no text keeps it open and adds nothing,
		// while OK with Hello closes it and adds one image.
		open().getChildAt(1).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		EditText edit = dialog.findViewById(android.R.id.edit);
		assertEquals("", edit.getText().toString());
		dialog.findViewById(android.R.id.button1).performClick();
		assertTrue(dialog.isShowing());
		assertEquals(0, a.overlay.getChildCount());
		edit.setText("Hello");
		dialog.findViewById(android.R.id.button1).performClick();
		assertFalse(dialog.isShowing());
		assertEquals(1, a.overlay.getChildCount());
	}

	@Test
	public void painting() throws Exception {
		View paint = open().getChildAt(0);
		ImageView layer = a.findViewById(R.id.paint);
		// Function 0 toggles painting; a stroke along y 20 from x 10 to 100 colours pixel (60,
		// 20), and after toggling off a stroke along y 60 leaves the same bitmap untouched there.
		paint.performClick();
		assertTrue(paint.isSelected());
		stroke(layer, 20);
		Bitmap drawn = ((BitmapDrawable) layer.getDrawable()).getBitmap();
		assertNotEquals(0, drawn.getPixel(60, 20));
		assertFalse(a.isSave);
		paint.performClick();
		stroke(layer, 60);
		assertEquals(0, drawn.getPixel(60, 60));
	}
	static void stroke(View view, float y) {
		// The down only sets the start point and the move draws the segment to x 100.
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, y, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 100, y, 0));
	}
}
