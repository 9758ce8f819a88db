/*
 * Builds an OfflinePlayerPresenter for dependency injection. The factory holds five providers, and
 * each get() asks every provider for an instance and passes them to newInstance, which calls the
 * presenter constructor. The static create builds the factory itself. Code that already holds the
 * five dependencies can call newInstance directly and skip the providers.
 */
package app.media.track;

import android.app.Application;

import co.valmera.app.data.DataManager;
import co.valmera.app.ui.base.BaseView;
import co.valmera.app.ui.common.offline.player.OfflinePlayerPresenter;

import javax.inject.Provider;

import schedulers.SchedulerProvider;

public final class OfflinePlayerPresenterFactory implements Provider<OfflinePlayerPresenter> {
    /**
     * The fields are declared in a different order from the constructor parameters, which does no
     * harm. The order that matters is the argument order in get(), which must match newInstance
     * and the presenter constructor.
     */
    public final Provider<Application> applicationProvider;
    public final Provider<BaseView> baseViewProvider;
    public final Provider<DataManager> dataManagerProvider;
    public final Provider<SchedulerProvider> schedulerProvider;
    public final Provider<io.reactivex.disposables.CompositeDisposable> compositeDisposableProvider;

    /**
     * Here io.reactivex.disposables.CompositeDisposable comes before SchedulerProvider, the reverse of
     * OfflinePresenterFactory.
     */
    public OfflinePlayerPresenterFactory(Provider<DataManager> provider, Provider<io.reactivex.disposables.CompositeDisposable> provider2, Provider<SchedulerProvider> provider3, Provider<BaseView> provider4, Provider<Application> provider5) {
        this.dataManagerProvider = provider;
        this.compositeDisposableProvider = provider2;
        this.schedulerProvider = provider3;
        this.baseViewProvider = provider4;
        this.applicationProvider = provider5;
    }

    @Override
    public OfflinePlayerPresenter get() {
        // Every provider is asked again on each call, so whether presenters share a data manager,
        // disposable container or view depends on how those providers are scoped.
        return newInstance(this.dataManagerProvider.get(), this.compositeDisposableProvider.get(), this.schedulerProvider.get(), this.baseViewProvider.get(), this.applicationProvider.get());
    }

    public static OfflinePlayerPresenterFactory create(Provider<DataManager> provider, Provider<io.reactivex.disposables.CompositeDisposable> provider2, Provider<SchedulerProvider> provider3, Provider<BaseView> provider4, Provider<Application> provider5) {
        return new OfflinePlayerPresenterFactory(provider, provider2, provider3, provider4, provider5);
    }

    /**
     * Arguments go to the constructor unchanged and in the same order: data manager, disposable
     * container, scheduler provider, view, then application.
     */
    public static OfflinePlayerPresenter newInstance(DataManager dataManager, io.reactivex.disposables.CompositeDisposable compositeDisposable, SchedulerProvider schedulerProvider, BaseView baseView2, Application application) {
        return new OfflinePlayerPresenter(dataManager, compositeDisposable, schedulerProvider, baseView2, application);
    }
}
