package app.renlerel;

import android.app.Application;

import co.valmera.app.data.DataManager;
import co.valmera.app.ui.base.BaseView;

import javax.inject.Provider;

import schedulers.SchedulerProvider;
import io.reactivex.disposables.CompositeDisposable;

/**
 * Despite its name, this builds a new GlobalFolderViewModel on each get(), with the Application
 * passed last.
 */
public final class LiveClassServiceFactory implements Provider<GlobalFolderViewModel> {
    public final Provider<DataManager> dataManagerProvider;

    /**
     * Despite its name, this provider supplies the CompositeDisposable value.
     */
    public final Provider<CompositeDisposable> schedulerProvider;

    /**
     * Despite its name, this provider supplies the SchedulerProvider.
     */
    public final Provider<SchedulerProvider> apiServiceProvider;

    public final Provider<BaseView> navigatorProvider;

    public final Provider<Application> applicationProvider;

    public LiveClassServiceFactory(Provider<DataManager> dataManagerProvider, Provider<CompositeDisposable> schedulerProvider, Provider<SchedulerProvider> apiServiceProvider, Provider<BaseView> navigatorProvider, Provider<Application> applicationProvider) {
        this.dataManagerProvider = dataManagerProvider;
        this.schedulerProvider = schedulerProvider;
        this.apiServiceProvider = apiServiceProvider;
        this.navigatorProvider = navigatorProvider;
        this.applicationProvider = applicationProvider;
    }

    public static LiveClassServiceFactory create(Provider<DataManager> dataManagerProvider, Provider<CompositeDisposable> schedulerProvider, Provider<SchedulerProvider> apiServiceProvider, Provider<BaseView> navigatorProvider, Provider<Application> applicationProvider) {
        return new LiveClassServiceFactory(dataManagerProvider, schedulerProvider, apiServiceProvider, navigatorProvider, applicationProvider);
    }

    /**
     * Argument order must match the GlobalFolderViewModel constructor: data manager, CompositeDisposable,
     * schedulers, view, then application.
     */
    public static GlobalFolderViewModel newInstance(DataManager dataManager, CompositeDisposable mCompositeDisposable, SchedulerProvider schedulerProvider, BaseView baseView, Application application) {
        return new GlobalFolderViewModel(dataManager, mCompositeDisposable, schedulerProvider, baseView, application);
    }

    @Override
    public GlobalFolderViewModel get() {
        // Each call pulls fresh values from all five providers in constructor order; nothing is
        // shared between calls.
        return newInstance(dataManagerProvider.get(), schedulerProvider.get(), apiServiceProvider.get(), navigatorProvider.get(), applicationProvider.get());
    }
}
