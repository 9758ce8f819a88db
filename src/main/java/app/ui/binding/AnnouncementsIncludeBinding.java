package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** View binding for the {@code announcements_include} layout. */
public final class AnnouncementsIncludeBinding implements ViewBinding {
  @NonNull public final LinearLayout rootView;

  public AnnouncementsIncludeBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnnouncementsIncludeBinding bind(@NonNull View rootView) {
    return new AnnouncementsIncludeBinding((LinearLayout) rootView);
  }
}
