package app.notification

import co.valmera.app.ui.base.BaseView2

/**
 * The screen a tapped push notification opens: it reports the tap and routes its deeplink; the
 * tracking presenter asks nothing of it.
 */
interface NotificationTrackingView : BaseView2
