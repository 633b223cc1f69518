package com.example.ratedialog;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/** A custom dialog that prompts the user to rate the app. */
public class RatingDialog {

  public interface RatingDialogInterFace {

    /** Called when the rating is changed. */
    public void onRatingChanged (float rating);

    /** Called when the user submits the rating. */
    public void onSubmit (float rating);

    /** Called when this dialog is dismissed. */
    public void onDismiss ();

  }

  /** Receiver of rating, submit and dismiss events; may be null. */
  RatingDialogInterFace listener;

  /**
   * Builds the dialog once and looks up all its views from dialogmain. Any id missing from that
   * layout causes a NullPointerException on the listener lines below.
   */
  public RatingDialog (final Context context) {
    this.context = context;
    // Private preferences file "rateData"; show() reads its "enb" flag.
    this.prefs = context.getSharedPreferences("rateData", Context.MODE_PRIVATE);
    this.prefsEditor = this.prefs.edit();
    this.dialog = new Dialog(this.context);
    this.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    this.dialog.setContentView(LayoutIds.dialogmain);
    this.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    this.closeButton = this.dialog.findViewById(ViewIds.btnCacncel);
    this.ratingFaceView = this.dialog.findViewById(ViewIds.ratingFace);
    this.mainLayout = this.dialog.findViewById(ViewIds.main);
    this.ratingBar = this.dialog.findViewById(ViewIds.rotationratingbar_main);
    this.submitButton = this.dialog.findViewById(ViewIds.btnSubmit);
    this.dialog.setOnDismissListener(new DismissListener(this));
    this.closeButton.setOnClickListener(new CloseClickListener(this));
    this.ratingBar.setOnRatingChangeListener(new RatingChangeListener(this));
    this.submitButton.setOnClickListener(new AnimateClickListener(this));
  }

  /**
   * These fields are package-private so the listener classes can reach them through their owner.
   */
  Context context;

  SharedPreferences prefs;

  SharedPreferences.Editor prefsEditor;

  Dialog dialog;

  RotationRatingBar ratingBar;

  RelativeLayout mainLayout;

  private ImageView closeButton;

  private TextView submitButton;

  private ImageView ratingFaceView;

  /** Whether the dialog may be shown; read from preferences on show. */
  private boolean enabled = true;

  /**
   * Rating applied to the bar on every show; nothing in this class changes it.
   */
  private int initialRating = 0;

  /** Show the rating dialog with an animation. */
  public void show () {
    // Re-read on every call, defaulting to true; when it is false, show() does nothing.
    this.enabled = this.prefs.getBoolean("enb", true);
    if (this.enabled) {
      if (this.dialog != null) {
        this.dialog.dismiss();
      }
      this.dialog.show();
      this.ratingBar.clearAnimation();
      // Starts each showing from initialRating with the high face, whatever was chosen last time.
      this.ratingBar.setRating(this.initialRating);
      updateFace(true);

      // Animates from the collapsed state left by DismissListener to full size, spinning to 1800
      // degrees (five turns) in 600 ms.
      this.mainLayout.animate().scaleY(1).scaleX(1).rotation(1800).alpha(1).setDuration(600)
          .setListener(new ShowAnimationListener(this)).start();
    }
  }

  /** Change the rating face. */
  void updateFace (final boolean highRating) {
    // true selects favorite and false selects favorite2; RatingChangeListener passes true for
    // ratings of 4 or more.
    if (highRating) {
      this.ratingFaceView.setImageResource(DrawableResources.favorite);
    } else {
      this.ratingFaceView.setImageResource(DrawableResources.favorite2);
    }
  }

  /** Hide and dismiss the rating dialog with an animation. */
  public void hide () {
    // The dialog is dismissed and onDismiss is sent only when this 600 ms animation ends, in
    // CloseAnimationListener.
    this.mainLayout.animate().scaleY(0).scaleX(0).alpha(0).rotation(-1800).setDuration(600)
        .setListener(new CloseAnimationListener(this)).start();
  }

  /**
   * null is accepted; every callback site checks the listener before calling it.
   */
  public void setListener2 (RatingDialogInterFace listener) {
    this.listener = listener;
  }
}
