/*
 * Checks the rotating rating bar's fill. Setting a rating fills stars one by one over main-looper
 * time, with the last star partly filled for a fraction, and only the star at a whole rating gets
 * the rotation animation.
 */
package com.example.ratedialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ImageView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RotationRatingBarTest {
    /**
     * Built with no XML attributes, so the bar keeps its defaults.
     */
    private final RotationRatingBar bar = new RotationRatingBar(RuntimeEnvironment.getApplication(),
            Robolectric.buildAttributeSet().build());

    private StarView star(int id) {
        return (StarView) bar.getChildAt(id - 1);
    }

    /**
     * Level of the star's first child drawable, on Android's 0 to 10000 drawable level scale:
     * 10000 is full and 5000 is half.
     */
    private int fillLevel(int id) {
        return ((ImageView) star(id).getChildAt(0)).getDrawable().getLevel();
    }

    private static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void starsFillOneAfterAnotherAndTheLastIsPartlyFilled() {
        bar.setRating(2.5f);
        // 15 ms of looper time fills only star 1; each further star needs about 15 ms more, so 45
        // ms in all reaches star 3.
        idleFor(15);
        assertEquals(10000, fillLevel(1));
        assertEquals(0, fillLevel(2));
        idleFor(30);
        assertEquals(10000, fillLevel(2));
        // 2.5 leaves star 3 half filled at level 5000 and nothing of star 4.
        assertEquals(5000, fillLevel(3));
        assertEquals(0, fillLevel(4));
        assertTrue(shadowOf(star(3)).getAnimations().isEmpty());
    }

    @Test
    public void theStarAtAWholeRatingTurns() {
        bar.setRating(3);
        idleFor(45);
        assertEquals(10000, fillLevel(3));
        // Exactly one animation on star 3 and none on star 2: only the star at the whole rating
        // turns.
        assertEquals(1, shadowOf(star(3)).getAnimations().size());
        assertTrue(shadowOf(star(2)).getAnimations().isEmpty());
    }
}
