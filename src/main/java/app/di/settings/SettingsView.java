/*
 * Settings state contract: get and set autoplay, download on Wi-Fi, notification sound and
 * vibration; set notifications on; read the user type; refresh.
 */
package app.di.settings;

import co.valmera.app.ui.base.BaseView2;

public interface SettingsView extends BaseView2 {

    void refreshSettings();
    boolean isAutoPlayOn();
    int getCurrentUserType();
    boolean getNotificationsSoundOn();
    boolean getNotificationsVibrateOn();
    void setAutoPlayOn(boolean enabled);
    void setDownloadOnWifiOn(boolean enabled);
    boolean isDownloadOnWifiOn();
    void setNotificationsSoundOn(boolean enabled);
    void setNotificationsVibrateOn(boolean enabled);
    void setNotificationsEnabled(boolean enabled);
}
