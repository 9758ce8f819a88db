/*
 * Each get() draws an OfflineCoursePresenter from the upstream Provider and passes it with the
 * stored ActivityModule to provideNotification. That method returns the module's null-checked
 * OfflineDownloadFilesView.
 */
package app.di3;

import app.di.offline.OfflineCoursePresenter;
import app.di.offline.OfflineDownloadFilesView;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Raw Provider producing an OfflineDownloadFilesView from an OfflineCoursePresenter via module
 * method provideOfflineCoursePresenter.
 */
public final class NotificationFactory2 implements Provider {
    public final ActivityModule module;
  public final   Provider provider;

    public NotificationFactory2(ActivityModule ActivityModule, Provider  provider2){
        module = ActivityModule;
        provider = provider2;

    }



    public static NotificationFactory2 create(ActivityModule ActivityModule, Provider  provider2) {
        return new NotificationFactory2(ActivityModule, provider2);
    }

    public static OfflineDownloadFilesView provideNotification(ActivityModule ActivityModule, OfflineCoursePresenter OfflineCoursePresenter){
        // The static path needs no factory instance, so a caller holding both the module and the
        // presenter gets the same result as get().
        return Preconditions.checkNotNullFromProvides(ActivityModule.provideOfflineCoursePresenter(OfflineCoursePresenter));
    }



    @Override
    public OfflineDownloadFilesView get(){
        // The result is not stored; a second get() repeats both calls.
        return provideNotification(module, (OfflineCoursePresenter) provider.get());
    }
}
