/*
 * Wraps the offline_download_section layout's root LinearLayout and nothing beneath it; there is
 * no inflate method, so bind needs an existing view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** View binding for the {@code offline_download_section} layout. */
public final class OfflineDownloadSectionBinding implements ViewBinding {
  @NonNull public final LinearLayout rootView;

  public OfflineDownloadSectionBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OfflineDownloadSectionBinding bind(@NonNull View rootView) {
    // No child lookup happens, so the cast is the only thing that can fail, with
    // ClassCastException for a non-LinearLayout root.
    return new OfflineDownloadSectionBinding((LinearLayout) rootView);
  }
}
