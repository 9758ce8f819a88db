/*
 * Supplies TestLinkPresenter instances. The constructor or create keeps providers for the data
 * manager, scheduler provider and CompositeDisposable. get resolves them in that order before
 * newInstance calls the presenter constructor.
 */
package app.injection.test;

import co.valmera.app.data.DataManager;

import javax.inject.Provider;

import schedulers.SchedulerProvider;
import io.reactivex.disposables.CompositeDisposable;

public final class TestLinkPresenterFactory implements Provider<TestLinkPresenter> {
    public final Provider<DataManager> dataManagerProvider;
    /**
     * Supplies the SchedulerProvider passed second to the presenter.
     */
    public final Provider<SchedulerProvider> schedulerProvider;
    /**
     * Carries CompositeDisposable, which goes in as the third constructor argument.
     */
    public final Provider<CompositeDisposable> compositeDisposableProvider;

    /**
     * Keeps references only; the providers are first called from get.
     */
    public TestLinkPresenterFactory(Provider<DataManager> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> compositeDisposableProvider){
        this.dataManagerProvider = dataManagerProvider;
        this.schedulerProvider = schedulerProvider;
        this.compositeDisposableProvider = compositeDisposableProvider;
    }

    public static TestLinkPresenterFactory create(Provider<DataManager> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> compositeDisposableProvider){
        return new TestLinkPresenterFactory(dataManagerProvider, schedulerProvider, compositeDisposableProvider);
    }

    /**
     * Order must match the TestLinkPresenter constructor: data manager, scheduler, CompositeDisposable.
     */
    public static TestLinkPresenter newInstance(DataManager dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable){
        return new TestLinkPresenter(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public TestLinkPresenter get() {
        // Every call queries the three providers again and builds a new presenter, so any sharing
        // of dependencies comes from the providers, not from this factory.
        return newInstance(this.dataManagerProvider.get(), this.schedulerProvider.get(), this.compositeDisposableProvider.get());
    }
}
