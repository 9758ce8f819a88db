/*
 * Supplies the Application binding by calling AppModule.provideApplication on each get(). No value
 * is stored, so whatever the module returns is passed straight through.
 */
package app.di3;

import android.app.Application;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationFactory implements Provider<Application> {
    public final AppModule component;

    public ApplicationFactory(AppModule appModule) {
        this.component = appModule;
    }

    public static ApplicationFactory create(AppModule appModule) {
        return new ApplicationFactory(appModule);
    }

    public static Application provideApplication(AppModule appModule) {
        // Throws NullPointerException instead of returning null when the module yields no
        // Application.
        Application instance = Preconditions.checkNotNullFromProvides(appModule.provideApplication());
        return instance;
    }

    @Override
    public Application get() {
        return provideApplication(this.component);
    }
}
