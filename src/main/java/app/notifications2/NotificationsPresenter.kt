/*
 * Loads the notification list in pages from DataManager and marks notifications as read, one at a
 * time or all at once. loadNotifications keeps paging state in offset and hasMore: a full page
 * moves offset forward, a short page ends paging, and toClear restarts from the first page. Every
 * request runs on the io scheduler, delivers on the ui scheduler and is added to
 * compositeDisposable. Its result is dropped if the view has detached by then. On a failure other
 * than a RetrofitException with code 406, the call's arguments are packed into a Bundle and passed
 * to handleError with an API tag. onAuthTokenRefresh reads that tag and Bundle back to run the
 * same call again.
 */
package app.notifications2

import android.os.Bundle
import co.valmera.app.data.DataManager
import co.valmera.app.data.model.base.BaseResponseModel
import co.valmera.app.data.model.notifications.NotificationResponseModel
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BasePresenter
import schedulers.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import java.util.Locale
import javax.inject.Inject

class NotificationsPresenter @Inject constructor(
    dataManager: DataManager, schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<NotificationListView>(dataManager, schedulerProvider, compositeDisposable),
    NotificationView {
    /**
     * hasMore stays true until a page returns fewer than pageSize items. loadNotifications sets
     * loading to true, and otherwise only setLoading changes it.
     */
    private var hasMore = true
    private var loading = false
    override fun getCurrentUserType(): Int = dataManager.currentUserType

    /**
     * offset is the index of the first item of the next page. With pageSize 20, after two full
     * pages offset is 40 and the next request starts at item 40.
     */
    private var pageSize: Int = 20
    private var offset: Int = 0

    /**
     * Runs when toClear is set, so a refresh starts again at item 0. It also turns paging back on
     * if an earlier short page had ended it.
     */
    private fun resetOffset() {
        offset = 0
        setHasMore(true)
    }

    override fun markAllAsRead() {
        mvpView.showLoading()
        compositeDisposable.add(dataManager.markAllAsread(dataManager.accessToken)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({ baseData: BaseResponseModel ->
                if (!isViewAttached) {
                    return@subscribe
                }
                mvpView.hideLoading()
                // After all are marked read, the list reloads from the first page with the
                // RECEIVED type, replacing what was shown.
                loadNotifications(true, TAG_NOTIFICATION_RECEIVED)
            }, { throwable: Throwable ->
                if (!isViewAttached) {
                    return@subscribe
                }
                mvpView.hideLoading()
                val e = throwable as? RetrofitException
                // A throwable that is not a RetrofitException gives null here and still goes to
                // handleError. A 406 error stops after hiding the loader. The Bundle is empty
                // because a retry of this call needs no arguments.
                if (e == null || e.errorCode != 406) {
                    val params = Bundle()
                    handleError(e, params, API_MARK_ALL_AS_READ)
                }
            })
        )
    }

    fun setHasMore(hasMore: Boolean) {
        this.hasMore = hasMore
    }

    override fun hasMorePages(): Boolean {
            return hasMore
        }

    override fun isLoading(): Boolean {
            return loading
        }

    override fun setLoading(value: Boolean) {
        loading = value
    }

    override fun markAsRead(notificationId: String?) {
        mvpView.showLoading()
        // A null id throws NullPointerException before any request is made.
        compositeDisposable.add(dataManager.markAsread(dataManager.accessToken, notificationId!!)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({ baseData: BaseResponseModel ->
                if (!isViewAttached) {
                    return@subscribe
                }
                mvpView.hideLoading()
            }, { throwable: Throwable ->
                if (!isViewAttached) {
                    return@subscribe
                }
                mvpView.hideLoading()
                val e = throwable as? RetrofitException
                if (e == null || e.errorCode != 406) {
                    val params = Bundle()
                    // The id is stored so that a retry after a token refresh marks the same
                    // notification.
                    params.putString(PARAM_NOTIFICATION_ID, notificationId)
                    handleError(e, params, API_MARK_AS_READ)
                }
            })
        )
    }

    /**
     * Runs again the call that failed, chosen by its API tag. An unknown tag is ignored. For the
     * two calls that need arguments, a null Bundle means nothing is retried.
     */
    override fun onAuthTokenRefresh(params: Bundle?, api: String?) {
        when (api) {
            API_GET_NOTIFICATION_DATA -> {
                if (params != null) {
                    loadNotifications(
                        params.getBoolean(PARAM_TO_CLEAR),
                        params.getString(PARAM_TYPE)
                    )
                }
            }

            API_MARK_ALL_AS_READ -> markAllAsRead()
            API_MARK_AS_READ -> if (params != null) {
                markAsRead(params.getString(PARAM_NOTIFICATION_ID))
            }
        }
    }

    override fun loadNotifications(toClear: Boolean, type: String?) {
        mvpView.showLoading()
        setLoading(true)
        if (toClear) {
            resetOffset()
        }
        // A parentCurrentViewingStudentId of -1 is sent as null. Any other id is sent as it is.
        compositeDisposable.add(dataManager.getNotifications(
            dataManager.accessToken,
            pageSize,
            offset,
            type.toString().lowercase(Locale.getDefault()),
            if (dataManager.parentCurrentViewingStudentId == -1) null else dataManager.parentCurrentViewingStudentId
        )
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({ notificationdata: NotificationResponseModel ->
                if (!isViewAttached) {
                    return@subscribe
                }
                // With pageSize 20, a response of 20 items keeps hasMore true and moves offset
                // from 0 to 20. A response of 7 items sets hasMore to false and leaves offset
                // where it was.
                if (notificationdata.notificationResponse!!.notificationResponseList!!.size < pageSize) {
                    setHasMore(false)
                } else {
                    setHasMore(true)
                    offset += pageSize
                }
                mvpView.hideLoading()
                // offset is already moved forward at this point, so a request for the next page
                // made from the view asks for the following items.
                mvpView.showNotifications(toClear, notificationdata.notificationResponse)
            }, { throwable: Throwable ->
                if (!isViewAttached) {
                    return@subscribe
                }
                mvpView.hideLoading()
                val e = throwable as? RetrofitException
                if (e == null || e.errorCode != 406) {
                    mvpView.hideProgress()
                    val params = Bundle()
                    // offset is not changed on failure. The retry therefore asks for the same
                    // page, with the same type and the same toClear.
                    params.putString(PARAM_TYPE, type)
                    params.putBoolean(PARAM_TO_CLEAR, toClear)
                    handleError(e, params, API_GET_NOTIFICATION_DATA)
                }
            })
        )
    }

    companion object {
        /**
         * API_* tags link a failed call in handleError to its replay in onAuthTokenRefresh.
         * PARAM_* are the Bundle keys that carry its arguments.
         */
        private const val TAG_NOTIFICATION_RECEIVED = "RECEIVED"
        private const val API_MARK_ALL_AS_READ = "API_MARK_ALL_AS_READ"
        private const val API_MARK_AS_READ = "API_MARK_AS_READ"
        private const val API_GET_NOTIFICATION_DATA = "API_GET_NOTIFICATION_DATA"
        private const val PARAM_NOTIFICATION_ID = "PARAM_NOTIFICATION_ID"
        private const val PARAM_TO_CLEAR = "PARAM_TO_CLEAR"
        private const val PARAM_TYPE = "PARAM_TYPE"
    }
}
