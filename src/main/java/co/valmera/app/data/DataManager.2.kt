package co.valmera.app.data

import app.course.overview.AddressResponse
import co.valmera.app.data.db.chat.MessageAttachmentHelper
import co.valmera.app.data.db.offlinePlayer.ContentHelper
import co.valmera.app.data.model.antmedia.createSessionRM.CreateOVLiveSessionResponseModel
import co.valmera.app.data.model.base.AuthTokenModel
import co.valmera.app.data.model.base.BaseResponseModel
import co.valmera.app.data.model.base.NameIdModel
import co.valmera.app.data.model.batch.list.BatchBaseListModel
import co.valmera.app.data.model.batch.list.BatchListModel
import co.valmera.app.data.model.bundlerecommendation.CartResponseModel
import co.valmera.app.data.model.chat.CreateConversationResponse
import co.valmera.app.data.model.homework.CreateHomeworkResponseModel
import co.valmera.app.data.model.renleRel.CreateLiveSessionResponseModel
import co.valmera.app.data.model.login_signup_otp.GenerateOtp
import co.valmera.app.data.model.login_signup_otp.UsersRegisterVerifyAPIResponse
import co.valmera.app.data.model.payments.zentelix.CreateLeadResponse
import co.valmera.app.data.model.tests.practiceTest.CreatedPracticeTestResponse
import co.valmera.app.data.network.ApiHelper
import co.valmera.app.data.prefs.PreferencesHelper
import co.valmera.app.ui.common.videostore.batchdetail.overview.AddShipmentAddressModel
import co.valmera.app.ui.tutor.couponManagement.couponModels.CouponEditResponse
import com.google.gson.j_2
import fees.FeeRecordResponse
import io.reactivex.Observable
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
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

// Forwards each call to the preferences, API and message attachment helpers.
abstract class DataManager : PreferencesHelper, ApiHelper, MessageAttachmentHelper, ContentHelper {

    /**
     * Only three delegates are held even though ContentHelper is also implemented. This class is
     * abstract, so any ContentHelper member not written out here has to come from a subclass.
     */
    private val preferencesHelper: PreferencesHelper;

    private val apiHelper: ApiHelper

    private val messageAttachmentHelper: MessageAttachmentHelper

    /**
     * All three helpers are supplied from outside and stored as given. This class never creates or
     * closes them, so their lifetime belongs to whoever builds the DataManager.
     */
    constructor(
        preferencesHelper: PreferencesHelper,
        apiHelper: ApiHelper,
        messageAttachmentHelper: MessageAttachmentHelper
    ) {
        this.preferencesHelper = preferencesHelper
        this.apiHelper = apiHelper
        this.messageAttachmentHelper = messageAttachmentHelper
    }


    /**
     * This clears the preferences store only. Local attachment paths are removed separately
     * through deleteAllLocalPath, so a full logout has to call both.
     */
    override fun deleteAllData() {
        preferencesHelper.deleteAllData()
    }

    override fun deleteAllLocalPath() {
        messageAttachmentHelper.deleteAllLocalPath()
    }


    /**
     * The request is built by apiHelper, since every method here only forwards to it. The Retrofit
     * annotations in this class repeat the endpoint for reference, so editing them alone does not
     * change what is sent. Keep them in step with ApiHelper when a route changes.
     */
    @Headers("Content-Type: application/json")
    @POST("v2/otp/retry")
    override fun doRetryOTPApiCallV2(@Body body: j_2?): Observable<GenerateOtp> {
        return apiHelper.doRetryOTPApiCallV2(body)
    }

    @Headers("Content-Type: application/json")
    @POST("v2/otp/generate")
    override fun doGenerateOTPApiCallV2(@Body body: j_2?): Observable<GenerateOtp> {
        return apiHelper.doGenerateOTPApiCallV2(body)
    }

    @POST("users/refreshAccessToken")
    override fun doRefreshTokenApiCall(@Body body: j_2?): Observable<AuthTokenModel> {
        return apiHelper.doRefreshTokenApiCall(body)
    }

