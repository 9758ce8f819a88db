/*
 * Binds a screen layout whose CoordinatorLayout root holds a toolbar, a floating action button and
 * a FrameLayout container. inflate creates the tree, optionally adds it to a parent, and passes it
 * to bind. bind finds the three children in order and throws naming the first missing id. The
 * binding holds only these final references.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import co.valmera.app.R;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class LayoutDynamicScreenBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout containerFrame;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final Toolbar toolbar;

  public LayoutDynamicScreenBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout containerFrame, @NonNull FloatingActionButton fab,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.containerFrame = containerFrame;
    this.fab = fab;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDynamicScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so no parent supplies layout parameters for the root,
    // and the caller places the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDynamicScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return this layout's root instead of the parent, which bind
    // needs. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_dynamic_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDynamicScreenBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is set before each search so a break carries the failing id out. For example, if
    // fabDynamicScreen is missing, containerDynamicScreen has already been found, id holds
    // R.id.fabDynamicScreen, and the message names it; toolbar is then never searched.
    missingId: {
      id = R.id.containerDynamicScreen;
      FrameLayout containerFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (containerFrame == null) {
        break missingId;
      }

      id = R.id.fabDynamicScreen;
      FloatingActionButton fab = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // A root that is not a CoordinatorLayout throws ClassCastException at this cast.
      return new LayoutDynamicScreenBinding((CoordinatorLayout) rootView, containerFrame, fab,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
