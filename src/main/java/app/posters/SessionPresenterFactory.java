/*
 * Creates DelegatingBasePresenter objects from four providers: data manager, CompositeDisposable,
 * scheduler provider and a BaseView. Building the factory stores the providers without calling
 * them. Each get() call resolves each provider once, in declaration order, and passes the values
 * to newInstance, so every call returns a new presenter.
 */
package app.posters;

import io.reactivex.disposables.CompositeDisposable;

import co.valmera.app.data.DataManager;
import co.valmera.app.ui.base.BaseView;

import javax.inject.Provider;

import schedulers.SchedulerProvider;

public final class SessionPresenterFactory implements Provider<DelegatingBasePresenter> {
    public final Provider<DataManager> dataManagerProvider;
    public final Provider<CompositeDisposable> compositeDisposableProvider;
    public final Provider<SchedulerProvider> schedulerProvider;
    /**
     * Resolved on every get() call like the other providers, so the presenter gets the view the
     * provider returns at request time.
     */
    public final Provider<BaseView> baseProvider;

    public SessionPresenterFactory(Provider<DataManager> dataManagerProvider, Provider<CompositeDisposable> compositeDisposableProvider, Provider<SchedulerProvider> schedulerProvider, Provider<BaseView> baseProvider) {
        this.dataManagerProvider = dataManagerProvider;
        this.compositeDisposableProvider = compositeDisposableProvider;
        this.schedulerProvider = schedulerProvider;
        this.baseProvider = baseProvider;
    }

    @Override
    public DelegatingBasePresenter get() {
        // No value is kept between calls; a provider that throws ends the call before the
        // DelegatingBasePresenter constructor runs.
        return newInstance(dataManagerProvider.get(), compositeDisposableProvider.get(), schedulerProvider.get(), baseProvider.get());
    }

  public static SessionPresenterFactory create(Provider<DataManager> dataManagerProvider, 
    Provider<CompositeDisposable> compositeDisposableProvider, Provider<SchedulerProvider> schedulerProvider, 
    Provider<BaseView> baseProvider) {
    return new SessionPresenterFactory(
        dataManagerProvider, compositeDisposableProvider, schedulerProvider, baseProvider);
  }

  /**
   * The argument order is data manager, CompositeDisposable, scheduler, then base view, and it must match the
   * constructor.
   */
  public static DelegatingBasePresenter newInstance(DataManager dataManager, 
      CompositeDisposable compositeDisposable, SchedulerProvider schedulerProvider, BaseView baseView) {
    return new DelegatingBasePresenter(dataManager, compositeDisposable, schedulerProvider, baseView);
  }
}