    /**
     * This is the same endpoint as doRefreshTokenApiCall, but it returns a Call instead of an
     * Observable. A Call can be run with execute() on the current thread or with enqueue().
     * Nothing is sent until the caller does one of those, and the Observable variant likewise
     * sends only when subscribed.
     */
    @POST("users/refreshAccessToken")
    override fun doRefreshTokenApiCallService(@Body body: j_2?): Call<AuthTokenModel> {
        return apiHelper.doRefreshTokenApiCallService(body)
    }

    /**
     * A leading slash makes Retrofit resolve the path from the host root. Any path segments in the
     * base URL are therefore skipped, unlike the relative "v2/otp/..." routes above.
     */
    @Headers("Content-Type: application/json")
    @POST("/v2/users/register")
    override fun doSignUpApiCallV2(@Body body: j_2?): Observable<UsersRegisterVerifyAPIResponse> {
        return apiHelper.doSignUpApiCallV2(body)
    }

    /**
     * This shares its path with doCaretakerBatchesApiCall. Retrofit leaves out a query parameter
     * whose value is null, so a null filter or batchType sends no parameter at all rather than an
     * empty one.
     */
    @GET("tutors/batches")
    override fun doTutorBatchesApiCall(
        @Header("x-access-token") accessToken: String?,
        @Query("filter") filter: String?,
        @Query("batchType") batchType: Int?
    ): Observable<BatchBaseListModel> {
        return apiHelper.doTutorBatchesApiCall(accessToken, filter, batchType)
    }

    @GET("tutors/batches/details")
    override fun doTutorBatchesDetailsApiCall(@Header("x-access-token") accessToken: String?): Observable<BatchListModel> {
        return apiHelper.doTutorBatchesDetailsApiCall(accessToken)
    }

    /**
     * This is the tutor batch listing plus a tutorId query. When caretakerTutorId is null the
     * parameter is dropped, and the URL then matches the plain doTutorBatchesApiCall request.
     */
    @GET("tutors/batches")
    override fun doCaretakerBatchesApiCall(
        @Header("x-access-token") accessToken: String?,
        @Query("filter") filter: String?,
        @Query("batchType") batchType: Int?,
        @Query("tutorId") caretakerTutorId: Int?
    ): Observable<BatchBaseListModel> {
        return apiHelper.doCaretakerBatchesApiCall(accessToken, filter, batchType, caretakerTutorId)
    }

    @POST("/v2/chats/conversations/add")
    override fun doCreateConversationApiCall(
        @Header("x-access-token") accessToken: String?,
        @Body body: j_2?,
        @Query("tutorId") merchantId: Int?,
        @Query("userId") addingUser: Int?
    ): Observable<CreateConversationResponse> {
        return apiHelper.doCreateConversationApiCall(accessToken, body, merchantId, addingUser)
    }

    @Headers("Content-Type: application/json")
    @POST("students/batches/{batchCode}/requests")
    override fun doStudentBatchRequestApiCall(
        @Header("x-access-token") accessToken: String?,
        @Path("batchCode") batchCode: String?,
        @Query("studentId") studentId: Int?
    ): Observable<BaseResponseModel> {
        return apiHelper.doStudentBatchRequestApiCall(accessToken, batchCode, studentId)
    }

    @Headers("Content-Type: application/json")
    @POST("tutor/broadcast")
    override fun doSendBroadcastApiCall(
        @Header("x-access-token") accessToken: String?,
        @Body body: j_2?
    ): Observable<BaseResponseModel> {
        return apiHelper.doSendBroadcastApiCall(accessToken, body)
    }

    @POST("v1/announcement/add")
    override fun createAnnouncement(
        @Header("x-access-token") accessToken: String?,
        @Body body: j_2?
    ): Call<BaseResponseModel> {
        return apiHelper.createAnnouncement(accessToken, body)
    }

    /**
     * This shares its endpoint with createNotificationWithoutUpload. The two differ only in
     * whether the caller gets a Call or an Observable back.
     */
    @POST("v2/notifications")
    override fun createNotification(
        @Header("x-access-token") accessToken: String?,
        @Body body: j_2?
    ): Call<BaseResponseModel> {
        return apiHelper.createNotification(accessToken, body)
    }

