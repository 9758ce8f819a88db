/*
 * Member injection for LandingActivity: injectPresenter assigns the given LandingView to the
 * activity's presenter field, replacing any earlier value.
 */
package notifications.landing;

import co.valmera.app.ui.common.notifications.landing.LandingActivity;

import dagger.MembersInjector;

public abstract class LandingActivityInjector implements MembersInjector<LandingActivity> {
  public static void injectPresenter(LandingActivity instance, LandingView presenter) {
    instance.presenter = presenter;
  }
}
