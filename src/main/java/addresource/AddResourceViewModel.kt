/*
 * Backs an add-resource screen. It fetches YouTube metadata for a link, loads resource tags, and
 * posts a resource built from both, with each call reporting loading, success or error through its
 * own LiveData. fetchYoutubeMetadata stores the first returned video in youtubeItem, which
 * buildResourceBody reads along with parentFolderId and the selected tags, so metadata should
 * arrive before addResource. Failed calls go to handleError under an API name, and
 * onAuthTokenRefresh uses that name to rerun the add or tag request.
 */
package addresource

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import co.valmera.app.ValmeraApplication
import co.valmera.app.R
import co.valmera.app.data.DataManager
import co.valmera.app.data.model.base.BatchBaseModel
import co.valmera.app.data.model.base.NameId
import co.valmera.app.data.model.resources.YoutubeItem
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BaseView
import co.valmera.app.ui.base.BaseView4
import co.valmera.app.ui.base.Resource
import co.valmera.app.utils.AppConstants
import co.valmera.app.utils.StringUtils2
import co.valmera.app.utils.TimeUtils
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import io.reactivex.disposables.CompositeDisposable
import java.util.Calendar
import javax.inject.Inject
import schedulers.SchedulerProvider

/**
 * BaseView4 members are delegated to base, which is handed this view model in init.
 */
