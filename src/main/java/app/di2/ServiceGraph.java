package app.di2;

import app.di3.ServiceModule;
import dagger.Component;

/**
 * The services' graph as Dagger builds it: ServiceComponent's inject methods over ServiceModule
 * (one per service instance), with the app's DataManager and Context read from AppComponent.
 * Dagger generates it as DaggerServiceGraph; ServiceComponentFactory is the first commit's copy of
 * such generated code and is not built. ValmeraApplication.getServiceComponent builds one.
 */
@Component(dependencies = AppComponent.class, modules = ServiceModule.class)
public interface ServiceGraph extends ServiceComponent {
}
