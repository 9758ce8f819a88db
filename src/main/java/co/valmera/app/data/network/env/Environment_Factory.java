/*
 * Supplies Environment objects through Provider: get() resolves the stored Application provider on
 * each call and passes the result to newInstance, which constructs a new Environment, while create
 * is a static equivalent of the constructor.
 */
package co.valmera.app.data.network.env;

import android.app.Application;

import javax.inject.Provider;

public final class Environment_Factory implements Provider {
  private final Provider<Application> appContextProvider;

  public Environment_Factory(Provider<Application> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public Environment get() {
    return newInstance(appContextProvider.get());
  }

  public static Environment_Factory create(Provider<Application> appContextProvider) {
    return new Environment_Factory(appContextProvider);
  }

  public static Environment newInstance(Application appContext) {
    return new Environment(appContext);
  }
}
