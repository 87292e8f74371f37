package com.telrelor.tools;

import android.os.Handler;
import android.os.Looper;

/**
 * A job run on the UI thread after a delay and an interval, both in milliseconds.
 */
public class Task {

	private Runnable job;
	private int delay;
	private int interval;
	private Handler handler = new Handler(Looper.getMainLooper());

	public Task(Runnable job, int delay, int interval) {
		this.job = job;
		this.delay = delay;
		this.interval = interval;
	}

	public void execute1Time() {
		handler.postDelayed(job, delay + interval);
	}
}
