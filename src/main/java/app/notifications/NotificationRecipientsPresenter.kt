/*
 * Loads the notification recipients of one type for the recipients view. The request runs on the
 * io scheduler, and its result is delivered on the ui scheduler. The subscription is added to the
 * composite disposable it shares with the base presenter. Whether it succeeds or fails, progress
 * is hidden only if a view is still attached at that point.
 */
package app.notifications

import co.valmera.app.data.DataManager
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BasePresenter
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import schedulers.SchedulerProvider

class NotificationRecipientsPresenter @Inject constructor(dataManager: DataManager,
                                                          schedulerProvider: SchedulerProvider,
                                                          compositeDisposable: CompositeDisposable)
    : BasePresenter<NotificationRecipientsContract.NotificationRecipientsView>(
        dataManager, schedulerProvider, compositeDisposable), NotificationRecipientsContract.NotificationRecipientsPresenter {

    override fun loadRecipients(type: String) {

        // There is no attached-view check before this call, unlike the two result callbacks.
        getView().showProgress()

        compositeDisposable.add(dataManager.getNotificationRecipients(dataManager.accessToken, type)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ notificationRecipientsModel ->
                    if (isViewAttached) {
                        view.hideProgress()
                        // The requested type is passed back with the model, so the view can tell
                        // which type this response belongs to.
                        view.onRecipientsDetailRecieved(notificationRecipientsModel, type)
                    }
                }, {
                    if (isViewAttached) {
                        view.hideProgress()
                        // An error that is not a RetrofitException reaches handleError as null,
                        // and no bundle is passed for a retry.
                        handleError(it as? RetrofitException, null, "API_GET_RECIPIENTS_DETAILS")
                    }
                }))
    }
}
