/*
 * Binds the item_signups layout: a LinearLayout root with a selection checkbox, a user image, dots
 * and badge images, and name, number, date and free-test info texts. inflate creates the layout
 * and passes it to bind. bind resolves ten children by id in a fixed order and throws at the first
 * one not found. The root is exposed both as rootView and as llSignupItemContainer.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.valmera.app.R;

public final class SignupItemBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final CheckBox cbSelect;

  public final ImageView imageViewUser;

  public final ImageView ivDots;

  public final LinearLayout layoutImage;

  public final LinearLayout llSelect;

  /**
   * The same object as rootView; bind assigns it by casting the root.
   */
  public final LinearLayout llSignupItemContainer;

  /**
   * Typed ImageView, so the view under id rl_badge must be an ImageView or the assignment in bind
   * throws ClassCastException.
   */
  public final ImageView rlBadge;

  public final TextView tvDate;

  public final TextView tvFreeTestInfo;

  public final TextView tvName;

  public final TextView tvNumber;

  public SignupItemBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbSelect,
      @NonNull ImageView imageViewUser, @NonNull ImageView ivDots, @NonNull LinearLayout layoutImage,
      @NonNull LinearLayout llSelect, @NonNull LinearLayout llSignupItemContainer,
      @NonNull ImageView rlBadge, @NonNull TextView tvDate, @NonNull TextView tvFreeTestInfo,
      @NonNull TextView tvName, @NonNull TextView tvNumber) {
    this.rootView = rootView;
    this.cbSelect = cbSelect;
    this.imageViewUser = imageViewUser;
    this.ivDots = ivDots;
    this.layoutImage = layoutImage;
    this.llSelect = llSelect;
    this.llSignupItemContainer = llSignupItemContainer;
    this.rlBadge = rlBadge;
    this.tvDate = tvDate;
    this.tvFreeTestInfo = tvFreeTestInfo;
    this.tvName = tvName;
    this.tvNumber = tvNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the return value as the row itself; addView follows only
    // on request, and then parent must be non-null.
    View root = inflater.inflate(R.layout.item_signups, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignupItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cb_select;
      // Each assignment from findChildViewById carries an implicit cast to the declared type, so a
      // view of the wrong class under a correct id throws ClassCastException rather than the
      // missing-view exception.
      CheckBox cbSelect = ViewBindings.findChildViewById(rootView, id);
      if (cbSelect == null) {
        break missingId;
      }

      id = R.id.imageViewUser;
      ImageView imageViewUser = ViewBindings.findChildViewById(rootView, id);
      if (imageViewUser == null) {
        break missingId;
      }

      id = R.id.iv_dots;
      ImageView ivDots = ViewBindings.findChildViewById(rootView, id);
      if (ivDots == null) {
        break missingId;
      }

      id = R.id.layoutImage;
      LinearLayout layoutImage = ViewBindings.findChildViewById(rootView, id);
      if (layoutImage == null) {
        break missingId;
      }

      id = R.id.ll_select;
      LinearLayout llSelect = ViewBindings.findChildViewById(rootView, id);
      if (llSelect == null) {
        break missingId;
      }

      // The root is the container, so there is no lookup; id stays R.id.ll_select until rl_badge
      // is assigned, which happens before any further break.
      LinearLayout llSignupItemContainer = (LinearLayout) rootView;

      id = R.id.rl_badge;
      ImageView rlBadge = ViewBindings.findChildViewById(rootView, id);
      if (rlBadge == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_free_test_info;
      TextView tvFreeTestInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeTestInfo == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout; the root and llSignupItemContainer are the same
      // view.
      return new SignupItemBinding((LinearLayout) rootView, cbSelect, imageViewUser, ivDots,
          layoutImage, llSelect, llSignupItemContainer, rlBadge, tvDate, tvFreeTestInfo, tvName,
          tvNumber);
    }
    // Example: if only tv_number is absent, the nine earlier lookups pass and the message names
    // tv_number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
