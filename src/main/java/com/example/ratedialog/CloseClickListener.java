package com.example.ratedialog;

import android.view.View;

/** 
 * Interface definition for a callback to be invoked 
 * when a View is clicked. 
 */
class CloseClickListener implements View.OnClickListener {

	final private RatingDialog owner;

	CloseClickListener (final RatingDialog owner) {
		this.owner = owner;
	}

	/**
	 * Called when the close button is clicked.
	 * @param v Ignored.
	 */
	@Override
	public void onClick (final View v) {
		// This only starts the closing animation. The dialog is dismissed when that animation
		// ends, in CloseAnimationListener.
		this.owner.hide();
	}

}
