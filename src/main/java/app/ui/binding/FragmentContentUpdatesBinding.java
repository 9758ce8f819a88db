/*
 * Gives typed, final access to the required views of the fragment_content_updates layout, so
 * callers avoid repeated id lookups. inflate builds the tree from that layout resource, attaches
 * it to a parent if asked, and hands the root to bind. bind searches the root's children by id in
 * a fixed order and reports the first absent one by its resource name; if none is absent, it
 * passes every view to the constructor. The root itself must be a SwipeRefreshLayout and fills
 * both rootView and swipeRefreshLayout. The included no-connection block is wrapped in its own
 * NoConnectionBinding rather than stored as a plain view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.valmera.app.R;

/**
 * Holds one reference per required view and nothing else. Every field is final and set once, so a
 * binding stays tied to the tree it was made from, and a fresh inflate needs a fresh binding.
 */
public final class FragmentContentUpdatesBinding implements ViewBinding {
  /**
   * When built through bind, this is the same object as swipeRefreshLayout, because both come from
   * casting the root.
   */
  public final SwipeRefreshLayout rootView;

  public final Button btnAcceptUpdates;

  public final ImageView ivNewFiles;

  public final ImageView ivNewTests;

  public final ImageView ivNewVideos;

  public final ImageView ivNumFiles;

  public final ImageView ivNumTests;

  public final ImageView ivNumVideos;

  public final ConstraintLayout llFiles;

  public final ConstraintLayout llLastModified;

  public final ConstraintLayout llMainContentUpdates;

  public final LinearLayout llNoContent;

  public final ConstraintLayout llTest;

  public final NestedScrollView nestedScrollView;

  /**
   * Unlike the other fields, this is a nested binding, not a view; the children of the included
   * block are reached through its own fields.
   */
  public final NoConnectionBinding includedNoConnection;

  public final RecyclerView rvContentUpdates;

  public final SwipeRefreshLayout swipeRefreshLayout;

  public final TextView tvContentSummary;

  public final TextView tvLastModified;

  public final TextView tvLastModifiedLabel;

  public final TextView tvNumFiles;

  public final TextView tvNumTests;

  public final TextView tvNumVideos;

  /**
   * Stores each argument as given, with no null checks. bind calls it only after every lookup has
   * succeeded, so a direct caller must meet that rule itself.
   */
  public FragmentContentUpdatesBinding(SwipeRefreshLayout rootView, Button btnAcceptUpdates,
      ImageView ivNewFiles, ImageView ivNewTests, ImageView ivNewVideos, ImageView ivNumFiles,
      ImageView ivNumTests, ImageView ivNumVideos, ConstraintLayout llFiles,
      ConstraintLayout llLastModified, ConstraintLayout llMainContentUpdates,
      LinearLayout llNoContent, ConstraintLayout llTest, NestedScrollView nestedScrollView,
      NoConnectionBinding includedNoConnection, RecyclerView rvContentUpdates,
      SwipeRefreshLayout swipeRefreshLayout, TextView tvContentSummary, TextView tvLastModified,
      TextView tvLastModifiedLabel, TextView tvNumFiles, TextView tvNumTests, TextView tvNumVideos) {
    this.rootView = rootView;
    this.btnAcceptUpdates = btnAcceptUpdates;
    this.ivNewFiles = ivNewFiles;
    this.ivNewTests = ivNewTests;
    this.ivNewVideos = ivNewVideos;
    this.ivNumFiles = ivNumFiles;
    this.ivNumTests = ivNumTests;
    this.ivNumVideos = ivNumVideos;
    this.llFiles = llFiles;
    this.llLastModified = llLastModified;
    this.llMainContentUpdates = llMainContentUpdates;
    this.llNoContent = llNoContent;
    this.llTest = llTest;
    this.nestedScrollView = nestedScrollView;
    this.includedNoConnection = includedNoConnection;
    this.rvContentUpdates = rvContentUpdates;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvContentSummary = tvContentSummary;
    this.tvLastModified = tvLastModified;
    this.tvLastModifiedLabel = tvLastModifiedLabel;
    this.tvNumFiles = tvNumFiles;
    this.tvNumTests = tvNumTests;
    this.tvNumVideos = tvNumVideos;
  }