class AddResourceViewModel @Inject constructor(val dataManager: DataManager,
                                                private val compositeDisposable: CompositeDisposable,
                                                private val schedulerProvider: SchedulerProvider,
                                                private val base: BaseView) : ViewModel(), BaseView4 by base {

    val addResourceLiveData: LiveData<Resource<Any?>> get() = addResourceState
    val tagsLiveData: LiveData<Resource<Any?>> get() = tagsState
    val youtubeItemLiveData: LiveData<Resource<Any?>> get() = youtubeItemState

    var batch: BatchBaseModel? = null
    var youtubeItem: YoutubeItem? = null
    /**
     * Sent unchanged as parentFolderId in the add body, and it stays -1 until a caller sets a
     * folder.
     */
    var parentFolderId: Int = -1
    /**
     * Chooses the endpoint in addResource: true calls the free-resource API, and false calls the
     * batch API with batch's code, which is null if batch is unset.
     */
    var isFreeResource = false

    private val youtubeItemState = MutableLiveData<Resource<Any?>>()
    internal val addResourceState = MutableLiveData<Resource<Any?>>()
    private val tagsState = MutableLiveData<Resource<Any?>>()

    /**
     * The isSelected flags on these tags drive both the ids sent with a resource and the text from
     * getSelectedTagNames.
     */
    var tags = ArrayList<NameId>()
    var hasSelection: Boolean? = true


    init {
        base.attachViewModel(this)
    }

    fun addResource(url: String?) {
        addResourceState.value = Resource.loading()

        val observable = when (isFreeResource) {
            true -> dataManager.addFreeResource(dataManager.accessToken,
                    url?.let { buildResourceBody(it) })
            false -> dataManager.addResource(dataManager.accessToken,
                    batch?.batchCode,
                    url?.let { buildResourceBody(it) })
        }

        // Work runs on the io scheduler and results are delivered on the ui scheduler, where
        // LiveData values are set. Errors go to AddResourceErrorHandler, which keeps url so the
        // call can be replayed.
        compositeDisposable.add(observable.subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ (data) ->
                    data?.run {
                        // Runs only when the response's first component is non-null; otherwise the
                        // state stays at loading.
                        addResourceState.value = Resource.success(shareabilityData)
                    }
                }, AddResourceErrorHandler(url, this))
        )
    }

    /**
     * The title, thumbnail and duration fields are null when no metadata has been fetched, and a
     * null url never reaches this method because callers send a null body instead.
     */
    private fun buildResourceBody(url: String): JsonObject {
        val body = JsonObject()
        body.addProperty("title", youtubeItem?.snippet?.title)
        body.addProperty("url", url)
        body.addProperty("thumbnailUrl", youtubeItem?.snippet?.thumbnails?.mediumVal?.url)
        body.addProperty("key", StringUtils2.getYoutubeKey(url))
        body.addProperty("parentFolderId", parentFolderId)
        // If liveBroadcastContent equals LIVE's value, the type is YOUTUBE_LIVE; any other value,
        // or no item, gives YOUTUBE_HOSTED.
        body.addProperty("type", when (youtubeItem?.snippet?.liveBroadcastContent == YoutubeItem.LIVE_VIDEO_OPTIONS.LIVE.value) {
            true -> AppConstants.ResourceType.YOUTUBE_LIVE.value!!
            false -> AppConstants.ResourceType.YOUTUBE_HOSTED.value!!
        })
        body.addProperty("duration", youtubeItem?.contentDetails?.duration)
        val arrayList: JsonArray = getSelectedTagIds()
        // The tags key is left out entirely when no tag is selected.
        if (arrayList.size() > 0) {
            body.add("tags", arrayList)
        }
        return body
    }

    fun fetchTags() {
        tagsState.value = Resource.loading()

        compositeDisposable.add(dataManager.getResourceTags(dataManager.accessToken, AppConstants.YesNoFlag.YES.value, null, null)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui()).subscribe({ tagsListModel ->
                    tagsState.value = Resource.success(tagsListModel.tagsList.list)

                }) { error ->
                    val rError = error as? RetrofitException
                    // Only Retrofit errors reach handleError, tagged "Get_Tags_API" so that
                    // onAuthTokenRefresh can rerun fetchTags; the error state is set either way.
                    rError?.let {
                        handleError(it, null, "Get_Tags_API")
                    }
                    tagsState.value = Resource.error(Error(rError?.errorMessage))
                }
        )
    }

    private fun getSelectedTagIds(): JsonArray {
        val array = JsonArray()
        tags.forEach {
            if (it.isSelected) {
                array.add(it.id)
            }
        }
        return array
    }

    /**
     * Joins the selected names with a comma and a space. For example, if A and C are selected out
     * of A, B and C, the result is "A, C"; with none selected it is an empty string.
     */
    fun getSelectedTagNames(): String {
        val sb = StringBuilder()
        for (i in 0 until tags.size) {
            if (tags[i].isSelected) {
                if (sb.isEmpty()) {
                    sb.append(tags[i].name)
                } else {
                    sb.append(", ").append(tags[i].name)
                }
            }
        }
        return sb.toString()
    }

    fun fetchYoutubeMetadata(url: String?) {
        youtubeItemState.value = Resource.loading()

        val observable = dataManager.getYoutubeVideoMetadata(
                dataManager.accessToken,
                url?.let { buildMetadataBody(it) })

        compositeDisposable.add(observable.subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ model ->
                    model.items?.run {
                        // Only the first returned item is used. Null items, or a null or empty
                        // list, yield the invalid-link error.
                        if (youtubeItems != null && youtubeItems!!.size > 0 && this.youtubeItems?.get(0) != null) {
                            (this.youtubeItems?.get(0) as YoutubeItem).contentDetails?.run {
                                 // The duration is rewritten by cleanText before the item is
                                 // published and stored.
                                 this.duration = cleanText(this.duration)
                            }
                            youtubeItemState.value = Resource.success(this.youtubeItems?.get(0))
                            // Stored for buildResourceBody, so a later addResource uses this
                            // video's title, thumbnail and duration.
                            youtubeItem = this.youtubeItems?.get(0) as YoutubeItem
                        } else {
                            youtubeItemState.value = Resource.error(Error(ValmeraApplication.getInstance().getString(R.string.invalid_video_link_url)))
                        }
                    } ?: let {
                        youtubeItemState.value = Resource.error(Error(ValmeraApplication.getInstance().getString(R.string.invalid_video_link_url)))
                    }

                }, { error ->
                    val rError = error as? RetrofitException

                    // The error state is set before handleError, and API_YOUTUBE_TYPES is not one
                    // of the names that onAuthTokenRefresh replays.
                    youtubeItemState.value = Resource.error(Error(rError?.errorMessage))
                    handleError(rError, null, API_YOUTUBE_TYPES)
                })
        )
    }

    private fun buildMetadataBody(url: String): JsonObject {
        val map = JsonObject()
        map.addProperty("id", url)

        return map
    }

    private fun formatDuration(inputDuration: String): String {
        var duration = ""
        val formatter = "HH:mm:ss"
        val outputDate = StringUtils2.parseDate(inputDuration, formatter)

        val cal = Calendar.getInstance()
        cal.time = outputDate

        if (cal.get(Calendar.HOUR_OF_DAY) != 0) {
            duration += StringUtils2.padTwoDigits(cal.get(Calendar.HOUR_OF_DAY).toString()) + ":"
        }
        if (cal.get(Calendar.MINUTE) != 0) {
            duration += StringUtils2.padTwoDigits(cal.get(Calendar.MINUTE).toString()) + ":"
        }
        duration += StringUtils2.padTwoDigits(cal.get(Calendar.SECOND).toString())

        if (duration == "00") {
            duration = "00:00"
        }
        return duration
    }

    private fun cleanText(input: String): String {
        return TimeUtils.getInstance().formatDuration(input)
    }

    /**
     * Replays a request by the name it was reported under. The add call gets its url back from the
     * "param_url" entry that AddResourceErrorHandler stored, and any other name does nothing.
     */
    override fun onAuthTokenRefresh(bundle: Bundle?, apiName: String?) {
        when (apiName) {
            AP_ADD_RESOURCE -> {
                val url = bundle?.getString("param_url")
                addResource(url)
            }
            "Get_Tags_API" -> fetchTags()
        }
    }

    companion object {
        /**
         * This name is shared with AddResourceErrorHandler and matched in onAuthTokenRefresh.
         */
        const val AP_ADD_RESOURCE = "Add_Resource_API"
        const val API_YOUTUBE_TYPES = "API_YOUTUBE_TYPES"
    }
}
