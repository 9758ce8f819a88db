/*
 * Declares what the live-class screens ask of their presenter. The caller only starts the work:
 * every method returns Unit except the four getters, and results come back through the attached
 * view's callbacks. The presenter keeps some state between calls: the stack type, the class type
 * and the selected assignee.
 */
package co.valmera.app.ui.common.renleRel

import co.valmera.app.data.model.common.deeplink.ParamList
import co.valmera.app.data.model.renleRel.AssigneeData

/**
 * What the live-class scheduling screens ask of their presenter (app.renlerel.LiveClassPresenter):
 * the class's stack type, its sessions, slots and assignees, and creating, editing and deleting
 * sessions.
 */
interface LiveClassPresenterContract {
    fun setStackType(stackType: String)
    fun fetchLiveDataSession(entityType: String, sessionId: Int?, id: Int?)
    fun fetchLiveData2(entityId: Int, type: Int)
    fun fetchSessionDetails(liveSessionId: Int)
    fun forceEndOngoingClass2()
    /**
     * AgoraRenleRelActivity fills the last two parameters with the edited class's id (or null) and
     * 1.
     */
    fun fetchScheduledSessions(startTime: Long, courseIds: MutableList<Any>, endTime: Long, pageNumber: Int?, pageSize: Int)
    fun fetchAvailableSlots(startTime: Long, courseIds: MutableList<Any>, filterByAvailability: Boolean)
    fun fetchAssignees(courseIds: ArrayList<Any>, shouldReset: Boolean)
    fun deleteSession(liveSessionId: Int)
    fun deleteNewSession(paramList: ParamList)
    /**
     * AgoraRenleRelActivity calls this one when it was opened with a ParamList, and
     * createOrEditSession in every other case.
     */
    fun createOrEditSessionV3(
        entityId: Int, entityType: Int, title: String, scheduledTime: Long?, isScheduled: Int,
        canAttendFromWeb: Int, isEdit: Boolean, liveSessionId: Int, sendSms: Boolean,
        showRecordingOnWeb: Boolean, paramListModel: ParamList, selectedAssignee: AssigneeData?,
        parentFolderId: Int?, promotedCourseId: Int?, expectedEndTime: Long?, entityIds: IntArray?
    )
    fun createOrEditSession(
        entityIds: IntArray?, entityId: Int, entityType: Int, title: String, scheduledTime: Long?,
        isScheduled: Int, canAttendFromWeb: Int, isEdit: Boolean, liveSessionId: Int,
        sendSms: Boolean, showRecordingOnWeb: Boolean, selectedAssignee: AssigneeData?,
        parentFolderId: Int?, promotedCourseId: Int?, expectedEndTime: Long?, stackType: String
    )
    fun getExistingSession(entityType: String, sessionId: Int?, id: Int?)
    fun setLiveClassType(classType: Int)
    fun getLiveClassType(): Int
    fun isLoadingMore(): Boolean
    fun isHasMore(): Boolean
    /**
     * AgoraRenleRelActivity sets the assignee when one is picked or loaded. It reads it back
     * through getSelectedAssignee when it sends the class.
     */
    fun setSelectedAssignee(assignee: AssigneeData?)
    fun getSelectedAssignee(): AssigneeData?
}