  /**
   * Narrows the ViewBinding return type, so callers get the SwipeRefreshLayout without a cast.
   */
  @Override
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * Passing parent while inflating with attachToRoot false lets the inflater build layout params
   * from it, and the attaching is left to addView below. parent may be null only when
   * attachToParent is false, since the true branch calls parent.addView.
   */
  public static FragmentContentUpdatesBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_content_updates, parent, false);
    if (attachToParent) {
      // The root is added before bind runs, so if a required view is missing, the exception is
      // thrown with the tree already inside parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findChildViewById searches the children of rootView, not rootView itself. Its generic result
   * is cast to each local's declared type, so a view with the right id but another class fails
   * with ClassCastException, not with the missing-view exception below.
   */
  public static FragmentContentUpdatesBinding bind(View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_accept_updates;
      Button btnAcceptUpdates = ViewBindings.findChildViewById(rootView, id);
      if (btnAcceptUpdates == null) {
        break missingId;
      }

      id = R.id.iv_new_files;
      ImageView ivNewFiles = ViewBindings.findChildViewById(rootView, id);
      if (ivNewFiles == null) {
        break missingId;
      }

      id = R.id.iv_new_tests;
      ImageView ivNewTests = ViewBindings.findChildViewById(rootView, id);
      if (ivNewTests == null) {
        break missingId;
      }

      id = R.id.iv_new_videos;
      ImageView ivNewVideos = ViewBindings.findChildViewById(rootView, id);
      if (ivNewVideos == null) {
        break missingId;
      }

      id = R.id.iv_num_files;
      ImageView ivNumFiles = ViewBindings.findChildViewById(rootView, id);
      if (ivNumFiles == null) {
        break missingId;
      }

      id = R.id.iv_num_tests;
      ImageView ivNumTests = ViewBindings.findChildViewById(rootView, id);
      if (ivNumTests == null) {
        break missingId;
      }

      id = R.id.iv_num_videos;
      ImageView ivNumVideos = ViewBindings.findChildViewById(rootView, id);
      if (ivNumVideos == null) {
        break missingId;
      }

      id = R.id.ll_files;
      ConstraintLayout llFiles = ViewBindings.findChildViewById(rootView, id);
      if (llFiles == null) {
        break missingId;
      }

      id = R.id.llLastModified;
      ConstraintLayout llLastModified = ViewBindings.findChildViewById(rootView, id);
      if (llLastModified == null) {
        break missingId;
      }

      id = R.id.ll_main_content_updates;
      ConstraintLayout llMainContentUpdates = ViewBindings.findChildViewById(rootView, id);
      if (llMainContentUpdates == null) {
        break missingId;
      }

      id = R.id.ll_no_content;
      LinearLayout llNoContent = ViewBindings.findChildViewById(rootView, id);
      if (llNoContent == null) {
        break missingId;
      }

      id = R.id.llTest;
      ConstraintLayout llTest = ViewBindings.findChildViewById(rootView, id);
      if (llTest == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.noConnection;
      View includedNoConnection = ViewBindings.findChildViewById(rootView, id);
      if (includedNoConnection == null) {
        break missingId;
      }
      // The included view's presence is checked just above, and checks inside the block are done
      // by NoConnectionBinding.bind. Anything that call throws leaves this method directly instead
      // of going through the missing-id message.
      NoConnectionBinding binding_includedNoConnection = NoConnectionBinding.bind(includedNoConnection);

      id = R.id.rv_content_updates;
      RecyclerView rvContentUpdates = ViewBindings.findChildViewById(rootView, id);
      if (rvContentUpdates == null) {
        break missingId;
      }

      // The root is not looked up, because findChildViewById skips the view it starts from. This
      // cast throws ClassCastException for any other root type, before the remaining lookups run.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.tvContentSummary;
      TextView tvContentSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvContentSummary == null) {
        break missingId;
      }

      id = R.id.tv_last_modified;
      TextView tvLastModified = ViewBindings.findChildViewById(rootView, id);
      if (tvLastModified == null) {
        break missingId;
      }

      id = R.id.tv_last_modified_label;
      TextView tvLastModifiedLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLastModifiedLabel == null) {
        break missingId;
      }

      id = R.id.tv_num_files;
      TextView tvNumFiles = ViewBindings.findChildViewById(rootView, id);
      if (tvNumFiles == null) {
        break missingId;
      }

      id = R.id.tv_num_tests;
      TextView tvNumTests = ViewBindings.findChildViewById(rootView, id);
      if (tvNumTests == null) {
        break missingId;
      }

      id = R.id.tv_num_videos;
      TextView tvNumVideos = ViewBindings.findChildViewById(rootView, id);
      if (tvNumVideos == null) {
        break missingId;
      }

      // Arguments are positional and several share a type, so a swapped pair would compile yet
      // wire the wrong views; keep this order equal to the constructor's.
      return new FragmentContentUpdatesBinding((SwipeRefreshLayout) rootView, btnAcceptUpdates,
          ivNewFiles, ivNewTests, ivNewVideos, ivNumFiles, ivNumTests, ivNumVideos, llFiles,
          llLastModified, llMainContentUpdates, llNoContent, llTest, nestedScrollView,
          binding_includedNoConnection, rvContentUpdates, swipeRefreshLayout, tvContentSummary,
          tvLastModified, tvLastModifiedLabel, tvNumFiles, tvNumTests, tvNumVideos);
    }
    // getResourceName turns the int id into its full package:type/entry form. For example, a first
    // failure at iv_new_files gives a message ending in id/iv_new_files.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
