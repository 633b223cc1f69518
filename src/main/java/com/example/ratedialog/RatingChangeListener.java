package com.example.ratedialog;

/**
 * Listens for rating changes on the dialog's rating bar, updates the face
 * image and forwards the new rating to the dialog's listener.
 */
class RatingChangeListener implements StarRatingBar.OnRatingChangeListener {

	final private RatingDialog owner;

	/**
	 * The instance of rate dialog object which creates this
	 * object.
	 */
	RatingChangeListener (final RatingDialog owner) {
		this.owner = owner;
	}

	@Override
	public void onRatingChanged (final StarRatingBar ratingBar, final float rating) {
		// Reads the bar's current rating, not the parameter. Below 4 shows the low face, so 3.5 is
		// low and 4.0 is high.
		if (ratingBar.getRating() < 4) {
			this.owner.updateFace(false);
		} else {
			this.owner.updateFace(true);
		}
		// Optional listener; it may be null.
		final RatingDialog.RatingDialogInterFace listener = this.owner.listener;
		if (listener != null) {
			listener.onRatingChanged(this.owner.ratingBar.getRating());
		}

	}
}
