/*
 * Loads a fixed list of raw sound resources into a SoundPool and plays them by list position.
 * loadSounds must run before playSound or release, since it creates the pool and audio manager
 * both use.
 */
package com.welvibex.suilie1;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

public class SoundPlayer {
	private SoundPool soundPool;
	private int volume;
	private final int[] resIds;
	private final int[] loadedIds;
	private final int[] streamIds;
	private AudioManager audioManager;
	
	public SoundPlayer(int[] res_ids)
	{
		resIds = res_ids;
		loadedIds = new int[resIds.length];
		streamIds = new int[resIds.length];
	}
	
	public void playSound(int index)
	{
	    volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
	    // index is a position in the constructor's array, mapped to a pool id through loadedIds;
	    // an out-of-range index throws.
	    streamIds[index] = soundPool.play(loadedIds[index], volume, volume, 1, 0, 1f);
	}
	
	public void loadSounds(Context context)
	{
	    // Allows up to 10 simultaneous streams.
	    soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
	    audioManager = (AudioManager)context.getSystemService(Context.AUDIO_SERVICE);
	    volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
	    for(int i = 0; i < resIds.length; i ++)
	    {
	    	loadedIds[i] = soundPool.load(context, resIds[i], 1);
	    }
	}
	
	public void release()
	{
		soundPool.release();
	}
	
}
