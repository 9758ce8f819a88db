/*
 * Presenter that keeps the editable list of course plans in memory and runs the course network
 * calls for an overview screen. The list holds plan rows plus at most one add-plan row (view type
 * 1), kept last, and plan add, remove, update and replace calls end by recomputing delete flags
 * through updateDeleteDisabled. Each network call shows loading, subscribes on the io scheduler,
 * delivers on the ui scheduler and drops the result if the view has detached. Most failed calls
 * pass handleError a tag and a Bundle of their arguments, and onAuthTokenRefresh maps that tag
 * back to the same call to replay it. Loading an overview also starts the category fetch, and a
 * course edit with both ids chains into an installment delete.
 */
package app.ixdetor

import android.os.Bundle
import co.valmera.app.data.DataManager
import co.valmera.app.data.model.videostore.course.MultipleValidityModel
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BasePresenter
import co.valmera.app.utils.StringUtils2
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import app.common.isYes
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import schedulers.SchedulerProvider

class CoursePlanPresenter @Inject constructor(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<OverviewView>(dataManager, schedulerProvider, compositeDisposable), EditCourseView {

    /**
     * Shared by reference: getPlanRows hands out this very list, and setValidities swaps in the
     * caller's list, so edits made here show up in whatever list the screen holds.
     */
    private var plans: ArrayList<MultipleValidityModel> = arrayListOf()

    init {
        // Two starting plans, then the add-plan row, giving three items, one under
        // MAX_VISIBLE_PLANS.
        plans.add(MultipleValidityModel("3 months •\u00a0₹1", 1f, 0f, 3, 2, 0, 1f, 0, 0))
        plans.add(MultipleValidityModel("6 months •\u00a0₹1", 1f, 0f, 6, 2, 1, 1f, 1, 0))
        addDefaultPlan()
    }

    override fun loadOverview(courseId: Int, fromRemove: Boolean) {
        (getMvpView() as OverviewView).showLoading()
        val disposables = compositeDisposable

        val observable =
            dataManager.getOnlineBatchOverview(dataManager.accessToken, courseId, fromRemove)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())

        disposables.add(
            observable.subscribe({ getOverviewModel ->
                if (!isViewAttached) return@subscribe

                (getMvpView() as OverviewView).hideLoading()
                // A -1 id fetches the top-level categories, which fetchCourseCategories routes to
                // showFilters.
                fetchCourseCategories(-1)
                (getMvpView() as OverviewView).showOverview(getOverviewModel.overviewModel)
            }, { throwable ->
                if (!isViewAttached) return@subscribe

                (getMvpView() as OverviewView).hideLoading()
                val e = throwable as? RetrofitException
                // 406 shows the server's message; a token expiry saves the course id so
                // onAuthTokenRefresh can rerun this load; any other error only hides loading.
                if (e?.errorCode == 406) {
                    (getMvpView() as OverviewView).showError(e.errorMessage)
                } else if (e?.isTokenExpired == true) {
                    val bundle = Bundle().apply {
                        putInt(PARAM_COURSE_ID, courseId)
                    }
                    handleError(e, bundle, API_GET_OVERVIEW)
                }
            })
        )

    }

    override fun editCourse(
        updateModel: JsonObject,
        courseId: Int?,
        activeInstallmentId: Int?
    ) {
        (getMvpView() as OverviewView).showLoading()

        val disposables = compositeDisposable

        val observable =
            dataManager.editCourse(dataManager.accessToken, updateModel)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())

        disposables.add(
            observable.subscribe({
                if (!isViewAttached) return@subscribe

                (getMvpView() as OverviewView).hideLoading()
                // Without both ids the edit ends with a toast; with both it goes on to delete the
                // active installment, which shows its own loading and toast.
                if (courseId == null || activeInstallmentId == null) (getMvpView() as OverviewView).showToast(it.message)
                else deleteInstallment(courseId, activeInstallmentId)
            }, { throwable ->
                if (!isViewAttached) return@subscribe

                (getMvpView() as OverviewView).hideLoading()
                val e = throwable as? RetrofitException
                // 401 errors show nothing here; for other errors the message is shown and, on
                // token expiry, the update JSON is saved as a string for a replay.
                if (e?.errorCode != 401) {
                    (getMvpView() as OverviewView).showError(e?.errorMessage)
                    if (e?.isTokenExpired == true) {
                        val bundle = Bundle().apply {
                            putString(PARAM_UPDATE_MODEL, updateModel.toString())
                        }
                        handleError(e, bundle, API_UPDATE_COURSE)
                    }
                }
            })
        )
    }

    override fun deleteInstallment(courseId: Int?, activeInstallmentId: Int?) {
        (getMvpView() as OverviewView).showLoading()
        val disposables = compositeDisposable
        val observable =
            dataManager.deleteInstallment(
                dataManager.accessToken,
                buildDeleteInstallmentBody(courseId, activeInstallmentId)
            )
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())

        disposables.add(
            observable.subscribe({
                if (!isViewAttached) return@subscribe

                (getMvpView() as OverviewView).hideLoading()
                (getMvpView() as OverviewView).showToast(it.message)
            }, {
                if (!isViewAttached) return@subscribe

                (getMvpView() as OverviewView).hideLoading()
                val e = it as? RetrofitException
                // No bundle or tag is given, so onAuthTokenRefresh matches no branch and nothing
                // is replayed for this call.
                handleError(e, null, null)
            })
        )
    }

    /**
     * Builds {"courseId": .., "activeInstallmentId": ..}; Gson stores a null id as JSON null.
     */
    fun buildDeleteInstallmentBody(
        courseId: Int?,
        activeInstallmentId: Int?
    ): JsonObject {
        return JsonObject()
            .apply {
                addProperty("courseId", courseId)
                addProperty("activeInstallmentId", activeInstallmentId)
            }
    }

    fun addDefaultPlan() {
        plans.add(
            MultipleValidityModel(
                "", 0f, 0f, 0, 0, 0, 0f, -1, 1
            )
        )
    }

    /**
     * Below MAX_VISIBLE_PLANS items, every row whose id is not -1 is locked from deletion and rows
     * with id -1 keep their flag; at or above it every row is unlocked. A promoted row is then
     * locked in both cases. E.g. two plans plus the add row give size 3, under 4, so each row with
     * an id other than -1 is locked.
     */
    override fun updateDeleteDisabled() {
        plans.forEach {
            if (plans.size < MAX_VISIBLE_PLANS) {
                if (it.id != -1) {
                    it.deleteDisabled = true
                }
            } else {
                it.deleteDisabled = false
            }
            if (it.isPromoted.isYes()) {
                it.deleteDisabled = true
            }
        }
    }

    /**
     * Applies one handling factor to every row, the add-plan row included.
     */
    override fun setHandlingFactor(handlingFactor: Float) {
        plans.forEach {
            it.handlingFactor = handlingFactor
        }
    }

    override fun getPlanRows(): ArrayList<MultipleValidityModel> {
        return plans
    }

    /**
     * Only one plan may be promoted, so a promoted newcomer first clears the flag on all others.
     */
    override fun addValidity(multipleValidityModel: MultipleValidityModel) {
        if (multipleValidityModel.isPromoted.isYes()) {
            plans.forEach {
                if (it.isPromoted.isYes()) {
                    it.isPromoted = 0
                }
            }
        }
        // the add-plan row (view type 1) stays the last item
        if (plans.last().viewType == 1) {
            plans.apply {
                // The new plan gets an id one above the highest id in the list, so ids stay
                // unique after removals. It goes in just before the add row, which moves down
                // one slot.
                add(lastIndex, multipleValidityModel.apply { id = plans.fold(-1) { maxId, plan -> maxOf(maxId, plan.id) } + 1 })
            }
        } else {
            // With no add row at the end, the plan is appended and its id is left as given.
            plans.add(multipleValidityModel)
        }
        // Trims the add row once the list exceeds MAX_VISIBLE_PLANS: three plans plus the add row
        // is 4 items; a fourth plan makes 5, so the add row goes and four plans remain.
        if (plans.size > MAX_VISIBLE_PLANS && plans.last().viewType == 1) {
            plans.removeAt(plans.lastIndex)
        }
        updateDeleteDisabled()
    }

    override fun loadGstTaxValues() {
        (getMvpView() as OverviewView).showLoading()
        val disposables = compositeDisposable

        val observable =
            dataManager.getGSTTaxValues(dataManager.accessToken)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())

        disposables.add(
            observable.subscribe({ responseModel ->
                if (!isViewAttached) return@subscribe

                (getMvpView() as OverviewView).hideLoading()
                // Only a non-null GST option value reaches the view, through showVideos; otherwise
                // the call ends with loading hidden and nothing shown.
                responseModel.data?.gstOptionValue?.let {
                    (getMvpView() as OverviewView).showVideos(
                        it
                    )
                }
            }, { throwable ->
                if (!isViewAttached) return@subscribe

                (getMvpView() as OverviewView).hideLoading()
                val e = throwable as? RetrofitException
                // Unlike loadOverview, any non-406 failure goes to handleError, with an empty
                // bundle since this call takes no arguments.
                if (e?.errorCode == 406) {
                    (getMvpView() as OverviewView).showError(e.errorMessage)
                } else {
                    val bundle = Bundle()
                    handleError(e, bundle, API_GET_GST)
                }

            })
        )


    }

    fun fetchCourseCategories(prevId: Int) {
        (getMvpView() as OverviewView).showLoading()
        val disposables = compositeDisposable

        // formatCategoryId turns -1 into an empty string and any other id into a bracketed list,
        // e.g. 5 becomes "[5]".
        val observable =
            dataManager.getCourseCategories(dataManager.accessToken, 0, formatCategoryId(prevId))
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())

        disposables.add(
            observable.subscribe({
                if (!isViewAttached) return@subscribe

                (getMvpView() as OverviewView).hideLoading()
                // -1 asks for the top level, shown as filters; results for any other id are shown
                // as courses.
                if (prevId == -1) (getMvpView() as OverviewView).showFilters(it.data?.categories)
                else (getMvpView() as OverviewView).showCourses(it.data?.categories)
            }, { throwable ->
                if (!isViewAttached) return@subscribe

                (getMvpView() as OverviewView).hideLoading()
                val e = throwable as? RetrofitException
                if (e?.errorCode == 406) {
                    (getMvpView() as OverviewView).showError(e.errorMessage)
                } else {
                    val bundle = Bundle().apply { putInt(PARAM_PREV_ID, prevId) }
                    handleError(e, bundle, API_GET_CATEGORIES)
                }

            })
        )
    }

    /**
     * Returns a new list of the plan rows alone, without the add-plan row; the items are the same
     * objects, so editing them edits the presenter's state.
     */
    override fun getValidities(): ArrayList<MultipleValidityModel> {
        val recyclerViewItems = arrayListOf<MultipleValidityModel>()
        plans.forEach { currItem ->
            if (currItem.viewType != 1) run {
                recyclerViewItems.add(currItem)
            }
        }
        return recyclerViewItems
    }

    /**
     * clear() empties the previous list, which getPlanRows may have handed out, and the presenter
     * then keeps the passed list itself, so the add row appended next lands in the caller's list.
     * The same trim as addValidity drops that row when the caller sent four plans, since the add
     * row makes 5.
     */
    override fun setValidities(list: ArrayList<MultipleValidityModel>) {
        plans.clear()
        plans = list
        addDefaultPlan()
        if (plans.size > MAX_VISIBLE_PLANS && plans.last().viewType == 1) {
            plans.removeAt(plans.lastIndex)
        }
        updateDeleteDisabled()
    }

    fun formatCategoryId(categoryId: Int): String {
        return if (categoryId != -1) "[$categoryId]" else ""
    }

    /**
     * Replays the call named by tag with arguments read back from the bundle; a null or unknown
     * tag does nothing.
     */
    override fun onAuthTokenRefresh(bundle: Bundle?, tag: String?) {
        when (tag) {
            API_GET_OVERVIEW -> {
                if (bundle != null) {
                    // Replayed with fromRemove false, whatever the first call used.
                    loadOverview(bundle.getInt(PARAM_COURSE_ID, -1), false)
                }
            }
            API_UPDATE_COURSE -> {
                val gson = JsonParser()
                val update =
                    gson.parse(bundle?.getString(PARAM_UPDATE_MODEL, ""))
                val isStoringUpdateModel =
                    StringUtils2.isTextNotEmpty(bundle?.getString(PARAM_UPDATE_MODEL, ""))
                // A replayed edit passes null ids, so it ends with a toast and no installment
                // delete.
                if (isStoringUpdateModel) {
                    editCourse(update as JsonObject, null, null)
                }
            }
            API_GET_GST -> loadGstTaxValues()
            // A missing bundle or key falls back to -1, the top-level fetch.
            API_GET_CATEGORIES -> fetchCourseCategories(bundle?.getInt(PARAM_PREV_ID, -1) ?: -1)


        }
    }

    /**
     * Removes by equals match. Dropping under MAX_VISIBLE_PLANS brings back a trimmed add row:
     * four plans minus one is 3 items, so the add row returns as the fourth, and the flags are
     * then recomputed on the fall-through.
     */
    override fun removeValidity(multipleValidityModel: MultipleValidityModel) {
        plans.remove(multipleValidityModel)
        if (plans.size < MAX_VISIBLE_PLANS) {
            // bring back the add-plan row if it is missing
            if (plans.none { it.viewType == 1 }) {
                addDefaultPlan()
            } else {
                updateDeleteDisabled()
                return
            }
        }
        updateDeleteDisabled()
    }

    override fun updateValidity(currentCoursePlan: MultipleValidityModel) {
        if (currentCoursePlan.isPromoted.isYes()) {
            plans.forEach {
                it.isPromoted = 0
            }
        }
        // The plan's id must already be in the list: indexOfFirst returns -1 otherwise and the
        // assignment throws.
        plans[plans.indexOfFirst { it.id == currentCoursePlan.id }] = currentCoursePlan
        updateDeleteDisabled()
    }

    companion object {
        /**
         * Counts every item, add-plan row included.
         */
        private const val MAX_VISIBLE_PLANS = 4

        /**
         * Tags that handleError stores and onAuthTokenRefresh matches to pick the call to replay;
         * the PARAM keys name the bundle entries carrying that call's arguments.
         */
        private const val API_GET_OVERVIEW = "API_GET_OVERVIEW"
        private const val API_UPDATE_COURSE = "API_UPDATE_COURSE"
        private const val PARAM_COURSE_ID = "PARAM_COURSE_ID"
        private const val PARAM_UPDATE_MODEL = "PARAM_UPDATE_MODEL"
        private const val API_GET_GST = "API_GET_GST"
        private const val API_GET_CATEGORIES = "API_GET_CATEGORIES"
        private const val PARAM_PREV_ID = "PARAM_PREV_ID"
    }

}
