/*
 * Binds the deeplink bottom sheet layout, whose only required child is utility_button, into a
 * binding with a private root. inflate always goes through bind, which throws an exception naming
 * the id when the button is absent.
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

/**
 * Holds the views of the deeplink bottom sheet, with a ConstraintLayout as root.
 */
public final class BottomSheetDeeplinkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView utilityButton;

  /**
   * The constructor is private, so bind is the only way to build one, and the button is always
   * checked first.
   */
  private BottomSheetDeeplinkBinding(@NonNull ConstraintLayout rootView, @NonNull TextView utilityButton) {
    this.rootView = rootView;
    this.utilityButton = utilityButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetDeeplinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_deeplink, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetDeeplinkBinding bind(@NonNull View rootView) {
    // With a single view there is no labelled block; the check and the throw sit inline.
    int id = R.id.utility_button;
    TextView utilityButton = ViewBindings.findChildViewById(rootView, id);
    if (utilityButton == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The unchecked cast requires the layout root to be a ConstraintLayout.
    return new BottomSheetDeeplinkBinding((ConstraintLayout) rootView, utilityButton);
  }
}
