package com.telrelor.tools;

public class Scaling {

	/**
	 * The factor that turns a size on the base screen into one on the target screen.
	 */
	public static float getScaleFactor(float base, int target) {
		return target / base;
	}
}
