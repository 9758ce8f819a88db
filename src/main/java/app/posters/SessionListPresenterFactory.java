/*
 * Creates PosterViewModel objects from four providers: data manager, CompositeDisposable,
 * scheduler provider and a BaseView. The constructor and create only hold the providers. Each
 * get() call resolves all four once, in declaration order, and passes them to newInstance, so
 * every call constructs a new view model.
 */
package app.posters;

import io.reactivex.disposables.CompositeDisposable;

import co.valmera.app.data.DataManager;
import co.valmera.app.ui.base.BaseView;

import javax.inject.Provider;

import schedulers.SchedulerProvider;

public final class SessionListPresenterFactory implements Provider<PosterViewModel> {
    public final Provider<DataManager> dataManagerProvider;
    public final Provider<CompositeDisposable> compositeDisposableProvider;
    public final Provider<SchedulerProvider> schedulerProvider;
    /**
     * The view comes from a provider like the other dependencies, so it is resolved only when
     * get() runs, not when the factory is built.
     */
    public final Provider<BaseView> baseProvider;

    public SessionListPresenterFactory(Provider<DataManager> dataManagerProvider, Provider<CompositeDisposable> compositeDisposableProvider, Provider<SchedulerProvider> schedulerProvider, Provider<BaseView> baseProvider) {
        this.dataManagerProvider = dataManagerProvider;
        this.compositeDisposableProvider = compositeDisposableProvider;
        this.schedulerProvider = schedulerProvider;
        this.baseProvider = baseProvider;
    }

    @Override
    public PosterViewModel get() {
        // Nothing is cached: each call queries every provider again, and a provider that throws
        // aborts before the PosterViewModel constructor runs.
        return newInstance(dataManagerProvider.get(), compositeDisposableProvider.get(), schedulerProvider.get(), baseProvider.get());
    }

  public static SessionListPresenterFactory create(Provider<DataManager> dataManagerProvider, 
    Provider<CompositeDisposable> compositeDisposableProvider, Provider<SchedulerProvider> schedulerProvider, 
    Provider<BaseView> baseProvider) {
    return new SessionListPresenterFactory(
        dataManagerProvider, compositeDisposableProvider, schedulerProvider, baseProvider);
  }

  /**
   * The argument order is data manager, CompositeDisposable, scheduler, then view, and it must match the
   * PosterViewModel constructor.
   */
  public static PosterViewModel newInstance(DataManager dataManager, CompositeDisposable compositeDisposable, 
      SchedulerProvider schedulerProvider, BaseView view) {
    return new PosterViewModel(dataManager, compositeDisposable, schedulerProvider, view);
  }
}
