package com.example.ratedialog;

import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

/**
 * When run, fills one star of the rating bar, either partially or fully.
 */
class StarFillRunnable implements Runnable {

  final RotationRatingBar ratingBar;

  final int index;

  final double ceil;

  final StarView star;

  final float rating;

  StarFillRunnable (RotationRatingBar ratingBar, int index, double ceil, StarView star,
      float rating) {
    this.ratingBar = ratingBar;
    this.index = index;
    this.ceil = ceil;
    this.star = star;
    this.rating = rating;
  }

  @Override
  public void run () {
    // The star at ceil(rating) gets the partial fill, those before it the full one. Only at a
    // whole rating does the star's index equal the rating, and it turns.
    if (this.index == this.ceil) {
      // Show the partial
      this.star.setPartialFilled(this.rating);
    } else {
      // Show the full
      this.star.setFilled();
    }
    if (this.index == this.rating) {

      Animation animation = AnimationUtils.loadAnimation(this.ratingBar.getContext(),
          AnimationIds.rotation);

      this.star.startAnimation(animation);
    }
  }
}
