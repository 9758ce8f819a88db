/*
 * Binds the views of one CMS section item: two images and two text views under a LinearLayout
 * root. inflate builds the item layout, optionally adds it to a parent, and hands it to bind,
 * which looks up the four children and either builds the binding or throws, naming the first
 * absent one.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.valmera.app.R;

public final class CmsSectionItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivIndex;

  @NonNull
  public final ImageView ivSelected;

  @NonNull
  public final TextView tvNumQues;

  @NonNull
  public final TextView tvSectionName;

  public CmsSectionItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIndex,
      @NonNull ImageView ivSelected, @NonNull TextView tvNumQues,
      @NonNull TextView tvSectionName) {
    this.rootView = rootView;
    this.ivIndex = ivIndex;
    this.ivSelected = ivSelected;
    this.tvNumQues = tvNumQues;
    this.tvSectionName = tvSectionName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CmsSectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing a parent with attachToParent false gives the root layout parameters suited to that
    // parent while leaving it detached, so whoever owns the parent can add it later.
    View root = inflater.inflate(R.layout.item_cms_section, parent, false);
    // parent must be non-null here, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CmsSectionItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    // Lookup order decides which id is reported: iv_index is checked first, so a layout lacking
    // both images reports only iv_index.
    missingId: {
      id = R.id.iv_index;
      ImageView ivIndex = ViewBindings.findChildViewById(rootView, id);
      if (ivIndex == null) {
        break missingId;
      }

      id = R.id.iv_selected;
      ImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      id = R.id.tv_num_ques;
      TextView tvNumQues = ViewBindings.findChildViewById(rootView, id);
      if (tvNumQues == null) {
        break missingId;
      }

      id = R.id.tv_section_name;
      TextView tvSectionName = ViewBindings.findChildViewById(rootView, id);
      if (tvSectionName == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a LinearLayout.
      return new CmsSectionItemBinding((LinearLayout) rootView, ivIndex, ivSelected, tvNumQues,
          tvSectionName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
