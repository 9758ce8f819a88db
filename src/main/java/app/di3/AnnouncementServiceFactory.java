/*
 * Turns a UtmPresenter from an upstream Provider into a UtmUpdateView by calling the
 * ServiceModule's provideSubscriptionPresenter on every get().
 */
package app.di3;

import app.utm.UtmPresenter;
import app.utm.UtmUpdateView;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public  final class AnnouncementServiceFactory implements Provider {
    public final ServiceModule module;
  public final  Provider provider;

    public AnnouncementServiceFactory(ServiceModule ActivityModule, Provider provider2){
        module = ActivityModule;
       provider = provider2;

    }
   

    public static AnnouncementServiceFactory create(ServiceModule ActivityModule, Provider provider2) {
        return new AnnouncementServiceFactory(ActivityModule, provider2);
    }

    public static UtmUpdateView provideAnnouncementService(ServiceModule ActivityModule, UtmPresenter UtmPresenter){
        // checkNotNullFromProvides returns the module's result unchanged, or throws
        // NullPointerException if provideSubscriptionPresenter gave null, so null is never handed
        // on.
        return Preconditions.checkNotNullFromProvides(ActivityModule.provideSubscriptionPresenter(UtmPresenter));
    }



    @Override
    public UtmUpdateView get(){
        return provideAnnouncementService(module, (UtmPresenter) provider.get());
    }
}
