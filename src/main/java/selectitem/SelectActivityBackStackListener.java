package selectitem;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.d0_2;

import co.valmera.app.ui.tutor.createbatch.selectitem.SelectActivity;

/**
 * Forwards back stack changes to SelectActivity through its static handler.
 */
public final class SelectActivityBackStackListener implements FragmentManager.OnBackStackChangedListener {
  public final SelectActivity activity;

  public SelectActivityBackStackListener(SelectActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onBackStackChanged() {
    // Routes to a static method with the stored activity, so the listener holds a strong reference
    // to that activity.
    SelectActivity.handleBackStackChanged(activity);
  }

  // Delegates to the listener's default implementation.
  @Override
  public void a(Fragment fragment, boolean isPop) {
    d0_2.a(this, fragment, isPop);
  }

  // Delegates to the listener's default implementation.
  @Override
  public void b(Fragment fragment, boolean isPop) {
    d0_2.b(this, fragment, isPop);
  }
}
