/*
 * Binds the views of an already inflated item_add_folder tree to typed fields; bind is the only
 * factory here, so callers inflate the layout themselves and pass its root. bind throws on the
 * first required id it cannot find.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.valmera.app.R;

public final class ItemAddFolderBinding implements ViewBinding {
  @NonNull public final LinearLayout root;

  @NonNull public final Button btnAddFolder;

  @NonNull public final View dummyView;

  /**
   * The same LinearLayout object as root, not a child of it; both fields refer to one view.
   */
  @NonNull public final LinearLayout container;

  @NonNull public final TextView tvTitleText;

  public ItemAddFolderBinding(@NonNull LinearLayout root, @NonNull Button btnAddFolder,
      @NonNull View dummyView, @NonNull LinearLayout container, @NonNull TextView tvTitleText) {
    this.root = root;
    this.btnAddFolder = btnAddFolder;
    this.dummyView = dummyView;
    this.container = container;
    this.tvTitleText = tvTitleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemAddFolderBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_add_folder;
      Button btnAddFolder = ViewBindings.findChildViewById(rootView, id);
      if (btnAddFolder == null) {
        break missingId;
      }

      id = R.id.dummy_view;
      View dummyView = ViewBindings.findChildViewById(rootView, id);
      if (dummyView == null) {
        break missingId;
      }

      // Taken by a cast, not a lookup, because findChildViewById searches the children of rootView
      // rather than rootView itself; this step cannot break out of the block.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.tv_title_text;
      TextView tvTitleText = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleText == null) {
        break missingId;
      }

      return new ItemAddFolderBinding((LinearLayout) rootView, btnAddFolder, dummyView, container,
          tvTitleText);
    }
    // Reached only after a break, so id names the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
