/*
 * Builds AddTagPresenter instances for dependency injection. The three stored providers are
 * queried on every get(), and their values are passed to the static createPresenter, which calls
 * the presenter constructor with new, so each get() yields a separate presenter. The static create
 * is a factory equivalent to the constructor.
 */
package app.di.selecttags;

import io.reactivex.disposables.CompositeDisposable;

import co.valmera.app.data.DataManager;

import javax.inject.Provider;

import schedulers.SchedulerProvider;

public final class SelectTagsPresenterProvider implements Provider<AddTagPresenter> {


   public final Provider<DataManager> dataManagerProvider;

   public final Provider<SchedulerProvider> schedulerProvider;

   /**
    * Passed to the presenter in the slot that createPresenter names compositeDisposable.
    */
   public final Provider<CompositeDisposable> compositeDisposableProvider;


   public SelectTagsPresenterProvider(Provider<DataManager> dataManagerProvider,
                                        Provider<SchedulerProvider> schedulerProvider,
                                        Provider<CompositeDisposable> compositeDisposableProvider
   )
   {
      this.dataManagerProvider = dataManagerProvider;
      this.schedulerProvider = schedulerProvider;
      this.compositeDisposableProvider = compositeDisposableProvider;
   }


   @Override
   public AddTagPresenter get()
   {
      // Arguments are evaluated left to right, so the data manager is fetched before the scheduler
      // and the disposable; a null provider field throws NullPointerException here, not at
      // construction.
      return createPresenter(dataManagerProvider.get(),schedulerProvider.get(),compositeDisposableProvider.get());
   }


   public static  SelectTagsPresenterProvider create(Provider<DataManager>dataManagerProvider,Provider<SchedulerProvider>schedulerProvider,Provider<CompositeDisposable>compositeDisposableProvider
   ) {
      return new SelectTagsPresenterProvider(
              dataManagerProvider, schedulerProvider, compositeDisposableProvider);
   }


   public static AddTagPresenter createPresenter(DataManager dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable){


         return new AddTagPresenter(dataManager,schedulerProvider,compositeDisposable);
   }

}
