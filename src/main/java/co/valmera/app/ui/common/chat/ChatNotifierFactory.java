/*
 * Implements javax.inject Provider to build a ChatSocketManager from a Context and a DataManager,
 * each pulled from its own provider.
 */
package co.valmera.app.ui.common.chat;

import android.content.Context;

import co.valmera.app.data.DataManager;

import javax.inject.Provider;

public final class ChatNotifierFactory implements Provider<ChatSocketManager> {
  public final Provider<Context> contextProvider;

  public final Provider<DataManager> dataManagerProvider;

  public ChatNotifierFactory(Provider<Context> contextProvider,
      Provider<DataManager> dataManagerProvider) {
    this.contextProvider = contextProvider;
    this.dataManagerProvider = dataManagerProvider;
  }

  /**
   * Each call creates a new ChatSocketManager, fetching the Context and the DataManager again from
   * their providers.
   */
  @Override
  public ChatSocketManager get() {
    return newInstance(contextProvider.get(), dataManagerProvider.get());
  }

  public static ChatNotifierFactory create(Provider<Context> contextProvider,
      Provider<DataManager> dataManagerProvider) {
    return new ChatNotifierFactory(contextProvider, dataManagerProvider);
  }

  /**
   * Builds the manager directly from already resolved dependencies, bypassing the providers.
   */
  public static ChatSocketManager newInstance(Context context, DataManager dataManager) {
    return new ChatSocketManager(context, dataManager);
  }
}
