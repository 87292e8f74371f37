/*
 * Shows the menu layout, whose single button opens SoundMatchActivity, and a Gallery filled by
 * ImageAdapter. onCreate must build the button array before calling scaleObjects, which stretches
 * each button's layout size by the ratio of the screen size to an 800x480 base. onDestroy clears
 * the framework's AdActivity.isActive flag and passes this activity to AppRater.app_launched.
 */
package com.lordalio.android.soundmatchlite;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Gallery;

import com.telrelor.framework.AdActivity;
import com.telrelor.framework.AppRater;
import com.telrelor.games.soundmatch.BaseActivity;

public class MenuActivity extends BaseActivity {
	final float BASE_SCREEN_WIDTH = 800.0f;
	final float BASE_SCREEN_HEIGHT = 480.0f;
	
	private Button buttonSoundMatch;
	   
    public int screenWidth;
    public int screenHeight;
    public float scaleHeight;
    public float scaleWidth;
    public float scale;
	private Button[] button;

	
	/**
	 * BaseActivity hooks, left empty: the menu has no game variables, data or game to load.
	 */
	@Override
	protected void initGameVars() {
		
	}
	
	@Override 
	protected void initGameData() {
		
	}
	
	@Override
	protected void loadGame() {
	
	}
	
    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState); 
        
        setContentView(R.layout.menu);
        
        buttonSoundMatch = (Button)findViewById(R.id.soundMatch);
        buttonSoundMatch.setOnClickListener(new View.OnClickListener() {
        	public void onClick(View v) {
        		Intent i = new Intent();
        	    i.setClass(MenuActivity.this, SoundMatchActivity.class);
        	    startActivity(i);
        	}
        });
        // scaleObjects loops over this array, so it must be assigned before that call or the loop
        // hits null.
        button = new Button[] {buttonSoundMatch};
        scaleObjects();

        ((Gallery) findViewById(R.id.gallery)).setAdapter(new ImageAdapter(this));

    }
    
    @Override
    protected void scaleObjects() {
    	 // get screen size
        WindowManager wm = (WindowManager) getBaseContext().getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();

        screenWidth = display.getWidth();
        screenHeight = display.getHeight();
        // Ratio of screen area to base area; for a 1200x720 screen, 864000 / 384000 = 2.25, while
        // scaleWidth and scaleHeight each come out at 1.5.
        scale = (screenWidth * screenHeight) / (BASE_SCREEN_WIDTH * BASE_SCREEN_HEIGHT);

        scaleWidth = screenWidth / BASE_SCREEN_WIDTH;
        scaleHeight = screenHeight / BASE_SCREEN_HEIGHT;
    
        // resize the buttons
        for (int i=0; i< button.length; i++) {
        	ViewGroup.LayoutParams buttonsParams = button[i].getLayoutParams();
        	// Scales the current values in place and truncates to int, so at 1.5 a 200x60 button
        	// becomes 300x90; a second call would scale the already scaled size again.
        	buttonsParams.height = (int)(buttonsParams.height * scaleHeight);
        	buttonsParams.width = (int)(buttonsParams.width * scaleWidth);
    	}
    }
 

    @Override
    public void onDestroy() {
    	super.onDestroy();
    	
    	AdActivity.isActive = false;
    	AppRater.app_launched(this, true);

    	System.gc();
    	finish();
    }

}
