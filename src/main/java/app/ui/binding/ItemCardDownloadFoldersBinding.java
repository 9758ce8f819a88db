/*
 * Binds a folder card layout whose root is a CardView to its image, container, heading and text
 * views. inflate creates the view tree, attaches it only when asked, then calls bind. bind casts
 * the root first and then checks each child id in a fixed order, throwing with the name of the
 * first one missing. The cardView field is the root itself, so rootView and cardView always refer
 * to the same object.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.valmera.app.R;

public final class ItemCardDownloadFoldersBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  /**
   * Filled in bind by casting the root, not by an id lookup, so it is the very object held in
   * rootView.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView ivAddSubCategories;

  @NonNull
  public final ImageView ivBgImage;

  @NonNull
  public final ConstraintLayout llContainer;

  @NonNull
  public final LinearLayout llHeadingLayout;

  @NonNull
  public final TextView tvSubHeading;

  @NonNull
  public final TextView tvTitleFolder;

  public ItemCardDownloadFoldersBinding(@NonNull CardView rootView,
      @NonNull CardView cardView, @NonNull ImageView ivAddSubCategories,
      @NonNull ImageView ivBgImage, @NonNull ConstraintLayout llContainer,
      @NonNull LinearLayout llHeadingLayout, @NonNull TextView tvSubHeading,
      @NonNull TextView tvTitleFolder) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.ivAddSubCategories = ivAddSubCategories;
    this.ivBgImage = ivBgImage;
    this.llContainer = llContainer;
    this.llHeadingLayout = llHeadingLayout;
    this.tvSubHeading = tvSubHeading;
    this.tvTitleFolder = tvTitleFolder;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCardDownloadFoldersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, since addView is then called on it.
    View root = inflater.inflate(R.layout.item_card_download_folders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCardDownloadFoldersBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // The cast comes before every lookup, so a root that is not a CardView throws
      // ClassCastException at once, before any missing id can be reported.
      CardView cardView = (CardView) rootView;

      // The order is iv_add_sub_categories, iv_bg_image, ll_container, ll_heading_layout,
      // tv_sub_heading, tv_title_folder. Only the first absent one is named in the error.
      id = R.id.iv_add_sub_categories;
      ImageView ivAddSubCategories = ViewBindings.findChildViewById(rootView, id);
      if (ivAddSubCategories == null) {
        break missingId;
      }

      id = R.id.iv_bg_image;
      ImageView ivBgImage = ViewBindings.findChildViewById(rootView, id);
      if (ivBgImage == null) {
        break missingId;
      }

      id = R.id.ll_container;
      ConstraintLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.ll_heading_layout;
      LinearLayout llHeadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (llHeadingLayout == null) {
        break missingId;
      }

      id = R.id.tv_sub_heading;
      TextView tvSubHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvSubHeading == null) {
        break missingId;
      }

      id = R.id.tv_title_folder;
      TextView tvTitleFolder = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleFolder == null) {
        break missingId;
      }

      // The first two arguments are the same root object, once as rootView and once as cardView.
      return new ItemCardDownloadFoldersBinding((CardView) rootView, cardView, ivAddSubCategories,
          ivBgImage, llContainer, llHeadingLayout, tvSubHeading, tvTitleFolder);
    }
    // id holds the lookup that broke out of the block, turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
