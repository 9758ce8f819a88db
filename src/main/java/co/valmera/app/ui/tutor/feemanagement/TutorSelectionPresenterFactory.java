/*
 * Implements javax.inject Provider to build TutorSelectionPresenter instances from providers of
 * DataManager, SchedulerProvider and CompositeDisposable.
 */
package co.valmera.app.ui.tutor.feemanagement;

import co.valmera.app.data.DataManager;

import javax.inject.Provider;

import schedulers.SchedulerProvider;

public final class TutorSelectionPresenterFactory implements Provider<TutorSelectionPresenter> {
  public final Provider<DataManager> dataManagerProvider;

  public final Provider<SchedulerProvider> schedulerProvider;

  public final Provider<io.reactivex.disposables.CompositeDisposable> disposableProvider;

  public TutorSelectionPresenterFactory(Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<io.reactivex.disposables.CompositeDisposable> disposableProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.disposableProvider = disposableProvider;
  }

  /**
   * Creates a new presenter on every call, fetching each dependency from its provider at that
   * moment.
   */
  @Override
  public TutorSelectionPresenter get() {
    return newInstance(dataManagerProvider.get(), schedulerProvider.get(), disposableProvider.get());
  }

  /**
   * Static shorthand that only wraps the three providers in a new factory.
   */
  public static TutorSelectionPresenterFactory create(Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<io.reactivex.disposables.CompositeDisposable> disposableProvider) {
    return new TutorSelectionPresenterFactory(dataManagerProvider, schedulerProvider, disposableProvider);
  }

  /**
   * Builds the presenter directly from resolved dependencies; get relies on it.
   */
  public static TutorSelectionPresenter newInstance(DataManager dataManager,
      SchedulerProvider schedulerProvider, io.reactivex.disposables.CompositeDisposable disposable) {
    return new TutorSelectionPresenter(dataManager, schedulerProvider, disposable);
  }
}
