/*
 * Binds the content screen layout, whose swipe-to-refresh root holds an app bar, a button, images,
 * linear layouts, a progress bar, a relative layout, a recycler list, text views and two included
 * sub-layouts. inflate builds the tree from the layout resource and passes its root to bind. bind
 * resolves 25 children by id in a fixed order, takes the root itself by cast, and wraps the two
 * included sub-layouts in their own binding types. It returns a fully populated instance, or it
 * throws at the first id it cannot find. All fields are final and set once, so a binding describes
 * one view tree for its whole lifetime.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.valmera.app.R;

import com.google.android.material.appbar.AppBarLayout;

public final class ContentBinding2 implements ViewBinding {
  /**
   * The inflated root, which getRoot returns. bind requires it to be a SwipeRefreshLayout.
   */
  @NonNull
  public final SwipeRefreshLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Button btnPurchase;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivThumbnail;

  /**
   * Wraps the view found under layout_search. Its own bind runs during this class's bind, so any
   * exception it raises surfaces from here unchanged.
   */
  @NonNull
  public final SearchBarBinding layoutSearch;

  @NonNull
  public final LinearLayout llDescription;

  @NonNull
  public final LinearLayout llDurationRemaining;

  @NonNull
  public final LinearLayout llHeaderTags;

  @NonNull
  public final LinearLayout llNoContent;

  /**
   * Despite the ll prefix, this holds a nested binding rather than a LinearLayout. It is built
   * from the view with id ll_no_internet_connection.
   */
  @NonNull
  public final NoConnectionBinding llNoInternetConnection;

  @NonNull
  public final LinearLayout llPlayBuy;

  @NonNull
  public final LinearLayout llPurchase;

  @NonNull
  public final LinearLayout llTopVideoView;

  @NonNull
  public final LinearLayout llViewsRemaining;

  @NonNull
  public final ProgressBar pbViewProgress;

  @NonNull
  public final RelativeLayout rlThumbnail;

  @NonNull
  public final RecyclerView rvContent;

  /**
   * Refers to the same object as rootView, since bind takes it from the root by cast instead of a
   * child lookup.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvDurationRemaining;

  @NonNull
  public final TextView tvPlayBuy;

  @NonNull
  public final TextView tvTag1;

  @NonNull
  public final TextView tvTag2;

  @NonNull
  public final TextView tvThreshold;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvViewsRemaining;

  /**
   * Only stores references. The existence checks happen in bind, so direct callers must pass
   * non-null views as the annotations state.
   */
  public ContentBinding2(@NonNull SwipeRefreshLayout rootView, @NonNull AppBarLayout appBarLayout,
      @NonNull Button btnPurchase, @NonNull ImageView ivPlay, @NonNull ImageView ivThumbnail,
      @NonNull SearchBarBinding layoutSearch, @NonNull LinearLayout llDescription,
      @NonNull LinearLayout llDurationRemaining, @NonNull LinearLayout llHeaderTags,
      @NonNull LinearLayout llNoContent, @NonNull NoConnectionBinding llNoInternetConnection,
      @NonNull LinearLayout llPlayBuy, @NonNull LinearLayout llPurchase,
      @NonNull LinearLayout llTopVideoView, @NonNull LinearLayout llViewsRemaining,
      @NonNull ProgressBar pbViewProgress, @NonNull RelativeLayout rlThumbnail,
      @NonNull RecyclerView rvContent, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull TextView tvDescription, @NonNull TextView tvDurationRemaining,
      @NonNull TextView tvPlayBuy, @NonNull TextView tvTag1, @NonNull TextView tvTag2,
      @NonNull TextView tvThreshold, @NonNull TextView tvTitle, @NonNull TextView tvViewsRemaining) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnPurchase = btnPurchase;
    this.ivPlay = ivPlay;
    this.ivThumbnail = ivThumbnail;
    this.layoutSearch = layoutSearch;
    this.llDescription = llDescription;
    this.llDurationRemaining = llDurationRemaining;
    this.llHeaderTags = llHeaderTags;
    this.llNoContent = llNoContent;
    this.llNoInternetConnection = llNoInternetConnection;
    this.llPlayBuy = llPlayBuy;
    this.llPurchase = llPurchase;
    this.llTopVideoView = llTopVideoView;
    this.llViewsRemaining = llViewsRemaining;
    this.pbViewProgress = pbViewProgress;
    this.rlThumbnail = rlThumbnail;
    this.rvContent = rvContent;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvDescription = tvDescription;
    this.tvDurationRemaining = tvDurationRemaining;
    this.tvPlayBuy = tvPlayBuy;
    this.tvTag1 = tvTag1;
    this.tvTag2 = tvTag2;
    this.tvThreshold = tvThreshold;
    this.tvTitle = tvTitle;
    this.tvViewsRemaining = tvViewsRemaining;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters, and attach stays false here. The root is
    // added explicitly when attachToParent is true, which needs a non-null parent or addView
    // throws.
    View root = inflater.inflate(R.layout.fragment_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentBinding2 bind(@NonNull View rootView) {
    int id;
    // Labelled block: each failed lookup breaks out to the throw below with id still set to the
    // view that was not found. That is why id is assigned before every lookup. Lookups stop at the
    // first miss, so when several views are absent, only the earliest in this order is reported.
    missingId: {
      id = R.id.appBarLayout;
      // findChildViewById infers its return type from the assignment, so a view with this id but a
      // different class throws ClassCastException instead of reaching the null check.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btn_purchase;
      Button btnPurchase = ViewBindings.findChildViewById(rootView, id);
      if (btnPurchase == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.iv_thumbnail;
      ImageView ivThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivThumbnail == null) {
        break missingId;
      }

      id = R.id.layout_search;
      // Kept as a plain View because the included sub-layout is wrapped by SearchBarBinding.bind
      // below rather than stored directly.
      View layoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
        break missingId;
      }
      SearchBarBinding binding_layoutSearch = SearchBarBinding.bind(layoutSearch);

      id = R.id.ll_description;
      LinearLayout llDescription = ViewBindings.findChildViewById(rootView, id);
      if (llDescription == null) {
        break missingId;
      }

      id = R.id.ll_duration_remaining;
      LinearLayout llDurationRemaining = ViewBindings.findChildViewById(rootView, id);
      if (llDurationRemaining == null) {
        break missingId;
      }

      id = R.id.ll_header_tags;
      LinearLayout llHeaderTags = ViewBindings.findChildViewById(rootView, id);
      if (llHeaderTags == null) {
        break missingId;
      }

      id = R.id.ll_no_content;
      LinearLayout llNoContent = ViewBindings.findChildViewById(rootView, id);
      if (llNoContent == null) {
        break missingId;
      }

      id = R.id.ll_no_internet_connection;
      // Like layout_search, this included sub-layout is found as a View and then handed to its own
      // binding's bind.
      View llNoInternetConnection = ViewBindings.findChildViewById(rootView, id);
      if (llNoInternetConnection == null) {
        break missingId;
      }
      NoConnectionBinding binding_llNoInternetConnection = NoConnectionBinding.bind(llNoInternetConnection);

      id = R.id.ll_play_buy;
      LinearLayout llPlayBuy = ViewBindings.findChildViewById(rootView, id);
      if (llPlayBuy == null) {
        break missingId;
      }

      id = R.id.ll_purchase;
      LinearLayout llPurchase = ViewBindings.findChildViewById(rootView, id);
      if (llPurchase == null) {
        break missingId;
      }

      id = R.id.ll_top_video_view;
      LinearLayout llTopVideoView = ViewBindings.findChildViewById(rootView, id);
      if (llTopVideoView == null) {
        break missingId;
      }

      id = R.id.ll_views_remaining;
      LinearLayout llViewsRemaining = ViewBindings.findChildViewById(rootView, id);
      if (llViewsRemaining == null) {
        break missingId;
      }

      id = R.id.pb_view_progress;
      ProgressBar pbViewProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbViewProgress == null) {
        break missingId;
      }

      id = R.id.rl_thumbnail;
      RelativeLayout rlThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (rlThumbnail == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      // Cast, not looked up. A root that is not a SwipeRefreshLayout throws ClassCastException
      // here, after the first 17 lookups have succeeded and before the text views are checked.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_duration_remaining;
      TextView tvDurationRemaining = ViewBindings.findChildViewById(rootView, id);
      if (tvDurationRemaining == null) {
        break missingId;
      }

      id = R.id.tv_play_buy;
      TextView tvPlayBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayBuy == null) {
        break missingId;
      }

      id = R.id.tv_tag1;
      TextView tvTag1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTag1 == null) {
        break missingId;
      }

      id = R.id.tv_tag2;
      TextView tvTag2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTag2 == null) {
        break missingId;
      }

      id = R.id.tv_threshold;
      TextView tvThreshold = ViewBindings.findChildViewById(rootView, id);
      if (tvThreshold == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_views_remaining;
      TextView tvViewsRemaining = ViewBindings.findChildViewById(rootView, id);
      if (tvViewsRemaining == null) {
        break missingId;
      }

      // The root appears twice among the arguments, as rootView and as swipeRefreshLayout.
      return new ContentBinding2((SwipeRefreshLayout) rootView, appBarLayout, btnPurchase, ivPlay,
          ivThumbnail, binding_layoutSearch, llDescription, llDurationRemaining, llHeaderTags,
          llNoContent, binding_llNoInternetConnection, llPlayBuy, llPurchase, llTopVideoView,
          llViewsRemaining, pbViewProgress, rlThumbnail, rvContent, swipeRefreshLayout,
          tvDescription, tvDurationRemaining, tvPlayBuy, tvTag1, tvTag2, tvThreshold, tvTitle,
          tvViewsRemaining);
    }
    // getResourceName turns the numeric id into its full resource name for the message, so a
    // missing tv_title is reported under that entry name. An id unknown to the resources would
    // instead throw Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
