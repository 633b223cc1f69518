/*
 * Checks StarRatingBar's XML attributes, setters, clamping and touch handling on a bar that has
 * been measured and laid out. Each star's filled image is read through its ClipDrawable.
 */
package com.example.ratedialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ClipDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.drawgun.draw.weapons.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StarRatingBarTest {
    /**
     * Measuring with UNSPECIFIED and laying out at the measured size gives each star real bounds,
     * which middle() and the touches depend on.
     */
    private static StarRatingBar bar(AttributeSet attributes) {
        StarRatingBar bar = new StarRatingBar(RuntimeEnvironment.getApplication(), attributes);
        bar.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        bar.layout(0, 0, bar.getMeasuredWidth(), bar.getMeasuredHeight());
        return bar;
    }

    private static StarRatingBar bar() {
        return bar(Robolectric.buildAttributeSet().build());
    }

    /**
     * A star's first child is the filled ImageView; its ClipDrawable wraps the drawable whose
     * resource id is compared.
     */
    private static int filledDrawable(StarRatingBar bar, int star) {
        ImageView filled = (ImageView) ((StarView) bar.getChildAt(star - 1)).getChildAt(0);
        return shadowOf(((ClipDrawable) filled.getDrawable()).getDrawable()).getCreatedFromResId();
    }

    private static float middle(StarRatingBar bar, int star) {
        View view = bar.getChildAt(star - 1);
        return (view.getLeft() + view.getRight()) / 2f;
    }

    /**
     * Event times 0 and 50 and y 5 are fixed; only the x of down and up varies.
     */
    private static void touch(StarRatingBar bar, float downX, float upX) {
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, downX, 5, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, upX, 5, 0));
    }

    @Test
    public void xmlAttributesConfigureTheBar() {
        // Each attribute is given as a string and parsed through the bar's styleable attributes;
        // touchable false should make taps do nothing.
        StarRatingBar bar = bar(Robolectric.buildAttributeSet()
                .addAttribute(R.attr.numStars, "3")
                .addAttribute(R.attr.rating, "2")
                .addAttribute(R.attr.starPadding, "4")
                .addAttribute(R.attr.drawableFilled, "@drawable/favorite")
                .addAttribute(R.attr.touchable, "false")
                .addAttribute(R.attr.clearRatingEnabled, "false")
                .build());
        assertEquals(3, bar.getChildCount());
        assertEquals(2f, bar.getRating(), 0f);
        // Star padding goes onto each star view's own padding, here its left.
        assertEquals(4, bar.getChildAt(0).getPaddingLeft());
        assertEquals(DrawableResources.favorite, filledDrawable(bar, 1));
        assertFalse(bar.isClearRatingEnabled());
        // A tap on star 3 leaves the rating at 2 because touchable is false.
        touch(bar, middle(bar, 3), middle(bar, 3));
        assertEquals(2f, bar.getRating(), 0f);
    }

    @Test
    public void settersRebuildAndRestyleTheStars() {
        StarRatingBar bar = bar();
        assertEquals(5, bar.getChildCount());
        assertEquals(DrawableResources.filled, filledDrawable(bar, 5));
        bar.setFilledDrawableRes(DrawableResources.favorite);
        // setNumStars rebuilds the stars with the filled drawable set just before; 0 is ignored,
        // so 7 stars remain.
        bar.setNumStars(7);
        bar.setNumStars(0);
        assertEquals(7, bar.getChildCount());
        assertEquals(DrawableResources.favorite, filledDrawable(bar, 7));
        bar.setStarPadding(6);
        // A negative padding is ignored, so 6 stays on the seventh star.
        bar.setStarPadding(-1);
        assertEquals(6, bar.getChildAt(6).getPaddingTop());
    }

    @Test
    public void ratingIsClampedToTheStars() {
        StarRatingBar bar = bar();
        // Ratings above the star count clamp to 5, and negatives clamp to 0.
        bar.setRating(7);
        assertEquals(5f, bar.getRating(), 0f);
        bar.setRating(-2);
        assertEquals(0f, bar.getRating(), 0f);
    }

    @Test
    public void aSecondTapOnTheRatedStarClearsOnlyWhereEnabled() {
        StarRatingBar bar = bar();
        touch(bar, middle(bar, 3), middle(bar, 3));
        assertEquals(3f, bar.getRating(), 0f);
        // A second tap on the star already rated clears the rating to 0, since clearRatingEnabled
        // is on by default.
        touch(bar, middle(bar, 3), middle(bar, 3));
        assertEquals(0f, bar.getRating(), 0f);

        bar.setClearRatingEnabled(false);
        // With clearing off, the first tap rates 3 and the second keeps it.
        touch(bar, middle(bar, 3), middle(bar, 3));
        touch(bar, middle(bar, 3), middle(bar, 3));
        assertEquals(3f, bar.getRating(), 0f);
    }

    @Test
    public void aDragIsNoTap() {
        StarRatingBar bar = bar();
        bar.setRating(3);
        View star = bar.getChildAt(2);
        // Down and up fall inside star 3 but at different points. A tap on the rated star would
        // clear the rating to 0, so staying at 3 shows a drag is not taken as a tap.
        touch(bar, star.getLeft() + 1, star.getRight() - 1);
        assertEquals(3f, bar.getRating(), 0f);
    }
}
