/*
 * Receives the presenter's results: batch students as a list and homework students as the server's
 * data object, which may be null, each with a clear flag.
 */
package app.homework2

import co.valmera.app.data.model.homework.AssignmentStudentModel
import co.valmera.app.data.model.base.StudentBaseModel
import co.valmera.app.ui.base.BaseView2

/**
 * The homework submissions screen as HomeworkStudentsPresenter drives it.
 */
interface HomeworkStudentsView : BaseView2 {

    fun showProgress()

    fun hideProgress()

    fun showError(resId: Int)

    fun showBatchStudents(clear: Boolean, students: ArrayList<StudentBaseModel>)

    fun showHomeworkStudents(clear: Boolean, data: AssignmentStudentModel.Data?)

    fun onBulkApproveSuccess()
}
