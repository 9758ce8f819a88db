/*
 * Wraps only the layout's root LinearLayout, with no child view fields and no inflate method;
 * callers pass a view they have already inflated.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** View binding for the {@code layout_truecaller_whatsapp} layout. */
public final class LayoutTruecallerWhatsappBinding implements ViewBinding {
  @NonNull public final LinearLayout rootView;

  public LayoutTruecallerWhatsappBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTruecallerWhatsappBinding bind(@NonNull View rootView) {
    // No ID lookup takes place; a root of any type other than LinearLayout throws
    // ClassCastException at this cast.
    return new LayoutTruecallerWhatsappBinding((LinearLayout) rootView);
  }
}
