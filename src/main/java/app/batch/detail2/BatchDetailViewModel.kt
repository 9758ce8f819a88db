/*
 * Loads a batch's detail, its tab order and the status of a resource video through DataManager,
 * running each call on the io scheduler and publishing loading, success or error states to
 * LiveData on the ui scheduler. Each fetch first checks its arguments, then publishes a loading
 * state, then subscribes and adds the subscription to the shared CompositeDisposable. On failure
 * the request's arguments are packed into a Bundle under an API name and passed to handleError,
 * and onAuthTokenRefresh reads that same Bundle back to start the matching request again. The
 * BaseView4 methods delegate to the injected BaseView, which receives this instance through
 * attachViewModel during construction.
 */
package app.batch.detail2

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import co.valmera.app.ValmeraApplication
import co.valmera.app.R
import co.valmera.app.data.DataManager
import co.valmera.app.data.model.batch.list.BatchList
import co.valmera.app.data.model.batch.list.ResourceStatusResponseModel
import co.valmera.app.data.model.batch.overview.Timing
import co.valmera.app.data.model.batch.settings.BatchTabsOrderSettings
import co.valmera.app.data.model.days.Day
import co.valmera.app.data.model.login_signup_otp.OrganizationDetails
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BaseView
import co.valmera.app.ui.base.BaseView4
import co.valmera.app.ui.base.Resource
import co.valmera.app.ui.base.ResourceError
import co.valmera.app.utils.AppConstants
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import permissions.PermissionType
import schedulers.SchedulerProvider

/**
 * Holds batch detail, resource status and tab order as LiveData, and forwards the BaseView4
 * calls to the injected BaseView.
 */
