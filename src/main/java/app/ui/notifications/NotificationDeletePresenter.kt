/*
 * Deletes one notification through DataManager on the io scheduler, with results delivered on the
 * ui scheduler, and drives the loading and refresh calls of NotificationsView. If the call fails
 * with a RetrofitException whose code is 406, the view shows an already-deleted message. Any other
 * error goes to handleError with the notification id in a bundle under the API key.
 * onAuthTokenRefresh reads that bundle to run the delete again.
 */
package app.ui.notifications

import android.os.Bundle
import co.valmera.app.data.DataManager
import co.valmera.app.data.model.base.BaseResponseModel
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BasePresenter
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import schedulers.SchedulerProvider

class NotificationDeletePresenter @Inject constructor(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<NotificationsView>(dataManager, schedulerProvider, compositeDisposable), MediaService {
    companion object {
        const val API_DELETE_NOTIFICATION = "API_DELETE_NOTIFICATION"
        const val PARAM_NOTIFICATION_ID = "PARAM_NOTIFICATION_ID"
    }
    override fun deleteNotification(notificationId: String?) {
        (getMvpView() as NotificationsView).showLoading()
        // The subscription is added to the shared CompositeDisposable, so it ends when that is
        // disposed.
        compositeDisposable.add(
            dataManager.deleteNotification(dataManager.accessToken,notificationId)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ baseResponse: BaseResponseModel ->
                    if (!isViewAttached()) return@subscribe
                    (getMvpView() as NotificationsView).hideLoading()
                    (getMvpView() as NotificationsView).refreshNotifications()
                }, { throwable: Throwable ->
                    if (!isViewAttached()) return@subscribe
                    (getMvpView() as NotificationsView).hideLoading()
                    // The 406 code is treated as the notification already being gone, so it goes
                    // neither to handleError nor to a refresh.
                    if (throwable is RetrofitException  && throwable.errorCode == 406) {
                        (getMvpView() as NotificationsView).showAlreadyDeleted()
                    }else{
                        val bundle = Bundle().apply {
                            putString(PARAM_NOTIFICATION_ID, notificationId)
                        }
                        // A throwable that is not a RetrofitException reaches handleError as null.
                        handleError(throwable as? RetrofitException, bundle, API_DELETE_NOTIFICATION)
                    }
                })
        )
    }


    override fun onAuthTokenRefresh(bundle: Bundle?, api: String?) {
        // Only the delete API key runs the call again. Any other key does nothing.
        when (api) {
            API_DELETE_NOTIFICATION -> {
                deleteNotification(
                    bundle!!.getString(PARAM_NOTIFICATION_ID)
                )
            }

        }
    }
}
