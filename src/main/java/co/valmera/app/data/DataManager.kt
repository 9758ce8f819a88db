package co.valmera.app.data

import co.valmera.app.data.db.chat.MessageAttachmentHelper
import co.valmera.app.data.db.offlinePlayer.ContentHelper
import co.valmera.app.data.network.ApiHelper
import co.valmera.app.data.prefs.PreferencesHelper
import co.valmera.app.ui.common.videostore.batchdetail.overview.AddShipmentAddressModel
import com.google.gson.JsonObject
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import sessionrequest.CreateSessionRequest
import sessionrequest.DeleteSessionsRequest
import sessionrequest.JoinSessionRequest
import sessionrequest.StartSessionsRequest

/**
 * Abstract facade that implements all four helper interfaces through Kotlin class delegation, so
 * any member not overridden here is forwarded by the compiler to the matching constructor
 * argument. The overrides below forward to the same helper by hand, so removing one changes
 * nothing at runtime as long as the interface signatures stay the same.
 */
abstract class DataManager( // main data manager, delegating calls to the wrapped helpers
    private val mPreferencesHelper: PreferencesHelper,
    private val mApiHelper: ApiHelper,
    private val messageAttachmentHelper: MessageAttachmentHelper,
    private val contentHelper: ContentHelper) :
    PreferencesHelper by mPreferencesHelper,
    ApiHelper by mApiHelper,
    MessageAttachmentHelper by messageAttachmentHelper,
    ContentHelper by contentHelper {

	// explicit overrides with public access ------------------------------------------------------------------------------------------------------

	@POST("/mm/v3/session")
	override fun createNewSessionV3(@Header("x-access-token") token: String?, @Body body: CreateSessionRequest?) = mApiHelper.createNewSessionV3(token, body)
	@HTTP(hasBody = true, method = "DELETE", path = "/mm/v3/session")
	override fun deleteNewSessionV3(@Header("x-access-token") token: String?, @Body body: DeleteSessionsRequest?) = mApiHelper.deleteNewSessionV3(token, body)
	@PATCH("/mm/v3/session")
	override fun editNewSessionV3HLS(@Header("x-access-token") token: String?, @Body body: CreateSessionRequest?) = mApiHelper.editNewSessionV3HLS(token, body)
	@POST("/mm/v3/session/end")
	override fun endNewSessionV3(@Header("x-access-token") token: String?, @Body body: DeleteSessionsRequest?) = mApiHelper.endNewSessionV3(token, body)
	/**
	 * This uses the same endpoint as endNewSessionV3 with the same body type. The two differ only
	 * in which ApiHelper method receives the call.
	 */
	@POST("/mm/v3/session/end")
	override fun endNewSessionV3HLS(@Header("x-access-token") token: String?, @Body body: DeleteSessionsRequest?) = mApiHelper.endNewSessionV3HLS(token, body)
	override fun getContentForCourse(courseId: String, offset: Int) = contentHelper.getContentForCourse(courseId, offset)
	override fun getContentList() = contentHelper.getContentList()
	override fun getContentListByCourse(courseId: String?) = contentHelper.getContentListByCourse(courseId)
	override fun getContentListByCourseID(courseId : Int) = contentHelper.getContentListByCourseID(courseId)
	override fun getCourses() = contentHelper.getCourses()
	@POST("analytics-api/v1/session/token")
	override suspend fun getSessionToken(@Header("x-access-token") token: String?, @Body body: JsonObject?) = mApiHelper.getSessionToken(token, body)
	@POST("/mm/v3/session/join")
	override fun joinHmsSessionV3(@Header("x-access-token") token: String?, @Body body: JoinSessionRequest?) = mApiHelper.joinHmsSessionV3(token, body)
	/**
	 * This has the same path and body type as joinHmsSessionV3 above, and each forwards to its own
	 * ApiHelper method.
	 */
	@POST("/mm/v3/session/join")
	override fun joinNewSessionV3(@Header("x-access-token") token: String?, @Body body: JoinSessionRequest?) = mApiHelper.joinNewSessionV3(token, body)
	@POST("/mm/v3/session/start")
	override fun startNewSessionV3(@Header("x-access-token") token: String?, @Body body: DeleteSessionsRequest?) = mApiHelper.startNewSessionV3(token, body)
	/**
	 * This shares the "/mm/v3/session/start" path with startNewSessionV3 but takes
	 * StartSessionsRequest instead of DeleteSessionsRequest.
	 */
	@POST("/mm/v3/session/start")
	override fun startSessionV3(@Header("x-access-token") token: String?, @Body body: StartSessionsRequest?) = mApiHelper.startSessionV3(token, body)
	@GET("v3/resource/video/status/{youtubeKey}")
	override fun validateResourceVideo(@Header("x-access-token") token: String?, @Path("youtubeKey") youtubeKey: String?, @Query("batchCode") batchCode: String) = mApiHelper.validateResourceVideo(token, youtubeKey, batchCode)

	/**
	 * This zero-argument getSessionToken comes from PreferencesHelper, while the suspend overload
	 * taking a token and body comes from ApiHelper. Both interfaces declare the name, and the
	 * parameter lists are what keep the two apart, so changing either signature can make them
	 * clash.
	 */
	override fun getSessionToken() = mPreferencesHelper.getSessionToken()

	/**
	 * This overload of validateResourceVideo sends type and orgId as query parameters instead of
	 * batchCode. Overload resolution picks it by the extra Int parameter, so the argument types
	 * must stay distinct from the batchCode version.
	 */
	@GET("v3/resource/video/status/{youtubeKey}")
	override fun validateResourceVideo(@Header("x-access-token") token: String?, @Path("youtubeKey") youtubeKey: String?, @Query("type") type: String, @Query("orgId") orgId: Int) = mApiHelper.validateResourceVideo(token, youtubeKey, type, orgId)

	override fun backupCriticalData(orgId: String?, authToken: String?, xAuthToken: String?) = mPreferencesHelper.backupCriticalData(orgId, authToken, xAuthToken)

	/**
	 * CreateCoupon, applyCoupon and courseCoupons all post to the same graph-api path and take no
	 * x-access-token header, so the JSON body alone selects the operation.
	 */
	@POST("/cams/graph-api")
	override fun CreateCoupon(@Body body: JsonObject?) = mApiHelper.CreateCoupon(body)

	/**
	 * The explicit JSON Content-Type header matches what the other JsonObject endpoints here
	 * declare for their bodies.
	 */
	@Headers("Content-Type: application/json")
	@PATCH("batches/{batchCode}/requests")
	override fun acceptRejectStudent(@Header("x-access-token") token: String?, @Path("batchCode") batchCode: String?, @Body body: JsonObject?) = mApiHelper.acceptRejectStudent(token, batchCode, body)
	@POST("/v2/course/content/updates/accept/{courseId}")
	override fun acceptUpdatesForCourse(@Header("x-access-token") token: String?, @Path("courseId") courseId: Int) = mApiHelper.acceptUpdatesForCourse(token, courseId)
	@POST("v2/course/student/address")
	override fun addAddressShipment(@Header("x-access-token") token: String?, @Body addShipmentAddressModel: AddShipmentAddressModel)  = mApiHelper.addAddressShipment(token, addShipmentAddressModel)
	@POST("v2/tutors/register")
	override fun addAssignLead(@Header("x-access-token") token: String?, @Body body: JsonObject?) = mApiHelper.addAssignLead(token, body)
	@POST("v2/documents")
	override fun addAttachmentInBatchFolder(@Header("x-access-token") token: String?, @Body body: JsonObject?) = mApiHelper.addAttachmentInBatchFolder(token, body)
	@POST("v2/attachments")
	override fun addAttachmentInFreeResFolder(@Header("x-access-token") token: String?, @Body body: JsonObject?) = mApiHelper.addAttachmentInFreeResFolder(token, body)
	/**
	 * The batchCode path argument comes last in the parameter list even though it fills the path.
	 * Retrofit binds by annotation rather than position, but callers must keep this order.
	 */
	@Headers("Content-Type: application/json")
	@POST("v2/batches/create/{batchCode}")
	override fun addBatch(@Header("x-access-token") token: String?, @Body body: JsonObject?, @Path("batchCode") batchCode: String?) = mApiHelper.addBatch(token, body, batchCode)
	@POST("v2/folders/{batchId}")
	override fun addBatchResourceFolderInStudy(@Header("x-access-token") token: String?, @Path("batchId") batchId: String?, @Body body: JsonObject?) = mApiHelper.addBatchResourceFolderInStudy(token, batchId, body)
	@POST("v2/resources/{batchCode}")
	override fun addBatchResourceFolderInVideos(@Header("x-access-token") token: String?, @Path("batchCode") batchCode: String?, @Body body: JsonObject?) = mApiHelper.addBatchResourceFolderInVideos(token, batchCode, body)

	@POST("v2/fees/caretakers")
	override fun addCaretaker(@Header("x-access-token") token: String?, @Body body: JsonObject?) = mApiHelper.addCaretaker(token, body)
	@Headers("Content-Type: application/json")
	@POST("v2/batch/class")
	override fun addClass(@Header("x-access-token") token: String?, @Body body: JsonObject?) = mApiHelper.addClass(token, body)
	@Headers("Content-Type: application/json")
	@POST("batches/{batchCode}/coowners")
	override fun addCoowner(@Header("x-access-token") token: String?, @Path("batchCode") batchCode: String?, @Body body: JsonObject?) = mApiHelper.addCoowner(token, batchCode, body)
	@Headers("Content-Type: application/json")
	@POST("v2/batches/coowners/{batchCode}")
	override fun addCoownerV2(@Header("x-access-token") token: String?, @Path("batchCode") batchCode: String?, @Body body: JsonObject?) = mApiHelper.addCoownerV2(token, batchCode, body)
	@POST("/v2/course/shared/addCourseToLibrary")
	override fun addCourseToLibrary(@Header("x-access-token") token: String?, @Body body: JsonObject?) = mApiHelper.addCourseToLibrary(token, body)
	@POST("/enquiries")
	override fun addEnquiry(@Header("x-access-token") token: String?, @Body body: JsonObject?, @Query("tutorId") tutorId: Int?) = mApiHelper.addEnquiry(token, body, tutorId)
	@POST("/enquiries/{enquiryId}/activities")
	override fun addEnquiryActivity(@Header("x-access-token") token: String?, @Path("enquiryId") enquiryId: Int, @Body body: JsonObject?, @Query("tutorId") tutorId: Int?) = mApiHelper.addEnquiryActivity(token, enquiryId, body, tutorId)
	/**
	 * This has the same path and arguments as addEnquiryCaretakersFromContacts below; the two
	 * differ only in the ApiHelper method they forward to.
	 */
	@POST("/v2/enquiry/caretakers")
	override fun addEnquiryCaretaker(@Header("x-access-token") token: String?, @Body body : JsonObject?) = mApiHelper.addEnquiryCaretaker(token, body)
	@POST("/v2/enquiry/caretakers")
	override fun addEnquiryCaretakersFromContacts(@Header("x-access-token") token: String?, @Body body: JsonObject?) = mApiHelper.addEnquiryCaretakersFromContacts(token, body)
	@POST("v2/course/coowner/{courseId}")
	override fun addFacultyInCourse(@Header("x-access-token") token: String?, @Path("courseId") courseId: Int, @Body body: JsonObject?) = mApiHelper.addFacultyInCourse(token, courseId, body)
	@Headers("Content-Type: application/json")
	@POST("v2/videos")
	override fun addFreeResource(@Header("x-access-token") token: String?, @Body body: JsonObject?) = mApiHelper.addFreeResource(token, body)
	@POST("v2/folders")
	override fun addFreeResourceFolder(@Header("x-access-token") token: String?, @Body body: JsonObject?) = mApiHelper.addFreeResourceFolder(token, body)
	@POST("v2/videos/folders")
	override fun addFreeResourceFolderInVideos(@Header("x-access-token") token: String?, @Body body: JsonObject?) = mApiHelper.addFreeResourceFolderInVideos(token, body)
	@POST("/v2/enquiries/caretaker/multiple")
	override fun addMultiAssignLead(@Header("x-access-token") token: String?, @Body body: JsonObject?) = mApiHelper.addMultiAssignLead(token, body)
	@POST("/v2/batches/multiple/appDownloads")
	override fun addMultipleStudentsToMultipleBatches(@Header("x-access-token") token: String?, @Body body: JsonObject?) = mApiHelper.addMultipleStudentsToMultipleBatches(token, body)
	@Headers("Content-Type: application/json")
	@POST("tutors/students/{studentId}/parents")
	override fun addParent(@Header("x-access-token") token: String?, @Body body: JsonObject?, @Path("studentId") studentId: Int) = mApiHelper.addParent(token, body, studentId)
	/**
	 * This shares "/v2/fees/caretakers" with addCaretaker, which is written without the leading
	 * slash, so the two resolve differently if the base URL has a path segment.
	 */
	@POST("/v2/fees/caretakers")
	override fun addPaymentsCaretakersFromContacts(@Header("x-access-token") token: String?, @Body body: JsonObject?) = mApiHelper.addPaymentsCaretakersFromContacts(token,body)
	@Headers("Content-Type: application/json")
	@POST("batches/{batchCode}/resources")
	override fun addResource(@Header("x-access-token") token: String?, @Path("batchCode") batchCode: String?, @Body body: JsonObject?) = mApiHelper.addResource(token, batchCode, body)
	@POST("v2/tags")
	override fun addResourceTag(@Header("x-access-token") token: String?, @Body body: JsonObject?) = mApiHelper.addResourceTag(token, body)
	@Headers("Content-Type: application/json")
	@POST("parents/students")
	override fun addStudentForParent(@Header("x-access-token") token: String?, @Body body: JsonObject?) = mApiHelper.addStudentForParent(token, body)
	@POST("batches/students/multiple")
	override fun addStudentToMultipleBatches(@Header("x-access-token") token: String?, @Body body: JsonObject?) = mApiHelper.addStudentToMultipleBatches(token, body)
	@POST("batches/{batchCode}/students")
	override fun addStudentsFromContacts(@Header("x-access-token") token: String?, @Path("batchCode") batchCode: String?, @Body body: JsonObject?) = mApiHelper.addStudentsFromContacts(token, batchCode, body)
	@POST("v2/course/cart/addNew")
	override fun addToCart(@Header("x-access-token") token: String?, @Body body: JsonObject?) = mApiHelper.addToCart(token, body)
	@Headers("Content-Type: application/json")
	@POST("tutors/courses")
	override fun addTutorCourses(@Header("x-access-token") token: String?, @Body body: JsonObject?) = mApiHelper.addTutorCourses(token, body)
	@Headers("Content-Type: application/json")
	@POST("v2/batch/subject")
	override fun addTutorSubjects(@Header("x-access-token") token: String?, @Body body: JsonObject?) = mApiHelper.addTutorSubjects(token, body)
	@POST("/cams/graph-api")
	override fun applyCoupon(@Body body: JsonObject?) = mApiHelper.applyCoupon(body)
	@POST("v2/course/dropcard/redemptionId")
	override fun applyCourseCoupon(@Header("x-access-token") token: String?, @Body body: JsonObject?) = mApiHelper.applyCourseCoupon(token, body)
	@PATCH("v2/batches/archive")
	override fun archivebatch(@Header("x-access-token") token: String?, @Body body: JsonObject?) = mApiHelper.archivebatch(token, body)
	/**
	 * The "wl/v1" paths are the V2 variants of the test endpoints, for example
	 * assignTestToStudentsV2 compared with "v2/batches/tests" for assignTestToStudents.
	 */
	@PATCH("wl/v1/batches/tests/stats/assignMarks")
	override fun assignMarksV2(@Header("x-access-token") token: String?, @Body body: JsonObject?) = mApiHelper.assignMarksV2(token, body)
	@POST("v2/batches/tests")
	override fun assignTestToStudents(@Header("x-access-token") token: String?, @Body body: JsonObject?) = mApiHelper.assignTestToStudents(token, body)
	@POST("wl/v1/batches/tests")
	override fun assignTestToStudentsV2(@Header("x-access-token") token: String?, @Body body: JsonObject?) = mApiHelper.assignTestToStudentsV2(token, body)
	@POST("/v3/homework/bulkapprove/{assignmentId}")
	override fun bulkApproveStudents(@Header("x-access-token") token: String?, @Path("assignmentId") assignmentId: Int, @Body body: JsonObject?) = mApiHelper.bulkApproveStudents(token, assignmentId, body)
	@POST("v3/captureTemplateExport")
	override fun captureTemplateExport(@Header("x-access-token") token: String?, @Body body: JsonObject?) = mApiHelper.captureTemplateExport(token, body)
	@PATCH("v2/homeworks/complete/{homeworkId}")
	override fun changeHomeworkStatus(@Header("x-access-token") token: String?, @Path("homeworkId") homeworkId: Int, @Body body: JsonObject?) = mApiHelper.changeHomeworkStatus(token, homeworkId, body)




	@GET("batches/{batchCode}/check")
	@Headers("Content-Type: application/json")
	override fun checkBatchCode(@Header("x-access-token") token: String?, @Path("batchCode") batchCode: String?) =
		mApiHelper.checkBatchCode(token, batchCode)

	/**
	 * This takes no access token, so it can be called before login. A null versionName is left out
	 * of the query string.
	 */
	@GET("orgs/{orgCode}/forceUpdate")
	override fun checkForceUpdate(@Path("orgCode") orgCode: String?, @Query("versionName") versionName: String?) =
		mApiHelper.checkForceUpdate(orgCode, versionName)

	/**
	 * conversationType=1 is fixed in the path. The nullable tutorId and userId are dropped from
	 * the query when null, while participantUserId is always sent.
	 */
	@GET("/v2/chats/conversations/check?conversationType=1")
	override fun checkIfConversationExits(@Header("x-access-token") token: String?, @Query("participantUserId") participantUserId: Int, @Query("tutorId") tutorId: Int?, @Query("userId") userId: Int?)  =
		mApiHelper.checkIfConversationExits(token, participantUserId, tutorId, userId)

	@GET("v2/course/order/checkout/{orderId}")
	override fun courseCheckoutOrder(@Header("x-access-token") token: String?, @Path("orderId") orderId: String?) = mApiHelper.courseCheckoutOrder(token, orderId)

	@POST("/cams/graph-api")
	override fun courseCoupons(@Body body: JsonObject?) = mApiHelper.courseCoupons(body)


}
