/*
 * Runs MainActivity under Robolectric through launch, touch and back-key flows, checking the
 * window flags, the drawn bitmap, the shadowed SoundPool and Vibrator, and the quit dialog. JUnit
 * makes a new instance for each test, so each test gets a freshly set up activity from the field
 * initializer. The helpers wrap touch dispatch, the back key and ShadowLog lookup. Ad calls are
 * checked only through the log lines that Npbw and Npbc write.
 */
package com.welvibex.suilie1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Looper;
import android.os.Vibrator;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.WindowManager;
import android.widget.ImageView;

import com.welvibex.suilie.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest
{
	/**
	 * setup() takes the activity through create, start and resume, so views and services exist
	 * before any test body runs.
	 */
	private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

	private boolean tap(int action, float x, float y)
	{
		// Both times and the meta state are zero; the return value tells whether onTouchEvent
		// consumed the event.
		return activity.onTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
	}

	private AlertDialog pressBack()
	{
		// The back key must be consumed before the dialog is read; getLatestAlertDialog gives the
		// most recently shown dialog.
		assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
	}

	private boolean logged(String tag, String message)
	{
		// Needs an exact message match under that tag, so the expected strings must include the
		// context's toString.
		return ShadowLog.getLogsForTag(tag).stream().anyMatch(log -> log.msg.equals(message));
	}

	@Test
	public void launchIsFullScreenWithImageViewAndMusicVolume()
	{
		assertTrue(activity.findViewById(R.id.ImageView) instanceof ImageView);
		assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
		assertEquals(AudioManager.STREAM_MUSIC, activity.getVolumeControlStream());
	}

	@Test
	public void tapPlaysSoundDrawsCrackAndVibrates()
	{
		assertTrue(tap(MotionEvent.ACTION_DOWN, 60, 100));
		assertTrue(tap(MotionEvent.ACTION_DOWN, 250, 300));
		assertTrue(tap(MotionEvent.ACTION_MOVE, 160, 420));

		ImageView imageView = activity.findViewById(R.id.ImageView);
		Bitmap shown = ((BitmapDrawable) imageView.getDrawable()).getBitmap();
		assertNotEquals(0, shown.getPixel(60, 100));
		assertNotEquals(0, shown.getPixel(250, 300));
		// The move at (160, 420) is consumed but leaves that pixel at 0, so only ACTION_DOWN
		// draws.
		assertEquals(0, shown.getPixel(160, 420));
		// Reflection reaches the private soundPlayer and then its soundPool.
		SoundPool soundPool = ReflectionHelpers.getField(ReflectionHelpers.getField(activity, "soundPlayer"), "soundPool");
		assertTrue(shadowOf(soundPool).wasResourcePlayed(R.raw.broken));
		assertEquals(50, shadowOf((Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
	}

	@Test
	public void backOpensQuitDialogAndAsksForAd()
	{
		// A non-back key is not consumed and opens no dialog.
		assertFalse(activity.onKeyDown(KeyEvent.KEYCODE_A, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A)));
		assertNull(ShadowAlertDialog.getLatestAlertDialog());

		AlertDialog dialog = pressBack();
		assertTrue(dialog.isShowing());
		assertEquals("Quit", shadowOf(dialog).getTitle());
		assertEquals("是否退出", shadowOf(dialog).getMessage());
		// The negative button has the confirm label, and confirmFinishes clicks it to finish the
		// activity.
		assertEquals("确定", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText());
		assertEquals("取消", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText());
		assertTrue(logged("Npbw", "mcu " + activity));
	}

	@Test
	public void confirmFinishes()
	{
		pressBack().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		// Idling the main looper runs work posted by the click before the assertion.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void cancelHandsActivityToAdSdkAndStays()
	{
		pressBack().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(activity.isFinishing());
		assertTrue(logged("Npbc", "mcs " + activity));
	}
}
