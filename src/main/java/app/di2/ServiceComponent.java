/*
 * Declares member injection for seven service types, each with its own method so a service passes
 * itself in and receives its collaborators.
 */
package app.di2;

import co.valmera.app.cloudmessaging.handle.FcmMessagingService;
import co.valmera.app.ui.common.attachment.AttachmentUploadService;
import co.valmera.app.ui.common.chat.SendChatMessageService;
import co.valmera.app.ui.common.jwplayer.updatesubscriberservice.SubscriberUpdateService;
import co.valmera.app.ui.common.splash.updateUtm.UtmUpdateService;
import co.valmera.app.ui.tutor.batchdetails.announcements.sendservice.SendNewNoticeService;
import co.valmera.app.ui.tutor.batchdetails.resources.playvideo.youtubeanalytics.YoutubeAnalyticsService;

/**
 * Each method fills members of the object passed in. Adding a service type means adding a method
 * here and its counterpart in ServiceComponentImpl.
 */
public interface ServiceComponent {
    void injectSendChatMessageService(SendChatMessageService sendChatMessageService);

    void injectSendNewNoticeService(SendNewNoticeService sendNewNoticeService);

    void injectFcmMessagingService(FcmMessagingService fcmMessagingService);

    void injectAttachmentUploadService(AttachmentUploadService attachmentUploadService);

    void injectSubscriberUpdateService(SubscriberUpdateService subscriberUpdateService);

    void injectUtmUpdateService(UtmUpdateService utmUpdateService);

    void injectYoutubeAnalyticsService(YoutubeAnalyticsService youtubeAnalyticsService);
}
