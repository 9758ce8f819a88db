package co.valmera.app.data

import co.valmera.app.data.db.chat.MessageAttachmentHelper
import co.valmera.app.data.db.offlinePlayer.ContentHelper
import co.valmera.app.data.model.base.BaseResponseModel
import co.valmera.app.data.model.callnhelp.CallbackRequestResponse
import co.valmera.app.data.model.chatV2.CategoryPostResponseModel
import co.valmera.app.data.model.chatV2.ReportAbusiveChat
import co.valmera.app.data.model.hms.responseModel.JoinHMSSessionResponseModel
import co.valmera.app.data.model.renleRel.GetLiveSessionV3Response
import co.valmera.app.data.model.login_signup_otp.GenerateOtp
import co.valmera.app.data.model.login_signup_otp.UsersRegisterVerifyAPIResponse
import co.valmera.app.data.model.parent.searchstudent.SearchStudentModel
import co.valmera.app.data.model.payments.SendReminderModel
import co.valmera.app.data.model.payments.structure.FeeStructurePostModel
import co.valmera.app.data.model.safetynet.DeviceAttestationResponse
import co.valmera.app.data.model.safetynet.SafetynetData
import co.valmera.app.data.model.videostore.overview.LikeResponseModel
import co.valmera.app.data.model.videostore.overview.PublishUnpublishResponseModel
import co.valmera.app.data.network.ApiHelper
import co.valmera.app.data.prefs.PreferencesHelper

import co.valmera.app.ui.tutor.couponManagement.couponModels.CouponEditResponse

import com.google.gson.h_2
import com.google.gson.j_2

import io.reactivex.Observable

import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

