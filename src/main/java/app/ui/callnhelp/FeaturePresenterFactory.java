/*
 * Builds a CallNHelpViewModel for dependency injection from five providers. Each get() asks every
 * provider for an instance and passes them, in constructor order, to newInstance. The static
 * create wraps the providers in a new factory. newInstance lets code that already holds the
 * dependencies build the view model without providers.
 */
package app.ui.callnhelp;

import io.reactivex.disposables.CompositeDisposable;

import co.valmera.app.data.DataManager;
import co.valmera.app.ui.base.BaseView;
import co.valmera.app.utils.NumberUtils;

import javax.inject.Provider;

import schedulers.SchedulerProvider;

public final class FeaturePresenterFactory implements Provider<CallNHelpViewModel> {
    /**
     * The fields are listed in a different order from the constructor parameters. Only the
     * argument order in get() has to match newInstance.
     */
    public final Provider<NumberUtils> numberUtilsProvider;
    public final Provider<BaseView> baseViewProvider;
    public final Provider<CompositeDisposable> compositeDisposableProvider;
    public final Provider<DataManager> dataManagerProvider;
    public final Provider<SchedulerProvider> schedulerProvider;

    public FeaturePresenterFactory(Provider<DataManager> provider, Provider<CompositeDisposable> provider2, Provider<SchedulerProvider> provider3, Provider<BaseView> provider4, Provider<NumberUtils> provider5) {
        this.dataManagerProvider = provider;
        this.compositeDisposableProvider = provider2;
        this.schedulerProvider = provider3;
        this.baseViewProvider = provider4;
        this.numberUtilsProvider = provider5;
    }

    @Override
    public CallNHelpViewModel get() {
        // Each call asks all five providers again and builds a new view model.
        return newInstance(this.dataManagerProvider.get(), this.compositeDisposableProvider.get(), this.schedulerProvider.get(), this.baseViewProvider.get(), this.numberUtilsProvider.get());
    }

    public static FeaturePresenterFactory create(Provider<DataManager> provider, Provider<CompositeDisposable> provider2, Provider<SchedulerProvider> provider3, Provider<BaseView> provider4, Provider<NumberUtils> provider5) {
        return new FeaturePresenterFactory(provider, provider2, provider3, provider4, provider5);
    }

    /**
     * Arguments go straight to the constructor in the order: data manager, disposable container,
     * scheduler provider, view, then number utilities.
     */
    public static CallNHelpViewModel newInstance(DataManager dataManager, CompositeDisposable compositeDisposable, SchedulerProvider schedulerProvider, BaseView baseView2, NumberUtils numberUtils) {
        return new CallNHelpViewModel(dataManager, compositeDisposable, schedulerProvider, baseView2, numberUtils);
    }
}
