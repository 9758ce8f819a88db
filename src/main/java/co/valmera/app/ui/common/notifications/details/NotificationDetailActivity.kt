package co.valmera.app.ui.common.notifications.details

import co.valmera.app.ui.base.BaseActivity

/**
 * The notification detail screen. The first commit holds only its injection (ActivityInjector.injectNotificationDetailActivity),
 * so it shows nothing of its own.
 */
class NotificationDetailActivity : BaseActivity()
