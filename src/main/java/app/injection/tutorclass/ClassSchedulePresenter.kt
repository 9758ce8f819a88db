/*
 * Backs the screen that creates or updates a batch's class. It loads the batch's faculties and
 * subjects, keeps the chosen subject, faculty and start and end times, and builds the JSON body
 * for the add and update calls. Every call takes the same path: it runs on io, is observed on ui,
 * is dropped if the view has detached, and otherwise updates the loader and tells the view. On
 * failure, handleError receives a Bundle of the call's arguments and an api name, and
 * onAuthTokenRefresh maps that name back to the same method with those arguments to repeat the
 * call. The interface's names do not match what they hold: setTutor stores the subject, setCourse
 * stores the faculty and getClassName returns the end time.
 */
package app.injection.tutorclass

import android.os.Bundle
import co.valmera.app.data.DataManager
import co.valmera.app.data.model.base.NameId
import co.valmera.app.data.model.batch.overview.Timing
import co.valmera.app.data.model.days.DayV2
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BasePresenter
import co.valmera.app.utils.AppConstants
import co.valmera.app.utils.DateUtils2
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import app.common.isInvalidInt
import app.common.isYes
import schedulers.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class ClassSchedulePresenter @Inject constructor(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<CreateClassView>(dataManager, schedulerProvider, compositeDisposable),ClassDetailsPresenter<CreateClassView> {

    /**
     * startTime and endTime are the strings sent in the update body and parsed by
     * DateUtils2.toMinutes for the range checks.
     */
    var startTime = ""
    var endTime = ""
    var subjectList: ArrayList<NameId> = ArrayList()
    var facultyList: ArrayList<NameId> = ArrayList()

    private var selectedSubject: NameId? = null
    private var selectedFaculty: NameId? = null
    /**
     * Keeps the Timing of a failed add, because the error Bundle holds only the day list and the
     * batch id. A repeated ADD_CLASS_API call passes this Timing back in.
     */
    private var pendingTiming: Timing? = null

    override fun setClassDetails(
        classId: String?,
        classPosition: Int,
        batchOwnerName: String
    ) {
        // A null classId returns before any request is sent.
        classId ?: return
        compositeDisposable.add(
            dataManager.fetchBatchFaculties(dataManager.accessToken, classId, 0)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    if (!isViewAttached) return@subscribe
                    with(it.data.list){
                        // The response list is copied into a new ArrayList.
                        facultyList = ArrayList<NameId>().apply { addAll(this@with) }
                        // A single faculty is picked automatically, but only when none has been
                        // chosen yet.
                        if (getCourse() == null && facultyList.size == 1) setCourse(facultyList[0])
                        mvpView.showDeleteDialog()
                    }
                }, { throwable ->
                    if (!isViewAttached) return@subscribe
                    val bundle = Bundle().apply {
                        putString("PARAM_BATCH", classId)
                    }
                    // Errors that are not a RetrofitException reach handleError as null.
                    handleError(throwable as? RetrofitException, bundle, "GET_BATCH_FACULTIES_API")
                    with(mvpView) {
                        // On failure the faculty list is emptied before showProgress is called.
                        facultyList = ArrayList()
                        showProgress()
                    }
                })
        )
    }

    override fun setTiming(list: java.util.ArrayList<DayV2>?, classId: Int, item: Timing?) {
        // Returns before the loader is shown when classId fails isInvalidInt.
        if (classId.isInvalidInt()) return
        with(mvpView) {
            showLoader()
        }
        compositeDisposable.add(dataManager.addClass(
            dataManager.accessToken,
            buildAddClassRequest(classId,list, item)
        )
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({
                if (!isViewAttached) return@subscribe
                with(mvpView) {
                    hideLoader()
                    onClassCreated()
                }
            }, { throwable ->
                if (!isViewAttached) return@subscribe
                val bundle = Bundle().apply {
                    putSerializable("PARAM_TIMINGS", list)
                    putInt("PARAM_BATCH", classId)
                }
                // The Timing is stored only on failure, for onAuthTokenRefresh to reuse.
                pendingTiming = item
                handleError(throwable as? RetrofitException, bundle, "ADD_CLASS_API")
                with(mvpView) {
                    hideLoader()
                }
            })
        )
    }

    override fun updateClassDetails(
        classId: Int,
        batchId: Int,
        className: String?,
        classDate: String?,
        isOneTimeClass: Int
    ) {
        // Both ids have to pass the check before the loader is shown.
        if (classId.isInvalidInt() || batchId.isInvalidInt()) return
        with(mvpView) {
            showLoader()
        }
        compositeDisposable.add(dataManager.updateClass(
            dataManager.accessToken,
            buildUpdateClassRequest(classId,batchId, className, classDate, isOneTimeClass)
        )
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({
                if (!isViewAttached) return@subscribe
                with(mvpView) {
                    hideLoader()
                    onClassUpdated()
                }
            }, { throwable ->
                if (!isViewAttached) return@subscribe
                val bundle = Bundle().apply {
                    putInt("PARAM_CLASS", classId)
                    putInt("PARAM_BATCH", batchId)
                    putString("PARAM_CLASS_NAME", className)
                    putString("PARAM_CLASS_DATE", classDate)
                    putInt("PARAM_ONE_TIME", isOneTimeClass)
                }
                handleError(throwable as? RetrofitException, bundle, "UPDATE_CLASS_API")
                with(mvpView) {
                    hideLoader()
                }
            })
        )
    }

    override fun setBatchId(batchId: Int) {
        if (batchId.isInvalidInt()) return
        with(mvpView){
            showLoader()
        }
        compositeDisposable.add(dataManager.fetchTutorSubjects(
            dataManager.accessToken,
            0,
            batchId
        )
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({
                if (!isViewAttached) return@subscribe
                with(mvpView) {
                    hideLoader()
                }
                with(it.data) {
                    // The response list replaces subjectList directly, without the copy used for
                    // faculties.
                    subjectList = list
                    // A single subject is picked through setTutor, but only when none has been
                    // chosen yet.
                    if (subjectList.size == 1 && selectedSubject == null) setTutor(subjectList[0])
                }
                mvpView.hideProgress()
            }, { throwable ->
                if (!isViewAttached) {
                    return@subscribe
                }
                val bundle = Bundle()
                bundle.putInt("PARAM_BATCH", batchId)
                handleError(throwable as? RetrofitException, bundle, "Get_Subjects_API")
                // A failed fetch leaves an empty subject list, so getTimings returns no choices.
                subjectList = ArrayList<NameId>()
                mvpView.showProgress()
                with(mvpView) {
                    hideLoader()
                }
            })
        )
    }

    override fun onAuthTokenRefresh(bundle: Bundle?, apiName: String?) {
        // Api names not listed here are ignored. Bundle.getInt returns 0 for a missing key, so the
        // INVALID fallback applies only when the bundle itself is null. A repeated faculty fetch
        // passes -1 and an empty owner name.
        when (apiName) {
            "Get_Subjects_API" -> setBatchId(bundle?.getInt("PARAM_BATCH") ?: AppConstants.YesNo.INVALID.value)
            "GET_BATCH_FACULTIES_API" -> setClassDetails(bundle?.getString("PARAM_BATCH"),-1,"")
            "ADD_CLASS_API" -> setTiming(bundle?.getSerializable("PARAM_TIMINGS") as? ArrayList<DayV2>?:ArrayList(),bundle?.getInt("PARAM_BATCH") ?: AppConstants.YesNo.INVALID.value,pendingTiming)
            "UPDATE_CLASS_API" -> updateClassDetails(bundle?.getInt("PARAM_CLASS") ?: AppConstants.YesNo.INVALID.value,bundle?.getInt("PARAM_BATCH") ?: AppConstants.YesNo.INVALID.value,bundle?.getString("PARAM_CLASS_NAME"),bundle?.getString("PARAM_CLASS_DATE"),bundle?.getInt("PARAM_ONE_TIME", AppConstants.YesNo.NO.value) ?: AppConstants.YesNo.NO.value)
        }
    }

    /**
     * Builds one of two shapes. A one-time class sends its date, its name, subjectId as the NO
     * value and a single day holding one start and end taken from item. Otherwise the selected
     * subject's id is sent with one day entry per DayV2. For example, two days with two slots on
     * the first produce two entries, the first holding two classTimings. With no faculty chosen,
     * facultyId becomes JSON null.
     */
    private fun buildAddClassRequest(classId:Int,list: java.util.ArrayList<DayV2>?, item: Timing?) = JsonObject().apply {
        addProperty("batchId", classId)
        addProperty("facultyId", selectedFaculty?.id)
        if(item?.isOneTimeClass.isYes()) {
            addProperty("isOneTimeClass", AppConstants.YesNo.YES.value)
            addProperty("classDate", item?.date)
            addProperty("className", item?.className)
            addProperty("subjectId", AppConstants.YesNo.NO.value)
            val classList = JsonArray().apply {
                add(JsonObject().apply {
                    addProperty("start", item?.start)
                    addProperty("end", item?.end)
                })
            }

            val dayList = JsonArray().apply {
                add(JsonObject().apply {
                    item?.day.let { addProperty("day", it) }
                    add("classTimings", classList)
                })
            }
            add("timings", dayList)

        }else {
            addProperty("subjectId", selectedSubject?.id)

            val timingsParam = JsonArray()
            // A null day list sends an empty timings array.
            list?.let { dayList ->
                dayList.forEach {
                    val classList = JsonArray()

                    it.timingList.forEach { list ->
                        classList.add(JsonObject().apply {
                            addProperty("start", list.dayStartTime)
                            addProperty("end", list.dayEndTime)
                        })
                    }

                    val jsonObject = JsonObject().apply {
                        addProperty("day", it.dayNumber)
                        add("classTimings", classList)
                    }
                    timingsParam.add(jsonObject)
                }
            }

            add("timings", timingsParam)
        }
    }

    /**
     * The parameter named classId carries the batch id and is sent as batchId. The class's own id
     * arrives as currentClassId and is sent as classId.
     */
    private fun buildUpdateClassRequest(
        currentClassId:Int,
        classId: Int,
        className: String?,
        classDate: String?,
        isOneTimeClass: Int
    )=JsonObject().apply {
        addProperty("classId", currentClassId)
        val hasOneTimeClass = isOneTimeClass.isYes()
        if (hasOneTimeClass) {
            addProperty("className", className)
            addProperty(
                "classDate",
                DateUtils2.reformat(classDate, DateUtils2.inputFormat, "yyyy-MM-dd")
            )
            addProperty("subjectId", AppConstants.YesNo.NO.value)
        }else
            addProperty("subjectId", selectedSubject?.id)
        addProperty("isOneTimeClass", isOneTimeClass)
        addProperty("batchId", classId)
        addProperty("facultyId", selectedFaculty?.id)
        // The times come from the fields, so setStartDate and setEndDate have to be called before
        // an update.
        addProperty("startTime", startTime)
        addProperty("endTime", endTime)
        addProperty("day", DateUtils2.dayOfWeek(classDate, DateUtils2.inputFormat))
    }

    /**
     * Returns the subject list, the same one that setBatchList replaces.
     */
    override fun getTimings(): java.util.ArrayList<NameId> {
        return subjectList
    }

    override fun setTutor(tutor: NameId?) {
        this.selectedSubject = tutor
    }

    override fun setCourse(course: NameId?) {
        this.selectedFaculty = course
    }

    override fun setStartDate(startDate: String) {
        this.startTime = startDate
    }

    override fun setEndDate(endDate: String) {
        this.endTime = endDate
    }

    override fun getStartDate(): String {
        return this.startTime
    }

    /**
     * Returns endTime, the value that setEndDate stored.
     */
    override fun getClassName() :String{
        return this.endTime
    }

    override fun getSelectedTutor(): NameId? {
        return selectedSubject
    }

    override fun getCourse(): NameId? {
        return selectedFaculty
    }

    override fun setBatchList(list: ArrayList<NameId>) {
        subjectList = list
    }
    override fun setCourseList(list: ArrayList<NameId>) {
        facultyList = list
    }

    override fun getSelectedBatches(): ArrayList<NameId> {
        return facultyList
    }

    /**
     * Returns true when either time fails to parse or the end is not after the start. For example,
     * start 600 and end 540 minutes give true, while 540 and 600 give false.
     */
    fun isValidTimeRange(): Boolean {
        val start = DateUtils2.toMinutes(getStartDate())
        val end = DateUtils2.toMinutes(getClassName())
        return start == null || end == null || end <= start
    }

    /**
     * Returns true only when the two strings differ and both parse with the end after the start,
     * as in 540 and 600.
     */
    override fun isOnlineClass(): Boolean {
        return getStartDate() != getClassName() && !isValidTimeRange()
    }

    companion object
}
