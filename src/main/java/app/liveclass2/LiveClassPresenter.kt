/*
 * Loads paged live class listings and single live class details, and deletes live classes, through
 * DataManager. Each request runs on the io scheduler and reports to the attached view on the ui
 * scheduler. The listing path keeps paging state in pageOffset and hasMore, and caches the
 * recharge prompt and live card from the latest response. When a request fails with any code other
 * than 406, its arguments go into a Bundle that is passed to handleError with a tag, and
 * onAuthTokenRefresh reads that tag and Bundle back to repeat the same request. ContentBaseModel
 * values are also mapped to ContentItem rows for local storage.
 */
package app.liveclass2

import android.os.Bundle
import co.valmera.app.data.DataManager
import co.valmera.app.data.db.offlinePlayer.ContentItem
import co.valmera.app.data.model.batch.list.BatchList
import co.valmera.app.data.model.renleRel.CreditsExhaustedMessage
import co.valmera.app.data.model.renleRel.LiveClassInfoResponseModel
import co.valmera.app.data.model.renleRel.LiveClassListingResponseModel
import co.valmera.app.data.model.videostore.content.ContentBaseModel
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BasePresenter
import co.valmera.app.utils.AppConstants
import co.valmera.app.utils.ErrorLogger
import app.common.isYes
import com.google.gson.JsonObject
import javax.inject.Inject
import schedulers.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable

