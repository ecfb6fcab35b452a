/*
 * Builds CongratLegoActivity from an intent carrying score 7 and total 11 under LegoActivity's
 * extra keys, then checks that the scorefin text joins them as "YOUR SCORE 7/11". It then clicks
 * Replay and checks that MainActivity is the next activity recorded as started.
 */
package com.cydatro.triviaforlegoninjago;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CongratLegoActivityTest {
    @Test
    public void showsScoreAndReplayReturnsToStart() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CongratLegoActivity.class)
                .putExtra(LegoActivity.SCORE, 7).putExtra(LegoActivity.TOTAL, 11);
        CongratLegoActivity activity = Robolectric.buildActivity(CongratLegoActivity.class, intent).setup().get();
        assertEquals("YOUR SCORE 7/11", ((TextView) activity.findViewById(R.id.scorefin)).getText().toString());

        // Robolectric only records the start request, so the assertion reads the intent rather
        // than a live MainActivity.
        activity.findViewById(R.id.Replay).performClick();
        assertEquals(MainActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
