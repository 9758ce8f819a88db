package co.valmera.app.data

import co.valmera.app.data.db.chat.MessageAttachmentHelper
import co.valmera.app.data.db.offlinePlayer.ContentHelper
import co.valmera.app.data.model.attendance.GetAttendanceModel
import co.valmera.app.data.model.base.BaseResponseModel
import co.valmera.app.data.model.base.NameIdModel
import co.valmera.app.data.model.batch.list.GetBatchesModel
import co.valmera.app.data.model.batch.settings.DrasaVexModel
import co.valmera.app.data.model.batch.settings.BatchTabsOrderSettings
import co.valmera.app.data.model.batchV2.BatchesListingModel
import co.valmera.app.data.model.bundlerecommendation.BaseBundleModel
import co.valmera.app.data.model.caretaker.GetCaretakersModel
import co.valmera.app.data.model.caretaker.GetTutorsModel
import co.valmera.app.data.model.chat.ChatContactApiModel
import co.valmera.app.data.model.chatV2.ChatUsersResponseModel
import co.valmera.app.data.model.chatV2.ConversationMessagesResponse
import co.valmera.app.data.model.chatV2.ConversationModelV2
import co.valmera.app.data.model.chatV2.ConversationResponse
import co.valmera.app.data.model.counselling.CounsellingModel
import co.valmera.app.data.model.credit.CreditInfoModel
import co.valmera.app.data.model.credit.CreditsModel
import co.valmera.app.data.model.wellenia.courseIn.CategoryDataModel
import co.valmera.app.data.model.wellenia.revampModels.DynamicCardCommonResponseModel
import co.valmera.app.data.model.freeresources.FreeTestResponseModel
import co.valmera.app.data.model.gradingSetting.GradeResponse
import co.valmera.app.data.model.renleRel.LiveSessionCourseDetails
import co.valmera.app.data.model.renleRel.courseList.CourseListResponseModel
import co.valmera.app.data.model.resources.FreeResourceV2ApiModel
import co.valmera.app.data.model.sms.SmsDetailsModel
import co.valmera.app.data.model.student.TestLinkModel
import co.valmera.app.data.model.studentlist.StudentListModel
import co.valmera.app.data.model.tests.BatchTestModel
import co.valmera.app.data.model.user.DeleteUserApiModel
import co.valmera.app.data.model.videostore.categories.GetCategoriesModel
import co.valmera.app.data.model.videostore.categories.GetCategoryResponseModel
import co.valmera.app.data.model.videostore.contentupdates.GetQuasaLixModel
import co.valmera.app.data.model.videostore.course.CourseListModel
import co.valmera.app.data.network.ApiHelper
import co.valmera.app.data.prefs.PreferencesHelper
import co.valmera.app.ui.tutor.couponManagement.couponModels.CouponDetailsModel
import com.google.gson.JsonObject
import io.reactivex.Observable

