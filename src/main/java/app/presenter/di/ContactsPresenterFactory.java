package app.presenter.di;

import android.app.Application;

import co.valmera.app.data.DataManager;
import co.valmera.app.ui.base.BaseView;

import javax.inject.Provider;

import schedulers.SchedulerProvider;
import io.reactivex.disposables.CompositeDisposable;

/**
 * Despite its name, this factory produces FreeTestSaveViewModel, a new instance on every get().
 */
public final class ContactsPresenterFactory implements Provider {
    public final Provider<DataManager> dataManagerProvider;
    public final Provider<CompositeDisposable> repoProvider;
    public final Provider<SchedulerProvider> schedulerProvider;
    public final Provider<BaseView> baseViewProvider;
    public final Provider<Application> applicationProvider;

    /**
     * Stores the five providers; none is resolved until get() is called.
     */
    public ContactsPresenterFactory(Provider<DataManager> dataManagerProvider,
                                    Provider<CompositeDisposable> repoProvider,
                                    Provider<SchedulerProvider> schedulerProvider,
                                    Provider<BaseView> baseViewProvider,
                                    Provider<Application> applicationProvider) {
        this.dataManagerProvider = dataManagerProvider;
        this.repoProvider = repoProvider;
        this.schedulerProvider = schedulerProvider;
        this.baseViewProvider = baseViewProvider;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public FreeTestSaveViewModel get() {
        return createInstance(
                dataManagerProvider.get(),
                repoProvider.get(),
                schedulerProvider.get(),
                baseViewProvider.get(),
                applicationProvider.get());
    }

    /**
     * Static entry point that only wraps the providers; it creates no view model.
     */
    public static ContactsPresenterFactory create(Provider<DataManager> dataManagerProvider,
                                                  Provider<CompositeDisposable> repoProvider,
                                                  Provider<SchedulerProvider> schedulerProvider,
                                                  Provider<BaseView> baseViewProvider,
                                                  Provider<Application> applicationProvider) {
        return new ContactsPresenterFactory(
                dataManagerProvider,
                repoProvider,
                schedulerProvider,
                baseViewProvider,
                applicationProvider);
    }

    /**
     * Parameter order must match the FreeTestSaveViewModel constructor: data manager, CompositeDisposable,
     * scheduler, base view, application.
     */
    public static FreeTestSaveViewModel createInstance(
            DataManager dataManagerProvider,
            CompositeDisposable repoProvider,
            SchedulerProvider schedulerProvider,
            BaseView baseViewProvider,
            Application applicationProvider) {
        return new FreeTestSaveViewModel(
                dataManagerProvider,
                repoProvider,
                schedulerProvider,
                baseViewProvider,
                applicationProvider);
    }
}
