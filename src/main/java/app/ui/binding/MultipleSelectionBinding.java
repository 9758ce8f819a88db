/*
 * Collects the views of the activity_multiple_selection layout under a CoordinatorLayout root. The
 * children are a button, an image, three LinearLayouts, a RecyclerView, a toolbar and three
 * TextViews. inflate builds the view tree and passes it to bind. bind looks up ten ids one by one
 * and returns a holder only when all ten are found; otherwise it throws, naming the first missing
 * id. No nested bindings are used, so every field is a view taken straight from the tree.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.valmera.app.R;

public final class MultipleSelectionBinding implements ViewBinding {
  /**
   * The field is typed as CoordinatorLayout, which lets getRoot return that type instead of View.
   * bind casts the root view to this type.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final Button btnCreateBatchAnnouncement;

  @NonNull
  public final ImageView filterImage;

  @NonNull
  public final LinearLayout filtersLayout;

  @NonNull
  public final LinearLayout llBtnDone;

  @NonNull
  public final LinearLayout llNoChat;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvFilters;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvHeaderTitle;

  public MultipleSelectionBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button btnCreateBatchAnnouncement, @NonNull ImageView filterImage,
      @NonNull LinearLayout filtersLayout, @NonNull LinearLayout llBtnDone,
      @NonNull LinearLayout llNoChat, @NonNull RecyclerView rvList, @NonNull Toolbar toolbar,
      @NonNull TextView tvFilters, @NonNull TextView tvHeader, @NonNull TextView tvHeaderTitle) {
    this.rootView = rootView;
    this.btnCreateBatchAnnouncement = btnCreateBatchAnnouncement;
    this.filterImage = filterImage;
    this.filtersLayout = filtersLayout;
    this.llBtnDone = llBtnDone;
    this.llNoChat = llNoChat;
    this.rvList = rvList;
    this.toolbar = toolbar;
    this.tvFilters = tvFilters;
    this.tvHeader = tvHeader;
    this.tvHeaderTitle = tvHeaderTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MultipleSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // The delegate gets a null parent and no attaching, so the root is created standalone without
    // container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MultipleSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets the parent supply only layout parameters. The
    // separate addView below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_multiple_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MultipleSelectionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    // Each step sets id before its lookup, so at any break id names exactly the view that was not
    // found. The ids mix snake_case and camelCase, such as tv_header and tvHeaderTitle, and must
    // match the layout as written.
    missingId: {
      id = R.id.btn_create_batch_announcement;
      Button btnCreateBatchAnnouncement = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateBatchAnnouncement == null) {
        break missingId;
      }

      id = R.id.filter_image;
      ImageView filterImage = ViewBindings.findChildViewById(rootView, id);
      if (filterImage == null) {
        break missingId;
      }

      id = R.id.filters_layout;
      LinearLayout filtersLayout = ViewBindings.findChildViewById(rootView, id);
      if (filtersLayout == null) {
        break missingId;
      }

      id = R.id.ll_btn_done;
      LinearLayout llBtnDone = ViewBindings.findChildViewById(rootView, id);
      if (llBtnDone == null) {
        break missingId;
      }

      id = R.id.ll_no_chat;
      LinearLayout llNoChat = ViewBindings.findChildViewById(rootView, id);
      if (llNoChat == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_filters;
      TextView tvFilters = ViewBindings.findChildViewById(rootView, id);
      if (tvFilters == null) {
        break missingId;
      }

      id = R.id.tv_header;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tvHeaderTitle;
      TextView tvHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderTitle == null) {
        break missingId;
      }

      // The holder is built only after all ten lookups return non-null, so no field can hold null.
      // The CoordinatorLayout cast is the last check and throws ClassCastException for any other
      // root type.
      return new MultipleSelectionBinding((CoordinatorLayout) rootView,
          btnCreateBatchAnnouncement, filterImage, filtersLayout, llBtnDone, llNoChat, rvList,
          toolbar, tvFilters, tvHeader, tvHeaderTitle);
    }
    // This line is reached only through a break from the block above. For example, a missing
    // rv_list leaves id at R.id.rv_list, and the message ends in that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
