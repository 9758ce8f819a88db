/*
 * Gives typed access to the terms-and-conditions bottom sheet layout, whose LinearLayout root is
 * also exposed as container. inflate builds the view tree, attaches it only when asked, and passes
 * the root to bind. bind looks up the six children by id in order and throws a
 * NullPointerException naming the first that is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.valmera.app.R;

public final class TermsConditionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Holds the same object as rootView; bind fills both from the root view.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LinearLayout llBtns;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvHeading;

  @NonNull
  public final TextView tvSubHeading;

  @NonNull
  public final TextView tvUpdate;

  public TermsConditionBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull LinearLayout llBtns, @NonNull TextView tvCancel, @NonNull TextView tvDesc,
      @NonNull TextView tvHeading, @NonNull TextView tvSubHeading, @NonNull TextView tvUpdate) {
    this.rootView = rootView;
    this.container = container;
    this.llBtns = llBtns;
    this.tvCancel = tvCancel;
    this.tvDesc = tvDesc;
    this.tvHeading = tvHeading;
    this.tvSubHeading = tvSubHeading;
    this.tvUpdate = tvUpdate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TermsConditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Callers here always pass parent and attachToParent; parent supplies layout params only, and
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.bottomsheet_terms_condition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TermsConditionBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with id holding that view's id.
    int id;
    missingId: {
      // The root itself is the container, so it is taken by cast rather than searched for, since
      // child lookups do not match the root; a root that is not a LinearLayout throws
      // ClassCastException before any child is searched.
      LinearLayout container = (LinearLayout) rootView;

      // With several views gone, only the first is named: if tv_desc and tv_update are both
      // missing, the message names tv_desc.
      id = R.id.ll_btns;
      LinearLayout llBtns = ViewBindings.findChildViewById(rootView, id);
      if (llBtns == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_heading;
      TextView tvHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvHeading == null) {
        break missingId;
      }

      id = R.id.tv_sub_heading;
      TextView tvSubHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvSubHeading == null) {
        break missingId;
      }

      id = R.id.tv_update;
      TextView tvUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdate == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; rootView is passed twice, as the root and as
      // container.
      return new TermsConditionBinding((LinearLayout) rootView, container, llBtns, tvCancel, tvDesc,
          tvHeading, tvSubHeading, tvUpdate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
