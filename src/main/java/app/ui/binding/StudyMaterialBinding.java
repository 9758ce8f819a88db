/*
 * Wraps the study-material screen layout, fragment_study_material, whose root is a RelativeLayout,
 * with typed references to its views and to three included blocks bound through
 * ItemAddFolderBinding, ItemHomeworkDateBinding and SearchBarBinding. Two inflate overloads build
 * the tree, the shorter one with no parent, and both end in bind. bind looks up each required id
 * under the root in a fixed order, wraps the three included views as it reaches them, and throws
 * naming the first id it cannot find; the constructor runs only when every lookup succeeds.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import co.valmera.app.R;

public final class StudyMaterialBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivOptions;

  /**
   * layoutHeader, layoutSection and llCommonSearchView are nested bindings, not Views; each wraps
   * the view bind found under the matching layout id.
   */
  @NonNull
  public final ItemAddFolderBinding layoutHeader;

  @NonNull
  public final ItemHomeworkDateBinding layoutSection;

  @NonNull
  public final SearchBarBinding llCommonSearchView;

  @NonNull
  public final LinearLayout llFolder;

  @NonNull
  public final LinearLayout llNoStudyMaterial;

  @NonNull
  public final LinearLayout llStudyMaterial;

  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * Typed RelativeLayout, matching the cast in bind for rv_external_link; the RecyclerView of this
   * screen is rvStudyMaterial.
   */
  @NonNull
  public final RelativeLayout rvExternalLink;

  @NonNull
  public final RecyclerView rvStudyMaterial;

  /**
   * Found by id as a descendant of the root, so unlike the root-level refresh layout in
   * NotificationPanelBinding2 it is a separate object from rootView.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvEmptySubMsg;

  @NonNull
  public final TextView tvExternalLink;

  @NonNull
  public final TextView tvFolderName;

  @NonNull
  public final TextView tvFolderOwner;

  @NonNull
  public final TextView tvTitle;

  public StudyMaterialBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivOptions,
      @NonNull ItemAddFolderBinding layoutHeader, @NonNull ItemHomeworkDateBinding layoutSection,
      @NonNull SearchBarBinding llCommonSearchView, @NonNull LinearLayout llFolder,
      @NonNull LinearLayout llNoStudyMaterial, @NonNull LinearLayout llStudyMaterial,
      @NonNull NestedScrollView nestedScrollView, @NonNull RelativeLayout rvExternalLink,
      @NonNull RecyclerView rvStudyMaterial, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull TextView tvEmptySubMsg, @NonNull TextView tvExternalLink,
      @NonNull TextView tvFolderName, @NonNull TextView tvFolderOwner, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivOptions = ivOptions;
    this.layoutHeader = layoutHeader;
    this.layoutSection = layoutSection;
    this.llCommonSearchView = llCommonSearchView;
    this.llFolder = llFolder;
    this.llNoStudyMaterial = llNoStudyMaterial;
    this.llStudyMaterial = llStudyMaterial;
    this.nestedScrollView = nestedScrollView;
    this.rvExternalLink = rvExternalLink;
    this.rvStudyMaterial = rvStudyMaterial;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvEmptySubMsg = tvEmptySubMsg;
    this.tvExternalLink = tvExternalLink;
    this.tvFolderName = tvFolderName;
    this.tvFolderOwner = tvFolderOwner;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand that passes a null parent and no attaching, so the root gets no layout params from a
   * parent and addView is never called.
   */
  @NonNull
  public static StudyMaterialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudyMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is always inflated unattached so the returned view is this layout's RelativeLayout
    // root; attaching happens only through addView below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_study_material, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudyMaterialBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Leaving this block by break skips the constructor call; apart from the return at its end and
    // a failing cast, break is the only way out, so falling past the block always means a lookup
    // failed.
    missingId: {
      id = R.id.iv_options;
      ImageView ivOptions = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivOptions == null) {
        break missingId;
      }

      id = R.id.layout_header;
      // Included layouts are found as plain Views and only checked for presence here; the binding
      // built from each on the following line is what gets stored.
      View layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }
      // If layout_header were absent, the block would exit before this call and the message would
      // name layout_header; a wrapper is built only for a view that was found.
      ItemAddFolderBinding binding_layoutHeader = ItemAddFolderBinding.bind(layoutHeader);

      id = R.id.layout_section;
      View layoutSection = ViewBindings.findChildViewById(rootView, id);
      if (layoutSection == null) {
        break missingId;
      }
      ItemHomeworkDateBinding binding_layoutSection = ItemHomeworkDateBinding.bind(layoutSection);

      id = R.id.ll_common_search_view;
      View llCommonSearchView = ViewBindings.findChildViewById(rootView, id);
      if (llCommonSearchView == null) {
        break missingId;
      }
      SearchBarBinding binding_llCommonSearchView = SearchBarBinding.bind(llCommonSearchView);

      id = R.id.ll_folder;
      LinearLayout llFolder = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llFolder == null) {
        break missingId;
      }

      id = R.id.ll_no_study_material;
      LinearLayout llNoStudyMaterial = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llNoStudyMaterial == null) {
        break missingId;
      }

      id = R.id.ll_study_material;
      LinearLayout llStudyMaterial = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llStudyMaterial == null) {
        break missingId;
      }

      id = R.id.nested_scroll_view;
      NestedScrollView nestedScrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.rv_external_link;
      RelativeLayout rvExternalLink = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rvExternalLink == null) {
        break missingId;
      }

      id = R.id.rv_study_material;
      RecyclerView rvStudyMaterial = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvStudyMaterial == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      // Looked up by id like the other children, because findChildViewById searches below the root
      // and this refresh layout is not the root here.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_empty_sub_msg;
      TextView tvEmptySubMsg = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEmptySubMsg == null) {
        break missingId;
      }

      id = R.id.tv_external_link;
      TextView tvExternalLink = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvExternalLink == null) {
        break missingId;
      }

      id = R.id.tv_folder_name;
      TextView tvFolderName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFolderName == null) {
        break missingId;
      }

      id = R.id.tv_folder_owner;
      TextView tvFolderOwner = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFolderOwner == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView is cast to RelativeLayout only at this point, after all sixteen child lookups
      // succeeded; a root of another type fails here with a ClassCastException.
      return new StudyMaterialBinding((RelativeLayout) rootView, ivOptions, binding_layoutHeader,
          binding_layoutSection, binding_llCommonSearchView, llFolder, llNoStudyMaterial,
          llStudyMaterial, nestedScrollView, rvExternalLink, rvStudyMaterial, swipeRefreshLayout,
          tvEmptySubMsg, tvExternalLink, tvFolderName, tvFolderOwner, tvTitle);
    }
    // Builds the message from the last id tried, for example the name ending in id/tv_folder_owner
    // if that were the first view not found, even when later views are also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
