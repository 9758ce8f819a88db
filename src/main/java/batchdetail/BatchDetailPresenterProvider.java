package batchdetail;

import co.valmera.app.data.DataManager;
import co.valmera.app.ui.common.videostore.batchdetail.BatchDetailPresenterImpl;

import javax.inject.Provider;

import schedulers.SchedulerProvider;

/**
 * Builds a new BatchDetailPresenterImpl for each get(); nothing is reused between calls.
 */
public final class BatchDetailPresenterProvider implements Provider<BatchDetailPresenterImpl> {


    public final Provider<DataManager> dataManagerProvider;

    public final Provider<SchedulerProvider> helperProvider;

    /**
     * Supplies the value handed to the presenter as compositeDisposable, not a scheduler.
     */
    public final Provider<io.reactivex.disposables.CompositeDisposable> schedulersProvider;

    public BatchDetailPresenterProvider(Provider<DataManager> dataManagerProvider,
                                 Provider<SchedulerProvider> helperProvider,
                                 Provider<io.reactivex.disposables.CompositeDisposable> schedulersProvider
    ) {
        this.dataManagerProvider = dataManagerProvider;
        this.helperProvider = helperProvider;
        this.schedulersProvider = schedulersProvider;
    }


    @Override
    public BatchDetailPresenterImpl get() {
        // Resolves all three providers on each call, then delegates to createPresenter in
        // constructor order.
        return createPresenter(dataManagerProvider.get(), helperProvider.get(), schedulersProvider.get());
    }


    public static BatchDetailPresenterProvider create(Provider<DataManager> dataManagerProvider, Provider<SchedulerProvider> helperProvider, Provider<io.reactivex.disposables.CompositeDisposable> schedulersProvider) {
        return new BatchDetailPresenterProvider(
                dataManagerProvider, helperProvider, schedulersProvider);
    }


    /**
     * Direct factory with no provider indirection; arguments go to the BatchDetailPresenterImpl
     * constructor as given.
     */
    public static BatchDetailPresenterImpl createPresenter(DataManager dataManager, SchedulerProvider schedulerProvider, io.reactivex.disposables.CompositeDisposable compositeDisposable) {


        return new BatchDetailPresenterImpl(dataManager, schedulerProvider, compositeDisposable);
    }
}
