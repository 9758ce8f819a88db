/*
 * Builds an EnquiryPresenter for dependency injection from three providers. Each get() takes a
 * data manager, a scheduler provider and a disposable container and passes them to newInstance.
 * The static create wraps the providers in a new factory.
 */
package enquiry;

import co.valmera.app.data.DataManager;

import javax.inject.Provider;

import schedulers.SchedulerProvider;

public final class EnquiryPresenterFactory implements Provider<EnquiryPresenter> {
    public final Provider<DataManager> dataManagerProvider;
    public final Provider<io.reactivex.disposables.CompositeDisposable> compositeDisposableProvider;
    public final Provider<SchedulerProvider> schedulerProvider;

    public EnquiryPresenterFactory(Provider<DataManager> provider, Provider<SchedulerProvider> provider2, Provider<io.reactivex.disposables.CompositeDisposable> provider3) {
        this.dataManagerProvider = provider;
        this.schedulerProvider = provider2;
        this.compositeDisposableProvider = provider3;
    }

    @Override
    public EnquiryPresenter get() {
        // Every provider is asked on each call, so each get() yields a new presenter.
        return newInstance(this.dataManagerProvider.get(), this.schedulerProvider.get(), this.compositeDisposableProvider.get());
    }

    public static EnquiryPresenterFactory create(Provider<DataManager> provider, Provider<SchedulerProvider> provider2, Provider<io.reactivex.disposables.CompositeDisposable> provider3) {
        return new EnquiryPresenterFactory(provider, provider2, provider3);
    }

    /**
     * Builds a presenter directly from ready dependencies, in constructor order.
     */
    public static EnquiryPresenter newInstance(DataManager dataManager, SchedulerProvider schedulerProvider, io.reactivex.disposables.CompositeDisposable compositeDisposable) {
        return new EnquiryPresenter(dataManager, schedulerProvider, compositeDisposable);
    }
}
