/*
 * Shows a full-screen image that gains a randomly chosen crack picture wherever the user touches,
 * with a sound and a short vibration each time. onCreate builds a screen-sized bitmap drawn
 * through one Canvas, and each touch-down stamps onto it and hands it to the ImageView, so cracks
 * accumulate. Back opens a quit dialog whose buttons go to ExitClickListener and
 * MenuClickListener. The SoundPlayer is loaded in onCreate and released in onDestroy.
 */
package com.welvibex.suilie1;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Service;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.welvibex.suilie.R;

import i.o.p.Npaf;
import i.o.p.st.Npbw;

import java.util.ArrayList;
import java.util.Random;

public class MainActivity extends Activity
{
	String openKey = "isopen";
	
	String title = null;
	
	/**
	 * Filled in onCreate; one entry is picked at random per touch, so it must be non-empty before
	 * any touch arrives.
	 */
	private ArrayList<Bitmap> bitmaps = null;
	private Bitmap bitmap;
	private Canvas canvas = null;
	private ImageView imageView = null;
	private Random random = null;
	private SoundPlayer soundPlayer = null;
	private Vibrator vibrator = null;
	private int screenWidth;
	private int screenHeight;

	public MainActivity()
	{
		bitmaps = new ArrayList<Bitmap>();
		random = new Random();
	}
	
	private void loadSounds() 
	{
	    int[] music_ids = 
	    {
	    	R.raw.broken
	    };
	    
	    soundPlayer = new SoundPlayer(music_ids);
	    soundPlayer.loadSounds(this);
	}
	
	private void showQuitDialog() 
    {
    	// The negative button, labelled confirm, closes the activity; the positive one, labelled
    	// cancel, goes to MenuClickListener.
    	new AlertDialog.Builder(this)
    	.setTitle("Quit")
    	.setMessage("是否退出")
    	.setNegativeButton("确定", new ExitClickListener(this))
    	.setPositiveButton("取消", new MenuClickListener(this))
    	.show();
    }
	
    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) 
    {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because window features cannot be requested once
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.main);
        // Volume keys then adjust the music stream, the same stream SoundPlayer reads its play
        // volume from.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);

        Npaf.getInstance(this).init("YOUR_APP_ID", "YOUR_APP_SECRET", false);
        Npbw.maz(this).mbl();
	    Npbw.maz(this).mci(20);
	    Npbw.maz(this).mck(0);
	    
		vibrator=(Vibrator)getSystemService(Service.VIBRATOR_SERVICE);

		bitmaps.add(BitmapFactory.decodeResource(getResources(), R.drawable.broken1));
		bitmaps.add(BitmapFactory.decodeResource(getResources(), R.drawable.broken2));
		bitmaps.add(BitmapFactory.decodeResource(getResources(), R.drawable.broken3));
		DisplayMetrics dm = new DisplayMetrics(); 
		getWindowManager().getDefaultDisplay().getMetrics(dm); 
		screenWidth = dm.widthPixels; 
		screenHeight = dm.heightPixels; 
		imageView = findViewById(R.id.ImageView);
		canvas = new Canvas();
		// A display-sized ARGB_8888 buffer that starts transparent; everything drawn through
		// canvas stays here across touches.
		bitmap = Bitmap.createBitmap(screenWidth, screenHeight, Config.ARGB_8888);
		canvas.setBitmap(bitmap);
		
		// SoundPool loads asynchronously, so a touch right after startup may play nothing yet.
		loadSounds();
    }
    
	@Override
    protected void onDestroy() 
	{
		soundPlayer.release();
        super.onDestroy();
    }

    @Override
    protected void onPause() 
    {
        super.onPause();
    }

    @Override
    protected void onResume() 
    {
        super.onResume();
    }

    @Override
    protected void onStart() 
    {
        super.onStart();
    }

    @Override
    protected void onStop() 
    {
        super.onStop();
    }
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) 
	{
		if(keyCode == KeyEvent.KEYCODE_BACK)
		{
			showQuitDialog();
			Npbw.maz(this).mcu(this);
			// consume the key so the activity stays open behind the quit dialog
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) 
	{
		switch(event.getAction())
		{
		case MotionEvent.ACTION_DOWN:
			soundPlayer.playSound(0);
			int eventX = (int) event.getX();
			int eventY = (int) event.getY();
			// With three images this yields 0, 1 or 2.
			int bitmapIndex = random.nextInt(bitmaps.size());
			Bitmap crackBitmap = bitmaps.get(bitmapIndex);
			// Centres the image on the touch: a 200x100 crack touched at (500, 300) is drawn with
			// its top-left at (400, 250).
			float left = eventX - (crackBitmap.getWidth() / 2);
			float top = eventY - (crackBitmap.getHeight() / 2);
			canvas.drawBitmap(crackBitmap, left, top, null);
			imageView.setImageBitmap(bitmap);
			vibrator.vibrate(50);
			break;
		default:
			break;
		}
		// True for every action keeps the rest of the gesture coming here; only ACTION_DOWN draws,
		// so a drag leaves one crack.
		return true;
	}
}
