/*
 * Draws one star as two stacked ImageViews: a filled image clipped from the left and, on top, an
 * empty image clipped from the right. ClipDrawable image levels from 0 to 10000 set how much of
 * each shows, so the two levels always add up to 10000 and split the width between the fill and
 * the outline.
 */
package com.example.ratedialog;

import android.content.Context;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.RelativeLayout;

public class StarView extends RelativeLayout {
    private ImageView emptyImage;
    private ImageView filledImage;

    public StarView(Context context) {
        super(context);
        initViews();
    }

    private void initViews() {
        filledImage = new ImageView(getContext());
        filledImage.setScaleType(ImageView.ScaleType.CENTER_CROP);

        emptyImage = new ImageView(getContext());
        emptyImage.setScaleType(ImageView.ScaleType.CENTER_CROP);

        addView(filledImage);
        // Added last, so the empty image is drawn over the filled one.
        addView(emptyImage);
    }

    public void setEmpty() {
        filledImage.setImageLevel(0);
        emptyImage.setImageLevel(10000);
    }

    public void setFilled() {
        filledImage.setImageLevel(10000);
        emptyImage.setImageLevel(0);
    }

    public void setEmptyDrawable(Drawable emptyDrawable) {
        // Gravity.RIGHT keeps the empty image's right-hand part, so it covers exactly the region
        // the left-clipped filled image leaves bare.
        Drawable clipDrawable = new ClipDrawable(emptyDrawable, Gravity.RIGHT, ClipDrawable.HORIZONTAL);
        emptyImage.setImageDrawable(clipDrawable);
    }

    public void setFilledDrawable(Drawable filledDrawable) {
        Drawable clipDrawable = new ClipDrawable(filledDrawable, Gravity.LEFT, ClipDrawable.HORIZONTAL);
        filledImage.setImageDrawable(clipDrawable);
    }

    public void setPartialFilled(float rating) {
        // Uses only the fraction of the rating. Example: 2.3 gives a level of about 3000, so the
        // left 30 percent is filled and the right 70 percent empty. A whole rating gives 0, which
        // the next line turns into 10000, a full star.
        int clipLevel = (int) ((rating % 1) * 10000);
        clipLevel = clipLevel == 0 ? 10000 : clipLevel;

        filledImage.setImageLevel(clipLevel);
        emptyImage.setImageLevel(10000 - clipLevel);
    }
}
