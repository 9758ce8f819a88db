package app.ui.callnhelp;

import io.reactivex.disposables.CompositeDisposable;

import co.valmera.app.data.DataManager;
import co.valmera.app.ui.base.BaseView;
import co.valmera.app.utils.NumberUtils;

import javax.inject.Provider;

import schedulers.SchedulerProvider;

/**
 * Despite its name, this factory produces a CallNHelpViewModel, a new one on every get().
 */
public final class FeaturePresenterFactory implements Provider<CallNHelpViewModel> {
    public final Provider<NumberUtils> appUtilsProvider;
    public final Provider<BaseView> baseViewProvider;
    public final Provider<CompositeDisposable> dataManagerProvider;
    public final Provider<DataManager> networkProvider;
    public final Provider<SchedulerProvider> schedulerProvider;

    /**
     * networkProvider supplies DataManager and dataManagerProvider supplies CompositeDisposable. The names do
     * not follow the types.
     */
    public FeaturePresenterFactory(Provider<DataManager> provider, Provider<CompositeDisposable> provider2, Provider<SchedulerProvider> provider3, Provider<BaseView> provider4, Provider<NumberUtils> provider5) {
        this.networkProvider = provider;
        this.dataManagerProvider = provider2;
        this.schedulerProvider = provider3;
        this.baseViewProvider = provider4;
        this.appUtilsProvider = provider5;
    }

    @Override
    public CallNHelpViewModel get() {
        return newInstance(this.networkProvider.get(), this.dataManagerProvider.get(), this.schedulerProvider.get(), this.baseViewProvider.get(), this.appUtilsProvider.get());
    }

    public static FeaturePresenterFactory create(Provider<DataManager> provider, Provider<CompositeDisposable> provider2, Provider<SchedulerProvider> provider3, Provider<BaseView> provider4, Provider<NumberUtils> provider5) {
        return new FeaturePresenterFactory(provider, provider2, provider3, provider4, provider5);
    }

    /**
     * Argument order must match the CallNHelpViewModel constructor exactly.
     */
    public static CallNHelpViewModel newInstance(DataManager dataManager, CompositeDisposable compositeDisposable, SchedulerProvider schedulerProvider, BaseView baseView2, NumberUtils numberUtils) {
        return new CallNHelpViewModel(dataManager, compositeDisposable, schedulerProvider, baseView2, numberUtils);
    }
}
