/*
 * Robolectric tests of the app's launch path, its menu and the rating prompt, run on the main
 * looper: the chain from StartActivity through the splash to the menu, the menu's scaled button,
 * promo gallery and game link, and the dialog shown when the menu closes.
 */
package com.lordalio.android.soundmatchlite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Gallery;
import android.widget.ImageView;

import com.telrelor.framework.AdActivity;
import com.telrelor.framework.SplashScreen;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

	/**
	 * Shadows of created media players in creation order, so a test can read which sound resource
	 * each one played.
	 */
	private final List<ShadowMediaPlayer> players = new ArrayList<>();

	@Before
	public void playSounds() {
		// Gives every source a 100 ms length and no preparation delay, so the players the code
		// creates can load and start.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
		ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
	}

	private Intent nextStarted() {
		// Takes the next started intent off the application's queue, or null when none waits; each
		// call consumes one.
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	/** Launch and splash, as the app starts: StartActivity, the splash, then the menu. */
	@Test
	public void launchShowsSplashThenMenu() {
		StartActivity start = Robolectric.setupActivity(StartActivity.class);
		Intent splashIntent = nextStarted();
		assertEquals(SplashScreen.class.getName(), splashIntent.getComponent().getClassName());
		assertTrue(start.isFinishing());

		SplashScreen splash = Robolectric.buildActivity(SplashScreen.class, splashIntent).setup().get();
		ImageView image = (ImageView) ((ViewGroup) splash.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals(R.drawable.splash_image, shadowOf(image.getDrawable()).getCreatedFromResId());
		assertEquals(R.raw.app_intro, players.get(0).getSourceResId());
		// Nothing else starts until the splash's 2000 ms delay has run.
		assertNull(nextStarted());

		// Moving the main looper's clock on by exactly that delay runs the posted runnable.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		Intent menuIntent = nextStarted();
		assertEquals(MenuActivity.class.getName(), menuIntent.getComponent().getClassName());
		assertTrue(splash.isFinishing());
		MenuActivity menu = Robolectric.buildActivity(MenuActivity.class, menuIntent).setup().get();
		assertTrue(menu.findViewById(R.id.soundMatch).isShown());
	}

	@Test
	@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
	public void menuScalesButtonShowsPromosAndOpensGame() {
		// Set beforehand so that the false read after destroy shows the menu cleared it.
		AdActivity.isActive = true;
		ActivityController<MenuActivity> controller = Robolectric.buildActivity(MenuActivity.class).setup();
		MenuActivity menu = controller.get();
		View button = menu.findViewById(R.id.soundMatch);
		// The expected sizes come from the menu scaling its layout to this 1280x800 screen.
		assertEquals(480, button.getWidth());
		assertEquals(133, button.getHeight());

		Gallery gallery = menu.findViewById(R.id.gallery);
		assertEquals(13, gallery.getAdapter().getCount());
		ImageView promo = (ImageView) gallery.getChildAt(0);
		assertEquals(R.drawable.animals_cd_promo, shadowOf(promo.getDrawable()).getCreatedFromResId());
		assertEquals(540, promo.getWidth());
		assertEquals(360, promo.getHeight());

		button.performClick();
		assertEquals(SoundMatchActivity.class.getName(), nextStarted().getComponent().getClassName());
		controller.destroy();
		assertFalse(AdActivity.isActive);
	}

	private void click(AlertDialog dialog, int button) {
		// Idling afterwards runs the work the click posted, such as starting the store activity.
		dialog.getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	private AlertDialog leaveMenu() {
		// Each built and destroyed menu counts as one launch for the rating prompt; the latest
		// dialog stays null until one has been shown.
		Robolectric.buildActivity(MenuActivity.class).setup().destroy();
		return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
	}

	@Test
	public void ratingOpensStorePageOfTheApp() {
		Robolectric.setupActivity(StartActivity.class);
		// Takes the splash intent off the queue, so the next intent read is the store's.
		nextStarted();
		// Counts 1 and 2 stay below the limit of 3; the third close shows the dialog.
		assertNull(leaveMenu());
		assertNull(leaveMenu());
		click(leaveMenu(), AlertDialog.BUTTON_POSITIVE);
		Intent store = nextStarted();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("market://details?id=com.lordalio.android.soundmatchlite", store.getDataString());
	}

	@Test
	public void ratingLaterAsksAgainAndNoStopsAsking() {
		for (int i = 0; i < 2; i++) {
			leaveMenu();
		}
		click(leaveMenu(), AlertDialog.BUTTON_NEUTRAL);
		// Clears the record of the last dialog, so a null read afterwards means no new one
		// appeared.
		ShadowAlertDialog.reset();
		// The fourth close asks again because Later set nothing; No then stops every later prompt.
		click(leaveMenu(), AlertDialog.BUTTON_NEGATIVE);
		ShadowAlertDialog.reset();
		assertNull(leaveMenu());
	}
}
