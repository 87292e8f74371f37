package com.telrelor.framework;

/**
 * Stand-in for the ad framework, which is not part of this project: it only holds the flag
 * that the menu clears when it closes.
 */
public class AdActivity {

	public static boolean isActive;
}
