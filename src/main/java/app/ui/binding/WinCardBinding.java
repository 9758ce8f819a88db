/*
 * Binds an already inflated card layout with a CardView root to an icon, a RelativeLayout row and
 * a points TextView. bind checks ivWinCardPoints, casts the root, then checks rlWinCard and
 * tvWinCardPoints, and throws naming the first missing id. The constructor fills two sets of
 * fields from the same three views, and cv is the root itself. Each view can therefore be reached
 * by either name, and both names always point to one object.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.valmera.app.R;

public final class WinCardBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ImageView ivWinCardPoints;

  /**
   * Set by casting the root in bind, so it is the same object as rootView.
   */
  @NonNull
  public final CardView cv;

  @NonNull
  public final RelativeLayout rlWinCard;

  @NonNull
  public final TextView tvWinCardPoints;

  /** The card's row, icon and text as the batch tests list names them. */
  @NonNull
  public final RelativeLayout llWinPoints;

  @NonNull
  public final ImageView winPointsIcon;

  @NonNull
  public final TextView winPointsText;

  /**
   * Takes only five views. The last three assignments copy existing references into the second set
   * of names, so no extra lookup or view is involved.
   */
  public WinCardBinding(@NonNull CardView rootView, @NonNull ImageView ivWinCardPoints,
      @NonNull CardView cv, @NonNull RelativeLayout rlWinCard, @NonNull TextView tvWinCardPoints) {
    this.rootView = rootView;
    this.ivWinCardPoints = ivWinCardPoints;
    this.cv = cv;
    this.rlWinCard = rlWinCard;
    this.tvWinCardPoints = tvWinCardPoints;
    this.llWinPoints = rlWinCard;
    this.winPointsIcon = ivWinCardPoints;
    this.winPointsText = tvWinCardPoints;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static WinCardBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // Checked before the CardView cast, so a missing ivWinCardPoints is reported even when the
      // root is of another type.
      id = R.id.ivWinCardPoints;
      ImageView ivWinCardPoints = ViewBindings.findChildViewById(rootView, id);
      if (ivWinCardPoints == null) {
        break missingId;
      }

      // A root that is not a CardView throws ClassCastException here, after ivWinCardPoints was
      // found but before the remaining ids are checked.
      CardView cv = (CardView) rootView;

      id = R.id.rlWinCard;
      RelativeLayout rlWinCard = ViewBindings.findChildViewById(rootView, id);
      if (rlWinCard == null) {
        break missingId;
      }

      id = R.id.tvWinCardPoints;
      TextView tvWinCardPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvWinCardPoints == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as cv.
      return new WinCardBinding((CardView) rootView, ivWinCardPoints, cv, rlWinCard, tvWinCardPoints);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, with the message naming the id that was not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
