package co.valmera.app.ui.common.notifications.create

import app.injection.notifications.NotificationPresenterView
import app.injection.notifications.SmsCountView
import co.valmera.app.data.model.sms.SmsCountDetailModel
import co.valmera.app.ui.base.BaseActivity

/**
 * Composes an SMS or push notification: shows how many SMS the text takes, then sends (or
 * saves an edit of) the notification and closes.
 */
class CreateNotificationsActivity : BaseActivity(), SmsCountView {

    @JvmField
    var presenter: NotificationPresenterView? = null

    /** The SMS count of the text last measured. */
    var smsCount: SmsCountDetailModel? = null
        private set

    override fun showSmsCount(userSmsCountModel: SmsCountDetailModel?) {
        smsCount = userSmsCountModel
    }

    override fun onSuccess() {
        finish()
    }

    override fun showProgress() {
        showLoading()
    }

    override fun hideProgress() {
        hideLoading()
    }
}
