/*
 * Animator listener bound to one RatingDialog; it reaches the dialog's package-visible ratingBar
 * and acts only when an animation ends.
 */
package com.example.ratedialog;

import android.animation.Animator;
import android.view.View;

/** 
 * A set of callbacks for listening to animation events.
 */
class ShowAnimationListener implements Animator.AnimatorListener {

	final private RatingDialog owner;

	ShowAnimationListener (final RatingDialog owner) {
		this.owner = owner;
	}

	/**
	 * The layout has grown in: the rating bar that dismiss, close and submit leave invisible
	 * shows again.
	 */
	@Override
	public void onAnimationEnd (final Animator animation) {
		this.owner.ratingBar.setVisibility(View.VISIBLE);
	}

	@Override
	public void onAnimationStart (final Animator animation) {}

	/**
	 * Android's Animator calls onAnimationEnd after a cancel too, so a cancelled show still brings
	 * the bar back.
	 */
	@Override
	public void onAnimationCancel (final Animator animation) {}

	@Override
	public void onAnimationRepeat (final Animator animation) {}

}
