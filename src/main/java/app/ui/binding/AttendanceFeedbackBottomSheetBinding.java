/*
 * Holds direct references to the views of the layout_bottomsheet_attendance_feedback layout under
 * a LinearLayout root. The views are done and close controls, feedback and remarks containers, a
 * RatingBar and four TextViews. Both inflate methods end in bind, which resolves the children by
 * id in a fixed order. It returns an instance only when all of them are present; otherwise it
 * throws NullPointerException naming the first id not found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.valmera.app.R;

public final class AttendanceFeedbackBottomSheetBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  /**
   * A TextView even though its id is b_done, so only TextView methods are available on it.
   */
  @NonNull
  public final TextView done;

  @NonNull
  public final ImageView close;

  @NonNull
  public final LinearLayout feedbackLayout;

  @NonNull
  public final LinearLayout remarksLayout;

  @NonNull
  public final RatingBar feedbackRating;

  @NonNull
  public final TextView feedbackText;

  @NonNull
  public final TextView overviewTitle;

  @NonNull
  public final TextView remarksText;

  @NonNull
  public final TextView topicText;

  public AttendanceFeedbackBottomSheetBinding(@NonNull LinearLayout root, @NonNull TextView done,
      @NonNull ImageView close, @NonNull LinearLayout feedbackLayout,
      @NonNull LinearLayout remarksLayout, @NonNull RatingBar feedbackRating,
      @NonNull TextView feedbackText, @NonNull TextView overviewTitle,
      @NonNull TextView remarksText, @NonNull TextView topicText) {
    this.root = root;
    this.done = done;
    this.close = close;
    this.feedbackLayout = feedbackLayout;
    this.remarksLayout = remarksLayout;
    this.feedbackRating = feedbackRating;
    this.feedbackText = feedbackText;
    this.overviewTitle = overviewTitle;
    this.remarksText = remarksText;
    this.topicText = topicText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static AttendanceFeedbackBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AttendanceFeedbackBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only supplies layout params; the view is added below
    // only on request. attachToParent true needs a non-null parent, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.layout_bottomsheet_attendance_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AttendanceFeedbackBottomSheetBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception below.
    int id;
    missingId: {
      id = R.id.b_done;
      TextView done = ViewBindings.findChildViewById(rootView, id);
      if (done == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.ll_feedback;
      LinearLayout feedbackLayout = ViewBindings.findChildViewById(rootView, id);
      if (feedbackLayout == null) {
        break missingId;
      }

      id = R.id.ll_remarks;
      LinearLayout remarksLayout = ViewBindings.findChildViewById(rootView, id);
      if (remarksLayout == null) {
        break missingId;
      }

      id = R.id.rb_feedback;
      // The lookup's generic return is cast at this assignment, so a view under rb_feedback that
      // is not a RatingBar throws ClassCastException rather than reaching the missing-id path.
      RatingBar feedbackRating = ViewBindings.findChildViewById(rootView, id);
      if (feedbackRating == null) {
        break missingId;
      }

      id = R.id.tv_feedback;
      TextView feedbackText = ViewBindings.findChildViewById(rootView, id);
      if (feedbackText == null) {
        break missingId;
      }

      id = R.id.tv_overview_title;
      TextView overviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (overviewTitle == null) {
        break missingId;
      }

      id = R.id.tv_remarks;
      TextView remarksText = ViewBindings.findChildViewById(rootView, id);
      if (remarksText == null) {
        break missingId;
      }

      id = R.id.tv_topic;
      TextView topicText = ViewBindings.findChildViewById(rootView, id);
      if (topicText == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed. The cast needs the root to be a LinearLayout.
      return new AttendanceFeedbackBottomSheetBinding((LinearLayout) rootView, done, close,
          feedbackLayout, remarksLayout, feedbackRating, feedbackText, overviewTitle, remarksText,
          topicText);
    }
    // id still holds the failed lookup. For example, if tv_remarks is absent, id is
    // R.id.tv_remarks when the break runs, and the message ends with a name of the form
    // package:id/tv_remarks. Views after it are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
