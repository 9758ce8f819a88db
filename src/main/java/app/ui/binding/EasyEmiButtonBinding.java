/*
 * Wraps the EMI header row. bind looks up its one button by ID and pairs it with the LinearLayout
 * root that getRoot returns. If the button is absent, bind throws a NullPointerException naming
 * that ID instead.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.valmera.app.R;

/**
 * Binds R.layout.easy_emi_button, the header of the fee-structure list that offers the EMI
 * option: a single button whose text the list sets.
 */
public final class EasyEmiButtonBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button easyEmiButton;

  public EasyEmiButtonBinding(@NonNull LinearLayout rootView, @NonNull Button easyEmiButton) {
    this.rootView = rootView;
    this.easyEmiButton = easyEmiButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EasyEmiButtonBinding bind(@NonNull View rootView) {
    // With only one required child there is no labelled block; the check and the error sit inline.
    int id = R.id.easy_emi_button;
    Button easyEmiButton = ViewBindings.findChildViewById(rootView, id);
    if (easyEmiButton == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast assumes the row's root is a LinearLayout; another type throws ClassCastException.
    return new EasyEmiButtonBinding((LinearLayout) rootView, easyEmiButton);
  }
}
