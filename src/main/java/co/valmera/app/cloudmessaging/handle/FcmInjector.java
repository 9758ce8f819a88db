/*
 * Puts a presenter into FcmMessagingService's injectable field, following Dagger's MembersInjector
 * contract for that service.
 */
package co.valmera.app.cloudmessaging.handle;

import dagger.MembersInjector;

/**
 * Dagger Class for {@link FcmMessagingService}
 */
public abstract class FcmInjector implements MembersInjector<FcmMessagingService> {

    public static void injectPresenter(FcmMessagingService service, CloudMessageContract presenter) {
        service.presenter = presenter;
    }
}
