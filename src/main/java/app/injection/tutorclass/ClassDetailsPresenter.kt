package app.injection.tutorclass

import co.valmera.app.data.model.base.NameId
import co.valmera.app.data.model.batch.overview.Timing
import co.valmera.app.data.model.days.DayV2
import co.valmera.app.ui.base.BaseView2

/**
 * What the create/update class screens ask of their presenter, V being the screen it drives:
 * the class being built (batch, tutor, course, dates, timings) and the calls that save it.
 */
interface ClassDetailsPresenter<V> : BaseView2 {

    fun setClassDetails(classId: String?, classPosition: Int, batchOwnerName: String)

    fun setTiming(list: java.util.ArrayList<DayV2>?, classId: Int, item: Timing?)

    fun updateClassDetails(classId: Int, batchId: Int, className: String?, classDate: String?, isOneTimeClass: Int)

    fun setBatchId(batchId: Int)

    fun getTimings(): java.util.ArrayList<NameId>

    fun setTutor(tutor: NameId?)

    fun setCourse(course: NameId?)

    fun setStartDate(startDate: String)

    fun setEndDate(endDate: String)

    fun getStartDate(): String

    fun getClassName(): String

    fun getSelectedTutor(): NameId?

    fun getCourse(): NameId?

    fun setBatchList(list: ArrayList<NameId>)

    fun setCourseList(list: ArrayList<NameId>)

    fun getSelectedBatches(): ArrayList<NameId>

    fun isOnlineClass(): Boolean
}
