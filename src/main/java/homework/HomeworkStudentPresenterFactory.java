package homework;

import co.valmera.app.data.DataManager;

import javax.inject.Provider;

import schedulers.SchedulerProvider;
import io.reactivex.disposables.CompositeDisposable;

/**
 * Creates HomeworkStudentPresenter instances, taking a new value from each provider per call.
 */
public final class HomeworkStudentPresenterFactory implements Provider<HomeworkStudentPresenter> {
    public final Provider<DataManager> dataManagerProvider;
    /**
     * Despite its name, this provider yields the SchedulerProvider.
     */
    public final Provider<SchedulerProvider> subscriptionProvider;
    /**
     * Despite its name, this provider yields the CompositeDisposable instance passed to the presenter as its
     * composite disposable.
     */
    public final Provider<CompositeDisposable> schedulerProvider;

    public HomeworkStudentPresenterFactory(Provider<DataManager> dataManagerProvider,
                                           Provider<SchedulerProvider> subscriptionProvider,
                                           Provider<CompositeDisposable> schedulerProvider) {
        this.dataManagerProvider = dataManagerProvider;
        this.subscriptionProvider = subscriptionProvider;
        this.schedulerProvider = schedulerProvider;
    }

    public static HomeworkStudentPresenterFactory create(Provider<DataManager> dataManagerProvider,
                                                         Provider<SchedulerProvider> subscriptionProvider,
                                                         Provider<CompositeDisposable> schedulerProvider) {
        return new HomeworkStudentPresenterFactory(dataManagerProvider, subscriptionProvider, schedulerProvider);
    }

    public static HomeworkStudentPresenter newInstance(DataManager dataManager,
                                                       SchedulerProvider schedulerProvider,
                                                       CompositeDisposable compositeDisposable) {
        return new HomeworkStudentPresenter(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public HomeworkStudentPresenter get() {
        // Order must follow the presenter constructor: data manager, scheduler provider, CompositeDisposable.
        return newInstance(dataManagerProvider.get(), subscriptionProvider.get(), schedulerProvider.get());
    }
}