    @POST("v2/notifications")
    override fun createNotificationWithoutUpload(
        @Header("x-access-token") accessToken: String?,
        @Body body: j_2?
    ): Observable<BaseResponseModel> {
        return apiHelper.createNotificationWithoutUpload(accessToken, body)
    }

    @DELETE("v2/notifications/{notificationId}")
    override fun deleteNotification(
        @Header("x-access-token") accessToken: String?,
        @Path("notificationId") notifId: String?
    ): Observable<BaseResponseModel> {
        return apiHelper.deleteNotification(accessToken, notifId)
    }

    @POST("/v2/live/classes/createSession")
    override fun createAgoraSession(
        @Header("x-access-token") accessToken: String?,
        @Body body: j_2?
    ): Observable<CreateLiveSessionResponseModel> {
        return apiHelper.createAgoraSession(accessToken, body)
    }

    /**
     * This uses the same path as createAgoraSession, and only the HTTP method (PATCH vs POST)
     * tells editing apart from creating.
     */
    @PATCH("/v2/live/classes/createSession")
    override fun editAgoraSession(
        @Header("x-access-token") accessToken: String?,
        @Body body: j_2?
    ): Observable<CreateLiveSessionResponseModel> {
        return apiHelper.editAgoraSession(accessToken, body)
    }

    @DELETE("/v2/live/classes/createSession/{sessionId}")
    override fun deleteAgoraSession(
        @Header("x-access-token") accessToken: String?,
        @Path("sessionId") sessionId: Int?
    ): Observable<BaseResponseModel> {
        return apiHelper.deleteAgoraSession(accessToken, sessionId)
    }

    @POST("v2/homeworks")
    override fun createHomework(@Header("x-access-token") accessToken: String?, @Body body: j_2?): Observable<BaseResponseModel> {
        return apiHelper.createHomework(accessToken, body)
    }

    /**
     * The batch id sits in the path ahead of "homework". Editing and deleting use "homework/edit"
     * and "homework/delete" with the homework id instead.
     */
    @POST("v3/{batchId}/homework")
    override fun createAssignment(
        @Header("x-access-token") accessToken: String?,
        @Path("batchId") batchId: Int,
        @Body body: j_2?
    ): Observable<CreateHomeworkResponseModel> {
        return apiHelper.createAssignment(accessToken, batchId, body)
    }

    /**
     * The assignmentId argument fills {homeworkId}, because Retrofit matches it by that annotation
     * name.
     */
    @PATCH("v3/homework/edit/{homeworkId}")
    override fun editAssignment(
        @Header("x-access-token") accessToken: String?,
        @Path("homeworkId") assignmentId: Int,
        @Body body: j_2?
    ): Observable<BaseResponseModel> {
        return apiHelper.editAssignment(accessToken, assignmentId, body)
    }

    @DELETE("v3/homework/delete/{homeworkId}")
    override fun deleteHomework(
        @Header("x-access-token") accessToken: String?,
        @Path("homeworkId") homeworkId: Int
    ): Observable<BaseResponseModel> {
        return apiHelper.deleteHomework(accessToken, homeworkId)
    }

    /**
     * The testRowId argument fills the {videoId} placeholder. The Kotlin parameter name and the
     * URL name differ here on purpose of binding by name, so rename them together or not at all.
     */
    @DELETE("batches/{batchCode}/resources/{videoId}")
    override fun deleteResourceApi(
        @Header("x-access-token") accessToken: String?,
        @Path("batchCode") batchCode: String?,
        @Path("videoId") testRowId: Int
    ): Observable<BaseResponseModel> {
        return apiHelper.deleteResourceApi(accessToken, batchCode, testRowId)
    }

