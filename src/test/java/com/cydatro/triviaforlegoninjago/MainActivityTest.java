/*
 * Checks that MainActivity inflates the Admob_Banner_adview view as an AdView. It also checks that
 * clicking QuizStart leads to LegoActivity, read from Robolectric's record of started activities.
 */
package com.cydatro.triviaforlegoninjago;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void quizStartOpensTheQuiz() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(activity.findViewById(R.id.Admob_Banner_adview) instanceof AdView);

        activity.findViewById(R.id.QuizStart).performClick();
        assertEquals(LegoActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
