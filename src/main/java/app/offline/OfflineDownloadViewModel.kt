/*
 * Exposes offline-download state to a UI as LiveData: progress events from the application's event
 * bus, a JSON list of stored, active and queued content, and a refreshed access token.
 * Construction takes the download manager and offline tracker from the application and subscribes
 * to the event bus. That subscription and every later Rx call are added to one
 * CompositeDisposable. The data and network calls run on the IO scheduler, deliver on the UI
 * scheduler and then post to LiveData. The BaseView4 account and error hooks are forwarded to the
 * injected BaseView.
 */
package app.offline

import android.os.Build
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.media3.exoplayer.offline.DownloadManager
import app.common.downloadToJson
import app.common.pendingToJson
import app.common.toContentItem
import co.valmera.app.ValmeraApplication
import co.valmera.app.data.DataManager
import co.valmera.app.data.model.base.UserBaseModel
import co.valmera.app.data.model.chatV2.events.OfflineDownloadProgressSocketEvent
import co.valmera.app.data.model.login_signup_otp.OrganizationDetails
import co.valmera.app.data.model.videostore.content.ContentBaseModel
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BaseView
import co.valmera.app.ui.base.BaseView4
import co.valmera.app.ui.common.offline.manager.OfflineManager
import co.valmera.app.utils.AppConstants
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import javax.inject.Inject
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import schedulers.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import java.util.Queue

