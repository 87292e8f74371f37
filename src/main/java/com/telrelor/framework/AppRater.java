/*
 * Counts launches in private preferences and, from the third counted launch on, shows a
 * three-button rating dialog until the user picks Rate or No.
 */
package com.telrelor.framework;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

/**
 * Counts the app's launches and, once enough have passed, offers to rate the app in the store.
 */
public class AppRater {

	static final int LAUNCHES_UNTIL_PROMPT = 3;

	public static void app_launched(final Context context, boolean showDialog) {
		final SharedPreferences prefs = context.getSharedPreferences("apprater", Context.MODE_PRIVATE);
		// Once the flag is set nothing more happens, not even counting.
		if (prefs.getBoolean("dontshowagain", false)) {
			return;
		}
		// Counted even when showDialog is false, so such launches still move toward the prompt:
		// counts 1 and 2 pass, the third gives 3 >= 3.
		long launchCount = prefs.getLong("launch_count", 0) + 1;
		prefs.edit().putLong("launch_count", launchCount).commit();

		if (showDialog && launchCount >= LAUNCHES_UNTIL_PROMPT) {
			DialogInterface.OnClickListener stop = new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					// Rate and No share this listener and both stop all later prompts; Later has
					// no listener, so it only closes the dialog and the next launch asks again.
					prefs.edit().putBoolean("dontshowagain", true).commit();
					if (which == DialogInterface.BUTTON_POSITIVE) {
						context.startActivity(new Intent(Intent.ACTION_VIEW,
								Uri.parse("market://details?id=" + App.getPACKAGE_NAME())));
					}
				}
			};
			new AlertDialog.Builder(context)
					.setTitle("Rate this app")
					.setMessage("If you enjoy this app, please take a moment to rate it. Thanks for your support!")
					.setPositiveButton("Rate", stop)
					.setNeutralButton("Later", null)
					.setNegativeButton("No", stop)
					.show();
		}
	}
}
