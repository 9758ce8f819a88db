/*
 * Forwards FragmentManager back-stack changes to SelectActivity's static handleBackStackChanged,
 * passing the activity the listener was built with. The start and commit callbacks only run the
 * interface's default methods.
 */
package selectitem;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import co.valmera.app.ui.tutor.createbatch.selectitem.SelectActivity;

public final class SelectActivityBackStackListener implements FragmentManager.OnBackStackChangedListener {
  public final SelectActivity activity;

  public SelectActivityBackStackListener(SelectActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onBackStackChanged() {
    // The activity is passed in explicitly because the handler is static and has no instance of
    // its own to act on.
    SelectActivity.handleBackStackChanged(activity);
  }

  // Delegates to the listener's default implementation.
  @Override
  public void onBackStackChangeStarted(Fragment fragment, boolean isPop) {
    FragmentManager.OnBackStackChangedListener.super.onBackStackChangeStarted(fragment, isPop);
  }

  // Delegates to the listener's default implementation.
  @Override
  public void onBackStackChangeCommitted(Fragment fragment, boolean isPop) {
    FragmentManager.OnBackStackChangedListener.super.onBackStackChangeCommitted(fragment, isPop);
  }
}
