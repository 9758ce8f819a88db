/*
 * Builds ChatContactsPresenter instances from three providers: a data manager, a scheduler
 * provider and a CompositeDisposable. The constructor and the static create() only store the
 * providers, and nothing is resolved until get() runs. get() pulls one value from each provider
 * and hands them to the static createInstance, which passes them on in constructor order.
 */
package app.chat.di;

import co.valmera.app.data.DataManager;

import javax.inject.Provider;

import schedulers.SchedulerProvider;
import io.reactivex.disposables.CompositeDisposable;

/**
 * Implements the raw Provider type, so get() can narrow its return type to the concrete presenter.
 */
public final class ChatContactsPresenterFactory implements Provider {
    public final Provider<DataManager> dataManagerProvider;
    public final Provider<SchedulerProvider> schedulerProvider;
    public final Provider<CompositeDisposable> compositeDisposableProvider;

    public ChatContactsPresenterFactory(Provider<DataManager> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> compositeDisposableProvider) {
        this.dataManagerProvider = dataManagerProvider;
        this.schedulerProvider = schedulerProvider;
        this.compositeDisposableProvider = compositeDisposableProvider;
    }

    public static ChatContactsPresenterFactory create(Provider<DataManager> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> compositeDisposableProvider) {
        return new ChatContactsPresenterFactory(dataManagerProvider, schedulerProvider, compositeDisposableProvider);
    }

    @Override
    public ChatContactsPresenter get() {
        // Resolves all three providers on every call, so each get() builds a new presenter from
        // whatever those providers return at that moment.
        return createInstance(dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
    }

    /**
     * Argument order must match the ChatContactsPresenter constructor exactly.
     */
    public static ChatContactsPresenter createInstance(DataManager dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        return new ChatContactsPresenter(dataManager, schedulerProvider, compositeDisposable);
    }
}
