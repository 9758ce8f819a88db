package batchinfo;

import co.valmera.app.data.DataManager;

import javax.inject.Provider;

import io.reactivex.disposables.CompositeDisposable;
import schedulers.SchedulerProvider;

/**
 * Builds a BatchPresenter, reading each of its three providers again on every get().
 */
public final class TutorPresenterFactory implements Provider {
  public final Provider dataManagerProvider;

  public final Provider resourceProvider;

  public final Provider schedulerProvider;

  public TutorPresenterFactory(Provider dataManagerProvider, Provider resourceProvider,
      Provider schedulerProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.resourceProvider = resourceProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public BatchPresenter get() {
    // resourceProvider supplies the SchedulerProvider and schedulerProvider the
    // CompositeDisposable; the casts follow BatchPresenter's constructor order, not the field
    // names.
    return newInstance((DataManager) dataManagerProvider.get(), (SchedulerProvider) resourceProvider.get(), (CompositeDisposable) schedulerProvider.get());
  }

  public static TutorPresenterFactory create(Provider dataManagerProvider, Provider resourceProvider,
      Provider schedulerProvider) {
    return new TutorPresenterFactory(dataManagerProvider, resourceProvider, schedulerProvider);
  }

  public static BatchPresenter newInstance(DataManager dataManager,
      SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
    return new BatchPresenter(dataManager, schedulerProvider, compositeDisposable);
  }
}
