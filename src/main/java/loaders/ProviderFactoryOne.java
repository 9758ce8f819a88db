/*
 * Builds SubscriberUpdater instances from one DataManager provider: get reads the provider on each
 * call and passes its value through newInstance to the constructor, while create only wraps this
 * class's constructor.
 */
package loaders;

import co.valmera.app.data.DataManager;

import javax.inject.Provider;

public final class ProviderFactoryOne implements Provider {
  public final Provider<DataManager> managerProvider;

  public ProviderFactoryOne(Provider<DataManager> provider) {
    managerProvider = provider;
  }

  public static ProviderFactoryOne create(Provider<DataManager> provider) {
    return new ProviderFactoryOne(provider);
  }

  public static SubscriberUpdater newInstance(DataManager dataManager) {
    return new SubscriberUpdater(dataManager);
  }

  @Override
  public SubscriberUpdater get() {
    return newInstance(managerProvider.get());
  }
}
