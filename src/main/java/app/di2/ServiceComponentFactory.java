/*
 * Builds a per-service object graph on top of an AppComponent and injects one presenter into each
 * of seven service types. The builder requires both a ServiceModule and the parent component.
 * initialize wraps the parent's dataManager() and context() in small providers and takes a
 * scheduler and a shared dependency from the module. It feeds these into one implementation
 * factory per service. Each implementation then passes through a module factory and is cached with
 * DoubleCheck, so services injected through the same component share their presenter. Each public
 * inject method forwards to a matching helper that calls the member injector and returns the
 * instance.
 */
package app.di2;

import android.content.Context;

import co.valmera.app.cloudmessaging.handle.FcmHandler;
import co.valmera.app.cloudmessaging.handle.FcmHandlerFactory;
import co.valmera.app.cloudmessaging.handle.FcmInjector;
import co.valmera.app.cloudmessaging.handle.FcmMessagingService;
import co.valmera.app.data.DataManager;
import co.valmera.app.ui.common.attachment.AttachmentUploadFactory;
import co.valmera.app.ui.common.attachment.AttachmentUploadInjector;
import co.valmera.app.ui.common.attachment.AttachmentUploadPresenter;
import co.valmera.app.ui.common.attachment.AttachmentUploadService;
import co.valmera.app.ui.common.chat.SendChatMessagePresenter;
import co.valmera.app.ui.common.chat.SendChatMessagePresenterFactory;
import co.valmera.app.ui.common.chat.SendChatMessageService;
import co.valmera.app.ui.common.chat.SendChatMessageServiceInjector;
import co.valmera.app.ui.common.jwplayer.updatesubscriberservice.SubscriberUpdateFactory;
import co.valmera.app.ui.common.jwplayer.updatesubscriberservice.SubscriberUpdateInjector;
import co.valmera.app.ui.common.jwplayer.updatesubscriberservice.SubscriberUpdatePresenter;
import co.valmera.app.ui.common.jwplayer.updatesubscriberservice.SubscriberUpdateService;
import co.valmera.app.ui.common.splash.updateUtm.UtmUpdateService;
import co.valmera.app.ui.tutor.batchdetails.announcements.sendservice.SendNewNoticeService;
import co.valmera.app.ui.tutor.batchdetails.announcements.sendservice.SendNoticeFactory;
import co.valmera.app.ui.tutor.batchdetails.announcements.sendservice.SendNoticeInjector;
import co.valmera.app.ui.tutor.batchdetails.announcements.sendservice.SendNoticePresenter;
import co.valmera.app.ui.tutor.batchdetails.resources.playvideo.youtubeanalytics.YoutubeAnalyticsInjector;
import co.valmera.app.ui.tutor.batchdetails.resources.playvideo.youtubeanalytics.YoutubeAnalyticsPresenter;
import co.valmera.app.ui.tutor.batchdetails.resources.playvideo.youtubeanalytics.YoutubeAnalyticsPresenterFactory;
import co.valmera.app.ui.tutor.batchdetails.resources.playvideo.youtubeanalytics.YoutubeAnalyticsService;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import app.di3.AnnouncementServiceFactory;
import app.di3.AttachmentFactory;
import app.di3.ChatFactory;
import app.di3.MessageHandleFactory;
import modules.SchedulerFactory;
import app.di3.SendServiceFactory;
import modules.ServiceDependencyFactory;
import app.di3.ServiceModule;
import app.di3.UpdateSubscriberFactory;
import modules.YoutubeAnalyticsFactory;
import utm.UtmUpdatePresenter;
import app.utm.UtmUpdatePresenterFactory;
import app.utm.UtmUpdateServiceMembersInjector;

public final class ServiceComponentFactory {
  private ServiceComponentFactory() {
  }

  public static ServiceComponentBuilder builder() {
    return new ServiceComponentBuilder();
  }

  /**
   * Keeps no reference to the module or parent after construction; both live on only inside the
   * providers made by initialize.
   */
  public static final class ServiceComponentImpl implements ServiceComponent {
    /**
     * The untyped Impl providers are read only as inputs to the DoubleCheck-wrapped typed
     * providers beside them, nowhere else in this class.
     */
    public Provider sendChatMessagePresenterImplProvider;

    public Provider<SendChatMessagePresenter> chatSendHelperProvider;

    public Provider sendNoticeImplProvider;

    public Provider<SendNoticePresenter> announcementSenderProvider;

    public Provider fcmHandlerImplProvider;

    public Provider<FcmHandler> fcmHandlerProvider;

    public Provider attachmentUploadImplProvider;

