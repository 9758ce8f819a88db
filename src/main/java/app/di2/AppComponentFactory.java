/*
 * Assembles the application-wide object graph from an AppModule and uses it to fill the fields of
 * a ValmeraApplication. A caller gets an AppComponentBuilder, sets the module and calls build. The
 * constructor then wires every provider in initialize, and only the accessor and inject methods
 * call get(). Most bindings are wrapped with DoubleCheck, so one component hands out one instance
 * of each. The data manager given to the application is the one returned by dataManager() and fed
 * to the chat and download bindings. Context, application and the two string-value providers are
 * left unwrapped.
 */
package app.di2;

import android.app.Application;
import android.content.Context;

import co.valmera.app.ValmeraApplication;
import co.valmera.app.ValmeraApplicationInjector;
import co.valmera.app.data.DataManager;
import co.valmera.app.data.DataManagerImpl_Factory;
import co.valmera.app.data.analytics.fbpixel.FbEventLogHelper;
import co.valmera.app.data.analytics.fbpixel.FbEventLogHelper_Factory;
import co.valmera.app.data.db.chat.MessageAttachmentHelperImpl_Factory;
import co.valmera.app.data.db.offlinePlayer.ContentHelperImpl_Factory;
import co.valmera.app.data.network.ApiHelperImpl_Factory;
import co.valmera.app.data.network.NetworkSingleton_Factory;
import co.valmera.app.data.network.env.Environment;
import co.valmera.app.data.network.env.Environment_Factory;
import co.valmera.app.data.prefs.PreferencesHelperImpl_Factory;
import co.valmera.app.ui.common.chat.ChatNotifierFactory;
import co.valmera.app.ui.common.chat.ChatSocketManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import app.downloads.ContextPresenterFactory;
import app.downloads.DownloadEventPublisher;
import javax.inject.Provider;

import app.di3.ApiHelperFactory;
import app.di3.AppSchedulerProviderFactory;
import app.di3.ApplicationFactory;
import app.di3.AppModule;
import app.di3.ContentHelperFactory;
import app.di3.ContextFactory;
import app.di3.DataManagerFactory;
import app.di3.MessageAttachmentHelperFactory;
import app.di3.PreferencesHelperFactory;
import app.di3.StringFactory;
import app.di3.StringValueFactory;
import schedulers.SchedulerProvider;

/**
 * Holds no state and cannot be instantiated; all use goes through builder() and the nested types.
 */
public final class AppComponentFactory {
  private AppComponentFactory() {
  }

  public static AppComponentBuilder builder() {
    return new AppComponentBuilder();
  }

  /**
   * Keeps one provider per binding. The untyped fields serve only as inputs to later factories
   * inside initialize, while the typed ones are read by the accessors and the inject method.
   */
  public static final class AppComponentImpl implements AppComponent {
    public Provider apiHelperImplProvider;

    public Provider networkSingletonProvider;

    public Provider preferencesHelperImplProvider;

    public Provider apiHelperProvider;

    public Provider messageAttachmentHelperImplProvider;

    public Provider messageAttachmentHelperProvider;

    public Provider contentHelperImplProvider;

    public Provider contentHelperProvider;

    public Provider dataManagerImplProvider;

    public Provider<DataManager> dataManagerProvider;

    public Provider<ChatSocketManager> chatSocketManagerProvider;

    public Provider<DownloadEventPublisher> downloadEventPublisherProvider;

    public Provider<SchedulerProvider> schedulerProvider;

    public Provider<FbEventLogHelper> fbEventLogHelperProvider;

    public Provider<Environment> environmentProvider;

    public Provider<Context> contextProvider;

    public Provider preferenceNameProvider;

    public Provider stringProvider;

    public Provider preferencesHelperProvider;

    public Provider<Application> applicationProvider;

    public final AppComponentImpl component = this;

    /**
     * Kept so context() and application() can ask the module directly instead of going through
     * contextProvider or applicationProvider.
     */
    public final AppModule appModule;

    /**
     * The module is not null-checked here; the builder is what rejects a missing module.
     */
    public AppComponentImpl(AppModule appModule) {
      this.appModule = appModule;
      initialize(appModule);
    }

    /**
     * Goes to the module on every call instead of through a cached provider, so nothing is
     * memoized for this accessor.
     */
    @Override
    public Context context() {
      return ContextFactory.provideContext(appModule);
    }

    @Override
    public DataManager dataManager() {
      // Same cached DataManager that injectValmeraApplication hands out, since
      // dataManagerProvider is DoubleCheck-wrapped.
      return dataManagerProvider.get();
    }

    @Override
    public Application application() {
      return ApplicationFactory.provideApplication(appModule);
    }

    /**
     * The first call builds the Environment from applicationProvider; every later call on this
     * component returns that same object.
     */
    @Override
    public Environment environment() {
      return environmentProvider.get();
    }

