/*
 * Binds one item that holds a radio button inside a vertical container LinearLayout, under a
 * LinearLayout root. inflate creates the item and passes it to bind, which looks up the two
 * children in order and either returns the binding or throws, naming the missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.valmera.app.R;

public final class SingleEnvItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout llVerticalContainer;

  @NonNull
  public final RadioButton rbName;

  public SingleEnvItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llVerticalContainer, @NonNull RadioButton rbName) {
    this.rootView = rootView;
    this.llVerticalContainer = llVerticalContainer;
    this.rbName = rbName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleEnvItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the view passed to bind is the item root; when attachToParent is true,
    // parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.item_single_env, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleEnvItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    // If ll_vertical_container is absent, the break comes before rb_name is checked, so only
    // ll_vertical_container is named even when both are missing.
    missingId: {
      id = R.id.ll_vertical_container;
      LinearLayout llVerticalContainer = ViewBindings.findChildViewById(rootView, id);
      if (llVerticalContainer == null) {
        break missingId;
      }

      id = R.id.rb_name;
      RadioButton rbName = ViewBindings.findChildViewById(rootView, id);
      if (rbName == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a LinearLayout.
      return new SingleEnvItemBinding((LinearLayout) rootView, llVerticalContainer, rbName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