    public Provider<AttachmentUploadPresenter> attachmentUploadProvider;

    public Provider subscriberUpdateImplProvider;

    public Provider<SubscriberUpdatePresenter> subscriberUpdateProvider;

    public Provider utmUpdateImplProvider;

    public Provider<UtmUpdatePresenter> utmUpdateProvider;

    public Provider youtubeAnalyticsImplProvider;

    public Provider<YoutubeAnalyticsPresenter> youtubeAnalyticsProvider;

    /**
     * Backed by DataManagerProvider, which asks the parent on every get(). With an
     * AppComponentImpl parent that returns its single cached DataManager, so service presenters
     * share it with the application.
     */
    public Provider<DataManager> dataManagerProvider;

    /**
     * This and announcementServiceSharedModuleProvider come straight from the module without
     * DoubleCheck, and both go to all seven implementation factories.
     */
    public Provider schedulerProvider;

    public Provider announcementServiceSharedModuleProvider;

    /**
     * Only the subscriber update factory receives this provider.
     */
    public Provider<Context> contextProvider;

    public final ServiceComponentImpl component = this;

    /**
     * Every inject method reads providers that initialize assigns, so initialize must finish
     * first; the constructor makes sure of that by calling it.
     */
    public ServiceComponentImpl(ServiceModule serviceModule, AppComponent appComponent) {
      initialize(serviceModule, appComponent);
    }

    public final void initialize(final ServiceModule serviceModule, final AppComponent appComponent) {
      // The four shared providers are assigned first because every factory below captures their
      // current values; placed later, those factories would be given null.
      this.dataManagerProvider = new DataManagerProvider(appComponent);
      this.schedulerProvider = SchedulerFactory.create(serviceModule);
      this.announcementServiceSharedModuleProvider = ServiceDependencyFactory.create(serviceModule);
      this.contextProvider = new ContextProvider(appComponent);
      this.sendChatMessagePresenterImplProvider = SendChatMessagePresenterFactory.create(dataManagerProvider, schedulerProvider, announcementServiceSharedModuleProvider);
      // The result is cached, so every SendChatMessageService injected by this component gets the
      // same presenter.
      this.chatSendHelperProvider = DoubleCheck.provider(ChatFactory.create(serviceModule, sendChatMessagePresenterImplProvider));
      this.sendNoticeImplProvider = SendNoticeFactory.create(dataManagerProvider, schedulerProvider, announcementServiceSharedModuleProvider);
      this.announcementSenderProvider = DoubleCheck.provider(SendServiceFactory.create(serviceModule, sendNoticeImplProvider));
      this.fcmHandlerImplProvider = FcmHandlerFactory.create(dataManagerProvider, schedulerProvider, announcementServiceSharedModuleProvider);
      this.fcmHandlerProvider = DoubleCheck.provider(MessageHandleFactory.create(serviceModule, fcmHandlerImplProvider));
      this.attachmentUploadImplProvider = AttachmentUploadFactory.create(dataManagerProvider, schedulerProvider, announcementServiceSharedModuleProvider);
      this.attachmentUploadProvider = DoubleCheck.provider(AttachmentFactory.create(serviceModule, attachmentUploadImplProvider));
      // Same pattern as the other services, plus contextProvider as a fourth argument.
      this.subscriberUpdateImplProvider = SubscriberUpdateFactory.create(dataManagerProvider, schedulerProvider, announcementServiceSharedModuleProvider, contextProvider);
      this.subscriberUpdateProvider = DoubleCheck.provider(UpdateSubscriberFactory.create(serviceModule, subscriberUpdateImplProvider));
      this.utmUpdateImplProvider = UtmUpdatePresenterFactory.create(dataManagerProvider, schedulerProvider, announcementServiceSharedModuleProvider);
      // Module factories and fields do not line up by name: utmUpdateProvider comes from
      // AnnouncementServiceFactory, while announcementSenderProvider uses SendServiceFactory.
      this.utmUpdateProvider = DoubleCheck.provider(AnnouncementServiceFactory.create(serviceModule, utmUpdateImplProvider));
      this.youtubeAnalyticsImplProvider = YoutubeAnalyticsPresenterFactory.create(dataManagerProvider, schedulerProvider, announcementServiceSharedModuleProvider);
      this.youtubeAnalyticsProvider = DoubleCheck.provider(YoutubeAnalyticsFactory.create(serviceModule, youtubeAnalyticsImplProvider));
    }

    /**
     * Each interface method delegates to a helper of the same name ending in 2; the helper returns
     * the instance, and the interface method drops it.
     */
    @Override
    public void injectSendChatMessageService(SendChatMessageService sendChatMessageService) {
      injectSendChatMessageService2(sendChatMessageService);
    }

