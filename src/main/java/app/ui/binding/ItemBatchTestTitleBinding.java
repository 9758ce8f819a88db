/*
 * Binds the item_batch_test_title layout, whose ConstraintLayout root holds one required TextView,
 * tv_header_text. inflate builds the tree and hands its root to bind, which looks the text view up
 * and throws if it is absent; getRoot returns that root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import co.valmera.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemBatchTestTitleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvHeaderText;

  public ItemBatchTestTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvHeaderText) {
    this.rootView = rootView;
    this.tvHeaderText = tvHeaderText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBatchTestTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens below, and only when
    // requested.
    View root = inflater.inflate(R.layout.item_batch_test_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBatchTestTitleBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // With a single lookup, the only id the error path can report is tv_header_text.
    missingId: {
      id = R.id.tv_header_text;
      TextView tvHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemBatchTestTitleBinding((ConstraintLayout) rootView, tvHeaderText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
