/*
 * Supplies a new UserLoginStatusPresenter on each get() call. It pulls a DataManager, a
 * SchedulerProvider and a CompositeDisposable from three raw providers held in final fields.
 * create wraps the providers, and newInstance builds the presenter from ready values.
 */
package app.di.cms;

import co.valmera.app.data.DataManager;

import javax.inject.Provider;

import schedulers.SchedulerProvider;

public final class CmsWebviewPresenterFactory implements Provider<UserLoginStatusPresenter> {

    /**
     * Raw Provider, so nothing checks its type until get() casts its value to DataManager.
     */
    public final Provider dataManagerProvider;

    public final Provider offlineServiceProvider;

    public final Provider contentServiceProvider;

    /**
     * Only stores the providers; no value is fetched until get() runs.
     */
    public CmsWebviewPresenterFactory(Provider dataManagerProvider, Provider offlineServiceProvider, Provider contentServiceProvider) {
        this.dataManagerProvider = dataManagerProvider;
        this.offlineServiceProvider = offlineServiceProvider;
        this.contentServiceProvider = contentServiceProvider;
    }

    @Override
    public UserLoginStatusPresenter get() {
        // The second provider must supply a SchedulerProvider and the third a io.reactivex.disposables.CompositeDisposable; otherwise
        // the casts fail here.
        return newInstance((DataManager) dataManagerProvider.get(), (SchedulerProvider) offlineServiceProvider.get(), (io.reactivex.disposables.CompositeDisposable) contentServiceProvider.get());
    }

    /**
     * Same as the constructor; it lets callers build the factory without new.
     */
    public static CmsWebviewPresenterFactory create(final Provider dataManagerProvider , final Provider offlineServiceProvider , final Provider contentServiceProvider ) {
        return new CmsWebviewPresenterFactory(dataManagerProvider, offlineServiceProvider, contentServiceProvider);
    }

    /**
     * get() delegates here, so each call makes a separate presenter rather than reusing one.
     */
    public static UserLoginStatusPresenter newInstance(DataManager dataManager, SchedulerProvider schedulerProvider, io.reactivex.disposables.CompositeDisposable compositeDisposable) {
        return new UserLoginStatusPresenter(dataManager, schedulerProvider, compositeDisposable);
    }
}
