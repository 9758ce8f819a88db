/*
 * Drives the course content screen. It loads content pages from the server with offset paging,
 * stores downloaded items in the local database, posts course events and offline-view records, and
 * completes course purchases. Each network call runs on the io scheduler, delivers on the ui
 * scheduler and joins compositeDisposable, and results reach ContentView only while a view is
 * attached. A failed call packs its arguments into a Bundle with a request code, and
 * onAuthTokenRefresh reads the same keys back under that code to repeat the call. The paging
 * fields are shared between loadContent and the screen that queries them.
 */
package app.coursecontent

import android.os.Build
import android.os.Bundle
import co.valmera.app.data.DataManager
import co.valmera.app.data.db.offlinePlayer.ContentItem
import co.valmera.app.data.model.base.BaseResponseModel
import co.valmera.app.data.model.videostore.content.ContentBaseModel
import co.valmera.app.data.model.videostore.content.GetBatchContentModel
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BasePresenter
import co.valmera.app.utils.AppConstants
import co.valmera.app.utils.parseDuration
import com.google.gson.JsonObject
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import schedulers.SchedulerProvider

class ContentPresenter @Inject constructor(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<ContentView>(dataManager, schedulerProvider, compositeDisposable),
    ContentPresenterContract {

    /**
     * Raised when a page load starts and cleared only in the attached-view branches of its result;
     * the screen reads it through isLoading().
     */
    private var isLoading = false
    /**
     * This is the page size sent to the server, and a response shorter than this ends paging.
     */
    private val pageSize = 20
    /**
     * Start index of the next page, advanced by pageSize only after a full page arrives.
     */
    private var offset = 0
    private var filter: String? = null
    /**
     * Becomes false once a page returns fewer than pageSize items.
     */
    private var hasMore: Boolean = true

    override fun getHasMore(): Boolean = hasMore
    override fun getFilter(): String? = filter
    /**
     * Only the offset is rewound; hasMore keeps its last value until the next response sets it
     * again.
     */
    override fun resetOffset() {
        offset = 0
    }

    /**
     * The new filter takes effect on the next loadContent call, and the offset is not reset here.
     */
    override fun setFilter(filter: String?) {
        this.filter = filter
    }

    override fun getContentStatus(id: String): Int {
        return dataManager.getContentStatus(id)
    }

    override fun removeContent(id: String) {
        dataManager.removeContent(id)
    }

    /**
     * Converts the model with toContentItem and inserts it. A non-null fileName records the item
     * as a document rather than a video.
     */
    override fun saveContent(
        contentBaseModel: ContentBaseModel,
        folderId: Int,
        fileName: String?
    ) {
        dataManager.insertContent(
            toContentItem(
                contentBaseModel,
                folderId,
                fileName
            )
        )
    }

    /**
     * Requests one page at the current offset and filter.
     */
    override fun loadContent(folderId: Int, courseId: Int?, isFreeContent: Int?) {
        isLoading = true
        getView().showLoading()
        // A folderId of -1 is sent as no folder. isFreeContent is sent only when it equals 1, and
        // any other value, 0 included, sends null.
        compositeDisposable.add(
            dataManager.getOnlineBatchContent(
                dataManager.accessToken,
                if (folderId == -1) null else folderId,
                pageSize,
                offset, filter, courseId,
                if (isFreeContent != null && isFreeContent == 1)
                    isFreeContent
                else null
            ).subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ getBatchContentModel: GetBatchContentModel ->
                    if (isViewAttached()) {
                        isLoading = false
                        getView().hideLoading()
                        // batchContentModel and contentList are both asserted non-null here. A
                        // full page means more may follow: offset 0 with 20 items gives hasMore
                        // true and offset 20, and a following page of 7 items gives hasMore false
                        // and leaves offset at 20.
                        hasMore =
                            getBatchContentModel.batchContentModel!!.contentList!!.size >= pageSize
                        if (hasMore) offset += pageSize
                        getView().showContent(getBatchContentModel.batchContentModel)

                    }
                }) { throwable: Throwable ->
                    if (isViewAttached()) {
                        isLoading = false
                        getView().hideLoading()
                        // A 406 RetrofitException shows the server's message directly and does not
                        // go through handleError.
                        if ((throwable as? RetrofitException?)?.errorCode == 406) {
                            getView().showError((throwable as RetrofitException?)?.errorMessage)
                        } else {
                            // The course id and free-content flag are put only when non-null, so
                            // the API_GET_CONTENT retry can tell absent from present with
                            // containsKey.
                            val bundle = Bundle().apply {
                                putInt("PARAM_FOLDER_ID", folderId)
                                courseId?.let { putInt("PARAM_COURSE_ID", it) }
                                isFreeContent?.let {
                                    putInt(
                                        "PARAM_IS_FREE_CONTENT",
                                        it
                                    )
                                }
                            }
                            // Errors that are not RetrofitException reach handleError as null
                            // through the safe cast.
                            handleError(
                                throwable as? RetrofitException,
                                bundle,
                                "API_GET_CONTENT"
                            )
                        }
                    }
                }
        )
    }

    override fun isLoading(): Boolean {
        return isLoading
    }

    /**
     * Rebuilds a failed call from the Bundle its error handler stored, chosen by request code; any
     * other code does nothing.
     */
    override fun onAuthTokenRefresh(params: Bundle?, requestCode: String?) {
        when (requestCode) {
            "API_POST_COURSE_EVENT" -> {
                params?.let {
                    postCourseEvent(
                        it.getInt("PARAM_COURSE_ID"),
                        it.getInt("PARAM_CONTENT_ID"),
                        it.getInt("PARAM_CONTENT_TYPE"),
                        it.getInt("PARAM_FOLDER_ID")
                    )
                }
            }

            "API_GET_CONTENT" -> {
                // This branch requires a bundle, unlike the others. The failed call did not
                // advance the offset, so the same page is requested again.
                loadContent(
                    params!!.getInt("PARAM_FOLDER_ID"),
                    if (params.containsKey("PARAM_COURSE_ID")) params.getInt(
                        "PARAM_COURSE_ID"
                    ) else null,
                    if (params.containsKey("PARAM_IS_FREE_CONTENT")) params.getInt(
                        "PARAM_IS_FREE_CONTENT"
                    ) else null
                )
            }

            "API_PURCHASE_COURSE" -> {
                params?.let {
                    // Missing strings fall back to empty strings, except the state key, which can
                    // come back null.
                    purchaseCourse(
                        orderId = it.getString("PARAM_ORDER_ID", ""),
                        razorpayTransactionId = it.getString(
                            "PARAM_TRANSACTION_ID",
                            ""
                        ),
                        totalAmount = it.getLong("PARAM_AMOUNT"),
                        setDefault = it.getBoolean("PARAM_SET_DEF"),
                        selectedState = it.getString(
                            "PARAM_SELECTED_STATE_NAME",
                            ""
                        ),
                        selectedStateKey = it.getString("PARAM_SELECTED_STATE_KEY")
                    )
                }
            }
        }
    }

    /**
     * Builds the database record for a content item. The record starts typed as video and is
     * switched to document only when fileName is given.
     */
    private fun toContentItem(
        contentModel: ContentBaseModel,
        folderId: Int,
        fileName: String?
    ): ContentItem {
        // A null status becomes -1.
        val contentItem = ContentItem(
            contentModel.id.toString(),
            contentModel.name,
            contentModel.description,
            contentModel.status ?: -1,
            AppConstants.ContentType.VIDEO.value.toString(),
            contentModel.url,
            folderId,
            contentModel.vidKey,
            try {
                // If the duration text cannot be parsed, the millisecond field is used instead.
                contentModel.duration.parseDuration()
            } catch (e: Exception) {
                contentModel.durationInMiliSecond
            },
            contentModel.courseName,
            contentModel.expiryDate,
            0,
            0,
            contentModel.originalCourseId,
            contentModel.subscriberId,
            contentModel.contentHashId,
            contentModel.liveSessionId
        )
        contentItem.host = contentModel.host
        contentItem.lastSeek = contentModel.lastSeek
        // A null available count becomes -1.
        contentItem.videoCountAvailable = contentModel.videoCountAvailable ?: -1
        contentItem.videoDurationAvailable = contentModel.videoDurationAvailable
        contentItem.videoMaxDuration = contentModel.videoMaxDuration
        contentItem.videoMaxCount = contentModel.videoMaxCount
        // A limit of -1 means unrestricted
        contentItem.isCountRestricted =
            if (contentModel.videoMaxCount == -1) 0 else 1
        // For example, a max count of 5 gives isCountRestricted 1, and a max duration of -1L gives
        // isDurationRestricted 0.
        contentItem.isDurationRestricted =
            if (contentModel.videoMaxDuration == -1L) 0 else 1
        contentItem.isEncrypted = contentModel.securedDownloads
        // New records start with -1 in the sync flag, the download size and all four timestamp
        // fields.
        contentItem.isSynced = -1
        contentItem.downloadSize = -1
        contentItem.lastSyncTimeStamp = "-1"
        contentItem.lastAccessTimeStamp = "-1"
        contentItem.createdAt = "-1"
        contentItem.availabiltyTimeStamp = "-1"
        // Only document saves carry a file name and the outside-app PDF flag.
        fileName?.let {
            contentItem.fileName = it
            contentItem.type = AppConstants.ContentType.DOCUMENT.value.toString()
            contentItem.isPdfOutside = contentModel.isAllowOutSideAppPdfDownload
        }
        return contentItem
    }

    /**
     * Posts a folder, content and type event for the course, and the success handler does nothing
     * with the response.
     */
    override fun postCourseEvent(courseId: Int, contentId: Int?, contentType: Int?, folderId: Int) {
        compositeDisposable.add(
            dataManager.postCourseEvent(
                dataManager.accessToken,
                courseId,
                buildCourseEventRequest(
                    folderId,
                    contentId,
                    contentType
                )
            ).subscribeOn(schedulerProvider.io()).observeOn(schedulerProvider.ui())
                .subscribe({ responseBaseModel: BaseResponseModel? -> isViewAttached() }) { throwable: Throwable ->
                    if (isViewAttached()) {
                        // A null content id or type is stored as -1. A retry after token refresh
                        // therefore sends -1 where the first attempt sent JSON null.
                        val bundle = Bundle().apply {
                            putInt("PARAM_COURSE_ID", courseId)
                            putInt("PARAM_FOLDER_ID", folderId)
                            putInt("PARAM_CONTENT_ID", contentId ?: -1)
                            putInt("PARAM_CONTENT_TYPE", contentType ?: -1)

                        }
                        handleError(
                            throwable as? RetrofitException,
                            bundle,
                            "API_POST_COURSE_EVENT"
                        )
                    }
                })
    }

    /**
     * Both result handlers are empty, so a failure is dropped and no retry bundle is stored. Null
     * ids go out as JSON null, and the device model is sent with the request.
     */
    override fun saveOfflineData(courseId: Int, contentId: Int?, contentType: Int?) {
        compositeDisposable.add(
            dataManager.saveOfflineData(dataManager.accessToken, JsonObject().apply {
                addProperty("courseId", courseId)
                addProperty("contentId", contentId)
                addProperty("deviceName", Build.MODEL)
                addProperty("contentType", contentType)
            })
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ responseBaseModel: BaseResponseModel? -> }) { throwable: Throwable? -> }
        )
    }

    /**
     * Subscribes the user to the cart order after payment. The chosen state is saved as the
     * default only when setDefault is true and the server accepts the purchase.
     */
    fun purchaseCourse(
        orderId: String,
        razorpayTransactionId: String,
        totalAmount: Long,
        setDefault: Boolean,
        selectedState: String,
        selectedStateKey: String?
    ) {
        // Shows loading but leaves isLoading alone, since that flag tracks content paging only.
        getView().showLoading()
        compositeDisposable.add(
            dataManager.subscribeToCart(
                dataManager.accessToken,
                buildPurchaseRequest(
                    orderId,
                    razorpayTransactionId,
                    totalAmount,
                    selectedState
                )
            ).subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui()).subscribe({ subscribeCartResponseModel ->
                    if (isViewAttached()) {
                        getView().hideLoading()
                        if (setDefault) {
                            dataManager.setDefaultState(
                                selectedStateKey,
                                selectedState
                            )
                        }

                        getView().showPurchaseSuccess()
                    }
                }, { throwable: Throwable ->
                    if (isViewAttached()) {
                        getView().hideLoading()
                        // Every argument is stored so that onAuthTokenRefresh can call
                        // purchaseCourse again with the same values.
                        val bundle = Bundle().apply {
                            putString("PARAM_ORDER_ID", orderId)
                            putString(
                                "PARAM_TRANSACTION_ID",
                                razorpayTransactionId
                            )
                            putLong("PARAM_AMOUNT", totalAmount)
                            putBoolean("PARAM_SET_DEF", setDefault)
                            putString(
                                "PARAM_SELECTED_STATE_NAME",
                                selectedState
                            )
                            putString(
                                "PARAM_SELECTED_STATE_KEY",
                                selectedStateKey
                            )
                        }
                        handleError(
                            throwable as? RetrofitException,
                            bundle,
                            "API_PURCHASE_COURSE"
                        )
                    }
                })
        )
    }

    /**
     * The content the screen features above the list. The server sends none with a page, so there
     * is none: the screen features the first video of a fresh page.
     */
    fun getFeaturedContent(): ContentBaseModel? = null

    /** Sends a store funnel event (a content viewed, say) through the base kit. */
    fun trackStoreFunnelEvent(
        eventId: Int?,
        courseId: Int?,
        isPurchased: Int?,
        folderId: Int?,
        contentId: Int?,
        contentType: Int?,
        paymentId: String?,
        lastAction: String?
    ) = base.trackStoreFunnelEvent(eventId, courseId, isPurchased, folderId, contentId, contentType, paymentId, lastAction)

    /**
     * Gson writes a null contentId or contentType as JSON null.
     */
    private fun buildCourseEventRequest(folderId: Int, contentId: Int?, contentType: Int?): JsonObject {
        val request = JsonObject()
        request.addProperty("folderId", folderId)
        request.addProperty("contentId", contentId)
        request.addProperty("contentType", contentType)
        return request
    }

    /**
     * selectedStateName goes out as the state field, and isCouponApplied is always sent as 0.
     */
    private fun buildPurchaseRequest(
        orderId: String,
        razorpayTransactionId: String,
        totalAmount: Long,
        selectedStateName: String?
    ): JsonObject {
        val jsonObject = JsonObject()
        jsonObject.addProperty("orderId", orderId)
        jsonObject.addProperty("paymentTransactionId", razorpayTransactionId)
        jsonObject.addProperty("totalAmount", totalAmount)
        jsonObject.addProperty("state", selectedStateName)
        jsonObject.addProperty("isCouponApplied", 0)
        return jsonObject
    }
}
