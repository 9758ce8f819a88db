package co.valmera.app.data

import co.valmera.app.data.db.chat.MessageAttachmentHelper
import co.valmera.app.data.db.offlinePlayer.ContentHelper
import co.valmera.app.data.model.base.BaseResponseModel
import co.valmera.app.data.model.bundlerecommendation.CartResponseModel
import co.valmera.app.data.model.editProfile.VerifyEmailResponseModel
import co.valmera.app.data.model.editProfile.VerifyOtpEmailResponseModel
import co.valmera.app.data.model.jwplayer.SubscriberUpdateResponse
import co.valmera.app.data.model.login_signup_otp.UserDetailsAPIResponse
import co.valmera.app.data.model.login_signup_otp.UsersRegisterVerifyAPIResponse
import co.valmera.app.data.model.offline.OfflineActivityResponse
import co.valmera.app.data.model.student.AddStudentErrorModel
import co.valmera.app.data.model.tests.practiceTest.CreatedPracticeTestResponse
import co.valmera.app.data.model.tests.subjectiveTest.SubmitTestResponseModel
import co.valmera.app.data.model.videostore.overview.SubscribeCartResponseModel
import co.valmera.app.data.network.ApiHelper
import co.valmera.app.data.prefs.PreferencesHelper

import com.google.gson.h_2
import com.google.gson.j_2

import io.reactivex.Observable

import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody

import org.json.JSONObject

import retrofit2.Call

import fees.FeeRecordResponse

/**
 * Abstract so that members of PreferencesHelper and MessageAttachmentHelper not overridden here
 * stay abstract for a subclass to supply. Every network call shown is forwarded unchanged to
 * apiHelper, and every local content query to contentHelper. Neither path adds headers, retries,
 * threading or error mapping, so callers get exactly what the helper returns.
 */
