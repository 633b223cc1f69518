/*
 * Output is printed, not asserted; RatingDialogTest holds the checks for the same steps, with the
 * same waits and touch sequence.
 */
package com.example.ratedialog;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.drawgun.draw.weapons.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The README's rate-dialog example, not a test: a RatingDialog over an activity, a tap on the
 * fourth star, a tap on submit, with Robolectric as the host that runs the animations.
 */
@RunWith(RobolectricTestRunner.class)
public class RateDialogExample {
    @Test
    public void example() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RatingDialog rating = new RatingDialog(activity);
        rating.setListener2(new RatingDialog.RatingDialogInterFace() {
            @Override
            public void onRatingChanged(float value) {
                System.out.println("onRatingChanged(" + value + ")");
            }

            @Override
            public void onSubmit(float value) {
                System.out.println("onSubmit(" + value + ")");
            }

            @Override
            public void onDismiss() {
                System.out.println("onDismiss()");
            }
        });
        rating.show();
        // 700 ms of looper time lets the show animation run to its end, the same wait
        // RatingDialogTest uses.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        Dialog dialog = ShadowDialog.getLatestDialog();
        System.out.println("shown: " + dialog.isShowing());

        // Child index 3 is the fourth star; its centre x after layout is where the tap lands.
        View star = ((StarRatingBar) dialog.findViewById(R.id.rotationratingbar_main)).getChildAt(3);
        float x = (star.getLeft() + star.getRight()) / 2f;
        long now = SystemClock.uptimeMillis();
        System.out.println("tap on star 4");
        // The touch goes to the bar, the star's parent, which is the view the tests feed taps to.
        View bar = (View) star.getParent();
        // Down and up at the same x 50 ms apart make a tap; StarRatingBarTest shows a drag would
        // not rate.
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 10, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, 10, 0));
        System.out.println("tap on submit");
        // Submit reports the rating through onSubmit and starts the dialog's dismiss.
        dialog.findViewById(R.id.btnSubmit).performClick();
        // Another 700 ms lets the dismiss run, so the second print reflects the dialog after it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        System.out.println("shown: " + dialog.isShowing());
    }
}
