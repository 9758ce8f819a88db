/*
 * Creates PreferencesHelperImpl objects for dependency injection from a Context and two preference
 * file names, resolving all three providers afresh on each get() call.
 */
package co.valmera.app.data.prefs;

import android.content.Context;

import javax.inject.Provider;

public final class PreferencesHelperImpl_Factory implements Provider {
  private final Provider<Context> contextProvider;

  private final Provider<String> userPrefFileNameProvider;

  private final Provider<String> appPrefFileNameProvider;

  public PreferencesHelperImpl_Factory(Provider<Context> contextProvider,
      Provider<String> userPrefFileNameProvider, Provider<String> appPrefFileNameProvider) {
    this.contextProvider = contextProvider;
    this.userPrefFileNameProvider = userPrefFileNameProvider;
    this.appPrefFileNameProvider = appPrefFileNameProvider;
  }

  @Override
  public PreferencesHelperImpl get() {
    // Both names are Strings passed by position, user file first and then app file. Swapping the
    // two providers at construction would swap the files without any type error.
    return newInstance(contextProvider.get(), userPrefFileNameProvider.get(), appPrefFileNameProvider.get());
  }

  public static PreferencesHelperImpl_Factory create(Provider<Context> contextProvider,
      Provider<String> userPrefFileNameProvider, Provider<String> appPrefFileNameProvider) {
    return new PreferencesHelperImpl_Factory(contextProvider, userPrefFileNameProvider, appPrefFileNameProvider);
  }

  public static PreferencesHelperImpl newInstance(Context context, String userPrefFileName,
      String appPrefFileName) {
    return new PreferencesHelperImpl(context, userPrefFileName, appPrefFileName);
  }
}
