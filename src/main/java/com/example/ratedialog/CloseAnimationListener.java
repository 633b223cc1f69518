/*
 * Finishes the close animation that RatingDialog.hide starts: when the shrink-and-spin ends, it
 * dismisses the dialog, clears the layout's animation, hides the rating bar and tells the owner's
 * listener, if one is set.
 */
package com.example.ratedialog;

import android.animation.Animator;
import android.view.View;

/** 
 * A set of callbacks for listening to animation events.
 */
class CloseAnimationListener implements Animator.AnimatorListener {

	final private RatingDialog owner;

	CloseAnimationListener (final RatingDialog owner) {
		this.owner = owner;
	}

	@Override
	public void onAnimationEnd (final Animator animation) {
		this.owner.dialog.dismiss();
		this.owner.mainLayout.clearAnimation();
		this.owner.ratingBar.setVisibility(View.INVISIBLE);
		// Copied into a local so the null check and the onDismiss call use the same reference.
		final RatingDialog.RatingDialogInterFace listener = this.owner.listener;
		if (listener != null) {
			listener.onDismiss();
		}
	}

	@Override
	public void onAnimationStart (final Animator animation) {}
	
	@Override
	public void onAnimationCancel (final Animator animation) {}

	@Override
	public void onAnimationRepeat (final Animator animation) {}

}
