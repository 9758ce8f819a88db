/*
 * Supplies the String returned by AppModule.providePreferencesName and needs no other dependency.
 */
package app.di3;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class StringValueFactory implements Provider<String> {
    public final AppModule appModule;

    public StringValueFactory(AppModule appModule) {
        this.appModule = appModule;
    }

    public static StringValueFactory create(AppModule appModule) {
        return new StringValueFactory(appModule);
    }

    public static String provideStringValue(AppModule appModule) {
        // A null name from the module raises NullPointerException, so injected code never receives
        // null.
        return Preconditions.checkNotNullFromProvides(appModule.providePreferencesName());
    }

    @Override
    public String get() {
        return StringValueFactory.provideStringValue(this.appModule);
    }
}
