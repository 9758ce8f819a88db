/*
 * Loads a paged poster list, the poster filter tags and a template export through DataManager,
 * subscribing on the io scheduler and delivering on the ui scheduler, then publishes each outcome
 * as a Resource in its own LiveData. fetchPosters keeps the paging state of offset, hasMore and
 * loading, which callers read through isHasMore and isLoading before asking for the next page.
 * Passing toClear resets that state before the request goes out. Every subscription is added to
 * the shared CompositeDisposable. BaseView4 calls such as handleError are delegated to the
 * injected BaseView.
 */
package app.posters

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.common.isGreaterThan
import co.valmera.app.ValmeraApplication
import co.valmera.app.R
import co.valmera.app.data.DataManager
import co.valmera.app.data.model.base.BaseResponseModel
import co.valmera.app.data.model.grow.common.MarketingFilterTag
import co.valmera.app.data.model.grow.common.PosterFilterTagsResponseModel
import co.valmera.app.data.model.grow.posters.PostersModel
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BaseView
import co.valmera.app.ui.base.BaseView4
import co.valmera.app.ui.base.Resource
import co.valmera.app.ui.base.ResourceError
import com.google.gson.JsonObject
import javax.inject.Inject
import schedulers.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable

class PosterViewModel @Inject constructor(
    val dataManager: DataManager,
    private val compositeDisposable: CompositeDisposable,
    private val schedulerProvider: SchedulerProvider,
    private val baseView: BaseView
) : ViewModel(), BaseView4 by baseView {

    /**
     * Count of posters already requested, sent as the request offset and raised by 20 after each
     * full page.
     */
    private var offset = 0
    private var hasMore = false
    /**
     * True from the start of fetchPosters until its success or error callback runs. The other two
     * requests leave it alone.
     */
    private var loading = false
    private var selectedTag: MarketingFilterTag? = null
    private val postersLiveData = MutableLiveData<Resource<PostersModel?>>()
    private var posterTagsLiveData = MutableLiveData<Resource<PosterFilterTagsResponseModel?>>()
    private var templateExportLiveData = MutableLiveData<Resource<BaseResponseModel?>>()

    init {
        // Runs before any request can start, so the view already holds this instance when
        // delegated calls such as handleError reach it.
        baseView.attachViewModel(this)
    }

    companion object {
        const val GRID_SPAN_COUNT = 8
    }

    /*------------------------------------------ API CALLS ------------------------------------------*/
    fun fetchPosters(page: Int, toClear: Boolean) {
        loading = true

        // resetPaging runs before offset is read for the request, so a cleared load always starts
        // from offset 0.
        if (toClear)
            resetPaging()

        postersLiveData.value = Resource.loading()
        compositeDisposable.add(
            dataManager.getPosters(dataManager.accessToken, page, 20, offset)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(
                    { model ->
                        model?.toClear = toClear

                        if (model != null) {
                            postersLiveData.value = Resource.success(model)
                        } else {
                            postersLiveData.value =
                                Resource.error(Error(ValmeraApplication.getInstance().getString(R.string.error_occured)))
                        }

                        // A page shorter than the page size means there is nothing more to load
                        if (20.isGreaterThan(model?.data?.size ?: 0))
                            // A null model counts as size 0, so it also ends paging. For example,
                            // 12 items give 20 > 12, so hasMore turns false and offset stays. A
                            // full page of 20 moves offset from 20 to 40 for the next call.
                            hasMore = false
                        else {
                            hasMore = true
                            offset += 20
                        }
                        loading = false
                    },
                    { throwable ->
                        val error = throwable as? RetrofitException
                        // Failures go to the delegated handleError under the tag API_POSTER_LIST.
                        // Offset and hasMore keep their previous values, so retrying the same page
                        // asks for the same offset.
                        handleError(error, null, "API_POSTER_LIST")
                        loading = false
                        postersLiveData.value = Resource.error(ResourceError(error))
                    }
                )
        )
    }

    fun fetchPosterTags() {
        posterTagsLiveData.value = Resource.loading()
        compositeDisposable.add(
            dataManager.getPosterFilterTags(dataManager.accessToken)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(
                    { model ->
                        if (model.marketingFilterTags?.size.isGreaterThan(0)) {
                            posterTagsLiveData.value =
                                Resource.success(model)
                        } else {
                            posterTagsLiveData.value =
                                Resource.error(Error("Error Occurred"))
                        }
                    },
                    { throwable ->
                        val error = throwable as? RetrofitException
                        // The error Resource is published before handleError runs, so observers
                        // see the failure even if the view's handling does something else.
                        posterTagsLiveData.value = Resource.error(ResourceError(error))
                        handleError(
                            error,
                            null,
                            "API_POSTER_FILTER_TAGS"
                        )
                    }
                )
        )
    }

    /**
     * Unlike the other requests, this publishes no loading state first and does not pass failures
     * to handleError. It only stores success or error in templateExportLiveData.
     */
    fun captureTemplate(posterId: Int) {
        compositeDisposable.add(
            dataManager.captureTemplateExport(dataManager.accessToken, buildPosterRequest(posterId))
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(
                    {
                        templateExportLiveData.value = Resource.success(it)
                    },
                    {
                        templateExportLiveData.value =
                            Resource.error(ResourceError(it as? RetrofitException))
                    }
                )
        )
    }


    /*------------------------------------------ GETTER SETTERS ------------------------------------------*/

    fun getSelectedTag() = selectedTag

    fun getPosterTagsLiveData(): LiveData<Resource<PosterFilterTagsResponseModel?>> = posterTagsLiveData

    /**
     * For posterId 7 the body is {"posterId":7}.
     */
    fun buildPosterRequest(posterId: Int): JsonObject =
        JsonObject().apply {
            addProperty("posterId", posterId)
        }

    fun getPostersLiveData(): LiveData<Resource<PostersModel?>> = postersLiveData

    fun setSelectedTag(selectedTag: MarketingFilterTag?) {
        this.selectedTag = selectedTag
    }

    fun isHasMore() = hasMore

    fun isLoading() = loading

    /**
     * hasMore is set back to true, so a cleared list can page again even after a short page ended
     * the previous one.
     */
    private fun resetPaging() {
        offset = 0
        hasMore = true
    }


}
