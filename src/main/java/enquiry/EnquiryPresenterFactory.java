package enquiry;

import co.valmera.app.data.DataManager;

import javax.inject.Provider;

import schedulers.SchedulerProvider;

public final class EnquiryPresenterFactory implements Provider<EnquiryPresenter> {
    public final Provider<DataManager> apiProvider;
    public final Provider<zt.a_2> dataManagerProvider;
    public final Provider<SchedulerProvider> schedulerProvider;

    /**
     * apiProvider supplies DataManager and dataManagerProvider supplies zt.a_2. The names do not
     * follow the types.
     */
    public EnquiryPresenterFactory(Provider<DataManager> provider, Provider<SchedulerProvider> provider2, Provider<zt.a_2> provider3) {
        this.apiProvider = provider;
        this.schedulerProvider = provider2;
        this.dataManagerProvider = provider3;
    }

    @Override
    public EnquiryPresenter get() {
        return newInstance(this.apiProvider.get(), this.schedulerProvider.get(), this.dataManagerProvider.get());
    }

    public static EnquiryPresenterFactory create(Provider<DataManager> provider, Provider<SchedulerProvider> provider2, Provider<zt.a_2> provider3) {
        return new EnquiryPresenterFactory(provider, provider2, provider3);
    }

    /**
     * Argument order must match the EnquiryPresenter constructor. Each call creates a new
     * instance.
     */
    public static EnquiryPresenter newInstance(DataManager dataManager, SchedulerProvider schedulerProvider, zt.a_2 compositeDisposable) {
        return new EnquiryPresenter(dataManager, schedulerProvider, compositeDisposable);
    }
}
