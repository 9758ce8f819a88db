package app.chat.users;

import co.valmera.app.data.DataManager;

import javax.inject.Provider;

import schedulers.SchedulerProvider;
import io.reactivex.disposables.CompositeDisposable;

/**
 * Builds a ChatUsersPresenter from three providers.
 */
public final class FiltersPresenterFactory implements Provider<ChatUsersPresenter> {
    public final Provider<DataManager> dataManagerProvider;
    public final Provider<SchedulerProvider> sessionProvider;
    public final Provider<CompositeDisposable> preferencesProvider;

    public FiltersPresenterFactory(Provider<DataManager> dataManagerProvider, Provider<SchedulerProvider> sessionProvider, Provider<CompositeDisposable> preferencesProvider) {
        this.dataManagerProvider = dataManagerProvider;
        this.sessionProvider = sessionProvider;
        this.preferencesProvider = preferencesProvider;
    }

    /**
     * Each call asks every provider again, so each call yields a new presenter.
     */
    @Override
    public ChatUsersPresenter get() {
        return newInstance(dataManagerProvider.get(), sessionProvider.get(), preferencesProvider.get());
    }

  public static FiltersPresenterFactory create(Provider<DataManager> dataManagerProvider, 
    Provider<SchedulerProvider> sessionProvider, Provider<CompositeDisposable> preferencesProvider) {
    return new FiltersPresenterFactory(
        dataManagerProvider, sessionProvider, preferencesProvider);
  }

  /**
   * The argument order must match the ChatUsersPresenter constructor: data manager, scheduler,
   * then prefs.
   */
  public static ChatUsersPresenter newInstance(DataManager dataManager, 
      SchedulerProvider sessionStore, CompositeDisposable prefs) {
    return new ChatUsersPresenter(dataManager, sessionStore, prefs);
  }
}
