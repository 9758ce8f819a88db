package app.credit;

import co.valmera.app.data.DataManager;

import javax.inject.Provider;

import schedulers.SchedulerProvider;
import io.reactivex.disposables.CompositeDisposable;

/**
 * Builds a new CreditValuesPresenter on every get(); no instance is cached here.
 */
public final class CreditInfoPresenterFactory implements Provider<CreditValuesPresenter> {
    public final Provider<DataManager> dataManagerProvider;

    /**
     * Despite its name, this provider supplies the SchedulerProvider.
     */
    public final Provider<SchedulerProvider> apiServiceProvider;

    /**
     * Despite its name, this provider supplies the CompositeDisposable value passed as the third constructor
     * argument.
     */
    public final Provider<CompositeDisposable> schedulerProvider;

    public CreditInfoPresenterFactory(Provider<DataManager> dataManagerProvider, Provider<SchedulerProvider> apiServiceProvider, Provider<CompositeDisposable> schedulerProvider) {
        this.dataManagerProvider = dataManagerProvider;
        this.apiServiceProvider = apiServiceProvider;
        this.schedulerProvider = schedulerProvider;
    }

    public static CreditInfoPresenterFactory create(Provider<DataManager> dataManagerProvider, Provider<SchedulerProvider> apiServiceProvider, Provider<CompositeDisposable> schedulerProvider) {
        return new CreditInfoPresenterFactory(dataManagerProvider, apiServiceProvider, schedulerProvider);
    }

    /**
     * Argument order must match the CreditValuesPresenter constructor: data manager, schedulers,
     * then CompositeDisposable.
     */
    public static CreditValuesPresenter newInstance(DataManager dataManager, SchedulerProvider schedulerProvider, CompositeDisposable mCompositeDisposable) {
        return new CreditValuesPresenter(dataManager, schedulerProvider, mCompositeDisposable);
    }

    @Override
    public CreditValuesPresenter get() {
        // Each call pulls fresh values from all three providers, in constructor order.
        return newInstance(dataManagerProvider.get(), apiServiceProvider.get(), schedulerProvider.get());
    }
}
