/*
 * Binds the views of the activity_new_folder layout into final typed fields. inflate builds the
 * layout detached and calls bind, while bind alone suits a root that was already inflated. bind
 * checks the five child ids in order and either builds the binding or throws, naming the first id
 * it did not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import co.valmera.app.R;

/** View binding for the {@code activity_new_folder} layout. */
public final class NewFolderBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so this binding only works with a root of that type.
   * getRoot returns this same reference.
   */
  @NonNull public final LinearLayout rootView;

  @NonNull public final EditText etFolderName;

  @NonNull public final LinearLayout llSelectCategory;

  @NonNull public final Toolbar toolbar;

  /**
   * Both this field and tvCategory below are TextViews with close names. They come from
   * tv_categories and tv_category respectively.
   */
  @NonNull public final TextView tvCategories;

  @NonNull public final TextView tvCategory;

  public NewFolderBinding(@NonNull LinearLayout rootView, @NonNull EditText etFolderName,
      @NonNull LinearLayout llSelectCategory, @NonNull Toolbar toolbar,
      @NonNull TextView tvCategories, @NonNull TextView tvCategory) {
    this.rootView = rootView;
    this.etFolderName = etFolderName;
    this.llSelectCategory = llSelectCategory;
    this.toolbar = toolbar;
    this.tvCategories = tvCategories;
    this.tvCategory = tvCategory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewFolderBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attachment: the caller must add the returned root to a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false at this point, and the parent is used only for layout parameters. The
    // explicit addView below does the attaching and requires parent to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_new_folder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewFolderBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // Each failed lookup breaks here with id unchanged. For example, a missing ll_select_category
    // stops bind before toolbar, tv_categories and tv_category are looked up.
    missingId: {
      id = R.id.et_folder_name;
      EditText etFolderName = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etFolderName == null) {
        break missingId;
      }

      id = R.id.ll_select_category;
      LinearLayout llSelectCategory = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llSelectCategory == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_categories;
      TextView tvCategories = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCategories == null) {
        break missingId;
      }

      id = R.id.tv_category;
      TextView tvCategory = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      // tvCategories and tvCategory have the same type, so swapping them would compile silently.
      // Their order must match the constructor.
      return new NewFolderBinding((LinearLayout) rootView, etFolderName, llSelectCategory, toolbar,
          tvCategories, tvCategory);
    }
    // Reached only through a break. getResourceName renders the failed id as "package:type/entry"
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
