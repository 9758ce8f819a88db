/*
 * Supplies SettingsPresenter objects to the injection graph. It keeps three dependency providers,
 * and each get() draws one value from each and hands them to the static createPresenter, which
 * constructs a fresh SettingsPresenter with new, so no presenter is cached here. create is a
 * static shortcut for the constructor, letting callers build the provider without new.
 */
package app.di.settings;

import co.valmera.app.data.DataManager;

import javax.inject.Provider;

import io.reactivex.disposables.CompositeDisposable;

import schedulers.SchedulerProvider;

public final class SettingsPresenterProvider implements Provider<SettingsPresenter> {


    public final Provider<DataManager> dataManagerProvider;

    public final Provider<SchedulerProvider> schedulerProvider;

    /**
     * Ends up in the presenter's compositeDisposable parameter.
     */
    public final Provider<CompositeDisposable> compositeDisposableProvider;


    /**
     * Stores the providers as given without null checks; a null one only fails later, when get()
     * dereferences it.
     */
    public SettingsPresenterProvider(Provider<DataManager> dataManagerProvider,
                                         Provider<SchedulerProvider> schedulerProvider,
                                         Provider<CompositeDisposable> compositeDisposableProvider
    ) {
        this.dataManagerProvider = dataManagerProvider;
        this.schedulerProvider = schedulerProvider;
        this.compositeDisposableProvider = compositeDisposableProvider;
    }


    @Override
    public SettingsPresenter get() {
        // Order of the three values must stay data manager, scheduler provider, then the CompositeDisposable
        // value.
        return createPresenter(dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
    }


    public static SettingsPresenterProvider create(Provider<DataManager> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> compositeDisposableProvider) {
        return new SettingsPresenterProvider(
                dataManagerProvider, schedulerProvider, compositeDisposableProvider);
    }


    /**
     * Usable without a provider instance, for example to build a presenter from values already at
     * hand.
     */
    public static SettingsPresenter createPresenter(DataManager dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {


        return new SettingsPresenter(dataManager, schedulerProvider, compositeDisposable);
    }

}
