/*
 * Keeps the settings the app supplies at launch in static fields, one shared set per process;
 * SplashScreen and AppRater read them, and a read before the matching setter runs gets 0 or null.
 */
package com.telrelor.framework;

/**
 * Settings that the app hands over at launch, read by SplashScreen and AppRater.
 */
public class App {

	private static int appId;
	private static int appSplashImage;
	private static int appIntroSound;
	private static Class<?> appStartActivity;
	/**
	 * Read by AppRater to build the store link of the rating dialog.
	 */
	private static String PACKAGE_NAME;

	public static void setAppInfo(int appId) {
		App.appId = appId;
	}

	public static int getAppSplashImage() {
		return appSplashImage;
	}

	public static void setAppSplashImage(int appSplashImage) {
		App.appSplashImage = appSplashImage;
	}

	public static int getAppIntroSound() {
		return appIntroSound;
	}

	public static void setAppIntroSound(int appIntroSound) {
		App.appIntroSound = appIntroSound;
	}

	public static Class<?> getAppStartActivity() {
		return appStartActivity;
	}

	public static void setAppStartActivity(Class<?> appStartActivity) {
		App.appStartActivity = appStartActivity;
	}

	public static String getPACKAGE_NAME() {
		return PACKAGE_NAME;
	}

	public static void setPACKAGE_NAME(String PACKAGE_NAME) {
		App.PACKAGE_NAME = PACKAGE_NAME;
	}
}
