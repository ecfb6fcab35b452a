/*
 * Finds the launcher activity through the package manager's launch intent and builds it through
 * Robolectric's create-to-resume sequence. It then walks the content view tree depth-first from
 * android.R.id.content, printing one line per visible view that has an id.
 */
package com.cydatro.triviaforlegoninjago;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app's launcher activity in Robolectric and prints what its screen shows. Run it with
 * mvn -q test -Dtest=Launch; mvn test leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {
    @Test
    public void run() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The class comes from the manifest's launcher entry, so this follows whichever activity
        // is declared there instead of naming one.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, intent).setup().get();
        print(activity.findViewById(android.R.id.content));
    }

    private static void print(View view) {
        // Returning here also skips the whole subtree, so children of an invisible or gone parent
        // are never printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Views without an id have no resource entry name to look up, so they print nothing, but
        // their children are still visited below.
        if (view.getId() != View.NO_ID) {
            // A line reads as entry name, simple class name, then the quoted text for any
            // TextView, which includes Button, for example: scorefin TextView "YOUR SCORE 7/11".
            System.out.println(view.getResources().getResourceEntryName(view.getId()) + " "
                    + view.getClass().getSimpleName()
                    + (view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : ""));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
