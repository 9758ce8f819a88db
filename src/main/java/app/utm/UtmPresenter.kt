/*
 * Sends stored UTM attribution data to the server and, on an expired token, hands that data to a
 * token refresh. sendUtmData reads the saved model and refer string from dataManager, builds the
 * JSON body with buildUtmParams and runs the request synchronously, so it has to run off the main
 * thread. A 401 with an expired token packs both values into a Bundle under fixed keys and calls
 * refreshAuthToken tagged "API_UPDATE_UTM". onAuthTokenRefresh, given that tag, reads the same
 * keys back and saves them.
 */
package app.utm

import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import co.valmera.app.data.DataManager
import co.valmera.app.data.model.utm.UtmModel
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BasePresenter
import co.valmera.app.ui.common.splash.updateUtm.UtmUpdateService
import com.google.gson.JsonObject
import java.io.IOException
import javax.inject.Inject
import schedulers.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable

class UtmPresenter @Inject constructor(dataManager: DataManager, schedulerProvider: SchedulerProvider, compositeDisposable: CompositeDisposable) : BasePresenter<UtmUpdateView>(dataManager, schedulerProvider, compositeDisposable), UtmUpdateView {

    var utmUpdateService: UtmUpdateService? = null
    companion object {}

    override fun injectService(utmUpdateService: UtmUpdateService?) {
        this.utmUpdateService = utmUpdateService
    }

    /**
     * Gson's addProperty stores a null mUtmStr or null model field as JSON null, so every key is
     * always present.
     */
    fun buildUtmParams(mUtmModel: UtmModel, mUtmStr: String?): JsonObject {
        val mUtmParams = JsonObject()
        mUtmParams.addProperty("referStr", mUtmStr)
        mUtmParams.addProperty("utmTerm", mUtmModel.utm_term)
        mUtmParams.addProperty("utmSource", mUtmModel.utm_source)
        mUtmParams.addProperty("utmMedium", mUtmModel.utm_medium)
        mUtmParams.addProperty("utmContent", mUtmModel.utm_content)
        mUtmParams.addProperty("utmCampaign", mUtmModel.utm_campaign)
        mUtmParams.addProperty("anid", mUtmModel.anid)
        return mUtmParams
    }

    fun saveUtmData(utmData: UtmModel?, refer: String?) {
        dataManager.setUtmData(utmData, refer)
    }


    override fun sendUtmData() {

        var mutmData = dataManager.utmData
        val mUtmStr = dataManager.utmRefer
        // A missing saved model becomes an empty UtmModel, so the request is still sent.
        mutmData = mutmData ?: UtmModel()
        val call = dataManager.updateUtm(dataManager.accessToken, buildUtmParams(mutmData,mUtmStr))

        try {
            // This is a blocking call: network failures arrive as IOException below, while HTTP
            // errors come back as an ordinary response.
            val response = call.execute()
            Log.d("PARAM_UTM_DATA", response.toString())

            val statusCode = response.code()

            // Only 401 is handled; other status codes are just logged.
            if (statusCode == 401) {
                val retrofitException = RetrofitException.httpError(response.raw().request.url.toString(), response, null)
                // A 401 for any other reason is dropped without retry.
                if (retrofitException.isTokenExpired) {
                    // Refresh the token; the pending UTM data comes back in onAuthTokenRefresh
                    val bundle = Bundle()
                    bundle.putSerializable("PARAM_UTM_DATA", mutmData)
                    bundle.putString("PARAM_UTM_STR", mUtmStr)
                    refreshAuthToken(bundle, "API_UPDATE_UTM")
                }
            }
        } catch (e: IOException) {
            // Failures are logged only when they carry a message, and nothing is rethrown.
            if (!TextUtils.isEmpty(e.message)) {
                Log.d("PARAM_UTM_DATA", e.message?: "")
            }
        }
    }

    override fun onAuthTokenRefresh(bundle: Bundle?, tag: String?) {

        if (tag != null) {
            if (tag == "API_UPDATE_UTM") {
                // A missing or wrongly typed entry becomes null through the safe cast and is
                // passed on to saveUtmData.
                val utmData = bundle?.get("PARAM_UTM_DATA")
                val UtmStr = bundle?.getString("PARAM_UTM_STR")
                saveUtmData(utmData as? UtmModel, UtmStr)
            }
        }
    }
}
