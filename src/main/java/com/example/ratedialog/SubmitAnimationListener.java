/*
 * Finishes the submit animation that AnimateClickListener starts: once the dialog has shrunk and
 * spun out, it dismisses it, hides the rating bar and passes the final rating to the listener's
 * onSubmit.
 */
package com.example.ratedialog;

import android.animation.Animator;
import android.view.View;

/** 
 * A set of callbacks for listening to animation events.
 */
class SubmitAnimationListener implements Animator.AnimatorListener {
	
	final private AnimateClickListener owner;
	
	SubmitAnimationListener (final AnimateClickListener owner) {
		this.owner = owner;
	}
	
	@Override
	public void onAnimationEnd (final Animator animation) {
		this.owner.owner.dialog.dismiss();
		this.owner.owner.mainLayout.clearAnimation();
		this.owner.owner.ratingBar.setVisibility(View.INVISIBLE);
		final RatingDialog.RatingDialogInterFace listener = this.owner.owner.listener;
		if (listener != null) {
			// The rating is read after the animation ends, so the listener gets the bar's value at
			// that moment, not at the click.
			listener.onSubmit(this.owner.owner.ratingBar.getRating());
		}
	}
	
	@Override
	public void onAnimationStart (final Animator animation) {}
	
	@Override
	public void onAnimationCancel (final Animator animation) {}

	@Override
	public void onAnimationRepeat (final Animator animation) {}

}
