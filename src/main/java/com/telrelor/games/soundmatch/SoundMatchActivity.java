/*
 * SoundMatchActivity runs the letter sound-matching screen. onCreate styles the score and letter
 * views, then initVars binds the SoundMatchView, sound player, screen size, background and
 * question sound. initGameData is empty here, and loadGame reads whatever is in data. loadGame
 * builds three groups, each for a different random letter, hands them to the view, and plays the
 * spoken instruction. When the view runs endOfGameAction, finishGame shows the score board and
 * closes the activity five seconds later.
 */
package com.telrelor.games.soundmatch;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telrelor.framework.AppRater;
import com.telrelor.games.R;
import com.telrelor.tools.RandomUniqueNumber;
import com.telrelor.tools.Scaling;
import com.telrelor.tools.SoundEffect;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

public class SoundMatchActivity extends BaseActivity {
    //region Field Members
    TextView bigScore;
    Runnable checkAct;
    Child child;
    public float density;
    Runnable endOfGameAction;
    private Animation fadeInAnimation;
    private Animation fadeOutAnimation;

    /**
     * loadGame uses each drawn letter number as an index here and looks the resulting string up as
     * a key in data.
     */
    public String[] littleLettersString = {"a", "b", "c", "d", "e", "f", "g", "h", "i", "j", "k", "l", "m", "n", "o",
            "p", "q", "r", "s", "t", "u", "v", "w", "x", "y", "z"};

    Group[] gameGroups;
    Handler handler;

    TextView letter;

    protected FrameLayout main;

    Timer myTimer;

    TextView score;

    LinearLayout scoreBoard;

    SoundEffect sound;

    Typeface tf;

    SoundMatchView view;

    int questionBg = R.drawable.asked_bg;
    protected int questionSound= R.raw.drag_and_drop_the_images_that_start_with_the_same_letter;
    /**
     * Maps a lowercase letter to its picture and sound entries. Letter numbers are drawn with
     * data.size() as the bound and turned into keys through littleLettersString, so the keys must
     * run along the alphabet from "a".
     */
    protected HashMap<String, SoundMatchGameData[]> data = new HashMap<>();
    public boolean isRateActive = true;
    /**
     * The layout width that scale is computed against. The screen width minus a 30 dp margin is
     * fitted to it.
     */
    public float baseWidth = 800.0F;
    public float baseHeight = 480.0F;
    /**
     * Multiplied by scale to give the question item's scale. For example, scale 1.5 gives 25.5,
     * which the int cast truncates to 25.
     */
    public int inceAyar = 17;
    /**
     * Counts failed loadGame attempts. It is never reset, so the limit of 10 covers every retry
     * made in this activity.
     */
    int loadTries;
    //endregion

    //region Override Elements

