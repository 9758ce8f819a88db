/*
 * A javax.inject Provider that builds a HomeworkViewModel from four injected providers. create
 * only wraps the constructor. get pulls a DataManager, CompositeDisposable, SchedulerProvider and
 * BaseView from those providers, in that order, and hands them to the static newInstance, which
 * calls the HomeworkViewModel constructor. No instance is kept, so each get yields a new view
 * model.
 */
package app.homework;

import co.valmera.app.data.DataManager;
import co.valmera.app.ui.base.BaseView;

import javax.inject.Provider;

import schedulers.SchedulerProvider;
import io.reactivex.disposables.CompositeDisposable;

public final class AttachmentPresenterFactory implements Provider {
    public final Provider<DataManager> dataManagerProvider;
    public final Provider<CompositeDisposable> compositeDisposableProvider;
    public final Provider<SchedulerProvider> schedulerProvider;
    public final Provider<BaseView> baseViewProvider;

    public AttachmentPresenterFactory(
            Provider<DataManager> dataManagerProvider,
            Provider<CompositeDisposable> compositeDisposableProvider,
            Provider<SchedulerProvider> schedulerProvider,
            Provider<BaseView> baseViewProvider
    ) {
        this.dataManagerProvider = dataManagerProvider;
        this.compositeDisposableProvider = compositeDisposableProvider;
        this.schedulerProvider = schedulerProvider;
        this.baseViewProvider = baseViewProvider;
    }

    public static AttachmentPresenterFactory create(
            Provider<DataManager> dataManagerProvider,
            Provider<CompositeDisposable> compositeDisposableProvider,
            Provider<SchedulerProvider> schedulerProvider,
            Provider<BaseView> baseViewProvider
    ) {
        return new AttachmentPresenterFactory(
                dataManagerProvider,
                compositeDisposableProvider,
                schedulerProvider,
                baseViewProvider
        );
    }

    /**
     * Takes CompositeDisposable before SchedulerProvider, unlike the leaderboard, credits and UTM
     * factories, so callers must pass arguments in this order here.
     */
    public static HomeworkViewModel newInstance(DataManager dataManager, CompositeDisposable compositeDisposable, SchedulerProvider schedulerProvider, BaseView baseView) {
        return new HomeworkViewModel(dataManager, compositeDisposable, schedulerProvider, baseView);
    }

    @Override
    public final HomeworkViewModel get() {
        // Each provider's get is called anew on every call; whether two view models share a
        // DataManager or disposable container depends on how those providers are scoped.
        return newInstance(
                this.dataManagerProvider.get(),
                this.compositeDisposableProvider.get(),
                this.schedulerProvider.get(),
                this.baseViewProvider.get()
        );
    }
}
