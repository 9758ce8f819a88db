package app.injection.onlinebatch;

import co.valmera.app.data.DataManager;

import javax.inject.Provider;

import schedulers.SchedulerProvider;
import io.reactivex.disposables.CompositeDisposable;

/**
 * Each get() returns a new DeleteBatchPresenter built from freshly provided dependencies.
 */
public final class DeleteBatchPresenterFactory implements Provider<DeleteBatchPresenter> {
    public final Provider<DataManager> dataManagerProvider;
    /**
     * Although named baseViewProvider, this field holds the SchedulerProvider source, passed as
     * the second argument.
     */
    public final Provider<SchedulerProvider> baseViewProvider;
    /**
     * Although named schedulerProvider, this field holds the CompositeDisposable source, passed as the third
     * argument.
     */
    public final Provider<CompositeDisposable> schedulerProvider;

    public DeleteBatchPresenterFactory(Provider<DataManager> dataManagerProvider, Provider<SchedulerProvider> baseViewProvider, Provider<CompositeDisposable> schedulerProvider){
        this.dataManagerProvider = dataManagerProvider;
        this.baseViewProvider = baseViewProvider;
        this.schedulerProvider = schedulerProvider;
    }

    public static DeleteBatchPresenterFactory create(Provider<DataManager> dataManagerProvider, Provider<SchedulerProvider> baseViewProvider, Provider<CompositeDisposable> schedulerProvider){
        return new DeleteBatchPresenterFactory(dataManagerProvider, baseViewProvider, schedulerProvider);
    }

    /**
     * Keep this argument order identical to the DeleteBatchPresenter constructor.
     */
    public static DeleteBatchPresenter newInstance(DataManager dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable){
        return new DeleteBatchPresenter(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public DeleteBatchPresenter get() {
        // Field order here must line up with the parameters of newInstance.
        return newInstance(this.dataManagerProvider.get(), this.baseViewProvider.get(), this.schedulerProvider.get());
    }
}
