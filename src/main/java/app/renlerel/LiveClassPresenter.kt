/*
 * Loads live data, session details, scheduled sessions, free slots and pages of assignees, and
 * creates, edits, deletes or force-ends sessions through DataManager, passing each outcome to
 * LiveClassView. Each request uses the stored access token, runs on the io scheduler, is observed
 * on the ui scheduler and is added to the shared CompositeDisposable, and each callback returns
 * early once the view is detached. The liveClassType field decides at call time which endpoints
 * fetchSessionDetails, deleteSession and createOrEditSession use, while createOrEditSessionV3
 * switches on the stack type in ParamList. The build methods turn form values into request bodies,
 * treating -1 as "not set" for ids and times.
 */
package app.renlerel

import android.os.Build
import app.common.isNotEmpty
import app.common.isYes
import app.common.toYesNoInvalid
import co.valmera.app.data.DataManager
import co.valmera.app.data.model.antmedia.CreateSessionErrorResponseModel
import co.valmera.app.data.model.common.deeplink.ParamList
import co.valmera.app.data.model.renleRel.AssigneeData
import co.valmera.app.data.model.renleRel.LiveDataResponseModel
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BasePresenter
import co.valmera.app.ui.common.renleRel.LiveClassPresenterContract
import co.valmera.app.utils.AppConstants
import co.valmera.app.utils.DateUtils2
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import io.reactivex.Observable
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone
import javax.inject.Inject
import sessionrequest.CreateSessionRequest
import sessionrequest.DeleteSessionsRequest
import sessionrequest.DeviceDetails
import schedulers.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable

/**
 * The three injected objects go to BasePresenter; dataManager, schedulerProvider,
 * compositeDisposable, mvpView, isViewAttached and organizationDetails are used below but not
 * declared in this class.
 */
