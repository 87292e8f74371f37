package com.telrelor.games.soundmatch;

import android.app.Activity;

/**
 * Base of the game's activities: the screen size, the scale of the 800x480 base layout, and the
 * steps that a subclass's onCreate runs.
 */
public abstract class BaseActivity extends Activity {

	public int screenWidth;
	public int screenHeight;
	public float scale;

	protected abstract void initGameVars();

	protected abstract void initGameData();

	protected abstract void loadGame();

	protected abstract void scaleObjects();
}
