/*
 * Binds the views of the item_attendance layout to typed fields: a name, an image, a rating row
 * and a present/absent radio group. inflate builds the tree and passes its root to bind; bind
 * checks each required id in turn and throws a NullPointerException naming the first missing one,
 * so a returned binding always has every field set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.valmera.app.R;

public final class ItemAttendanceBinding implements ViewBinding {
  @NonNull public final LinearLayout root;

  @NonNull public final ImageView ivFeedback;

  @NonNull public final ImageView ivStudentImage;

  @NonNull public final LinearLayout llRating;

  /**
   * Required like every other field; a layout without this button makes bind throw rather than
   * leave it null.
   */
  @NonNull public final RadioButton radioButtonAbsent;

  @NonNull public final RadioButton radioButtonPresent;

  @NonNull public final RadioGroup radioGroupAttendance;

  @NonNull public final TextView tvRating;

  @NonNull public final TextView tvRatingLabel;

  @NonNull public final TextView tvStudentName;

  public ItemAttendanceBinding(@NonNull LinearLayout root, @NonNull ImageView ivFeedback,
      @NonNull ImageView ivStudentImage, @NonNull LinearLayout llRating,
      @NonNull RadioButton radioButtonAbsent, @NonNull RadioButton radioButtonPresent,
      @NonNull RadioGroup radioGroupAttendance, @NonNull TextView tvRating,
      @NonNull TextView tvRatingLabel, @NonNull TextView tvStudentName) {
    this.root = root;
    this.ivFeedback = ivFeedback;
    this.ivStudentImage = ivStudentImage;
    this.llRating = llRating;
    this.radioButtonAbsent = radioButtonAbsent;
    this.radioButtonPresent = radioButtonPresent;
    this.radioGroupAttendance = radioGroupAttendance;
    this.tvRating = tvRating;
    this.tvRatingLabel = tvRatingLabel;
    this.tvStudentName = tvStudentName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemAttendanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the item's own root for bind to search, while
    // the parent still sets its layout params.
    View root = inflater.inflate(R.layout.item_attendance, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAttendanceBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_feedback;
      ImageView ivFeedback = ViewBindings.findChildViewById(rootView, id);
      if (ivFeedback == null) {
        break missingId;
      }

      id = R.id.iv_student_image;
      ImageView ivStudentImage = ViewBindings.findChildViewById(rootView, id);
      if (ivStudentImage == null) {
        break missingId;
      }

      id = R.id.ll_rating;
      LinearLayout llRating = ViewBindings.findChildViewById(rootView, id);
      if (llRating == null) {
        break missingId;
      }

      // The two radio buttons and their group are each looked up on their own against rootView, so
      // bind does not check that the buttons sit inside that group.
      id = R.id.radio_button_absent;
      RadioButton radioButtonAbsent = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonAbsent == null) {
        break missingId;
      }

      id = R.id.radio_button_present;
      RadioButton radioButtonPresent = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonPresent == null) {
        break missingId;
      }

      id = R.id.radio_group_attendance;
      RadioGroup radioGroupAttendance = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupAttendance == null) {
        break missingId;
      }

      id = R.id.tv_rating;
      TextView tvRating = ViewBindings.findChildViewById(rootView, id);
      if (tvRating == null) {
        break missingId;
      }

      id = R.id.tv_rating_label;
      TextView tvRatingLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRatingLabel == null) {
        break missingId;
      }

      id = R.id.tv_student_name;
      TextView tvStudentName = ViewBindings.findChildViewById(rootView, id);
      if (tvStudentName == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout; the arguments must follow the
      // constructor's order, with the three rating views last.
      return new ItemAttendanceBinding((LinearLayout) rootView, ivFeedback, ivStudentImage, llRating,
          radioButtonAbsent, radioButtonPresent, radioGroupAttendance, tvRating, tvRatingLabel,
          tvStudentName);
    }
    // Runs only after a break; for example, if radio_button_present is missing, the message ends
    // with a name of the form package:id/radio_button_present.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
