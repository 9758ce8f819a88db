/*
 * Wraps a CardView item layout that exposes an ImageView and three TextView children. There is no
 * inflate method here, so callers inflate the layout themselves and pass the result to bind. bind
 * checks the four children and builds the holder only if all are present.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.valmera.app.R;

public final class PreEvalItemBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  /**
   * Refers to the same view as rootView: bind casts the root twice, so both fields point to one
   * CardView.
   */
  @NonNull
  public final CardView cardRoot;

  @NonNull
  public final ImageView ivPreEvalIcon;

  @NonNull
  public final TextView tvPreEvalHeader;

  @NonNull
  public final TextView tvPreEvalSubHeading;

  @NonNull
  public final TextView tvSubmitTime;

  public PreEvalItemBinding(@NonNull CardView rootView, @NonNull CardView cardRoot,
      @NonNull ImageView ivPreEvalIcon, @NonNull TextView tvPreEvalHeader,
      @NonNull TextView tvPreEvalSubHeading, @NonNull TextView tvSubmitTime) {
    this.rootView = rootView;
    this.cardRoot = cardRoot;
    this.ivPreEvalIcon = ivPreEvalIcon;
    this.tvPreEvalHeader = tvPreEvalHeader;
    this.tvPreEvalSubHeading = tvPreEvalSubHeading;
    this.tvSubmitTime = tvSubmitTime;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * The root is cast before any lookup, so a root that is not a CardView throws a
   * ClassCastException before any child is checked.
   */
  @NonNull
  public static PreEvalItemBinding bind(@NonNull View rootView) {
    // On the first missing child, id holds its resource id for the error below.
    int id;
    missingId: {
      CardView cardRoot = (CardView) rootView;

      // Checks run from the icon through the header and sub-heading to the submit time, and the
      // first missing one is reported.
      id = R.id.ivPreEvalIcon;
      ImageView ivPreEvalIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPreEvalIcon == null) {
        break missingId;
      }

      id = R.id.tvPreEvalHeader;
      TextView tvPreEvalHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvPreEvalHeader == null) {
        break missingId;
      }

      id = R.id.tvPreEvalSubHeading;
      TextView tvPreEvalSubHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvPreEvalSubHeading == null) {
        break missingId;
      }

      id = R.id.tvSubmitTime;
      TextView tvSubmitTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmitTime == null) {
        break missingId;
      }

      return new PreEvalItemBinding((CardView) rootView, cardRoot, ivPreEvalIcon, tvPreEvalHeader,
          tvPreEvalSubHeading, tvSubmitTime);
    }
    // On failure, the resource name of that id is appended to the fixed message; a missing
    // tvSubmitTime gives a message ending in id/tvSubmitTime.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
