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
    // ratingValue is ceil(rating): the star at that index gets the partial fill, those before it
    // the full one. Only at a whole rating does the star's index equal partialFill, and it turns.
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
