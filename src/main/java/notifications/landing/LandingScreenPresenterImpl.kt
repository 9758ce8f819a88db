/*
 * Presenter for the landing screen that fetches landing screens with the stored access token when
 * the view asks for a refresh. The request runs on the io scheduler and its result is delivered on
 * the main thread. The subscription is added to the shared composite disposable, so disposing that
 * composite cancels any request still in flight. Each callback checks that a view is still
 * attached before it touches the view.
 */
package notifications.landing

import android.os.Bundle
import co.valmera.app.data.DataManager
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BasePresenter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import schedulers.SchedulerProvider
import javax.inject.Inject

class LandingScreenPresenterImpl @Inject constructor(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<LandingListener>(dataManager, schedulerProvider, compositeDisposable), LandingView {

    override fun onRefresh() {
        if (isViewAttached())
            // Loading is shown only when a view is attached, but the request is sent either way.
            view.showLoading()

        compositeDisposable.add(
            dataManager.fetchLandingScreens(dataManager.accessToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { landingScreenBaseResponseModel ->
                        // Check the view is available
                        if (!isViewAttached())
                            // The response can arrive after the view has detached, so the result
                            // is dropped rather than sent to a missing view.
                            return@subscribe

                        // When the response has no data, neither showLandingScreen nor hideLoading
                        // runs.
                        landingScreenBaseResponseModel.data?.let {
                            view.showLandingScreen(it)
                            view.hideLoading()
                        }
                    },
                    { error ->
                        if (!isViewAttached())
                            return@subscribe

                        // hide the loading
                        view.hideLoading()

                        // Errors that are not RetrofitException become null here; a null has no
                        // errorCode, which is not equal to 406, so handleError still runs with
                        // null.
                        val currentStack = if (error is RetrofitException) error else null
                        // Only a RetrofitException with error code 406 skips handleError; the
                        // loading indicator has already been hidden in every case.
                        if (currentStack?.errorCode != 406) {
                            val bundle = Bundle()
                            handleError(currentStack, bundle, "API_GET_NOTIFICATION_DATA")
                        }
                    })
        )
    }
}
