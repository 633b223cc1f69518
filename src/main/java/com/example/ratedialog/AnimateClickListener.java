package com.example.ratedialog;

import android.view.View;

/** 
 * Interface definition for a callback to be invoked 
 * when the submit button is clicked. 
 */
class AnimateClickListener implements View.OnClickListener {

	final RatingDialog owner;

	AnimateClickListener (final RatingDialog owner) {
		this.owner = owner;
	}

	/**
	 * Called when the submit button is clicked.
	 * @param v Ignored.
	 */
	@Override
	public void onClick (final View v) {
		// Shrinks, fades and spins the layout to -1800 degrees, which is five turns, over 600 ms.
		// SubmitAnimationListener dismisses the dialog and reports the submission when this ends.
		this.owner.mainLayout.animate().scaleY(0).scaleX(0).alpha(0).rotation(-1800)
				.setDuration(600)
				.setListener(new SubmitAnimationListener(this)).start();
	}

}
