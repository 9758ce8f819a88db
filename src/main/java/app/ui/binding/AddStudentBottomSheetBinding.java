/*
 * Holds typed references to the views of the add-student bottom sheet layout, so callers reach
 * them without their own id lookups. inflate builds the view tree from that layout and hands its
 * root to bind. bind finds each required child by id, and only when none is null does it build the
 * instance; otherwise it throws a NullPointerException naming the missing resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.valmera.app.R;

public final class AddStudentBottomSheetBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout btnCta1;

  @NonNull
  public final ConstraintLayout btnCta2;

  @NonNull
  public final TextView cta1Text;

  @NonNull
  public final TextView cta2Text;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  public AddStudentBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout btnCta1, @NonNull ConstraintLayout btnCta2,
      @NonNull TextView cta1Text, @NonNull TextView cta2Text, @NonNull ImageView ivIcon,
      @NonNull TextView tv1, @NonNull TextView tv2) {
    this.rootView = rootView;
    this.btnCta1 = btnCta1;
    this.btnCta2 = btnCta2;
    this.cta1Text = cta1Text;
    this.cta2Text = cta2Text;
    this.ivIcon = ivIcon;
    this.tv1 = tv1;
    this.tv2 = tv2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddStudentBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets a non-null parent supply the root's layout
    // params while keeping the inflated root, not the parent, as the returned view.
    View root = inflater.inflate(R.layout.fragment_add_student_bottom_sheet, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddStudentBottomSheetBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with id holding that view's id.
    int id;
    // Lookups run in a fixed order, so only the first absent view is reported: if btn_cta2 and
    // tv_2 are both missing, id holds btn_cta2's value when the block is left and tv_2 is never
    // searched.
    missingId: {
      id = R.id.btn_cta1;
      ConstraintLayout btnCta1 = ViewBindings.findChildViewById(rootView, id);
      if (btnCta1 == null) {
        break missingId;
      }

      id = R.id.btn_cta2;
      ConstraintLayout btnCta2 = ViewBindings.findChildViewById(rootView, id);
      if (btnCta2 == null) {
        break missingId;
      }

      id = R.id.cta1Text;
      TextView cta1Text = ViewBindings.findChildViewById(rootView, id);
      if (cta1Text == null) {
        break missingId;
      }

      id = R.id.cta2Text;
      TextView cta2Text = ViewBindings.findChildViewById(rootView, id);
      if (cta2Text == null) {
        break missingId;
      }

      id = R.id.iv_1;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; a root that is not a ConstraintLayout fails
      // this cast with ClassCastException.
      return new AddStudentBottomSheetBinding((ConstraintLayout) rootView, btnCta1, btnCta2,
          cta1Text, cta2Text, ivIcon, tv1, tv2);
    }
    // Turns the int id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
