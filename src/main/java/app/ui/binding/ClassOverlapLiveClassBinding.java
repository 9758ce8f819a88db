/*
 * Binds the three text views of the item_class_overlap_live_class layout, whose root is a
 * ConstraintLayout. inflate creates the layout and routes it through bind. bind resolves the views
 * in the order tvClassName, tvClassTimings, tvClassTutorName and throws on the first one not
 * found. There is no single-argument inflate, so callers always name a parent, which may be null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.valmera.app.R;

public final class ClassOverlapLiveClassBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final TextView tvClassName;

  public final TextView tvClassTimings;

  public final TextView tvClassTutorName;

  public ClassOverlapLiveClassBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvClassName, @NonNull TextView tvClassTimings,
      @NonNull TextView tvClassTutorName) {
    this.rootView = rootView;
    this.tvClassName = tvClassName;
    this.tvClassTimings = tvClassTimings;
    this.tvClassTutorName = tvClassTutorName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassOverlapLiveClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout parameters here; attachment, if requested, happens through
    // addView, so the returned view stays the item root itself.
    View root = inflater.inflate(R.layout.item_class_overlap_live_class, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassOverlapLiveClassBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tvClassName;
      TextView tvClassName = ViewBindings.findChildViewById(rootView, id);
      if (tvClassName == null) {
        break missingId;
      }

      id = R.id.tvClassTimings;
      TextView tvClassTimings = ViewBindings.findChildViewById(rootView, id);
      if (tvClassTimings == null) {
        break missingId;
      }

      id = R.id.tvClassTutorName;
      TextView tvClassTutorName = ViewBindings.findChildViewById(rootView, id);
      if (tvClassTutorName == null) {
        break missingId;
      }

      // Only reached when all three lookups succeed; the cast requires the layout's root to be a
      // ConstraintLayout.
      return new ClassOverlapLiveClassBinding((ConstraintLayout) rootView, tvClassName,
          tvClassTimings, tvClassTutorName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
