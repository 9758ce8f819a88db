/*
 * Binds the sign-ups screen R.layout.activity_sign_ups: a toolbar, a header and filter row, a
 * count line, a list with an empty-state label, a bottom add-to-batch button, and two included
 * sub-layouts. inflate creates the tree and hands the root to bind, which looks up fourteen ids in
 * a fixed order. Two of the views it finds are wrapped in nested bindings, SearchBarBinding and
 * HelpVideosBinding, so callers reach the widgets inside them through commonSearchView and
 * helpVideos. Any id that is not found stops bind with a NullPointerException naming it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import co.valmera.app.R;

public final class SignUpsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnAddToBatch;

  /**
   * Holds a nested binding, not a view; its root is the view found under common_search_view.
   */
  @NonNull
  public final SearchBarBinding commonSearchView;

  @NonNull
  public final ImageView ivDots;

  @NonNull
  public final ImageView ivFilter;

  @NonNull
  public final LinearLayout llBottomBtn;

  @NonNull
  public final LinearLayout llCount;

  @NonNull
  public final LinearLayout llHeader;

  /**
   * Filled from the view whose id is ll_help_videos, wrapped in its own binding.
   */
  @NonNull
  public final HelpVideosBinding helpVideos;

  @NonNull
  public final RelativeLayout rlFilter;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvFilter;

  @NonNull
  public final TextView tvNoSignUps;

  public SignUpsBinding(@NonNull LinearLayout rootView, @NonNull Button btnAddToBatch,
      @NonNull SearchBarBinding commonSearchView, @NonNull ImageView ivDots,
      @NonNull ImageView ivFilter, @NonNull LinearLayout llBottomBtn,
      @NonNull LinearLayout llCount, @NonNull LinearLayout llHeader,
      @NonNull HelpVideosBinding helpVideos, @NonNull RelativeLayout rlFilter,
      @NonNull RecyclerView rvData, @NonNull Toolbar toolbar, @NonNull TextView tvCount,
      @NonNull TextView tvFilter, @NonNull TextView tvNoSignUps) {
    this.rootView = rootView;
    this.btnAddToBatch = btnAddToBatch;
    this.commonSearchView = commonSearchView;
    this.ivDots = ivDots;
    this.ivFilter = ivFilter;
    this.llBottomBtn = llBottomBtn;
    this.llCount = llCount;
    this.llHeader = llHeader;
    this.helpVideos = helpVideos;
    this.rlFilter = rlFilter;
    this.rvData = rvData;
    this.toolbar = toolbar;
    this.tvCount = tvCount;
    this.tvFilter = tvFilter;
    this.tvNoSignUps = tvNoSignUps;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignUpsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignUpsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, and it must be non-null when attachToParent is
    // true, since addView is then called on it.
    View root = inflater.inflate(R.layout.activity_sign_ups, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignUpsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_add_to_batch;
      Button btnAddToBatch = ViewBindings.findChildViewById(rootView, id);
      if (btnAddToBatch == null) {
        break missingId;
      }

      id = R.id.common_search_view;
      // Fetched as a plain View because it is only passed on to SearchBarBinding.bind. That nested
      // bind runs at once, before iv_dots is checked, so whatever it raises comes ahead of the
      // later lookups here.
      View commonSearchView = ViewBindings.findChildViewById(rootView, id);
      if (commonSearchView == null) {
        break missingId;
      }
      SearchBarBinding binding_commonSearchView = SearchBarBinding.bind(commonSearchView);

      id = R.id.iv_dots;
      ImageView ivDots = ViewBindings.findChildViewById(rootView, id);
      if (ivDots == null) {
        break missingId;
      }

      id = R.id.iv_filter;
      ImageView ivFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivFilter == null) {
        break missingId;
      }

      id = R.id.ll_bottom_btn;
      LinearLayout llBottomBtn = ViewBindings.findChildViewById(rootView, id);
      if (llBottomBtn == null) {
        break missingId;
      }

      id = R.id.ll_count;
      LinearLayout llCount = ViewBindings.findChildViewById(rootView, id);
      if (llCount == null) {
        break missingId;
      }

      // Unlike its neighbours, this id is camel-case, and the lookup uses it exactly as written.
      id = R.id.llHeader;
      LinearLayout llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.ll_help_videos;
      View helpVideos = ViewBindings.findChildViewById(rootView, id);
      if (helpVideos == null) {
        break missingId;
      }
      // Follows the same pattern as the search bar: the found view becomes the root of a nested
      // binding, and only that binding is kept.
      HelpVideosBinding binding_helpVideos = HelpVideosBinding.bind(helpVideos);

      id = R.id.rl_filter;
      RelativeLayout rlFilter = ViewBindings.findChildViewById(rootView, id);
      if (rlFilter == null) {
        break missingId;
      }

      id = R.id.rv_data;
      RecyclerView rvData = ViewBindings.findChildViewById(rootView, id);
      if (rvData == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_filter;
      TextView tvFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvFilter == null) {
        break missingId;
      }

      id = R.id.tv_no_sign_ups;
      TextView tvNoSignUps = ViewBindings.findChildViewById(rootView, id);
      if (tvNoSignUps == null) {
        break missingId;
      }

      // The root is cast to LinearLayout. The two nested bindings are passed in place of their raw
      // views.
      return new SignUpsBinding((LinearLayout) rootView, btnAddToBatch, binding_commonSearchView,
          ivDots, ivFilter, llBottomBtn, llCount, llHeader, binding_helpVideos, rlFilter, rvData,
          toolbar, tvCount, tvFilter, tvNoSignUps);
    }
    // For example, a layout without tv_no_sign_ups gets here only after all thirteen earlier
    // lookups and both nested binds have passed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
