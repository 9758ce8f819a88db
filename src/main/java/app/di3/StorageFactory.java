/*
 * Supplies a StorageService: get() pulls a BatchTestStatsPresenter from the upstream Provider and
 * lets ActivityModule.provideBatchTestStatsPresenter build the value. That value is null-checked
 * before return.
 */
package app.di3;

import storage.BatchTestStatsPresenter;
import storage.StorageService;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StorageFactory implements Provider {
    public final ActivityModule module;
   /**
    * Raw upstream Provider. get() casts what it returns to BatchTestStatsPresenter, so it must be
    * bound to that type.
    */
   public final Provider provider;

    public StorageFactory(ActivityModule ActivityModule, Provider provider2){
        module = ActivityModule;
       provider = provider2;

    }




    public static StorageFactory create(ActivityModule ActivityModule, Provider provider) {
        return new StorageFactory(ActivityModule, provider);
    }

    /**
     * Static path delegating to provideBatchTestStatsPresenter; the result is cast to StorageService after
     * Preconditions.d.
     */
    public static StorageService provideStorage(ActivityModule ActivityModule, BatchTestStatsPresenter BatchTestStatsPresenter){

        return Preconditions.checkNotNullFromProvides(ActivityModule.provideBatchTestStatsPresenter(BatchTestStatsPresenter));
    }

    

    @Override
    public StorageService get(){
        // Each call reaches the upstream provider and the module afresh.
        return provideStorage(module, (BatchTestStatsPresenter) provider.get());
    }
}
