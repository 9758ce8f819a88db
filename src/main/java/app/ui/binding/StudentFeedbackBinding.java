/*
 * Binds the layout_student_feedback layout, which holds a rating bar, a feedback text input, topic
 * and doubt text views, a close icon and a done button. Only the three-argument inflate exists,
 * and it passes the inflated root to bind. bind resolves nine children in a fixed order, throws on
 * the first one that is absent, and otherwise wraps them with the root. Reading the rating or the
 * text is left to whoever holds the instance.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.valmera.app.R;

public final class StudentFeedbackBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * An AppCompatButton, not a plain Button; the b_done element in this layout must be that class
   * or a subclass for the typed lookup to succeed.
   */
  @NonNull
  public final AppCompatButton bDone;

  @NonNull
  public final EditText etFeedback;

  @NonNull
  public final ImageView ivClose;

  /**
   * Despite the ll prefix this field is a RelativeLayout; the type in the layout and here must
   * match, or bind throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout llFeedbackDoubt;

  @NonNull
  public final LinearLayout llMain;

  /**
   * Only the RatingBar reference is held; no rating value is read or stored by this class.
   */
  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextView tvDoubt;

  @NonNull
  public final TextView tvOverviewTitle;

  @NonNull
  public final TextView tvTopic;

  /**
   * Stores the views as given with no checks; bind is the path that ensures each one was found in
   * the layout.
   */
  public StudentFeedbackBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton bDone,
      @NonNull EditText etFeedback, @NonNull ImageView ivClose,
      @NonNull RelativeLayout llFeedbackDoubt, @NonNull LinearLayout llMain,
      @NonNull RatingBar ratingBar, @NonNull TextView tvDoubt, @NonNull TextView tvOverviewTitle,
      @NonNull TextView tvTopic) {
    this.rootView = rootView;
    this.bDone = bDone;
    this.etFeedback = etFeedback;
    this.ivClose = ivClose;
    this.llFeedbackDoubt = llFeedbackDoubt;
    this.llMain = llMain;
    this.ratingBar = ratingBar;
    this.tvDoubt = tvDoubt;
    this.tvOverviewTitle = tvOverviewTitle;
    this.tvTopic = tvTopic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudentFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the inflated LinearLayout rather than parent;
    // attaching is done below and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_student_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudentFeedbackBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.b_done;
      // The generic lookup casts at this assignment, so a view of the wrong type under b_done
      // raises ClassCastException instead of the missing-view exception.
      AppCompatButton bDone = ViewBindings.findChildViewById(rootView, id);
      if (bDone == null) {
        break missingId;
      }

      id = R.id.et_feedback;
      EditText etFeedback = ViewBindings.findChildViewById(rootView, id);
      if (etFeedback == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_feedback_doubt;
      RelativeLayout llFeedbackDoubt = ViewBindings.findChildViewById(rootView, id);
      if (llFeedbackDoubt == null) {
        break missingId;
      }

      id = R.id.ll_main;
      LinearLayout llMain = ViewBindings.findChildViewById(rootView, id);
      if (llMain == null) {
        break missingId;
      }

      id = R.id.rating_bar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.tv_doubt;
      TextView tvDoubt = ViewBindings.findChildViewById(rootView, id);
      if (tvDoubt == null) {
        break missingId;
      }

      id = R.id.tv_overview_title;
      TextView tvOverviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOverviewTitle == null) {
        break missingId;
      }

      id = R.id.tv_topic;
      TextView tvTopic = ViewBindings.findChildViewById(rootView, id);
      if (tvTopic == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout, which is the type getRoot returns.
      return new StudentFeedbackBinding((LinearLayout) rootView, bDone, etFeedback, ivClose,
          llFeedbackDoubt, llMain, ratingBar, tvDoubt, tvOverviewTitle, tvTopic);
    }
    // Only reached through a break. For example, if rating_bar is missing, id still holds
    // R.id.rating_bar, and the message names it even though tv_doubt and the later views were
    // never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
