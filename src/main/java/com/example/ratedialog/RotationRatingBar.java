/*
 * StarRatingBar variant that animates a rating change. Stars above the rounded-up rating are
 * emptied at once, and each remaining star is filled by a StarFillRunnable posted 15 ms after the
 * one before it.
 */
package com.example.ratedialog;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;

public class RotationRatingBar extends StarRatingBar {
    private static Handler handler;

    static {
        // new Handler() binds to the Looper of the thread that loads this class, so the class must
        // first be used on a thread with a Looper, normally the UI thread.
        handler = new Handler();
    }

    public RotationRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void updateStars(final float rating) {
        // Drops fills still pending from an earlier rating, so a quick second change is not
        // overwritten by late callbacks from the first. Because the handler is static, this also
        // cancels pending fills of every other RotationRatingBar.
        handler.removeCallbacksAndMessages(null);
        int delay = 0;
        for (final StarView starView : this.stars) {
            final int starId = starView.getId();
            final double ceil = Math.ceil(rating);
            if (starId > ceil) {
                starView.setEmpty();
            } else {
                // Fill the stars one after another with a short delay
                Runnable fillStar = new StarFillRunnable(this, starId, ceil, starView, rating);
                // Example: with rating 3 on five stars, stars 1 to 3 are posted at 15, 30 and 45
                // ms, and stars 4 and 5 are emptied immediately.
                delay += 15;
                handler.postDelayed(fillStar, delay);
            }
        }
    }
}
