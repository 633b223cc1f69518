/*
 * Re-exports the app R's styleable array and index constants for StarRatingBar under this package.
 * The tests show numStars, rating, starPadding, drawableFilled, touchable and clearRatingEnabled
 * set in XML reaching the bar.
 */
package com.example.ratedialog;

import com.drawgun.draw.weapons.R;

/**
 * Styleable definitions for R: StarRatingBar's attributes, declared in res/values/attrs.xml.
 */
final public class StyleableResources {
  /**
   * Each int below is an index into this array, for reading a TypedArray obtained with it; both
   * come from R, so they stay in step when attrs.xml changes.
   */
  public static final int[] RatingBarAttributes = R.styleable.RatingBarAttributes;
  public static final int RatingBarAttributes_rating = R.styleable.RatingBarAttributes_rating;
  public static final int RatingBarAttributes_numStars = R.styleable.RatingBarAttributes_numStars;
  public static final int RatingBarAttributes_starPadding = R.styleable.RatingBarAttributes_starPadding;
  public static final int RatingBarAttributes_starWidth = R.styleable.RatingBarAttributes_starWidth;
  public static final int RatingBarAttributes_starHeight = R.styleable.RatingBarAttributes_starHeight;
  public static final int RatingBarAttributes_drawableEmpty = R.styleable.RatingBarAttributes_drawableEmpty;
  public static final int RatingBarAttributes_drawableFilled = R.styleable.RatingBarAttributes_drawableFilled;
  public static final int RatingBarAttributes_touchable = R.styleable.RatingBarAttributes_touchable;
  public static final int RatingBarAttributes_clearRatingEnabled = R.styleable.RatingBarAttributes_clearRatingEnabled;
}