    @Override
    public void injectSendNewNoticeService(SendNewNoticeService sendNewNoticeService) {
      injectSendNewNoticeService2(sendNewNoticeService);
    }

    @Override
    public void injectFcmMessagingService(FcmMessagingService fcmMessagingService) {
      injectFcmMessagingService2(fcmMessagingService);
    }

    @Override
    public void injectAttachmentUploadService(AttachmentUploadService attachmentUploadService) {
      injectAttachmentUploadService2(attachmentUploadService);
    }

    @Override
    public void injectSubscriberUpdateService(SubscriberUpdateService subscriberUpdateService) {
      injectSubscriberUpdateService2(subscriberUpdateService);
    }

    @Override
    public void injectUtmUpdateService(UtmUpdateService utmUpdateService) {
      injectUtmUpdateService2(utmUpdateService);
    }

    @Override
    public void injectYoutubeAnalyticsService(YoutubeAnalyticsService youtubeAnalyticsService) {
      injectYoutubeAnalyticsService2(youtubeAnalyticsService);
    }

    /**
     * The first call builds and caches the chat presenter. A second SendChatMessageService
     * injected through this component receives that same object, while a new ServiceComponent
     * would build another.
     */
    public final SendChatMessageService injectSendChatMessageService2(SendChatMessageService instance) {
      SendChatMessageServiceInjector.injectService(instance, chatSendHelperProvider.get());
      return instance;
    }

    public final SendNewNoticeService injectSendNewNoticeService2(SendNewNoticeService instance) {
      SendNoticeInjector.injectPresenter(instance, announcementSenderProvider.get());
      return instance;
    }

    public final FcmMessagingService injectFcmMessagingService2(FcmMessagingService instance) {
      FcmInjector.injectPresenter(instance, fcmHandlerProvider.get());
      return instance;
    }

    public final AttachmentUploadService injectAttachmentUploadService2(
        AttachmentUploadService instance) {
      AttachmentUploadInjector.injectPresenter(instance, attachmentUploadProvider.get());
      return instance;
    }

    public final SubscriberUpdateService injectSubscriberUpdateService2(
        SubscriberUpdateService instance) {
      SubscriberUpdateInjector.injectPresenter(instance, subscriberUpdateProvider.get());
      return instance;
    }

    public final UtmUpdateService injectUtmUpdateService2(UtmUpdateService instance) {
      UtmUpdateServiceMembersInjector.injectPresenter(instance, utmUpdateProvider.get());
      return instance;
    }

    public final YoutubeAnalyticsService injectYoutubeAnalyticsService2(YoutubeAnalyticsService instance) {
      YoutubeAnalyticsInjector.injectPresenter(instance, youtubeAnalyticsProvider.get());
      return instance;
    }

    // Supplies the DataManager exposed by the parent component.
    public static final class DataManagerProvider implements Provider<DataManager> {
      /**
       * Holds the parent and copies nothing at construction, so each get() reflects what the
       * parent returns at that moment.
       */
      public final AppComponent appComponent;

      public DataManagerProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      /**
       * Throws NullPointerException if the parent's dataManager() returns null, instead of passing
       * null on to a presenter.
       */
      @Override
      public DataManager get() {
        return Preconditions.checkNotNullFromComponent(appComponent.dataManager());
      }
    }

    // Supplies the Context exposed by the parent component.
    public static final class ContextProvider implements Provider<Context> {
      public final AppComponent appComponent;

      public ContextProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      /**
       * Same null check as DataManagerProvider. With an AppComponentImpl parent, each call reaches
       * ContextFactory.provideContext on its module.
       */
      @Override
      public Context get() {
        return Preconditions.checkNotNullFromComponent(appComponent.context());
      }
    }
  }

  public static final class ServiceComponentBuilder {
    public ServiceModule serviceModule;

    public AppComponent appComponent;

    private ServiceComponentBuilder() {
    }

    /**
     * Null is rejected here with NullPointerException; calling again replaces the value.
     */
    public ServiceComponentBuilder setServiceModule(ServiceModule serviceModule) {
      this.serviceModule = Preconditions.checkNotNull(serviceModule);
      return this;
    }

    public ServiceComponentBuilder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Checks the module first, so a builder missing both reports ServiceModule in its
     * IllegalStateException. Each call makes fresh presenter caches, while the DataManager stays
     * the parent's.
     */
    public ServiceComponent build() {
      Preconditions.checkBuilderRequirement(serviceModule, ServiceModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new ServiceComponentImpl(serviceModule, appComponent);
    }
  }
}
