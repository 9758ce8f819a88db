package app.di.settings;

import co.valmera.app.data.DataManager;

import javax.inject.Provider;

import io.reactivex.disposables.CompositeDisposable;

import schedulers.SchedulerProvider;

/**
 * Builds a new SettingsPresenter on every get() call, so no instance is cached here.
 */
public final class SettingsPresenterProvider implements Provider<SettingsPresenter> {


    public final Provider<DataManager> dataManagerProvider;

    public final Provider<SchedulerProvider> helperProvider;

    /**
     * Ends up in the presenter's compositeDisposable parameter, whatever the field name suggests.
     */
    public final Provider<CompositeDisposable> schedulersProvider;


    public SettingsPresenterProvider(Provider<DataManager> dataManagerProvider,
                                         Provider<SchedulerProvider> helperProvider,
                                         Provider<CompositeDisposable> schedulersProvider
    ) {
        this.dataManagerProvider = dataManagerProvider;
        this.helperProvider = helperProvider;
        this.schedulersProvider = schedulersProvider;
    }


    @Override
    public SettingsPresenter get() {
        // Order of the three values must stay data manager, scheduler provider, then the CompositeDisposable
        // value.
        return createPresenter(dataManagerProvider.get(), helperProvider.get(), schedulersProvider.get());
    }


    public static SettingsPresenterProvider create(Provider<DataManager> dataManagerProvider, Provider<SchedulerProvider> helperProvider, Provider<CompositeDisposable> schedulersProvider) {
        return new SettingsPresenterProvider(
                dataManagerProvider, helperProvider, schedulersProvider);
    }


    /**
     * Passes its arguments unchanged to the SettingsPresenter constructor.
     */
    public static SettingsPresenter createPresenter(DataManager dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {


        return new SettingsPresenter(dataManager, schedulerProvider, compositeDisposable);
    }

}
