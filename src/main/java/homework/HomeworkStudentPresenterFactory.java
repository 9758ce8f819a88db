/*
 * Dagger Provider for HomeworkStudentPresenter. It keeps three providers, set once by the
 * constructor or through the static create. Each get call pulls one DataManager, SchedulerProvider
 * and CompositeDisposable from them and passes them to newInstance, which calls the presenter
 * constructor, so every get builds a new presenter. newInstance can also be called directly when
 * the three values are already at hand.
 */
package homework;

import co.valmera.app.data.DataManager;

import javax.inject.Provider;

import schedulers.SchedulerProvider;
import io.reactivex.disposables.CompositeDisposable;

public final class HomeworkStudentPresenterFactory implements Provider<HomeworkStudentPresenter> {
    /**
     * Public and final: read on each get call and never reassigned after construction.
     */
    public final Provider<DataManager> dataManagerProvider;
    public final Provider<SchedulerProvider> schedulerProvider;
    public final Provider<CompositeDisposable> compositeDisposableProvider;

    public HomeworkStudentPresenterFactory(Provider<DataManager> dataManagerProvider,
                                           Provider<SchedulerProvider> schedulerProvider,
                                           Provider<CompositeDisposable> compositeDisposableProvider) {
        this.dataManagerProvider = dataManagerProvider;
        this.schedulerProvider = schedulerProvider;
        this.compositeDisposableProvider = compositeDisposableProvider;
    }

    public static HomeworkStudentPresenterFactory create(Provider<DataManager> dataManagerProvider,
                                                         Provider<SchedulerProvider> schedulerProvider,
                                                         Provider<CompositeDisposable> compositeDisposableProvider) {
        return new HomeworkStudentPresenterFactory(dataManagerProvider, schedulerProvider, compositeDisposableProvider);
    }

    /**
     * Takes values rather than providers and adds nothing of its own; the presenter's constructor
     * hands all three to BasePresenter.
     */
    public static HomeworkStudentPresenter newInstance(DataManager dataManager,
                                                       SchedulerProvider schedulerProvider,
                                                       CompositeDisposable compositeDisposable) {
        return new HomeworkStudentPresenter(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public HomeworkStudentPresenter get() {
        // Order must follow the presenter constructor: data manager, scheduler provider, CompositeDisposable.
        return newInstance(dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
    }
}
