/*
 * Holds typed references to the views of one item_study_material row. inflate creates the row,
 * optionally adds it to a parent, and passes the row to bind. bind resolves seven required
 * children in a fixed order, casting each one to its widget type, and builds the instance only
 * when all of them are present. The first missing id raises an exception with its resource name,
 * and the ids after it go unchecked.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import co.valmera.app.R;

public final class StudyMaterialItemBinding implements ViewBinding {

  public final LinearLayout rootView;

  public final ImageView ivChevronRight;

  public final ImageView ivOptions;

  public final LinearLayout llFolder;

  public final LinearLayout llTags;

  public final TextView tvFolderName;

  public final TextView tvFolderOwner;

  public final TextView tvTags;

  public StudyMaterialItemBinding(LinearLayout rootView, ImageView ivChevronRight,
      ImageView ivOptions, LinearLayout llFolder, LinearLayout llTags, TextView tvFolderName,
      TextView tvFolderOwner, TextView tvTags) {
    this.rootView = rootView;
    this.ivChevronRight = ivChevronRight;
    this.ivOptions = ivOptions;
    this.llFolder = llFolder;
    this.llTags = llTags;
    this.tvFolderName = tvFolderName;
    this.tvFolderOwner = tvFolderOwner;
    this.tvTags = tvTags;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static StudyMaterialItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false returns the row itself; parent only supplies layout params until the next
    // step.
    View root = inflater.inflate(R.layout.item_study_material, parent, false);
    // If attachToParent is true and parent is null, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static StudyMaterialItemBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.iv_chevron_right;
      ImageView ivChevronRight = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivChevronRight == null) {
        break missingId;
      }

      id = R.id.iv_options;
      ImageView ivOptions = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivOptions == null) {
        break missingId;
      }

      id = R.id.ll_folder;
      // Both ll_folder and ll_tags must be LinearLayouts, or the casts throw ClassCastException.
      LinearLayout llFolder = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llFolder == null) {
        break missingId;
      }

      id = R.id.ll_tags;
      LinearLayout llTags = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llTags == null) {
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

      // This is the last lookup, so it runs only after the six before it have succeeded.
      id = R.id.tv_tags;
      TextView tvTags = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTags == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the layout's root is a LinearLayout.
      return new StudyMaterialItemBinding((LinearLayout) rootView, ivChevronRight, ivOptions,
          llFolder, llTags, tvFolderName, tvFolderOwner, tvTags);
    }
    // For example, with iv_options absent the search stops at the second lookup, id is
    // R.id.iv_options, and the message gives that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
