package app.assignment

import co.valmera.app.data.model.base.NameId
import co.valmera.app.data.model.studentprofile.Assignment.AssignmentModel
import co.valmera.app.data.model.studentprofile.batch.BatchProgressModel
import co.valmera.app.ui.base.BaseView2

/**
 * The assignments tab of a student's profile, as [TabDataPresenter] fills it: the student's
 * assignments (all, or those matching the chosen filters), the batches and courses to filter
 * them by, or the empty state.
 */
interface TabDataView : BaseView2 {

    fun showLoading()

    fun hideLoading()

    fun showAssignments(assignments: ArrayList<AssignmentModel>)

    fun showFilteredAssignments(assignments: ArrayList<AssignmentModel>)

    fun showNoAssignments()

    fun showBatches(batches: ArrayList<BatchProgressModel>)

    fun showCourses(courses: ArrayList<NameId>)
}
