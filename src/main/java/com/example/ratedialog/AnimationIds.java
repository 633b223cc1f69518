/*
 * Re-exports R.anim.rotation so ratedialog code needn't import the app's R.
 */
package com.example.ratedialog;

import com.drawgun.draw.weapons.R;

/**
 * Animation id definitions for R; StarFillRunnable turns a star with rotation.
 */
final public class AnimationIds {
  public static final int rotation = R.anim.rotation;
}
