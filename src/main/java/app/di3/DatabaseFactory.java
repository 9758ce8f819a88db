/*
 * Supplies a NotificationLandingView: get() draws a NotificationTrackingPresenter from the
 * upstream Provider and passes it to ActivityModule.provideNotificationTrackingPresenter. That
 * result is null-checked before it is returned.
 */
package app.di3;

import app.notification.NotificationLandingView;
import app.notification.NotificationTrackingPresenter;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public  final class DatabaseFactory implements Provider {
public final ActivityModule module;
/**
 * Raw upstream Provider for the NotificationTrackingPresenter argument. The cast in get() is what
 * ties it to that type.
 */
public final Provider provider;


    public DatabaseFactory(ActivityModule ActivityModule, Provider  provider2){
       module = ActivityModule;
        provider = provider2;

    }





    public static DatabaseFactory create(ActivityModule ActivityModule, Provider  provider2) {
        return new DatabaseFactory(ActivityModule, provider2);
    }

    /**
     * Static form of the binding; the module call is provideNotificationTrackingPresenter, not
     * anything database related, despite the method name.
     */
    public static NotificationLandingView provideDatabase(ActivityModule ActivityModule, NotificationTrackingPresenter NotificationTrackingPresenter){

        return Preconditions.checkNotNullFromProvides(ActivityModule.provideNotificationTrackingPresenter(NotificationTrackingPresenter));
    }



    @Override
    public NotificationLandingView get(){
        // Calls the upstream provider and the module again on every get(), with no caching in
        // between.
        return provideDatabase(module, (NotificationTrackingPresenter) provider.get());
    }
}
