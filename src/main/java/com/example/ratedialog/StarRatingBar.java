/*
 * Horizontal LinearLayout of StarView children numbered 1..numStars that shows a float rating. The
 * constructor reads the XML attributes, applies defaults, builds the stars and then sets the
 * rating. Touch handling previews the star under the finger on down and move, then commits or
 * clears it on a tap. Every change goes through setRating, which clamps the value, notifies the
 * listener and calls the overridable updateStars to redraw.
 */
package com.example.ratedialog;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class StarRatingBar extends LinearLayout implements RatingMarker {
    /**
     * Finger position at ACTION_DOWN; isTap measures how far the finger moved from it.
     */
    private float downX;
    private float downY;
    private Drawable emptyDrawable;
    private Drawable filledDrawable;
    private OnRatingChangeListener ratingChangeListener;
    private int numStars;
    private int starPadding = 0;
    /**
     * Each star's view id equals its 1-based position, and updateStars and the touch code compare
     * ratings against that id.
     */
    protected List<StarView> stars;
    private int starWidth;
    private int starHeight;

    /**
     * Starting at -1 means the constructor's setRating(0) is not skipped by the equality check in
     * setRating, so the stars are drawn once even for a zero rating.
     */
    private float rating = -1.0f;
    /**
     * Rating captured at ACTION_DOWN, before the preview changes it; selectRatingAt compares it
     * with the tapped star to decide on clearing.
     */
    private float previousRating = 0.0f;
    private boolean touchable = true;
    private boolean clearRatingEnabled = true;

    public StarRatingBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StarRatingBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        TypedArray attributes = context.obtainStyledAttributes(attrs, StyleableResources.RatingBarAttributes);

        // A missing rating attribute yields -1, which setRating clamps to 0.
        float rating = attributes.getFloat(StyleableResources.RatingBarAttributes_rating, this.rating);
        // numStars is still 0 here, so a missing attribute gives 0, and ensureDefaults turns that
        // into 5.
        numStars = attributes.getInt(StyleableResources.RatingBarAttributes_numStars, numStars);
        // Read as a plain int and later passed straight to setPadding, so the value is in pixels.
        starPadding = attributes.getInt(StyleableResources.RatingBarAttributes_starPadding, starPadding);
        // A size of 0 means initStars uses WRAP_CONTENT for that dimension.
        starWidth = attributes.getDimensionPixelSize(StyleableResources.RatingBarAttributes_starWidth, 0);
        starHeight = attributes.getDimensionPixelSize(StyleableResources.RatingBarAttributes_starHeight, 0);
        emptyDrawable = attributes.getDrawable(StyleableResources.RatingBarAttributes_drawableEmpty);
        filledDrawable = attributes.getDrawable(StyleableResources.RatingBarAttributes_drawableFilled);
        touchable = attributes.getBoolean(StyleableResources.RatingBarAttributes_touchable, touchable);
        clearRatingEnabled = attributes.getBoolean(StyleableResources.RatingBarAttributes_clearRatingEnabled, clearRatingEnabled);

        attributes.recycle();

        // Order matters: defaults must fill in the count and drawables before initStars builds the
        // stars, and setRating needs the stars list that initStars creates.
        ensureDefaults();
        initStars();
        setRating(rating);
    }

    /**
     * Example with rating 2.5: ceil is 3, so stars 1 and 2 are filled, star 3 is half filled and
     * stars 4 and 5 are empty. For a whole rating such as 3.0, star 3 goes through
     * setPartialFilled and comes out fully filled. Rating 0 empties every star.
     */
    protected void updateStars(float rating) {
        for (StarView starView : stars) {
            int starId = starView.getId();
            if (starId > Math.ceil(rating)) {
                starView.setEmpty();
            } else if (starId == Math.ceil(rating)) {
                starView.setPartialFilled(rating);
            } else {
                starView.setFilled();
            }
        }
    }

    private void ensureDefaults() {
        // Only a non-positive count is replaced; there is no upper limit.
        if (numStars <= 0) {
            numStars = 5;
        }

        if (starPadding < 0) {
            starPadding = 0;
        }

        if (emptyDrawable == null) {
            emptyDrawable = ContextCompat.getDrawable(getContext(), DrawableResources.empty);
        }

        if (filledDrawable == null) {
            filledDrawable = ContextCompat.getDrawable(getContext(), DrawableResources.filled);
        }
    }

    private void initStars() {
        stars = new ArrayList<StarView>();

        // One LayoutParams object is reused for every star, so all stars share the same size.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                starWidth == 0 ? ViewGroup.LayoutParams.WRAP_CONTENT : starWidth,
                starHeight == 0 ? ViewGroup.LayoutParams.WRAP_CONTENT : starHeight
        );

        // Ids start at 1 rather than 0 so that star n is full exactly when the rating is at least
        // n.
        for (int i = 1; i <= numStars; i++) {
            StarView star = createStar(i, filledDrawable, emptyDrawable);
            stars.add(star);
            addView(star, layoutParams);
        }
    }

    private StarView createStar(int id, Drawable filledDrawable, Drawable emptyDrawable) {
        StarView star = new StarView(getContext());
        star.setId(id);
        star.setPadding(starPadding, starPadding, starPadding, starPadding);
        star.setFilledDrawable(filledDrawable);
        star.setEmptyDrawable(emptyDrawable);
        return star;
    }

    public int getNumStars() {
        return numStars;
    }

    public float getRating() {
        return rating;
    }

    public int getStarPadding() {
        return starPadding;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Claims every touch for this layout, so the StarView children never receive events and
        // onTouchEvent sees them all.
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false when touch is disabled lets the event reach the parent instead.
        if (!isTouchable()) return false;

        float touchPositionX = event.getX();
        float touchPositionY = event.getY();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                this.downX = touchPositionX;
                this.downY = touchPositionY;
                // Saved before the preview below updates rating, so that a tap on the current star
                // can still be recognised on ACTION_UP.
                previousRating = rating;
                previewRatingAt(touchPositionX);
                break;

            case MotionEvent.ACTION_MOVE:
                previewRatingAt(touchPositionX);
                break;

            case MotionEvent.ACTION_UP:
                // A long press or a drag is not treated as a tap, but the rating previewed during
                // down and move stays as it is.
                if (!isTap(downX, downY, event)) return false;
                selectRatingAt(touchPositionX);
                break;

            default:
                break;
        }

        return true;
    }

    /**
     * Example: with rating 3, tapping star 3 previews 3 (no change), and previousRating 3 equals
     * id 3, so the rating is cleared to 0. Tapping star 4 previews 4, and this call then sets 4
     * again, which setRating ignores.
     */
    private void selectRatingAt(float x) {
        for (StarView star : stars) {
            if (isInside(x, star)) {
                final int starId = star.getId();
                if (previousRating == starId && isClearRatingEnabled()) {
                    setRating(0);
                } else {
                    setRating(starId);
                }
                break;
            }
        }
    }

    private void previewRatingAt(float x) {
        for (StarView star : stars) {
            // The test uses half a star's width, not the star's position. With equal star widths,
            // only the first iteration can fire it: a touch left of the middle of star 1 gives 0.
            if (x < star.getWidth() / 2.0f) {
                setRating(0);
                break;
            }

            // isInside uses strict bounds, so a touch exactly on a star edge matches no star and
            // leaves the rating unchanged.
            if (isInside(x, star)) {
                final int starId = star.getId();
                if (this.rating != starId) {
                    setRating(starId);
                }
            }
        }
    }

    /**
     * A tap is at most 200 ms from down to up with at most 5 raw pixels of movement on each axis;
     * for example, 150 ms with a 3 px shift counts, 250 ms does not.
     */
    private boolean isTap(float x, float y, MotionEvent event) {
        final int ViewConfig_TAP_TIMEOUT = 200;
        float eventDuration = event.getEventTime() - event.getDownTime();
        if (eventDuration > ViewConfig_TAP_TIMEOUT) return false;

        final int ViewConfig_TOUCH_SLOP = 5;
        return !(Math.abs(x - event.getX()) > ViewConfig_TOUCH_SLOP ||
                Math.abs(y - event.getY()) > ViewConfig_TOUCH_SLOP);
    }

    public boolean isTouchable() {
        return touchable;
    }

    public boolean isClearRatingEnabled() {
        return clearRatingEnabled;
    }

    private boolean isInside(float x, View view) {
        return x > view.getLeft() && x < view.getRight();
    }

    public void setClearRatingEnabled(boolean clearRatingEnabled) {
        this.clearRatingEnabled = clearRatingEnabled;
    }

    public void setEmptyDrawable(Drawable drawable) {
        this.emptyDrawable = drawable;
        // Each star wraps the drawable in its own ClipDrawable, so the change shows without
        // rebuilding the stars.
        for (StarView star : stars) {
            star.setEmptyDrawable(drawable);
        }
    }

    public void setEmptyDrawableRes(int resourceId) {
        setEmptyDrawable(ContextCompat.getDrawable(getContext(), resourceId));
    }

    public void setFilledDrawable(Drawable drawable) {
        this.filledDrawable = drawable;
        for (StarView star : stars) {
            star.setFilledDrawable(drawable);
        }
    }

    public void setFilledDrawableRes(int resourceId) {
        setFilledDrawable(ContextCompat.getDrawable(getContext(), resourceId));
    }

    public void setNumStars(int numStars) {
        if (numStars <= 0) return;

        // The old views are removed and initStars builds fresh stars with the current drawables
        // and padding; the rating value itself is left as it was.
        stars.clear();
        removeAllViews();
        this.numStars = numStars;
        initStars();
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        this.ratingChangeListener = listener;
    }

    public void setRating(float rating) {
        float _rating = rating;
        // Clamped into 0..numStars; for example, 7 becomes 5 with five stars, and -2 becomes 0.
        if (_rating > numStars) {
            _rating = numStars;
        }

        if (_rating < 0) {
            _rating = 0.0f;
        }

        // Repeated equal values, common during ACTION_MOVE, skip both the listener and the redraw.
        if (this.rating == _rating) return;
        this.rating = _rating;

        if (ratingChangeListener != null) {
            // The listener runs before updateStars, so during the callback getRating already
            // returns the new value while the stars still show the old one.
            ratingChangeListener.onRatingChanged(this, this.rating);
        }

        updateStars(_rating);
    }

    public void setStarPadding(int dp) {
        // Negative values are ignored, and the rest are applied to every existing star as pixel
        // padding.
        if (dp < 0) return;

        starPadding = dp;
        for (StarView star : stars) {
            star.setPadding(starPadding, starPadding, starPadding, starPadding);
        }
    }

    public void setTouchable(boolean touchable) {
        this.touchable = touchable;
    }

    public static interface OnRatingChangeListener {
        void onRatingChanged(StarRatingBar ratingBar, float rating);
    }
}
