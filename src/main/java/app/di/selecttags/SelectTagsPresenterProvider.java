package app.di.selecttags;

import io.reactivex.disposables.CompositeDisposable;

import co.valmera.app.data.DataManager;

import javax.inject.Provider;

import schedulers.SchedulerProvider;

/**
 * Builds a new AddTagPresenter on every get() call, so callers never share an instance through
 * this provider.
 */
public final class SelectTagsPresenterProvider implements Provider<AddTagPresenter> {


   public final Provider<DataManager> dataManagerProvider;

   public final Provider<SchedulerProvider> helperProvider;

   /**
    * Passed to the presenter in the slot that createPresenter names compositeDisposable, despite
    * the field name.
    */
   public final Provider<CompositeDisposable> schedulersProvider;


   public SelectTagsPresenterProvider(Provider<DataManager> dataManagerProvider,
                                        Provider<SchedulerProvider> helperProvider,
                                        Provider<CompositeDisposable> schedulersProvider
   )
   {
      this.dataManagerProvider = dataManagerProvider;
      this.helperProvider = helperProvider;
      this.schedulersProvider = schedulersProvider;
   }


   @Override
   public AddTagPresenter get()
   {
      // Each dependency provider is asked afresh on every call; argument order must match the
      // AddTagPresenter constructor.
      return createPresenter(dataManagerProvider.get(),helperProvider.get(),schedulersProvider.get());
   }


   public static  SelectTagsPresenterProvider create(Provider<DataManager>dataManagerProvider,Provider<SchedulerProvider>helperProvider,Provider<CompositeDisposable>schedulersProvider
   ) {
      return new SelectTagsPresenterProvider(
              dataManagerProvider, helperProvider, schedulersProvider);
   }


   /**
    * Static factory usable without a provider, e.g. in tests; it passes the three arguments
    * straight through.
    */
   public static AddTagPresenter createPresenter(DataManager dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable){


         return new AddTagPresenter(dataManager,schedulerProvider,compositeDisposable);
   }

}
