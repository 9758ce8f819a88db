package app.injection.test;

import co.valmera.app.data.DataManager;

import javax.inject.Provider;

import schedulers.SchedulerProvider;
import zt.a_2;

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
     * Carries a_2, which goes in as the third constructor argument.
     */
    public final Provider<a_2> schedulerProvider;

    public TestLinkPresenterFactory(Provider<DataManager> dataManagerProvider, Provider<SchedulerProvider> baseViewProvider, Provider<a_2> schedulerProvider){
        this.dataManagerProvider = dataManagerProvider;
        this.baseViewProvider = baseViewProvider;
        this.schedulerProvider = schedulerProvider;
    }

    public static TestLinkPresenterFactory create(Provider<DataManager> dataManagerProvider, Provider<SchedulerProvider> baseViewProvider, Provider<a_2> schedulerProvider){
        return new TestLinkPresenterFactory(dataManagerProvider, baseViewProvider, schedulerProvider);
    }

    /**
     * Order must match the TestLinkPresenter constructor: data manager, scheduler, a_2.
     */
    public static TestLinkPresenter newInstance(DataManager dataManager, SchedulerProvider schedulerProvider, a_2 compositeDisposable){
        return new TestLinkPresenter(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public TestLinkPresenter get() {
        return newInstance(this.dataManagerProvider.get(), this.baseViewProvider.get(), this.schedulerProvider.get());
    }
}