    // Builds the provider graph in dependency order; scoped bindings are wrapped in DoubleCheck.
    public final void initialize(final AppModule appModule) {
      // Each create call receives the current value of the fields passed to it, so a provider must
      // be assigned above any line that uses it. Moving networkSingletonProvider above
      // preferencesHelperProvider, for example, would hand NetworkSingleton_Factory a null.
      this.contextProvider = ContextFactory.create(appModule);
      this.preferenceNameProvider = StringValueFactory.create(appModule);
      this.stringProvider = StringFactory.create(appModule);
      this.preferencesHelperImplProvider = DoubleCheck.provider(PreferencesHelperImpl_Factory.create(contextProvider, preferenceNameProvider, stringProvider));
      // preferencesHelperProvider wraps preferencesHelperImplProvider and is what DataManagerImpl_Factory
      // receives as its second argument.
      this.preferencesHelperProvider = DoubleCheck.provider(PreferencesHelperFactory.create(appModule, preferencesHelperImplProvider));
      this.networkSingletonProvider = DoubleCheck.provider(NetworkSingleton_Factory.create(preferencesHelperProvider));
      // The API, attachment, content and data manager bindings are each cached twice, once for the
      // Impl object and once for the module method that wraps it.
      this.apiHelperImplProvider = DoubleCheck.provider(ApiHelperImpl_Factory.create(networkSingletonProvider));
      this.apiHelperProvider = DoubleCheck.provider(ApiHelperFactory.create(appModule, apiHelperImplProvider));
      this.messageAttachmentHelperImplProvider = DoubleCheck.provider(MessageAttachmentHelperImpl_Factory.create(contextProvider));
      this.messageAttachmentHelperProvider = DoubleCheck.provider(MessageAttachmentHelperFactory.create(appModule, messageAttachmentHelperImplProvider));
      this.contentHelperImplProvider = DoubleCheck.provider(ContentHelperImpl_Factory.create(contextProvider));
      this.contentHelperProvider = DoubleCheck.provider(ContentHelperFactory.create(appModule, contentHelperImplProvider));
      // Takes five providers built above, so the first use of the data manager is what brings that
      // whole chain into being.
      this.dataManagerImplProvider = DoubleCheck.provider(DataManagerImpl_Factory.create(contextProvider, preferencesHelperProvider, apiHelperProvider, messageAttachmentHelperProvider, contentHelperProvider));
      this.dataManagerProvider = DoubleCheck.provider(DataManagerFactory.create(appModule, dataManagerImplProvider));
      // Both factories get the same cached dataManagerProvider, so any DataManager they obtain
      // from it is the instance ValmeraApplication receives.
      this.chatSocketManagerProvider = DoubleCheck.provider(ChatNotifierFactory.create(contextProvider, dataManagerProvider));
      this.downloadEventPublisherProvider = DoubleCheck.provider(ContextPresenterFactory.create(contextProvider, dataManagerProvider));
      this.schedulerProvider = DoubleCheck.provider(AppSchedulerProviderFactory.create(appModule));
      this.fbEventLogHelperProvider = DoubleCheck.provider(FbEventLogHelper_Factory.create());
      // Created just before environmentProvider, the only binding here built from it.
      this.applicationProvider = ApplicationFactory.create(appModule);
      this.environmentProvider = DoubleCheck.provider(Environment_Factory.create(applicationProvider));
    }

    @Override
    public void inject(ValmeraApplication application) {
      injectValmeraApplication(application);
    }

    /**
     * The first call constructs each cached binding it reads. A later call, or dataManager() and
     * environment(), reuses the same objects because all six providers are DoubleCheck-wrapped.
     */
    public final ValmeraApplication injectValmeraApplication(ValmeraApplication instance) {
      ValmeraApplicationInjector.injectDataManager(instance, dataManagerProvider.get());
      ValmeraApplicationInjector.injectChatSocketManager(instance, chatSocketManagerProvider.get());
      ValmeraApplicationInjector.injectDownloadEventPublisher(instance, downloadEventPublisherProvider.get());
      ValmeraApplicationInjector.injectSchedulerProvider(instance, schedulerProvider.get());
      ValmeraApplicationInjector.injectFbEventLogHelper(instance, fbEventLogHelperProvider.get());
      ValmeraApplicationInjector.injectEnvironment(instance, environmentProvider.get());
      return instance;
    }
  }

  public static final class AppComponentBuilder {
    public AppModule appModule;

    private AppComponentBuilder() {
    }

    /**
     * Rejects null at once with NullPointerException; calling again replaces the stored module.
     */
    public AppComponentBuilder setAppModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * Throws IllegalStateException naming AppModule if setAppModule was never called. Each call
     * makes a fresh component with its own caches, so two builds yield two separate DataManagers.
     */
    public AppComponent build() {
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      return new AppComponentImpl(appModule);
    }
  }
}
