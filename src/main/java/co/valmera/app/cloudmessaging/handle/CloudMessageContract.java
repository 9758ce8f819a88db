package co.valmera.app.cloudmessaging.handle;

import co.valmera.app.ui.base.BaseView2;

/**
 * What FcmMessagingService asks of its presenter: keep the push token registered with the server.
 */
public interface CloudMessageContract extends BaseView2 {

    /**
     * Saves the token and, when a user is logged in, registers it as this device's push token.
     */
    void registerDeviceToken(String token);
}
