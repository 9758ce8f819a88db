/*
 * Binds the dialog_trouble_logging_in layout: a CardView root holding an okay button, a divider, a
 * description text and a title text. The inflate overloads inflate the layout and call bind. bind
 * looks up the four children in order and returns a binding only when all are present, otherwise
 * it throws with the resource name of the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.valmera.app.R;

public final class TroubleLoggingBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final AppCompatButton okayButton;

  /**
   * Typed as a plain View, so any view class under id divider satisfies the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView titleText;

  public TroubleLoggingBinding(@NonNull CardView rootView, @NonNull AppCompatButton okayButton,
      @NonNull View divider, @NonNull TextView descriptionText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.okayButton = okayButton;
    this.divider = divider;
    this.descriptionText = descriptionText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static TroubleLoggingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TroubleLoggingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and adds the root to parent only on request. A null parent
    // with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_trouble_logging_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TroubleLoggingBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one ends the block with its id.
    int id;
    // A break carries the id of the failed lookup out to the exception. If btnOkay and divider are
    // found but tvDescriptionMessage is not, the message names that entry and tvTitle is never
    // looked up.
    missingId: {
      id = R.id.btnOkay;
      AppCompatButton okayButton = ViewBindings.findChildViewById(rootView, id);
      if (okayButton == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.tvDescriptionMessage;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Requires the root to be a CardView, or the cast throws ClassCastException after all four
      // lookups have succeeded.
      return new TroubleLoggingBinding((CardView) rootView, okayButton, divider, descriptionText,
          titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
