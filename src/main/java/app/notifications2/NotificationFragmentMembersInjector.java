/*
 * Writes the given NotificationView contract instance straight into the notification fragment's
 * presenter field, which must be public across packages.
 */
package app.notifications2;

public abstract class NotificationFragmentMembersInjector implements
        dagger.MembersInjector<co.valmera.app.ui.common.notifications.recieve.NotificationFragment> {

  public static void injectPresenter(
      co.valmera.app.ui.common.notifications.recieve.NotificationFragment instance,
			app.notifications2.NotificationView presenter) {
        instance.presenter = presenter;
    }
}