    /**
     * The order of the path placeholders does not follow the parameter order. Retrofit fills them
     * by name, so batchCode still goes first in the URL even though studentId is declared first.
     */
    @DELETE("students/batches/{batchCode}/{studentId}")
    override fun deleteStudentFromBatch(
        @Header("x-access-token") accessToken: String?,
        @Path("studentId") studentId: Int,
        @Path("batchCode") batchCode: String?
    ): Observable<BaseResponseModel> {
        return apiHelper.deleteStudentFromBatch(accessToken, studentId, batchCode)
    }

    /**
     * This is a POST to a shared graph endpoint, not an HTTP DELETE. What it does is decided
     * entirely by the contents of body, and it sends no access-token header.
     */
    @POST("/cams/graph-api")
    override fun deleteCoupon(@Body body: j_2?): Observable<CouponEditResponse> {
        return apiHelper.deleteCoupon(body)
    }

    @HTTP(method = "DELETE", path = "v2/users")
    override fun deleteUsers(
        @Header("x-access-token") accessToken: String?,
        @Query("userIds") body: String?
    ): Observable<BaseResponseModel> {
        return apiHelper.deleteUsers(accessToken, body)
    }

    @DELETE("v2/course/buynowsticky/remove")
    override fun deleteBuyNowStickyQuery(@Header("x-access-token") accessToken: String?): Observable<BaseResponseModel> {
        return apiHelper.deleteBuyNowStickyQuery(accessToken)
    }

    @DELETE("v2/live/classes/{id}")
    override fun deleteVideo(
        @Header("x-access-token") accessToken: String?,
        @Path("id") videoId: Int
    ): Observable<BaseResponseModel> {
        return apiHelper.deleteVideo(accessToken, videoId)
    }

    @HTTP(hasBody = true, method = "DELETE", path = "v2/live/video/delete/{id}")
    override fun deleteOVVideo(
        @Header("x-access-token") accessToken: String?,
        @Path("id") videoId: Int,
        @Body body: j_2?
    ): Observable<BaseResponseModel> {
        return apiHelper.deleteOVVideo(accessToken, videoId, body)
    }

    /**
     * tutorId is only sent when caretakerTutorId is non-null, and the same applies to the fee and
     * enquiry deletes below.
     */
    @POST("/fees/record")
    override fun createFeeRecord(
        @Header("x-access-token") accessToken: String?,
        @Body body: j_2?,
        @Query("tutorId") caretakerTutorId: Int?
    ): Observable<FeeRecordResponse> {
        return apiHelper.createFeeRecord(accessToken, body, caretakerTutorId)
    }

    /**
     * structId fills {structureId}, and a null caretakerTutorId leaves out the tutorId query.
     */
    @DELETE("/fees/structure/{structureId}")
    override fun deleteFeeStructure(
        @Header("x-access-token") accessToken: String?,
        @Path("structureId") structId: Int,
        @Query("tutorId") caretakerTutorId: Int?
    ): Observable<BaseResponseModel> {
        return apiHelper.deleteFeeStructure(accessToken, structId, caretakerTutorId)
    }

    @DELETE("/fees/record/{recordId}")
    override fun deleteFeeRecord(
        @Header("x-access-token") accessToken: String?,
        @Path("recordId") recordId: Int,
        @Query("tutorId") caretakerTutorId: Int?
    ): Observable<BaseResponseModel> {
        return apiHelper.deleteFeeRecord(accessToken, recordId, caretakerTutorId)
    }

    @DELETE("/enquiries/{enquiryId}")
    override fun deleteEnquiry(
        @Header("x-access-token") accessToken: String?,
        @Path("enquiryId") enquiryId: Int,
        @Query("tutorId") caretakerTutorId: Int?
    ): Observable<BaseResponseModel> {
        return apiHelper.deleteEnquiry(accessToken, enquiryId, caretakerTutorId)
    }

    @DELETE("v2/tutors/remove/parent/{studentId}/{parentId}")
    override fun deleteParent(
        @Header("x-access-token") accessToken: String?,
        @Path("studentId") studentId: Int,
        @Path("parentId") parentId: Int
    ): Observable<BaseResponseModel> {
        return apiHelper.deleteParent(accessToken, studentId, parentId)
    }

