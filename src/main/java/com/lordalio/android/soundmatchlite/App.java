package com.lordalio.android.soundmatchlite;

import android.app.Application;
import android.content.Context;

/**
 * Compile-time settings of this app, handed to the shared framework by setAppInfo.
 */
public final class App extends Application {

	public static final boolean IS_LITE = false; // true if this is the lite version

	public static final int APP_ID = 0;

	public static final boolean IS_AMAZON_APPSTORE = false; // amazon.com or google play
	public static final String PUBLISHER = "Example%20Studio"; // web publisher name, used to browse apps from the publisher
	
	public static final String PACKAGENAME = "com.lordalio.android.soundmatch";
	public static final String GOOGLE_PLAY_PREFIX = "market://details?id="; // Google Play App
	public static final String AMAZON_PREFIX = "http://www.amazon.com/gp/mas/dl/android?p="; // Amazon App Store
	public static final String GOOGLE_PLAY_PUBLISHER_PREFIX = "market://search?q=pub:"; // for publisher browsing, for more apps from developer
	public static final String FULL_VERSION_PACKAGENAME = "com.lordalio.android.soundmatch"; // package name of the full app

	/**
	 * Resource ids passed to the framework for the splash screen and its intro sound.
	 */
	public static final int APP_SPLASH_IMAGE = R.drawable.splash_image;
	public static final int APP_SPLASH_INTRO_SOUND = R.raw.app_intro;


	// Promo images of other applications, shown by ImageAdapter
	public static final int[] promoImages = {
		R.drawable.animals_cd_promo, 
		R.drawable.animals_cp_promo, 
		R.drawable.coloring_pages_promo, 
		R.drawable.connect_dots_promo, // 4
		R.drawable.painting_promo, 
		R.drawable.puzzle_game_promo, 
		R.drawable.shapepuzzle_promo,   
		R.drawable.learningmath_promo,        
		R.drawable.learningnumbers_promo,   // 9
		R.drawable.learningletters_promo, 
		R.drawable.phonics_promo, 
		R.drawable.soundmatch_promo,
		R.drawable.patterns_promo,         // 13
	};

	/**
	 * Activity the framework is told to start, passed through setAppStartActivity.
	 */
	public static Class<?> START_ACTIVITY //activity
	= MenuActivity.class;

	// package from the framework
	public static com.telrelor.framework.App appInfo;

	// passes this app's settings to the framework; invoked from StartActivity
	public static void setAppInfo(Context context) {
		com.telrelor.framework.App.setAppInfo(App.APP_ID);
		com.telrelor.framework.App.setAppSplashImage(App.APP_SPLASH_IMAGE);
		com.telrelor.framework.App.setAppIntroSound(App.APP_SPLASH_INTRO_SOUND);	
		com.telrelor.framework.App.setAppStartActivity(App.START_ACTIVITY);
		// The framework gets the Java package of this class, com.lordalio.android.soundmatchlite,
		// not the PACKAGENAME constant.
		com.telrelor.framework.App.setPACKAGE_NAME(App.class.getPackage().getName());
	}
	
}