class LiveClassPresenter @Inject constructor(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<LiveClassView>(dataManager, schedulerProvider, compositeDisposable), LiveClassPresenterContract {

    /**
     * Starts at -1, and while it is -1 every comparison with
     * AppConstants.LiveClassType.AGORA.liveClassType is decided with that value; the same number
     * is also sent to the server as the type argument of getExistingSession and as the isAgora
     * field of non-AGORA bodies.
     */
    private var liveClassType = -1
    /**
     * Offset of the next assignee page; fetchAssignees sends it and advances it by pageSize after
     * each full page, and resetPagination returns it to 0.
     */
    private var pageOffset = 0
    /**
     * Page size for assignee requests, not changed anywhere in this class; fetchScheduledSessions
     * takes its own pageSize parameter, which hides this field inside that method.
     */
    private var pageSize = 20
    /**
     * Cleared by fetchAssignees when a page comes back shorter than pageSize, set again by a full
     * page or by resetPagination, and read by callers through isHasMore.
     */
    private var hasMore = true
    /**
     * Held for the screen through setSelectedAssignee and getSelectedAssignee; the create methods
     * take their own selectedAssignee argument, which hides this field, so the stored value
     * reaches a request only if the caller passes it in.
     */
    private var selectedAssignee: AssigneeData? = null
    private var loadingMore = false


    /**
     * Only the exact, case-sensitive text "agora" changes the type, setting it to 1; any other
     * value, including "Agora", leaves liveClassType as it was, which is -1 if nothing has set it
     * yet.
     */
    override fun setStackType(stackType: String) {
        if (stackType.equals("agora")) {
            liveClassType = 1
        }
    }

    /**
     * Loads live data for one session and entity; sessionId and id may be null and are passed to
     * DataManager unchanged, and the result goes to onLiveDataLoaded just like the result of
     * fetchLiveData2.
     */
    override fun fetchLiveDataSession(entityType: String, sessionId: Int?, id: Int?) {
        mvpView.showLoading()
        // The subscription is kept in compositeDisposable so it can be disposed together with the
        // others held there; the network call runs on the io scheduler while both callbacks run on
        // the ui scheduler, which is why they may touch the view.
        compositeDisposable.add(
            dataManager.getLiveDataV3Session(dataManager.accessToken, sessionId, entityType, id)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ response ->
                    if (!isViewAttached) return@subscribe
                    mvpView.hideLoading()
                    mvpView.onLiveDataLoaded(response)
                }
                ) { throwable ->
                    if (!isViewAttached) return@subscribe
                    // A throwable that is not a RetrofitException, or has no errorMessage, only
                    // clears loading here; every error callback in this class behaves the same
                    // apart from the create path of createOrEditSessionV3, which may also read the
                    // error body.
                    mvpView.hideLoading()
                    // The error is narrowed here and its message, when present, is shown to the
                    // user after the loading state is cleared.
                    val e: RetrofitException? =
                        if (throwable is RetrofitException) throwable else null
                    e?.errorMessage?.let { mvpView.showError(it) }
                }
        )
    }

    /**
     * Loads live data for a course or other entity of the given type; only a MULTIPLE_COURSE type
     * in an organization with the MM service on uses the MM endpoint.
     */
    override fun fetchLiveData2(entityId: Int, type: Int) {
        mvpView.showLoading()
        val disposable: Observable<LiveDataResponseModel> =
            if (type == AppConstants.CourseType.MULTIPLE_COURSE.value && isYes(
                    organizationDetails?.mmServiceEnabledOnCourses)) {
                // The MM call receives the COURSE entity type rather than the incoming type, with
                // entityId as the id; the other endpoint receives type and entityId as given.
                dataManager.fetchLiveClassDataMM(dataManager.accessToken, AppConstants.EntityType.COURSE.value, entityId)
            } else {
                dataManager.fetchLiveData(dataManager.accessToken, type, entityId)
            }
        compositeDisposable.add(
            disposable
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ response ->
                    if (!isViewAttached) return@subscribe
                    mvpView.hideLoading()
                    mvpView.onLiveDataLoaded(response)
                }
                ) { throwable ->
                    if (!isViewAttached) return@subscribe
                    mvpView.hideLoading()
                    val e: RetrofitException? =
                        if (throwable is RetrofitException) throwable else null
                    e?.errorMessage?.let { mvpView.showError(it) }
                }
        )
    }

    /**
     * The response shape depends on the branch: the AGORA call reports response.data through
     * onSessionResponse, while the other call reports existingData through
     * onExistingSessionLoaded.
     */
    override fun fetchSessionDetails(liveSessionId: Int) {
        mvpView.showLoading()
        if (liveClassType == AppConstants.LiveClassType.AGORA.liveClassType) {
            compositeDisposable.add(
                dataManager.fetchLiveSessionData(dataManager.accessToken, liveSessionId)
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.ui())
                    .subscribe({ response ->
                        if (!isViewAttached) return@subscribe
                        mvpView.hideLoading()
                        // When data is null the view gets nothing beyond hideLoading, so the
                        // screen receives neither a session nor an error.
                        response.data?.let {
                            mvpView.onSessionResponse(it)
                        }
                    }
                    ) { throwable ->
                        if (!isViewAttached) return@subscribe
                        mvpView.hideLoading()
                        val e: RetrofitException? =
                            if (throwable is RetrofitException) throwable else null
                        e?.errorMessage?.let { mvpView.showError(it) }
                    }
            )
        } else {
            // liveClassType is forwarded as a request argument here, so its current value, even
            // -1, reaches the server.
            compositeDisposable.add(
                dataManager.getExistingSession(dataManager.accessToken, liveSessionId, liveClassType)
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.ui())
                    .subscribe({ response ->
                        if (!isViewAttached) return@subscribe
                        mvpView.hideLoading()
                        // existingData is passed on as it is, without a null check.
                        mvpView.onExistingSessionLoaded(response.existingData)
                    }
                    ) { throwable ->
                        if (!isViewAttached) return@subscribe
                        mvpView.hideLoading()
                        val e: RetrofitException? =
                            if (throwable is RetrofitException) throwable else null
                        e?.errorMessage?.let { mvpView.showError(it) }
                    }
            )
        }
    }

    /**
     * Asks the server to end the ongoing class for the current token; no session id is sent.
     */
    override fun forceEndOngoingClass2() {
        mvpView.showLoading()
        compositeDisposable.add(
            dataManager.forceEndOngoingClass(dataManager.accessToken)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ response ->
                    if (!isViewAttached) return@subscribe
                    mvpView.hideLoading()
                    // The response body is not read; any success is reported as onNoSessions.
                    mvpView.onNoSessions()
                }
                ) { throwable ->
                    if (!isViewAttached) return@subscribe
                    mvpView.hideLoading()
                    val e: RetrofitException? =
                        if (throwable is RetrofitException) throwable else null
                    e?.errorMessage?.let { mvpView.showError(it) }
                }
        )
    }

    /**
     * Loads the sessions scheduled between startTime and endTime for the given courses; pageNumber
     * may be null and is passed through, and pageSize here is the parameter, not the field used
     * for assignees.
     */
    override fun fetchScheduledSessions(startTime: Long, courseIds: MutableList<Any>, endTime: Long, pageNumber: Int?, pageSize: Int) {
        mvpView.showLoading()
        // Both endpoints get the same arguments; only the organization's MM flag picks between
        // them.
        val disposable = if(isYes(organizationDetails?.mmServiceEnabledOnCourses)) {
            // The course list goes as text with spaces removed: a list of 12, 15 and 20 prints as
            // "[12, 15, 20]" and is sent as "[12,15,20]".
            dataManager.getLiveClassScheduledSessionListMM(
                dataManager.accessToken, startTime, courseIds.toString().replace(" ", ""), endTime, pageNumber, pageSize
            )
        } else {
            dataManager.getLiveClassScheduledSessionList(
                dataManager.accessToken, startTime, courseIds.toString().replace(" ", ""), endTime, pageNumber, pageSize
            )
        }
        compositeDisposable.add(
            disposable
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ response ->
                    if (!isViewAttached) return@subscribe
                    mvpView.hideLoading()
                    // With no sessionData the view gets nothing but hideLoading.
                    response.sessionData?.let {
                        mvpView.onSessionDataLoaded(it)
                    }
                }
                ) { throwable ->
                    if (!isViewAttached) return@subscribe
                    mvpView.hideLoading()
                    val e: RetrofitException? =
                        if (throwable is RetrofitException) throwable else null
                    e?.errorMessage?.let { mvpView.showError(it) }
                }
        )
    }

    /**
     * Loads suggested free slots from startTime for the given courses; filterByAvailability is
     * converted by toYesNoInvalid before sending, and the course ids are flattened to text as in
     * fetchScheduledSessions.
     */
    override fun fetchAvailableSlots(startTime: Long, courseIds: MutableList<Any>, filterByAvailability: Boolean) {
        mvpView.showLoading()
        val disposable = if(isYes(organizationDetails?.mmServiceEnabledOnCourses)) {
            dataManager.getLiveClassAvailableSlotsMM(
                dataManager.accessToken, startTime, courseIds.toString().replace(" ", ""), toYesNoInvalid(filterByAvailability)
            )
        } else {
            dataManager.getLiveClassAvailableSlots(
                dataManager.accessToken, startTime, courseIds.toString().replace(" ", ""), toYesNoInvalid(filterByAvailability)
            )
        }
        compositeDisposable.add(
            disposable
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ response ->
                    if (!isViewAttached) return@subscribe
                    mvpView.hideLoading()
                    // onSlotsSuggestionLoaded is called only when slotsData is present.
                    response.slotsData?.let {
                        mvpView.onSlotsSuggestionLoaded(it)
                    }
                }
                ) { throwable ->
                    if (!isViewAttached) return@subscribe
                    mvpView.hideLoading()
                    val e: RetrofitException? =
                        if (throwable is RetrofitException) throwable else null
                    e?.errorMessage?.let { mvpView.showError(it) }
                }
        )
    }

    /**
     * Loads one page of assignees for the courses; call with shouldReset true for a fresh list and
     * false to fetch the next page.
     */
    override fun fetchAssignees(courseIds: ArrayList<Any>, shouldReset: Boolean) {
        mvpView.showLoading()
        // Resetting has to happen before the request is built, since the request reads pageOffset
        // right after this.
        if (shouldReset) {
            resetPagination()
        }
        // pageSize and pageOffset are read from the fields when the call is built, so a second
        // call made before the first returns sends the same offset.
        compositeDisposable.add(
            dataManager.getAssigneeList(
                dataManager.accessToken,
                courseIds.toString().replace(" ", ""),
                pageSize,
                pageOffset
            )
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ response ->
                    if (!isViewAttached) return@subscribe
                    mvpView.hideLoading()

                    // Paging advances only when the list is present: with pageSize 20, a page of
                    // 20 moves pageOffset from 0 to 20 and keeps hasMore true, while a page of 7
                    // sets hasMore false and leaves pageOffset at 0.
                    response.data?.assigneeDataList?.let {
                        if (it.size < pageSize) {
                            hasMore = false
                        } else {
                            hasMore = true
                            pageOffset += pageSize
                        }
                    }

                    // The list is passed even when null, and in that case hasMore and pageOffset
                    // keep their previous values.
                    mvpView.onSessionsLoaded(response.data?.assigneeDataList)
                }
                ) { throwable ->
                    if (!isViewAttached) return@subscribe
                    mvpView.hideLoading()
                    val e: RetrofitException? =
                        if (throwable is RetrofitException) throwable else null
                    e?.errorMessage?.let { mvpView.showError(it) }
                }
        )
    }

    /**
     * Removes a session on the server; the endpoint depends on liveClassType at call time.
     */
    override fun deleteSession(liveSessionId: Int) {
        mvpView.showLoading()

        val disposable = if (liveClassType == AppConstants.LiveClassType.AGORA.liveClassType) {
            dataManager.deleteAgoraSession(dataManager.accessToken, liveSessionId)
        } else {
            // The non-AGORA delete also sends a small body from buildOpenViduQuery that carries
            // liveClassType as isAgora.
            dataManager.deleteOpenViduSession(dataManager.accessToken, liveSessionId, buildOpenViduQuery(liveClassType))
        }

        compositeDisposable.add(
            disposable
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ response ->
                    if (!isViewAttached) return@subscribe
                    mvpView.hideLoading()
                    // Success clears both the loading and progress indicators; the response itself
                    // is not read.
                    mvpView.hideProgress()
                }
                ) { throwable ->
                    if (!isViewAttached) return@subscribe
                    mvpView.hideLoading()
                    val e: RetrofitException? =
                        if (throwable is RetrofitException) throwable else null
                    e?.errorMessage?.let { mvpView.showError(it) }
                }
        )
    }

    /**
     * Deletes the session named by the ParamList's entityName and sessionId through the V3
     * endpoint; unlike the other calls it does not show loading first, yet it clears loading on
     * either outcome and progress on success.
     */
    override fun deleteNewSession(paramList: ParamList) {

        compositeDisposable.add(
            dataManager.deleteNewSessionV3(
                dataManager.accessToken,
                DeleteSessionsRequest(paramList.entityName, paramList.sessionId)
            )
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ response ->
                    if (!isViewAttached) return@subscribe
                    mvpView.hideLoading()
                    mvpView.hideProgress()
                }
                ) { throwable ->
                    if (!isViewAttached) return@subscribe
                    mvpView.hideLoading()
                    val e: RetrofitException? =
                        if (throwable is RetrofitException) throwable else null
                    e?.errorMessage?.let { mvpView.showError(it) }
                }
        )
    }

    /**
     * Creates or, when isEdit is true, edits a session through the V3 endpoints and reports either
     * result through onLiveSessionCreated; it does not show loading itself, and the branch depends
     * on paramListModel.stackType, not on liveClassType.
     */
    override fun createOrEditSessionV3(
        entityId: Int,
        entityType: Int,
        title: String,
        scheduledTime: Long?,
        isScheduled: Int,
        canAttendFromWeb: Int,
        isEdit: Boolean,
        liveSessionId: Int,
        sendSms: Boolean,
        showRecordingOnWeb: Boolean,
        paramListModel: ParamList,
        selectedAssignee: AssigneeData?,
        parentFolderId: Int?,
        promotedCourseId: Int?,
        expectedEndTime: Long?,
        entityIds: IntArray?
    ) {
        // The "agora" request is built by buildSessionRequestV3 and carries no assignee, folder,
        // promoted course, end time or entity-id array; every other stack type uses
        // buildSessionRequest, which can add them for multi-course sessions.
        if(paramListModel.stackType == "agora") {
            if (!isEdit) {
                // The -1 handed to buildSessionRequestV3 is its sessionId argument, but the only
                // session id in the request is paramListModel.sessionId, and liveSessionId is not
                // passed at all.
                compositeDisposable.add(
                    dataManager.createNewSessionV3(
                        dataManager.accessToken,
                        buildSessionRequestV3(
                            entityId, entityType, title, scheduledTime,
                            isScheduled, canAttendFromWeb, -1, sendSms,
                            showRecordingOnWeb, paramListModel
                        )
                    )
                        .subscribeOn(schedulerProvider.io())
                        .observeOn(schedulerProvider.ui())
                        .subscribe({ response ->
                            if (!isViewAttached) return@subscribe
                            mvpView.hideLoading()
                            mvpView.onLiveSessionCreated(response)
                        }
                        ) { throwable ->
                            if (!isViewAttached) return@subscribe
                            mvpView.hideLoading()
                            val e: RetrofitException? =
                                if (throwable is RetrofitException) throwable else null
                            e?.errorMessage?.let { mvpView.showError(it) }
                        }
                )
            } else {
                // Edit builds exactly the same request as create and differs only in calling
                // editNewSessionV3HLS.
                compositeDisposable.add(
                    dataManager.editNewSessionV3HLS(
                        dataManager.accessToken,
                        buildSessionRequestV3(
                            entityId, entityType, title, scheduledTime,
                            isScheduled, canAttendFromWeb, -1, sendSms,
                            showRecordingOnWeb, paramListModel
                        )
                    )
                        .subscribeOn(schedulerProvider.io())
                        .observeOn(schedulerProvider.ui())
                        .subscribe({ response ->
                            if (!isViewAttached) return@subscribe
                            mvpView.hideLoading()
                            mvpView.onLiveSessionCreated(response)
                        }
                        ) { throwable ->
                            if (!isViewAttached) return@subscribe
                            mvpView.hideLoading()
                            val e: RetrofitException? =
                                if (throwable is RetrofitException) throwable else null
                            e?.errorMessage?.let { mvpView.showError(it) }
                        }
                )
            }
        } else {
            // For other stack types the request comes from buildSessionRequest, which also
            // receives the assignee, folder, promoted course, end time, entity type and id array.
            if (!isEdit) {
                compositeDisposable.add(
                    dataManager.createNewSessionV3(
                        dataManager.accessToken,
                        buildSessionRequest(
                            entityId, title, scheduledTime,
                            isScheduled, canAttendFromWeb, sendSms,
                            showRecordingOnWeb, paramListModel,
                            selectedAssignee, parentFolderId, promotedCourseId,
                            expectedEndTime, entityType, entityIds
                        )
                    )
                        .subscribeOn(schedulerProvider.io())
                        .observeOn(schedulerProvider.ui())
                        .subscribe({ response ->
                            if (!isViewAttached) return@subscribe
                            mvpView.hideLoading()
                            mvpView.onLiveSessionCreated(response)
                        }
                        ) { throwable ->
                            if (!isViewAttached) return@subscribe
                            mvpView.hideLoading()
                            val e: RetrofitException? =
                                if (throwable is RetrofitException) throwable else null
                            // Only this create path reads the error body; the edit path below
                            // shows just the message.
                            if (e != null) {
                                // When app.common's isNotEmpty does not accept the error JSON's
                                // text, the plain errorMessage is shown as in the other handlers;
                                // otherwise the body is mapped onto
                                // CreateSessionErrorResponseModel with Gson.
                                if (!e.errorJsonObject.toString().isNotEmpty()) {
                                    e.errorMessage?.let { mvpView.showError(it) }
                                } else {
                                    // The error body may ask for a popup instead of a plain message
                                    val bodyModel = Gson().fromJson(
                                        e.errorJsonObject.toString(),
                                        CreateSessionErrorResponseModel::class.java
                                    ) as CreateSessionErrorResponseModel
                                    if (bodyModel.data != null) {
                                        // With showPopup true the view gets the whole data object
                                        // through onCreateSessionError instead of a message; false
                                        // falls back to the message.
                                        if (bodyModel.data.showPopup) {
                                            mvpView.onCreateSessionError(bodyModel.data)
                                        } else {
                                            // Here showError receives errorMessage directly,
                                            // without the null check used in the other handlers.
                                            mvpView.showError(e.errorMessage)
                                        }
                                    } else {
                                        mvpView.showError(e.errorMessage)
                                    }
                                }
                            } else {
                                e?.errorMessage?.let { mvpView.showError(it) }
                            }
                        }
                )
            } else {
                // Edit errors skip the error-body handling and show only errorMessage.
                compositeDisposable.add(
                    dataManager.editNewSessionV3HLS(
                        dataManager.accessToken,
                        buildSessionRequest(entityId, title, scheduledTime,
                            isScheduled, canAttendFromWeb, sendSms,
                            showRecordingOnWeb, paramListModel,
                            selectedAssignee, parentFolderId, promotedCourseId,
                            expectedEndTime, entityType, entityIds
                        )
                    )
                        .subscribeOn(schedulerProvider.io())
                        .observeOn(schedulerProvider.ui())
                        .subscribe({ response ->
                            if (!isViewAttached) return@subscribe
                            mvpView.hideLoading()
                            mvpView.onLiveSessionCreated(response)
                        }
                        ) { throwable ->
                            if (!isViewAttached) return@subscribe
                            mvpView.hideLoading()
                            val e: RetrofitException? =
                                if (throwable is RetrofitException) throwable else null
                            e?.errorMessage?.let { mvpView.showError(it) }
                        }
                )
            }
        }
    }

    /**
     * Creates or edits a session with a JsonObject body from buildLiveSessionBody; the endpoints
     * are chosen by liveClassType, not by the stackType argument.
     */
    override fun createOrEditSession(
        entityIds: IntArray?,
        entityId: Int,
        entityType: Int,
        title: String,
        scheduledTime: Long?,
        isScheduled: Int,
        canAttendFromWeb: Int,
        isEdit: Boolean,
        liveSessionId: Int,
        sendSms: Boolean,
        showRecordingOnWeb: Boolean,
        selectedAssignee: AssigneeData?,
        parentFolderId: Int?,
        promotedCourseId: Int?,
        expectedEndTime: Long?,
        stackType: String
    ) {
       mvpView.showLoading()
        // AGORA calls report the whole response through onLiveSessionCreated, while the other
        // calls report response.createData through onSessionCreated.
        if(liveClassType == AppConstants.LiveClassType.AGORA.liveClassType) {
            if (!isEdit) {
                // Create passes -1 as the session id so the body has no liveSessionId key; edit
                // passes liveSessionId so the key is sent.
                compositeDisposable.add(
                    dataManager.createAgoraSession(
                        dataManager.accessToken,
                        buildLiveSessionBody(
                            entityIds, entityId,
                            entityType, title, scheduledTime,
                            isScheduled, canAttendFromWeb, -1,
                            sendSms, showRecordingOnWeb, selectedAssignee,
                            parentFolderId, promotedCourseId, expectedEndTime
                        )
                    )
                        .subscribeOn(schedulerProvider.io())
                        .observeOn(schedulerProvider.ui())
                        .subscribe({ response ->
                            if (!isViewAttached) return@subscribe
                            mvpView.hideLoading()
                            mvpView.onLiveSessionCreated(response)
                        }
                        ) { throwable ->
                            if (!isViewAttached) return@subscribe
                            mvpView.hideLoading()
                            val e: RetrofitException? =
                                if (throwable is RetrofitException) throwable else null
                            e?.errorMessage?.let { mvpView.showError(it) }
                        }
                )
            } else {
                compositeDisposable.add(
                    dataManager.editAgoraSession(
                        dataManager.accessToken,
                        buildLiveSessionBody(
                            entityIds, entityId, entityType,
                            title, scheduledTime, isScheduled,
                            canAttendFromWeb, liveSessionId, sendSms,
                            showRecordingOnWeb, selectedAssignee, parentFolderId,
                            promotedCourseId, expectedEndTime
                        )
                    )
                        .subscribeOn(schedulerProvider.io())
                        .observeOn(schedulerProvider.ui())
                        .subscribe({ response ->
                            if (!isViewAttached) return@subscribe
                            mvpView.hideLoading()
                            mvpView.onLiveSessionCreated(response)
                        }
                        ) { throwable ->
                            if (!isViewAttached) return@subscribe
                            mvpView.hideLoading()
                            val e: RetrofitException? =
                                if (throwable is RetrofitException) throwable else null
                            e?.errorMessage?.let { mvpView.showError(it) }
                        }
                )
            }
        } else {
            // Non-AGORA create and edit use the same body builder, and here the body also gains
            // isAgora from liveClassType.
            if (!isEdit) {
                compositeDisposable.add(
                    dataManager.createOpenViduSession(
                        dataManager.accessToken,
                        buildLiveSessionBody(entityIds, entityId, entityType, title, scheduledTime, isScheduled, canAttendFromWeb, -1, sendSms, showRecordingOnWeb, selectedAssignee, parentFolderId, promotedCourseId, expectedEndTime)
                    )
                        .subscribeOn(schedulerProvider.io())
                        .observeOn(schedulerProvider.ui())
                        .subscribe({ response ->
                            if (!isViewAttached) return@subscribe
                            mvpView.hideLoading()
                            // createData is passed on without a null check.
                            mvpView.onSessionCreated(response.createData)
                        }
                        ) { throwable ->
                            if (!isViewAttached) return@subscribe
                            mvpView.hideLoading()
                            val e: RetrofitException? =
                                if (throwable is RetrofitException) throwable else null
                            e?.errorMessage?.let { mvpView.showError(it) }
                        }
                )
            } else {
                compositeDisposable.add(
                    dataManager.editOpenViduSession(
                        dataManager.accessToken,
                        buildLiveSessionBody(entityIds, entityId, entityType, title, scheduledTime, isScheduled, canAttendFromWeb, liveSessionId, sendSms, showRecordingOnWeb, selectedAssignee, parentFolderId, promotedCourseId, expectedEndTime)
                    )
                        .subscribeOn(schedulerProvider.io())
                        .observeOn(schedulerProvider.ui())
                        .subscribe({ response ->
                            if (!isViewAttached) return@subscribe
                            mvpView.hideLoading()
                            mvpView.onSessionCreated(response.createData)
                        }) { throwable ->
                            if (!isViewAttached) return@subscribe
                            mvpView.hideLoading()
                            val e: RetrofitException? =
                                if (throwable is RetrofitException) throwable else null
                            e?.errorMessage?.let { mvpView.showError(it) }
                        }
                )
            }
        }
    }

    /**
     * Same flow as fetchLiveDataSession but calls liveExistingSessionV3 and reports response.data
     * through onSessionResponse, skipping that callback when data is null.
     */
    override fun getExistingSession(entityType: String, sessionId: Int?, id: Int?) {
        // println writes the arguments to standard output on every call.
        println("getExistingSession entityType = [${entityType}], sessionId = [${sessionId}], entityId = [${id}]")
        mvpView.showLoading()
        compositeDisposable.add(
            dataManager.liveExistingSessionV3(dataManager.accessToken, sessionId, entityType, id)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ response ->
                    if (!isViewAttached) return@subscribe
                    mvpView.hideLoading()
                    response.data?.let {
                        mvpView.onSessionResponse(it)
                    }
                }
                ) { throwable ->
                    if (!isViewAttached) return@subscribe
                    mvpView.hideLoading()
                    val e: RetrofitException? =
                        if (throwable is RetrofitException) throwable else null
                    e?.errorMessage?.let { mvpView.showError(it) }
                }
        )
    }

    /**
     * Sets the type directly and replaces anything setStackType stored; every request built
     * afterwards reads the new value.
     */
    override fun setLiveClassType(classType: Int) {
        liveClassType = classType
    }

    override fun getLiveClassType(): Int {
        return liveClassType
    }

    override fun isLoadingMore(): Boolean {
        return loadingMore
    }

    /**
     * Lets a caller stop or resume paging without a request; fetchAssignees overwrites it whenever
     * a page arrives with a list.
     */
    fun setHasMore(hasMore: Boolean) {
        this.hasMore = hasMore
    }

    override fun isHasMore(): Boolean {
        return hasMore
    }

    override fun setSelectedAssignee(assignee: AssigneeData?) {
        selectedAssignee = assignee
    }

    override fun getSelectedAssignee(): AssigneeData? {
        return selectedAssignee
    }

    /**
     * Only fetchAssignees calls this, and only when shouldReset is true.
     */
    private fun resetPagination() {
        pageOffset = 0
        hasMore = true
    }

    /**
     * Builds the JSON body for createOrEditSession; optional values use -1 as "leave out", and
     * keys keep their insertion order. Example: sessionId -1, promotedCourseId -1, sendSMS true,
     * showRecording false, a single entityId 42, isScheduled 0, canAttendWeb 1, no assignee,
     * parentFolderId -1 and the AGORA type give sendSms 1, showVideoOnWeb 0, entityId 42, type,
     * title, isSchedule 0 and isWeb 1.
     */
    fun buildLiveSessionBody(
        entityIds: IntArray?,
        entityId: Int,
        entityType: Int,
        sessionTitle: String?,
        sessionTime: Long?,
        isScheduled: Int,
        canAttendWeb: Int,
        sessionId: Int,
        sendSMS: Boolean,
        showRecording: Boolean,
        selectedAssignee: AssigneeData?,
        parentFolderId: Int?,
        promotedCourseId: Int?,
        endTime: Long?
    ): JsonObject {
        val obj = JsonObject()
        if (sessionId != -1) {
            obj.addProperty("liveSessionId", sessionId)
        }
        // The nullable ids are compared with -1 only, so a null promotedCourseId here, or a null
        // parentFolderId below, still adds the key, holding a JSON null from Gson's addProperty.
        if (promotedCourseId != -1)
            obj.addProperty("promotedCourseId", promotedCourseId)
        obj.addProperty("sendSms", if (sendSMS) 1 else 0)
        obj.addProperty("showVideoOnWeb", if (showRecording) 1 else 0)
        // For a multi-course session with ids, entityId becomes an array, for example [3,5];
        // otherwise it is the single entityId and entityIds is ignored.
        if (entityType == AppConstants.CourseType.MULTIPLE_COURSE.value && entityIds != null) {
            val entityArray = JsonArray()
            for (id in entityIds) {
                entityArray.add(id)
            }
            obj.add("entityId", entityArray)
        } else {
            obj.addProperty("entityId", entityId)
        }
        obj.addProperty("type", entityType)
        obj.addProperty("title", sessionTitle)
        // The schedule time is sent as raw epoch milliseconds, unlike the ISO text the request
        // builders produce, and it is left out for unscheduled sessions along with
        // expectedEndTime.
        if (isScheduled == 1) {
            obj.addProperty("scheduleTime", sessionTime)
            // A null endTime is not -1L, so it is added as a JSON null.
            if (endTime != -1L)
                obj.addProperty("expectedEndTime", endTime)
        }
        obj.addProperty("isSchedule", isScheduled)
        obj.addProperty("isWeb", canAttendWeb)
        // isAgora is sent only off the AGORA path and holds the numeric liveClassType, not a
        // yes/no flag.
        if (liveClassType != AppConstants.LiveClassType.AGORA.liveClassType) {
            obj.addProperty("isAgora", liveClassType)
        }
        // All three assignee fields are added together from the one object.
        if (selectedAssignee != null) {
            obj.addProperty("assigneeUserId", selectedAssignee.userId)
            obj.addProperty("assigneeTutorId", selectedAssignee.tutorId)
            obj.addProperty("assigneeName", selectedAssignee.assigneeName)
        }
        if (parentFolderId != -1) {
            obj.addProperty("parentFolderId", parentFolderId)
        }
        return obj
    }

    /**
     * Builds the CreateSessionRequest used on the "agora" stack of createOrEditSessionV3. Most
     * fields come from paramList, the arguments supply the title, schedule, web flag and
     * notification choices, and the request's sessionId is paramList.sessionId rather than the
     * sessionId argument.
     */
    fun buildSessionRequestV3(
        entityId: Int,
        entityType: Int,
        sessionTitle: String?,
        sessionTime: Long?,
        isScheduled: Int,
        canAttendWeb: Int,
        sessionId: Int,
        sendSMS: Boolean,
        showRecording: Boolean,
        paramList: ParamList
    ): CreateSessionRequest {
        // entityIds starts as an empty list so the addAll below has a list to fill.
        val sessionRequest = CreateSessionRequest(entityIds = arrayListOf())
        var entityIdList = arrayListOf<String>()
        sessionRequest.batchCode = paramList.batchCode
        // Only 1 gives true; 0, 2 or any other value gives false, and isScheduled below follows
        // the same rule.
        sessionRequest.canAttendFromWeb = canAttendWeb == 1
        val deviceDetails = DeviceDetails()
        // Brand and model are joined with an underscore, and deviceVersion below is the API level
        // as text, for example 33 becomes "33".
        deviceDetails.deviceName =
            Build.BRAND + "_" + Build.MODEL
        deviceDetails.deviceType = "Mobile - Android"
        deviceDetails.deviceVersion = Build.VERSION.SDK_INT.toString()
        sessionRequest.deviceDetails = deviceDetails

        // An entityId of -1 means use paramList.entityIds instead: entityId 42 gives ["42"], -1
        // with ids in paramList copies them, and -1 with no ids leaves the list empty.
        if (entityId != -1) {
            entityIdList.add("$entityId")
        } else {
            paramList.entityIds?.let {
                entityIdList = arrayListOf<String>().apply {
                    it.forEach {
                        this.add(it)
                    }
                }
            }
        }
        sessionRequest.entityIds?.addAll(entityIdList)

        sessionRequest.sessionId = paramList.sessionId
        sessionRequest.entityName = paramList.entityName
        sessionRequest.entityType = paramList.entityType
        sessionRequest.isScheduled = isScheduled == 1
        sessionRequest.isTrial = paramList.isTrialClass
        // With sessionTime 0 the text is 1970-01-01T00:00:00Z whatever the device time zone.
        if (isScheduled == 1) {
            val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'")
            // The 'Z' in the pattern is a literal, so the formatter is pinned to GMT to make the
            // text true UTC. The `!!` throws if isScheduled is
            // 1 and sessionTime is null.
            sdf.timeZone = TimeZone.getTimeZone("GMT")
            sessionRequest.scheduleTime = sdf.format(Date(sessionTime!!))
        }
        sessionRequest.sendSMS = sendSMS
        sessionRequest.showRecordingOnWeb = showRecording
        // stackType is copied from paramList, so it matches the value createOrEditSessionV3
        // branched on.
        sessionRequest.stackType = paramList.stackType
        sessionRequest.title = sessionTitle

        return sessionRequest
    }

    /**
     * Builds the CreateSessionRequest for non-"agora" stacks in createOrEditSessionV3. It fills
     * the same base fields as buildSessionRequestV3 and then adds multi-course extras; unlike that
     * builder it skips the schedule time when sessionTime is null instead of throwing, and uses
     * paramList.entityName when the title is null.
     */
    fun buildSessionRequest(
        entityId: Int,
        sessionTitle: String?,
        sessionTime: Long?,
        isScheduled: Int,
        canAttendWeb: Int,
        sendSMS: Boolean,
        showRecording: Boolean,
        paramList: ParamList,
        selectedAssignee: AssigneeData?,
        parentFolderId: Int?,
        promotedCourseId: Int?,
        endTime: Long?,
        entityType: Int,
        entityIdsInt: IntArray?
    ): CreateSessionRequest {
        val sessionRequest = CreateSessionRequest(entityIds = arrayListOf())
        var entityIdList: ArrayList<String> = arrayListOf()
        sessionRequest.batchCode = paramList.batchCode
        sessionRequest.canAttendFromWeb = canAttendWeb == 1
        val deviceDetails = DeviceDetails()
        deviceDetails.deviceName =
            Build.BRAND + "_" + Build.MODEL
        deviceDetails.deviceType = "Mobile - Android"
        deviceDetails.deviceVersion = Build.VERSION.SDK_INT.toString()
        sessionRequest.deviceDetails = deviceDetails

        // Same entity-id rule as buildSessionRequestV3: a real entityId wins over
        // paramList.entityIds, and -1 with no ids leaves the list empty.
        if (entityId != -1) {
            entityIdList.add("$entityId")
        } else {
            paramList.entityIds?.let {
                entityIdList = arrayListOf<String>().apply {
                    it.forEach {
                        this.add(it)
                    }
                }
            }
        }
        sessionRequest.entityIds?.addAll(entityIdList)
        sessionRequest.sessionId = paramList.sessionId
        sessionRequest.entityName = paramList.entityName
        sessionRequest.entityType = paramList.entityType
        sessionRequest.isScheduled = isScheduled == 1
        sessionRequest.isTrial = paramList.isTrialClass
        // Example: sessionTime 86400000 with isScheduled 1 gives "1970-01-02T00:00:00Z".
        if (isScheduled == 1 && sessionTime != null) {
            val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'")
            sdf.timeZone = TimeZone.getTimeZone("GMT")
            val date = sdf.format(Date(sessionTime))
            sessionRequest.scheduleTime = date
        }
        sessionRequest.sendSMS = sendSMS
        sessionRequest.showRecordingOnWeb = showRecording
        sessionRequest.stackType = paramList.stackType
        sessionRequest.title = if(sessionTitle == null) paramList.entityName else sessionTitle

        // Multi-course sessions carry extra fields when the MM service is enabled
        if (entityType == AppConstants.CourseType.MULTIPLE_COURSE.value) {
            // The extras are applied only when the entity type is MULTIPLE_COURSE and the
            // organization also has the MM service on; any other request leaves them unset.
            if (isYes(organizationDetails?.mmServiceEnabledOnCourses)) {
                if (selectedAssignee != null) {
                    sessionRequest.assigneeUserId = selectedAssignee.userId
                    sessionRequest.assigneeTutorId = selectedAssignee.tutorId
                    sessionRequest.assigneeName = selectedAssignee.assigneeName
                }
                // As in buildLiveSessionBody, only -1 is skipped, so a null parentFolderId or
                // promotedCourseId is assigned as null.
                if (parentFolderId != -1) {
                    sessionRequest.parentFolderId = parentFolderId
                }
                if (promotedCourseId != -1)
                    sessionRequest.promotedCourseId = promotedCourseId
                // expectedEndTime is formatted by DateUtils2 rather than by the GMT formatter
                // above, and only when isYes accepts isScheduled.
                if (isYes(isScheduled))
                    sessionRequest.expectedEndTime = DateUtils2.formatDateTime(endTime, true)
                // When an id array is given it replaces the whole entity list built above:
                // entityId 42 with entityIdsInt [3, 5] ends as ["3","5"].
                entityIdsInt?.let {
                    val entityArray = arrayListOf<String>()
                    for (id in it) {
                        entityArray.add(id.toString())
                    }
                    sessionRequest.entityIds = entityArray
                }
            }
        }

        return sessionRequest
    }

    /**
     * Wraps liveClassType as the single isAgora property for deleteOpenViduSession; the parameter
     * hides the field of the same name, and a null gives a JSON null value.
     */
    fun buildOpenViduQuery(liveClassType: Int?): JsonObject {
        val obj = JsonObject()
        obj.addProperty("isAgora", liveClassType)
        return obj
    }
}
