/*
 * Gives typed access to the views of the coupon student list screen, including a nested binding
 * for the empty-state block. Callers either inflate the layout, optionally into a parent, or bind
 * a view they already have; both paths end in bind. bind looks up each required child by id in a
 * fixed order and fails fast with a NullPointerException naming the first one it cannot find. The
 * nested block goes through its own binding class, so its children are checked before this
 * instance exists.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.valmera.app.R;

public final class CouponStudentListBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Bound from id content, not from an id matching this field's name.
   */
  @NonNull
  public final LinearLayout llContent;

  /**
   * A binding over an included layout rather than a raw view; its children are reached through
   * that binding's own fields.
   */
  @NonNull
  public final EmptyCoursesBinding emptyStateStudent;

  @NonNull
  public final AppCompatEditText etSearch;

  @NonNull
  public final AppCompatImageView ivSearch;

  @NonNull
  public final LinearLayout layoutSearch;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView selectedCount;

  @NonNull
  public final Toolbar toolbar;

  public CouponStudentListBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llContent,
      @NonNull EmptyCoursesBinding emptyStateStudent, @NonNull AppCompatEditText etSearch,
      @NonNull AppCompatImageView ivSearch, @NonNull LinearLayout layoutSearch,
      @NonNull RecyclerView recyclerView, @NonNull TextView selectedCount,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.llContent = llContent;
    this.emptyStateStudent = emptyStateStudent;
    this.etSearch = etSearch;
    this.ivSearch = ivSearch;
    this.layoutSearch = layoutSearch;
    this.recyclerView = recyclerView;
    this.selectedCount = selectedCount;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponStudentListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no parent supplies the root's layout params and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponStudentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent argument only supplies layout params here; attaching is left to the check below,
    // so bind always receives the inflated root and not the parent.
    View root = inflater.inflate(R.layout.coupon_studentlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponStudentListBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with id holding that view's id.
    int id;
    // Checks follow this order, so if both et_search and toolbar are missing, the message names
    // et_search and toolbar is not searched.
    missingId: {
      id = R.id.content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.emptyStateStudent;
      View emptyStateStudent = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateStudent == null) {
        break missingId;
      }
      // Binding the found view at once means a missing child inside the empty-state layout throws
      // from that nested bind, before the remaining ids here are searched.
      EmptyCoursesBinding binding_emptyStateStudent = EmptyCoursesBinding.bind(emptyStateStudent);

      id = R.id.et_search;
      AppCompatEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_search;
      AppCompatImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.layout_search;
      LinearLayout layoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.selectedCount;
      TextView selectedCount = ViewBindings.findChildViewById(rootView, id);
      if (selectedCount == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // All eight lookups have passed here; a root that is not a RelativeLayout fails this cast
      // with ClassCastException.
      return new CouponStudentListBinding((RelativeLayout) rootView, llContent,
          binding_emptyStateStudent, etSearch, ivSearch, layoutSearch, recyclerView, selectedCount,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
