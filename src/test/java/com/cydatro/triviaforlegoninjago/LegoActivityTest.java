/*
 * Drives LegoActivity through Robolectric, building a fresh activity for each test so the score
 * always starts at 0. The helpers read a button's text and the resource id its background was
 * created from, which tells right, wrong and reset answers apart. The tests depend on the order
 * and answers of the shipped quiz: Answer2 ("8") is right on the first question, and Answer1
 * ("NA") is wrong on the second.
 */
package com.cydatro.triviaforlegoninjago;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;

import com.google.android.gms.ads.InterstitialAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LegoActivityTest {
    private static final int QUESTIONS = 11; // raw entries in the shipped legodata.xml
    private LegoActivity activity;

    @Before
    public void setUp() {
        // setup() runs the full create, start and resume sequence, so the first question, the
        // Sounds start and the ad load have all happened before each test.
        activity = Robolectric.buildActivity(LegoActivity.class).setup().get();
    }

    private Button button(int id) {
        return (Button) activity.findViewById(id);
    }

    private String text(int id) {
        return button(id).getText().toString();
    }

    private int background(int id) {
        return shadowOf(button(id).getBackground()).getCreatedFromResId();
    }

    @Test
    public void opensOnFirstQuestionWithSoundAndAds() {
        assertEquals("How many legs does a spider have?", activity.questionTextV.getText().toString());
        assertEquals("6 8 10 12", text(R.id.Answer1) + " " + text(R.id.Answer2) + " "
                + text(R.id.Answer3) + " " + text(R.id.Answer4));
        assertEquals("Score : 0", activity.scoreTextV.getText().toString());
        assertTrue(button(R.id.Answer1).isEnabled());
        assertEquals(View.INVISIBLE, button(R.id.Next).getVisibility());
        assertEquals(View.INVISIBLE, button(R.id.Completed).getVisibility());
        // getNextStartedService pops the earliest recorded service intent, which must be Sounds.
        assertEquals(Sounds.class.getName(),
                shadowOf(activity).getNextStartedService().getComponent().getClassName());
        // The interstitial load is reported from a runnable posted to the main looper, so isLoaded
        // stays false until the looper is idled.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.Inters_Intersitial.isLoaded());
    }

    @Test
    public void rightAnswerScoresAndDisablesAnswers() {
        // "8" is the right answer, so the score becomes 1. All four answers lock so that no second
        // click can score, and Next appears because this is not the last question.
        button(R.id.Answer2).performClick();
        assertEquals(1, activity.score);
        assertEquals(R.drawable.right, background(R.id.Answer2));
        assertFalse(button(R.id.Answer1).isEnabled());
        assertFalse(button(R.id.Answer4).isEnabled());
        assertEquals(View.VISIBLE, button(R.id.Next).getVisibility());
        assertEquals(View.INVISIBLE, button(R.id.Completed).getVisibility());
    }

    @Test
    public void gradingIsExactAndCaseSensitive() {
        button(R.id.Answer2).performClick();
        button(R.id.Next).performClick();
        button(R.id.Answer1).performClick(); // "NA" where the result is "Na"
        // The score is still 1 from the first question, so the case mismatch earned nothing.
        assertEquals(1, activity.score);
        assertEquals(R.drawable.wrong, background(R.id.Answer1));
    }

    @Test
    public void nextShowsSecondQuestionAndResetsAnswers() {
        button(R.id.Answer1).performClick();
        button(R.id.Next).performClick();
        assertEquals("What is the chemical symbol for sodium?", activity.questionTextV.getText().toString());
        assertEquals("NA", text(R.id.Answer1));
        // Question one was answered wrong with "6", so the score stays 0. After Next, the label
        // also shows the total, unlike the bare "Score : 0" shown on opening.
        assertEquals("Score : 0/" + QUESTIONS, activity.scoreTextV.getText().toString());
        assertEquals(R.color.colorAnswer, background(R.id.Answer1));
        assertTrue(button(R.id.Answer1).isEnabled());
        assertEquals(View.INVISIBLE, button(R.id.Next).getVisibility());
    }

    @Test
    public void replayStopsSoundAndReturnsToStart() {
        // Replay must stop Sounds and start MainActivity.
        button(R.id.Replay).performClick();
        assertEquals(Sounds.class.getName(),
                shadowOf(activity).getNextStoppedService().getComponent().getClassName());
        assertEquals(MainActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void completingHandsScoreAndTotalToResults() {
        // Answer1 is clicked on every question and right answers are counted from the green
        // background, so the expected score follows the data instead of being hardcoded.
        int right = 0;
        for (int index = 0; index < QUESTIONS; index++) {
            button(R.id.Answer1).performClick();
            if (background(R.id.Answer1) == R.drawable.right) {
                right++;
            }
            // No Next click follows the last question, where Next is hidden and Completed is shown
            // instead.
            if (index < QUESTIONS - 1) {
                InterstitialAd before = activity.Inters_Intersitial;
                button(R.id.Next).performClick();
                // A new InterstitialAd object means a fresh request. It must happen exactly when
                // the new index is a multiple of 10; with 11 questions that is only the step from
                // index 9 to 10.
                assertEquals("interstitial requested on reaching index " + (index + 1),
                        (index + 1) % 10 == 0, before != activity.Inters_Intersitial);
            }
        }
        assertEquals(View.INVISIBLE, button(R.id.Next).getVisibility());
        assertEquals(View.VISIBLE, button(R.id.Completed).getVisibility());

        button(R.id.Completed).performClick();
        assertEquals(Sounds.class.getName(),
                shadowOf(activity).getNextStoppedService().getComponent().getClassName());
        // The -1 defaults below make a missing extra fail the assertions instead of passing as 0.
        Intent results = shadowOf(activity).getNextStartedActivity();
        assertEquals(CongratLegoActivity.class.getName(), results.getComponent().getClassName());
        assertEquals(right, results.getIntExtra("score", -1));
        assertEquals(QUESTIONS, results.getIntExtra("total", -1));
    }
}
