/*
 * Network-backed player presenter that asks the data manager for a signed or DRM stream URL, the
 * device IP address and an integrity check, and hands each Rx result to the view, cast to DrmView,
 * on the UI scheduler. Progress and subscriber updates run on the IO dispatcher in the inherited
 * scope through the injected SubscriberUpdater, which calls back into this class. When the updater
 * reports an API call, the latest subscriber data is packed into a Bundle for refreshAuthToken.
 * onAuthTokenRefresh unpacks a bundle tagged API_UPDATE_SUBSCRIBER and runs updateSubscriber
 * again.
 */
package app.media.track

import android.os.Bundle
import app.common.isNotEmpty
import app.common.isTrue
import co.valmera.app.ValmeraApplication
import co.valmera.app.data.DataManager
import co.valmera.app.data.model.jwplayer.SubscriberData
import co.valmera.app.data.model.jwplayer.SubscriberUpdateResponse
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.utils.AppLogger
import co.valmera.app.utils.SafetyNetHelper
import javax.inject.Inject
import loaders.SubscriberUpdater
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import schedulers.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable

class OnlineExoPlayerPresenter @Inject constructor(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable,
    private val subscriberUpdateUtility: SubscriberUpdater
) : ExoPlayerPresenter(dataManager, schedulerProvider, compositeDisposable),
    SubscriberUpdater.SubscriberCallback, onlineplayer.OnlineExoPlayerView {

    private val tag = "OnlineExoPlayerPresenter"

    /**
     * Holds the last data passed to updateSubscriber. It is written on the IO dispatcher and read
     * when the updater reports an API call, and it stays null until the first update.
     */
    private var subscriberData: SubscriberData? = null

    override fun checkPlayIntegrity() {
        // The check runs only when the application holds a safety-net response and the cached org
        // settings enable retry.
        ValmeraApplication.getInstance().safetyNetResponse?.let {
            if (getDataManager().cachedOrgSettings?.data?.safetyNetRetryEnabled.isTrue()) {
                SafetyNetHelper.checkDeviceIntegrity(
                    context = getDataManager(),
                    apiKey = it.apiKey.orEmpty(),
                    nonce = it.nonce.orEmpty(),
                    isPlayBasedSafetyNet = it.isPlayIntegrityOn(),
                    cloudProjectNumber = it.projectId.orEmpty()
                )
            }
        }
    }

    override fun fetchDeviceIpAddress(props: HashMap<String, Any>) {
        // props is never read here; it goes back to the view together with the result.
        val observable = getDataManager().getDeviceIpAddress("json")
        getCompositeDisposable().add(
            observable.subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe({ response ->
                    (getView() as DrmView).onDeviceIpAddressFetched(response, props)
                    AppLogger.d("IpAddress", "checkForDeviceIpAddress: $response")
                }, { error ->
                    (getView() as DrmView).onDeviceIpAddressFetched(null, props)
                    AppLogger.e("ipAddressError", "stacktrace: ${error.stackTrace.contentToString()}")
                })
        )
    }

    override fun fetchSignedUrl(
        videoId: String?,
        streamId: String?,
        liveId: String?,
        batchVideoId: String?
    ) {
        // The endpoint is chosen by the first id for which isNotEmpty holds, in the order liveId,
        // batchVideoId, streamId; if none does, videoId and streamId go to getJWSignedUrl. For
        // example, if only streamId passes, getJWSignedUrlNew is used even when videoId is set.
        val observable = when {
            liveId.isNotEmpty() -> getDataManager().getJWSignedUrlForLiveClass(
                getDataManager().accessToken,
                liveId,
                false
            )

            batchVideoId.isNotEmpty() -> getDataManager().getJWSignedUrlForBatchVideo(
                getDataManager().accessToken,
                batchVideoId,
                false
            )

            streamId.isNotEmpty() -> getDataManager().getJWSignedUrlNew(
                getDataManager().accessToken,
                streamId,
                false
            )

            else -> getDataManager().getJWSignedUrl(
                getDataManager().accessToken,
                videoId, streamId, false
            )
        }

        getCompositeDisposable().add(observable.subscribeOn(getSchedulerProvider().io())
            .observeOn(getSchedulerProvider().ui())
            .subscribe({ response ->
                AppLogger.d(tag, "getSignedUrl: response fetched successfully")
                // A non-empty error in the body wins over any URL: the view shows the error and
                // nothing is loaded.
                if (response?.error.isNotEmpty()) {
                    response?.error?.let {
                        (getView() as DrmView).showError(it)
                    }
                    return@subscribe
                }

                // DRM urls take precedence over the plain url. If drmUrls is present but its
                // license or manifest url fails isNotEmpty, neither view callback fires.
                if (response?.drmUrls != null) {
                    if (response?.drmUrls?.licenseUrl.isNotEmpty() && response?.drmUrls?.manifestUrl.isNotEmpty())
                        (getView() as DrmView).onDrmUrlsFetched(response?.drmUrls)
                } else
                    (getView() as DrmView).onSignedUrlFetched(response?.url)

            }, { throwable ->
                AppLogger.e("Online Exoplayer Impl", throwable.message.toString())
                // Network failures are logged and passed to the view.
                throwable.printStackTrace()
                (getView() as DrmView).showError(throwable.message ?: throwable.toString())
            }))
    }

    override fun updateWatchProgress(
        videoId: String,
        watchTime: Long,
        watchPercent: Int,
        totalDuration: Long,
        contentHashCode: Int
    ) {
        // Runs fire-and-forget on IO inside the presenter scope, so the job is cancelled when
        // onDetach cancels that scope.
        getCoroutineScope().launch(Dispatchers.IO) {
            subscriberUpdateUtility.updateContentProgress(
                videoId,
                watchTime,
                watchPercent,
                totalDuration,
                contentHashCode
            )
        }
    }

    override fun updateSubscriber(videoData: SubscriberData) {
        getCoroutineScope().launch(Dispatchers.IO) {
            subscriberData = videoData
            subscriberUpdateUtility.updateSubscriber(
                data = videoData,
                callback = this@OnlineExoPlayerPresenter
            )
        }
    }

    override val responseListener: SubscriberUpdater.SubscriberCallback.ResponseListener
        get() { return object : SubscriberUpdater.SubscriberCallback.ResponseListener {
            override fun onResponse(response: SubscriberUpdateResponse?) {
            }
        }
    }

    override val apiEvents: SubscriberUpdater.SubscriberCallback.ApiEvents
        get() { return object : SubscriberUpdater.SubscriberCallback.ApiEvents {
            /**
             * Each API call reported by the updater packs the current subscriberData under
             * PARAM_SUBSCRIBER_DATA together with the call's tag for refreshAuthToken;
             * onAuthTokenRefresh reads the same key.
             */
            override fun onApiCall(apiTag: String) {
                super.onApiCall(apiTag)
                Bundle().apply {
                    putSerializable("PARAM_SUBSCRIBER_DATA", subscriberData)
                    refreshAuthToken(this, apiTag)
                }
            }

            override fun onApiError(e: RetrofitException?) {
            }
        }
    }

    override fun onAuthTokenRefresh(bundle: Bundle?, apiTag: String?) {
        // Only the subscriber-update tag is retried. Any other tag, a null bundle, or a missing or
        // wrongly typed payload does nothing.
        if (apiTag == "API_UPDATE_SUBSCRIBER")
            (bundle?.getSerializable("PARAM_SUBSCRIBER_DATA") as? SubscriberData)?.let { subscriberData ->
                updateSubscriber(subscriberData)
            }
    }

}
