/*
 * Provides a SubscriberService by taking a SubscriberRequest from the upstream Provider and
 * passing it to ServiceModule.provideUpdateSubscriberPresenter on each get().
 */
package app.di3;

import co.valmera.app.ui.common.jwplayer.updatesubscriberservice.SubscriberRequest;
import co.valmera.app.ui.common.jwplayer.updatesubscriberservice.SubscriberService;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public  final class UpdateSubscriberFactory implements Provider {
   public final ServiceModule module;

    public final Provider provider;

    public UpdateSubscriberFactory(ServiceModule ActivityModule, Provider  provider2){
     module = ActivityModule;
       provider = provider2;
    }


    public static UpdateSubscriberFactory create(ServiceModule ActivityModule, Provider provider2) {
        return new UpdateSubscriberFactory(ActivityModule, provider2);
    }
    public static SubscriberService provideUpdateSubscriber(ServiceModule ActivityModule, SubscriberRequest inj){
        // A null from provideUpdateSubscriberPresenter becomes a NullPointerException here, so
        // both paths only ever return a non-null SubscriberService.
        return Preconditions.checkNotNullFromProvides(ActivityModule.provideUpdateSubscriberPresenter(inj));
    }


    @Override
    public SubscriberService get(){
        // The raw value is cast to SubscriberRequest before the module call.
        return provideUpdateSubscriber(module, (SubscriberRequest) provider.get());
    }
}