// Forwards API, preference, content and message attachment calls to the helper objects.
abstract class DataManager(
    private val mPreferencesHelper: PreferencesHelper,
    private val mApiHelper: ApiHelper,
    private val mMessageAttachmentHelper: MessageAttachmentHelper,
    private val mContentHelper: ContentHelper
) : PreferencesHelper by mPreferencesHelper,
    ApiHelper by mApiHelper,
    MessageAttachmentHelper by mMessageAttachmentHelper,
    ContentHelper by mContentHelper {

    /**
     * Overrides the `ApiHelper by mApiHelper` delegation with an explicit call to the same object.
     * The result matches the delegated one. Removing the override changes nothing as long as
     * `mApiHelper` stays the delegate.
     */
    override fun getBatchesForAnnouncementsV2(accessToken: String?, isManageAnnouncements: Int, tutorId: Int?, userId: Int?): Observable<GetBatchesModel> {
        return mApiHelper.getBatchesForAnnouncementsV2(accessToken, isManageAnnouncements, tutorId, userId)
    }

    /**
     * `messageId` is passed through unchanged. A null `messageId` reaches `mApiHelper` as null,
     * and any paging meaning it has is decided there.
     */
    override fun getConversationMessages(accessToken: String?, conversationId: String?, messageId: String?, tutorId: Int?, userId: Int?): Observable<ConversationMessagesResponse> {
        return mApiHelper.getConversationMessages(accessToken, conversationId, messageId, tutorId, userId)
    }

    override fun getConversation(accessToken: String?, conversationId: String?, tutorId: Int?, userId: Int?): Observable<ConversationModelV2> {
        return mApiHelper.getConversation(accessToken, conversationId, tutorId, userId)
    }

    /**
     * Paging values go to the helper as given. No check here stops a negative `limit` or `offset`,
     * and there is no clamp to a range.
     */
    override fun getConversationList(accessToken: String?, limit: Int, offset: Int, search: String?, filterId: Int?, tutorId: Int?, userId: Int?): Observable<ConversationModelV2> {
        return mApiHelper.getConversationList(accessToken, limit, offset, search, filterId, tutorId, userId)
    }

    /**
     * The argument order must match `ApiHelper.getChatUsers` exactly. Many of these parameters are
     * nullable Strings of the same type, so swapping two of them compiles but sends the wrong
     * query values.
     */
    override fun getChatUsers(accessToken: String?, idleConversationId: String?, searchString: String?, batchId: String?, courseId: String?, isAppsDownloaded: String?, customIdsFlag: String?, limit: Int, offset: Int, filterNonAddedUser: Int, tutorId: Int?, userId: Int?): Observable<ChatUsersResponseModel> {
        return mApiHelper.getChatUsers(accessToken, idleConversationId, searchString, batchId, courseId, isAppsDownloaded, customIdsFlag, limit, offset, filterNonAddedUser, tutorId, userId)
    }

    override fun getConversationIdForTutor(accessToken: String?): Observable<ConversationResponse> {
        return mApiHelper.getConversationIdForTutor(accessToken)
    }

    override fun getAttendanceHistory(accessToken: String?, batchId: Int, date: String?, classId: Int?, isOneTimeClass: Int?): Observable<GetAttendanceModel> {
        return mApiHelper.getAttendanceHistory(accessToken, batchId, date, classId, isOneTimeClass)
    }

    override fun getCustomGrades(accessToken: String?): Observable<GradeResponse> {
        return mApiHelper.getCustomGrades(accessToken)
    }

    override fun getChatContacts(accessToken: String?): Observable<ChatContactApiModel> {
        return mApiHelper.getChatContacts(accessToken)
    }

    /**
     * Unlike the chat and conversation calls, `limit` and `offset` are nullable here. A null is
     * forwarded rather than replaced with a default.
     */
    override fun getDeleteUsers(accessToken: String?, limit: Int?, offset: Int?, type: String?, search: String?, signedUpStatus: Int?): Observable<DeleteUserApiModel> {
        return mApiHelper.getDeleteUsers(accessToken, limit, offset, type, search, signedUpStatus)
    }

    override fun getBatchesForTutor(accessToken: String?, tutorId: Int?): Observable<GetBatchesModel> {
        return mApiHelper.getBatchesForTutor(accessToken, tutorId)
    }

    override fun getBatchCategories(accessToken: String?): Observable<NameIdModel> {
        return mApiHelper.getBatchCategories(accessToken)
    }

    override fun getCaretakerTutors(accessToken: String?): Observable<GetTutorsModel> {
        return mApiHelper.getCaretakerTutors(accessToken)
    }

    override fun getCaretakerList(accessToken: String?): Observable<GetCaretakersModel> {
        return mApiHelper.getCaretakerList(accessToken)
    }

    override fun getDrasaVex(accessToken: String?, batchCode: String?): Observable<DrasaVexModel> {
        return mApiHelper.getDrasaVex(accessToken, batchCode)
    }

    override fun getCourseDetails(accessToken: String?, sessionId: Int): Observable<LiveSessionCourseDetails> {
        return mApiHelper.getCourseDetails(accessToken, sessionId)
    }

    override fun getBatchTests(accessToken: String?, batchId: String?, studentId: Int?, search: String?, limit: Int?, offset: Int?): Observable<BatchTestModel> {
        return mApiHelper.getBatchTests(accessToken, batchId, studentId, search, limit, offset)
    }

    override fun getCourseListForLive(accessToken: String?, selectedCourses: String?, sortOrder: Int?, limit: Int?, offset: Int?, search: String?): Observable<CourseListResponseModel> {
        return mApiHelper.getCourseListForLive(accessToken, selectedCourses, sortOrder, limit, offset, search)
    }

    override fun getChapters(accessToken: String?, subjectId: Int, batchId: Int): Observable<NameIdModel> {
        return mApiHelper.getChapters(accessToken, subjectId, batchId)
    }

    override fun getCourseSubCategories(accessToken: String?): Observable<NameIdModel> {
        return mApiHelper.getCourseSubCategories(accessToken)
    }

    override fun getBundleCourse(accessToken: String?, parentCourseId: String?): Observable<BaseBundleModel> {
        return mApiHelper.getBundleCourse(accessToken, parentCourseId)
    }

    override fun getQuasaLix(accessToken: String?, batchId: Int, limit: Int, offset: Int): Observable<GetQuasaLixModel> {
        return mApiHelper.getQuasaLix(accessToken, batchId, limit, offset)
    }

    /**
     * This takes only a `JsonObject` and no access token. Whatever credentials the request needs
     * must already be inside `jsonObject` or added by `mApiHelper`.
     */
    override fun getCouponDetails(jsonObject: JsonObject?): Observable<CouponDetailsModel> {
        return mApiHelper.getCouponDetails(jsonObject)
    }

    /**
     * `encode` is the only argument and is forwarded as is. Any encoding of the query has to
     * happen before this call.
     */
    override fun getCamsQuery(encode: String?): Observable<BaseResponseModel> {
        return mApiHelper.getCamsQuery(encode)
    }

    override fun getBuyNowStickyQuery(accessToken: String?): Observable<DynamicCardCommonResponseModel> {
        return mApiHelper.getBuyNowStickyQuery(accessToken)
    }

    /**
     * `strUrl` is passed straight through. The caller decides which address is requested, and
     * nothing here checks it.
     */
    override fun getCourseInCategory(accessToken: String?, strUrl: String?): Observable<CategoryDataModel> {
        return mApiHelper.getCourseInCategory(accessToken, strUrl)
    }

    override fun getCourseFooterList(accessToken: String?, strUrl: String?): Observable<CourseListModel> {
        return mApiHelper.getCourseFooterList(accessToken, strUrl)
    }

    override fun getCategoryListing(accessToken: String?, id: Int?): Observable<GetCategoryResponseModel> {
        return mApiHelper.getCategoryListing(accessToken, id)
    }

    /**
     * This is the only method here whose `json` parameter is non-null. Callers must supply a
     * String, and a Kotlin null is rejected at compile time rather than forwarded.
     */
    override fun getDeviceIpAddress(json: String): Observable<JsonObject> {
        return mApiHelper.getDeviceIpAddress(json)
    }

    override fun getBatchTabsOrder(accessToken: String?, type: String?): Observable<BatchTabsOrderSettings> {
        return mApiHelper.getBatchTabsOrder(accessToken, type)
    }

    override fun getCreditValues(accessToken: String?): Observable<CreditInfoModel> {
        return mApiHelper.getCreditValues(accessToken)
    }

    override fun getCreditsHistory(accessToken: String?, limit: Int, offset: Int): Observable<CreditsModel> {
        return mApiHelper.getCreditsHistory(accessToken, limit, offset)
    }

    override fun getCourseCategories(accessToken: String?, level: Int?, categoryId: String?): Observable<GetCategoriesModel> {
        return mApiHelper.getCourseCategories(accessToken, level, categoryId)
    }

    override fun getCounsellingVideos(accessToken: String?, limit: Int, offset: Int): Observable<CounsellingModel> {
        return mApiHelper.getCounsellingVideos(accessToken, limit, offset)
    }

    override fun getCourseTabs(accessToken: String?, batchId: Int?): Observable<BatchTabsOrderSettings> {
        return mApiHelper.getCourseTabs(accessToken, batchId)
    }

    /**
     * The `test_id` parameter name keeps its underscore. Kotlin callers using named arguments must
     * write `test_id =` to match this override.
     */
    override fun getCMSAttemptDeeplink(accessToken: String?, test_id: String?, studentId: Int?): Observable<TestLinkModel> {
        return mApiHelper.getCMSAttemptDeeplink(accessToken, test_id, studentId)
    }

    override fun getEmailRechargeDetails(accessToken: String?): Observable<SmsDetailsModel> {
        return mApiHelper.getEmailRechargeDetails(accessToken)
    }

    /**
     * `batchCode` is an `Int?` here, but in `getDrasaVex` and `getBatchStudentsV2` it is a
     * `String?`. The same name does not imply the same type across calls.
     */
    override fun getDiyBatchTestListToImport(accessToken: String?, folderId: String?, limit: Int?, offset: Int?, search: String?, isDiyBatch: Int?, batchCode: Int?): Observable<FreeTestResponseModel> {
        return mApiHelper.getDiyBatchTestListToImport(accessToken, folderId, limit, offset, search, isDiyBatch, batchCode)
    }

    override fun getBatchesNew(accessToken: String?, limit: Int, offset: Int, tab: String?, search: String?, batchGroupId: Int?, studentGroupId: Int?): Observable<BatchesListingModel> {
        return mApiHelper.getBatchesNew(accessToken, limit, offset, tab, search, batchGroupId, studentGroupId)
    }

    override fun getBatchStudents(accessToken: String?, batchId: String?, filterTab: Int?, type: String?, limit: Int?, offset: Int?, search: String?): Observable<StudentListModel> {
        return mApiHelper.getBatchStudents(accessToken, batchId, filterTab, type, limit, offset, search)
    }

    /**
     * The token parameter is named `authorization` instead of `accessToken`. Named-argument
     * callers must use this name, though it fills the same leading position as `accessToken` in
     * the other calls.
     */
    override fun getBatchStudentsV2(authorization: String?, batchCode: String?, batchTestId: Int?, isTestOnly: Int?): Observable<StudentListModel> {
        return mApiHelper.getBatchStudentsV2(authorization, batchCode, batchTestId, isTestOnly)
    }

    /**
     * Each argument is handed over in the same order it was received. `psrePathId` is a
     * `JsonObject` and is not inspected or copied here.
     */
    override fun getBatchResources(accessToken: String?, pathId: String?, nextPathId: Int?, psrePathId: JsonObject?): Observable<FreeResourceV2ApiModel> {
        return mApiHelper.getBatchResources(accessToken, pathId, nextPathId, psrePathId)
    }

    /**
     * This has the same signature as `getBatchResources` but calls a separate helper method. Keep
     * the two distinct so student and non-student requests do not get merged.
     */
    override fun getBatchResourcesForStudents(accessToken: String?, pathId: String?, nextPathId: Int?, psrePathId: JsonObject?): Observable<FreeResourceV2ApiModel> {
        return mApiHelper.getBatchResourcesForStudents(accessToken, pathId, nextPathId, psrePathId)
    }
}
