/*
 * Dagger module for code running inside an Android Service, built around the Service instance it
 * is given. It exposes that Service both as Service and as Context, hands out an
 * AppSchedulerProvider and a CompositeDisposable, and binds each presenter-facing interface to a
 * concrete class that Dagger constructs through its injectable constructor. Those concrete
 * presenters can therefore receive the Context, SchedulerProvider and CompositeDisposable provided
 * here.
 */
package app.di3

import android.app.Service
import android.content.Context
import co.valmera.app.cloudmessaging.handle.CloudMessageContract
import co.valmera.app.cloudmessaging.handle.CloudMessagePresenter
import co.valmera.app.ui.common.attachment.AttachmentContract
import co.valmera.app.ui.common.attachment.AttachmentPresenter
import co.valmera.app.ui.common.chat.SendChatMessagePresenter
import co.valmera.app.ui.common.chat.SendChatMessageView
import co.valmera.app.ui.common.jwplayer.updatesubscriberservice.SubscriberRequest
import co.valmera.app.ui.common.jwplayer.updatesubscriberservice.SubscriberService
import co.valmera.app.ui.tutor.batchdetails.announcements.sendservice.NoticeSender
import co.valmera.app.ui.tutor.batchdetails.announcements.sendservice.SendRequest
import co.valmera.app.ui.tutor.batchdetails.resources.playvideo.youtubeanalytics.YoutubeAnalyticsContract
import co.valmera.app.ui.tutor.batchdetails.resources.playvideo.youtubeanalytics.YoutubeAnalyticsPresenterImpl
import dagger.Module
import io.reactivex.disposables.CompositeDisposable
import dagger.Provides
import schedulers.AppSchedulerProvider
import schedulers.SchedulerProvider
import app.utm.UtmPresenter
import app.utm.UtmUpdateView

/**
 * Per-service bindings; nothing is scoped, so each injection gets a new presenter and a new
 * CompositeDisposable.
 */
@Module
class ServiceModule(private val service: Service) {

    @Provides
    fun provideService(): Service = service

    /**
     * Unscoped, so each request builds a new AppSchedulerProvider instead of sharing one across
     * the service.
     */
    @Provides
    fun provideSchedulerProvider(): SchedulerProvider = AppSchedulerProvider()

    /**
     * Context here is the Service itself, so anything asking for a Context gets the service object
     * rather than the Application.
     */
    @Provides
    fun provideContext(): Context = service

    /**
     * Each presenter gets its own CompositeDisposable because this provider is unscoped.
     */
    @Provides
    fun provideCompositeDisposable(): CompositeDisposable = CompositeDisposable()

    /**
     * From here down each binding only exposes a concrete class as its interface; swapping an
     * implementation means changing the parameter type of one of these methods.
     */
    @Provides
    fun provideAttachmentPresenter(presenter: AttachmentPresenter): AttachmentContract = presenter

    @Provides
    fun provideCloudMessagePresenter(presenter: CloudMessagePresenter): CloudMessageContract = presenter

    @Provides
    fun provideChatPresenter(presenter: SendChatMessagePresenter): SendChatMessageView = presenter

    @Provides
    fun provideSendServicePresenter(presenter: SendRequest): NoticeSender = presenter

    @Provides
    fun provideUpdateSubscriberPresenter(presenter: SubscriberRequest): SubscriberService = presenter

    @Provides
    fun provideSubscriptionPresenter(presenter: UtmPresenter): UtmUpdateView = presenter

    @Provides
    fun provideYoutubeAnalyticsPresenter(youtubeAnalyticsServicePresenterImpl: YoutubeAnalyticsPresenterImpl): YoutubeAnalyticsContract = youtubeAnalyticsServicePresenterImpl
}
