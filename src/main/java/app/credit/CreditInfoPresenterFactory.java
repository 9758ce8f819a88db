/*
 * Produces CreditValuesPresenter instances from providers for the data manager, the schedulers and
 * a CompositeDisposable. get resolves each provider once per call and passes the values to
 * newInstance, which calls the presenter constructor. The static create method is another way to
 * build this factory.
 */
package app.credit;

import co.valmera.app.data.DataManager;

import javax.inject.Provider;

import schedulers.SchedulerProvider;
import io.reactivex.disposables.CompositeDisposable;

public final class CreditInfoPresenterFactory implements Provider<CreditValuesPresenter> {
    public final Provider<DataManager> dataManagerProvider;

    public final Provider<SchedulerProvider> schedulerProvider;

    /**
     * Supplies the CompositeDisposable value passed as the third constructor argument.
     */
    public final Provider<CompositeDisposable> compositeDisposableProvider;

    /**
     * The providers are only stored; none of them is asked for a value until get runs.
     */
    public CreditInfoPresenterFactory(Provider<DataManager> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> compositeDisposableProvider) {
        this.dataManagerProvider = dataManagerProvider;
        this.schedulerProvider = schedulerProvider;
        this.compositeDisposableProvider = compositeDisposableProvider;
    }

    public static CreditInfoPresenterFactory create(Provider<DataManager> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> compositeDisposableProvider) {
        return new CreditInfoPresenterFactory(dataManagerProvider, schedulerProvider, compositeDisposableProvider);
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
        // Resolution follows the constructor order: data manager, then schedulers, then the
        // disposable. Every call returns a new presenter.
        return newInstance(dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
    }
}
