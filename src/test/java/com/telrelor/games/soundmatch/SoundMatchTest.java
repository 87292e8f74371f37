/*
 * Robolectric tests of one sound-match round on an 800x480 screen: how a new round lays out three
 * letter rows, what each row's pieces hold, the pause between touch sounds, where drops land and
 * what they cost, and how a finished round shows its score and closes. Each test starts a fresh
 * activity, records the sound of each created media player, and drives the view with touch events.
 */
package com.telrelor.games.soundmatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;

import com.telrelor.games.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.IntStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The screen equals the 800x480 base layout, so the pixel numbers asserted below apply unscaled.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class SoundMatchTest {

	private final List<ShadowMediaPlayer> players = new ArrayList<>();
	private SoundMatchActivity game;
	private SoundMatchView view;

	@Before
	public void startRound() {
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
		ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
		// The lite app's activity, held through the game activity type it is assigned to.
		game = Robolectric.buildActivity(com.lordalio.android.soundmatchlite.SoundMatchActivity.class).setup().get();
		view = game.view;
		view.draw(new Canvas(Bitmap.createBitmap(800, 480, Bitmap.Config.ARGB_8888)));
	}

	private int lastSound() {
		return players.get(players.size() - 1).getSourceResId();
	}

	private void idle(int millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	private void touch(int action, float x, float y) {
		// The event lands one pixel inside the given point rather than on a piece's corner edge.
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x + 1, y + 1, 0));
	}

	private Child piece(int group, int index) {
		// Index 0 of a row is the question, 1 to 3 its slots, 4 to 6 the pieces to drag, as the
		// first test checks.
		return game.gameGroups[group].getChild(index);
	}

	/** Drags the piece by its top left corner to (x, y). */
	private void drag(Child piece, int x, int y) {
		touch(MotionEvent.ACTION_DOWN, piece.getX(), piece.getY());
		touch(MotionEvent.ACTION_MOVE, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
	}

	private void assertHome(Child piece) {
		assertEquals(piece.getInitX(), piece.getX());
		assertEquals(piece.getInitY(), piece.getY());
	}

	@Test
	public void newRoundLaysOutThreeRowsAndScattersPieces() {
		assertEquals(R.raw.drag_and_drop_the_images_that_start_with_the_same_letter, players.get(0).getSourceResId());
		for (int i = 0; i < 3; i++) {
			Group group = game.gameGroups[i];
			for (int z = 0; z < 7; z++) {
				assertEquals(z == 0 ? Child.QUESTION : z < 4 ? Child.QUESTION_OPTION : Child.DRAGABLE_ANSWER, group.getChild(z).getType());
			}
			// a row: the question background, then three slots to its right
			Child question = group.getChild(0);
			// Rows start at y 15 and lie 144 apart, so row 2's question sits at 303.
			assertEquals(15 + 144 * i, question.getBackgroundY());
			assertEquals(question.getBackgroundX() + 144 + 115 * 2, group.getChild(3).getX());
			assertEquals(question.getBackgroundY() + 10, group.getChild(3).getY());
			for (int z = 4; z < 7; z++) {
				// Loose pieces lie right of the third slot, x at least 15 + 144 + 345 = 504, and
				// their 111-pixel squares stay inside the 800 width and above y 447.
				assertTrue(group.getChild(z).getX() >= 15 + 144 + 115 * 3);
				assertTrue(group.getChild(z).getX() + 111 <= 800);
				assertTrue(group.getChild(z).getY() + 111 <= 15 + 144 * 3);
			}
		}
		// with no data the load gives up and throws its own error
		game.data.clear();
		assertThrows(IllegalArgumentException.class, game::loadGame);
	}

	@Test
	public void everyRoundHasThreeLettersWithFourDifferentWordsOfTheirOwn() {
		// Twenty rounds give the random choice of letters and words many draws.
		for (int round = 0; round < 20; round++) {
			game.loadGame();
			Set<String> letters = new HashSet<>();
			for (Group group : game.gameGroups) {
				String letter = group.getChild(0).getLetter();
				letters.add(letter);
				List<SoundMatchGameData> words = Arrays.asList(game.data.get(letter.toLowerCase()));
				Set<Integer> pictures = new HashSet<>();
				for (Child child : group.childs) {
					assertEquals(letter, child.getLetter());
					// Slots are skipped: the question and the three pieces must carry four
					// distinct words of the letter.
					if (child.getType() != Child.QUESTION_OPTION) {
						pictures.add(child.getPicture());
						assertTrue(words.stream().anyMatch(w -> w.getPicture() == child.getPicture() && w.getSound() == child.getSound()));
					}
				}
				assertEquals(4, pictures.size());
			}
			assertEquals(3, letters.size());
		}
	}

	@Test
	public void touchPlaysWordAndShowsLetterOncePerSecondAndAQuarter() {
		// frames of the letter's fade-out would otherwise move the clock on by themselves
		ShadowChoreographer.setPaused(true);
		Child question = piece(0, 0);
		touch(MotionEvent.ACTION_DOWN, question.getX(), question.getY());
		assertEquals(question.getSound(), lastSound());
		assertEquals(question.getLetter(), game.letter.getText().toString());
		assertTrue(game.letter.getAnimation() instanceof AlphaAnimation);

		Child piece = piece(2, 6);
		int played = players.size();
		touch(MotionEvent.ACTION_DOWN, piece.getX(), piece.getY());
		// The question's word at time 0 blocks the piece touches at 0 and 1200 ms; the touch at
		// 1300 ms is past a second and a quarter and plays.
		idle(1200);
		touch(MotionEvent.ACTION_DOWN, piece.getX(), piece.getY());
		assertEquals(played, players.size());
		idle(100);
		touch(MotionEvent.ACTION_DOWN, piece.getX(), piece.getY());
		assertEquals(piece.getSound(), lastSound());
	}

	@Test
	public void dropOnOwnRowStaysAndPraises() {
		Child piece = piece(2, 6);
		Child slot = piece(2, 2);
		// Off by 50 pixels on both axes still snaps onto the slot; the next test shows 51 does
		// not.
		drag(piece, slot.getX() + 50, slot.getY() - 50);
		assertEquals(slot.getX(), piece.getX());
		assertEquals(slot.getY(), piece.getY());
		assertEquals(R.raw.check2, lastSound());
		// After the check sound, a praise sound from the view's list follows within 300 ms.
		idle(300);
		assertTrue(IntStream.of(view.successSoundSource).anyMatch(sound -> sound == lastSound()));
		idle(500);
		assertEquals(slot.getX(), piece.getX());
	}

	@Test
	public void dropOnAnotherRowCostsFivePointsAndGoesHomeLater() {
		Child piece = piece(2, 6);
		Child slot = piece(0, 1);
		// Row 2's piece onto row 0's slot: 100 less the 5-point fine is 95, and the piece waits on
		// the slot before going home.
		drag(piece, slot.getX(), slot.getY());
		assertEquals("Score:95", game.score.getText().toString());
		assertEquals(R.raw.wrong, lastSound());
		assertEquals(slot.getX(), piece.getX());
		idle(500);
		assertHome(piece);
		// the slot it left takes a piece of its own row, moved clear of the others first, and keeps it
		Child own = piece(0, 4);
		own.setX(0);
		own.setY(0);
		drag(own, slot.getX(), slot.getY());
		idle(500);
		assertTrue(slot.isSetted());
	}

	@Test
	public void dropOutsideFiftyPixelsOrAwayGoesHomeAtOnce() {
		Child piece = piece(2, 6);
		Child slot = piece(2, 1);
		drag(piece, slot.getX() + 51, slot.getY());
		assertHome(piece);
		drag(piece, 700, 440);
		assertHome(piece);
		// Two players in all, the instruction one of them, so the misses add no wrong sound.
		assertEquals(2, players.size());
	}

	@Test
	public void scoreStopsAtZero() {
		// With 3 points left the 5-point fine would give -2, which is held at 0.
		view.setMaximumPoint(3);
		Child slot = piece(1, 1);
		drag(piece(2, 6), slot.getX(), slot.getY());
		assertEquals("Score:0", game.score.getText().toString());
	}

	@Test
	public void roundEndsWhenAllNinePiecesSitOnTheirRows() throws InterruptedException {
		// Fills rows from the bottom, moving pieces 6, 5, 4 onto slots 3, 2, 1; the round is
		// unfinished before each of the nine drops.
		for (int i = 2; i >= 0; i--) {
			for (int z = 6; z >= 4; z--) {
				assertFalse(view.isTheGameFinished);
				Child slot = piece(i, z - 3);
				drag(piece(i, z), slot.getX(), slot.getY());
			}
		}
		assertTrue(view.isTheGameFinished);
		// The score board stays hidden at first; after 5.5 s it shows 100, the full score with no
		// fine, and after another 5.5 s the activity finishes.
		assertEquals(View.GONE, game.scoreBoard.getVisibility());
		// Real time is slept before the looper runs its posted work, rather than only the looper's
		// clock being moved.
		Thread.sleep(5500);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(View.VISIBLE, game.scoreBoard.getVisibility());
		assertEquals("100", game.bigScore.getText().toString());
		assertFalse(game.isFinishing());
		Thread.sleep(5500);
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(game.isFinishing());
	}
}
