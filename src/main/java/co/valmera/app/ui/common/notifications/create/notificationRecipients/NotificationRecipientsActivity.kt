package co.valmera.app.ui.common.notifications.create.notificationRecipients

import co.valmera.app.ui.base.BaseActivity

/**
 * The notification recipients screen. The first commit holds only its injection (ActivityInjector.injectNotificationRecipientsActivity),
 * so it shows nothing of its own.
 */
class NotificationRecipientsActivity : BaseActivity()
