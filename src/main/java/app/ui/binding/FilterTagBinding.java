/*
 * Wraps the layout_filter_tag layout, a CardView root with one required TextView, tvTag. inflate
 * builds the view and passes it to bind, which checks that tvTag exists before creating the
 * holder.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.valmera.app.R;

public final class FilterTagBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final TextView tvTag;

  public FilterTagBinding(@NonNull CardView rootView, @NonNull TextView tvTag) {
    this.rootView = rootView;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * This is the only inflate overload here, so every caller supplies the parent arguments; a true
   * attachToParent needs a non-null parent for the addView call.
   */
  @NonNull
  public static FilterTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_filter_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterTagBinding bind(@NonNull View rootView) {
    // When the child is missing, id holds its resource id for the error below.
    int id;
    missingId: {
      // With a single lookup, id is assigned only on the failing branch instead of before each
      // call as in the multi-child bind methods.
      TextView tvTag = ViewBindings.findChildViewById(rootView, R.id.tvTag);
      if (tvTag == null) {
        id = R.id.tvTag;
        break missingId;
      }
      return new FilterTagBinding((CardView) rootView, tvTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
