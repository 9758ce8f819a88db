package app.notifications

import co.valmera.app.data.model.notifications.NotificationRecipientsModel
import co.valmera.app.ui.base.BaseView2

/**
 * The recipients screen of a notification and its presenter.
 */
interface NotificationRecipientsContract {

    interface NotificationRecipientsView : BaseView2 {
        fun showProgress()

        fun hideProgress()

        /**
         * The recipients of the given type (e.g. students or parents) have arrived.
         */
        fun onRecipientsDetailRecieved(model: NotificationRecipientsModel, type: String)
    }

    interface NotificationRecipientsPresenter : BaseView2 {
        fun loadRecipients(type: String)
    }
}