class LiveClassPresenter @Inject constructor(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<LiveClassView>(dataManager, schedulerProvider, compositeDisposable), ContentView {

    /**
     * Start offset sent with each listing request; it grows by pageSize after every full page and
     * returns to 0 in resetPaging.
     */
    private var pageOffset = 0
    private var isLoading = false
    private val pageSize = 20
    /**
     * Becomes false once a page comes back shorter than pageSize; the view reads it through
     * getHasMore to stop asking for more.
     */
    private var hasMore = true
    /**
     * Cached from the latest listing response and read by showCreditsExhaustedMessage.
     */
    private var rechargePrompt: CreditsExhaustedMessage? = null
    private var liveCard: BatchList.LiveCard? = null
    /**
     * Goes back to the first page and allows further loads again; it runs when toClear or isReset
     * is set.
     */
    private fun resetPaging() {
        pageOffset = 0
        setHasMore(true)
    }

    private var isAgora = false

    companion object {}

    /**
     * Paging trace: a first call with toClear gets 20 items at offset 0, so hasMore stays true and
     * the offset becomes 20; the next call gets 7 items, so hasMore turns false and the offset
     * stays at 20.
     */
    override fun loadLiveClasses(toClear: Boolean, search: String?, id: Int, type: Int) {
        getMvpView().showLoading()
        setLoading(true)
        if (toClear) resetPaging()

        // This holds the multiple-course type constant, which is compared against type below.
        val isNewBatchApiEnabled = AppConstants.CourseType.MULTIPLE_COURSE
        // The multiple-course type uses the newer service, sending the COURSE entity type in place
        // of type, when mmServiceEnabledOnCourses is yes. Otherwise it uses
        // getLiveClassesCoursesNew, and every other type uses getLiveClasses.
        val call = if (type == isNewBatchApiEnabled.value && isYes(getOrganizationDetails()?.mmServiceEnabledOnCourses)) {
            dataManager.getLiveClassesCoursesNewService(dataManager.getAccessToken(),
                AppConstants.EntityType.COURSE.value,
                id, search, pageSize, pageOffset)
        } else if (type == isNewBatchApiEnabled.value) {
            dataManager.getLiveClassesCoursesNew(dataManager.getAccessToken(),
                type, id, search, pageSize, pageOffset)
        } else {
            dataManager.getLiveClasses(dataManager.accessToken, type, id, search, pageSize, pageOffset)
        }

        compositeDisposable.add(call
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({ response: LiveClassListingResponseModel ->
                setLoading(false)
                // The loading flag is cleared before the attach check, so a detached view does not
                // leave it set.
                if (!isViewAttached()) return@subscribe

                // A page shorter than pageSize is the last one
                val list = response.data!!.list!!
                if (list.size < pageSize) {
                    setHasMore(false)
                } else {
                    setHasMore(true)
                    pageOffset += pageSize
                }
                getMvpView().hideLoading()
                // Only a data.isAgora value of exactly 1 counts as Agora.
                setAgora(response?.data?.isAgora == 1)

                response?.data?.let {
                    rechargePrompt = it.rechargePrompt
                    liveCard = it.liveCard
                    // toClear is passed on so the view can tell a fresh first page from an
                    // appended one.
                    getMvpView().showLiveClassListing(it, toClear)
                }
            }, { throwable ->
                setLoading(false)
                if (!isViewAttached()) return@subscribe
                getMvpView().hideLoading()
                val err = throwable as? RetrofitException
                // A 406 ends handling here: no message is shown and no retry Bundle is built.
                if (err?.errorCode == 406) return@subscribe
                err?.errorMessage?.let { getMvpView().showError(it) }

                // These keys are the ones the "PARAM_API_LIVE" branch of onAuthTokenRefresh reads
                // back.
                val bundle = Bundle().apply {
                    putBoolean("PARAM_TO_CLEAR", toClear)
                    putString("PARAM_SEARCH", search)
                    putInt("PARAM_ID", id)
                    putInt("PARAM_TYPE", type)
                }

                handleError(err, bundle, "PARAM_API_LIVE")
            }))
    }

    override fun getHasMore(): Boolean = hasMore

    override fun setLoading(isLoading: Boolean) {
        this.isLoading = isLoading
    }

    override fun getContentStatus(id: String): Int {
        return dataManager.getContentStatus(id)
    }

    override fun removeContent(id: String) {
        dataManager.removeContent(id)
    }

    /**
     * Repeats a failed request by matching the tag that was given to handleError, using the
     * arguments saved in its Bundle.
     */
    override fun onAuthTokenRefresh(extras: Bundle?, referBy: String?) {
        when (referBy) {
            "PARAM_API_LIVE" -> {
                val toClear = extras?.getBoolean("PARAM_TO_CLEAR", true) ?: true
                val search = extras?.getString("PARAM_SEARCH") ?: ""
                // Bundle.getInt returns 0 for a missing key, so -1 applies only when extras itself
                // is null.
                val id = extras?.getInt("PARAM_ID") ?: -1
                val type = extras?.getInt("PARAM_TYPE") ?: -1
                loadLiveClasses(toClear, search, id, type)
            }
            "PARAM_API_LIVE_INFO" -> {
                val isReset = extras?.getBoolean("PARAM_IS_RESET", false) ?: false
                // The containsKey checks keep id and the Agora flag null when they were never
                // stored, matching loadLiveClassInfo, which only stores non-null values.
                val id = extras?.takeIf { it.containsKey("PARAM_ID") }?.getInt("PARAM_ID")
                // loadLiveClassInfo stores the Agora flag under the "PARAM_WILL_DOWNLOAD" key, so
                // it is read back from that same key.
                val isAgora = extras?.takeIf { it.containsKey("PARAM_WILL_DOWNLOAD") }?.getInt("PARAM_WILL_DOWNLOAD")
                loadLiveClassInfo(isReset, id, isAgora)
            }
            "PARAM_API_LIVE_DELETE" -> {
                // A delete is repeated only when a Bundle was supplied.
                if (extras != null) {
                    val id = extras.getInt("PARAM_ID")
                    val isAgora = extras.getInt("PARAM_IS_AGORA", -1)
                    val isNewService = extras.getInt("PARAM_IS_NEW_SERVICE", -1)
                    val sessionId = extras.getInt("PARAM_SESSION_ID", -1)
                    deleteLiveClass(id, isAgora, isNewService, sessionId)
                }
            }
        }
    }

    /**
     * Builds a ContentItem from the given model and list position; a null status becomes -1 and
     * the content type is always the VIDEO value.
     */
    fun toContentItem(contentBaseModel: ContentBaseModel, position: Int): ContentItem {
        // Falls back to the stored milliseconds when the duration text cannot be parsed
        val durationMs = try {
            ErrorLogger.parseDuration(contentBaseModel.duration)
        } catch (e: Exception) {
            contentBaseModel.durationInMiliSecond
        }

        return ContentItem(
            contentBaseModel.id.toString(),
            contentBaseModel.name,
            contentBaseModel.description,
            contentBaseModel.status ?: -1,
            AppConstants.ContentType.VIDEO.value.toString(),
            contentBaseModel.url,
            position,
            contentBaseModel.vidKey,
            durationMs,
            contentBaseModel.courseName,
            contentBaseModel.expiryDate,
            0,
            0L,
            contentBaseModel.originalCourseId,
            contentBaseModel.subscriberId,
            contentBaseModel.contentHashId,
            contentBaseModel.liveSessionId
        ).apply {
            setHost(contentBaseModel.host)
            setLastSeek(contentBaseModel.lastSeek)
            setVideoCountAvailable(contentBaseModel.videoCountAvailable ?: -1)
            setVideoDurationAvailable(contentBaseModel.videoDurationAvailable)
            setVideoMaxDuration(contentBaseModel.videoMaxDuration)
            setVideoMaxCount(contentBaseModel.videoMaxCount)
            // A max of -1 means unrestricted
            setIsCountRestricted(if (contentBaseModel.videoMaxCount == -1) 0 else 1)
            // The duration limit is a Long, so it is compared with -1L. For example, a
            // videoMaxDuration of -1 gives 0, while 3600000 gives 1.
            setIsDurationRestricted(if (contentBaseModel.videoMaxDuration == -1L) 0 else 1)
            setIsEncrypted(contentBaseModel.securedDownloads)
            // The sync state, download size and all timestamps start at -1 because none of them is
            // known when the item is built.
            setIsSynced(-1)
            setDownloadSize(-1L)
            setLastSyncTimeStamp("-1")
            setLastAccessTimeStamp("-1")
            setCreatedAt("-1")
            setAvailabiltyTimeStamp("-1")
        }
    }

    /**
     * Builds the body {"isAgora": value}; with Gson, a null value becomes a JSON null property.
     */
    fun agoraQueryParams(isAgora: Int?): JsonObject {
        val map = JsonObject()
        map.addProperty("isAgora", isAgora)
        return map
    }

    /**
     * Fetches details for one live class; isReset also resets the paging state that the listing
     * shares.
     */
    override fun loadLiveClassInfo(isReset: Boolean, id: Int?, isAgora: Int?) {
        getMvpView().showLoading()
        setLoading(true)

        if (isReset) resetPaging()
        compositeDisposable.add(dataManager.getLiveClassInfo(dataManager.accessToken, id, isAgora)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({ response: LiveClassInfoResponseModel ->
                setLoading(false)
                if (!isViewAttached()) return@subscribe
                getMvpView().hideLoading()
                // The view is updated only when the response carries liveClassInfoDataModel;
                // otherwise only the loader is hidden.
                response.liveClassInfoDataModel?.let { getMvpView().showLiveClassInfo(it, isReset) }
            }, { throwable ->
                setLoading(false)
                if (!isViewAttached()) return@subscribe

                getMvpView().hideLoading()

                val err = throwable as? RetrofitException
                if (err?.errorCode == 406) return@subscribe

                err?.errorMessage?.let { getMvpView().showError(it) }

                val bundle = Bundle().apply {
                    putBoolean("PARAM_IS_RESET", isReset)
                    id?.let { putInt("PARAM_ID", it) }
                    isAgora?.let { putInt("PARAM_WILL_DOWNLOAD", it) }
                }

                handleError(err, bundle, "PARAM_API_LIVE_INFO")
            }))
    }

    /**
     * A new-service delete (YES) goes by sessionId to deleteVideoV3. A null or non-Agora type goes
     * by id to deleteOVVideo with the isAgora body, and an Agora type goes by id to deleteVideo.
     * The isLoading flag is not changed here.
     */
    override fun deleteLiveClass(id: Int, isAgora: Int?, isNewService: Int, sessionId: Int) {
        getMvpView().showLoading()

        val call = if (isNewService == AppConstants.YesNo.YES.value) {
            dataManager.deleteVideoV3(dataManager.accessToken, sessionId)
        } else if ((isAgora == null || isAgora != AppConstants.LiveClassType.AGORA.liveClassType)) {
            dataManager.deleteOVVideo(dataManager.accessToken, id, agoraQueryParams(isAgora))
        } else {
            dataManager.deleteVideo(dataManager.accessToken, id)
        }

        compositeDisposable.add(call.subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({
                if (!isViewAttached()) return@subscribe
                getMvpView().hideLoading()
                getMvpView().hideLiveClassList()
            }, { throwable ->
                if (!isViewAttached()) return@subscribe

                getMvpView().hideLoading()

                // This error path shows no error message; it goes straight to the retry Bundle and
                // handleError.
                val err = (throwable as? RetrofitException)
                if (err?.errorCode == 406) return@subscribe

                val bundle = Bundle().apply {
                    putInt("PARAM_ID", id)
                    // A null isAgora is stored as -1, so a repeated delete receives -1 rather than
                    // null.
                    putInt("PARAM_IS_AGORA", isAgora ?: -1)
                    putInt("PARAM_IS_NEW_SERVICE", isNewService)
                    putInt("PARAM_SESSION_ID", sessionId)
                }

                handleError(err, bundle, "PARAM_API_LIVE_DELETE")
            }))
    }

    /**
     * Converts the model with toContentItem and saves it through dataManager.insertContent.
     */
    override fun insertContentItem(contentBaseModel: ContentBaseModel, position: Int) {
        dataManager.insertContent(toContentItem(contentBaseModel, position))
    }

    override fun isLoading(): Boolean = isLoading

    override fun showCreditsExhaustedMessage() {
        // Nothing is shown unless a listing response has cached a recharge prompt.
        getCreditsExhaustedMessage()?.let { getMvpView().showCreditsExhaustedMessage(it) }
    }

    override fun getCreditsExhaustedMessage(): CreditsExhaustedMessage? {
        return rechargePrompt
    }

    fun getLiveCard(): BatchList.LiveCard? {
        return liveCard
    }

    fun setAgora(isAgora: Boolean) {
        this.isAgora = isAgora
    }

    fun setHasMore(hasMore: Boolean) {
        this.hasMore = hasMore
    }
}