abstract class DataManager(
    private val apiHelper: ApiHelper,
    private val contentHelper: ContentHelper
) : PreferencesHelper, ApiHelper, MessageAttachmentHelper, ContentHelper {

    /**
     * An Observable, like the others here, sends nothing until it is subscribed. Each new
     * subscription may issue the request again.
     */
    override fun studentRegisterPaymentApi(
        token: String?,
        jsonObject: j_2?,
        userId: Int?
    ): Observable<BaseResponseModel?> {
        return apiHelper.studentRegisterPaymentApi(
            token,
            jsonObject,
            userId
        )
    }

    override fun subjectiveTestSubmit(
        token: String?,
        jsonObject: j_2?
    ): Observable<SubmitTestResponseModel> {
        return apiHelper.subjectiveTestSubmit(token, jsonObject)
    }

    override fun submitCustomerFeedback(
        token: String?,
        jsonObject: j_2?
    ): Observable<BaseResponseModel> {
        return apiHelper.submitCustomerFeedback(token, jsonObject)
    }

    override fun submitStudentHomeworkDetails(
        token: String?,
        assignmentId: Int,
        jsonObject: j_2?
    ): Observable<BaseResponseModel> {
        return apiHelper.submitStudentHomeworkDetails(
            token,
            assignmentId,
            jsonObject
        )
    }

    override fun subscribeToCart(
        token: String?,
        jsonObject: j_2?
    ): Observable<SubscribeCartResponseModel> {
        return apiHelper.subscribeToCart(
            token,
            jsonObject
        )
    }

    /**
     * Thirteen positional arguments, several sharing a type (Int, Long, String), are forwarded in
     * the same order. Swapping two of the same type, such as start and end, or count and
     * offlineCount, still compiles but writes the wrong values.
     */
    override fun syncContentQuery(
        id: String,
        online: Int,
        status: Int,
        start: Long,
        end: Long,
        lastSeek: Long,
        type: Int,
        count: Int,
        timeStamp: String,
        duration: Long,
        courseName: String,
        access: Int,
        offlineCount: Int
    ): Int {
        // The Int result comes from contentHelper and is passed back unchanged.
        return contentHelper.syncContentQuery(
            id,
            online,
            status,
            start,
            end,
            lastSeek,
            type,
            count,
            timeStamp,
            duration,
            courseName,
            access,
            offlineCount
        )
    }

    override fun syncDemoStudentTimer(
        token: String?,
        jsonObject: j_2?
    ): Observable<BaseResponseModel> {
        return apiHelper.syncDemoStudentTimer(token, jsonObject)
    }

    override fun syncDemoStudentTimerV3(
        token: String?,
        jsonObject: j_2?
    ): Observable<BaseResponseModel> {
        return apiHelper.syncDemoStudentTimerV3(token, jsonObject)
    }

    /**
     * A suspend function returning retrofit2.Response. A non-2xx reply arrives as a Response to
     * inspect rather than as a thrown exception.
     */
    override suspend fun syncPollResult(
        token: String?,
        jsonObject: j_2?
    ): retrofit2.Response<BaseResponseModel> {
        return apiHelper.syncPollResult(token, jsonObject)
    }

    override suspend fun syncPollResultV3(
        token: String?,
        jsonObject: j_2?
    ): retrofit2.Response<BaseResponseModel> {
        return apiHelper.syncPollResultV3(token, jsonObject)
    }

    override fun trackNotification(
        token: String?,
        jsonObject: j_2?
    ): Observable<BaseResponseModel> {
        return apiHelper.trackNotification(token, jsonObject)
    }

    override fun updateAttendance(
        token: String?,
        batchId: Int,
        jsonObject: j_2?
    ): Observable<BaseResponseModel> {
        return apiHelper.updateAttendance(
            token,
            batchId,
            jsonObject
        )
    }

    override fun updateBatchInfo(
        token: String?,
        batchCode: String?,
        jsonObject: j_2?
    ): Observable<BaseResponseModel> {
        return apiHelper.updateBatchInfo(
            token,
            batchCode,
            jsonObject
        )
    }

    override fun updateBatchPermissions(
        token: String?,
        batchCode: String?,
        jsonObject: j_2?
    ): Observable<BaseResponseModel> {
        return apiHelper.updateBatchPermissions(
            token,
            batchCode,
            jsonObject
        )
    }

    override fun updateChat(
        token: String?,
        jsonObject: j_2?,
        orgId: Int?,
        userId: Int?
    ): Observable<BaseResponseModel> {
        return apiHelper.updateChat(
            token,
            jsonObject,
            orgId,
            userId
        )
    }

    override fun updateClass(
        token: String?,
        jsonObject: j_2?
    ): Observable<BaseResponseModel> {
        return apiHelper.updateClass(
            token,
            jsonObject
        )
    }

    override fun updateContentAccessQuery(id: String, timeStamp: String, access: Int): Int {
        return contentHelper.updateContentAccessQuery(id, timeStamp, access)
    }

    override fun updateContentCountQuery(id: String, timeStamp: String, count: Int): Int {
        return contentHelper.updateContentCountQuery(id, timeStamp, count)
    }

    override fun updateContentDownloadQuery(
        id: String,
        status: Int,
        timeStamp: String,
        duration: Long
    ): Int {
        return contentHelper.updateContentDownloadQuery(id, status, timeStamp, duration)
    }

    /**
     * lastSeek and update are both Long and are passed in this order, so a swap is not caught by
     * the compiler.
     */
    override fun updateContentDurationQuery(
        id: String,
        timeStamp: String,
        lastSeek: Long,
        update: Long
    ): Int {
        return contentHelper.updateContentDurationQuery(id, timeStamp, lastSeek, update)
    }

    override fun updateContentLastSeekQuery(id: String, timeStamp: String, lastSeek: Long): Int {
        return contentHelper.updateContentLastSeekQuery(id, timeStamp, lastSeek)
    }

    override fun updateContentOfflineCountQuery(id: String, count: Int): Int {
        return contentHelper.updateContentOfflineCountQuery(id, count)
    }

    override fun updateConversation(
        token: String?,
        jsonObject: j_2?,
        orgId: Int?,
        userId: Int?
    ): Observable<BaseResponseModel> {
        return apiHelper.updateConversation(
            token,
            jsonObject,
            orgId,
            userId
        )
    }

    /**
     * lastSeek, currentPP and isOffline are all Long. Keep the argument order identical to the
     * ContentHelper signature.
     */
    override fun updateCurrentWatchContentDurationQuery(
        id: String,
        timeStamp: String,
        lastSeek: Long,
        currentPP: Long,
        isOffline: Long
    ): Int {
        return contentHelper.updateCurrentWatchContentDurationQuery(
            id,
            timeStamp,
            lastSeek,
            currentPP,
            isOffline
        )
    }

    /**
     * This returns a Call rather than an Observable, so nothing is sent until the caller executes
     * or enqueues it.
     */
    override fun updateDeleteAnnouncement(
        token: String?,
        jsonObject: j_2?
    ): Call<BaseResponseModel> {
        return apiHelper.updateDeleteAnnouncement(
            token,
            jsonObject
        )
    }

    override fun updateDetails(
        token: String?,
        userId: Int,
        jsonObject: j_2?
    ): Observable<BaseResponseModel> {
        return apiHelper.updateDetails(
            token,
            userId,
            jsonObject
        )
    }

    /**
     * token, url and secureUrl are all nullable Strings forwarded by position, so their order must
     * match contentHelper.updateDrmData.
     */
    override fun updateDrmData(id: String, token: String?, url: String?, secureUrl: String?): Int {
        return contentHelper.updateDrmData(id, token, url, secureUrl)
    }

    override fun updateEnquiry(
        token: String?,
        enquiryId: Int,
        jsonObject: j_2?,
        orgId: Int?
    ): Observable<BaseResponseModel> {
        return apiHelper.updateEnquiry(
            token,
            enquiryId,
            jsonObject,
            orgId
        )
    }

    override fun updateEnquiryActivity(
        token: String?,
        enquiryId: Int,
        activityId: Int,
        jsonObject: j_2?,
        orgId: Int?
    ): Observable<BaseResponseModel> {
        return apiHelper.updateEnquiryActivity(
            token,
            enquiryId,
            activityId,
            jsonObject,
            orgId
        )
    }

    override fun updateEvent(
        token: String?,
        jsonObject: j_2?
    ): Observable<BaseResponseModel> {
        return apiHelper.updateEvent(
            token,
            jsonObject
        )
    }

    override fun updateFacultyStatus(
        token: String?,
        organisationId: Int,
        jsonObject: j_2?
    ): Observable<BaseResponseModel> {
        return apiHelper.updateFacultyStatus(
            token,
            organisationId,
            jsonObject
        )
    }

    override fun updateFeeRecord(
        token: String?,
        jsonObject: j_2?,
        orgId: Int?
    ): Observable<FeeRecordResponse> {
        return apiHelper.updateFeeRecord(
            token,
            jsonObject,
            orgId
        )
    }

    /**
     * The body is an h_2 rather than the j_2 used by the neighbouring update calls, and is
     * forwarded as given.
     */
    override fun updateFeeStructure(
        token: String?,
        body: h_2?,
        orgId: Int?
    ): Observable<BaseResponseModel> {
        return apiHelper.updateFeeStructure(
            token,
            body,
            orgId
        )
    }

    override fun updateGrades(token: String?, jsonObject: j_2?): Observable<BaseResponseModel> {
        return apiHelper.updateGrades(
            token,
            jsonObject
        )
    }

    /**
     * token, url and encKey are all nullable Strings forwarded by position, so their order must
     * match contentHelper.updateHlsDecryptionData.
     */
    override fun updateHlsDecryptionData(
        id: String,
        token: String?,
        url: String?,
        encKey: String?
    ): Int {
        return contentHelper.updateHlsDecryptionData(id, token, url, encKey)
    }

    override fun updateNotificationSettings(
        token: String?,
        jsonObject: j_2?
    ): Observable<BaseResponseModel> {
        return apiHelper.updateNotificationSettings(
            token,
            jsonObject
        )
    }

    /**
     * This returns a Call, so the request runs only when the caller executes or enqueues it.
     */
    override fun updateOfflineActivity(
        token: String?,
        jsonObject: j_2?
    ): Call<OfflineActivityResponse> {
        return apiHelper.updateOfflineActivity(
            token,
            jsonObject
        )
    }

    override fun updateOfflineActivityUnAuthenticated(
        token: String?,
        jsonObject: j_2?
    ): Call<OfflineActivityResponse> {
        return apiHelper.updateOfflineActivityUnAuthenticated(
            token,
            jsonObject
        )
    }

    override fun updateParentAsStudent(
        token: String?,
        id: String?,
        jsonObject: j_2?
    ): Observable<AddStudentErrorModel> {
        return apiHelper.updateParentAsStudent(
            token,
            id,
            jsonObject
        )
    }

    override fun updateParticipants(
        token: String?,
        jsonObject: j_2?,
        orgId: Int?,
        userId: Int?
    ): Observable<BaseResponseModel> {
        return apiHelper.updateParticipants(
            token,
            jsonObject,
            orgId,
            userId
        )
    }

    override fun updatePaymentNotificationSettings(
        token: String?,
        jsonObject: j_2?,
        orgId: Int?
    ): Observable<BaseResponseModel> {
        return apiHelper.updatePaymentNotificationSettings(
            token,
            jsonObject,
            orgId
        )
    }

    override fun updatePaymentTaxDetails(
        token: String?,
        jsonObject: j_2?,
        orgId: Int?
    ): Observable<BaseResponseModel> {
        return apiHelper.updatePaymentTaxDetails(
            token,
            jsonObject,
            orgId
        )
    }

    override fun updatePermission(
        token: String?,
        jsonObject: j_2?,
        orgId: Int?,
        userId: Int?
    ): Observable<BaseResponseModel> {
        return apiHelper.updatePermission(
            token,
            jsonObject,
            orgId,
            userId
        )
    }

    override fun updatePracticeTestToStudents(
        token: String?,
        testId: Int,
        jsonObject: j_2?
    ): Observable<CreatedPracticeTestResponse> {
        return apiHelper.updatePracticeTestToStudents(
            token,
            testId,
            jsonObject
        )
    }

    override fun updateProfile(
        token: String?,
        jsonObject: j_2?
    ): Observable<BaseResponseModel> {
        return apiHelper.updateProfile(
            token,
            jsonObject
        )
    }

    override fun updateRemark(
        token: String?,
        jsonObject: j_2?
    ): Observable<BaseResponseModel> {
        return apiHelper.updateRemark(
            token,
            jsonObject
        )
    }

    override fun updateResourceApi(
        token: String?,
        courseId: String?,
        id: Int,
        jsonObject: j_2?
    ): Observable<BaseResponseModel> {
        return apiHelper.updateResourceApi(
            token,
            courseId,
            id,
            jsonObject
        )
    }

    override fun updateSharedPermission(
        token: String?,
        organisationId: Int,
        jsonObject: j_2?
    ): Observable<BaseResponseModel> {
        return apiHelper.updateSharedPermission(
            token,
            organisationId,
            jsonObject
        )
    }

    override fun updateStudentStatus(
        token: String?,
        homeworkId: Int,
        userId: Int,
        jsonObject: j_2?
    ): Observable<BaseResponseModel> {
        return apiHelper.updateStudentStatus(
            token,
            homeworkId,
            userId,
            jsonObject
        )
    }

    override fun updateSubscriberActivity(
        token: String?,
        jsonObject: j_2?
    ): Call<SubscriberUpdateResponse> {
        return apiHelper.updateSubscriberActivity(
            token,
            jsonObject
        )
    }

    override fun updateSubscriberActivityCount(
        token: String?,
        jsonObject: j_2?
    ): Observable<SubscriberUpdateResponse> {
        return apiHelper.updateSubscriberActivityCount(
            token,
            jsonObject
        )
    }

    override fun updateTestAssignedToStudents(
        token: String?,
        id: Int,
        jsonObject: j_2?
    ): Observable<BaseResponseModel> {
        return apiHelper.updateTestAssignedToStudents(
            token,
            id,
            jsonObject
        )
    }

    override fun updateTestMarks(
        token: String?,
        jsonObject: j_2?
    ): Observable<BaseResponseModel> {
        return apiHelper.updateTestMarks(
            token,
            jsonObject
        )
    }

    override fun updateTestTimings(
        token: String?,
        testId: Int,
        jsonObject: j_2?
    ): Observable<BaseResponseModel> {
        return apiHelper.updateTestTimings(
            token,
            testId,
            jsonObject
        )
    }

    override fun updateTestV2(token: String?, jsonObject: j_2?): Observable<BaseResponseModel> {
        return apiHelper.updateTestV2(
            token,
            jsonObject
        )
    }

    /**
     * orgId is a non-null Int here, unlike the Int? orgId on other update calls, so callers must
     * resolve it before calling.
     */
    override fun updateUserProfileImage(
        token: String?,
        jsonObject: j_2?,
        orgId: Int
    ): Observable<BaseResponseModel> {
        return apiHelper.updateUserProfileImage(token, jsonObject, orgId)
    }

    override fun updateUtm(token: String?, jsonObject: j_2?): Call<BaseResponseModel> {
        return apiHelper.updateUtm(token, jsonObject)
    }

    /**
     * This returns the body type directly from a suspend call, so with Retrofit a non-2xx reply
     * surfaces as an exception at the caller. It takes an org.json JSONObject, not the j_2 body
     * used by most other calls.
     */
    override suspend fun updateYoutubeSubscriberActivityNew(
        token: String?,
        jsonObject: JSONObject?
    ): BaseResponseModel {
        return apiHelper.updateYoutubeSubscriberActivityNew(token, jsonObject)
    }

    /**
     * A Call-returning variant taking an org.json JSONObject. The caller must execute or enqueue
     * it, and a Retrofit Call can run only once.
     */
    override fun updateYoutuebSubscriberActivity(
        token: String?,
        jsonObject: JSONObject?
    ): Call<BaseResponseModel> {
        return apiHelper.updateYoutuebSubscriberActivity(
            token,
            jsonObject
        )
    }

    /**
     * No token is passed, and uploadUrl is forwarded as-is, so any authorisation has to travel in
     * the URL or body. The request body arrives under the name resolver.
     */
    override fun upload(
        uploadUrl: String?,
        resolver: RequestBody?,
        contentType: String?
    ): Call<ResponseBody> {
        return apiHelper.upload(uploadUrl, resolver, contentType)
    }

    /**
     * Same as upload but with a multipart part. The upload runs only when the returned Call is
     * executed.
     */
    override fun uploadFile(
        uploadUrl: String?,
        file: MultipartBody.Part?,
        contentType: String?
    ): Call<ResponseBody> {
        return apiHelper.uploadFile(uploadUrl, file, contentType)
    }

    override fun uploadTestStats(token: String?, jsonObject: j_2?): Observable<BaseResponseModel> {
        return apiHelper.uploadTestStats(token, jsonObject)
    }

    override fun userDetailsApiCall(token: String?): Observable<UserDetailsAPIResponse> {
        return apiHelper.userDetailsApiCall(token)
    }

    override fun verifyEmailProfile(token: String?, email: String?): Observable<VerifyEmailResponseModel> {
        return apiHelper.verifyEmailProfile(token, email)
    }

    override fun verifyEmailUpdate(
        token: String?,
        jsonObject: j_2?
    ): Observable<VerifyOtpEmailResponseModel> {
        return apiHelper.verifyEmailUpdate(token, jsonObject)
    }

    /**
     * No token parameter. This call is made with only the request body.
     */
    override fun verifyUser(jsonObject: j_2?): Observable<UsersRegisterVerifyAPIResponse> {
        return apiHelper.verifyUser(jsonObject)
    }

    /**
     * The Call-based counterpart of verifyUser, for callers that need to run the request
     * synchronously through execute.
     */
    override fun verifyUserSync(jsonObject: j_2?): Call<UsersRegisterVerifyAPIResponse> {
        return apiHelper.verifyUserSync(jsonObject)
    }

    override fun walletCreateOrder(
        token: String?,
        jsonObject: j_2?
    ): Observable<CartResponseModel> {
        return apiHelper.walletCreateOrder(token, jsonObject)
    }
}
