/*
 * Fetches a batch's class timings for a day, and deletes classes, through DataManager, running
 * each request on the io scheduler and handling its result on the ui scheduler, with every
 * subscription added to the composite disposable. A non-empty fetched list is stored in timings,
 * which getSlots returns, and the view switches to a time picker; an empty or missing list
 * switches it to a day picker. A failed request goes to handleError with a bundle of its arguments
 * and an API tag, and onAuthTokenRefresh uses that tag and those bundle keys to repeat the call.
 * Every result callback returns early when the view is detached.
 */
package app.schedule

import android.os.Bundle
import co.valmera.app.data.DataManager
import co.valmera.app.data.model.base.BaseResponseModel
import co.valmera.app.data.model.batch.batchtiming.BatchTimingModel
import co.valmera.app.data.model.batch.overview.Timing
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BasePresenter
import co.valmera.app.utils.AppConstants
import app.common.isInvalidInt
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import schedulers.SchedulerProvider

class ClassSchedulePresenter @Inject constructor(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) :
    BasePresenter<BatchTimingsOptionsView>(dataManager, schedulerProvider, compositeDisposable),
    BatchTimingsView {
    /**
     * Starts empty and is replaced only by a non-empty fetched list, so an empty or failed fetch
     * leaves the previous slots in place for getSlots.
     */
    private var timings: ArrayList<Timing>
    init {
        timings = ArrayList()
    }

    // Loads the class timings of a batch for the given day
    override fun moveSlot(day: Int, batchId: Int) {
        // Returning before showLoading means arguments rejected by isInvalidInt never start a
        // request or show the loading state.
        if (day.isInvalidInt() || batchId.isInvalidInt()) return

        (getView() as BatchTimingsOptionsView).showLoading()
        getCompositeDisposable().add(
            getDataManager().fetchDayTiming(getDataManager().getAccessToken(), batchId, day)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(
                    { batchTimingModel: BatchTimingModel? ->
                        if (!isViewAttached()) return@subscribe
                        // A null data object or a null timings list is treated like an empty list,
                        // and the view shows the day picker.
                        if (batchTimingModel!!.data != null && batchTimingModel.data!!.timings != null) {
                            if (batchTimingModel.data!!.timings!!.size == 0) {
                                (getView() as BatchTimingsOptionsView).showDayPicker()
                            } else {
                                // Saving the list here lets getSlots hand it to the view once the
                                // time picker is shown.
                                this@ClassSchedulePresenter.timings = batchTimingModel.data?.timings ?: ArrayList()
                                (getView() as BatchTimingsOptionsView).showTimePicker()
                            }
                        } else {
                            (getView() as BatchTimingsOptionsView).showDayPicker()
                        }

                        (getView() as BatchTimingsOptionsView).hideLoading()
                    }, { throwable: Throwable? ->
                        if (!isViewAttached()) return@subscribe else (getView() as BatchTimingsOptionsView)
                            .showDayPicker()
                        // The keys match the ones onAuthTokenRefresh reads, so a failed fetch for
                        // day 3 and batch 12 is retried as moveSlot(3, 12).
                        val bundle: Bundle = Bundle()
                        bundle.putInt("PARAM_DAY", day)
                        bundle.putInt("PARAM_BATCH_ID", batchId)
                        // A throwable that is not a RetrofitException reaches handleError as null
                        // because of the safe cast.
                        this@ClassSchedulePresenter.handleError(throwable as? RetrofitException, bundle, "FETCH_CLASS_TIMING")
                        (getView() as BatchTimingsOptionsView).hideLoading()
                    }
                )
        )
    }

    /**
     * A slot is enabled only when its tutor id equals the tutor id held by the DataManager.
     */
    override fun isSlotEnabled(tutorId: Int): Boolean {
        return tutorId == getDataManager().getTutorId()
    }

    override fun getSlots(): ArrayList<Timing> {
        return this.timings
    }

    override fun removeSlot(classId: Int) {
        (getView() as BatchTimingsOptionsView).showEmptyState()
        // A delete does not change timings, so getSlots reflects the removal only after moveSlot
        // fetches again.
        getCompositeDisposable().add(
            getDataManager().deleteClass(getDataManager().getAccessToken(), classId)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(
                    { baseResponseModel: BaseResponseModel? ->
                        if (!isViewAttached()) return@subscribe
                        (getView() as BatchTimingsOptionsView).showProgress()
                        (getView() as BatchTimingsOptionsView).showSaveSuccess()
                    }, { throwable: Throwable? ->
                        if (!isViewAttached()) return@subscribe
                        val bundle: Bundle = Bundle()
                        // The class id is the only argument a retry of the delete needs.
                        bundle.putInt("PARAM_CLASS_ID", classId)
                        this@ClassSchedulePresenter.handleError(throwable as? RetrofitException, bundle, "DELETE_CLASS_API")
                        (getView() as BatchTimingsOptionsView).showProgress()
                    }
                )
        )
    }

    // Repeats the call identified by apiTag once the auth token has been refreshed
    override fun onAuthTokenRefresh(bundle: Bundle?, apiTag: String?) {
        // The tag must equal the string passed to handleError, and any other tag, including null,
        // does nothing.
        if ("FETCH_CLASS_TIMING" == apiTag) {
            // A missing key yields -1, and a null bundle yields AppConstants.YesNo.INVALID.value,
            // for each argument.
            this.moveSlot(
                bundle?.getInt("PARAM_DAY", -1) ?: AppConstants.YesNo.INVALID.value,
                bundle?.getInt("PARAM_BATCH_ID", -1) ?: AppConstants.YesNo.INVALID.value
            )
        } else if ("DELETE_CLASS_API" == apiTag) {
            // The recovered class id, or the fallback when the bundle or key is missing, is passed
            // to removeSlot as it is.
            this.removeSlot(bundle?.getInt("PARAM_CLASS_ID", -1) ?: AppConstants.YesNo.INVALID.value)
        }
    }

    companion object
}
