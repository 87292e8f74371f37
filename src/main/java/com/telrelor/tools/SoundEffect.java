package com.telrelor.tools;

import android.content.Context;
import android.media.MediaPlayer;

/**
 * Plays raw sounds, one at a time: a new sound stops the one playing.
 */
public class SoundEffect implements MediaPlayer.OnCompletionListener {

	private Context context;
	private MediaPlayer player;
	private int[] source = {};
	private int next;

	public SoundEffect(Context context) {
		this.context = context;
	}

	public void playSound(int sound) {
		setSource(new int[] {sound});
	}

	/**
	 * Plays the given sounds one after another.
	 */
	public void setSource(int[] source) {
		this.source = source;
		next = 0;
		playNext();
	}

	private void playNext() {
		resetThread();
		if (next < source.length) {
			// create returns null when the sound cannot be played
			player = MediaPlayer.create(context, source[next++]);
			if (player != null) {
				player.setOnCompletionListener(this);
				player.start();
			}
		}
	}

	public void onCompletion(MediaPlayer mp) {
		playNext();
	}

	/**
	 * Stops the sound playing and lets go of the player.
	 */
	public void resetThread() {
		if (player != null) {
			player.release();
			player = null;
		}
	}
}
