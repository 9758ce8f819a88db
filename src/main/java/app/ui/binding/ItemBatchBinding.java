/*
 * Holds typed references to the children of a view tree inflated from R.layout.item_batch, with
 * its LinearLayout root. bind finds six required views in a fixed order, wraps the divider_layout
 * view in a RootViewBinding, and throws naming the first missing ID. The inflate overloads inflate
 * unattached and pass the root to bind.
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

/** View binding for the {@code item_batch} layout. */
public final class ItemBatchBinding implements ViewBinding {
  @NonNull public final LinearLayout rootView;

  @NonNull public final LinearLayout batchLayout;

  @NonNull public final TextView batchName;

  /**
   * A RootViewBinding made from the divider_layout view, not the view itself.
   */
  @NonNull public final RootViewBinding dividerLayout;

  @NonNull public final TextView labelView;

  @NonNull public final TextView ownerName;

  @NonNull public final ImageView tutorImage;

  public ItemBatchBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout batchLayout,
      @NonNull TextView batchName,
      @NonNull RootViewBinding dividerLayout,
      @NonNull TextView labelView,
      @NonNull TextView ownerName,
      @NonNull ImageView tutorImage) {
    this.rootView = rootView;
    this.batchLayout = batchLayout;
    this.batchName = batchName;
    this.dividerLayout = dividerLayout;
    this.labelView = labelView;
    this.ownerName = ownerName;
    this.tutorImage = tutorImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBatchBinding inflate(@NonNull LayoutInflater inflater) {
    // The same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater, so bind always sees the item's own root; a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_batch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // An exception from bind leaves an already attached root inside parent.
    return bind(root);
  }

  @NonNull
  public static ItemBatchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.batch_layout;
      LinearLayout batchLayout = ViewBindings.findChildViewById(rootView, id);
      if (batchLayout == null) {
        break missingId;
      }

      id = R.id.batch_name;
      TextView batchName = ViewBindings.findChildViewById(rootView, id);
      if (batchName == null) {
        break missingId;
      }

      id = R.id.divider_layout;
      // Found as a plain View, since it is only handed on to RootViewBinding.bind.
      View dividerLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (dividerLayoutView == null) {
        break missingId;
      }
      // Runs only after the null check; if it throws, the three later lookups are skipped.
      RootViewBinding dividerLayout = RootViewBinding.bind(dividerLayoutView);

      id = R.id.label_view;
      TextView labelView = ViewBindings.findChildViewById(rootView, id);
      if (labelView == null) {
        break missingId;
      }

      id = R.id.owner_name;
      TextView ownerName = ViewBindings.findChildViewById(rootView, id);
      if (ownerName == null) {
        break missingId;
      }

      id = R.id.tutor_image;
      ImageView tutorImage = ViewBindings.findChildViewById(rootView, id);
      if (tutorImage == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the cast requires a LinearLayout root.
      return new ItemBatchBinding((LinearLayout) rootView,
          batchLayout,
          batchName,
          dividerLayout,
          labelView,
          ownerName,
          tutorImage);
    }
    // Builds the message from the resource name of the ID that id held when the break happened.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