    /**
     * The {caretakerTutorId} placeholder is filled from caretakerId. deleteEnquiryCaretaker uses
     * the same placeholder under a different route.
     */
    @DELETE("v2/fees/caretakers/{caretakerTutorId}")
    override fun deleteCaretaker(
        @Header("x-access-token") accessToken: String?,
        @Path("caretakerTutorId") caretakerId: Int
    ): Observable<BaseResponseModel> {
        return apiHelper.deleteCaretaker(accessToken, caretakerId)
    }

    @DELETE("/v2/enquiry/caretakers/{caretakerTutorId}")
    override fun deleteEnquiryCaretaker(
        @Header("x-access-token") accessToken: String?,
        @Path("caretakerTutorId") caretakerId: Int
    ): Observable<BaseResponseModel> {
        return apiHelper.deleteEnquiryCaretaker(accessToken, caretakerId)
    }

    @HTTP(hasBody = true, method = "DELETE", path = "v2/documents")
    override fun deleteAttachmentInBatchResFolder(
        @Header("x-access-token") accessToken: String?,
        @Body body: j_2?
    ): Observable<BaseResponseModel> {
        return apiHelper.deleteAttachmentInBatchResFolder(accessToken, body)
    }

    @HTTP(hasBody = true, method = "DELETE", path = "v2/attachments")
    override fun deleteAttachmentInFreeResFolder(
        @Header("x-access-token") accessToken: String?,
        @Body body: j_2?
    ): Observable<BaseResponseModel> {
        return apiHelper.deleteAttachmentInFreeResFolder(accessToken, body)
    }

    @DELETE("tutors/events/{id}")
    override fun deleteEvent(
        @Header("x-access-token") accessToken: String?,
        @Path("id") eventId: Int
    ): Observable<BaseResponseModel> {
        return apiHelper.deleteEvent(accessToken, eventId)
    }

    /**
     * The body is a typed AddShipmentAddressModel rather than raw JSON. Its serialised form
     * therefore depends on how that model is mapped, and a null addressId fails as a path value.
     */
    @PUT("v2/course/student/address/{id}")
    override fun editAddress(
        @Header("x-access-token") accessToken: String?,
        @Path("id") addressId: Int?,
        @Body addShipmentAddressModel: AddShipmentAddressModel
    ): Observable<AddressResponse> {
        return apiHelper.editAddress(accessToken, addressId, addShipmentAddressModel)
    }

    @DELETE("v2/course/student/address/{id}")
    override fun deleteAddress(
        @Header("x-access-token") accessToken: String?,
        @Path("id") addressId: Int?
    ): Observable<BaseResponseModel> {
        return apiHelper.deleteAddress(accessToken, addressId)
    }

    /**
     * This header is declared on a DELETE with no body, so it only labels the request and has no
     * content to describe.
     */
    @DELETE("v2/batch/class/{classId}")
    @Headers("Content-Type: application/json")
    override fun deleteClass(@Header("x-access-token") accessToken: String?, @Path("classId") classId: Int): Observable<BaseResponseModel> {
        return apiHelper.deleteClass(accessToken, classId)
    }

    @POST("/v3/zoom/profile")
    override fun createRaldaNex(@Header("x-access-token") accessToken: String?, @Body body: j_2?): Observable<BaseResponseModel> {
        return apiHelper.createRaldaNex(accessToken, body)
    }

    @POST("v2/live/create/new")
    override fun createOpenViduSession(
        @Header("x-access-token") accessToken: String?,
        @Body body: j_2?
    ): Observable<CreateOVLiveSessionResponseModel> {
        return apiHelper.createOpenViduSession(accessToken, body)
    }

    @HTTP(hasBody = true, method = "DELETE", path = "v2/live/delete/{sessionId}")
    override fun deleteOpenViduSession(
        @Header("x-access-token") accessToken: String?,
        @Path("sessionId") videoId: Int?,
        @Body body: j_2?
    ): Observable<BaseResponseModel> {
        return apiHelper.deleteOpenViduSession(accessToken, videoId, body)
    }

