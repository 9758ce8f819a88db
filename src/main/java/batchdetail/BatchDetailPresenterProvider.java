/*
 * Supplies BatchDetailPresenterImpl instances to the injection graph. Its three provider fields
 * are read once per get(), in the order data manager, scheduler, disposable, and the values go to
 * the static createPresenter, which calls the constructor so every get() returns a distinct
 * presenter. The static create is an alternative to calling the constructor.
 */
package batchdetail;

import co.valmera.app.data.DataManager;
import co.valmera.app.ui.common.videostore.batchdetail.BatchDetailPresenterImpl;

import javax.inject.Provider;

import schedulers.SchedulerProvider;

public final class BatchDetailPresenterProvider implements Provider<BatchDetailPresenterImpl> {


    public final Provider<DataManager> dataManagerProvider;

    public final Provider<SchedulerProvider> schedulerProvider;

    /**
     * Supplies the value handed to the presenter as compositeDisposable.
     */
    public final Provider<io.reactivex.disposables.CompositeDisposable> compositeDisposableProvider;

    /**
     * Stores the three providers as passed; nothing is fetched yet, so values are only resolved
     * when get() runs.
     */
    public BatchDetailPresenterProvider(Provider<DataManager> dataManagerProvider,
                                 Provider<SchedulerProvider> schedulerProvider,
                                 Provider<io.reactivex.disposables.CompositeDisposable> compositeDisposableProvider
    ) {
        this.dataManagerProvider = dataManagerProvider;
        this.schedulerProvider = schedulerProvider;
        this.compositeDisposableProvider = compositeDisposableProvider;
    }


    @Override
    public BatchDetailPresenterImpl get() {
        return createPresenter(dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
    }


    public static BatchDetailPresenterProvider create(Provider<DataManager> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider, Provider<io.reactivex.disposables.CompositeDisposable> compositeDisposableProvider) {
        return new BatchDetailPresenterProvider(
                dataManagerProvider, schedulerProvider, compositeDisposableProvider);
    }


    /**
     * Lets callers build a presenter from ready values without the provider; get() relies on it
     * too.
     */
    public static BatchDetailPresenterImpl createPresenter(DataManager dataManager, SchedulerProvider schedulerProvider, io.reactivex.disposables.CompositeDisposable compositeDisposable) {


        return new BatchDetailPresenterImpl(dataManager, schedulerProvider, compositeDisposable);
    }
}
