/*
 * Supplies the DataManager that AppModule.provideDataManager returns for a DataManagerImpl taken
 * from the injected provider. Each get() resolves the implementation first and then asks the
 * module.
 */
package app.di3;

import co.valmera.app.data.DataManager;
import co.valmera.app.data.DataManagerImpl;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class DataManagerFactory implements Provider<DataManager> {
    public final AppModule appModule;
    public final Provider<DataManagerImpl> provider;

    public DataManagerFactory(AppModule appModule, Provider<DataManagerImpl> provider) {
        this.appModule = appModule;
        this.provider = provider;
    }

    public static DataManagerFactory create(AppModule appModule, Provider<DataManagerImpl> provider) {
        return new DataManagerFactory(appModule, provider);
    }

    public static DataManager provideDataManager(AppModule appModule, DataManagerImpl dataManagerImpl) {
        // A null result from the module becomes a NullPointerException here.
        return Preconditions.checkNotNullFromProvides(appModule.provideDataManager(dataManagerImpl));
    }

    @Override
    public DataManager get() {
        return DataManagerFactory.provideDataManager(this.appModule, this.provider.get());
    }
}
