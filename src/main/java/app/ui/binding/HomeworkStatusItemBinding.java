/*
 * Binds one homework-status row: a checkbox and status text, a student name, a late marker, an
 * attachment count, and a picture inside a nested RelativeLayout. inflate creates the row and
 * passes it to bind, which fetches the children one by one and fails fast with the resource name
 * of the first one missing. The root RelativeLayout is exposed twice, as rootView and as
 * itemContainer, so both names refer to the same object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.valmera.app.R;

public final class HomeworkStatusItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CheckBox cbHwStatus;

  @NonNull
  public final ImageView ivDp;

  @NonNull
  public final RelativeLayout rlImage;

  /**
   * The same object as rootView when built by bind; a listener or background set through either
   * name applies to the one root view.
   */
  @NonNull
  public final RelativeLayout itemContainer;

  @NonNull
  public final TextView tvAttachmentCount;

  @NonNull
  public final TextView tvHwStatus;

  @NonNull
  public final TextView tvLate;

  @NonNull
  public final TextView tvStudentName;

  public HomeworkStatusItemBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox cbHwStatus, @NonNull ImageView ivDp, @NonNull RelativeLayout rlImage,
      @NonNull RelativeLayout itemContainer, @NonNull TextView tvAttachmentCount,
      @NonNull TextView tvHwStatus, @NonNull TextView tvLate, @NonNull TextView tvStudentName) {
    this.rootView = rootView;
    this.cbHwStatus = cbHwStatus;
    this.ivDp = ivDp;
    this.rlImage = rlImage;
    this.itemContainer = itemContainer;
    this.tvAttachmentCount = tvAttachmentCount;
    this.tvHwStatus = tvHwStatus;
    this.tvLate = tvLate;
    this.tvStudentName = tvStudentName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeworkStatusItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned root is the row itself; when attachToParent is
    // true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.item_homework_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeworkStatusItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      // cb_hw_status is checked first; if it and tv_late are both absent, only cb_hw_status is
      // reported.
      id = R.id.cb_hw_status;
      CheckBox cbHwStatus = ViewBindings.findChildViewById(rootView, id);
      if (cbHwStatus == null) {
        break missingId;
      }

      id = R.id.iv_dp;
      ImageView ivDp = ViewBindings.findChildViewById(rootView, id);
      if (ivDp == null) {
        break missingId;
      }

      id = R.id.rl_image;
      RelativeLayout rlImage = ViewBindings.findChildViewById(rootView, id);
      if (rlImage == null) {
        break missingId;
      }

      // The root is taken by cast instead of a lookup because a child search starts below the view
      // it is given and would not match the root. id is left unchanged here, and a failed cast
      // surfaces as ClassCastException rather than as the missing-view message.
      RelativeLayout itemContainer = (RelativeLayout) rootView;

      id = R.id.tv_attachment_count;
      TextView tvAttachmentCount = ViewBindings.findChildViewById(rootView, id);
      if (tvAttachmentCount == null) {
        break missingId;
      }

      id = R.id.tv_hw_status;
      TextView tvHwStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvHwStatus == null) {
        break missingId;
      }

      id = R.id.tv_late;
      TextView tvLate = ViewBindings.findChildViewById(rootView, id);
      if (tvLate == null) {
        break missingId;
      }

      id = R.id.tv_student_name;
      TextView tvStudentName = ViewBindings.findChildViewById(rootView, id);
      if (tvStudentName == null) {
        break missingId;
      }

      return new HomeworkStatusItemBinding((RelativeLayout) rootView, cbHwStatus, ivDp, rlImage,
          itemContainer, tvAttachmentCount, tvHwStatus, tvLate, tvStudentName);
    }
    // Reached only through a break; id then holds the last id assigned, which is the one whose
    // lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
