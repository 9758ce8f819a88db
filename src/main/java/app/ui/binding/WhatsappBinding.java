/*
 * Holds a LinearLayout root as a ViewBinding and has no child view fields. bind casts whatever
 * View it gets, so a root of another type throws ClassCastException, and getRoot hands back that
 * stored root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** View binding for the {@code whatsapp} layout. */
public final class WhatsappBinding implements ViewBinding {
  @NonNull public final LinearLayout rootView;

  public WhatsappBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WhatsappBinding bind(@NonNull View rootView) {
    return new WhatsappBinding((LinearLayout) rootView);
  }
}
