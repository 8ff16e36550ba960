/*
 * Robolectric tests that launch the app's launcher activity, cast it to MainActivity2, and check
 * its two panels, ask button and labels before, during and after each ask. The setup brings the
 * activity up, and each test reads background colors and visibility through two helpers. The
 * teardown interrupts the activity's threadL so that its background work does not outlive the
 * test.
 */
package com.selnedor.fires.paranormalguesser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivity2Test {
    private ActivityController<? extends Activity> controller;
    private MainActivity2 activity;

    @Before
    public void launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The activity class is found through the package's launch intent and not named here, so
        // the cast below throws ClassCastException if the launcher is anything but MainActivity2.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() drives the activity through create, start, resume and visible before any test
        // runs.
        controller = Robolectric.buildActivity(launcher, intent).setup();
        activity = (MainActivity2) controller.get();
    }

    @After
    public void stopFlicker() {
        activity.threadL.interrupt();
    }

    private int color(int id) {
        // This assumes the view's background is a ColorDrawable; any other background throws
        // ClassCastException.
        return ((ColorDrawable) activity.findViewById(id).getBackground()).getColor();
    }

    private int visibility(int id) {
        return activity.findViewById(id).getVisibility();
    }

    @Test
    public void startShowsBlackPanelsAndTheAskButton() {
        assertEquals(Color.BLACK, color(R.id.textView2));
        assertEquals(Color.BLACK, color(R.id.textView3));
        assertEquals(View.VISIBLE, visibility(R.id.button3));
        assertEquals(View.INVISIBLE, visibility(R.id.textView4));
        assertEquals(View.INVISIBLE, visibility(R.id.textView5));
    }

    @Test
    public void eachAskTurnsThePanelLitLastGreen() throws Exception {
        for (int round = 1; round <= 2; round++) {
            activity.findViewById(R.id.button3).performClick();
            int lastLit = 0;
            // Each round gets its own 120-second wall-clock limit.
            long deadline = System.currentTimeMillis() + 120_000;
            while (visibility(R.id.button3) != View.VISIBLE) {
                assertTrue("round " + round + " timed out", System.currentTimeMillis() < deadline);
                // The sleep gives the activity's other thread time to work, and runOneTask then
                // runs a single queued main-looper task, so every intermediate panel state is
                // seen.
                Thread.sleep(2);
                shadowOf(Looper.getMainLooper()).runOneTask();
                int yes = color(R.id.textView2), no = color(R.id.textView3);
                if (yes == Color.RED || no == Color.RED) {
                    // Once one panel is red, the other must be black, because the pair must sum to
                    // red plus black.
                    assertEquals(Color.RED + Color.BLACK, yes + no);
                    assertEquals(View.VISIBLE, visibility(R.id.textView4));
                    TextView countdown = activity.findViewById(R.id.textView4);
                    int left = Integer.parseInt(countdown.getText().toString());
                    // The countdown text must parse as an integer from 0 to 99.
                    assertTrue(left >= 0 && left < 100);
                    lastLit = yes == Color.RED ? R.id.textView2 : R.id.textView3;
                }
            }
            int other = lastLit == R.id.textView2 ? R.id.textView3 : R.id.textView2;
            assertEquals(Color.GREEN, color(lastLit));
            assertEquals(Color.BLACK, color(other));
            assertEquals(View.INVISIBLE, visibility(R.id.textView4));
            assertEquals(View.INVISIBLE, visibility(R.id.textView5));
        }
    }

    @Test
    public void leavingAfterAnAskStopsTheFlicker() throws Exception {
        activity.findViewById(R.id.button3).performClick();
        // Tearing down right after an ask must end threadL, and join waits at most two seconds for
        // that.
        controller.pause().stop().destroy();
        activity.threadL.join(2_000);
        assertFalse(activity.threadL.isAlive());
    }
}
