package com.example.ratedialog;

import android.content.DialogInterface;
import android.view.View;

/** 
 * A callback that notifies clients when the Dialog has been dismissed. 
 */
class DismissListener implements DialogInterface.OnDismissListener {

	final private RatingDialog owner;

	DismissListener (final RatingDialog owner) {
		this.owner = owner;
	}

	/**
	 * This method will be invoked when the dialog is dismissed.
	 *
	 * @param dialog The dialog that was dismissed will be passed into the
	 *            method.
	 */
	@Override
	public void onDismiss (final DialogInterface dialog) {
		// Collapses the layout to rotation 0, alpha 0 and scale 0, so the next show() animation
		// grows and fades it in from nothing.
		this.owner.mainLayout.setRotation(0);
		this.owner.mainLayout.setAlpha(0);
		this.owner.mainLayout.setScaleY(0);
		this.owner.mainLayout.setScaleX(0);
		this.owner.mainLayout.clearAnimation();
		this.owner.ratingBar.setVisibility(View.INVISIBLE);
		// The listener is optional and may be null.
		final RatingDialog.RatingDialogInterFace listener = this.owner.listener;
		if (listener != null) {
			listener.onDismiss();
		}
	}

}
