package co.valmera.app.data

import co.valmera.app.data.db.chat.MessageAttachmentHelper
import co.valmera.app.data.db.offlinePlayer.ContentHelper
import co.valmera.app.data.model.antmedia.getExistingSession.GetExistingSessionResponseModel
import co.valmera.app.data.model.base.TaxGstResponseModel
import co.valmera.app.data.model.caretaker.GetCaretakersModel
import co.valmera.app.data.model.caretaker.GetTutorsModel
import co.valmera.app.data.model.chatV2.filters.FiltersData
import co.valmera.app.data.model.enquiry.EnquiryHistoryList
import co.valmera.app.data.model.enquiry.EnquiryListActivityModel
import co.valmera.app.data.model.enquiry.EnquiryListModel
import co.valmera.app.data.model.feedback.CustomerFeedbackResponseModel
import co.valmera.app.data.model.freeresources.FolderDetailModel
import co.valmera.app.data.model.freeresources.FreeTestResponseModel
import co.valmera.app.data.model.freeresources.MultilevelFolderResponse
import co.valmera.app.data.model.jwplayer.HelpVideoData
import co.valmera.app.data.model.jwplayer.JWSignatureData
import co.valmera.app.data.model.jwplayer.JWVideoData
import co.valmera.app.data.model.kycSurvey.MultiLevelDropDownModel
import co.valmera.app.data.model.renleRel.GlobalFolderListResponseModel
import co.valmera.app.data.model.renleRel.LiveClassInfoResponseModel
import co.valmera.app.data.model.renleRel.LiveClassListingResponseModel
import co.valmera.app.data.model.renleRel.LiveClassSurveyResponseModel
import co.valmera.app.data.model.renleRel.LiveDataResponseModel
import co.valmera.app.data.model.renleRel.LiveStreamResponseModel
import co.valmera.app.data.model.renleRel.SlotsLiveClassResponseModel
import co.valmera.app.data.model.renleRel.SuggestedSessionsLiveClassResponseModel
import co.valmera.app.data.model.notifications.NotificationRecipientsModel
import co.valmera.app.data.model.notifications.NotificationResponseModel
import co.valmera.app.data.model.payments.feerecord.FeeRecordModel
import co.valmera.app.data.model.payments.transactions.FeeTransactionModel
import co.valmera.app.data.model.resources.FreeResourceV2ApiModel
import co.valmera.app.data.model.videostore.content.GetBatchContentModel
import co.valmera.app.data.model.videostore.overview.CourseMaxDiscountCouponModel
import co.valmera.app.data.model.videostore.overview.GetOverviewModel
import co.valmera.app.data.model.videostore.overview.MMCourseOverviewResponseModel
import co.valmera.app.data.network.ApiHelper
import co.valmera.app.data.prefs.PreferencesHelper
import com.google.gson.j_2
import io.reactivex.Observable
import java.util.ArrayList
import retrofit2.Response

/**
 * Single entry point for the data layer, written as pure delegation. Members of PreferencesHelper
 * go to preferencesDelegate, and members of ApiHelper go to apiDelegate. Neither delegate's result
 * is changed, cached or merged here. MessageAttachmentHelper and ContentHelper are also
 * implemented, but no delegate is passed in for them. Their members are left to concrete
 * subclasses, which is why the class is abstract.
 */
