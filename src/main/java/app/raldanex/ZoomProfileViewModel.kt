/*
 * Creates a Zoom profile. createZoomProfile wraps the URL in a JSON body, sends it through
 * DataManager, and publishes either the response in zoomData or a failure text in errorMessage for
 * observers.
 */
package app.raldanex

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import co.valmera.app.data.DataManager
import co.valmera.app.data.model.base.BaseResponseModel
import co.valmera.app.data.network.retrofit.RetrofitException
import com.google.gson.JsonObject
import schedulers.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable

class ZoomProfileViewModel(private val dataManager: DataManager,
                           private val compositeDisposable: CompositeDisposable,
                           private val schedulerProvider: SchedulerProvider) : ViewModel() {

    val zoomData = MutableLiveData<BaseResponseModel>()
    val errorMessage = MutableLiveData<String?>()

    /**
     * Disposes the composite passed in through the constructor. Once disposed, RxJava disposes
     * anything later added to it at once.
     */
    override fun onCleared() {
        if (!compositeDisposable.isDisposed) compositeDisposable.dispose()
        super.onCleared()
    }

    fun createZoomProfile(zoomUrl: String) {
        compositeDisposable.add(dataManager.createZoomProfile(dataManager.accessToken, buildRequestBody(zoomUrl))
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    zoomData.postValue(it)
                }, {
                    // Errors that are not RetrofitException post null.
                    errorMessage.postValue((it as? RetrofitException)?.errorMessage)
                }))
    }

    fun buildRequestBody(zoomUrl: String): JsonObject {
        val zoomBody = JsonObject()
        zoomBody.addProperty("zoomUrl", zoomUrl)
        return zoomBody
    }
}
