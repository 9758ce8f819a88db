/*
 * Writes the given presenter, typed only as the BaseView2 base contract, straight into the
 * notification panel activity's public presenter field.
 */
package app.notifications2;

public abstract class NotificationPanelMembersInjector implements
        dagger.MembersInjector<co.valmera.app.ui.common.notifications.recieve.NotificationPanelActivity> {

  public static void injectPresenter(
      co.valmera.app.ui.common.notifications.recieve.NotificationPanelActivity instance,
      co.valmera.app.ui.base.BaseView2 presenter) {
        instance.presenter = presenter;
  }
}