    /**
     * The id is sent as a "sessionId" query parameter rather than as a path segment. Because the
     * Kotlin type is Int, it can never be dropped as null.
     */
    @DELETE("mm/v3/video")
    override fun deleteVideoV3(
        @Header("x-access-token") accessToken: String?,
        @Query("sessionId") videoId: Int
    ): Observable<BaseResponseModel> {
        return apiHelper.deleteVideoV3(accessToken, videoId)
    }

    @POST("v3/batches/tests/create")
    override fun createPracticeTestToStudents(
        @Header("x-access-token") accessToken: String?,
        @Body body: j_2?
    ): Observable<CreatedPracticeTestResponse> {
        return apiHelper.createPracticeTestToStudents(accessToken, body)
    }

    @POST("/v2/course/subcategory")
    override fun createCategory(
        @Header("x-access-token") accessToken: String?,
        @Body body: j_2?
    ): Observable<NameIdModel> {
        return apiHelper.createCategory(accessToken, body)
    }

    @POST("v2/course/order/create")
    override fun courseCreateOrder(
        @Header("x-access-token") accessToken: String?,
        @Body body: j_2?
    ): Observable<CartResponseModel> {
        return apiHelper.courseCreateOrder(accessToken, body)
    }

    @POST
    override fun courseCreateOrderDeeplink(
        @Header("x-access-token") accessToken: String?,
        @Url url: String?,
        @Body body: j_2?
    ): Observable<CartResponseModel> {
        return apiHelper.courseCreateOrderDeeplink(accessToken, url, body)
    }

    @POST("v2/course/installment/delete")
    override fun deleteInstallment(
        @Header("x-access-token") accessToken: String?,
        @Body body: j_2?
    ): Observable<BaseResponseModel> {
        return apiHelper.deleteInstallment(accessToken, body)
    }

    /**
     * The URL comes entirely from the caller, and there is no access-token header. Any
     * authentication needed has to be part of that URL or added elsewhere.
     */
    @DELETE
    override fun deleteCamsQuery(@Url url: String?): Observable<BaseResponseModel> {
        return apiHelper.deleteCamsQuery(url)
    }

    @DELETE("v2/course/delete/{courseId}")
    override fun deleteCourse(@Header("x-access-token") accessToken: String?, @Path("courseId") courseId: Int): Observable<BaseResponseModel> {
        return apiHelper.deleteCourse(accessToken, courseId)
    }

    @POST("/v2/fees/ezCred/lead/create")
    override fun createLead(
        @Header("x-access-token") accessToken: String?,
        @Body body: j_2?
    ): Observable<CreateLeadResponse> {
        return apiHelper.createLead(accessToken, body)
    }

    /**
     * This route uses the x-wl-access-token header instead of x-access-token. Passing the usual
     * token under the wrong header name would send it unrecognised. Despite the method name, the
     * HTTP method is PATCH.
     */
    @PATCH("tutor/api/v2/diy/shared-test/update/{testId}")
    override fun deleteEditFreeTest(
        @Header("x-wl-access-token") accessToken: String?,
        @Path("testId") testId: String?,
        @Body body: j_2?
    ): Observable<BaseResponseModel> {
        return apiHelper.deleteEditFreeTest(accessToken, testId, body)
    }

    @HTTP(hasBody = true, method = "DELETE", path = "tutor/api/v2/diy/folder")
    override fun deleteFreeTestFolder(
        @Header("x-wl-access-token") accessToken: String?,
        @Body body: j_2?
    ): Observable<BaseResponseModel> {
        return apiHelper.deleteFreeTestFolder(accessToken, body)
    }

    @HTTP(hasBody = true, method = "DELETE", path = "v2/videos")
    @Headers("Content-Type: application/json")
    override fun deleteFreeResource(
        @Header("x-access-token") accessToken: String?,
        @Body body: j_2?
    ): Observable<BaseResponseModel> {
        return apiHelper.deleteFreeResource(accessToken, body)
    }

