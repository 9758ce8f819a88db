/*
 * Serves the batch list screen through LiveData. fetchBatches pages batches in groups of 30 and
 * posts each page, paired with its clear flag, as a Resource; fetchFolders posts whether any
 * study-material folder or attachment exists. Paging state works as in the presenter variant, and
 * the screen reads it through canLoadMore and isLoading. Base-view behaviour, such as error
 * handling and guest or tutor checks, is delegated to the injected BaseView. A failed batch
 * request stores its arguments in a Bundle, which onAuthTokenRefresh reads back to retry.
 */
package app.batches

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import co.valmera.app.ValmeraApplication
import co.valmera.app.R
import co.valmera.app.data.DataManager
import co.valmera.app.data.model.jwplayer.HelpVideoData
import co.valmera.app.data.model.batchV2.BatchesListingModel
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BaseView
import co.valmera.app.ui.base.BaseView4
import co.valmera.app.ui.base.Resource
import co.valmera.app.utils.AppConstants
import com.google.gson.JsonObject
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import app.common.isYes
import schedulers.SchedulerProvider

class BatchListViewModel @Inject constructor(
    val dataManager: DataManager,
    private val compositeDisposable: CompositeDisposable,
    private val schedulerProvider: SchedulerProvider,
    private val base: BaseView,
) : ViewModel(), BaseView4 by base {


    private var offset = 0
    private var hasMore = false
    private var loading = false

    init {
        base.attachViewModel(this)
    }

    private val batchesLiveData: MutableLiveData<Resource<Pair<BatchesListingModel.TotalBatchesNew, Boolean>>> =
        MutableLiveData()
    private val foldersLiveData: MutableLiveData<Resource<Boolean>> = MutableLiveData()

    /**
     * Requests one page of 30 entries, sorted by creation time, only to learn whether anything
     * exists. A response with folders or attachments posts true, and any error also posts
     * success(false) rather than an error state.
     */
    fun fetchFolders() {
        foldersLiveData.value = Resource.loading()
        compositeDisposable.add(
            dataManager.getStudMaterialOfFolder(
                dataManager.getAccessToken(),
                0,
                buildBatchParams(
                    batchFreeResource = 0,
                    batchId = 0,
                    tags = null,
                    search = null,
                    sortBy = AppConstants.SortType.CREATED_AT.value,
                    limit = 30,
                    offset = 0,
                )
            ).subscribeOn(schedulerProvider.io()).observeOn(schedulerProvider.ui())
                .subscribe({ folderModelResponse ->
                    val isFolders = folderModelResponse.multilevelFolder.foldersCount > 0 ||
                            folderModelResponse.multilevelFolder.attachmentsCount > 0
                    foldersLiveData.value = Resource.success(isFolders)
                },
                    { foldersLiveData.value = Resource.success(false) })
        )
    }

    fun fetchBatches(clear: Boolean, search: String?, sortType: String?, parameter: Int) {
        // Loading is posted after the guest check, so guests never see a loading state.
        if (base.isCurrentUserGuest()) return

        batchesLiveData.value = Resource.loading()

        if (clear) {
            resetPaging()
        }

        // Set before the request; cleared when the request succeeds or fails.
        loading = true

        compositeDisposable.add(
            dataManager.getBatchesNew(dataManager.getAccessToken(),
                30,
                offset,
                search,
                sortType,
                null,
                parameter)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui()).subscribe({ response ->
                    // A full page of 30 means more batches may follow
                    response.totalBatches?.batchList?.let { batchList ->
                        if (batchList.size < 30) {
                            hasMore = false
                        } else {
                            hasMore = true
                            offset += 30
                        }
                    }
                    loading = false

                    // A response without totalBatches still reaches observers as an error carrying
                    // the generic error_occurred message; with it present, the batches are posted
                    // paired with clear.
                    if (response.totalBatches != null) {
                        batchesLiveData.value =
                            (Resource.success(Pair(response.totalBatches, clear)))
                    } else {
                        batchesLiveData.value =
                            (Resource.error<Pair<BatchesListingModel.TotalBatchesNew, Boolean>>(Error(ValmeraApplication.getInstance().getString(R.string.error_occurred))))
                    }
                }, { error ->
                    loading = false
                    // This error Resource carries no message; user-facing handling is left to
                    // base.handleError below.
                    batchesLiveData.value =
                        (Resource.error<Pair<BatchesListingModel.TotalBatchesNew, Boolean>>(null))
                    // The arguments are saved under the same keys that onAuthTokenRefresh reads,
                    // so a retry after a token refresh repeats this exact request, including its
                    // clear flag.
                    val args = Bundle()
                    args.putString("Sort_Type", sortType)
                    args.putBoolean("To_Clear", clear)
                    args.putString("Search", search)
                    args.putInt("Parameter_i", parameter)

                    base.handleError(error as? RetrofitException, args, "Batch_List_API")
                })
        )
    }

    fun getFolders(): LiveData<Resource<Boolean>> {
        return foldersLiveData
    }

    /**
     * Gson's addProperty stores a null argument as a JSON null, so all seven keys are always
     * present in the returned object.
     */
    fun buildBatchParams(
        batchFreeResource: Int?,
        batchId: Int?,
        tags: String?,
        search: String?,
        sortBy: String?,
        limit: Int?,
        offset: Int?,
    ): JsonObject {
        val param = JsonObject()
        param.addProperty("batchFreeResource", batchFreeResource)
        param.addProperty("batchId", batchId)
        param.addProperty("tags", tags)
        param.addProperty("search", search)
        param.addProperty("sortBy", sortBy)
        param.addProperty("limit", limit)
        param.addProperty("offset", offset)
        return param
    }

    fun getBatches(): LiveData<Resource<Pair<BatchesListingModel.TotalBatchesNew, Boolean>>> {
        return batchesLiveData
    }


    /**
     * True for a premium tutor, or for a user whose isDiySubAdmin and isBatchFullPermission values
     * both pass isYes; either of those two alone is not enough.
     */
    fun canManageBatches(): Boolean {
        return base.isTutorPremium() ||
                (dataManager.isDiySubAdmin()
                    .isYes() && dataManager.isBatchFullPermission().isYes())
    }

    fun canLoadMore(): Boolean {
        return hasMore
    }

    fun isLoading(): Boolean {
        return loading
    }

    /**
     * Same reset as in the presenter: hasMore turns true, so canLoadMore allows paging again
     * before any response arrives.
     */
    fun resetPaging() {
        offset = 0
        hasMore = true
    }

    /**
     * This and the overrides below forward straight to base, the same object the class delegates
     * BaseView4 to.
     */
    override fun doRetry(args: Bundle?, tag: String?) {
        base.doRetry(args, tag)
    }

    override fun getHelpVideo(): ArrayList<HelpVideoData>? {
        return base.getHelpVideo()
    }

    override fun getOrgDetails(load: Boolean) {
        base.getOrgDetails(load)
    }

    override fun handleError(error: RetrofitException?, args: Bundle?, tag: String?) {
        base.handleError(error, args, tag)
    }

    override fun isCurrentUserGuest(): Boolean {
        return base.isCurrentUserGuest()
    }

    override fun isCurrentUserTutor(): Boolean {
        return base.isCurrentUserTutor()
    }

    override fun isTutorPremium(): Boolean {
        return base.isTutorPremium()
    }

    override fun isTutorPremiumStatus(): Boolean {
        return base.isTutorPremiumStatus()
    }

    /**
     * Unlike the presenter, the clear flag comes from the saved Bundle rather than being forced to
     * true. A null Bundle means no retry, and a missing Parameter_i reads as 0.
     */
    override fun onAuthTokenRefresh(args: Bundle?, tag: String?) {
        when (tag) {
            "Batch_List_API" -> {
                args?.let {
                    fetchBatches(
                        it.getBoolean("To_Clear"),
                        it.getString("Search"),
                        it.getString("Sort_Type"),
                        it.getInt("Parameter_i", 0)
                    )
                }

            }
        }
    }
}
