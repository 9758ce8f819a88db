/*
 * Gives typed access to the activity_select_item layout: a toolbar, a FrameLayout and an included
 * empty-state sub-layout exposed through CoursesEmptyBinding. inflate builds the tree and calls
 * bind. bind resolves the three ids in order and throws, naming the first one that is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import co.valmera.app.R;

/** View binding for the {@code activity_select_item} layout. */
public final class SelectItemBinding implements ViewBinding {
  @NonNull public final LinearLayout rootView;

  /**
   * This is a nested binding created from the included empty_view, not a View. Its own fields
   * reach the children of that include.
   */
  @NonNull public final CoursesEmptyBinding emptyView;

  @NonNull public final FrameLayout frameLayout;

  @NonNull public final Toolbar toolbar;

  public SelectItemBinding(@NonNull LinearLayout rootView, @NonNull CoursesEmptyBinding emptyView,
      @NonNull FrameLayout frameLayout, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.frameLayout = frameLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached here: parent only supplies layout parameters. The addView below attaches the
    // view and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_select_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectItemBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.empty_view;
      // The include is first checked for presence as a plain View. If empty_view is missing, bind
      // fails before frame_layout and toolbar are looked up.
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      // Reached only with a non-null view. Anything CoursesEmptyBinding.bind throws is not caught
      // here and passes straight out of this method.
      CoursesEmptyBinding binding_emptyView = CoursesEmptyBinding.bind(emptyView);

      id = R.id.frame_layout;
      FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, so a differently typed root throws
      // ClassCastException even after every child was found.
      return new SelectItemBinding((LinearLayout) rootView, binding_emptyView, frameLayout,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
