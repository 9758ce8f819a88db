package app.assignment

import assignment.AssignmentView

/**
 * The profile's assignment tabs as the screen asks for them: each load fills the tab of the given
 * category for the user (TabDataPresenter implements it; ActivityModule.provideAssignmentPresenter
 * binds it).
 */
interface AssignmentPresenter : AssignmentView {
    /** BasePresenter's, through which the tab attaches itself and asks who is looking. */
    fun attachView(view: TabDataView)

    fun isCurrentUserTutor(): Boolean

    fun isCurrentUserParent(): Boolean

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