// Forwards preferences, API and content calls to the helpers it delegates to.
abstract class DataManager(
    private val preferencesHelper: PreferencesHelper,
    private val apiHelper: ApiHelper,
    messageAttachmentHelper: MessageAttachmentHelper,
    private val contentHelper: ContentHelper
) : PreferencesHelper by preferencesHelper,
    ApiHelper by apiHelper,
    MessageAttachmentHelper by messageAttachmentHelper,
    ContentHelper by contentHelper {

    /**
     * Kept as an explicit override even though the class delegates PreferencesHelper to
     * preferencesHelper. It still forwards there, so setting a token here changes what later reads
     * of it return.
     */
    override fun setAccessToken(accessToken: String?) {
        preferencesHelper.setAccessToken(accessToken)
    }
    override fun isSubAdmin(): Int = preferencesHelper.isSubAdmin()
    override fun isVoiceNotesSupported(): Int = preferencesHelper.isVoiceNotesSupported()
    override fun isEnquiryEnabled(): Int = preferencesHelper.isEnquiryEnabled()
    override fun isFirebaseEnabled(): Int = preferencesHelper.isFirebaseEnabled()

    override fun isWebStoreEnabled(): Int = preferencesHelper.isWebStoreEnabled()

    override fun isFlexibleUpdatePopupEnabled(): Boolean = preferencesHelper.isFlexibleUpdatePopupEnabled()

    override fun isForceUpdateAPKEnabled(): Int = preferencesHelper.isForceUpdateAPKEnabled()
    override fun isFreeMaterialEnabled(): Int = preferencesHelper.isFreeMaterialEnabled()
    override fun isGenericShare(): Int = preferencesHelper.isGenericShare()

    override fun isWebSocketEnabled(): Int = preferencesHelper.isWebSocketEnabled()

    override fun isStoreEnabled(): Int = preferencesHelper.isStoreEnabled()
    override fun isNewStoreUI(): Int = preferencesHelper.isNewStoreUI()

    override fun isGroupStudyEnabled(): Int = preferencesHelper.isGroupStudyEnabled()
    override fun isHelplineContactSaved(): Boolean = preferencesHelper.isHelplineContactSaved()
    override fun isInternationalFormat(): Int = preferencesHelper.isInternationalFormat()

    override fun isMultimediaNewLiveArch(): Int = preferencesHelper.isMultimediaNewLiveArch()
    override fun isNotificationSupported(): Int = preferencesHelper.isNotificationSupported()

    override fun isPdfWatermarkEnabled(): Int = preferencesHelper.isPdfWatermarkEnabled()
    override fun isPictureInPictureOn(): Boolean = preferencesHelper.isPictureInPictureOn()
    override fun isRenewalPending(): Int = preferencesHelper.isRenewalPending()

    override fun isReviewer(): Int = preferencesHelper.isReviewer()

    override fun isPermissionAccepted(): Boolean = preferencesHelper.isPermissionAccepted()
    override fun isPostfix(): Int = preferencesHelper.isPostfix()
    override fun isSubscriberDataSent(): Boolean = preferencesHelper.isSubscriberDataSent()

    override fun isSwitchHandRaise(): Boolean = preferencesHelper.isSwitchHandRaise()
    override fun isSwitchHandRaiseNotifications(): Boolean = preferencesHelper.isSwitchHandRaiseNotifications()

    override fun isUpdateSubscriberLoading(): Boolean = preferencesHelper.isUpdateSubscriberLoading()
    override fun isUserSignedUpCheck(): Boolean = preferencesHelper.isUserSignedUpCheck()


    override fun isWatermarkActive(): Int = preferencesHelper.isWatermarkActive()
    override fun isUtmDataSynced(): Boolean = preferencesHelper.isUtmDataSynced()
    override fun setActiveSubscriber(activeSubscriber: Int) = preferencesHelper.setActiveSubscriber(activeSubscriber)


    /**
     * The preview body is passed through unchanged. The response model describes the joined
     * session.
     */
    @POST("/v1/100ms/joinSession")
    override fun joinHMSSession(
        @Header("x-access-token") accessToken: String?,
        @Body joinHmsPreviewRequestBody: j_2?
    ): Observable<JoinHMSSessionResponseModel> {
        return apiHelper.joinHMSSession(accessToken, joinHmsPreviewRequestBody)
    }

    @POST("/v2/chats/conversations/leave")
    override fun leaveCovnersation(
        @Header("x-access-token") accessToken: String?,
        @Body leaveConversationRequest: j_2?,
        @Query("tutorId") tutorId: Int?,
        @Query("userId") userId: Int?
    ): Observable<BaseResponseModel>? {
        return apiHelper.leaveCovnersation(accessToken, leaveConversationRequest, tutorId, userId)
    }

    @POST("/v2/course/like/update")
    override fun likeUnlikeCourse(
        @Header("x-access-token") accessToken: String?,
        @Body likeRequest: j_2?
    ): Observable<LikeResponseModel> {
        return apiHelper.likeUnlikeCourse(accessToken, likeRequest)
    }

    @GET("/mm/v3/session")
    override fun liveExistingSessionV3(
        @Header("x-access-token") accessToken: String?,
        @Query("sessionId") sessionId: Int?,
        @Query("entityType") entityType: String?,
        @Query("entityId") entityId: Int?
    ): Observable<GetLiveSessionV3Response> {
        return apiHelper.liveExistingSessionV3(accessToken, sessionId, entityType, entityId)
    }

    /**
     * Sends no x-access-token header, so it can be called before any user token exists.
     */
    @POST("v3/guest/login")
    override fun loginGuest(@Body loginGuestBody: j_2?): Observable<UsersRegisterVerifyAPIResponse> {
        return apiHelper.loginGuest(loginGuestBody)
    }

    @PATCH("v2/batches/student/changeStatus")
    override fun makeBatchStudentActiveInactive(
        @Header("x-access-token") accessToken: String?,
        @Body activeInactiveRequestBody: j_2?
    ): Observable<BaseResponseModel> {
        return apiHelper.makeBatchStudentActiveInactive(accessToken, activeInactiveRequestBody)
    }

    /**
     * Sends no access token header. Authentication, if any, depends on what the body or the client
     * adds.
     */
    @POST("/cams/graph-api")
    override fun makeCouponActiveInactive(@Body couponEditRequest: j_2?): Observable<CouponEditResponse> {
        return apiHelper.makeCouponActiveInactive(couponEditRequest)
    }

    @POST("v2/course/subscribe")
    override fun makeCoursePurchaseApi(
        @Header("x-access-token") accessToken: String?,
        @Body subscribeCourseRequest: j_2?
    ): Observable<BaseResponseModel>? {
        return apiHelper.makeCoursePurchaseApi(accessToken, subscribeCourseRequest)
    }

    /**
     * Both flags are non-null Ints and are always sent as query values on a GET.
     */
    @GET("/v2/tutors/student/makeInactive")
    override fun makeStudentActiveInActiveInAllBatches(
        @Header("x-access-token") accessToken: String?,
        @Query("studentId") studentId: Int,
        @Query("isActive") isActive: Int
    ): Observable<BaseResponseModel>? {
        return apiHelper.makeStudentActiveInActiveInAllBatches(accessToken, studentId, isActive)
    }

    @PUT("v2/notifications")
    override fun markAllAsread(@Header("x-access-token") accessToken: String?): Observable<BaseResponseModel>? {
        return apiHelper.markAllAsread(accessToken)
    }

    @POST("/v2/course/feature/status/update")
    override fun markAsFeatured(
        @Header("x-access-token") accessToken: String?,
        @Body courseFeatureRequest: j_2?
    ): Observable<BaseResponseModel> {
        return apiHelper.markAsFeatured(accessToken, courseFeatureRequest)
    }

    @PUT("v2/notifications/{notificationId}")
    override fun markAsread(
        @Header("x-access-token") accessToken: String?,
        @Path("notificationId") notificationId: String?
    ): Observable<BaseResponseModel> {
        return apiHelper.markAsread(accessToken, notificationId)
    }

    /**
     * The explicit JSON Content-Type is declared alongside the body converter's own type for this
     * request.
     */
    @Headers("Content-Type: application/json")
    @POST("v2/batches/markAttendance/{batchId}")
    override fun markAttendance(
        @Header("x-access-token") accessToken: String?,
        @Path("batchId") batchId: Int,
        @Body markAttendanceRequest: j_2?
    ): Observable<BaseResponseModel>? {
        return apiHelper.markAttendance(accessToken, batchId, markAttendanceRequest)
    }

    /**
     * The fixed type=1 query stays in the relative path. Retrofit appends studentId after it, so a
     * studentId of 5 yields "?type=1&studentId=5". A null studentId is omitted and type=1 is still
     * sent.
     */
    @POST("students/fees/transactions/pay?type=1")
    override fun payStudentFees(
        @Header("x-access-token") accessToken: String?,
        @Query("studentId") studentId: Int?,
        @Body studentPayFeesReq: j_2?
    ): Observable<BaseResponseModel>? {
        return apiHelper.payStudentFees(accessToken, studentId, studentPayFeesReq)
    }

    @POST
    override fun postCamsQuery(@Url url: String?): Observable<BaseResponseModel>? {
        return apiHelper.postCamsQuery(url)
    }

    @POST("v2/event/{courseId}")
    override fun postCourseEvent(
        @Header("x-access-token") accessToken: String?,
        @Path("courseId") courseId: Int?,
        @Body courseEventRequest: j_2?
    ): Observable<BaseResponseModel>? {

        return apiHelper.postCourseEvent(accessToken, courseId, courseEventRequest)
    }

    /**
     * Unlike the other fee calls, the body is typed h_2 rather than j_2. A null tutorId is left
     * out of the query.
     */
    @POST("/fees/structure")
    override fun postFeeStructure(
        @Header("x-access-token") authKey: String?,
        @Body feeStructureAppRequestModel: h_2?, @Query("tutorId") tutorId: Int?
    ): Observable<FeeStructurePostModel>? {
        return apiHelper.postFeeStructure(authKey, feeStructureAppRequestModel, tutorId)
    }

    /**
     * As a suspend function returning Response, a non-2xx status does not throw. The caller must
     * check isSuccessful and read the error body itself. Network failures still throw.
     */
    @POST("v1/100ms/updateMetadata")
    override suspend fun postSMD(
        @Header("x-access-token") accessToken: String?,
        @Body registerDeviceRequestBody: j_2?
    ): Response<BaseResponseModel> {
        return apiHelper.postSMD(accessToken, registerDeviceRequestBody)
    }

    /**
     * Same Response contract as postSMD, but sent as a PATCH to the v3 session path.
     */
    @PATCH("/mm/v3/session/updateMetadata")
    override suspend fun postSMDV3(
        @Header("x-access-token") accessToken: String?,
        @Body registerDeviceRequestBodyV3: j_2?
    ): Response<BaseResponseModel> {
        return apiHelper.postSMDV3(accessToken, registerDeviceRequestBodyV3)
    }

    @POST("/v2/orgCat/map")
    override fun postSelectedCategories(
        @Header("x-access-token") accessToken: String?,
        @Body categoryPostRequest: j_2?
    ): Observable<CategoryPostResponseModel>? {
        return apiHelper.postSelectedCategories(accessToken, categoryPostRequest)
    }

    @POST("v2/attendance/feedback")
    override fun postStudentFeedback(
        @Header("x-access-token") accessToken: String?,
        @Body postStudentFeedback: j_2?
    ): Observable<BaseResponseModel>? {
        return apiHelper.postStudentFeedback(accessToken, postStudentFeedback)
    }

    @POST("v2/batches/{batchCode}/study-material")
    override fun postStudyMaterial(
        @Header("x-access-token") accessToken: String?,
        @Path("batchCode") batchCode: String?,
        @Body postStudyMaterialReq: j_2?
    ): Observable<BaseResponseModel>? {
        return apiHelper.postStudyMaterial(accessToken, batchCode, postStudyMaterialReq)
    }

    @PUT("v2/course/status")
    override fun publishUnpublish(
        @Header("x-access-token") accessToken: String?,
        @Body publishUnpublishRequestBody: j_2?
    ): Observable<PublishUnpublishResponseModel> {
        return apiHelper.publishUnpublish(accessToken, publishUnpublishRequestBody)
    }

    @PUT
    override fun putCamsQuery(@Url url: String?): Observable<BaseResponseModel>? {
        return apiHelper.putCamsQuery(url)
    }

    @PUT
    override fun putCourseInCategory(
        @Header("x-access-token") accessToken: String?,
        @Url url: String?,
        @Body assignCourseRequest: j_2?
    ): Observable<BaseResponseModel> {
        return apiHelper.putCourseInCategory(accessToken, url, assignCourseRequest)
    }

    /**
     * assignmentId must be non-null because it fills the path.
     */
    @POST("/v3/student/homework/resubmit/{assignmentId}")
    override fun reSubmitStudentHomeworkDetails(
        @Header("x-access-token") accessToken: String?,
        @Path("assignmentId") assignmentId: Int,
        @Body postStudentAssignmentRequest: j_2?
    ): Observable<BaseResponseModel>? {
        return apiHelper.reSubmitStudentHomeworkDetails(
            accessToken,
            assignmentId,
            postStudentAssignmentRequest
        )
    }

    @POST("v2/org/emailRecharge/coins/diy")
    override fun rechargeEmail(
        @Header("x-access-token") accessToken: String?,
        @Body rechargeRequest: j_2?
    ): Observable<BaseResponseModel>? {
        return apiHelper.rechargeEmail(accessToken, rechargeRequest)
    }

    @POST("messageRecharge/order")
    override fun rechargeFromWallet(
        @Header("x-access-token") accessToken: String?,
        @Body walletRechargeRequest: j_2?
    ): Observable<BaseResponseModel>? {
        return apiHelper.rechargeFromWallet(accessToken, walletRechargeRequest)
    }

    @POST("v2/org/liveVideoRecharge")
    override fun rechargeLiveStream(
        @Header("x-access-token") accessToken: String?,
        @Body rechargeRequest: j_2?
    ): Observable<BaseResponseModel>? {
        return apiHelper.rechargeLiveStream(accessToken, rechargeRequest)
    }

    @POST("v2/org/smsRecharge")
    override fun rechargeSms(
        @Header("x-access-token") accessToken: String?,
        @Body rechargeRequest: j_2?
    ): Observable<BaseResponseModel>? {
        return apiHelper.rechargeSms(accessToken, rechargeRequest)
    }

    @POST("/v2/course/recommend/notify")
    override fun recommendCourse(
        @Header("x-access-token") accessToken: String?,
        @Body generateRecommendationRequest: j_2?
    ): Observable<BaseResponseModel> {
        return apiHelper.recommendCourse(accessToken, generateRecommendationRequest)
    }

    /**
     * A null tutorId is omitted from the query, and the body is passed through untouched.
     */
    @POST("/fees/record/payment")
    override fun recordPayment(
        @Header("x-access-token") accessToken: String?,
        @Body instalmentPaidRequestModel: j_2?, @Query("tutorId") tutorId: Int?
    ): Observable<BaseResponseModel>? {
        return apiHelper.recordPayment(accessToken, instalmentPaidRequestModel, tutorId)
    }

    @Headers("Content-Type: application/json")
    @POST("users/devices")
    override fun registerDeviceTokenApiCall(
        @Header("x-access-token") accessToken: String?,
        @Body apiRequest: j_2?
    ): Observable<BaseResponseModel>? {
        return apiHelper.registerDeviceTokenApiCall(accessToken, apiRequest)
    }

    /**
     * Form-encoded, not JSON. assignmentId and selectedStudent go in the request body as key=value
     * fields, and selectedStudents is a single Int, not a list.
     */
    @FormUrlEncoded
    @POST("v3/homework/notifyGenerate")
    override fun remindToSubmitStudent(
        @Header("x-access-token") accessToken: String?,
        @Field("assignmentId") assignmentId: Int,
        @Field("selectedStudent") selectedStudents: Int
    ): Observable<BaseResponseModel>? {
        return apiHelper.remindToSubmitStudent(accessToken, assignmentId, selectedStudents)
    }

    /**
     * Returns Unit. The return keyword only forwards contentHelper's result.
     */
    override fun removeAllContent() {
        return contentHelper.removeAllContent()
    }

    /**
     * Removes the content entry whose key is id, through contentHelper.
     */
    override fun removeContent(id: String) {
        return contentHelper.removeContent(id)
    }

    /**
     * Removal is keyed by course, so it covers every content entry stored for courseId.
     */
    override fun removeCourseContent(courseId: Int) {
        return contentHelper.removeCourseContent(courseId)
    }

    /**
     * The course and coupon identifiers travel only inside the caller-built url. This method adds
     * no path or query of its own.
     */
    @DELETE
    override fun removeCourseCoupon(
        @Header("x-access-token") accessToken: String?,
        @Url url: String?
    ): Observable<BaseResponseModel>? {
        return apiHelper.removeCourseCoupon(accessToken, url)
    }

    @HTTP(hasBody = true, method = "DELETE", path = "users/devices")
    @Headers("Content-Type: application/json")
    override fun removeDeviceTokenApiCall(
        @Header("x-access-token") accessToken: String?,
        @Body deviceToken: j_2?
    ): Observable<BaseResponseModel>? {
        return apiHelper.removeDeviceTokenApiCall(accessToken,deviceToken)
    }

    /**
     * Same request as removeDeviceTokenApiCall, but it returns a Call instead of an Observable.
     * The caller chooses whether to execute it on the current thread or enqueue it, and nothing is
     * sent until one of those happens.
     */
    @HTTP(hasBody = true, method = "DELETE", path = "users/devices")
    @Headers("Content-Type: application/json")
    override fun removeDeviceTokenApiCallSync(
        @Header("x-access-token") accessToken: String?,
        @Body deviceToken: j_2?
    ): Call<BaseResponseModel>? {
        return apiHelper.removeDeviceTokenApiCallSync(accessToken, deviceToken)
    }

    /**
     * This rename is a POST to the resource path. renameFreeResourcesVideo uses PATCH on a
     * different path.
     */
    @POST("/v2/resource/{resourceID}")
    override fun renameBatchVideo(
        @Header("x-access-token") accessToken: String?,
        @Path("resourceID") resourceId: Int?,
        @Body renameRequest: j_2?
    ): Observable<BaseResponseModel>? {
        return apiHelper.renameBatchVideo(accessToken, resourceId, renameRequest)
    }

    @PATCH("/v2/videos/{resourceID}")
    override fun renameFreeResourcesVideo(
        @Header("x-access-token") accessToken: String?,
        @Path("resourceID") resourceId: Int?,
        @Body renameRequest: j_2?
    ): Observable<BaseResponseModel>? {

        return apiHelper.renameFreeResourcesVideo(accessToken, resourceId, renameRequest)
    }

    /**
     * The header value is named authKey but is still sent as x-access-token.
     */
    @POST("/v2/folder/file/{attachmentId}")
    override fun renameStudyMaterialAttachment(
        @Header("x-access-token") authKey: String?,
        @Path("attachmentId") attachmentId: Int?,
        @Body renameAPIReq: j_2?
    ): Observable<BaseResponseModel>? {
        return apiHelper.renameStudyMaterialAttachment(authKey, attachmentId, renameAPIReq)
    }

    /**
     * The body is a typed ReportAbusiveChat rather than j_2, so it is serialised from that model's
     * fields.
     */
    @POST("v2/chats/report/conversation/new")
    override fun reportAbusiveChat(
        @Header("x-access-token") accessToken: String?,
        @Body reportChat: ReportAbusiveChat,
        @Query("tutorId") tutorId: Int?,
        @Query("userId") userId: Int?
    ): Observable<BaseResponseModel>? {
        return apiHelper.reportAbusiveChat(accessToken, reportChat, tutorId, userId)
    }

    @POST("v3/receiveCallBack")
    override fun requestCallback(
        @Header("x-access-token") accessToken: String?,
        @Body requestCallBackRequest: j_2?
    ): Observable<CallbackRequestResponse> {
        return apiHelper.requestCallback(accessToken, requestCallBackRequest)
    }

    /**
     * Also carries no access token header, so OTP retry works before login.
     */
    @POST("v2/otp/retry/identification")
    override fun retryOTPV2Identification(@Body sendOTPV2Request: j_2?): Observable<GenerateOtp> {
        return apiHelper.retryOTPV2Identification(sendOTPV2Request)
    }

    /**
     * The body comes before the path argument here. Retrofit binds by annotation, not by position.
     */
    @PATCH("v2/batch/tabs/{batchCode}")
    override fun saveBatchTabsOrder(
        @Header("x-access-token") accessToken: String?,
        @Body batchTabsOderRequest: j_2?,
        @Path("batchCode") batchCode: String?
    ): Observable<BaseResponseModel> {
        return apiHelper.saveBatchTabsOrder(accessToken, batchTabsOderRequest, batchCode)
    }

    /**
     * Authenticates with the x-wl-access-token header rather than x-access-token, so the token
     * passed in must be the one this endpoint expects.
     */
    @POST("tutor/api/v2/diy/shared-test/multi/move")
    override fun saveFreeTestForTutor(
        @Header("x-wl-access-token") accessToken: String?,
        @Body addFreeTestToBatchRequest: j_2?
    ): Observable<BaseResponseModel> {
        return apiHelper.saveFreeTestForTutor(accessToken, addFreeTestToBatchRequest)
    }

    @POST("v2/course/content/device/offline")
    override fun saveOfflineData(
        @Header("x-access-token") accessToken: String?,
        @Body offlineSaveRequest: j_2?
    ): Observable<BaseResponseModel> {
        return apiHelper.saveOfflineData(accessToken, offlineSaveRequest)
    }

    @POST("/survey/{surveyId}/submit")
    override fun saveSurveyData(
        @Header("x-access-token") accessToken: String?,
        @Path("surveyId") surveyId: String?,
        @Body surveyRequest: j_2?
    ): Observable<BaseResponseModel> {
        return apiHelper.saveSurveyData(accessToken, surveyId, surveyRequest)
    }

    @Headers("Content-Type: application/json")
    @POST("parents/students/search")
    override fun searchStudentForParent(
        @Header("x-access-token") accessToken: String?,
        @Body searchStudentPostModel: j_2?
    ): Observable<SearchStudentModel> {
        return apiHelper.searchStudentForParent(accessToken, searchStudentPostModel)
    }

    @POST("v2/storeDeeplink")
    override fun sendDeeplink(
        @Header("x-access-token") accessToken: String?,
        @Body sendDeeplinkData: j_2?
    ): Observable<BaseResponseModel> {
        return apiHelper.sendDeeplink(accessToken, sendDeeplinkData)
    }

    /**
     * enquiryId is a required path Int. tutorId is dropped from the URL when null.
     */
    @POST("v2/enquiry/{enquiryId}/message")
    override fun sendEnquirySms(
        @Header("x-access-token") accessToken: String?,
        @Path("enquiryId") enquiryId: Int,
        @Query("tutorId") tutorId: Int?,
        @Body enquirySmsSendRequest: j_2?
    ): Observable<BaseResponseModel>? {
        return apiHelper.sendEnquirySms(accessToken, enquiryId, tutorId, enquirySmsSendRequest)
    }

    /**
     * Both path ids are non-null Ints. Only tutorId may be left out of the URL.
     */
    @GET("/fees/record/{recordId}/instalment/{instalmentId}/reminder")
    override fun sendPaymentReminder(
        @Header("x-access-token") accessToken: String?,
        @Path("recordId") recordId: Int,
        @Path("instalmentId") instalmentId: Int,
        @Query("tutorId") tutorId: Int?
    ): Observable<SendReminderModel> {
        return apiHelper.sendPaymentReminder(accessToken, recordId, instalmentId, tutorId)
    }

    @POST("v2/enquiries/message")
    override fun sendSMStoMultipleEnquiries(
        @Header("x-access-token") accessToken: String?,
        @Body multipleEnquiriesSendRequest: j_2?
    ): Observable<BaseResponseModel>? {
        return apiHelper.sendSMStoMultipleEnquiries(accessToken, multipleEnquiriesSendRequest)
    }

    /**
     * The Response wrapper lets the caller read the attestation result or the HTTP error code
     * without an exception on non-2xx.
     */
    @POST("v3/verifyDevice")
    override suspend fun sendSafetyNetJws(
        @Header("x-access-token") accessToken: String?,
        @Body safetyNetData: SafetynetData?
    ): Response<DeviceAttestationResponse> {
        return apiHelper.sendSafetyNetJws(accessToken, safetyNetData)
    }

    @POST("wl/v1/termsAndCondition")
    override suspend fun sendTermsAndConditionsData(@Header("x-access-token") accessToken: String?): Response<BaseResponseModel> {
        return apiHelper.sendTermsAndConditionsData(accessToken)
    }

    /**
     * The value goes in x-session-token, not x-access-token. The argument is a session identifier,
     * not the user's access token.
     */
    @POST("analytics-api/v1/event/capture")
    override suspend fun sendWebEngageEvent(
        @Header("x-session-token") _cid: String?,
        @Body webEngageRequest: j_2?
    ): Response<BaseResponseModel> {
        return apiHelper.sendWebEngageEvent(_cid, webEngageRequest)
    }

}
