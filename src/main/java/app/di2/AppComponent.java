/*
 * Declares what the application-wide graph exposes: a context, the shared data manager, the
 * application, the environment, and member injection into ValmeraApplication.
 */
package app.di2;

import android.app.Application;
import android.content.Context;

import co.valmera.app.ValmeraApplication;
import co.valmera.app.data.DataManager;
import co.valmera.app.data.network.env.Environment;

public interface AppComponent {
    Context context();

    DataManager dataManager();

    Application application();

    Environment environment();
    void inject(ValmeraApplication application);


}
