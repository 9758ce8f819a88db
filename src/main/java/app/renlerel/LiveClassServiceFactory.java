package app.renlerel;

import android.app.Application;

import co.valmera.app.data.DataManager;
import co.valmera.app.ui.base.BaseView;

import javax.inject.Provider;

import schedulers.SchedulerProvider;
import zt.a_2;

/**
 * Despite its name, this builds a new GlobalFolderViewModel on each get(), with the Application
 * passed last.
 */
public final class LiveClassServiceFactory implements Provider<GlobalFolderViewModel> {
    public final Provider<DataManager> dataManagerProvider;

    /**
     * Despite its name, this provider supplies the a_2 value.
     */
    public final Provider<a_2> schedulerProvider;

    /**
     * Despite its name, this provider supplies the SchedulerProvider.
     */
    public final Provider<SchedulerProvider> apiServiceProvider;

    public final Provider<BaseView> navigatorProvider;

    public final Provider<Application> applicationProvider;

    public LiveClassServiceFactory(Provider<DataManager> dataManagerProvider, Provider<a_2> schedulerProvider, Provider<SchedulerProvider> apiServiceProvider, Provider<BaseView> navigatorProvider, Provider<Application> applicationProvider) {
        this.dataManagerProvider = dataManagerProvider;
        this.schedulerProvider = schedulerProvider;
        this.apiServiceProvider = apiServiceProvider;
        this.navigatorProvider = navigatorProvider;
        this.applicationProvider = applicationProvider;
    }

    public static LiveClassServiceFactory create(Provider<DataManager> dataManagerProvider, Provider<a_2> schedulerProvider, Provider<SchedulerProvider> apiServiceProvider, Provider<BaseView> navigatorProvider, Provider<Application> applicationProvider) {
        return new LiveClassServiceFactory(dataManagerProvider, schedulerProvider, apiServiceProvider, navigatorProvider, applicationProvider);
    }

    /**
     * Argument order must match the GlobalFolderViewModel constructor: data manager, a_2,
     * schedulers, view, then application.
     */
    public static GlobalFolderViewModel newInstance(DataManager dataManager, a_2 mCompositeDisposable, SchedulerProvider schedulerProvider, BaseView baseView, Application application) {
        return new GlobalFolderViewModel(dataManager, mCompositeDisposable, schedulerProvider, baseView, application);
    }

    @Override
    public GlobalFolderViewModel get() {
        // Each call pulls fresh values from all five providers in constructor order; nothing is
        // shared between calls.
        return newInstance(dataManagerProvider.get(), schedulerProvider.get(), apiServiceProvider.get(), navigatorProvider.get(), applicationProvider.get());
    }
}
