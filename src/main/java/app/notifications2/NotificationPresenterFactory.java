package app.notifications2;

import javax.inject.Provider;

/**
 * Builds a new NotificationsPresenter on every get(), pulling fresh dependencies from each
 * provider.
 */
public final class NotificationPresenterFactory implements Provider<NotificationsPresenter> {

  public final Provider<co.valmera.app.data.DataManager> dataManagerProvider;

  /**
   * The field names do not match their types: apiProvider holds the scheduler provider and
   * schedulerProvider holds the disposable container.
   */
  public final Provider<schedulers.SchedulerProvider> apiProvider;

  public final Provider<io.reactivex.disposables.CompositeDisposable> schedulerProvider;

  public NotificationPresenterFactory(Provider<co.valmera.app.data.DataManager> dataManagerProvider,
			Provider<schedulers.SchedulerProvider> apiProvider,
			Provider<io.reactivex.disposables.CompositeDisposable> schedulerProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.apiProvider = apiProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public NotificationsPresenter get() {
    // Argument order must match newInstance: data manager, scheduler provider, then composite
    // disposable.
    return newInstance(dataManagerProvider.get(), apiProvider.get(), schedulerProvider.get());
  }

  public static NotificationPresenterFactory create(
      Provider<co.valmera.app.data.DataManager> dataManagerProvider,
			Provider<schedulers.SchedulerProvider> apiProvider,
			Provider<io.reactivex.disposables.CompositeDisposable> schedulerProvider) {
    return new NotificationPresenterFactory(dataManagerProvider, apiProvider, schedulerProvider);
  }

  public static NotificationsPresenter newInstance(
      co.valmera.app.data.DataManager dataManager, schedulers.SchedulerProvider schedulerProvider,
			io.reactivex.disposables.CompositeDisposable compositeDisposable) {
    return new NotificationsPresenter(dataManager, schedulerProvider, compositeDisposable);
  }
}
