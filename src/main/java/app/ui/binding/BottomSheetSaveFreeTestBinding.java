/*
 * Gives typed access to the views of the bottom_sheet_save_free_test layout, whose root is a
 * LinearLayout with seven required children. inflate builds the tree unattached and hands its root
 * to bind. bind looks each child up by id in a fixed order, then either returns a binding holding
 * all of them or throws, naming the first id it could not find. Fields are final, so a binding
 * belongs to the one tree it was built from.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.valmera.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BottomSheetSaveFreeTestBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView btnShare;

  @NonNull
  public final ImageView ivCloseButton;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final LinearLayout llShareTestLink;

  @NonNull
  public final TextView tvAddTest;

  @NonNull
  public final TextView tvTestDescription;

  @NonNull
  public final View viewDivider1;

  public BottomSheetSaveFreeTestBinding(@NonNull LinearLayout rootView, @NonNull TextView btnShare,
      @NonNull ImageView ivCloseButton, @NonNull ImageView ivImage,
      @NonNull LinearLayout llShareTestLink, @NonNull TextView tvAddTest,
      @NonNull TextView tvTestDescription, @NonNull View viewDivider1) {
    this.rootView = rootView;
    this.btnShare = btnShare;
    this.ivCloseButton = ivCloseButton;
    this.ivImage = ivImage;
    this.llShareTestLink = llShareTestLink;
    this.tvAddTest = tvAddTest;
    this.tvTestDescription = tvTestDescription;
    this.viewDivider1 = viewDivider1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetSaveFreeTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, LayoutInflater returns the new layout root rather than the parent,
    // and bind needs that root; attaching, when asked for, is done by hand below.
    View root = inflater.inflate(R.layout.bottom_sheet_save_free_test, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetSaveFreeTestBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so the error below can name it.
    int id;
    // A failed lookup breaks out of this block to the throw below, so the return is reached only
    // when every child was found. Because id is set before each lookup, it names the first missing
    // view: if iv_image is absent, btn_share and iv_close_button pass, and id still holds the
    // iv_image id when the break happens.
    missingId: {
      id = R.id.btn_share;
      TextView btnShare = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.iv_close_button;
      ImageView ivCloseButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCloseButton == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.ll_share_test_link;
      LinearLayout llShareTestLink = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llShareTestLink == null) {
        break missingId;
      }

      id = R.id.tv_add_test;
      TextView tvAddTest = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAddTest == null) {
        break missingId;
      }

      id = R.id.tv_test_description;
      TextView tvTestDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTestDescription == null) {
        break missingId;
      }

      id = R.id.view_divider_1;
      View viewDivider1 = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider1 == null) {
        break missingId;
      }

      return new BottomSheetSaveFreeTestBinding((LinearLayout) rootView, btnShare, ivCloseButton,
          ivImage, llShareTestLink, tvAddTest, tvTestDescription, viewDivider1);
    }
    // getResourceName gives the full package:type/entry form, so the message ends in something
    // like id/iv_image instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
