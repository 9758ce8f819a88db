package app.injection.test;

import co.valmera.app.data.DataManager;

import javax.inject.Provider;

import schedulers.SchedulerProvider;
import io.reactivex.disposables.CompositeDisposable;

/**
 * Returns a new TestLinkPresenter on each get(), with dependencies pulled from the providers at
 * that moment.
 */
public final class TestLinkPresenterFactory implements Provider<TestLinkPresenter> {
    public final Provider<DataManager> dataManagerProvider;
    /**
     * Carries the SchedulerProvider, which goes in as the second constructor argument.
     */
    public final Provider<SchedulerProvider> baseViewProvider;
    /**
     * Carries CompositeDisposable, which goes in as the third constructor argument.
     */
    public final Provider<CompositeDisposable> schedulerProvider;

    public TestLinkPresenterFactory(Provider<DataManager> dataManagerProvider, Provider<SchedulerProvider> baseViewProvider, Provider<CompositeDisposable> schedulerProvider){
        this.dataManagerProvider = dataManagerProvider;
        this.baseViewProvider = baseViewProvider;
        this.schedulerProvider = schedulerProvider;
    }

    public static TestLinkPresenterFactory create(Provider<DataManager> dataManagerProvider, Provider<SchedulerProvider> baseViewProvider, Provider<CompositeDisposable> schedulerProvider){
        return new TestLinkPresenterFactory(dataManagerProvider, baseViewProvider, schedulerProvider);
    }

    /**
     * Order must match the TestLinkPresenter constructor: data manager, scheduler, CompositeDisposable.
     */
    public static TestLinkPresenter newInstance(DataManager dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable){
        return new TestLinkPresenter(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public TestLinkPresenter get() {
        return newInstance(this.dataManagerProvider.get(), this.baseViewProvider.get(), this.schedulerProvider.get());
    }
}
