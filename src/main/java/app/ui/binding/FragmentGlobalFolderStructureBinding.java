/*
 * Binds the fragment_global_folder_structure layout, including two included sub-layouts that get
 * their own binding objects. inflate builds the tree and passes its root to bind, which looks up
 * each ID in order and throws on the first one absent. For the two included layouts, bind finds
 * their root view and hands it to SearchBarBinding3.bind and NoFolderFoundBinding.bind. The
 * constructor stores the views and the two nested bindings as they are given.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.valmera.app.R;

/**
 * View binding for fragment_global_folder_structure.xml.
 */
public final class FragmentGlobalFolderStructureBinding implements ViewBinding {
  @NonNull public final ConstraintLayout rootView;

  @NonNull public final AppCompatButton btnSaveFolder;

  @NonNull public final ImageView ivBackGlobalFolder;

  /**
   * Holds the binding of the included search bar rather than a view. bind finds it under the ID
   * layout_search_container, which differs from this field name.
   */
  @NonNull public final SearchBarBinding3 searchContainer;

  @NonNull public final LinearLayout llGlobalFolderTitle;

  @NonNull public final LinearLayout llGlobalMain;

  /**
   * Nested binding for the view found at ll_no_folder_found.
   */
  @NonNull public final NoFolderFoundBinding noFolderFound;

  /**
   * A CardView, despite the ll prefix.
   */
  @NonNull public final CardView llSaveFolder;

  @NonNull public final RecyclerView recyclerView;

  @NonNull public final TextView tvGlobalFolderInfo;

  @NonNull public final TextView tvGlobalFolderTitle;

  /**
   * Plain View references, found by the IDs view_global_1 to view_global_3; a view of any class
   * satisfies these lookups.
   */
  @NonNull public final View viewGlobal1;

  @NonNull public final View viewGlobal2;

  @NonNull public final View viewGlobal3;

  public FragmentGlobalFolderStructureBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnSaveFolder, @NonNull ImageView ivBackGlobalFolder,
      @NonNull SearchBarBinding3 searchContainer, @NonNull LinearLayout llGlobalFolderTitle,
      @NonNull LinearLayout llGlobalMain, @NonNull NoFolderFoundBinding noFolderFound,
      @NonNull CardView llSaveFolder, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvGlobalFolderInfo, @NonNull TextView tvGlobalFolderTitle,
      @NonNull View viewGlobal1, @NonNull View viewGlobal2, @NonNull View viewGlobal3) {
    this.rootView = rootView;
    this.btnSaveFolder = btnSaveFolder;
    this.ivBackGlobalFolder = ivBackGlobalFolder;
    this.searchContainer = searchContainer;
    this.llGlobalFolderTitle = llGlobalFolderTitle;
    this.llGlobalMain = llGlobalMain;
    this.noFolderFound = noFolderFound;
    this.llSaveFolder = llSaveFolder;
    this.recyclerView = recyclerView;
    this.tvGlobalFolderInfo = tvGlobalFolderInfo;
    this.tvGlobalFolderTitle = tvGlobalFolderTitle;
    this.viewGlobal1 = viewGlobal1;
    this.viewGlobal2 = viewGlobal2;
    this.viewGlobal3 = viewGlobal3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGlobalFolderStructureBinding bind(@NonNull View rootView) {
    // Every view is required; the ID of the first one not found is reported.
    int id;
    missingId: {
      id = R.id.btn_save_folder;
      AppCompatButton btnSaveFolder = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveFolder == null) {
        break missingId;
      }

      id = R.id.iv_back_global_folder;
      ImageView ivBackGlobalFolder = ViewBindings.findChildViewById(rootView, id);
      if (ivBackGlobalFolder == null) {
        break missingId;
      }

      id = R.id.layout_search_container;
      // Looked up as a plain View because only its presence is checked here; the whole view is
      // then passed to SearchBarBinding3.bind. An exception thrown inside that call is not caught
      // by this block, so it does not take the break and is not reported with this file's message.
      View searchContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchContainer == null) {
        break missingId;
      }
      SearchBarBinding3 binding_searchContainer = SearchBarBinding3.bind(searchContainer);

      id = R.id.ll_global_folder_title;
      LinearLayout llGlobalFolderTitle = ViewBindings.findChildViewById(rootView, id);
      if (llGlobalFolderTitle == null) {
        break missingId;
      }

      id = R.id.ll_global_main;
      LinearLayout llGlobalMain = ViewBindings.findChildViewById(rootView, id);
      if (llGlobalMain == null) {
        break missingId;
      }

      id = R.id.ll_no_folder_found;
      View noFolderFound = ViewBindings.findChildViewById(rootView, id);
      if (noFolderFound == null) {
        break missingId;
      }
      // Same pattern for the no-folder view. The presence check runs first, so a missing include
      // is reported here by its ID before the nested bind ever sees it.
      NoFolderFoundBinding binding_noFolderFound = NoFolderFoundBinding.bind(noFolderFound);

      id = R.id.ll_save_folder;
      CardView llSaveFolder = ViewBindings.findChildViewById(rootView, id);
      if (llSaveFolder == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_global_folder_info;
      TextView tvGlobalFolderInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvGlobalFolderInfo == null) {
        break missingId;
      }

      id = R.id.tv_global_folder_title;
      TextView tvGlobalFolderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGlobalFolderTitle == null) {
        break missingId;
      }

      id = R.id.view_global_1;
      View viewGlobal1 = ViewBindings.findChildViewById(rootView, id);
      if (viewGlobal1 == null) {
        break missingId;
      }

      id = R.id.view_global_2;
      View viewGlobal2 = ViewBindings.findChildViewById(rootView, id);
      if (viewGlobal2 == null) {
        break missingId;
      }

      id = R.id.view_global_3;
      View viewGlobal3 = ViewBindings.findChildViewById(rootView, id);
      if (viewGlobal3 == null) {
        break missingId;
      }

      // Arguments follow the constructor's order, with the nested bindings, not the raw included
      // views, in the searchContainer and noFolderFound positions. The root cast throws
      // ClassCastException if the given view is not a ConstraintLayout.
      return new FragmentGlobalFolderStructureBinding((ConstraintLayout) rootView, btnSaveFolder,
          ivBackGlobalFolder, binding_searchContainer, llGlobalFolderTitle, llGlobalMain,
          binding_noFolderFound, llSaveFolder, recyclerView, tvGlobalFolderInfo,
          tvGlobalFolderTitle, viewGlobal1, viewGlobal2, viewGlobal3);
    }
    // id holds the ID last tried, so the message names the first view missing in the order above;
    // for example, it ends in id/recycler_view when that was the first absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FragmentGlobalFolderStructureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the layout's own root comes back for bind. With attachToParent
    // true, parent must be non-null because addView is called on it, and attachment happens before
    // bind runs.
    View root = inflater.inflate(R.layout.fragment_global_folder_structure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
