/*
 * Builds TokenPresenter objects for dependency injection from three javax.inject providers: data
 * manager, schedulers and disposable container. The constructor and create only store the
 * providers. get() resolves them and passes them to newInstance, which alone calls the presenter's
 * constructor, so callers that hold concrete objects can skip the providers.
 */
package webviews;

import co.valmera.app.data.DataManager;

import javax.inject.Provider;

import schedulers.SchedulerProvider;
import io.reactivex.disposables.CompositeDisposable;

public final class WebViewPresenterFactory implements Provider {
    public final javax.inject.Provider dataManagerProvider;
    public final javax.inject.Provider schedulerProvider;
    public final javax.inject.Provider compositeDisposableProvider;

    public WebViewPresenterFactory(javax.inject.Provider dataManagerProvider, javax.inject.Provider schedulerProvider,
                                   javax.inject.Provider compositeDisposableProvider) {
        this.dataManagerProvider = dataManagerProvider;
        this.schedulerProvider = schedulerProvider;
        this.compositeDisposableProvider = compositeDisposableProvider;
    }

    public static WebViewPresenterFactory create(javax.inject.Provider dataManagerProvider,
                                                     javax.inject.Provider schedulerProvider, javax.inject.Provider compositeDisposableProvider) {
        return new WebViewPresenterFactory(dataManagerProvider, schedulerProvider, compositeDisposableProvider);
    }

    public static TokenPresenter newInstance(DataManager dataManager, SchedulerProvider schedulerProvider,
                                                                   CompositeDisposable compositeDisposable) {
        return new TokenPresenter(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public TokenPresenter get() {
        // Each call returns a new presenter. Because the fields are raw Provider types, a provider
        // that yields the wrong type makes its cast throw ClassCastException.
        return newInstance((DataManager) dataManagerProvider.get(), (SchedulerProvider) schedulerProvider.get(), (CompositeDisposable) compositeDisposableProvider.get());
    }
}
