/*
 * Supplies a String binding whose value is AppModule.provideAppPreferencesName(), read again on
 * every get() with nothing stored here.
 */
package app.di3;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StringFactory implements Provider<String> {
    public final AppModule component;

    public StringFactory(AppModule appModule) {
        this.component = appModule;
    }

    public static StringFactory create(AppModule appModule) {
        return new StringFactory(appModule);
    }

    public static String provideString(AppModule appModule) {
        // NullPointerException is thrown if the module returns a null name.
        String instance = Preconditions.checkNotNullFromProvides(appModule.provideAppPreferencesName());
        return instance;
    }

    @Override
    public String get() {
        return provideString(this.component);
    }
}
