/*
 * Drives RatingDialog through its package-visible fields: show with the grow-in animation, the
 * enable flag in shared preferences, star taps that change the face image, submit and close. A
 * listener records every callback as text in calls, so tests compare the exact order and values.
 */
package com.example.ratedialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.drawgun.draw.weapons.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RatingDialogTest {
    private Activity activity;
    private RatingDialog dialog;
    /**
     * Filled by the listener in setUp, one string per callback, such as "rating 4.0" or "dismiss".
     */
    private final List<String> calls = new ArrayList<>();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        dialog = new RatingDialog(activity);
        dialog.setListener2(new RatingDialog.RatingDialogInterFace() {
            @Override
            public void onRatingChanged(float rating) {
                calls.add("rating " + rating);
            }

            @Override
            public void onSubmit(float rating) {
                calls.add("submit " + rating);
            }

            @Override
            public void onDismiss() {
                calls.add("dismiss");
            }
        });
    }

    /**
     * 700 ms of main-looper time runs the show or dismiss animations to their end.
     */
    private static void animate() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
    }

    private <T extends View> T view(int id) {
        return dialog.dialog.findViewById(id);
    }

    /**
     * Resource id the face ImageView's drawable was made from, compared with DrawableResources
     * ids.
     */
    private int face() {
        return shadowOf(this.<ImageView>view(R.id.ratingFace).getDrawable()).getCreatedFromResId();
    }

    private void tapStar(int star) {
        View bar = view(R.id.rotationratingbar_main);
        // Centre of star n when five equal stars span the bar: for a 500 px bar, star 4 gives 500
        // × 3.5 / 5 = 350.
        float x = bar.getWidth() * (star - 0.5f) / 5;
        long now = SystemClock.uptimeMillis();
        // Down then up at the same point 50 ms apart is what the bar takes as a tap.
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 10, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, 10, 0));
    }

    @Test
    public void showGrowsTheDialogInAtTheInitialRating() {
        dialog.show();
        animate();
        assertTrue(dialog.dialog.isShowing());
        assertEquals(0f, dialog.ratingBar.getRating(), 0f);
        assertEquals(DrawableResources.favorite, face());
        // Scale 1 means the grow-in animation has finished, and ShowAnimationListener has made the
        // bar visible.
        assertEquals(1f, dialog.mainLayout.getScaleX(), 0f);
        assertEquals(View.VISIBLE, dialog.ratingBar.getVisibility());
    }

    @Test
    public void showDoesNothingWhenDisabled() {
        // enb false in the rateData preferences turns show into a no-op; commit writes
        // synchronously, before show reads it.
        activity.getSharedPreferences("rateData", Activity.MODE_PRIVATE).edit().putBoolean("enb", false).commit();
        dialog.show();
        assertFalse(dialog.dialog.isShowing());
    }

    @Test
    public void touchingStarsRatesAndTurnsTheFaceAtFour() {
        dialog.show();
        animate();
        tapStar(4);
        // At a rating of 4 the face stays favorite; at 3 it turns to favorite2.
        assertEquals(DrawableResources.favorite, face());
        tapStar(3);
        assertEquals(DrawableResources.favorite2, face());
        assertEquals(3f, dialog.ratingBar.getRating(), 0f);
        // Each tap fires onRatingChanged once, with the new rating as a float.
        assertEquals(List.of("rating 4.0", "rating 3.0"), calls);
    }

    @Test
    public void submitDismissesAndReportsTheRating() {
        dialog.show();
        animate();
        tapStar(5);
        view(R.id.btnSubmit).performClick();
        animate();
        assertFalse(dialog.dialog.isShowing());
        assertTrue(calls.contains("submit 5.0"));
    }

    @Test
    public void closeDismissesAndShowingAgainBringsTheBarBack() {
        dialog.show();
        animate();
        // btnCacncel is the close button's id as declared.
        view(R.id.btnCacncel).performClick();
        animate();
        assertFalse(dialog.dialog.isShowing());
        assertTrue(calls.contains("dismiss"));
        // Close leaves the bar invisible until the next show's animation ends.
        assertEquals(View.INVISIBLE, dialog.ratingBar.getVisibility());

        dialog.show();
        animate();
        // A second show grows the layout in again from its dismissed state and restores the bar.
        assertEquals(1f, dialog.mainLayout.getScaleX(), 0f);
        assertEquals(View.VISIBLE, dialog.ratingBar.getVisibility());
    }
}