abstract class DataManager(
    private val preferencesDelegate: PreferencesHelper,
    private val apiDelegate: ApiHelper,
) : PreferencesHelper,
    ApiHelper,MessageAttachmentHelper,ContentHelper {


    override fun getEnquiriesV2(
        accessToken: String,
        limit: Int?,
        offset: Int?,
        sort: String?,
        search: String?,
        followupType: String?,
        status: String?,
        tutorId : Int?,
        startDate : String?,
        endDate : String?,
        source : String?,
        subSource : String?,
        assignedUserId : String?,
        courseId:String?
    ): Observable<EnquiryListModel> {
        // Arguments are passed in the same positional order the ApiHelper signature declares.
        // Several neighbours share a type: startDate/endDate, source/subSource, and
        // assignedUserId/courseId are all String?. Reordering them still compiles but sends values
        // to the wrong parameters, so keep this list aligned with the interface when either side
        // changes.
        return apiDelegate.getEnquiriesV2(accessToken, limit, offset, sort, search, followupType, status,tutorId,startDate,endDate,source, subSource, assignedUserId, courseId)
    }

    override fun getEnquiryActivitiesV2(
        accessToken: String,
        enquiryId: Int,
        tutorId: Int?
    ): Observable<EnquiryListActivityModel> {
        return apiDelegate.getEnquiryActivitiesV2(accessToken, enquiryId, tutorId)
    }

    override fun getEnquiryCaretakerList(accessToken: String): Observable<GetCaretakersModel> {
        return apiDelegate.getEnquiryCaretakerList(accessToken)
    }

    override fun getEnquiryCaretakerTutorId(): Int {
        // Preference reads below return whatever the PreferencesHelper implementation stores or
        // defaults to. No fallback is applied at this level.
        return preferencesDelegate.getEnquiryCaretakerTutorId()
    }

    override fun getEnquiryCaretakerTutors(accessToken: String): Observable<GetTutorsModel> {
        return apiDelegate.getEnquiryCaretakerTutors(accessToken)
    }

    override fun getEnquiryHistory(
        accessToken: String,
        enquiryId: Int,
        limit: Int?,
        offset: Int?,
        tutorId: Int?
    ): Observable<EnquiryHistoryList> {
        return apiDelegate.getEnquiryHistory(accessToken, enquiryId, limit, offset, tutorId)
    }

    override fun getExistingSession(
        accessToken: String,
        sessionId: Int?,
        isAgora: Int?
    ): Observable<GetExistingSessionResponseModel> {
        return apiDelegate.getExistingSession(accessToken, sessionId, isAgora)
    }

    /**
     * The count is read per videoId. What it returns for an unseen id is decided by the
     * preferences implementation, not here.
     */
    override fun getFailureOccurrenceCount(videoId: String): Int {
        return preferencesDelegate.getFailureOccurrenceCount(videoId)
    }

    override fun getFcmDeviceId(): String {
        return preferencesDelegate.getFcmDeviceId()
    }

    override fun getFeeRecord(
        accessToken: String,
        feeRecordId: Int,
        tutorId: Int?
    ): Observable<FeeRecordModel> {
        return apiDelegate.getFeeRecord(accessToken, feeRecordId, tutorId)
    }

    override fun getFeeTransactions(
        accessToken: String,
        searchStr: String?,
        transactionType: String?,
        limit: Int,
        offset: Int,
        startDate: String?,
        endDate: String?,
        tutorId: Int?,
        batchIds: String?
    ): Observable<FeeTransactionModel> {
        // Positional order must match ApiHelper exactly. startDate and endDate are both String?,
        // and searchStr, transactionType and batchIds are all String? too. A swap between any of
        // them compiles silently. limit and offset are non-null here, unlike most other paged
        // calls in this class.
        return apiDelegate.getFeeTransactions(accessToken, searchStr,transactionType,limit,offset,startDate,endDate,tutorId,batchIds)
    }

    override fun getFeedbackQuestion(
        accessToken: String,
        parentQuestionId: String
    ): Observable<CustomerFeedbackResponseModel> {
        return apiDelegate.getFeedbackQuestion(accessToken, parentQuestionId)
    }

    override fun getFiltersData(
        accessToken: String,
        searchText: String?,
        selectedFilter: String?,
        changeCount: Int?,
        updatedAt: Int?,
        tutorId: Int?,
        type: Int?
    ): Observable<FiltersData> {
        // Five nullable Int parameters sit next to each other: changeCount, updatedAt, tutorId,
        // type, plus the earlier String? pair. The compiler cannot catch a reorder among them, so
        // keep the sequence identical to the interface.
        return apiDelegate.getFiltersData(accessToken, searchText,selectedFilter,changeCount,updatedAt,tutorId,type)
    }

    override fun getFlexibleUpdatePopupLastTiming(): Long {
        return preferencesDelegate.getFlexibleUpdatePopupLastTiming()
    }

    override fun getFreeResFolderDetail(
        accessToken: String,
        folderId: Int
    ): Observable<FolderDetailModel> {
        return apiDelegate.getFreeResFolderDetail(accessToken, folderId)
    }

    override fun getFreeResources(
        accessToken: String,
        folderId: Int?,
        mapData: j_2
    ): Observable<FreeResourceV2ApiModel> {
        // The j_2 map is handed through untouched. Any query or body fields the caller put into it
        // reach the API layer as built, and no filtering or copying happens at this level.
        return apiDelegate.getFreeResources(accessToken,folderId,mapData)
    }

    override fun getFreeTestListForStudent(
        authToken: String,
        folderId: String,
        studentId: Int?,
        limit: Int?,
        offset: Int?,
        search: String?,
        sortBy: String?,
    ): Observable<FreeTestResponseModel> {
        // The student variant takes a studentId that the tutor variant below does not. Keep both
        // parameter orders in step with their ApiHelper counterparts, because limit/offset and
        // search/sortBy are same-typed pairs.
        return apiDelegate.getFreeTestListForStudent(authToken,folderId,studentId,limit,offset,search,sortBy)
    }

    override fun getFreeTestListForTutor(
        authToken: String,
        folderId: String,
        limit : Int?, offset : Int? , search: String?, sortBy : String?,
    ): Observable<FreeTestResponseModel> {
        return apiDelegate.getFreeTestListForTutor(authToken,folderId,limit,offset,search,sortBy)
    }

    override fun getFreeTestListToImport(
        authToken: String,
        parentFolderId: String,
        limit : Int?, offset : Int? , search: String?
    ): Observable<FreeTestResponseModel> {
        return apiDelegate.getFreeTestListToImport(authToken,parentFolderId,limit,offset,search)
    }

    override fun getGSTTaxValues(accessToken: String): Observable<TaxGstResponseModel> {
        return apiDelegate.getGSTTaxValues(accessToken)
    }

    override fun getGlobalFolder(
        authToken: String,
        courseIds: String?,
        parentFolderId: Int?,
        search: String?,
        limit: Int?,
        offset: Int?
    ): Observable<GlobalFolderListResponseModel> {
        return apiDelegate.getGlobalFolder(authToken, courseIds, parentFolderId, search, limit, offset)
    }

    override fun getGuestId(): Int {
        return preferencesDelegate.getGuestId()
    }

    override fun getHasVisitedLiveChatsBefore(): Boolean {
        return preferencesDelegate.getHasVisitedLiveChatsBefore()
    }

    override fun getHelpVideosData(): ArrayList<HelpVideoData> {
        return preferencesDelegate.getHelpVideosData()
    }

    override fun getImgMarketing(): String {
        return preferencesDelegate.getImgMarketing()
    }

    override fun getJWSignedUrl(
        accessToken: String,
        videoUrl: String?,
        contentId: String?,
        isVideoDownloadable: Boolean
    ): Observable<JWSignatureData> {
        // Four JW signing calls differ in which identifier they carry: videoUrl plus contentId,
        // videoUrl alone, sessionId, or contentId alone. Each forwards to its own ApiHelper
        // member, so choosing the variant decides which identifier reaches the API.
        return apiDelegate.getJWSignedUrl(accessToken,videoUrl, contentId, isVideoDownloadable)
    }

    override fun getJWSignedUrlForBatchVideo(
        accessToken: String,
        videoUrl: String?,
        isVideoDownloadable: Boolean
    ): Observable<JWSignatureData> {
        return apiDelegate.getJWSignedUrlForBatchVideo(accessToken,videoUrl,isVideoDownloadable)
    }

    override fun getJWSignedUrlForLiveClass(
        accessToken: String,
        sessionId: String?,
        isVideoDownloadable: Boolean
    ): Observable<JWSignatureData> {
        return apiDelegate.getJWSignedUrlForLiveClass(accessToken, sessionId, isVideoDownloadable)
    }

    override fun getJWSignedUrlNew(
        accessToken: String,
        contentId: String?,
        isVideoDownloadable: Boolean
    ): Observable<JWSignatureData> {
        return apiDelegate.getJWSignedUrlNew(accessToken,contentId, isVideoDownloadable)
    }

    override fun getJWVideoDetails(
        accessToken: String,
        vidKey: String?
    ): Observable<JWVideoData> {
        return apiDelegate.getJWVideoDetails(accessToken, vidKey)
    }

    override fun getLastSelectedQuality(): String {
        return preferencesDelegate.getLastSelectedQuality()
    }

    override fun getLatestAPKVersion(): String {
        return preferencesDelegate.getLatestAPKVersion()
    }

    override fun getLiveClassAvailableSlots(
        authToken: String,
        scheduledTime: Long?,
        courseIds: String,
        nextDayChecked: Int?
    ): Observable<SlotsLiveClassResponseModel> {
        // The plain and MM slot lookups take identical arguments and differ only in which
        // ApiHelper member is called. Routing one to the other would still compile, so check the
        // target member when editing either.
        return apiDelegate.getLiveClassAvailableSlots(authToken, scheduledTime, courseIds, nextDayChecked)
    }

    override fun getLiveClassAvailableSlotsMM(
        authToken: String,
        scheduledTime: Long?,
        courseIds: String,
        nextDayChecked: Int?
    ): Observable<SlotsLiveClassResponseModel> {
        return apiDelegate.getLiveClassAvailableSlotsMM(authToken, scheduledTime, courseIds, nextDayChecked)
    }

    override fun getLiveClassInfo(
        accessToken: String,
        sessionId: Int?,
        isAgora: Int?
    ): Observable<LiveClassInfoResponseModel> {
        return apiDelegate.getLiveClassInfo(accessToken, sessionId, isAgora)
    }

    override fun getLiveClassScheduledSessionList(
        authToken: String,
        scheduledTime: Long?,
        courseIds: String,
        expectedEndTime: Long?,
        sessionId: Int?,
        isUpdated: Int?
    ): Observable<SuggestedSessionsLiveClassResponseModel> {
        // scheduledTime and expectedEndTime are both Long?, and sessionId and isUpdated are both
        // Int?. Swapping within either pair compiles, so the order must follow ApiHelper. The MM
        // variant below mirrors this one.
        return apiDelegate.getLiveClassScheduledSessionList(authToken, scheduledTime, courseIds, expectedEndTime, sessionId, isUpdated)
    }

    override fun getLiveClassScheduledSessionListMM(
        authToken: String,
        scheduledTime: Long?,
        courseIds: String,
        expectedEndTime: Long?,
        sessionId: Int?,
        isUpdated: Int?
    ): Observable<SuggestedSessionsLiveClassResponseModel> {
        return apiDelegate.getLiveClassScheduledSessionListMM(authToken, scheduledTime, courseIds, expectedEndTime, sessionId, isUpdated)
    }

    override suspend fun getLiveClassSurveys(
        authToken: String,
        type: Int?
    ): Response<LiveClassSurveyResponseModel> {
        // This is the only suspend member shown, and it returns a Retrofit Response rather than an
        // Observable. HTTP status and error body reach the caller unchanged, and it must be called
        // from a coroutine.
        return apiDelegate.getLiveClassSurveys(authToken, type)
    }

    override fun getRenleRel(
        accessToken: String,
        folderId: Int?,
        courseId: Int?,
        searchText: String?,
        limit: Int,
        offset: Int
    ): Observable<LiveClassListingResponseModel> {
        // getRenleRel, getRenleRelCoursesNew and getRenleRelCoursesNewService share a
        // shape. Each keeps limit and offset non-null and passes everything positionally to its
        // own ApiHelper member. The Service variant takes a sessionStatus String? in place of
        // folderId.
        return apiDelegate.getRenleRel(accessToken, folderId, courseId, searchText, limit, offset)
    }

    override fun getRenleRelCoursesNew(
        accessToken: String,
        folderId: Int?,
        courseId: Int?,
        searchText: String?,
        limit: Int,
        offset: Int
    ): Observable<LiveClassListingResponseModel> {
        return apiDelegate.getRenleRelCoursesNew(accessToken, folderId, courseId, searchText, limit, offset)
    }

    override fun getRenleRelCoursesNewService(
        accessToken: String,
        sessionStatus: String?,
        courseId: Int?,
        searchText: String?,
        limit: Int,
        offset: Int
    ): Observable<LiveClassListingResponseModel> {
        return apiDelegate.getRenleRelCoursesNewService(accessToken, sessionStatus, courseId, searchText, limit, offset)
    }

    override fun getLiveDataV3Session(
        accessToken: String,
        sessionId: Int?,
        entityType: String?,
        entityId: Int?
    ): Observable<LiveDataResponseModel> {
        return apiDelegate.getLiveDataV3Session(accessToken, sessionId, entityType, entityId)
    }

    override fun getLiveStreamRechargeData(accessToken: String): Observable<LiveStreamResponseModel> {
        return apiDelegate.getLiveStreamRechargeData(accessToken)
    }

    override fun getMMCourseOverview(
        authToken: String,
        courseId: Int?,
        facultyClasses: Int?,
        isWlOverview: Int?,
        limit: Int,
        offset: Int,
        viewAll: Int
    ): Observable<MMCourseOverviewResponseModel> {
        // courseId, facultyClasses and isWlOverview are all Int?, and limit, offset and viewAll
        // are all Int. Within each group a reorder compiles without warning, so order must match
        // the interface.
        return apiDelegate.getMMCourseOverview(authToken, courseId, facultyClasses, isWlOverview, limit, offset, viewAll)
    }

    override fun getMaxCouponModelJson(): String {
        return preferencesDelegate.getMaxCouponModelJson()
    }

    override fun getMaxDiscountCoupon(map: j_2): Observable<CourseMaxDiscountCouponModel> {
        // Unlike almost every other network call here, no access token is taken. Whatever the
        // request needs travels inside the j_2 map supplied by the caller.
        return apiDelegate.getMaxDiscountCoupon(map)
    }

    override fun getMultiLevelSurvey(
        accessToken: String,
        surveyId: String?,
        questionId: String?,
        optionId: String?
    ): Observable<MultiLevelDropDownModel> {
        return apiDelegate.getMultiLevelSurvey(accessToken, surveyId, questionId, optionId)
    }

    override fun getMultilevelFolderData(
        accessToken: String,
        folderId: String
    ): Observable<MultilevelFolderResponse> {
        return apiDelegate.getMultilevelFolderData(accessToken,folderId)
    }

    override fun getNewLiveServiceEnabled(): Int {
       // Returned as an Int rather than a Boolean. Callers interpret the value, and this layer
       // does not narrow it.
       return preferencesDelegate.getNewLiveServiceEnabled()
    }

    override fun getNewLoader(): Int {
        return preferencesDelegate.getNewLoader()
    }
    override fun getNewNotificationCount(): Int {
        return preferencesDelegate.getNewNotificationCount()
    }
    override fun getNotificationEnabledForGuest(): Int {
        return preferencesDelegate.getNotificationEnabledForGuest()
    }
    override fun getNotificationRecipients(
        authToken: String,
        teamCategory : String
    ): Observable<NotificationRecipientsModel> {
        return apiDelegate.getNotificationRecipients(authToken,teamCategory)
    }

    override fun getNotifications(
        accessToken: String,
        limit: Int,
        offset: Int,
        filter: String?,
        studentId: Int?
    ): Observable<NotificationResponseModel> {
        return apiDelegate.getNotifications(accessToken,limit,offset,filter,studentId)
    }

    override fun getNotificationsSoundOn(): Boolean {
        return preferencesDelegate.getNotificationsSoundOn()
    }

    override fun getNotificationsVibrateOn(): Boolean {
        return preferencesDelegate.getNotificationsVibrateOn()
    }

    override fun getOfflineCheckMaxHours(): Long {
        return preferencesDelegate.getOfflineCheckMaxHours()
    }

    override fun getOfflineDeletionOnLogout(): Int {
        return preferencesDelegate.getOfflineDeletionOnLogout()
    }

    override fun getOfflineDeletionStartTime(): Long {
        return preferencesDelegate.getOfflineDeletionStartTime()
    }

    override fun getOnlineBatchContent(
        accessToken: String,
        folderId: Int?,
        limit: Int,
        offset: Int,
        search: String?,
        courseId: Int?,
        freeContent: Int?
    ): Observable<GetBatchContentModel> {
        // freeContent and courseId are both Int?, and search is a String?. Pass them in exactly
        // the interface order.
        return apiDelegate.getOnlineBatchContent(accessToken,folderId,limit,offset,search,courseId,freeContent)
    }

    override fun getOnlineBatchOverview(
        accessToken: String,
        courseId: Int?,
        topicOverview: Boolean?,
        isWlOverview: Int?
    ): Observable<GetOverviewModel> {
        // topicOverview is a nullable Boolean while isWlOverview is an Int?. Both are forwarded
        // untouched, so the null-versus-false meaning is decided below this layer.
        return apiDelegate.getOnlineBatchOverview(accessToken,courseId,topicOverview,isWlOverview)
    }

}
