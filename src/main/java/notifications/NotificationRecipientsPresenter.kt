/*
 * Fetches the notification recipients each time it is called and passes the model to an attached
 * NotificationRecipientsView. The request runs on the io scheduler and its result is observed on
 * the ui scheduler. On success, the handler shows the recipients; on failure, it hides loading and
 * calls handleError.
 */
package notifications

import co.valmera.app.data.DataManager
import io.reactivex.functions.Consumer
import co.valmera.app.data.model.notifications.NotificationRecipientsModel
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BasePresenter
import javax.inject.Inject
import schedulers.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable

class NotificationRecipientsPresenter @Inject constructor(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable) : BasePresenter<NotificationRecipientsView>(dataManager, schedulerProvider, compositeDisposable),
    NotificationRecipientsPresenterInterface {

    /**
     * Shows loading without checking attachment, so it must only be called while a view is
     * attached. The second request argument is always null.
     */
    override fun loadNotificationRecipients() {
        getView().showLoading()
        getCompositeDisposable().add(getDataManager().getNotificationRecipients(
            getDataManager().getAccessToken(), null)
            .subscribeOn(getSchedulerProvider().io())
            .observeOn(getSchedulerProvider().ui())
            .subscribe(RecipientsSuccessHandler(), RecipientsErrorHandler()))
    }

    private inner class RecipientsSuccessHandler : Consumer<NotificationRecipientsModel> {
        override fun accept(notificationRecipientsModel: NotificationRecipientsModel) {
            // Checked again because the view may detach before the response arrives.
            if (!isViewAttached())
                return
            getView().hideLoading()
            getView().showRecipients(notificationRecipientsModel)
        }
    }

    private inner class RecipientsErrorHandler : Consumer<Throwable> {
        override fun accept(throwable: Throwable) {
            if (!isViewAttached())
                return
            getView().hideLoading()
            // No bundle is passed, so nothing is kept for a retry. A throwable that is not a
            // RetrofitException arrives as null.
            handleError(throwable as? RetrofitException, null, "API_GET_NOTIFICATION_RECIPIENTS")
        }
    }

}
