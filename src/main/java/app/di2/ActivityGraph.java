package app.di2;

import app.di3.ActivityModule;
import dagger.Component;

/**
 * The screens' graph as Dagger builds it: ActivityInjector's inject methods over ActivityModule
 * (one per activity), with the app-wide bindings read from AppComponent. Dagger generates it as
 * DaggerActivityGraph; ValmeraApplication.getActivityInjector builds one for each activity.
 */
@Component(dependencies = AppComponent.class, modules = ActivityModule.class)
public interface ActivityGraph extends ActivityInjector {
}
