/*
 * Creates DeleteBatchPresenter objects for injection by holding three providers: data manager,
 * scheduler provider and CompositeDisposable. The providers are resolved only when get is called,
 * and the values then pass in that order through newInstance to the presenter constructor.
 */
package app.injection.onlinebatch;

import co.valmera.app.data.DataManager;

import javax.inject.Provider;

import schedulers.SchedulerProvider;
import io.reactivex.disposables.CompositeDisposable;

public final class DeleteBatchPresenterFactory implements Provider<DeleteBatchPresenter> {
    public final Provider<DataManager> dataManagerProvider;
    /**
     * The SchedulerProvider source, passed as the second argument.
     */
    public final Provider<SchedulerProvider> schedulerProvider;
    /**
     * The CompositeDisposable source, passed as the third argument.
     */
    public final Provider<CompositeDisposable> compositeDisposableProvider;

    /**
     * Only stores the references; no provider is called until get.
     */
    public DeleteBatchPresenterFactory(Provider<DataManager> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> compositeDisposableProvider){
        this.dataManagerProvider = dataManagerProvider;
        this.schedulerProvider = schedulerProvider;
        this.compositeDisposableProvider = compositeDisposableProvider;
    }

    public static DeleteBatchPresenterFactory create(Provider<DataManager> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> compositeDisposableProvider){
        return new DeleteBatchPresenterFactory(dataManagerProvider, schedulerProvider, compositeDisposableProvider);
    }

    /**
     * Builds the presenter from ready values, with no provider involved.
     */
    public static DeleteBatchPresenter newInstance(DataManager dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable){
        return new DeleteBatchPresenter(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public DeleteBatchPresenter get() {
        // Each call asks every provider again, left to right, and returns a newly constructed
        // DeleteBatchPresenter.
        return newInstance(this.dataManagerProvider.get(), this.schedulerProvider.get(), this.compositeDisposableProvider.get());
    }
}
