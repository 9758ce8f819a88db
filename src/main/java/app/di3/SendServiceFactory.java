/*
 * Produces a NoticeSender by taking a SendRequest from the upstream Provider and running it
 * through ServiceModule.provideSendServicePresenter each time get() is called. The module and
 * provider are fixed at construction.
 */
package app.di3;

import co.valmera.app.ui.tutor.batchdetails.announcements.sendservice.NoticeSender;
import co.valmera.app.ui.tutor.batchdetails.announcements.sendservice.SendRequest;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SendServiceFactory  implements Provider {

    public final ServiceModule module;
   public final Provider provider;


    public SendServiceFactory(ServiceModule ActivityModule, Provider provider2){
        module = ActivityModule;
      provider = provider2;
    }





    public static SendServiceFactory create(ServiceModule ActivityModule, Provider provider2) {
        return new SendServiceFactory(ActivityModule, provider2);
    }

    public static NoticeSender provideSendService(ServiceModule ActivityModule, SendRequest SendRequest){
        return Preconditions.checkNotNullFromProvides(ActivityModule.provideSendServicePresenter(SendRequest));
    }


    @Override
    public NoticeSender get(){
        // Neither the request nor the sender is cached, so repeated get() calls repeat both
        // lookups.
        return provideSendService(module, (SendRequest) provider.get());
    }
}
