package app.di3;

import javax.inject.Provider;

import jt.b_2;

/**
 * Supplies a String value from the module, and asks the module again on each call.
 */
public final class StringValueFactory implements Provider<String> {
    public final AppModule appModule;

    public StringValueFactory(AppModule appModule) {
        this.appModule = appModule;
    }

    public static StringValueFactory create(AppModule appModule) {
        return new StringValueFactory(appModule);
    }

    public static String provideStringValue(AppModule appModule) {
        return (String) b_2.d(appModule.provideStringValue());
    }

    @Override
    public String get() {
        return StringValueFactory.provideStringValue(this.appModule);
    }
}
