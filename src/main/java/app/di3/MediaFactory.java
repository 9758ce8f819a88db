/*
 * get() obtains a NotificationDeletePresenter from the upstream Provider and hands it with the
 * stored ActivityModule to provideMedia, which returns the null-checked MediaService. create and
 * the constructor only store those two references.
 */
package app.di3;

import app.ui.notifications.MediaService;
import app.ui.notifications.NotificationDeletePresenter;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Raw Provider producing a MediaService from a NotificationDeletePresenter through module method
 * provideNotificationDeletePresenter.
 */
public  final class MediaFactory implements Provider {
    public final ActivityModule module;
   public final Provider provider;


    public MediaFactory(ActivityModule ActivityModule, Provider provider2){

        module = ActivityModule;
        provider = provider2;
    }


    public static MediaFactory create(ActivityModule ActivityModule, Provider provider) {
        return new MediaFactory(ActivityModule, provider);
    }

    public static MediaService provideMedia(ActivityModule ActivityModule, NotificationDeletePresenter NotificationDeletePresenter){

        return Preconditions.checkNotNullFromProvides(ActivityModule.provideNotificationDeletePresenter(NotificationDeletePresenter));
    }

    
     @Override
     public MediaService get(){
        // Casting the raw upstream value to NotificationDeletePresenter fails with
        // ClassCastException if the provider was wired to another type.
        return provideMedia(module, (NotificationDeletePresenter) provider.get());
    }
}
