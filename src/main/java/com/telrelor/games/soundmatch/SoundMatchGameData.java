package com.telrelor.games.soundmatch;

/**
 * A word of a letter: its picture and its sound.
 */
public class SoundMatchGameData {

	private int picture;
	private int sound;

	public SoundMatchGameData(int picture, int sound) {
		this.picture = picture;
		this.sound = sound;
	}

	public int getPicture() {
		return picture;
	}

	public int getSound() {
		return sound;
	}
}
