package co.valmera.app.ui.common.notifications.recieve

import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.ui.base.BaseView2

/**
 * Holds the notifications inbox (NotificationFragment).
 */
class NotificationPanelActivity : BaseActivity() {

    @JvmField
    var presenter: BaseView2? = null
}
