/*
 * Supplies ChatUsersPresenter instances for injection. The constructor and create only keep the
 * data manager, scheduler and CompositeDisposable providers. Each get() call draws one value from
 * each provider and hands them to newInstance, which constructs a fresh presenter.
 */
package app.chat.users;

import co.valmera.app.data.DataManager;

import javax.inject.Provider;

import schedulers.SchedulerProvider;
import io.reactivex.disposables.CompositeDisposable;

public final class FiltersPresenterFactory implements Provider<ChatUsersPresenter> {
    public final Provider<DataManager> dataManagerProvider;
    public final Provider<SchedulerProvider> schedulerProvider;
    public final Provider<CompositeDisposable> compositeDisposableProvider;

    public FiltersPresenterFactory(Provider<DataManager> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> compositeDisposableProvider) {
        this.dataManagerProvider = dataManagerProvider;
        this.schedulerProvider = schedulerProvider;
        this.compositeDisposableProvider = compositeDisposableProvider;
    }

    @Override
    public ChatUsersPresenter get() {
        // The providers are queried here rather than in the constructor, so what they supply is
        // fetched when a presenter is requested, once per provider per call.
        return newInstance(dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
    }

  /**
   * Equivalent to calling the constructor with the same three providers in the same order.
   */
  public static FiltersPresenterFactory create(Provider<DataManager> dataManagerProvider, 
    Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> compositeDisposableProvider) {
    return new FiltersPresenterFactory(
        dataManagerProvider, schedulerProvider, compositeDisposableProvider);
  }

  /**
   * The argument order must match the ChatUsersPresenter constructor: data manager, scheduler,
   * then CompositeDisposable.
   */
  public static ChatUsersPresenter newInstance(DataManager dataManager, 
      SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
    return new ChatUsersPresenter(dataManager, schedulerProvider, compositeDisposable);
  }
}