    @Override
    protected void scaleObjects() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sound_match);
        fadeOutAnimation = AnimationUtils.loadAnimation(this, R.anim.fadeout);
        // Switched off here, so onDestroy skips the AppRater call.
        isRateActive = false;
        score = (TextView) findViewById(R.id.score);
        bigScore = (TextView) findViewById(R.id.scoreOutput);
        scoreBoard = (LinearLayout) findViewById(R.id.scoreBoard);

        letter = (TextView) findViewById(R.id.letter);
        main = (FrameLayout) findViewById(R.id.FrameLayout1);

        tf = Typeface.createFromAsset(getAssets(), "font/PrintBold_TT.ttf");

        score.setTypeface(tf);
        bigScore.setTypeface(tf);
        letter.setTypeface(tf);

        score.setTextColor(Color.rgb(0, 136, 205));
        bigScore.setTextColor(Color.rgb(255, 255, 255));
        letter.setTextColor(Color.rgb(255, 255, 255));

        score.setTextSize(30);

        DisplayMetrics m = getBaseContext().getResources().getDisplayMetrics();
        density = m.density;
        // Handed to the view in loadGame through setRunnable.
        endOfGameAction = new Runnable() {
            @Override
            public void run() {
                finishGame();
            }
        };

        // initVars must come first, because loadGame reads view, sound and screenWidth, which it
        // sets.
        initVars();
        initGameData();
        loadGame();
    }
    protected void setBackground()
    {
        main.setBackgroundResource(R.drawable.sound_match_bg);

    }
    protected void setQuestionSound()
    {
        questionSound= R.raw.drag_and_drop_the_images_that_start_with_the_same_letter;
    }

    @Override
    protected void initGameData() {

    }

    @Override
    protected void initGameVars() {
    }
    //endregion

    //region General Functions
    public int convertDipToPixels(float dips) {
        // Adding 0.5 before the int cast rounds to the nearest pixel. For example, 10 dip at
        // density 2.25 gives 22.5 + 0.5 = 23.
        return (int) (dips * getResources().getDisplayMetrics().density + 0.5F);
    }

    public void finishGame() {
        // The figure shown comes from the view's getMaximumPoint.
        int score = view.getMaximumPoint();

        bigScore.setText(score + "");

        scoreBoard.setVisibility(View.VISIBLE);

        // The Timer fires once after 5000 ms on its own thread. The Handler, created on the
        // calling thread, posts finish back to that thread, and the task then cancels the timer.
        myTimer = new Timer();
        handler = new Handler();
        checkAct = new Runnable() {
            public void run() {
                finish();
            }
        };
        myTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                handler.post(checkAct);
                myTimer.cancel();
            }
        }, 5000);
    }

    public void initVars() {
        view = (SoundMatchView) findViewById(R.id.gameview);
        view.setActivity(this);

        sound = new SoundEffect(this);

        // Raw display size in pixels, stored in the inherited screen fields that loadGame scales
        // against.
        Display display = ((WindowManager) getBaseContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        screenWidth = display.getWidth();
        screenHeight = display.getHeight();

        setBackground();
        setQuestionSound();
    }

    @Override
    public void loadGame() {
        try {
            // Height of the option slots: 10 dp converted to pixels.
            int matchScaleY = convertDipToPixels(10);
            gameGroups = new Group[3];
            RandomUniqueNumber letterPicker = new RandomUniqueNumber(0, data.size());

            // Scaling.getScaleFactor gets the base width of 800 and the usable screen width.
            scale = Scaling.getScaleFactor(baseWidth, screenWidth - convertDipToPixels(30));
            view.setScale(scale);

            int questionScaleX = (int) (this.inceAyar * scale);
            int questionScaleY = (int) (this.inceAyar * scale);

            view.setScale(scale);

            // Each group is filled in a fixed order. Index 0 is the question, 1 to 3 are the empty
            // option slots, and 4 to 6 are the draggable answers. All seven carry the uppercase
            // letter.
            for (int i = 0; i < gameGroups.length; i++) {
                gameGroups[i] = new Group();
                // One picker serves the whole loop, so the three groups draw different letters.
                int letter = letterPicker.getUniqueNumber();
                SoundMatchGameData[] tag = data.get(littleLettersString[letter]);
                RandomUniqueNumber wordPicker = new RandomUniqueNumber(0, tag.length);
                // The question takes the first word drawn, and the three answers take the next
                // three from the same picker.
                int word = wordPicker.getUniqueNumber();

                int lastIndex = gameGroups[i].addChild(Child.QUESTION, questionBg, tag[word].getPicture(), tag[word].getSound(), littleLettersString[letter].toUpperCase());
                gameGroups[i].getChild(lastIndex).setScaleX(questionScaleX);
                gameGroups[i].getChild(lastIndex).setScaleY(questionScaleY);

                lastIndex = gameGroups[i].addChild(Child.QUESTION_OPTION, R.drawable.matching_bg, littleLettersString[letter].toUpperCase());
                gameGroups[i].getChild(lastIndex).setScaleY(matchScaleY);

                lastIndex = gameGroups[i].addChild(Child.QUESTION_OPTION, R.drawable.matching_bg, littleLettersString[letter].toUpperCase());
                gameGroups[i].getChild(lastIndex).setScaleY(matchScaleY);

                lastIndex = gameGroups[i].addChild(Child.QUESTION_OPTION, R.drawable.matching_bg, littleLettersString[letter].toUpperCase());
                gameGroups[i].getChild(lastIndex).setScaleY(matchScaleY);

                word = wordPicker.getUniqueNumber();
                gameGroups[i].addChild(Child.DRAGABLE_ANSWER, tag[word].getPicture(), tag[word].getSound(), littleLettersString[letter].toUpperCase());

                word = wordPicker.getUniqueNumber();
                gameGroups[i].addChild(Child.DRAGABLE_ANSWER, tag[word].getPicture(), tag[word].getSound(), littleLettersString[letter].toUpperCase());

                word = wordPicker.getUniqueNumber();
                gameGroups[i].addChild(Child.DRAGABLE_ANSWER, tag[word].getPicture(), tag[word].getSound(), littleLettersString[letter].toUpperCase());
            }

            view.setFlexibility(50);
            view.setMaximumPoint(100);
            view.setWrongActionPoint(5);

            view.setScoreOutput(score);
            view.setRunnable(endOfGameAction);
            view.cleanAllData();

            view.setAdaptor(this, gameGroups, sound);
            // Plays the spoken instruction only after the view holds the new groups.
            sound.playSound(questionSound);

        } catch (Exception e) {
            // Any exception restarts the whole load with fresh random picks, up to 10 times; then
            // the exception itself is thrown.
            if (++loadTries > 10) {
                throw e;
            }
            loadGame();
        }
    }

    /**
     * Sets the text and then fades it out with the animation loaded in onCreate.
     */
    public void showLetter(String _letter) {
        letter.setText(_letter);
        letter.startAnimation(fadeOutAnimation);
    }

    /**
     * Stops the sound thread and clears the view's data before the optional rating prompt and
     * finish.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        sound.resetThread();
        view.cleanAllData();

        if (isRateActive) {
            AppRater.app_launched(this, true);
        }
        System.gc();
        finish();
    }
    //endregion
}
