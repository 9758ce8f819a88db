/*
 * Supplies NetworkSingleton instances to javax.inject consumers by fetching a PreferencesHelper
 * from the wrapped provider and handing it to the constructor. This class keeps no instance, so
 * each get() call builds a new NetworkSingleton, and sharing one object depends on whoever calls
 * get().
 */
package co.valmera.app.data.network;

import co.valmera.app.data.prefs.PreferencesHelper;

import javax.inject.Provider;

public final class NetworkSingleton_Factory implements Provider<NetworkSingleton> {
  private final Provider<PreferencesHelper> mPrefsProvider;

  public NetworkSingleton_Factory(Provider<PreferencesHelper> mPrefsProvider) {
    this.mPrefsProvider = mPrefsProvider;
  }

  @Override
  public NetworkSingleton get() {
    return newInstance(mPrefsProvider.get());
  }

  public static NetworkSingleton_Factory create(Provider<PreferencesHelper> mPrefsProvider) {
    return new NetworkSingleton_Factory(mPrefsProvider);
  }

  /**
   * Used by get(), and also callable directly by code that already holds a PreferencesHelper.
   */
  public static NetworkSingleton newInstance(PreferencesHelper mPrefs) {
    return new NetworkSingleton(mPrefs);
  }
}
