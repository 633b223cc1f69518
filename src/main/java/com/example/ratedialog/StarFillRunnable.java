package com.example.ratedialog;

import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

/**
 * When run, fills one star of the rating bar, either partially or fully.
 */
class StarFillRunnable implements Runnable {

  final RotationRatingBar ratingBar;

  final int index;

  final double ratingValue;

  final StarView star;

  final float partialFill;

  StarFillRunnable (RotationRatingBar ratingBar, int index, double ratingValue, StarView star,
      float partialFill) {
    this.ratingBar = ratingBar;
    this.index = index;
    this.ratingValue = ratingValue;
    this.star = star;
    this.partialFill = partialFill;
  }

  @Override
  public void run () {
    // This is an exact int-to-double comparison. Index 3 with rating 3.0 gets the partial fill,
    // but a rating of 3.5 never equals an index, so every star then gets a full fill.
    if (this.index == this.ratingValue) {
      // Show the partial
      this.star.setPartialFilled(this.partialFill);
    } else {
      // Show the full
      this.star.setFilled();
    }
    if (this.index == this.partialFill) {

      Animation animation = AnimationUtils.loadAnimation(this.ratingBar.getContext(),
          AnimationIds.rotation);

      this.star.startAnimation(animation);
    }
  }
}
