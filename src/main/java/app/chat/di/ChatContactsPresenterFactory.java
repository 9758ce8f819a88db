package app.chat.di;

import co.valmera.app.data.DataManager;

import javax.inject.Provider;

import schedulers.SchedulerProvider;
import io.reactivex.disposables.CompositeDisposable;

/**
 * Builds a new ChatContactsPresenter on each get(); nothing is cached, so every request gets a
 * fresh instance.
 */
public final class ChatContactsPresenterFactory implements Provider {
    public final Provider<DataManager> dataManagerProvider;
    /**
     * Field names do not match their types: this one holds SchedulerProvider and the one below
     * holds CompositeDisposable, and they are passed by position in that order.
     */
    public final Provider<SchedulerProvider> repoProvider;
    public final Provider<CompositeDisposable> schedulerProvider;

    public ChatContactsPresenterFactory(Provider<DataManager> dataManagerProvider, Provider<SchedulerProvider> repoProvider, Provider<CompositeDisposable> schedulerProvider) {
        this.dataManagerProvider = dataManagerProvider;
        this.repoProvider = repoProvider;
        this.schedulerProvider = schedulerProvider;
    }

    public static ChatContactsPresenterFactory create(Provider<DataManager> dataManagerProvider, Provider<SchedulerProvider> repoProvider, Provider<CompositeDisposable> schedulerProvider) {
        return new ChatContactsPresenterFactory(dataManagerProvider, repoProvider, schedulerProvider);
    }

    @Override
    public ChatContactsPresenter get() {
        // Resolves all three providers on every call, in constructor-argument order.
        return createInstance(dataManagerProvider.get(), repoProvider.get(), schedulerProvider.get());
    }

    /**
     * Argument order must match the ChatContactsPresenter constructor exactly, since two
     * parameters have swapped-looking names.
     */
    public static ChatContactsPresenter createInstance(DataManager dataManagerProvider, SchedulerProvider repoProvider, CompositeDisposable schedulerProvider) {
        return new ChatContactsPresenter(dataManagerProvider, repoProvider, schedulerProvider);
    }
}
