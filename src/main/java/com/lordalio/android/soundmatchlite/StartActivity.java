package com.lordalio.android.soundmatchlite;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.telrelor.framework.SplashScreen;

/*
 * This class is to set the necessary information for the App
 */
public class StartActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
    	
    	// Called before starting SplashScreen, so the framework holds this app's settings first.
    	App.setAppInfo(this.getBaseContext());
    	
        Intent i = new Intent();
        i.setClass(this, SplashScreen.class);
        startActivity(i);

        // Back will not return here.
        finish();
    }

}