class BatchDetailViewModel @Inject constructor(
    private val dataManager: DataManager,
    private val compositeDisposable: CompositeDisposable,
    private val schedulerProvider: SchedulerProvider,
    private val base: BaseView
) : ViewModel(), BaseView4 {

    /**
     * Kotlin runs init blocks and property initialisers in declaration order, so this runs before
     * the LiveData properties below exist; anything base does with this instance inside
     * attachViewModel happens while they are still unset.
     */
    init {
        base.attachViewModel(this)
    }

    /**
     * These holders are private and mutable; observers reach them only as read-only LiveData
     * through the getters. They are assigned with .value, which LiveData requires on the main
     * thread, so results are observed on the ui scheduler before being set.
     */
    private val batchDetail = MutableLiveData<Resource<BatchList>>()
    private val resourceStatus = MutableLiveData<Resource<ResourceStatusResponseModel>>()
    private val batchTabsOrder = MutableLiveData<Resource<BatchTabsOrderSettings>>()

    fun fetchBatchDetail(batchCode: String?, other: String?) {
        // A null or empty code publishes an error with no cause and sends no request.
        if (batchCode.isNullOrEmpty()) {
            batchDetail.value = Resource.error(null)
            return
        }
        batchDetail.value = Resource.loading()
        compositeDisposable.add(
            dataManager.fetchBatchDetail(dataManager.accessToken, batchCode)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    // A response whose data field is null is published as an error, so a success
                    // state always carries a non-null BatchList.
                    if (it.data != null) {
                        batchDetail.value = Resource.success(it.data)
                    } else {
                        batchDetail.value = Resource.error(null)
                    }
                }, {
                    // The cast yields null for any throwable that is not a RetrofitException, and
                    // that null is what handleError and ResourceError then receive.
                    val error = it as? RetrofitException
                    // The code is saved under EXTRA_BATCH_CODE with the name API_BATCH_DETAIL so
                    // onAuthTokenRefresh can call fetchBatchDetail again with it.
                    val extraData = Bundle().apply {
                        putString("EXTRA_BATCH_CODE", batchCode)
                    }
                    handleError(error, extraData, "API_BATCH_DETAIL")
                    batchDetail.value = Resource.error(ResourceError(error))
                })
        )
    }

    fun getBatchDetailLiveData(): LiveData<Resource<BatchList>> = batchDetail

    fun getBatchTabsOrderLiveData(): LiveData<Resource<BatchTabsOrderSettings>> = batchTabsOrder

    fun getResourceStatusLiveData(): LiveData<Resource<ResourceStatusResponseModel>> = resourceStatus

    /**
     * Both values are required; if either is missing the error wraps the invalid-link message
     * string, unlike the other fetches, which publish an error with no cause.
     */
    fun fetchResourceStatus(youtubeKey: String?, batchCode: String?) {
        if (youtubeKey.isNullOrEmpty() || batchCode.isNullOrEmpty()) {
            resourceStatus.value = Resource.error(Error(ValmeraApplication.getInstance().getString(R.string.invalid_link_message)))
            return
        }
        resourceStatus.value = Resource.loading()
        compositeDisposable.add(
            dataManager.validateResourceVideo(dataManager.accessToken, youtubeKey, batchCode)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ result ->
                    result.youtubeKey = youtubeKey
                    // The result has already had youtubeKey set to the requested key on the line
                    // above, so the published model carries that key whatever the response held.
                    resourceStatus.value = Resource.success(result)
                }, { throwable ->
                    val error = throwable as? RetrofitException
                    // Both arguments are saved so onAuthTokenRefresh can call fetchResourceStatus
                    // again with the same pair.
                    val extraData = Bundle().apply {
                        putString("EXTRA_BATCH_CODE", batchCode)
                        putString("EXTRA_YOUTUBE_KEY", youtubeKey)
                    }
                    handleError(error, extraData, "API_RESOURCE_STATUS")
                    resourceStatus.value = Resource.error(ResourceError(error))
                })
            )
    }

    /**
     * A null id always gives false; otherwise the result is true only when it equals
     * dataManager.tutorId.
     */
    fun isTutorId(tutorId: Int?): Boolean {
        return tutorId != null && tutorId == dataManager.tutorId && tutorId == dataManager.tutorId
    }

    /**
     * Keeps only selected days, in list order: with the second and fourth of seven days selected,
     * two Timings come back. When getSelectedDaysCount returns 0, an empty list is returned
     * without scanning.
     */
    fun toTimings(days: ArrayList<Day>): ArrayList<Timing> {
        val timings = arrayListOf<Timing>()
        if (Day.getSelectedDaysCount(days) > 0) {
            days.forEach { day ->
                if (day.isSelected) {
                    timings.add(Timing(day.dayNumber, day.dayStartTime, day.dayEndTime))
                }
            }
        }
        return timings
    }

    override fun doRetry(data: Bundle?, apiName: String?) {
        base.doRetry(data, apiName)
    }

    /**
     * Tab-order failures are also reported as API_BATCH_DETAIL, so the two checks are separate ifs
     * rather than else-if, and a Bundle holding both EXTRA_BATCH_CODE and BATCH_TABS would start
     * both requests.
     */
    override fun onAuthTokenRefresh(extraData: Bundle?, apiName: String?) {
        if ("API_BATCH_DETAIL" == apiName && extraData != null &&
            extraData.containsKey("EXTRA_BATCH_CODE")
        ) {
            fetchBatchDetail(extraData.getString("EXTRA_BATCH_CODE"), extraData.getString("EXTRA_BATCH_CODE"))
        }
        if ("API_BATCH_DETAIL" == apiName && extraData != null &&
            extraData.containsKey("BATCH_TABS")
        ) {
            fetchBatchTabsOrder(extraData.getString("BATCH_TABS"))
        }
        if ("API_RESOURCE_STATUS" == apiName && extraData != null) {
            var batchCode: String? = null
            var youtubeKey: String? = null
            // Nothing is fetched unless both keys are present and both stored values are non-null.
            if (extraData.containsKey("EXTRA_BATCH_CODE") &&
                extraData.containsKey("EXTRA_YOUTUBE_KEY")
            ) {
                batchCode = extraData.getString("EXTRA_BATCH_CODE")
                youtubeKey = extraData.getString("EXTRA_YOUTUBE_KEY")
            }

            if (batchCode != null && youtubeKey != null) {
                fetchResourceStatus(youtubeKey, batchCode)
            }
        }
    }

    /**
     * These BaseView4 overrides pass their calls straight to base and add no logic.
     */
    override fun isCurrentUserTutor(): Boolean = base.isCurrentUserTutor()

    override fun getOrgDetails(count: Boolean) = base.getOrgDetails(count)

    override fun getOrganizationDetails(): OrganizationDetails? = base.getOrganizationDetails()

    override fun getOrganizationData(): OrganizationDetails? = base.getOrganizationData()

    override fun handleError(
        error: RetrofitException?,
        extraData: Bundle?,
        apiName: String?
    ) {
        base.handleError(error, extraData, apiName)
    }

    override fun getPermissionEnums(vararg permissions: String): Array<out PermissionType?> {
        return base.getPermissionEnums(*permissions)
    }

    override fun isDiyOrg(): Boolean {
        return base.isDiyOrg()
    }

    override fun isTutorPremium(): Boolean {
        return base.isTutorPremium()
    }

    /**
     * Returns false when there are no organization details; otherwise true only when
     * isResourcesFeature equals the YES flag's value.
     */
    fun isResourcesFeatureEnabled(): Boolean {
        getOrganizationDetails() ?: return false
        return getOrganizationDetails()?.isResourcesFeature == AppConstants.YesNoFlag.YES.value
    }

    fun getDataManager(): DataManager = this.dataManager

    /**
     * Follows fetchBatchDetail: an empty code publishes error(null) with no request, but any
     * response is published as a success without a null-data check.
     */
    fun fetchBatchTabsOrder(batchCode: String?) {
        if (batchCode.isNullOrEmpty()) {
            batchTabsOrder.value = Resource.error(null)
            return
        }
        batchTabsOrder.value = Resource.loading()
        compositeDisposable.add(
            dataManager.getBatchTabsOrder(dataManager.accessToken, batchCode)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    batchTabsOrder.value = Resource.success(it)
                }, {
                    val error = it as? RetrofitException
                    // Stores the code under "BATCH_TABS" while reporting the failure as
                    // "API_BATCH_DETAIL", so the token-refresh handler tells it apart from the
                    // batch detail request and re-runs this request.
                    val extraData = Bundle().apply {
                        putString("BATCH_TABS", batchCode)
                    }
                    handleError(error, extraData, "API_BATCH_DETAIL")
                    batchTabsOrder.value = Resource.error(ResourceError(error))
                })
        )
    }

    companion object
}
