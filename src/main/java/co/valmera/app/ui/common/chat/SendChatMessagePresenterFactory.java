/*
 * Implements javax.inject Provider to build SendChatMessagePresenter instances, taking the
 * DataManager, SchedulerProvider and CompositeDisposable from their own providers at creation
 * time.
 */
package co.valmera.app.ui.common.chat;

import co.valmera.app.data.DataManager;

import javax.inject.Provider;

import schedulers.SchedulerProvider;

public final class SendChatMessagePresenterFactory
    implements Provider<SendChatMessagePresenter> {
  public final Provider<DataManager> dataManagerProvider;

  public final Provider<SchedulerProvider> schedulerProvider;

  public final Provider<io.reactivex.disposables.CompositeDisposable> disposableProvider;

  public SendChatMessagePresenterFactory(
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<io.reactivex.disposables.CompositeDisposable> disposableProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.disposableProvider = disposableProvider;
  }

  /**
   * Every call returns a fresh presenter and nothing is cached, so two calls yield two presenters,
   * each with whatever disposable the disposable provider hands out.
   */
  @Override
  public SendChatMessagePresenter get() {
    return newInstance(
        dataManagerProvider.get(), schedulerProvider.get(), disposableProvider.get());
  }

  /**
   * Static shorthand that only wraps the three providers in a new factory.
   */
  public static SendChatMessagePresenterFactory create(
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<io.reactivex.disposables.CompositeDisposable> disposableProvider) {
    return new SendChatMessagePresenterFactory(
        dataManagerProvider, schedulerProvider, disposableProvider);
  }

  /**
   * Creates a presenter straight from resolved dependencies; get calls it after pulling each
   * provider.
   */
  public static SendChatMessagePresenter newInstance(
      DataManager dataManager, SchedulerProvider schedulerProvider, io.reactivex.disposables.CompositeDisposable disposable) {
    return new SendChatMessagePresenter(dataManager, schedulerProvider, disposable);
  }
}
