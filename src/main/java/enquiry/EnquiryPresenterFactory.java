package enquiry;

import co.valmera.app.data.DataManager;

import javax.inject.Provider;

import schedulers.SchedulerProvider;

public final class EnquiryPresenterFactory implements Provider<EnquiryPresenter> {
    public final Provider<DataManager> apiProvider;
    public final Provider<io.reactivex.disposables.CompositeDisposable> dataManagerProvider;
    public final Provider<SchedulerProvider> schedulerProvider;

    /**
     * apiProvider supplies DataManager and dataManagerProvider supplies io.reactivex.disposables.CompositeDisposable. The names do not
     * follow the types.
     */
    public EnquiryPresenterFactory(Provider<DataManager> provider, Provider<SchedulerProvider> provider2, Provider<io.reactivex.disposables.CompositeDisposable> provider3) {
        this.apiProvider = provider;
        this.schedulerProvider = provider2;
        this.dataManagerProvider = provider3;
    }

    @Override
    public EnquiryPresenter get() {
        return newInstance(this.apiProvider.get(), this.schedulerProvider.get(), this.dataManagerProvider.get());
    }

    public static EnquiryPresenterFactory create(Provider<DataManager> provider, Provider<SchedulerProvider> provider2, Provider<io.reactivex.disposables.CompositeDisposable> provider3) {
        return new EnquiryPresenterFactory(provider, provider2, provider3);
    }

    /**
     * Argument order must match the EnquiryPresenter constructor. Each call creates a new
     * instance.
     */
    public static EnquiryPresenter newInstance(DataManager dataManager, SchedulerProvider schedulerProvider, io.reactivex.disposables.CompositeDisposable compositeDisposable) {
        return new EnquiryPresenter(dataManager, schedulerProvider, compositeDisposable);
    }
}