class OfflineDownloadViewModel @Inject constructor(
    val dataManager: DataManager,
    private val compositeDisposable: CompositeDisposable,
    private val schedulerProvider: SchedulerProvider,
    private val base: BaseView
) : ViewModel(), BaseView4 {
    private var job: CompletableJob = SupervisorJob()
    private var scope: CoroutineScope = CoroutineScope(Dispatchers.IO + job)
    /**
     * Holds the response of the latest progress event, or null until one arrives.
     */
    private val _progress = MutableLiveData<Any?>(null)
    var refreshing = false
    val progress: LiveData<Any?> get() = _progress
    private val _downloaded = MutableLiveData<JsonArray?>(null)
    val downloaded: LiveData<JsonArray?> get() = _downloaded
    /**
     * Stays null until refreshToken succeeds, then holds the JSON string from getAccessTokenJson.
     */
    private val _token: MutableLiveData<String?>
    val token: LiveData<String?> get() = _token
    private val downloadManager: DownloadManager
    private val downloadTracker: OfflineManager

    /**
     * Each cast throws ClassCastException if the application is not a ValmeraApplication. The
     * manager and tracker are the application's own instances, not copies made here.
     */
    init {
        downloadManager = (base.getBaseApplication() as ValmeraApplication).downloadManager
        _token = MutableLiveData(null)
        downloadTracker = (base.getBaseApplication() as ValmeraApplication).offlineManager

        val socketEventsObservable =
            (base.getBaseApplication() as ValmeraApplication).eventBus.toObservable()
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.io())
        // Only OfflineDownloadProgressSocketEvent is handled and other event types are ignored.
        // postValue is needed because this callback runs on the IO scheduler, not the main thread.
        val socketEventsDisposable = socketEventsObservable.subscribe(
            { baseSocketEvent ->
                when (baseSocketEvent) {
                    is OfflineDownloadProgressSocketEvent -> {
                        _progress.postValue(baseSocketEvent.response)
                    }
                }
            },
            {
                // The error is only printed, and under Rx rules onError ends the subscription, so
                // no later progress events reach _progress.
                it.printStackTrace()
            }
        )
        compositeDisposable.add(socketEventsDisposable)
    }

    /**
     * Request body for doRefreshTokenApiCall, pairing the stored refresh token with the org id
     * from the base view.
     */
    private fun buildRefreshTokenBody(): JsonObject {
        return JsonObject().apply {
            addProperty("refreshToken", dataManager.refreshToken)
            addProperty("orgId", base.getOrgId())
        }
    }

    /**
     * For example, access token "abc" gives {"accessToken":"abc"}.
     */
    fun getAccessTokenJson(): String {
        return JsonObject().apply {
            addProperty("accessToken", dataManager.accessToken)
        }.toString()
    }

    /**
     * With blobData the item becomes a document whose fileName is blobData and which carries the
     * model's PDF flags. Without it, the item is stored as toContentItem built it.
     */
    fun saveContentItem(contentBaseModel: ContentBaseModel, blobData: String? = null) {
        val contentItem = contentBaseModel.toContentItem()
        blobData?.let {
            contentItem.fileName = it
            contentItem.type = AppConstants.ContentType.DOCUMENT.value.toString()
            contentItem.isPdfOutside = contentBaseModel.isAllowOutSideAppPdfDownload
            contentItem.isEncrypted = contentBaseModel.isPDFEncrypted
        }
        dataManager.insertContent(contentItem)
    }

    /**
     * Stored course content comes first, each entry marked FILE_ALREADY_DOWNLOADED with progress
     * 100.0. Active downloads and queued items follow. The error branch still appends active and
     * queued entries, so _downloaded gets a value on either path.
     */
    fun loadCourseContents(courseId: String) {
        var existingList = JsonArray()
        val observable = dataManager.getContentForCourse(courseId, 3)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
        val disposable = observable.subscribe({ byCourse ->
            byCourse.forEach { db ->
                val item = JsonObject().apply {
                    addProperty("id", db.id)
                    addProperty("url", db.path)
                    addProperty("state", AppConstants.DownloadState.FILE_ALREADY_DOWNLOADED.state)
                    addProperty("contentType", db.type)
                    addProperty("progress", 100.0)
                }
                existingList.add(item)
            }
            existingList = appendDownloads(existingList, downloadTracker.queue)
            _downloaded.postValue(existingList)
        }, {
            existingList = appendDownloads(existingList, downloadTracker.queue)
            _downloaded.postValue(existingList)
        })
        compositeDisposable.add(disposable)
    }

    /**
     * Nests one item's status under the key "progress". For example, (7, "u", 2, 40) gives
     * {"progress":{"url":"u","state":2,"progress":40.0,"id":7}}.
     */
    fun buildProgressJson(id: Int, url: String, state: Int, progress: Int): JsonObject {
        return JsonObject().apply {
            val inner = JsonObject().apply {
                addProperty("url", url)
                addProperty("state", state)
                addProperty("progress", progress.toDouble())
                addProperty("id", id)
            }
            add("progress", inner)
        }
    }

    /**
     * The passed array is changed and then returned. Current downloads are added first, then
     * queued pairs in the queue's iteration order.
     */
    fun appendDownloads(
        jsonArray: JsonArray,
        downloadQueue: Queue<out Pair<*, *>>
    ): JsonArray {
        downloadManager.currentDownloads.forEach {
            jsonArray.add(downloadToJson(it))
        }
        downloadQueue.forEach {
            jsonArray.add(pendingToJson(it))
        }
        return jsonArray
    }

    /**
     * Reports the download to the server, naming the device by Build.MODEL. Both the result and
     * any error are discarded.
     */
    fun saveOfflineData(courseId: Int, contentId: Int, contentType: Int) {
        val body = JsonObject().apply {
            addProperty("courseId", courseId)
            addProperty("contentId", contentId)
            addProperty("deviceName", Build.MODEL)
            addProperty("contentType", contentType)
        }
        val observable = dataManager.saveOfflineData(dataManager.accessToken, body)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
        val disposable = observable.subscribe({ /* no-op */ }, { /* no-op */ })
        compositeDisposable.add(disposable)
    }

    /**
     * On success the new token and its expiry are stored before the token JSON is posted. Any
     * failure logs the user out as unauthorized.
     */
    fun refreshToken() {
        val refreshTokenBody = buildRefreshTokenBody()
        val refreshToken = dataManager.doRefreshTokenApiCall(refreshTokenBody)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
        val subscribe =
            refreshToken.subscribe({ tokenModel ->
                dataManager.setAccessToken(tokenModel.authToken.token)
                dataManager.setTokenExpiryTime(tokenModel.authToken.tokenExpiryTime)
                _token.postValue(getAccessTokenJson())
            }, {
                setUserAsLoggedOut(true)
            })

        compositeDisposable.add(subscribe)
    }

    // Fills the "{hash}" placeholder with the current access token
    fun replaceAccessTokenHash(template: String?): String {
        // A null template gives "", and a template without "{hash}" is returned unchanged. Every
        // occurrence is replaced, so "a/{hash}/b" with token "t" gives "a/t/b".
        return template?.let {
            it.takeIf { tpl -> tpl.contains("{hash}") }
                ?.replace("{hash}", dataManager.accessToken)
                ?: it
        } ?: ""
    }

    /**
     * This and the overrides below pass their arguments unchanged to the injected base view.
     */
    override fun onAuthTokenRefresh(bundle: Bundle?, errorBody: String?) {
        base.onAuthTokenRefresh(bundle, errorBody)
    }

    override fun getCurrentUser(): UserBaseModel? {
        return base.getCurrentUser()
    }

    override fun isCurrentUserLoggedIn(): Boolean {
        return base.isCurrentUserLoggedIn()
    }

    override fun isCurrentUserStudent(): Boolean {
        return base.isCurrentUserStudent()
    }

    override fun getOrganizationData(): OrganizationDetails? {
        return base.getOrganizationData()
    }

    override fun getOrgDetails(refresh: Boolean) {
        base.getOrgDetails(refresh)
    }

    override fun doRetry(bundle: Bundle?, errorBody: String?) {
        base.doRetry(bundle, errorBody)
    }

    override fun handleError(error: RetrofitException?, bundle: Bundle?, errorBody: String?) {
        base.handleError(error, bundle, errorBody)
    }

    companion object

    /**
     * Returns the status value that dataManager reports for this id, unchanged.
     */
    fun getContentStatus(id: String): Int {
        return dataManager.getContentStatus(id)
    }

    fun removeContent(id: String) {
        dataManager.removeContent(id)
    }

    /**
     * The failure path of refreshToken reaches this with true.
     */
    override fun setUserAsLoggedOut(isUnauthorized: Boolean) {
        base.setUserAsLoggedOut(isUnauthorized)
    }
}