    @HTTP(hasBody = true, method = "DELETE", path = "v2/videos/folders")
    @Headers("Content-Type: application/json")
    override fun deleteFreeResourceVideoSectionFolder(
        @Header("x-access-token") accessToken: String?,
        @Body body: j_2?
    ): Observable<BaseResponseModel> {
        return apiHelper.deleteFreeResourceVideoSectionFolder(accessToken, body)
    }

    @HTTP(hasBody = true, method = "DELETE", path = "v2/folders")
    override fun deleteFreeResFolder(
        @Header("x-access-token") accessToken: String?,
        @Body body: j_2?
    ): Observable<BaseResponseModel> {
        return apiHelper.deleteFreeResFolder(accessToken, body)
    }

    @PATCH("v2/resources/{batchCode}/{folderId}")
    override fun editBatchResourceFolderInVideos(
        @Header("x-access-token") accessToken: String?,
        @Path("batchCode") batchCode: String?,
        @Path("folderId") folderId: Int,
        @Body body: j_2?
    ): Observable<BaseResponseModel> {
        return apiHelper.editBatchResourceFolderInVideos(accessToken, batchCode, folderId, body)
    }

    @DELETE("batches/{batchCode}")
    @Headers("Content-Type: application/json")
    override fun deleteBatch(
        @Header("x-access-token") accessToken: String?,
        @Path("batchCode") batchCode: String?
    ): Observable<BaseResponseModel> {
        return apiHelper.deleteBatch(accessToken, batchCode)
    }

    @HTTP(hasBody = true, method = "DELETE", path = "v2/resources/{batchCode}")
    @Headers("Content-Type: application/json")
    override fun deleteBatchResourceFolderInVideos(
        @Header("x-access-token") accessToken: String?,
        @Path("batchCode") batchCode: String?,
        @Body body: j_2?
    ): Observable<BaseResponseModel> {
        return apiHelper.deleteBatchResourceFolderInVideos(accessToken, batchCode, body)
    }

    @Headers("Content-Type: application/json")
    @POST("tutors/events")
    override fun createEvent(
        @Header("x-access-token") accessToken: String?,
        @Body body: j_2?
    ): Observable<BaseResponseModel> {
        return apiHelper.createEvent(accessToken, body)
    }

    @POST("v2/batches/tests/stats")
    override fun createUpdateTestSections(
        @Header("x-access-token") accessToken: String?,
        @Body body: j_2?
    ): Observable<BaseResponseModel> {
        return apiHelper.createUpdateTestSections(accessToken, body)
    }

    /**
     * The batch id is part of the path, and body carries which co-owner to remove, since a DELETE
     * body needs hasBody = true.
     */
    @HTTP(hasBody = true, method = "DELETE", path = "v2/batches/coowner/{batchId}")
    @Headers("Content-Type: application/json")
    override fun deleteCoowner(
        @Header("x-access-token") accessToken: String?,
        @Path("batchId") batchId: Int,
        @Body body: j_2?
    ): Observable<BaseResponseModel> {
        return apiHelper.deleteCoowner(accessToken, batchId, body)
    }

    @HTTP(hasBody = true, method = "DELETE", path = "tests/{batchTestId}")
    @Headers("Content-Type: application/json")
    override fun deleteTest(
        @Header("x-access-token") accessToken: String?,
        @Path("batchTestId") testId: Int,
        @Body body: j_2?
    ): Observable<BaseResponseModel> {
        return apiHelper.deleteTest(accessToken, testId, body)
    }

    /**
     * batchTestId is nullable here but fills a path segment, so a null value fails inside Retrofit
     * before sending. deleteTest above takes a non-null Int instead.
     */
    @HTTP(hasBody = true, method = "DELETE", path = "wl/v1/batches/tests/{batchTestId}")
    @Headers("Content-Type: application/json")
    override fun deleteCMSTest(
        @Header("x-access-token") accessToken: String?,
        @Path("batchTestId") batchTestId: Int?,
        @Body body: j_2?
    ): Observable<BaseResponseModel> {
        return apiHelper.deleteCMSTest(accessToken, batchTestId, body)
    }
}
