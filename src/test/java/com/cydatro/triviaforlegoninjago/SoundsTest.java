/*
 * Moves Sounds through create and start with a ServiceController and checks that the player loops
 * and plays. After destroy, the player must end in the released state.
 */
package com.cydatro.triviaforlegoninjago;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class SoundsTest {
    @Test
    public void loopsWhileStartedAndReleasesOnDestroy() {
        // Robolectric's media player needs media info before MediaPlayer.create can prepare; every
        // source gets a 1000 ms duration and no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        ServiceController<Sounds> controller = Robolectric.buildService(Sounds.class).create().startCommand(0, 1);
        Sounds sounds = controller.get();
        assertTrue(sounds.player.isLooping());
        assertTrue(sounds.player.isPlaying());

        controller.destroy();
        // Only release puts the player in END; stop alone would leave it STOPPED.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(sounds.player).getState());
    }
}
