/*
 * Shows the configured splash image and starts the intro sound, then after two seconds opens the
 * configured activity and finishes itself.
 */
package com.telrelor.framework;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;

import com.telrelor.tools.SoundEffect;

/**
 * Shows the app's splash image and plays its intro sound, then opens the app's start activity.
 */
public class SplashScreen extends Activity {

	static final int SPLASH_TIME = 2000;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		ImageView splash = new ImageView(this);
		// FIT_XY stretches the image over the whole view, ignoring its aspect ratio.
		splash.setScaleType(ImageView.ScaleType.FIT_XY);
		splash.setImageResource(App.getAppSplashImage());
		setContentView(splash);

		new SoundEffect(this).playSound(App.getAppIntroSound());

		new Handler().postDelayed(new Runnable() {
			public void run() {
				startActivity(new Intent(SplashScreen.this, App.getAppStartActivity()));
				// finish takes the splash off the back stack, so Back does not return to it.
				finish();
			}
		}, SPLASH_TIME);
	}
}
