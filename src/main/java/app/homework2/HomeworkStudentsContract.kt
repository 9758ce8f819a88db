package app.homework2

import co.valmera.app.ui.base.BaseView2

/**
 * What the homework submissions screen asks of its presenter: paged students of a batch or of a
 * homework, and bulk approval of submissions.
 */
interface HomeworkStudentsContract : BaseView2 {

    var loading: Boolean

    var hasMore: Boolean

    fun bulkApproveStudents2(homeworkId: Int, selectedItems: ArrayList<Int>, unselectedItems: ArrayList<Int>, isAllSelected: Boolean, sendSms: Int)

    fun fetchBatchStudents(batchCode: String, clear: Boolean, searchString: String?)

    fun fetchHomeworkStudents(homeworkId: Int, clear: Boolean, searchString: String?)
}
