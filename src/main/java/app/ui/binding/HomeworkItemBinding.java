/*
 * Wraps an already inflated homework item view and exposes its clock icon and six text views. Only
 * bind is provided, so the caller inflates the layout itself and passes the root in. bind checks
 * each required child in turn and throws on the first missing one. The root serves twice, as
 * rootView and as container.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.valmera.app.R;

public final class HomeworkItemBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ImageView clock;

  /**
   * Same object as rootView, not a separate child: bind fills it by casting the root rather than
   * looking it up.
   */
  public final ConstraintLayout container;

  public final TextView tvDeadline;

  public final TextView tvHomeworkDateTime;

  public final TextView tvHomeworkStatus;

  public final TextView tvHomeworkTopic;

  public final TextView tvHomeworkTutor;

  public final TextView tvLateSubmission;

  public HomeworkItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView clock,
      @NonNull ConstraintLayout container, @NonNull TextView tvDeadline,
      @NonNull TextView tvHomeworkDateTime, @NonNull TextView tvHomeworkStatus,
      @NonNull TextView tvHomeworkTopic, @NonNull TextView tvHomeworkTutor,
      @NonNull TextView tvLateSubmission) {
    this.rootView = rootView;
    this.clock = clock;
    this.container = container;
    this.tvDeadline = tvDeadline;
    this.tvHomeworkDateTime = tvHomeworkDateTime;
    this.tvHomeworkStatus = tvHomeworkStatus;
    this.tvHomeworkTopic = tvHomeworkTopic;
    this.tvHomeworkTutor = tvHomeworkTutor;
    this.tvLateSubmission = tvLateSubmission;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeworkItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.clock;
      ImageView clock = ViewBindings.findChildViewById(rootView, id);
      if (clock == null) {
        break missingId;
      }

      // No lookup or null check is needed because the root is the container itself; id still holds
      // R.id.clock here, which does no harm since the next lookup overwrites it before any break.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.tvDeadline;
      TextView tvDeadline = ViewBindings.findChildViewById(rootView, id);
      if (tvDeadline == null) {
        break missingId;
      }

      id = R.id.tvHomeworkDateTime;
      TextView tvHomeworkDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeworkDateTime == null) {
        break missingId;
      }

      id = R.id.tvHomeworkStatus;
      TextView tvHomeworkStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeworkStatus == null) {
        break missingId;
      }

      id = R.id.tvHomeworkTopic;
      TextView tvHomeworkTopic = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeworkTopic == null) {
        break missingId;
      }

      id = R.id.tvHomeworkTutor;
      TextView tvHomeworkTutor = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeworkTutor == null) {
        break missingId;
      }

      id = R.id.tvLateSubmission;
      TextView tvLateSubmission = ViewBindings.findChildViewById(rootView, id);
      if (tvLateSubmission == null) {
        break missingId;
      }

      // The root and container arguments are the same view; the cast fails with ClassCastException
      // if the root is not a ConstraintLayout.
      return new HomeworkItemBinding((ConstraintLayout) rootView, clock, container, tvDeadline,
          tvHomeworkDateTime, tvHomeworkStatus, tvHomeworkTopic, tvHomeworkTutor, tvLateSubmission);
    }
    // Example: with every view present except tvLateSubmission, the six earlier lookups succeed,
    // id is left as R.id.tvLateSubmission, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
