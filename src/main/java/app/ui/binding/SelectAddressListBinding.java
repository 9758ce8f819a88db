/*
 * Wraps the select_address_list_layout hierarchy, rooted in a LinearLayout, with typed final
 * references to seven views beneath the root. It can inflate the layout itself, with or without a
 * parent, or bind a root that is already inflated. Both inflate paths end in bind, which checks
 * all seven ids in order and throws with the name of the first one that is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.valmera.app.R;

public final class SelectAddressListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout addAddress;

  @NonNull
  public final TextView addButton;

  @NonNull
  public final RecyclerView addressList;

  @NonNull
  public final LinearLayout llBtnDone;

  @NonNull
  public final TextView saveButton;

  @NonNull
  public final CheckBox setDefault;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Stores each argument unchecked; bind supplies them in this exact order after confirming each
   * is present.
   */
  public SelectAddressListBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout addAddress, @NonNull TextView addButton,
      @NonNull RecyclerView addressList, @NonNull LinearLayout llBtnDone,
      @NonNull TextView saveButton, @NonNull CheckBox setDefault,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.addAddress = addAddress;
    this.addButton = addButton;
    this.addressList = addressList;
    this.llBtnDone = llBtnDone;
    this.saveButton = saveButton;
    this.setDefault = setDefault;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectAddressListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectAddressListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that the layout root, not the parent, is returned and handed to bind.
    // When attachToParent is true, the next lines add it as the parent's last child.
    View root = inflater.inflate(R.layout.select_address_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectAddressListBinding bind(@NonNull View rootView) {
    // The last id tried, reported by the throw when a lookup fails.
    int id;
    // A null lookup breaks out of this block past the return, so the object is built only when all
    // seven views exist.
    missingId: {
      id = R.id.addAddress;
      ConstraintLayout addAddress = ViewBindings.findChildViewById(rootView, id);
      if (addAddress == null) {
        break missingId;
      }

      // Ids mix styles: add_button and save_button use underscores, the rest camel case. A field
      // name therefore does not always equal its id.
      id = R.id.add_button;
      TextView addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.addressList;
      RecyclerView addressList = ViewBindings.findChildViewById(rootView, id);
      if (addressList == null) {
        break missingId;
      }

      id = R.id.llBtnDone;
      LinearLayout llBtnDone = ViewBindings.findChildViewById(rootView, id);
      if (llBtnDone == null) {
        break missingId;
      }

      id = R.id.save_button;
      TextView saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.setDefault;
      CheckBox setDefault = ViewBindings.findChildViewById(rootView, id);
      if (setDefault == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Declared as the androidx.appcompat Toolbar, so a platform android.widget.Toolbar under
      // this id would fail the cast on assignment.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout; it runs only after
      // every child was found.
      return new SelectAddressListBinding((LinearLayout) rootView, addAddress, addButton,
          addressList, llBtnDone, saveButton, setDefault, toolbar);
    }
    // Resolves the failing id to a name such as package:id/add_button for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
