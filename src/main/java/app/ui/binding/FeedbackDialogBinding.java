/*
 * Wraps the feedback dialog layout, dialog_fragment_feedback_live_class, whose root is a CardView,
 * holding typed references to its submit control, feedback text field, rating bar and two titles.
 * inflate builds the tree and passes its root to bind, which finds each required view by id and
 * either constructs the binding or throws naming the first missing id.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;

import co.valmera.app.R;

public final class FeedbackDialogBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  /**
   * Declared as a TextView, so the submit control is bound as whatever TextView subclass the
   * layout provides; an element not extending TextView under this id would fail the cast in bind.
   */
  @NonNull
  public final TextView btnSubmitFeedback;

  @NonNull
  public final AppCompatEditText etRatingFeedback;

  @NonNull
  public final RatingBar rbLiveRating;

  @NonNull
  public final TextView tvDialogTitle;

  @NonNull
  public final TextView tvRatingTitle;

  public FeedbackDialogBinding(@NonNull CardView rootView, @NonNull TextView btnSubmitFeedback,
      @NonNull AppCompatEditText etRatingFeedback, @NonNull RatingBar rbLiveRating,
      @NonNull TextView tvDialogTitle, @NonNull TextView tvRatingTitle) {
    this.rootView = rootView;
    this.btnSubmitFeedback = btnSubmitFeedback;
    this.etRatingFeedback = etRatingFeedback;
    this.rbLiveRating = rbLiveRating;
    this.tvDialogTitle = tvDialogTitle;
    this.tvRatingTitle = tvRatingTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedbackDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the CardView root; attaching, when asked,
    // goes through parent.addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_fragment_feedback_live_class, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedbackDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Lookups run in the order below and the first null breaks out, leaving id set to that view's
    // id for the message built after the block.
    missingId: {
      id = R.id.btnSubmitFeedback;
      TextView btnSubmitFeedback = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitFeedback == null) {
        break missingId;
      }

      id = R.id.etRatingFeedback;
      AppCompatEditText etRatingFeedback = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (etRatingFeedback == null) {
        break missingId;
      }

      id = R.id.rbLiveRating;
      RatingBar rbLiveRating = (RatingBar) ViewBindings.findChildViewById(rootView, id);
      if (rbLiveRating == null) {
        break missingId;
      }

      id = R.id.tvDialogTitle;
      TextView tvDialogTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      id = R.id.tvRatingTitle;
      TextView tvRatingTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRatingTitle == null) {
        break missingId;
      }

      // The root is cast to CardView only here, after all five child lookups succeeded.
      return new FeedbackDialogBinding((CardView) rootView, btnSubmitFeedback, etRatingFeedback,
          rbLiveRating, tvDialogTitle, tvRatingTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
