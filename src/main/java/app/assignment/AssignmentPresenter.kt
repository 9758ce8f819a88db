package app.assignment

import assignment.AssignmentView

/**
 * The profile's assignment tabs as the screen asks for them: each load fills the tab of the given
 * category for the user (TabDataPresenter implements it; ActivityModule.provideAssignmentPresenter
 * binds it).
 */
interface AssignmentPresenter : AssignmentView {
    fun loadAssignmentTabs(userId: Int?, tabCategoryId: Int?)

    fun loadCoursesTab(userId: Int?, tabCategoryId: Int?)

    fun loadBatchesTab(userId: Int?, tabCategoryId: Int?)

    fun loadAssignmentsByFilter(
        userId: Int?,
        tabCategoryId: Int?,
        batchesId: HashSet<Int>,
        coursesId: HashSet<Int>,
        startTime: String?,
        endTime: String?,
        testType: HashSet<Int>
    )
}
