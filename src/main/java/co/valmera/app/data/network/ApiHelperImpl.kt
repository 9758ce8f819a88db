/*
 * Implements ApiHelper by forwarding each call to an ApiHelper built from one of the clients held
 * by the injected NetworkSingleton. Nearly every argument is passed through unchanged and in the
 * declared order. The only choice a method makes is its client: baseNetworkClient for most
 * endpoints, graphQlNetworkClient for coupon, store-tab, card and signed-video queries,
 * chatNetworkClient for conversations, cmsNetworkClient for free-test and other test-content
 * endpoints, and networkClientWithoutErrorParseAdapter for most Call-returning methods. create
 * runs on every call and nothing is stored, so no state or call order is involved. Observables,
 * Calls, suspend results and the one LiveData are returned exactly as the proxy gives them.
 */
package co.valmera.app.data.network

import androidx.lifecycle.LiveData

import app.course.overview.AddressListResponse
import app.course.overview.AddressResponse

import co.valmera.app.data.model.antmedia.TrialClassDeeplinkResponseModel
import co.valmera.app.data.model.antmedia.createSessionRM.CreateOVLiveSessionResponseModel
import co.valmera.app.data.model.antmedia.getExistingSession.GetExistingSessionResponseModel
import co.valmera.app.data.model.antmedia.getExistingSession.GetExistingSessionV3ResponseModel
import co.valmera.app.data.model.attendance.GetAttendanceModel
import co.valmera.app.data.model.attendance.StudentAttendanceModel
import co.valmera.app.data.model.base.ActiveSurveysResponseModel
import co.valmera.app.data.model.base.AddCoownerResponseV2
import co.valmera.app.data.model.base.AuthTokenModel
import co.valmera.app.data.model.base.BaseResponseModel
import co.valmera.app.data.model.base.ForceUpdateModel
import co.valmera.app.data.model.base.NameIdModel
import co.valmera.app.data.model.base.NameIdModelV1
import co.valmera.app.data.model.base.SessionResponseModel
import co.valmera.app.data.model.base.TaxGstResponseModel
import co.valmera.app.data.model.batch.batchtiming.BatchTimingModel
import co.valmera.app.data.model.batch.list.BatchBaseListModel
import co.valmera.app.data.model.batch.list.BatchDetailResponseModel
import co.valmera.app.data.model.batch.list.BatchList
import co.valmera.app.data.model.batch.list.BatchListModel
import co.valmera.app.data.model.batch.list.GetBatchesModel
import co.valmera.app.data.model.batch.list.ResourceStatusResponseModel
import co.valmera.app.data.model.batch.list.TotalBatchesModel
import co.valmera.app.data.model.batch.overview.BatchDetailsModel
import co.valmera.app.data.model.batch.settings.BatchSettingsModel
import co.valmera.app.data.model.batch.settings.BatchTabsOrderSettings
import co.valmera.app.data.model.batchV2.ArchiveBatchesResponse
import co.valmera.app.data.model.batchV2.BatchesListingModel
import co.valmera.app.data.model.bundlerecommendation.BaseBundleModel
import co.valmera.app.data.model.bundlerecommendation.CartResponseModel
import co.valmera.app.data.model.bundlerecommendation.GatewaysPayloadResponse
import co.valmera.app.data.model.bundlerecommendation.OrderStatusResponse
import co.valmera.app.data.model.bundlerecommendation.SignedPayloadResponse
import co.valmera.app.data.model.callnhelp.CallbackRequestResponse
import co.valmera.app.data.model.callnhelp.PremiumTutorsList
import co.valmera.app.data.model.caretaker.GetCaretakersModel
import co.valmera.app.data.model.caretaker.GetTutorsModel
import co.valmera.app.data.model.chat.ChatContactApiModel
import co.valmera.app.data.model.chat.CreateConversationResponse
import co.valmera.app.data.model.chatV2.CategoryPostResponseModel
import co.valmera.app.data.model.chatV2.CategoryResponseModel
import co.valmera.app.data.model.chatV2.ChatUsersResponseModel
import co.valmera.app.data.model.chatV2.ConversationMessagesResponse
import co.valmera.app.data.model.chatV2.ConversationModelV2
import co.valmera.app.data.model.chatV2.ConversationResponse
import co.valmera.app.data.model.chatV2.ParticipantsResponseModel
import co.valmera.app.data.model.chatV2.ReportAbusiveChat
import co.valmera.app.data.model.chatV2.ReportConversationModel
import co.valmera.app.data.model.chatV2.TutorListResponseModel
import co.valmera.app.data.model.chatV2.filters.FiltersData
import co.valmera.app.data.model.cms.test.TestInstructionsResponse
import co.valmera.app.data.model.common.InAppRoadblockResponseModel
import co.valmera.app.data.model.counselling.CounsellingModel
import co.valmera.app.data.model.credit.CreditInfoModel
import co.valmera.app.data.model.credit.CreditsModel
import co.valmera.app.data.model.credit.RechargeHeaderData
import co.valmera.app.data.model.credit.SmsRechargeResponseModel
import co.valmera.app.data.model.dynamicStore.FetchStoreTabsResponseModel
import co.valmera.app.data.model.wellenia.ActionCarousel.ActionCarouselBaseResponseModel
import co.valmera.app.data.model.wellenia.CarouselCardsWithText.CarouselCardsWithTextBaseResponseModel
import co.valmera.app.data.model.wellenia.CarouselEvents.CarouselEventsBaseResponseModel
import co.valmera.app.data.model.wellenia.CarouselFeaturedCard.CarouselFeaturedCardBaseResponseModel
import co.valmera.app.data.model.wellenia.ContentCarousel.ContentCarouselBaseResponseModel
import co.valmera.app.data.model.wellenia.Continue.ContinueBaseResponseModel
import co.valmera.app.data.model.wellenia.CourseListingCard.CourseListingCardBaseResponseModel
import co.valmera.app.data.model.wellenia.EmptyResource.EmptyResourceBaseResponseModel
import co.valmera.app.data.model.wellenia.Feedback.FeedbackBaseResponseModel
import co.valmera.app.data.model.wellenia.Fixed.FixedBaseResponseModel
import co.valmera.app.data.model.wellenia.FocusContent.FocusContentBaseResponseModel
import co.valmera.app.data.model.wellenia.Info.InfoBaseResponseModel
import co.valmera.app.data.model.wellenia.ListingWithoutFilter.ListingWithoutFilterBaseResponseModel
import co.valmera.app.data.model.wellenia.PaymentCarousel.PaymentCarouselBaseResponseModel
import co.valmera.app.data.model.wellenia.ShareCard.ShareCardBaseResponseModel
import co.valmera.app.data.model.wellenia.StaggeredText.StaggeredTextBaseResponseModel
import co.valmera.app.data.model.wellenia.StatsCard.StatsCardBaseResponseModel
import co.valmera.app.data.model.wellenia.TextList.TextListBaseResponseModel
import co.valmera.app.data.model.wellenia.cards.FetchCardsResponseModel
import co.valmera.app.data.model.wellenia.carouselFeaturedNew.CarouselCardNewResponse
import co.valmera.app.data.model.wellenia.courseIn.CategoryDataModel
import co.valmera.app.data.model.wellenia.coursefeedback.CourseFeedbackBaseResponseModel
import co.valmera.app.data.model.wellenia.ezcred.EzCredCardResposeModel
import co.valmera.app.data.model.wellenia.gamesListing.GamesCardResposeModel
import co.valmera.app.data.model.wellenia.inlineVideo.InlineVideoResponseModel
import co.valmera.app.data.model.wellenia.kycVideos.KycVideoCardResposeModel
import co.valmera.app.data.model.wellenia.renleRel.LiveClassesMainResponseModel
import co.valmera.app.data.model.wellenia.renleRel.LiveClassesNewResponseModel
import co.valmera.app.data.model.wellenia.onboarding.OnboardingProcessModel
import co.valmera.app.data.model.wellenia.purchaseCourse.PurchaseCourseResponseModel
import co.valmera.app.data.model.wellenia.revampModels.DynamicCardCommonResponseModel
import co.valmera.app.data.model.wellenia.revampModels.DynamicScheduleCardResponseModel
import co.valmera.app.data.model.wellenia.revampModels.ItemYourScheduleCardResponseModel
import co.valmera.app.data.model.wellenia.safetynet.SafetyNetBaseResponseModel
import co.valmera.app.data.model.wellenia.statsTilesCards.StatsTilesResponseModel
import co.valmera.app.data.model.wellenia.webview.WebViewBaseResponseModel
import co.valmera.app.data.model.editProfile.TermsAndConditionResponseModel
import co.valmera.app.data.model.editProfile.VerifyEmailResponseModel
import co.valmera.app.data.model.editProfile.VerifyOtpEmailResponseModel
import co.valmera.app.data.model.enquiry.EnquiryHistoryList
import co.valmera.app.data.model.enquiry.EnquiryListActivityModel
import co.valmera.app.data.model.enquiry.EnquiryListModel
import co.valmera.app.data.model.enquiry.GetTutorResponse
import co.valmera.app.data.model.feedback.CustomerFeedbackResponseModel
import co.valmera.app.data.model.freeresources.FolderDetailModel
import co.valmera.app.data.model.freeresources.FreeTestResponseModel
import co.valmera.app.data.model.freeresources.MultilevelFolderResponse
import co.valmera.app.data.model.freeresources.NewAddedTagModel
import co.valmera.app.data.model.freeresources.TagsListModel
import co.valmera.app.data.model.gradingSetting.GradeResponse
import co.valmera.app.data.model.grow.common.PosterFilterTagsResponseModel
import co.valmera.app.data.model.grow.posters.PostersModel
import co.valmera.app.data.model.hms.responseModel.HmsStreamUrlResponse
import co.valmera.app.data.model.hms.responseModel.HybridSessionStudentCount
import co.valmera.app.data.model.hms.responseModel.JoinHMSSessionResponseModel
import co.valmera.app.data.model.hms.v3.JoinHmsSessionResponseV3
import co.valmera.app.data.model.homework.AssignmentDetailModel
import co.valmera.app.data.model.homework.AssignmentStudentDetailModel
import co.valmera.app.data.model.homework.AssignmentStudentModel
import co.valmera.app.data.model.homework.CreateHomeworkResponseModel
import co.valmera.app.data.model.homework.HomeworkListModel
import co.valmera.app.data.model.jwplayer.JWSignatureData
import co.valmera.app.data.model.jwplayer.JWVideoData
import co.valmera.app.data.model.jwplayer.SubscriberUpdateResponse
import co.valmera.app.data.model.kycSurvey.MultiLevelDropDownModel
import co.valmera.app.data.model.kycSurvey.SurveyResponseModel
import co.valmera.app.data.model.leaderboard.LeaderboardResponse
import co.valmera.app.data.model.renleRel.CreateLiveSessionResponseModel
import co.valmera.app.data.model.renleRel.EndLiveClassResponseModel
import co.valmera.app.data.model.renleRel.GetLiveSessionDetailsResponse
import co.valmera.app.data.model.renleRel.GetLiveSessionV3Response
import co.valmera.app.data.model.renleRel.GlobalFolderListResponseModel
import co.valmera.app.data.model.renleRel.LiveAssigneeResponseModel
import co.valmera.app.data.model.renleRel.LiveClassInfoResponseModel
import co.valmera.app.data.model.renleRel.LiveClassListingResponseModel
import co.valmera.app.data.model.renleRel.LiveClassSurveyResponseModel
import co.valmera.app.data.model.renleRel.LiveDataResponseModel
import co.valmera.app.data.model.renleRel.LiveSessionCourseDetails
import co.valmera.app.data.model.renleRel.LiveStreamResponseModel
import co.valmera.app.data.model.renleRel.SessionEndResponseModel
import co.valmera.app.data.model.renleRel.SlotsLiveClassResponseModel
import co.valmera.app.data.model.renleRel.SuggestedSessionsLiveClassResponseModel
import co.valmera.app.data.model.renleRel.courseList.CourseListResponseModel
import co.valmera.app.data.model.login_signup_otp.GenerateOtp
import co.valmera.app.data.model.login_signup_otp.OrgDetailsResponse
import co.valmera.app.data.model.login_signup_otp.TermsAndConditionsDataModel
import co.valmera.app.data.model.login_signup_otp.UserDetailsAPIResponse
import co.valmera.app.data.model.login_signup_otp.UsersRegisterVerifyAPIResponse
import co.valmera.app.data.model.notices.history.NoticeHistoryModel
import co.valmera.app.data.model.notifications.NotificationRecipientsModel
import co.valmera.app.data.model.notifications.NotificationResponseModel
import co.valmera.app.data.model.notifications.landing.LandingScreenBaseResponseModel
import co.valmera.app.data.model.offline.OfflineActivityResponse
import co.valmera.app.data.model.parent.searchstudent.SearchStudentModel
import co.valmera.app.data.model.payments.SendReminderModel
import co.valmera.app.data.model.payments.TutorBankDetailsModel
import co.valmera.app.data.model.payments.zentelix.CreateLeadResponse
import co.valmera.app.data.model.payments.zentelix.EmiSchemesResponse
import co.valmera.app.data.model.payments.feerecord.FeeRecordModel
import co.valmera.app.data.model.payments.settings.FeeSettingsModel
import co.valmera.app.data.model.payments.structure.FeeStructureModel
import co.valmera.app.data.model.payments.structure.FeeStructurePostModel
import co.valmera.app.data.model.payments.studentpayments.StudentSummaryModel
import co.valmera.app.data.model.payments.transactions.FeeTransactionModel
import co.valmera.app.data.model.payments.transactions.PaidSummaryModel
import co.valmera.app.data.model.payments.transactions.UnpaidSummaryModel
import co.valmera.app.data.model.payments.transactions.UpcomingSummaryModel
import co.valmera.app.data.model.resources.AddBatchVideoResponseModel
import co.valmera.app.data.model.resources.FreeResourceV2ApiModel
import co.valmera.app.data.model.resources.YoutubeItemModel
import co.valmera.app.data.model.reviewer.ReviewerResponseModel
import co.valmera.app.data.model.s3Upload.UploadResponseModel
import co.valmera.app.data.model.s3Upload.UploadResponseModelProfile
import co.valmera.app.data.model.safetynet.DeviceAttestationResponse
import co.valmera.app.data.model.safetynet.SafetynetData
import co.valmera.app.data.model.signups.AllStudentsResponse
import co.valmera.app.data.model.signups.MaskedUserResponseModel
import co.valmera.app.data.model.signups.SignUpsModel
import co.valmera.app.data.model.sms.SmsCountModel
import co.valmera.app.data.model.sms.SmsDetailsModel
import co.valmera.app.data.model.splash.OrgSettingsResponse
import co.valmera.app.data.model.student.AddStudentErrorModel
import co.valmera.app.data.model.student.TestLinkModel
import co.valmera.app.data.model.student.dashboard.StudentBatchTestModel
import co.valmera.app.data.model.student.dashboard.StudentDashboardModel
import co.valmera.app.data.model.studentlist.StudentListModel
import co.valmera.app.data.model.studentlist.StudentsArrayModel
import co.valmera.app.data.model.studentprofile.Assignment.AssignmentModel
import co.valmera.app.data.model.studentprofile.TabListResponseDataModel
import co.valmera.app.data.model.studentprofile.TabsResponseModel
import co.valmera.app.data.model.studentprofile.batch.BatchProgressModel
import co.valmera.app.data.model.studentprofile.course.CoursesTabResponse
import co.valmera.app.data.model.studentprofile.info.InfoResponseModel
import co.valmera.app.data.model.studentprofile.payments.PaymentsResponseModel
import co.valmera.app.data.model.studentprofile.performance.PerformanceResponseModel
import co.valmera.app.data.model.tabs.BottomTabsResponse
import co.valmera.app.data.model.tests.BatchTestModel
import co.valmera.app.data.model.tests.CreateTestOkModel
import co.valmera.app.data.model.tests.TopicsModel
import co.valmera.app.data.model.tests.practiceTest.CreatedPracticeTestResponse
import co.valmera.app.data.model.tests.stats.BatchStatsModel
import co.valmera.app.data.model.tests.student.StudentTestStatsModelv2
import co.valmera.app.data.model.tests.subjectiveTest.SubmitTestResponseModel
import co.valmera.app.data.model.timetable.TimetableEventModel
import co.valmera.app.data.model.tutorStudentdetails.StudentDetailsModel
import co.valmera.app.data.model.tutordashboard.AddFacultyContactsModel
import co.valmera.app.data.model.tutordashboard.TutorDashboardModel
import co.valmera.app.data.model.user.DeleteUserApiModel
import co.valmera.app.data.model.util.BlockedPackagesResponseModel
import co.valmera.app.data.model.videostore.categories.GetCategoriesModel
import co.valmera.app.data.model.videostore.categories.GetCategoryResponseModel
import co.valmera.app.data.model.videostore.content.GetBatchContentModel
import co.valmera.app.data.model.videostore.contentupdates.GetCourseUpdatesModel
import co.valmera.app.data.model.videostore.course.CourseListModel
import co.valmera.app.data.model.videostore.course.GetCourseDetailModel
import co.valmera.app.data.model.videostore.overview.CourseCouponApplyModel
import co.valmera.app.data.model.videostore.overview.CourseCouponsModel
import co.valmera.app.data.model.videostore.overview.CourseMaxDiscountCouponModel
import co.valmera.app.data.model.videostore.overview.GetOverviewModel
import co.valmera.app.data.model.videostore.overview.LikeResponseModel
import co.valmera.app.data.model.videostore.overview.MMCourseOverviewResponseModel
import co.valmera.app.data.model.videostore.overview.PublishUnpublishResponseModel
import co.valmera.app.data.model.videostore.overview.SubscribeCartResponseModel
import co.valmera.app.data.model.videostore.overview.faculty.AllFacultiesResponseModel
import co.valmera.app.data.model.videostore.overview.faculty.FacultyAddedResponseModel
import co.valmera.app.data.model.videostore.overview.live.UpcomingListResponseModel
import co.valmera.app.data.model.videostore.recommendCourse.RecommendUserResponseModel
import co.valmera.app.data.model.videostore.storetabs.TabsListModel
import co.valmera.app.data.model.wallet.WalletBalanceResponseModel
import co.valmera.app.data.model.wallet.WalletOrderStatusModel
import co.valmera.app.data.model.wallet.WalletTransactionsResponseModel
import co.valmera.app.ui.common.videostore.batchdetail.overview.AddShipmentAddressModel
import co.valmera.app.ui.tutor.couponManagement.couponModels.CouponBaseModel
import co.valmera.app.ui.tutor.couponManagement.couponModels.CouponDetailsModel
import co.valmera.app.ui.tutor.couponManagement.couponModels.CouponEditResponse
import co.valmera.app.ui.tutor.couponManagement.couponModels.CouponHistoryBaseModel
import co.valmera.app.ui.tutor.couponManagement.couponModels.CouponListingBaseModel
import co.valmera.app.ui.tutor.couponManagement.couponModels.CouponRedemptionBaseModel
import co.valmera.app.ui.tutor.couponManagement.couponModels.CouponStudentBaseModel
import co.valmera.app.ui.tutor.couponManagement.couponModels.PercentageLimitResponseModel

import com.google.gson.JsonArray
import com.google.gson.JsonObject

import coupon.StudentListResponseModel

import sessionrequest.CreateSessionRequest
import sessionrequest.DeleteSessionsRequest
import sessionrequest.JoinSessionRequest
import sessionrequest.StartSessionsRequest

import io.reactivex.Observable

import java.util.HashMap

import javax.inject.Inject
import javax.inject.Singleton

import app.filters.GenericFiltersModel

import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Header

import fees.FeeRecordResponse

/**
 * One instance is shared through injection. Its only field is the NetworkSingleton and no create
 * result is cached, so every caller goes through the same set of clients and nothing from one call
 * is kept for the next.
 */
@Singleton
class ApiHelperImpl @Inject constructor(private val network: NetworkSingleton) : ApiHelper {
    /**
     * Takes no token, so the GraphQL body is all this method sends to graphQlNetworkClient, and
     * the caller must already have laid out the coupon fields in it. The result is
     * CouponBaseModel, the same type fetchCouponCode returns.
     */
    override fun CreateCoupon(body: JsonObject?): Observable<CouponBaseModel> {
        return network.graphQlNetworkClient.create(ApiHelper::class.java).CreateCoupon(body)
    }

    /**
     * This layer makes no accept-or-reject choice. Token, the String id and the body are forwarded
     * exactly as given to the baseNetworkClient proxy, and the Observable is handed back without
     * being subscribed.
     */
    override fun acceptRejectStudent(token: String?, id: String?, body: JsonObject?): Observable<BaseResponseModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).acceptRejectStudent(token, id, body)
    }

    /**
     * courseId is a non-null Int, so a caller holding only a nullable id must resolve it before
     * calling. No body is sent; token and id are the whole request as built here.
     */
    override fun acceptUpdatesForCourse(token: String?, courseId: Int): Observable<BaseResponseModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).acceptUpdatesForCourse(token, courseId)
    }

    /**
     * Unlike most methods in this class, the payload is a typed, non-null AddShipmentAddressModel
     * rather than a JsonObject. How it is serialised is left to whatever converter
     * baseNetworkClient is built with.
     */
    override fun addAddressShipment(token: String?, addShipmentAddressModel: AddShipmentAddressModel): Observable<AddressResponse> {
        return network.baseNetworkClient.create(ApiHelper::class.java).addAddressShipment(token, addShipmentAddressModel)
    }

    /**
     * Single-lead counterpart of addMultiAssignLead. Both forward a token and a JSON body to
     * baseNetworkClient and return a BaseResponseModel stream that nothing here subscribes to.
     */
    override fun addAssignLead(token: String?, body: JsonObject?): Observable<BaseResponseModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).addAssignLead(token, body)
    }

    /**
     * The method has no id parameter, so anything that names the batch folder or the attachment
     * must be inside the body. The removal counterpart is deleteAttachmentInBatchResFolder, on the
     * same client.
     */
    override fun addAttachmentInBatchFolder(token: String?, body: JsonObject?): Observable<BaseResponseModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).addAttachmentInBatchFolder(token, body)
    }

    /**
     * Free-resource twin of addAttachmentInBatchFolder with the same token-plus-body shape. Its
     * removal counterpart, deleteAttachmentInFreeResFolder, also goes through baseNetworkClient.
     */
    override fun addAttachmentInFreeResFolder(token: String?, body: JsonObject?): Observable<BaseResponseModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).addAttachmentInFreeResFolder(token, body)
    }

    /**
     * batchType follows the body in the forwarded argument list, mirroring this override's own
     * order. It may be null and is passed on as null rather than defaulted.
     */
    override fun addBatch(token: String?, body: JsonObject?, batchType: String?): Observable<BaseResponseModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).addBatch(token, body, batchType)
    }

    /**
     * Study-material folder creation keyed by batchCode. The videos variant,
     * addBatchResourceFolderInVideos, has an identical signature, so the caller picks the section
     * by choosing the method, not by a flag.
     */
    override fun addBatchResourceFolderInStudy(token: String?, batchCode: String?, body: JsonObject?): Observable<BaseResponseModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).addBatchResourceFolderInStudy(token, batchCode, body)
    }

    /**
     * Same shape as addBatchResourceFolderInStudy. The companion calls for this section are
     * editBatchResourceFolderInVideos and deleteBatchResourceFolderInVideos, and all three are
     * sent through baseNetworkClient.
     */
    override fun addBatchResourceFolderInVideos(token: String?, batchCode: String?, body: JsonObject?): Observable<BaseResponseModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).addBatchResourceFolderInVideos(token, batchCode, body)
    }

    /**
     * Plain caretaker creation. Enquiry caretakers go through addEnquiryCaretaker instead, and
     * both return a BaseResponseModel stream from baseNetworkClient.
     */
    override fun addCaretaker(token: String?, body: JsonObject?): Observable<BaseResponseModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).addCaretaker(token, body)
    }

    /**
     * Class details travel only in the body. updateClass uses the same token-plus-body shape,
     * while deleteClass takes a non-null classId and no body.
     */
    override fun addClass(token: String?, body: JsonObject?): Observable<BaseResponseModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).addClass(token, body)
    }

    /**
     * Returns AddCoownerResponseV2 even though this is the unversioned method. addCoownerV2
     * returns AddFacultyContactsModel, so a caller must match the response handling to the method
     * it picks.
     */
    override fun addCoowner(token: String?, id: String?, body: JsonObject?): Observable<AddCoownerResponseV2> {
        return network.baseNetworkClient.create(ApiHelper::class.java).addCoowner(token, id, body)
    }

    /**
     * Shares addCoowner's token, id and body parameters but yields AddFacultyContactsModel. That
     * is the same response type used by the contact-import methods for enquiry and payments
     * caretakers.
     */
    override fun addCoownerV2(token: String?, id: String?, body: JsonObject?): Observable<AddFacultyContactsModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).addCoownerV2(token, id, body)
    }

    /**
     * The library addition is described only by the body sent through baseNetworkClient. Nothing
     * that identifies the course is added here beyond what the caller puts in it.
     */
    override fun addCourseToLibrary(token: String?, body: JsonObject?): Observable<BaseResponseModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).addCourseToLibrary(token, body)
    }

    /**
     * enquiryId is nullable and comes after the body. It is forwarded as null when absent, so how
     * a missing id is encoded depends on ApiHelper's declaration, not on this method.
     */
    override fun addEnquiry(token: String?, body: JsonObject?, enquiryId: Int?): Observable<BaseResponseModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).addEnquiry(token, body, enquiryId)
    }

    /**
     * enquiryId is a required Int while activityId may be null. Both are forwarded in the order
     * token, enquiryId, body, activityId, which must match ApiHelper's parameter order.
     */
    override fun addEnquiryActivity(token: String?, enquiryId: Int, body: JsonObject?, activityId: Int?): Observable<BaseResponseModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).addEnquiryActivity(token, enquiryId, body, activityId)
    }

    /**
     * Enquiry-side counterpart of addCaretaker. deleteEnquiryCaretaker and getEnquiryCaretakerList
     * complete the set, and all of them use baseNetworkClient.
     */
    override fun addEnquiryCaretaker(token: String?, body: JsonObject?): Observable<BaseResponseModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).addEnquiryCaretaker(token, body)
    }

    /**
     * Bulk import from contacts. The result is AddFacultyContactsModel rather than
     * BaseResponseModel, so callers read that model instead of a bare status.
     */
    override fun addEnquiryCaretakersFromContacts(token: String?, body: JsonObject?): Observable<AddFacultyContactsModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).addEnquiryCaretakersFromContacts(token, body)
    }

    /**
     * courseId is non-null, and the response is FacultyAddedResponseModel. By contrast,
     * updateFacultyStatus for the same course returns only a BaseResponseModel.
     */
    override fun addFacultyInCourse(token: String?, courseId: Int, body: JsonObject?): Observable<FacultyAddedResponseModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).addFacultyInCourse(token, courseId, body)
    }

    /**
     * Returns AddBatchVideoResponseModel, the same type addResource returns for batch resources.
     * Free and batch additions can therefore share one handling path for the result.
     */
    override fun addFreeResource(token: String?, body: JsonObject?): Observable<AddBatchVideoResponseModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).addFreeResource(token, body)
    }

    /**
     * Returns a Call through networkClientWithoutErrorParseAdapter. addFreeResourceFolderInVideos
     * instead returns an Observable from baseNetworkClient. A Retrofit Call is single-use, so a
     * retry must clone it.
     */
    override fun addFreeResourceFolder(token: String?, body: JsonObject?): Call<BaseResponseModel> {
        return network.networkClientWithoutErrorParseAdapter.create(ApiHelper::class.java).addFreeResourceFolder(token, body)
    }

    /**
     * Observable form for the videos section. Editing and deleting the same kind of folder go
     * through editFreeResourceFolderInVideos and deleteFreeResourceVideoSectionFolder.
     */
    override fun addFreeResourceFolderInVideos(token: String?, body: JsonObject?): Observable<BaseResponseModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).addFreeResourceFolderInVideos(token, body)
    }

    /**
     * Multi-lead form of addAssignLead. The method has no list parameter, so all the leads must be
     * carried in the body.
     */
    override fun addMultiAssignLead(token: String?, body: JsonObject?): Observable<BaseResponseModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).addMultiAssignLead(token, body)
    }

    /**
     * Many-to-many enrolment with every identifier carried in the body.
     * addStudentToMultipleBatches is the single-student form with the same token-plus-body shape.
     */
    override fun addMultipleStudentsToMultipleBatches(token: String?, body: JsonObject?): Observable<BaseResponseModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).addMultipleStudentsToMultipleBatches(token, body)
    }

    /**
     * studentId is a non-null Int placed after the body. deleteParent later needs both studentId
     * and parentId, in that order.
     */
    override fun addParent(token: String?, body: JsonObject?, studentId: Int): Observable<BaseResponseModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).addParent(token, body, studentId)
    }

    /**
     * Payments-side contact import returning AddFacultyContactsModel. This matches
     * addEnquiryCaretakersFromContacts and addCoownerV2 in response type.
     */
    override fun addPaymentsCaretakersFromContacts(token: String?, body: JsonObject?): Observable<AddFacultyContactsModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).addPaymentsCaretakersFromContacts(token, body)
    }

    /**
     * batchCode selects the batch and comes before the body. The response is
     * AddBatchVideoResponseModel, shared with addFreeResource.
     */
    override fun addResource(token: String?, batchCode: String?, body: JsonObject?): Observable<AddBatchVideoResponseModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).addResource(token, batchCode, body)
    }

    /**
     * Returns NewAddedTagModel rather than a bare status. getResourceTags lists tags through the
     * same baseNetworkClient.
     */
    override fun addResourceTag(token: String?, body: JsonObject?): Observable<NewAddedTagModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).addResourceTag(token, body)
    }

    /**
     * Body-only link of a student to a parent. searchStudentForParent, also body-only, returns
     * SearchStudentModel from the same client.
     */
    override fun addStudentForParent(token: String?, body: JsonObject?): Observable<BaseResponseModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).addStudentForParent(token, body)
    }

    /**
     * Single-student variant of addMultipleStudentsToMultipleBatches. Both are token-plus-body
     * calls on baseNetworkClient returning BaseResponseModel.
     */
    override fun addStudentToMultipleBatches(token: String?, body: JsonObject?): Observable<BaseResponseModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).addStudentToMultipleBatches(token, body)
    }

    /**
     * Yields AddStudentErrorModel, the same type updateParentAsStudent returns. Contact imports
     * and parent conversions therefore share one response model.
     */
    override fun addStudentsFromContacts(token: String?, id: String?, body: JsonObject?): Observable<AddStudentErrorModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).addStudentsFromContacts(token, id, body)
    }

    /**
     * Cart creation returning CartResponseModel. courseCreateOrder, courseCreateOrderDeeplink and
     * walletCreateOrder return the same type, so their results can feed the same handling.
     */
    override fun addToCart(token: String?, body: JsonObject?): Observable<CartResponseModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).addToCart(token, body)
    }

    /**
     * Returns NameIdModelV1, while addTutorSubjects and fetchTutorCourses return NameIdModel.
     * Callers have to handle a different model type here.
     */
    override fun addTutorCourses(token: String?, body: JsonObject?): Observable<NameIdModelV1> {
        return network.baseNetworkClient.create(ApiHelper::class.java).addTutorCourses(token, body)
    }

    /**
     * Returns NameIdModel, matching fetchTutorSubjects, which reads subjects for a required
     * tutorId and an optional courseId.
     */
    override fun addTutorSubjects(token: String?, body: JsonObject?): Observable<NameIdModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).addTutorSubjects(token, body)
    }

    /**
     * GraphQL coupon application with no token parameter. applyCourseCoupon returns the same
     * CourseCouponApplyModel, but it goes over baseNetworkClient and takes a token.
     */
    override fun applyCoupon(body: JsonObject?): Observable<CourseCouponApplyModel> {
        return network.graphQlNetworkClient.create(ApiHelper::class.java).applyCoupon(body)
    }

    /**
     * Token-bearing counterpart of applyCoupon. removeCourseCoupon takes a couponId String instead
     * of a body.
     */
    override fun applyCourseCoupon(token: String?, body: JsonObject?): Observable<CourseCouponApplyModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).applyCourseCoupon(token, body)
    }

    /**
     * Returns ArchiveBatchesResponse instead of BaseResponseModel. The batches to archive can be
     * named only through the body.
     */
    override fun archivebatch(token: String?, body: JsonObject?): Observable<ArchiveBatchesResponse> {
        return network.baseNetworkClient.create(ApiHelper::class.java).archivebatch(token, body)
    }

    /**
     * Mark assignment through baseNetworkClient. updateTestMarks has the same token-plus-body
     * shape and the same BaseResponseModel result.
     */
    override fun assignMarksV2(token: String?, body: JsonObject?): Observable<BaseResponseModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).assignMarksV2(token, body)
    }

    /**
     * Returns CreateTestOkModel, as assignTestToStudentsV2 does. The two take identical arguments
     * and differ here only in the ApiHelper method they forward to.
     */
    override fun assignTestToStudents(token: String?, body: JsonObject?): Observable<CreateTestOkModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).assignTestToStudents(token, body)
    }

    /**
     * V2 form with the same arguments and result type as assignTestToStudents. The test and its
     * students must be described in the body.
     */
    override fun assignTestToStudentsV2(token: String?, body: JsonObject?): Observable<CreateTestOkModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).assignTestToStudentsV2(token, body)
    }

    /**
     * batchId is a non-null Int. The set of students to approve is carried only in the body.
     */
    override fun bulkApproveStudents(token: String?, batchId: Int, body: JsonObject?): Observable<BaseResponseModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).bulkApproveStudents(token, batchId, body)
    }

    /**
     * Token-plus-body call returning BaseResponseModel. Nothing is added to or derived from the
     * export request here.
     */
    override fun captureTemplateExport(token: String?, body: JsonObject?): Observable<BaseResponseModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).captureTemplateExport(token, body)
    }

    /**
     * homeworkId is non-null and comes before the body. deleteHomework and editHomework are the
     * other homework mutations; editHomework returns a Call rather than an Observable.
     */
    override fun changeHomeworkStatus(token: String?, homeworkId: Int, body: JsonObject?): Observable<BaseResponseModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).changeHomeworkStatus(token, homeworkId, body)
    }

    /**
     * Returns a raw Gson JsonObject, so the caller reads fields by name. No model class checks the
     * response shape on the way through.
     */
    override fun checkBatchCode(token: String?, batchCode: String?): Observable<JsonObject> {
        return network.baseNetworkClient.create(ApiHelper::class.java).checkBatchCode(token, batchCode)
    }

    /**
     * Uses nonPinnedNetworkClient, as getOrgSettings does, rather than baseNetworkClient. The
     * platform string is forwarded unchanged.
     */
    override fun checkForceUpdate(token: String?, platform: String?): Observable<ForceUpdateModel> {
        return network.nonPinnedNetworkClient.create(ApiHelper::class.java).checkForceUpdate(token, platform)
    }

    /**
     * Chat lookup on chatNetworkClient. userId is required, while entityId and type may be null
     * and are forwarded as null. Returns the same CreateConversationResponse as
     * doCreateConversationApiCall.
     */
    override fun checkIfConversationExits(token: String?, userId: Int, entityId: Int?, type: Int?): Observable<CreateConversationResponse> {
        return network.chatNetworkClient.create(ApiHelper::class.java).checkIfConversationExits(token, userId, entityId, type)
    }

    /**
     * Looks up an order by a String orderId through baseNetworkClient. getOrderStatus takes the
     * same two arguments and returns the same OrderStatusResponse type.
     */
    override fun courseCheckoutOrder(token: String?, orderId: String?): Observable<OrderStatusResponse> {
        return network.baseNetworkClient.create(ApiHelper::class.java).courseCheckoutOrder(token, orderId)
    }

    /**
     * Coupon listing over graphQlNetworkClient with no token parameter. The course and any filters
     * must be inside the GraphQL body.
     */
    override fun courseCoupons(body: JsonObject?): Observable<CourseCouponsModel> {
        return network.graphQlNetworkClient.create(ApiHelper::class.java).courseCoupons(body)
    }

    /**
     * Returns CartResponseModel. The deeplink variant, courseCreateOrderDeeplink, adds a String
     * courseId between token and body.
     */
    override fun courseCreateOrder(token: String?, body: JsonObject?): Observable<CartResponseModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).courseCreateOrder(token, body)
    }

    /**
     * courseId is a nullable String here, unlike the Int course ids that most other course calls
     * in this class take.
     */
    override fun courseCreateOrderDeeplink(token: String?, courseId: String?, body: JsonObject?): Observable<CartResponseModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).courseCreateOrderDeeplink(token, courseId, body)
    }

    /**
     * createAgoraSession, editAgoraSession and getAgoraSession share
     * CreateLiveSessionResponseModel. createNewSessionV3 and joinNewSessionV3 return the same
     * type.
     */
    override fun createAgoraSession(token: String?, body: JsonObject?): Observable<CreateLiveSessionResponseModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).createAgoraSession(token, body)
    }

    /**
     * Returns a Call yet goes through baseNetworkClient, whereas most Call-returning methods here
     * use networkClientWithoutErrorParseAdapter. updateDeleteAnnouncement follows the same pattern
     * as this method.
     */
    override fun createAnnouncement(token: String?, body: JsonObject?): Call<BaseResponseModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).createAnnouncement(token, body)

    }

    /**
     * batchId is a non-null Int, and the result is CreateHomeworkResponseModel. editAssignment
     * later targets the assignment by its own non-null assignmentId.
     */
    override fun createAssignment(token: String?, batchId: Int, body: JsonObject?): Observable<CreateHomeworkResponseModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).createAssignment(token, batchId, body)
    }

    /**
     * Returns NameIdModel, the type getBatchCategories also returns. The category data travels
     * only in the body.
     */
    override fun createCategory(token: String?, body: JsonObject?): Observable<NameIdModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).createCategory(token, body)
    }

    /**
     * Timetable events are created, updated and deleted through createEvent, updateEvent and
     * deleteEvent. Of these, only deleteEvent takes a separate id.
     */
    override fun createEvent(token: String?, body: JsonObject?): Observable<BaseResponseModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).createEvent(token, body)
    }

    /**
     * studentId is nullable and is forwarded after the body. The response is FeeRecordResponse,
     * the same type updateFeeRecord returns.
     */
    override fun createFeeRecord(token: String?, body: JsonObject?, studentId: Int?): Observable<FeeRecordResponse> {
        return network.baseNetworkClient.create(ApiHelper::class.java).createFeeRecord(token, body, studentId)
    }

    /**
     * Body-only homework creation returning BaseResponseModel. createAssignment is the
     * batch-scoped call, and it returns a CreateHomeworkResponseModel.
     */
    override fun createHomework(token: String?, body: JsonObject?): Observable<BaseResponseModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).createHomework(token, body)
    }

    /**
     * Returns CreateLeadResponse from baseNetworkClient. The lead details travel only in the body.
     */
    override fun createLead(token: String?, body: JsonObject?): Observable<CreateLeadResponse> {
        return network.baseNetworkClient.create(ApiHelper::class.java).createLead(token, body)
    }

    /**
     * Takes a typed CreateSessionRequest instead of a JsonObject. editNewSessionV3HLS uses the
     * same request type and returns the same CreateLiveSessionResponseModel.
     */
    override fun createNewSessionV3(token: String?, request: CreateSessionRequest?): Observable<CreateLiveSessionResponseModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).createNewSessionV3(token, request)
    }

    /**
     * Returns a single-use Call through networkClientWithoutErrorParseAdapter.
     * createNotificationWithoutUpload is the Observable form through baseNetworkClient, with the
     * same arguments.
     */
    override fun createNotification(token: String?, body: JsonObject?): Call<BaseResponseModel> {
        return network.networkClientWithoutErrorParseAdapter.create(ApiHelper::class.java).createNotification(token, body)
    }

    /**
     * Observable counterpart of createNotification. Nothing here subscribes, so the caller's
     * subscription decides when and on which scheduler the request runs.
     */
    override fun createNotificationWithoutUpload(token: String?, body: JsonObject?): Observable<BaseResponseModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).createNotificationWithoutUpload(token, body)
    }

    /**
     * Returns CreateOVLiveSessionResponseModel. editOpenViduSession and startOpenViduLiveSession
     * also return that type.
     */
    override fun createOpenViduSession(token: String?, body: JsonObject?): Observable<CreateOVLiveSessionResponseModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).createOpenViduSession(token, body)
    }

    /**
     * Returns CreatedPracticeTestResponse. updatePracticeTestToStudents returns the same type but
     * also needs a non-null testId.
     */
    override fun createPracticeTestToStudents(token: String?, body: JsonObject?): Observable<CreatedPracticeTestResponse> {
        return network.baseNetworkClient.create(ApiHelper::class.java).createPracticeTestToStudents(token, body)
    }

    /**
     * The method takes no test id, so the sections and the test they belong to must be described
     * in the body.
     */
    override fun createUpdateTestSections(token: String?, body: JsonObject?): Observable<BaseResponseModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).createUpdateTestSections(token, body)
    }

    /**
     * Token-plus-body call on baseNetworkClient returning BaseResponseModel. No profile fields are
     * added here.
     */
    override fun createZoomProfile(token: String?, body: JsonObject?): Observable<BaseResponseModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).createZoomProfile(token, body)
    }

    /**
     * addressId is nullable and forwarded as given. addAddressShipment and editAddress return
     * AddressResponse, while this call returns BaseResponseModel.
     */
    override fun deleteAddress(token: String?, addressId: Int?): Observable<BaseResponseModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).deleteAddress(token, addressId)
    }

    /**
     * sessionId is nullable and no body is sent. deleteOpenViduSession and deleteNewSessionV3
     * remove sessions through other request shapes.
     */
    override fun deleteAgoraSession(token: String?, sessionId: Int?): Observable<BaseResponseModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).deleteAgoraSession(token, sessionId)
    }


    /**
     * Removal counterpart of addAttachmentInBatchFolder. The attachment to delete is named only
     * through the body.
     */
    override fun deleteAttachmentInBatchResFolder(token: String?, body: JsonObject?): Observable<BaseResponseModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).deleteAttachmentInBatchResFolder(token, body)
    }

    /**
     * Removal counterpart of addAttachmentInFreeResFolder, also body-only on baseNetworkClient.
     */
    override fun deleteAttachmentInFreeResFolder(token: String?, body: JsonObject?): Observable<BaseResponseModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).deleteAttachmentInFreeResFolder(token, body)
    }

    /**
     * Deletes by batchCode alone, with no body. archivebatch instead takes a body and returns
     * ArchiveBatchesResponse.
     */
    override fun deleteBatch(token: String?, batchCode: String?): Observable<BaseResponseModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).deleteBatch(token, batchCode)
    }

    /**
     * Needs both batchCode and a body. addBatchResourceFolderInVideos and
     * editBatchResourceFolderInVideos act on the same section of folders.
     */
    override fun deleteBatchResourceFolderInVideos(token: String?, batchCode: String?, body: JsonObject?): Observable<BaseResponseModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).deleteBatchResourceFolderInVideos(token, batchCode, body)
    }

    /**
     * Token-only delete. The matching read, getBuyNowStickyQuery, goes through the same
     * baseNetworkClient.
     */
    override fun deleteBuyNowStickyQuery(token: String?): Observable<BaseResponseModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).deleteBuyNowStickyQuery(token)
    }

    /**
     * testId is nullable and a body is also sent. Despite the CMS in its name, this call goes
     * through baseNetworkClient, not cmsNetworkClient.
     */
    override fun deleteCMSTest(token: String?, testId: Int?, body: JsonObject?): Observable<BaseResponseModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).deleteCMSTest(token, testId, body)
    }

    /**
     * deleteCamsQuery, getCamsQuery, postCamsQuery and putCamsQuery all take only a token and
     * return BaseResponseModel from baseNetworkClient.
     */
    override fun deleteCamsQuery(token: String?): Observable<BaseResponseModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).deleteCamsQuery(token)
    }

    /**
     * caretakerId is a non-null Int. addCaretaker and getCaretakerList are the matching add and
     * list calls.
     */
    override fun deleteCaretaker(token: String?, caretakerId: Int): Observable<BaseResponseModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).deleteCaretaker(token, caretakerId)
    }

    /**
     * classId is non-null and no body is sent. addClass and updateClass carry everything in the
     * body instead.
     */
    override fun deleteClass(token: String?, classId: Int): Observable<BaseResponseModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).deleteClass(token, classId)
    }

    /**
     * coownerId is a non-null Int, and a body is still sent with the delete. addCoowner identifies
     * its target with a String id instead.
     */
    override fun deleteCoowner(token: String?, coownerId: Int, body: JsonObject?): Observable<BaseResponseModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).deleteCoowner(token, coownerId, body)
    }

    /**
     * GraphQL delete with no token parameter. It returns CouponEditResponse, like the usage-limit,
     * minimum-order, per-student and active-state coupon edits.
     */
    override fun deleteCoupon(body: JsonObject?): Observable<CouponEditResponse> {
        return network.graphQlNetworkClient.create(ApiHelper::class.java).deleteCoupon(body)
    }

    /**
     * courseId is non-null and no body is sent. editCourse carries its course only in the body.
     */
    override fun deleteCourse(token: String?, courseId: Int): Observable<BaseResponseModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).deleteCourse(token, courseId)
    }

    /**
     * Goes through cmsNetworkClient with a String testId and a body, as editFreeTest does. The two
     * share parameters and differ only in the ApiHelper method called.
     */
    override fun deleteEditFreeTest(token: String?, testId: String?, body: JsonObject?): Observable<BaseResponseModel> {
        return network.cmsNetworkClient.create(ApiHelper::class.java).deleteEditFreeTest(token, testId, body)
    }

    /**
     * enquiryId is required and activityId optional. editEnquiry and updateEnquiry take the same
     * pair, plus a body.
     */
    override fun deleteEnquiry(token: String?, enquiryId: Int, activityId: Int?): Observable<BaseResponseModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).deleteEnquiry(token, enquiryId, activityId)
    }

    /**
     * Takes a non-null Int named enquiryId and no body. The matching add call is
     * addEnquiryCaretaker.
     */
    override fun deleteEnquiryCaretaker(token: String?, enquiryId: Int): Observable<BaseResponseModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).deleteEnquiryCaretaker(token, enquiryId)
    }

    /**
     * eventId is non-null. createEvent and updateEvent carry their event data only in the body.
     */
    override fun deleteEvent(token: String?, eventId: Int): Observable<BaseResponseModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).deleteEvent(token, eventId)
    }

    /**
     * recordId is required and studentId optional. getFeeRecord takes the same three arguments in
     * the same order.
     */
    override fun deleteFeeRecord(token: String?, recordId: Int, studentId: Int?): Observable<BaseResponseModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).deleteFeeRecord(token, recordId, studentId)
    }

    /**
     * structureId is required and tutorId optional. postFeeStructure and updateFeeStructure send
     * JsonArray bodies instead of an id.
     */
    override fun deleteFeeStructure(token: String?, structureId: Int, tutorId: Int?): Observable<BaseResponseModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).deleteFeeStructure(token, structureId, tutorId)
    }


    /**
     * Body-only delete. editFreeResFolder, by contrast, takes a non-null folderId plus a body.
     */
    override fun deleteFreeResFolder(token: String?, body: JsonObject?): Observable<BaseResponseModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).deleteFreeResFolder(token, body)
    }

    /**
     * Body-only removal of a free resource, the counterpart to addFreeResource on the same client.
     */
    override fun deleteFreeResource(token: String?, body: JsonObject?): Observable<BaseResponseModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).deleteFreeResource(token, body)
    }

    /**
     * Videos-section folder removal. The create and edit calls are addFreeResourceFolderInVideos
     * and editFreeResourceFolderInVideos.
     */
    override fun deleteFreeResourceVideoSectionFolder(token: String?, body: JsonObject?): Observable<BaseResponseModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).deleteFreeResourceVideoSectionFolder(token, body)
    }

    /**
     * Goes through cmsNetworkClient, like editFreeTestFolder. The folder to delete is identified
     * only in the body.
     */
    override fun deleteFreeTestFolder(token: String?, body: JsonObject?): Observable<BaseResponseModel> {
        return network.cmsNetworkClient.create(ApiHelper::class.java).deleteFreeTestFolder(token, body)
    }

    /**
     * homeworkId is a non-null Int and no body is sent. The token and the id are the whole request
     * as built here.
     */
    override fun deleteHomework(token: String?, homeworkId: Int): Observable<BaseResponseModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).deleteHomework(token, homeworkId)
    }

    /**
     * Body-only delete. installmentAlertClose is the other installment-related call with the same
     * token-plus-body shape.
     */
    override fun deleteInstallment(token: String?, body: JsonObject?): Observable<BaseResponseModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).deleteInstallment(token, body)
    }

    /**
     * The typed DeleteSessionsRequest is shared with endNewSessionV3, endNewSessionV3HLS and
     * startNewSessionV3, so one request type drives the delete, end and start calls.
     */
    override fun deleteNewSessionV3(token: String?, request: DeleteSessionsRequest?): Observable<BaseResponseModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).deleteNewSessionV3(token, request)
    }

    /**
     * notificationId is a String here, matching markAsread and getNotificationRecipients, rather
     * than an Int.
     */
    override fun deleteNotification(token: String?, notificationId: String?): Observable<BaseResponseModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).deleteNotification(token, notificationId)
    }

    /**
     * videoId is non-null, and a body goes with the delete. deleteVideo and deleteVideoV3 send
     * only the id.
     */
    override fun deleteOVVideo(token: String?, videoId: Int, body: JsonObject?): Observable<BaseResponseModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).deleteOVVideo(token, videoId, body)
    }

    /**
     * sessionId is nullable and is sent with a body. deleteAgoraSession takes only a nullable
     * sessionId.
     */
    override fun deleteOpenViduSession(token: String?, sessionId: Int?, body: JsonObject?): Observable<BaseResponseModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).deleteOpenViduSession(token, sessionId, body)
    }

    /**
     * Both studentId and parentId are required and are passed in that order. Because both are Int,
     * swapping them would still compile.
     */
    override fun deleteParent(token: String?, studentId: Int, parentId: Int): Observable<BaseResponseModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).deleteParent(token, studentId, parentId)
    }

    /**
     * resourceId is a String while batchId is a non-null Int. updateResourceApi takes the same
     * pair plus a body.
     */
    override fun deleteResourceApi(token: String?, resourceId: String?, batchId: Int): Observable<BaseResponseModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).deleteResourceApi(token, resourceId, batchId)
    }

    /**
     * batchId is an Int, but studentId is a nullable String here, unlike most student ids in this
     * class, which are Int.
     */
    override fun deleteStudentFromBatch(token: String?, batchId: Int, studentId: String?): Observable<BaseResponseModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).deleteStudentFromBatch(token, batchId, studentId)
    }

    /**
     * testId is non-null and a body is sent with the delete. deleteCMSTest is the form with a
     * nullable id on the same client.
     */
    override fun deleteTest(token: String?, testId: Int, body: JsonObject?): Observable<BaseResponseModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).deleteTest(token, testId, body)
    }

    /**
     * userIds is a single nullable String, so any list of users must already be combined by the
     * caller into that one value.
     */
    override fun deleteUsers(token: String?, userIds: String?): Observable<BaseResponseModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).deleteUsers(token, userIds)
    }

    /**
     * Sends only the non-null videoId. deleteVideoV3 has an identical signature and differs only
     * in the ApiHelper method it forwards to.
     */
    override fun deleteVideo(token: String?, videoId: Int): Observable<BaseResponseModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).deleteVideo(token, videoId)
    }

    /**
     * V3 form of deleteVideo with the same single required videoId, also routed through
     * baseNetworkClient.
     */
    override fun deleteVideoV3(token: String?, videoId: Int): Observable<BaseResponseModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).deleteVideoV3(token, videoId)
    }

    /**
     * caretakerId is a String, and page and limit may be null. The result type,
     * BatchBaseListModel, is shared with doTutorBatchesApiCall, which has no limit.
     */
    override fun doCaretakerBatchesApiCall(token: String?, caretakerId: String?, page: Int?, limit: Int?): Observable<BatchBaseListModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).doCaretakerBatchesApiCall(token, caretakerId, page, limit)
    }

    /**
     * Chat creation on chatNetworkClient with paging values sent alongside the body. Returns
     * CreateConversationResponse, the same type checkIfConversationExits returns.
     */
    override fun doCreateConversationApiCall(token: String?, body: JsonObject?, page: Int?, limit: Int?): Observable<CreateConversationResponse> {
        return network.chatNetworkClient.create(ApiHelper::class.java).doCreateConversationApiCall(token, body, page, limit)
    }

    /**
     * No token parameter, so only the body reaches the proxy. doRetryOTPApiCallV2 has the same
     * shape and the same GenerateOtp result.
     */
    override fun doGenerateOTPApiCallV2(body: JsonObject?): Observable<GenerateOtp> {
        return network.baseNetworkClient.create(ApiHelper::class.java).doGenerateOTPApiCallV2(body)
    }

    /**
     * Observable form of token refresh through baseNetworkClient, with no token parameter.
     * doRefreshTokenApiCallService returns a Call over networkClientWithoutErrorParseAdapter for
     * the same body.
     */
    override fun doRefreshTokenApiCall(body: JsonObject?): Observable<AuthTokenModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).doRefreshTokenApiCall(body)
    }

    /**
     * Call form of doRefreshTokenApiCall. Being a Retrofit Call, it can be run with execute on a
     * background thread where a blocking result is needed.
     */
    override fun doRefreshTokenApiCallService(body: JsonObject?): Call<AuthTokenModel> {
        return network.networkClientWithoutErrorParseAdapter.create(ApiHelper::class.java).doRefreshTokenApiCallService(body)
    }

    /**
     * Retry counterpart of doGenerateOTPApiCallV2, with the same body-only shape and GenerateOtp
     * result.
     */
    override fun doRetryOTPApiCallV2(body: JsonObject?): Observable<GenerateOtp> {
        return network.baseNetworkClient.create(ApiHelper::class.java).doRetryOTPApiCallV2(body)
    }

    /**
     * Token-plus-body broadcast send on baseNetworkClient returning BaseResponseModel. Recipients
     * can be named only inside the body.
     */
    override fun doSendBroadcastApiCall(token: String?, body: JsonObject?): Observable<BaseResponseModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).doSendBroadcastApiCall(token, body)
    }

    /**
     * No token. Returns UsersRegisterVerifyAPIResponse, the same type loginGuest, verifyUser and
     * verifyUserSync return.
     */
    override fun doSignUpApiCallV2(body: JsonObject?): Observable<UsersRegisterVerifyAPIResponse> {
        return network.baseNetworkClient.create(ApiHelper::class.java).doSignUpApiCallV2(body)
    }

    /**
     * batchCode and studentId are both nullable and are forwarded as given. There is no body.
     */
    override fun doStudentBatchRequestApiCall(token: String?, batchCode: String?, studentId: Int?): Observable<BaseResponseModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).doStudentBatchRequestApiCall(token, batchCode, studentId)
    }

    /**
     * tutorId is a String and only page is sent for paging. doCaretakerBatchesApiCall adds a
     * limit.
     */
    override fun doTutorBatchesApiCall(token: String?, tutorId: String?, page: Int?): Observable<BatchBaseListModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).doTutorBatchesApiCall(token, tutorId, page)
    }

    /**
     * The token is the only argument. The result is BatchListModel rather than the
     * BatchBaseListModel that doTutorBatchesApiCall returns.
     */
    override fun doTutorBatchesDetailsApiCall(@Header("x-access-token") token: String?): Observable<BatchListModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).doTutorBatchesDetailsApiCall(token)
    }


    /**
     * addressId may be null while the model is required. Returns AddressResponse, like
     * addAddressShipment.
     */
    override fun editAddress(token: String?, addressId: Int?, addShipmentAddressModel: AddShipmentAddressModel): Observable<AddressResponse> {
        return network.baseNetworkClient.create(ApiHelper::class.java).editAddress(token, addressId, addShipmentAddressModel)
    }

    /**
     * Body-only edit returning CreateLiveSessionResponseModel, the same type createAgoraSession
     * returns.
     */
    override fun editAgoraSession(token: String?, body: JsonObject?): Observable<CreateLiveSessionResponseModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).editAgoraSession(token, body)
    }

    /**
     * assignmentId is non-null and comes before the body, which carries the changed fields.
     */
    override fun editAssignment(token: String?, assignmentId: Int, body: JsonObject?): Observable<BaseResponseModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).editAssignment(token, assignmentId, body)
    }

    /**
     * batchCode, a non-null folderId and the body are forwarded in that order. folderId is the
     * only Int among them.
     */
    override fun editBatchResourceFolderInVideos(token: String?, batchCode: String?, folderId: Int, body: JsonObject?): Observable<BaseResponseModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).editBatchResourceFolderInVideos(token, batchCode, folderId, body)
    }

    /**
     * Coupon edit over graphQlNetworkClient with no token. Returns CouponEditResponse, like the
     * other coupon edits.
     */
    override fun editCouponUsageLimit(body: JsonObject?): Observable<CouponEditResponse> {
        return network.graphQlNetworkClient.create(ApiHelper::class.java).editCouponUsageLimit(body)
    }

    /**
     * Body-only edit, so the course is identified inside the body. deleteCourse, unlike this call,
     * takes a courseId.
     */
    override fun editCourse(token: String?, body: JsonObject?): Observable<BaseResponseModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).editCourse(token, body)
    }

    /**
     * Same parameters as updateEnquiry. The two differ only in the ApiHelper method called.
     */
    override fun editEnquiry(token: String?, enquiryId: Int, body: JsonObject?, activityId: Int?): Observable<BaseResponseModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).editEnquiry(token, enquiryId, body, activityId)
    }

    /**
     * folderId is non-null. deleteFreeResFolder instead names the folder in the body.
     */
    override fun editFreeResFolder(token: String?, folderId: Int, body: JsonObject?): Observable<BaseResponseModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).editFreeResFolder(token, folderId, body)
    }

    /**
     * Videos-section folder edit with a non-null folderId placed before the body.
     */
    override fun editFreeResourceFolderInVideos(token: String?, folderId: Int, body: JsonObject?): Observable<BaseResponseModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).editFreeResourceFolderInVideos(token, folderId, body)
    }

    /**
     * cmsNetworkClient call with a String testId. It shares its parameters with
     * deleteEditFreeTest.
     */
    override fun editFreeTest(token: String?, testId: String?, body: JsonObject?): Observable<BaseResponseModel> {
        return network.cmsNetworkClient.create(ApiHelper::class.java).editFreeTest(token, testId, body)
    }

    /**
     * cmsNetworkClient, body-only. deleteFreeTestFolder has the same shape and return type.
     */
    override fun editFreeTestFolder(token: String?, body: JsonObject?): Observable<BaseResponseModel> {
        return network.cmsNetworkClient.create(ApiHelper::class.java).editFreeTestFolder(token, body)
    }

    /**
     * Returns a single-use Call through networkClientWithoutErrorParseAdapter. The homework is
     * identified only in the body.
     */
    override fun editHomework(token: String?, body: JsonObject?): Call<BaseResponseModel> {
        return network.networkClientWithoutErrorParseAdapter.create(ApiHelper::class.java).editHomework(token, body)
    }

    /**
     * GraphQL coupon edit with no token, returning CouponEditResponse. The coupon and the new
     * value must both be in the body.
     */
    override fun editMinOrderValue(body: JsonObject?): Observable<CouponEditResponse> {
        return network.graphQlNetworkClient.create(ApiHelper::class.java).editMinOrderValue(body)
    }

    /**
     * Takes CreateSessionRequest, the type createNewSessionV3 uses, and returns the same
     * CreateLiveSessionResponseModel.
     */
    override fun editNewSessionV3HLS(token: String?, request: CreateSessionRequest?): Observable<CreateLiveSessionResponseModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).editNewSessionV3HLS(token, request)
    }

    /**
     * Call form through networkClientWithoutErrorParseAdapter. editNotificationWithoutUpload is
     * the Observable form, with the same arguments, through baseNetworkClient.
     */
    override fun editNotification(token: String?, notificationId: String?, body: JsonObject?): Call<BaseResponseModel> {
        return network.networkClientWithoutErrorParseAdapter.create(ApiHelper::class.java).editNotification(token, notificationId, body)
    }

    /**
     * Observable counterpart of editNotification, keyed by the same String notificationId and sent
     * through baseNetworkClient.
     */
    override fun editNotificationWithoutUpload(token: String?, notificationId: String?, body: JsonObject?): Observable<BaseResponseModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).editNotificationWithoutUpload(token, notificationId, body)
    }

    /**
     * Returns CreateOVLiveSessionResponseModel, like createOpenViduSession. The session is
     * identified only in the body.
     */
    override fun editOpenViduSession(token: String?, body: JsonObject?): Observable<CreateOVLiveSessionResponseModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).editOpenViduSession(token, body)
    }

    /**
     * Token-plus-body call on baseNetworkClient. updateProfile has an identical signature and the
     * same BaseResponseModel result.
     */
    override fun editProfileByTutor(token: String?, body: JsonObject?): Observable<BaseResponseModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).editProfileByTutor(token, body)
    }

    /**
     * Body-only call. uploadTestStats shares this shape and return type.
     */
    override fun editTestStats(token: String?, body: JsonObject?): Observable<BaseResponseModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).editTestStats(token, body)
    }

    /**
     * GraphQL coupon edit without a token, returning CouponEditResponse.
     */
    override fun editUsagePerStudent(body: JsonObject?): Observable<CouponEditResponse> {
        return network.graphQlNetworkClient.create(ApiHelper::class.java).editUsagePerStudent(body)
    }

    /**
     * sessionId is required and studentId optional. Returns SessionEndResponseModel, as
     * endNewSessionV3 does.
     */
    override fun endLiveSession(token: String?, sessionId: Int, studentId: Int?): Observable<SessionEndResponseModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).endLiveSession(token, sessionId, studentId)
    }

    /**
     * A DeleteSessionsRequest drives the end. endNewSessionV3HLS uses the same request type but
     * returns EndLiveClassResponseModel.
     */
    override fun endNewSessionV3(token: String?, request: DeleteSessionsRequest?): Observable<SessionEndResponseModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).endNewSessionV3(token, request)
    }

    /**
     * HLS end call with the same DeleteSessionsRequest as endNewSessionV3. Its
     * EndLiveClassResponseModel result matches endOpenViduLiveSession.
     */
    override fun endNewSessionV3HLS(token: String?, request: DeleteSessionsRequest?): Observable<EndLiveClassResponseModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).endNewSessionV3HLS(token, request)
    }

    /**
     * sessionId is required, studentId optional, and a body is added. Returns
     * EndLiveClassResponseModel, the same type endNewSessionV3HLS returns.
     */
    override fun endOpenViduLiveSession(token: String?, sessionId: Int, studentId: Int?, body: JsonObject?): Observable<EndLiveClassResponseModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).endOpenViduLiveSession(token, sessionId, studentId, body)
    }

    /**
     * Generic GraphQL execution with no token. It returns FetchStoreTabsResponseModel, the same
     * type fetchStoreTabs returns, so the body decides what the query asks for.
     */
    override fun executeQuery(body: JsonObject?): Observable<FetchStoreTabsResponseModel> {
        return network.graphQlNetworkClient.create(ApiHelper::class.java).executeQuery(body)
    }

    /**
     * All three ids are nullable. liveExistingSessionV3 takes identical parameters but returns
     * GetLiveSessionV3Response.
     */
    override fun existingSessionV3(token: String?, sessionId: Int?, batchCode: String?, studentId: Int?): Observable<GetExistingSessionV3ResponseModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).existingSessionV3(token, sessionId, batchCode, studentId)
    }

    /**
     * Argument order is body then token, as in the other GraphQL card fetches, the reverse of the
     * token-first order of baseNetworkClient calls. The types differ, so a swap fails to compile.
     */
    override fun fetchActionCarousel(body: JsonObject?, token: String?): Observable<ActionCarouselBaseResponseModel> {
        return network.graphQlNetworkClient.create(ApiHelper::class.java).fetchActionCarousel(body, token)
    }

    /**
     * Eight arguments are forwarded by position. startDate, endDate, filter, sort and search are
     * all nullable Strings, so swapping any two of them would still compile.
     */
    override fun fetchAssignmentByBatchIdDateFilter(token: String?, batchId: Int, page: Int, startDate: String?, endDate: String?, filter: String?, sort: String?, search: String?): Observable<TabListResponseDataModel<AssignmentModel>> {
        return network.baseNetworkClient.create(ApiHelper::class.java).fetchAssignmentByBatchIdDateFilter(token, batchId, page, startDate, endDate, filter, sort, search)
    }

    /**
     * Unfiltered form of fetchAssignmentByBatchIdDateFilter. It takes the same batchId and page
     * and returns the same TabListResponseDataModel of AssignmentModel.
     */
    override fun fetchAssignmentTabData(token: String?, batchId: Int, page: Int): Observable<TabListResponseDataModel<AssignmentModel>> {
        return network.baseNetworkClient.create(ApiHelper::class.java).fetchAssignmentTabData(token, batchId, page)
    }

    /**
     * startDate, endDate and timezone are nullable Strings forwarded by position, while page and
     * limit are required Ints.
     */
    override fun fetchAttendanceTiming(token: String?, batchId: Int, startDate: String?, endDate: String?, page: Int, limit: Int, timezone: String?): Observable<BatchTimingModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).fetchAttendanceTiming(token, batchId, startDate, endDate, page, limit, timezone)
    }

    /**
     * Body-then-token GraphQL fetch returning ContentCarouselBaseResponseModel.
     */
    override fun fetchBannerCarouselCards(body: JsonObject?, token: String?): Observable<ContentCarouselBaseResponseModel> {
        return network.graphQlNetworkClient.create(ApiHelper::class.java).fetchBannerCarouselCards(body, token)
    }

    /**
     * Returns BatchDetailResponseModel of BatchList. fetchStudentBatchDetail adds an optional
     * studentId and returns the same type.
     */
    override fun fetchBatchDetail(token: String?, batchCode: String?): Observable<BatchDetailResponseModel<BatchList>> {
        return network.baseNetworkClient.create(ApiHelper::class.java).fetchBatchDetail(token, batchCode)
    }

    /**
     * batchCode plus an optional page. The faculties come back as NameIdModel.
     */
    override fun fetchBatchFaculties(token: String?, batchCode: String?, page: Int?): Observable<NameIdModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).fetchBatchFaculties(token, batchCode, page)
    }

    /**
     * batchId and page are required Ints, in that order. The result is a TabListResponseDataModel
     * of BatchProgressModel.
     */
    override fun fetchBatchTabData(token: String?, batchId: Int, page: Int): Observable<TabListResponseDataModel<BatchProgressModel>> {
        return network.baseNetworkClient.create(ApiHelper::class.java).fetchBatchTabData(token, batchId, page)
    }

    /**
     * Token-only fetch returning BlockedPackagesResponseModel.
     */
    override fun fetchBlockedPackages(token: String?): Observable<BlockedPackagesResponseModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).fetchBlockedPackages(token)
    }

    /**
     * Takes no token, unlike most card fetches on graphQlNetworkClient, which take both body and
     * token.
     */
    override fun fetchCards(body: JsonObject?): Observable<FetchCardsResponseModel> {
        return network.graphQlNetworkClient.create(ApiHelper::class.java).fetchCards(body)
    }

    /**
     * Body then token. Returns CarouselCardNewResponse.
     */
    override fun fetchCarouselCardNew(body: JsonObject?, token: String?): Observable<CarouselCardNewResponse> {
        return network.graphQlNetworkClient.create(ApiHelper::class.java).fetchCarouselCardNew(body, token)
    }

    /**
     * Body-then-token GraphQL fetch returning CarouselCardsWithTextBaseResponseModel.
     */
    override fun fetchCarouselCardsWithText(body: JsonObject?, token: String?): Observable<CarouselCardsWithTextBaseResponseModel> {
        return network.graphQlNetworkClient.create(ApiHelper::class.java).fetchCarouselCardsWithText(body, token)
    }

    /**
     * Body-then-token GraphQL fetch returning CarouselEventsBaseResponseModel.
     */
    override fun fetchCarouselEventsCards(body: JsonObject?, token: String?): Observable<CarouselEventsBaseResponseModel> {
        return network.graphQlNetworkClient.create(ApiHelper::class.java).fetchCarouselEventsCards(body, token)
    }

    /**
     * categoryId is a String here. fetchCourseSubCategories takes the same pair but returns
     * GetCategoriesModel.
     */
    override fun fetchCategories(token: String?, categoryId: String?): Observable<CategoryResponseModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).fetchCategories(token, categoryId)
    }

    /**
     * Returns DynamicCardCommonResponseModel, the type getBuyNowStickyQuery also returns over
     * baseNetworkClient.
     */
    override fun fetchCommonCard(body: JsonObject?, token: String?): Observable<DynamicCardCommonResponseModel> {
        return network.graphQlNetworkClient.create(ApiHelper::class.java).fetchCommonCard(body, token)
    }

    /**
     * Body then token on graphQlNetworkClient, returning ContinueBaseResponseModel.
     */
    override fun fetchContinue(body: JsonObject?, token: String?): Observable<ContinueBaseResponseModel> {
        return network.graphQlNetworkClient.create(ApiHelper::class.java).fetchContinue(body, token)
    }

    /**
     * Token-free GraphQL call returning CouponBaseModel, the same type CreateCoupon returns.
     */
    override fun fetchCouponCode(body: JsonObject?): Observable<CouponBaseModel> {
        return network.graphQlNetworkClient.create(ApiHelper::class.java).fetchCouponCode(body)
    }

    /**
     * Token-free GraphQL listing. Paging or filters can come only from the body.
     */
    override fun fetchCouponList(body: JsonObject?): Observable<CouponListingBaseModel> {
        return network.graphQlNetworkClient.create(ApiHelper::class.java).fetchCouponList(body)
    }

    /**
     * Token-free GraphQL call returning CouponRedemptionBaseModel.
     */
    override fun fetchCouponUsageList(body: JsonObject?): Observable<CouponRedemptionBaseModel> {
        return network.graphQlNetworkClient.create(ApiHelper::class.java).fetchCouponUsageList(body)
    }

    /**
     * Body then token, returning CourseFeedbackBaseResponseModel. fetchFeedBack takes the same
     * arguments but returns a different model.
     */
    override fun fetchCourseFeedBack(body: JsonObject?, token: String?): Observable<CourseFeedbackBaseResponseModel> {
        return network.graphQlNetworkClient.create(ApiHelper::class.java).fetchCourseFeedBack(body, token)
    }

    /**
     * Body-then-token GraphQL fetch returning CarouselFeaturedCardBaseResponseModel.
     */
    override fun fetchCourseImageCarouselDescriptionTag(body: JsonObject?, token: String?): Observable<CarouselFeaturedCardBaseResponseModel> {
        return network.graphQlNetworkClient.create(ApiHelper::class.java).fetchCourseImageCarouselDescriptionTag(body, token)
    }

    /**
     * Body-then-token fetch returning CourseListingCardBaseResponseModel. Any filter and sort
     * values live in the body.
     */
    override fun fetchCourseListingFilterSortOne(body: JsonObject?, token: String?): Observable<CourseListingCardBaseResponseModel> {
        return network.graphQlNetworkClient.create(ApiHelper::class.java).fetchCourseListingFilterSortOne(body, token)
    }

    /**
     * categoryId is a String. Returns GetCategoriesModel, as getCourseCategories does.
     */
    override fun fetchCourseSubCategories(token: String?, categoryId: String?): Observable<GetCategoriesModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).fetchCourseSubCategories(token, categoryId)
    }

    override fun fetchCourses(token: String?, page: Int, limit: Int, sortBy: String?, params: Map<String, @JvmSuppressWildcards Any?>, filterparams: Map<String, @JvmSuppressWildcards Any?>): Observable<CourseListModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).fetchCourses(token, page, limit, sortBy, params, filterparams)
    }

    /**
     * Returns CouponStudentBaseModel, which fetchStudentDetails also returns. No token parameter.
     */
    override fun fetchCoursesSelected(body: JsonObject?): Observable<CouponStudentBaseModel> {
        return network.graphQlNetworkClient.create(ApiHelper::class.java).fetchCoursesSelected(body)
    }

    /**
     * batchId and page are required. Returns CoursesTabResponse.
     */
    override fun fetchCoursesTabData(token: String?, batchId: Int, page: Int): Observable<CoursesTabResponse> {
        return network.baseNetworkClient.create(ApiHelper::class.java).fetchCoursesTabData(token, batchId, page)
    }

    /**
     * Returns BatchTimingModel, like fetchAttendanceTiming, but takes only batchId and page.
     */
    override fun fetchDayTiming(token: String?, batchId: Int, page: Int): Observable<BatchTimingModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).fetchDayTiming(token, batchId, page)
    }

    /**
     * Body-then-token fetch returning EmptyResourceBaseResponseModel.
     */
    override fun fetchEmptyResource(body: JsonObject?, token: String?): Observable<EmptyResourceBaseResponseModel> {
        return network.graphQlNetworkClient.create(ApiHelper::class.java).fetchEmptyResource(body, token)
    }

    /**
     * Body-then-token fetch returning EzCredCardResposeModel.
     */
    override fun fetchEzCredCard(body: JsonObject?, token: String?): Observable<EzCredCardResposeModel> {
        return network.graphQlNetworkClient.create(ApiHelper::class.java).fetchEzCredCard(body, token)
    }

    /**
     * Token-only fetch returning EmiSchemesResponse.
     */
    override fun fetchEmiSchemes(token: String?): Observable<EmiSchemesResponse> {
        return network.baseNetworkClient.create(ApiHelper::class.java).fetchEmiSchemes(token)
    }

    /**
     * Body then token, returning FeedbackBaseResponseModel.
     */
    override fun fetchFeedBack(body: JsonObject?, token: String?): Observable<FeedbackBaseResponseModel> {
        return network.graphQlNetworkClient.create(ApiHelper::class.java).fetchFeedBack(body, token)
    }

    /**
     * typeId, type, page, limit, search and sortOrder are all nullable and forwarded by position.
     * Returns GenericFiltersModel, as fetchFilters and fetchRecommnedUsersFilters do.
     */
    override fun fetchFilterByTypeId(token: String?, typeId: Int?, type: String?, page: Int?, limit: Int?, search: String?, sortOrder: Int?): Observable<GenericFiltersModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).fetchFilterByTypeId(token, typeId, type, page, limit, search, sortOrder)
    }

    /**
     * Only a token and a nullable type are sent. Returns the same GenericFiltersModel as the paged
     * fetchFilterByTypeId.
     */
    override fun fetchFilters(token: String?, type: String?): Observable<GenericFiltersModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).fetchFilters(token, type)
    }

    /**
     * Body-then-token fetch returning FixedBaseResponseModel.
     */
    override fun fetchFixed(body: JsonObject?, token: String?): Observable<FixedBaseResponseModel> {
        return network.graphQlNetworkClient.create(ApiHelper::class.java).fetchFixed(body, token)
    }

    /**
     * Body-then-token fetch returning FocusContentBaseResponseModel.
     */
    override fun fetchFocusContent(body: JsonObject?, token: String?): Observable<FocusContentBaseResponseModel> {
        return network.graphQlNetworkClient.create(ApiHelper::class.java).fetchFocusContent(body, token)
    }

    /**
     * Body-then-token fetch returning GamesCardResposeModel.
     */
    override fun fetchGamesCard(body: JsonObject?, token: String?): Observable<GamesCardResposeModel> {
        return network.graphQlNetworkClient.create(ApiHelper::class.java).fetchGamesCard(body, token)
    }

    /**
     * GraphQL call with no token, returning CouponHistoryBaseModel.
     */
    override fun fetchHistoryList(body: JsonObject?): Observable<CouponHistoryBaseModel> {
        return network.graphQlNetworkClient.create(ApiHelper::class.java).fetchHistoryList(body)
    }

    /**
     * Token-only fetch of BottomTabsResponse through baseNetworkClient.
     */
    override fun fetchHomeTabs(token: String?): Observable<BottomTabsResponse> {
        return network.baseNetworkClient.create(ApiHelper::class.java).fetchHomeTabs(token)
    }


    /**
     * Body-then-token fetch returning InfoBaseResponseModel.
     */
    override fun fetchInfoCards(body: JsonObject?, token: String?): Observable<InfoBaseResponseModel> {
        return network.graphQlNetworkClient.create(ApiHelper::class.java).fetchInfoCards(body, token)
    }

    /**
     * studentId and page are required Ints, in that order. Both are Int, so a swap would still
     * compile.
     */
    override fun fetchInfoData(token: String?, studentId: Int, page: Int): Observable<InfoResponseModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).fetchInfoData(token, studentId, page)
    }

    /**
     * Body-then-token fetch returning InlineVideoResponseModel.
     */
    override fun fetchJWInlineList(body: JsonObject?, token: String?): Observable<InlineVideoResponseModel> {
        return network.graphQlNetworkClient.create(ApiHelper::class.java).fetchJWInlineList(body, token)
    }

    /**
     * Returns ShareCardBaseResponseModel, the same type as fetchShare and fetchShareNewCard.
     */
    override fun fetchKycChangeCard(body: JsonObject?, token: String?): Observable<ShareCardBaseResponseModel> {
        return network.graphQlNetworkClient.create(ApiHelper::class.java).fetchKycChangeCard(body, token)
    }

    /**
     * Body-then-token fetch returning KycVideoCardResposeModel.
     */
    override fun fetchKycVideoCard(body: JsonObject?, token: String?): Observable<KycVideoCardResposeModel> {
        return network.graphQlNetworkClient.create(ApiHelper::class.java).fetchKycVideoCard(body, token)
    }

    /**
     * Token-only fetch returning LandingScreenBaseResponseModel.
     */
    override fun fetchLandingScreens(token: String?): Observable<LandingScreenBaseResponseModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).fetchLandingScreens(token)
    }

    /**
     * Body-then-token fetch returning ListingWithoutFilterBaseResponseModel.
     */
    override fun fetchListingWithoutFilterSort(body: JsonObject?, token: String?): Observable<ListingWithoutFilterBaseResponseModel> {
        return network.graphQlNetworkClient.create(ApiHelper::class.java).fetchListingWithoutFilterSort(body, token)
    }

    /**
     * Returns LiveClassesMainResponseModel. fetchLiveClassCard takes the same arguments but
     * returns LiveClassesNewResponseModel.
     */
    override fun fetchLiveCards(body: JsonObject?, token: String?): Observable<LiveClassesMainResponseModel> {
        return network.graphQlNetworkClient.create(ApiHelper::class.java).fetchLiveCards(body, token)
    }

    /**
     * Body-then-token fetch returning LiveClassesNewResponseModel.
     */
    override fun fetchLiveClassCard(body: JsonObject?, token: String?): Observable<LiveClassesNewResponseModel> {
        return network.graphQlNetworkClient.create(ApiHelper::class.java).fetchLiveClassCard(body, token)
    }

    /**
     * batchCode and studentId are optional. Returns LiveDataResponseModel, shared with
     * fetchLiveData and getLiveDataV3Session.
     */
    override fun fetchLiveClassDataMM(token: String?, batchCode: String?, studentId: Int?): Observable<LiveDataResponseModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).fetchLiveClassDataMM(token, batchCode, studentId)
    }

    /**
     * Paged by optional page and limit. Returns the same LiveDataResponseModel as
     * fetchLiveClassDataMM.
     */
    override fun fetchLiveData(token: String?, page: Int?, limit: Int?): Observable<LiveDataResponseModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).fetchLiveData(token, page, limit)
    }


    /**
     * sessionId is optional. Returns GetLiveSessionDetailsResponse, as startSessionV3 does.
     */
    override fun fetchLiveSessionData(token: String?, sessionId: Int?): Observable<GetLiveSessionDetailsResponse> {
        return network.baseNetworkClient.create(ApiHelper::class.java).fetchLiveSessionData(token, sessionId)
    }

    /**
     * Body-then-token fetch returning PaymentCarouselBaseResponseModel.
     */
    override fun fetchPaymentCarouselCards(body: JsonObject?, token: String?): Observable<PaymentCarouselBaseResponseModel> {
        return network.graphQlNetworkClient.create(ApiHelper::class.java).fetchPaymentCarouselCards(body, token)
    }

    /**
     * studentId and page are required Ints in that order, so a swap would not be caught by the
     * compiler.
     */
    override fun fetchPaymentsData(token: String?, studentId: Int, page: Int): Observable<PaymentsResponseModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).fetchPaymentsData(token, studentId, page)
    }

    /**
     * Token-free GraphQL call returning PercentageLimitResponseModel.
     */
    override fun fetchPercentageLimit(body: JsonObject?): Observable<PercentageLimitResponseModel> {
        return network.graphQlNetworkClient.create(ApiHelper::class.java).fetchPercentageLimit(body)
    }


    /**
     * Nine arguments are forwarded by position. Five are nullable Strings and three are Ints, so
     * the order must match ApiHelper exactly.
     */
    override fun fetchPerformanceByBatchIdDateFilter(token: String?, batchId: Int, page: Int, limit: Int, startDate: String?, endDate: String?, filter: String?, sort: String?, search: String?): Observable<PerformanceResponseModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).fetchPerformanceByBatchIdDateFilter(token, batchId, page, limit, startDate, endDate, filter, sort, search)
    }

    /**
     * courseId, page and limit are required Ints, followed by three nullable Strings. The shape is
     * like the batch version but without sort and search.
     */
    override fun fetchPerformanceByCourseIdDateFilter(token: String?, courseId: Int, page: Int, limit: Int, startDate: String?, endDate: String?, filter: String?): Observable<PerformanceResponseModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).fetchPerformanceByCourseIdDateFilter(token, courseId, page, limit, startDate, endDate, filter)
    }

    /**
     * batchId, studentId and courseId are all non-null Ints, so only their order tells them apart.
     */
    override fun fetchPerformanceDetails(token: String?, batchId: Int, studentId: Int, courseId: Int): Observable<PerformanceResponseModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).fetchPerformanceDetails(token, batchId, studentId, courseId)
    }

    /**
     * Body-then-token fetch returning OnboardingProcessModel.
     */
    override fun fetchProgressCards(body: JsonObject?, token: String?): Observable<OnboardingProcessModel> {
        return network.graphQlNetworkClient.create(ApiHelper::class.java).fetchProgressCards(body, token)
    }

    /**
     * Body-then-token fetch returning PurchaseCourseResponseModel.
     */
    override fun fetchPurchaseCourseCard(body: JsonObject?, token: String?): Observable<PurchaseCourseResponseModel> {
        return network.graphQlNetworkClient.create(ApiHelper::class.java).fetchPurchaseCourseCard(body, token)
    }

    /**
     * type and page are optional. Returns GenericFiltersModel.
     */
    override fun fetchRecommnedUsersFilters(token: String?, type: String?, page: Int?): Observable<GenericFiltersModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).fetchRecommnedUsersFilters(token, type, page)
    }

    /**
     * The only method routed through roadBlockNetworkClient. Every filter argument is nullable and
     * forwarded in place.
     */
    override fun fetchRoadBlocks(token: String?, page: Int?, limit: Int?, type: String?, isActive: Boolean?): Observable<InAppRoadblockResponseModel> {
        return network.roadBlockNetworkClient.create(ApiHelper::class.java).fetchRoadBlocks(token, page, limit, type, isActive)
    }

    /**
     * Body-then-token fetch returning SafetyNetBaseResponseModel.
     */
    override fun fetchSafetyNetCard(body: JsonObject?, token: String?): Observable<SafetyNetBaseResponseModel> {
        return network.graphQlNetworkClient.create(ApiHelper::class.java).fetchSafetyNetCard(body, token)
    }

    /**
     * Suspend function returning a Retrofit Response, so a non-2xx status comes back with
     * isSuccessful false instead of throwing. sendSafetyNetJws returns the same
     * DeviceAttestationResponse.
     */
    override suspend fun fetchSafetyNetDataForDevice(token: String?, nonce: String?): Response<DeviceAttestationResponse> {
        return network.baseNetworkClient.create(ApiHelper::class.java).fetchSafetyNetDataForDevice(token, nonce)
    }

    /**
     * Body-then-token fetch returning ShareCardBaseResponseModel.
     */
    override fun fetchShare(body: JsonObject?, token: String?): Observable<ShareCardBaseResponseModel> {
        return network.graphQlNetworkClient.create(ApiHelper::class.java).fetchShare(body, token)
    }

    /**
     * Same arguments and result type as fetchShare, forwarded to a different ApiHelper method.
     */
    override fun fetchShareNewCard(body: JsonObject?, token: String?): Observable<ShareCardBaseResponseModel> {
        return network.graphQlNetworkClient.create(ApiHelper::class.java).fetchShareNewCard(body, token)
    }

    /**
     * Token-plus-body call on baseNetworkClient returning SignedPayloadResponse.
     */
    override fun fetchSignedPayload(token: String?, body: JsonObject?): Observable<SignedPayloadResponse> {
        return network.baseNetworkClient.create(ApiHelper::class.java).fetchSignedPayload(token, body)
    }

    /**
     * Counting request with a body, returning SmsCountModel.
     */
    override fun fetchSmsCount(token: String?, body: JsonObject?): Observable<SmsCountModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).fetchSmsCount(token, body)
    }

    /**
     * Body-then-token fetch returning StaggeredTextBaseResponseModel.
     */
    override fun fetchStaggeredText(body: JsonObject?, token: String?): Observable<StaggeredTextBaseResponseModel> {
        return network.graphQlNetworkClient.create(ApiHelper::class.java).fetchStaggeredText(body, token)
    }

    /**
     * Body-then-token fetch returning StatsCardBaseResponseModel.
     */
    override fun fetchStats(body: JsonObject?, token: String?): Observable<StatsCardBaseResponseModel> {
        return network.graphQlNetworkClient.create(ApiHelper::class.java).fetchStats(body, token)
    }

    /**
     * Body-then-token fetch returning StatsTilesResponseModel.
     */
    override fun fetchStatsTilesCard(body: JsonObject?, token: String?): Observable<StatsTilesResponseModel> {
        return network.graphQlNetworkClient.create(ApiHelper::class.java).fetchStatsTilesCard(body, token)
    }

    /**
     * Token-free GraphQL call. executeQuery returns the same response type.
     */
    override fun fetchStoreTabs(body: JsonObject?): Observable<FetchStoreTabsResponseModel> {
        return network.graphQlNetworkClient.create(ApiHelper::class.java).fetchStoreTabs(body)
    }

    /**
     * batchCode and studentId are optional. The result type matches fetchBatchDetail.
     */
    override fun fetchStudentBatchDetail(token: String?, batchCode: String?, studentId: Int?): Observable<BatchDetailResponseModel<BatchList>> {
        return network.baseNetworkClient.create(ApiHelper::class.java).fetchStudentBatchDetail(token, batchCode, studentId)
    }

    /**
     * Token-free GraphQL call returning CouponStudentBaseModel.
     */
    override fun fetchStudentDetails(body: JsonObject?): Observable<CouponStudentBaseModel> {
        return network.graphQlNetworkClient.create(ApiHelper::class.java).fetchStudentDetails(body)
    }

    /**
     * Returns StudentListResponseModel and takes no token parameter.
     */
    override fun fetchStudentList(body: JsonObject?): Observable<StudentListResponseModel> {
        return network.graphQlNetworkClient.create(ApiHelper::class.java).fetchStudentList(body)
    }

    /**
     * batchId is required. Returns TabsResponseModel.
     */
    override fun fetchTabs(token: String?, batchId: Int): Observable<TabsResponseModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).fetchTabs(token, batchId)
    }

    /**
     * Body-then-token fetch returning TextListBaseResponseModel.
     */
    override fun fetchTextList(body: JsonObject?, token: String?): Observable<TextListBaseResponseModel> {
        return network.graphQlNetworkClient.create(ApiHelper::class.java).fetchTextList(body, token)
    }

    /**
     * tutorId is a non-null Int. Returns NameIdModel.
     */
    override fun fetchTutorCourses(token: String?, tutorId: Int): Observable<NameIdModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).fetchTutorCourses(token, tutorId)
    }

    /**
     * courseId may be null, but tutorId is required.
     */
    override fun fetchTutorSubjects(token: String?, courseId: Int?, tutorId: Int): Observable<NameIdModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).fetchTutorSubjects(token, courseId, tutorId)
    }

    /**
     * Body-then-token fetch returning WebViewBaseResponseModel.
     */
    override fun fetchWebVew(body: JsonObject?, token: String?): Observable<WebViewBaseResponseModel> {
        return network.graphQlNetworkClient.create(ApiHelper::class.java).fetchWebVew(body, token)
    }

    /**
     * Unlike fetchYourScheduleTabs, this call takes no token.
     */
    override fun fetchYourScheduleCards(body: JsonObject?): Observable<ItemYourScheduleCardResponseModel> {
        return network.graphQlNetworkClient.create(ApiHelper::class.java).fetchYourScheduleCards(body)
    }

    /**
     * Body then token, returning DynamicScheduleCardResponseModel.
     */
    override fun fetchYourScheduleTabs(body: JsonObject?, token: String?): Observable<DynamicScheduleCardResponseModel> {
        return network.graphQlNetworkClient.create(ApiHelper::class.java).fetchYourScheduleTabs(body, token)
    }

    /**
     * Takes only a token, with no session id parameter and no body.
     */
    override fun forceEndOngoingClass(token: String?): Observable<BaseResponseModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).forceEndOngoingClass(token)
    }

    /**
     * Token-plus-body tracking call through baseNetworkClient. Event data is carried only in the
     * body.
     */
    override fun funnelEventTracking(token: String?, body: JsonObject?): Observable<BaseResponseModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).funnelEventTracking(token, body)
    }

    /**
     * No token. retryOTPV2Identification has the same shape and GenerateOtp result.
     */
    override fun generateOTPV2Identification(body: JsonObject?): Observable<GenerateOtp> {
        return network.baseNetworkClient.create(ApiHelper::class.java).generateOTPV2Identification(body)
    }

    /**
     * Token-only fetch returning ActiveSurveysResponseModel.
     */
    override fun getActiveSurveys(token: String?): Observable<ActiveSurveysResponseModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).getActiveSurveys(token)
    }


    /**
     * Token-only fetch. Its AddressListResponse comes from a different model package than the
     * AddressResponse of the address edits.
     */
    override fun getAddressesList(token: String?): Observable<AddressListResponse> {
        return network.baseNetworkClient.create(ApiHelper::class.java).getAddressesList(token)
    }

    /**
     * Body-only call. getAgoraSessionStudent has the same signature and return type.
     */
    override fun getAgoraSession(token: String?, body: JsonObject?): Observable<CreateLiveSessionResponseModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).getAgoraSession(token, body)
    }

    /**
     * Student-side form of getAgoraSession, with identical arguments and result type.
     */
    override fun getAgoraSessionStudent(token: String?, body: JsonObject?): Observable<CreateLiveSessionResponseModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).getAgoraSessionStudent(token, body)
    }

    /**
     * courseId, page and limit are required Ints, and search is optional.
     */
    override fun getAllFaculties(token: String?, courseId: Int, page: Int, limit: Int, search: String?): Observable<AllFacultiesResponseModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).getAllFaculties(token, courseId, page, limit, search)
    }

    /**
     * Everything but the token is optional. sortOrder is a String here, while many list calls take
     * it as an Int.
     */
    override fun getAllStudents(token: String?, page: Int?, limit: Int?, search: String?, sortOrder: String?): Observable<AllStudentsResponse> {
        return network.baseNetworkClient.create(ApiHelper::class.java).getAllStudents(token, page, limit, search, sortOrder)
    }

    /**
     * Every filter is optional. type is an Int here, and batchId narrows the list when given.
     */
    override fun getAnnouncementList(token: String?, page: Int?, limit: Int?, batchId: Int?, search: String?, type: Int?): Observable<NoticeHistoryModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).getAnnouncementList(token, page, limit, batchId, search, type)
    }

    /**
     * batchCode plus optional page and limit. Returns LiveAssigneeResponseModel.
     */
    override fun getAssigneeList(token: String?, batchCode: String?, page: Int?, limit: Int?): Observable<LiveAssigneeResponseModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).getAssigneeList(token, batchCode, page, limit)
    }

    /**
     * assignmentId is required. Returns AssignmentDetailModel.
     */
    override fun getAssignmentDetails(token: String?, assignmentId: Int): Observable<AssignmentDetailModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).getAssignmentDetails(token, assignmentId)
    }

    /**
     * assignmentId and studentId are both required Ints. Order matters because a swap would still
     * compile.
     */
    override fun getAssignmentStudentDetail(token: String?, assignmentId: Int, studentId: Int): Observable<AssignmentStudentDetailModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).getAssignmentStudentDetail(token, assignmentId, studentId)
    }

    /**
     * assignmentId, page and limit are required, and search and filter are optional.
     */
    override fun getAssignmentStudentsDetail(token: String?, assignmentId: Int, page: Int, limit: Int, search: String?, filter: String?): Observable<AssignmentStudentModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).getAssignmentStudentsDetail(token, assignmentId, page, limit, search, filter)
    }

    /**
     * date is a nullable String and batchId is required.
     */
    override fun getAttendanceHistory(token: String?, batchId: Int, date: String?, page: Int?, limit: Int?): Observable<GetAttendanceModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).getAttendanceHistory(token, batchId, date, page, limit)
    }

    /**
     * Token-only fetch returning NameIdModel.
     */
    override fun getBatchCategories(token: String?): Observable<NameIdModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).getBatchCategories(token)
    }

    /**
     * folderId is optional and a body is also sent. getBatchResourcesForStudents has the same
     * signature and result type.
     */
    override fun getBatchResources(token: String?, batchCode: String?, folderId: Int?, body: JsonObject?): Observable<FreeResourceV2ApiModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).getBatchResources(token, batchCode, folderId, body)
    }

    /**
     * Student-facing form of getBatchResources, with the same arguments.
     */
    override fun getBatchResourcesForStudents(token: String?, batchCode: String?, folderId: Int?, body: JsonObject?): Observable<FreeResourceV2ApiModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).getBatchResourcesForStudents(token, batchCode, folderId, body)
    }

    /**
     * Returns BatchSettingsModel for a batchCode.
     */
    override fun getBatchSettings(token: String?, batchCode: String?): Observable<BatchSettingsModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).getBatchSettings(token, batchCode)
    }

    /**
     * Seven arguments, with search placed before limit. getBatchStudentsV2 takes only page and
     * limit.
     */
    override fun getBatchStudents(token: String?, batchCode: String?, page: Int?, search: String?, limit: Int?, sortOrder: Int?, filter: String?): Observable<StudentListModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).getBatchStudents(token, batchCode, page, search, limit, sortOrder, filter)
    }

    /**
     * Paged by optional page and limit. Returns StudentListModel, as getBatchStudents does.
     */
    override fun getBatchStudentsV2(token: String?, batchCode: String?, page: Int?, limit: Int?): Observable<StudentListModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).getBatchStudentsV2(token, batchCode, page, limit)
    }

    /**
     * Returns BatchTabsOrderSettings. saveBatchTabsOrder writes with the body placed before
     * batchCode.
     */
    override fun getBatchTabsOrder(token: String?, batchCode: String?): Observable<BatchTabsOrderSettings> {
        return network.baseNetworkClient.create(ApiHelper::class.java).getBatchTabsOrder(token, batchCode)
    }

    /**
     * search comes before limit, as in getBatchStudents. Returns BatchTestModel.
     */
    override fun getBatchTests(token: String?, batchCode: String?, page: Int?, search: String?, limit: Int?, sortOrder: Int?): Observable<BatchTestModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).getBatchTests(token, batchCode, page, search, limit, sortOrder)
    }

    /**
     * Goes through chatNetworkClient, even though it returns GetBatchesModel, the type
     * getBatchesForTutor returns over baseNetworkClient. userId is required.
     */
    override fun getBatchesForAnnouncementsV2(token: String?, userId: Int, page: Int?, limit: Int?): Observable<GetBatchesModel> {
        return network.chatNetworkClient.create(ApiHelper::class.java).getBatchesForAnnouncementsV2(token, userId, page, limit)
    }

    /**
     * Paged by an optional page only. Returns GetBatchesModel.
     */
    override fun getBatchesForTutor(token: String?, page: Int?): Observable<GetBatchesModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).getBatchesForTutor(token, page)
    }

    /**
     * page and limit are required and the rest are optional. status and type are Ints.
     */
    override fun getBatchesNew(token: String?, page: Int, limit: Int, search: String?, sortBy: String?, status: Int?, type: Int?): Observable<BatchesListingModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).getBatchesNew(token, page, limit, search, sortBy, status, type)
    }

    /**
     * courseId is a String. Returns BaseBundleModel.
     */
    override fun getBundleCourse(token: String?, courseId: String?): Observable<BaseBundleModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).getBundleCourse(token, courseId)
    }

    /**
     * Token-only read paired with deleteBuyNowStickyQuery.
     */
    override fun getBuyNowStickyQuery(token: String?): Observable<DynamicCardCommonResponseModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).getBuyNowStickyQuery(token)
    }

    /**
     * cmsNetworkClient call with a String testId and an optional studentId. Returns TestLinkModel,
     * like getStudentTestLink.
     */
    override fun getCMSAttemptDeeplink(token: String?, testId: String?, studentId: Int?): Observable<TestLinkModel> {
        return network.cmsNetworkClient.create(ApiHelper::class.java).getCMSAttemptDeeplink(token, testId, studentId)
    }

    /**
     * Token-only read returning BaseResponseModel, like the other CamsQuery calls.
     */
    override fun getCamsQuery(token: String?): Observable<BaseResponseModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).getCamsQuery(token)
    }

    /**
     * Token-only list returning GetCaretakersModel.
     */
    override fun getCaretakerList(token: String?): Observable<GetCaretakersModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).getCaretakerList(token)
    }

    /**
     * Token-only list returning GetTutorsModel.
     */
    override fun getCaretakerTutors(token: String?): Observable<GetTutorsModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).getCaretakerTutors(token)
    }

    /**
     * categoryId is an optional Int here, unlike the String category ids in fetchCategories.
     */
    override fun getCategoryListing(token: String?, categoryId: Int?): Observable<GetCategoryResponseModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).getCategoryListing(token, categoryId)
    }

    /**
     * courseId and subjectId are required, in that order.
     */
    override fun getChapters(token: String?, courseId: Int, subjectId: Int): Observable<NameIdModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).getChapters(token, courseId, subjectId)
    }

    /**
     * Chat contacts come from baseNetworkClient, not chatNetworkClient.
     */
    override fun getChatContacts(token: String?): Observable<ChatContactApiModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).getChatContacts(token)
    }

    /**
     * Twelve arguments are forwarded strictly by position: six nullable Strings s1 to s6, then
     * page, limit, type and the optional userId and chatId. Because s1 to s6 share a type, the
     * compiler cannot catch a reordering.
     */
    override fun getChatUsers(token: String?, s1: String?, s2: String?, s3: String?, s4: String?, s5: String?, s6: String?, page: Int, limit: Int, type: Int, userId: Int?, chatId: Int?): Observable<ChatUsersResponseModel> {
        return network.chatNetworkClient.create(ApiHelper::class.java).getChatUsers(token, s1, s2, s3, s4, s5, s6, page, limit, type, userId, chatId)
    }

    /**
     * conversationId is a String, with optional paging.
     */
    override fun getConversation(token: String?, conversationId: String?, page: Int?, limit: Int?): Observable<ConversationModelV2> {
        return network.chatNetworkClient.create(ApiHelper::class.java).getConversation(token, conversationId, page, limit)
    }

    /**
     * Uses baseNetworkClient, not chatNetworkClient, though it returns a chat
     * ConversationResponse.
     */
    override fun getConversationIdForTutor(token: String?): Observable<ConversationResponse> {
        return network.baseNetworkClient.create(ApiHelper::class.java).getConversationIdForTutor(token)
    }

    /**
     * page and limit are required, and search, type, status and userId are optional.
     */
    override fun getConversationList(token: String?, page: Int, limit: Int, search: String?, type: Int?, status: Int?, userId: Int?): Observable<ConversationModelV2> {
        return network.chatNetworkClient.create(ApiHelper::class.java).getConversationList(token, page, limit, search, type, status, userId)
    }

    /**
     * conversationId and userId are both nullable Strings. getParentConversationMessages inserts a
     * type argument between userId and page.
     */
    override fun getConversationMessages(token: String?, conversationId: String?, userId: String?, page: Int?, limit: Int?): Observable<ConversationMessagesResponse> {
        return network.chatNetworkClient.create(ApiHelper::class.java).getConversationMessages(token, conversationId, userId, page, limit)
    }

    /**
     * page and limit are required. Returns CounsellingModel.
     */
    override fun getCounsellingVideos(token: String?, page: Int, limit: Int): Observable<CounsellingModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).getCounsellingVideos(token, page, limit)
    }

    /**
     * Token-free GraphQL call returning CouponDetailsModel.
     */
    override fun getCouponDetails(body: JsonObject?): Observable<CouponDetailsModel> {
        return network.graphQlNetworkClient.create(ApiHelper::class.java).getCouponDetails(body)
    }

    /**
     * page and search are optional. Returns GetCategoriesModel.
     */
    override fun getCourseCategories(token: String?, page: Int?, search: String?): Observable<GetCategoriesModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).getCourseCategories(token, page, search)
    }


    /**
     * courseId is required. Returns LiveSessionCourseDetails.
     */
    override fun getCourseDetails(token: String?, courseId: Int): Observable<LiveSessionCourseDetails> {
        return network.baseNetworkClient.create(ApiHelper::class.java).getCourseDetails(token, courseId)
    }

    /**
     * courseId is a String here. Returns CourseListModel.
     */
    override fun getCourseFooterList(token: String?, courseId: String?): Observable<CourseListModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).getCourseFooterList(token, courseId)
    }

    /**
     * Paired with putCourseInCategory, which writes using the same String categoryId.
     */
    override fun getCourseInCategory(token: String?, categoryId: String?): Observable<CategoryDataModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).getCourseInCategory(token, categoryId)
    }

    /**
     * Every paging and filter argument is optional. Returns CourseListResponseModel.
     */
    override fun getCourseListForLive(token: String?, batchCode: String?, page: Int?, limit: Int?, sortOrder: Int?, search: String?): Observable<CourseListResponseModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).getCourseListForLive(token, batchCode, page, limit, sortOrder, search)
    }

    /**
     * Token-only call, unlike fetchCourseSubCategories, which takes a categoryId.
     */
    override fun getCourseSubCategories(token: String?): Observable<NameIdModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).getCourseSubCategories(token)
    }

    /**
     * courseId is optional. Returns BatchTabsOrderSettings, the type getBatchTabsOrder also
     * returns.
     */
    override fun getCourseTabs(token: String?, courseId: Int?): Observable<BatchTabsOrderSettings> {
        return network.baseNetworkClient.create(ApiHelper::class.java).getCourseTabs(token, courseId)
    }

    /**
     * courseId, page and limit are all required Ints.
     */
    override fun getCourseUpdates(token: String?, courseId: Int, page: Int, limit: Int): Observable<GetCourseUpdatesModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).getCourseUpdates(token, courseId, page, limit)
    }

    /**
     * Token-only fetch returning CreditInfoModel.
     */
    override fun getCreditValues(token: String?): Observable<CreditInfoModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).getCreditValues(token)
    }

    /**
     * page and limit are required. Returns CreditsModel.
     */
    override fun getCreditsHistory(token: String?, page: Int, limit: Int): Observable<CreditsModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).getCreditsHistory(token, page, limit)
    }

    /**
     * updateGrades writes the grades, and this call reads them as GradeResponse.
     */
    override fun getCustomGrades(token: String?): Observable<GradeResponse> {
        return network.baseNetworkClient.create(ApiHelper::class.java).getCustomGrades(token)
    }

    /**
     * sortOrder is a String and type an Int. Returns DeleteUserApiModel, while deleteUsers takes
     * the ids as a single String.
     */
    override fun getDeleteUsers(token: String?, page: Int?, limit: Int?, search: String?, sortOrder: String?, type: Int?): Observable<DeleteUserApiModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).getDeleteUsers(token, page, limit, search, sortOrder, type)
    }

    /**
     * The only method on ipAddressClient. It takes no token and returns a raw JsonObject that
     * callers read by field name.
     */
    override fun getDeviceIpAddress(json: String): Observable<JsonObject> {
        return network.ipAddressClient.create(ApiHelper::class.java).getDeviceIpAddress("json")
    }

    /**
     * cmsNetworkClient call returning FreeTestResponseModel, which is shared with the other
     * free-test listings.
     */
    override fun getDiyBatchTestListToImport(token: String?, batchCode: String?, page: Int?, limit: Int?, search: String?, sortOrder: Int?, type: Int?): Observable<FreeTestResponseModel> {
        return network.cmsNetworkClient.create(ApiHelper::class.java).getDiyBatchTestListToImport(token, batchCode, page, limit, search, sortOrder, type)
    }


    /**
     * Returns SmsDetailsModel, the type getSmsRechargeData also returns.
     */
    override fun getEmailRechargeDetails(token: String?): Observable<SmsDetailsModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).getEmailRechargeDetails(token)
    }

    /**
     * Fourteen arguments are forwarded by position. s5 to s10 are nullable Strings placed after
     * type, so only their position decides which value the server receives.
     */
    override fun getEnquiriesV2(token: String?, page: Int?, limit: Int?, search: String?, status: String?, source: String?, sortBy: String?, type: Int?, s5: String?, s6: String?, s7: String?, s8: String?, s9: String?, s10: String?): Observable<EnquiryListModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).getEnquiriesV2(token, page, limit, search, status, source, sortBy, type, s5, s6, s7, s8, s9, s10)
    }

    /**
     * enquiryId is required and page optional.
     */
    override fun getEnquiryActivitiesV2(token: String?, enquiryId: Int, page: Int?): Observable<EnquiryListActivityModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).getEnquiryActivitiesV2(token, enquiryId, page)
    }

    /**
     * Token-only list returning GetCaretakersModel, like getCaretakerList.
     */
    override fun getEnquiryCaretakerList(token: String?): Observable<GetCaretakersModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).getEnquiryCaretakerList(token)
    }

    /**
     * Token-only list returning GetTutorsModel, like getCaretakerTutors.
     */
    override fun getEnquiryCaretakerTutors(token: String?): Observable<GetTutorsModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).getEnquiryCaretakerTutors(token)
    }

    /**
     * enquiryId is required, and page, limit and type are optional.
     */
    override fun getEnquiryHistory(token: String?, enquiryId: Int, page: Int?, limit: Int?, type: Int?): Observable<EnquiryHistoryList> {
        return network.baseNetworkClient.create(ApiHelper::class.java).getEnquiryHistory(token, enquiryId, page, limit, type)
    }

    /**
     * sessionId and studentId are optional. Returns GetExistingSessionResponseModel, as
     * getOpenViduSessionStudent does.
     */
    override fun getExistingSession(token: String?, sessionId: Int?, studentId: Int?): Observable<GetExistingSessionResponseModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).getExistingSession(token, sessionId, studentId)
    }

    /**
     * recordId is required and studentId optional, in the same order as deleteFeeRecord.
     */
    override fun getFeeRecord(token: String?, recordId: Int, studentId: Int?): Observable<FeeRecordModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).getFeeRecord(token, recordId, studentId)
    }

    /**
     * Nine positional arguments, with studentId sitting between filter and sort.
     * getStudentFeeTransactions takes the same list without sort.
     */
    override fun getFeeTransactions(token: String?, startDate: String?, endDate: String?, page: Int, limit: Int, search: String?, filter: String?, studentId: Int?, sort: String?): Observable<FeeTransactionModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).getFeeTransactions(token, startDate, endDate, page, limit, search, filter, studentId, sort)
    }

    /**
     * courseId is a String. Returns CustomerFeedbackResponseModel.
     */
    override fun getFeedbackQuestion(token: String?, courseId: String?): Observable<CustomerFeedbackResponseModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).getFeedbackQuestion(token, courseId)
    }

    /**
     * chatNetworkClient call. s1 and s2 are nullable Strings forwarded first after the token.
     */
    override fun getFiltersData(token: String?, s1: String?, s2: String?, page: Int?, limit: Int?, type: Int?, userId: Int?): Observable<FiltersData> {
        return network.chatNetworkClient.create(ApiHelper::class.java).getFiltersData(token, s1, s2, page, limit, type, userId)
    }


    /**
     * folderId is a non-null Int. Returns FolderDetailModel.
     */
    override fun getFreeResFolderDetail(token: String?, folderId: Int): Observable<FolderDetailModel> {

        return network.baseNetworkClient.create(ApiHelper::class.java).getFreeResFolderDetail(token, folderId)
    }

    /**
     * folderId is optional and a body is sent. Returns FreeResourceV2ApiModel, like
     * getBatchResources.
     */
    override fun getFreeResources(token: String?, folderId: Int?, body: JsonObject?): Observable<FreeResourceV2ApiModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).getFreeResources(token, folderId, body)
    }

    /**
     * studentId comes before search here. getFreeTestListForTutor leaves it out.
     */
    override fun getFreeTestListForStudent(token: String?, batchCode: String?, page: Int?, limit: Int?, studentId: Int?, search: String?, sortOrder: String?): Observable<FreeTestResponseModel> {
        return network.cmsNetworkClient.create(ApiHelper::class.java).getFreeTestListForStudent(token, batchCode, page, limit, studentId, search, sortOrder)
    }

    /**
     * Tutor form of the student free-test listing, without studentId, also on cmsNetworkClient.
     */
    override fun getFreeTestListForTutor(token: String?, batchCode: String?, page: Int?, limit: Int?, search: String?, sortOrder: String?): Observable<FreeTestResponseModel> {
        return network.cmsNetworkClient.create(ApiHelper::class.java).getFreeTestListForTutor(token, batchCode, page, limit, search, sortOrder)
    }

    /**
     * parentFolderId is a non-null String, so Kotlin rejects a null passed by a Java caller before
     * the request is built.
     */
    override fun getFreeTestListToImport(token: String?, parentFolderId: String, page: Int?, limit: Int?, search: String?): Observable<FreeTestResponseModel> {
        return network.cmsNetworkClient.create(ApiHelper::class.java).getFreeTestListToImport(token, parentFolderId, page, limit, search)
    }


    /**
     * Token-only fetch returning TaxGstResponseModel.
     */
    override fun getGSTTaxValues(token: String?): Observable<TaxGstResponseModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).getGSTTaxValues(token)
    }

    /**
     * batchCode, page, search, limit and folderId are all optional, in that order.
     */
    override fun getGlobalFolder(token: String?, batchCode: String?, page: Int?, search: String?, limit: Int?, folderId: Int?): Observable<GlobalFolderListResponseModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).getGlobalFolder(token, batchCode, page, search, limit, folderId)
    }

    /**
     * Signed URL through graphQlNetworkClient with a token plus both videoId and mediaId. The
     * other three getJWSignedUrl methods take only videoId.
     */
    override fun getJWSignedUrl(token: String?, videoId: String?, mediaId: String?, isEmbedded: Boolean): Observable<JWSignatureData> {
        return network.graphQlNetworkClient.create(ApiHelper::class.java).getJWSignedUrl(token, videoId, mediaId, isEmbedded)
    }

    /**
     * Same signature as getJWSignedUrlForLiveClass and getJWSignedUrlNew. isEmbedded is a non-null
     * Boolean.
     */
    override fun getJWSignedUrlForBatchVideo(token: String?, videoId: String?, isEmbedded: Boolean): Observable<JWSignatureData> {
        return network.graphQlNetworkClient.create(ApiHelper::class.java).getJWSignedUrlForBatchVideo(token, videoId, isEmbedded)
    }

    /**
     * Identical arguments to getJWSignedUrlForBatchVideo, forwarded to a different ApiHelper
     * method.
     */
    override fun getJWSignedUrlForLiveClass(token: String?, videoId: String?, isEmbedded: Boolean): Observable<JWSignatureData> {
        return network.graphQlNetworkClient.create(ApiHelper::class.java).getJWSignedUrlForLiveClass(token, videoId, isEmbedded)
    }

    /**
     * Identical arguments to the other single-id signed-URL calls.
     */
    override fun getJWSignedUrlNew(token: String?, videoId: String?, isEmbedded: Boolean): Observable<JWSignatureData> {
        return network.graphQlNetworkClient.create(ApiHelper::class.java).getJWSignedUrlNew(token, videoId, isEmbedded)
    }

    /**
     * Video details go through baseNetworkClient, unlike the signed-URL calls.
     */
    override fun getJWVideoDetails(token: String?, videoId: String?): Observable<JWVideoData> {
        return network.baseNetworkClient.create(ApiHelper::class.java).getJWVideoDetails(token, videoId)
    }

    /**
     * startTime is a nullable Long. getLiveClassAvailableSlotsMM has an identical signature.
     */
    override fun getLiveClassAvailableSlots(token: String?, startTime: Long?, batchCode: String?, studentId: Int?): Observable<SlotsLiveClassResponseModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).getLiveClassAvailableSlots(token, startTime, batchCode, studentId)
    }

    /**
     * MM form of getLiveClassAvailableSlots, with the same arguments and result type.
     */
    override fun getLiveClassAvailableSlotsMM(token: String?, startTime: Long?, batchCode: String?, studentId: Int?): Observable<SlotsLiveClassResponseModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).getLiveClassAvailableSlotsMM(token, startTime, batchCode, studentId)
    }

    /**
     * sessionId and studentId are optional. Returns LiveClassInfoResponseModel.
     */
    override fun getLiveClassInfo(token: String?, sessionId: Int?, studentId: Int?): Observable<LiveClassInfoResponseModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).getLiveClassInfo(token, sessionId, studentId)
    }

    /**
     * startTime and endTime are nullable Longs with batchCode between them. The MM variant matches
     * this signature.
     */
    override fun getLiveClassScheduledSessionList(token: String?, startTime: Long?, batchCode: String?, endTime: Long?, page: Int?, limit: Int?): Observable<SuggestedSessionsLiveClassResponseModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).getLiveClassScheduledSessionList(token, startTime, batchCode, endTime, page, limit)
    }

    /**
     * MM form of getLiveClassScheduledSessionList, with the same positional arguments.
     */
    override fun getLiveClassScheduledSessionListMM(token: String?, startTime: Long?, batchCode: String?, endTime: Long?, page: Int?, limit: Int?): Observable<SuggestedSessionsLiveClassResponseModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).getLiveClassScheduledSessionListMM(token, startTime, batchCode, endTime, page, limit)
    }

    /**
     * Suspend Response, so an HTTP error status arrives as a Response for the caller to check
     * rather than as an exception.
     */
    override suspend fun getLiveClassSurveys(token: String?, sessionId: Int?): Response<LiveClassSurveyResponseModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).getLiveClassSurveys(token, sessionId)
    }

    /**
     * sortBy and type are required Ints, and the rest are optional. getLiveClassesCoursesNew has
     * the same signature.
     */
    override fun getLiveClasses(token: String?, page: Int?, limit: Int?, search: String?, sortBy: Int, type: Int): Observable<LiveClassListingResponseModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).getLiveClasses(token, page, limit, search, sortBy, type)
    }

    /**
     * Same arguments and result as getLiveClasses, forwarded to a different ApiHelper method.
     */
    override fun getLiveClassesCoursesNew(token: String?, page: Int?, limit: Int?, search: String?, sortBy: Int, type: Int): Observable<LiveClassListingResponseModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).getLiveClassesCoursesNew(token, page, limit, search, sortBy, type)
    }

    /**
     * Takes batchCode in place of limit, compared with getLiveClassesCoursesNew.
     */
    override fun getLiveClassesCoursesNewService(token: String?, batchCode: String?, page: Int?, search: String?, sortBy: Int, type: Int): Observable<LiveClassListingResponseModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).getLiveClassesCoursesNewService(token, batchCode, page, search, sortBy, type)
    }

    /**
     * sessionId, batchCode and studentId are all optional. Returns LiveDataResponseModel.
     */
    override fun getLiveDataV3Session(token: String?, sessionId: Int?, batchCode: String?, studentId: Int?): Observable<LiveDataResponseModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).getLiveDataV3Session(token, sessionId, batchCode, studentId)
    }

    /**
     * Token-only fetch returning LiveStreamResponseModel.
     */
    override fun getLiveStreamRechargeData(token: String?): Observable<LiveStreamResponseModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).getLiveStreamRechargeData(token)
    }

    /**
     * page, limit and courseId are optional, while batchId, studentId and type are required. All
     * six are Ints, so the compiler does not check their order.
     */
    override fun getMMCourseOverview(token: String?, page: Int?, limit: Int?, courseId: Int?, batchId: Int, studentId: Int, type: Int): Observable<MMCourseOverviewResponseModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).getMMCourseOverview(token, page, limit, courseId, batchId, studentId, type)
    }

    /**
     * Token-free GraphQL call returning CourseMaxDiscountCouponModel.
     */
    override fun getMaxDiscountCoupon(body: JsonObject?): Observable<CourseMaxDiscountCouponModel> {
        return network.graphQlNetworkClient.create(ApiHelper::class.java).getMaxDiscountCoupon(body)
    }

    /**
     * surveyId, parentId and level are all nullable Strings, forwarded by position.
     */
    override fun getMultiLevelSurvey(token: String?, surveyId: String?, parentId: String?, level: String?): Observable<MultiLevelDropDownModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).getMultiLevelSurvey(token, surveyId, parentId, level)
    }

    /**
     * folderId is a String here, while getStudMaterialOfFolder takes a non-null Int.
     */
    override fun getMultilevelFolderData(token: String?, folderId: String?): Observable<MultilevelFolderResponse> {
        return network.baseNetworkClient.create(ApiHelper::class.java).getMultilevelFolderData(token, folderId)
    }

    /**
     * notificationId is a String. Returns NotificationRecipientsModel.
     */
    override fun getNotificationRecipients(token: String?, notificationId: String?): Observable<NotificationRecipientsModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).getNotificationRecipients(token, notificationId)
    }

    /**
     * page and limit are required, and search and type are optional.
     */
    override fun getNotifications(token: String?, page: Int, limit: Int, search: String?, type: Int?): Observable<NotificationResponseModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).getNotifications(token, page, limit, search, type)
    }

    /**
     * page and limit are required, and batchId, search, sortOrder and filter are optional.
     */
    override fun getOnlineBatchContent(token: String?, batchId: Int?, page: Int, limit: Int, search: String?, sortOrder: Int?, filter: Int?): Observable<GetBatchContentModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).getOnlineBatchContent(token, batchId, page, limit, search, sortOrder, filter)
    }

    /**
     * batchId, isActive and page are optional. Returns GetOverviewModel.
     */
    override fun getOnlineBatchOverview(token: String?, batchId: Int?, isActive: Boolean?, page: Int?): Observable<GetOverviewModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).getOnlineBatchOverview(token, batchId, isActive, page)
    }

    /**
     * courseId is required. Returns GetCourseDetailModel.
     */
    override fun getOnlineCourseDetail(token: String?, courseId: Int): Observable<GetCourseDetailModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).getOnlineCourseDetail(token, courseId)
    }

    /**
     * Paged by limit and offset rather than page, and both are required.
     */
    override fun getOnlineCourseStudents(token: String?, courseId: Int, limit: Int, offset: Int, search: String?): Observable<StudentListModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).getOnlineCourseStudents(token, courseId, limit, offset, search)
    }

    /**
     * Carries both page and limit plus offset. limit and offset are required, page is optional.
     */
    override fun getOnlineCourses(token: String?, search: String?, sortBy: String?, page: Int?, filter: String?, type: String?, limit: Int, offset: Int): Observable<CourseListModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).getOnlineCourses(token, search, sortBy, page, filter, type, limit, offset)
    }

    /**
     * map is a java.util.HashMap of String to String, may be null, and is forwarded after search.
     */
    override fun getOnlineCoursesInside(token: String?, page: Int, limit: Int, courseId: Int, search: String?, map: HashMap<String, String>?): Observable<CourseListModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).getOnlineCoursesInside(token, page, limit, courseId, search, map)
    }

    /**
     * courseId and page are required, and search and limit are optional.
     */
    override fun getOnlineStudentTestStats(token: String?, courseId: Int, search: String?, page: Int, limit: Int?): Observable<StudentTestStatsModelv2> {
        return network.baseNetworkClient.create(ApiHelper::class.java).getOnlineStudentTestStats(token, courseId, search, page, limit)
    }

    /**
     * Body-only call returning GetExistingSessionResponseModel.
     */
    override fun getOpenViduSessionStudent(token: String?, body: JsonObject?): Observable<GetExistingSessionResponseModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).getOpenViduSessionStudent(token, body)
    }

    /**
     * Same arguments and result type as courseCheckoutOrder.
     */
    override fun getOrderStatus(token: String?, orderId: String?): Observable<OrderStatusResponse> {
        return network.baseNetworkClient.create(ApiHelper::class.java).getOrderStatus(token, orderId)
    }

    /**
     * Token-only fetch returning OrgDetailsResponse.
     */
    override fun getOrgDetails(token: String?): Observable<OrgDetailsResponse> {
        return network.baseNetworkClient.create(ApiHelper::class.java).getOrgDetails(token)
    }

    /**
     * Takes no token and four non-null values, and Kotlin null-checks the String ones at entry for
     * Java callers. Uses nonPinnedNetworkClient, shared only with checkForceUpdate.
     */
    override fun getOrgSettings(appCountryCode: String, appTimeZone: String, appVersion: Int, orgCode: String): Observable<OrgSettingsResponse> {
        return network.nonPinnedNetworkClient.create(ApiHelper::class.java).getOrgSettings(appCountryCode, appTimeZone, appVersion, orgCode)
    }

    /**
     * Same arguments as getOrgSettings, but through baseNetworkClient and returning LiveData, the
     * only LiveData in this class. Producing it depends on how baseNetworkClient adapts return
     * types.
     */
    override fun getOrgSettingsLiveData(appCountryCode: String, appTimeZone: String, appVersion: Int, orgCode: String): LiveData<OrgSettingsResponse> {
        return network.baseNetworkClient.create(ApiHelper::class.java).getOrgSettingsLiveData(appCountryCode, appTimeZone, appVersion, orgCode)
    }

    /**
     * Every argument after the token is optional. getUnpaidSummary and getUpcomingSummary share
     * this list.
     */
    override fun getPaidSummary(token: String?, startDate: String?, endDate: String?, filter: String?, studentId: Int?, sort: String?): Observable<PaidSummaryModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).getPaidSummary(token, startDate, endDate, filter, studentId, sort)
    }

    /**
     * Adds a String type between userId and page, compared with getConversationMessages.
     */
    override fun getParentConversationMessages(token: String?, conversationId: String?, userId: String?, type: String?, page: Int?, limit: Int?): Observable<ConversationMessagesResponse> {
        return network.chatNetworkClient.create(ApiHelper::class.java).getParentConversationMessages(token, conversationId, userId, type, page, limit)
    }

    /**
     * page and limit are required. conversationId is a String, while userId and chatId are
     * optional Ints.
     */
    override fun getParticipantsList(token: String?, conversationId: String?, search: String?, page: Int, limit: Int, userId: Int?, chatId: Int?): Observable<ParticipantsResponseModel> {
        return network.chatNetworkClient.create(ApiHelper::class.java).getParticipantsList(token, conversationId, search, page, limit, userId, chatId)
    }

    /**
     * courseId is optional and paymentSource is a String. Returns GatewaysPayloadResponse, like
     * getPaymentGatewaysFromUrl.
     */
    override fun getPaymentGateways(token: String?, courseId: Int?, paymentSource: String?): Observable<GatewaysPayloadResponse> {
        return network.baseNetworkClient.create(ApiHelper::class.java).getPaymentGateways(token, courseId, paymentSource)
    }

    /**
     * url is forwarded unchanged, and how it is applied is set by ApiHelper's declaration.
     */
    override fun getPaymentGatewaysFromUrl(token: String?, url: String?): Observable<GatewaysPayloadResponse> {
        return network.baseNetworkClient.create(ApiHelper::class.java).getPaymentGatewaysFromUrl(token, url)
    }

    /**
     * Token-only fetch returning PosterFilterTagsResponseModel.
     */
    override fun getPosterFilterTags(token: String?): Observable<PosterFilterTagsResponseModel> {

        return network.baseNetworkClient.create(ApiHelper::class.java).getPosterFilterTags(token)
    }

    /**
     * page, limit and type are all required Ints.
     */
    override fun getPosters(token: String?, page: Int, limit: Int, type: Int): Observable<PostersModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).getPosters(token, page, limit, type)
    }

    /**
     * Suspend Response, so the caller checks isSuccessful before reading the body.
     */
    override suspend fun getPremiumTutorsList(token: String?): Response<PremiumTutorsList> {
        return network.baseNetworkClient.create(ApiHelper::class.java).getPremiumTutorsList(token)
    }

    /**
     * The arguments are passed on in the order this method declares them, so check the
     * interface order before changing either signature.
     */
    override fun getRechargeHeaderData(token: String?, page: Int?, limit: Int?, sortOrder: Int?, type: Int?): Observable<RechargeHeaderData> {
        return network.baseNetworkClient.create(ApiHelper::class.java).getRechargeHeaderData(token, page, limit, sortOrder, type)
    }

    override fun getRecommendUsers(token: String?, page: Int, limit: Int, courseId: Int, search: String?, params: Map<String, @JvmSuppressWildcards String?>?): Observable<RecommendUserResponseModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).getRecommendUsers(token, page, limit, courseId, search, params)
    }

    /**
     * conversationId and userId are optional Ints here.
     */
    override fun getReportChatMeta(token: String?, conversationId: Int?, userId: Int?): Observable<ReportConversationModel> {
        return network.chatNetworkClient.create(ApiHelper::class.java).getReportChatMeta(token, conversationId, userId)
    }

    /**
     * search comes before limit in the forwarded order.
     */
    override fun getResourceTags(token: String?, page: Int?, search: String?, limit: Int?): Observable<TagsListModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).getResourceTags(token, page, search, limit)
    }

    /**
     * Suspend Response of ReviewerResponseModel from baseNetworkClient.
     */
    override suspend fun getReviewer(token: String?): Response<ReviewerResponseModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).getReviewer(token)

    }

    /**
     * One of three calls on notificationTrackerClient. Returns a Response of SessionResponseModel.
     */
    override suspend fun getSessionToken(token: String?, body: JsonObject?): Response<SessionResponseModel> {
        return network.notificationTrackerClient.create(ApiHelper::class.java).getSessionToken(token, body)

    }


    /**
     * Every filter is optional. Returns SignUpsModel.
     */
    override fun getSignUps(token: String?, page: Int?, limit: Int?, courseId: Int?, search: String?, type: Int?): Observable<SignUpsModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).getSignUps(token, page, limit, courseId, search, type)
    }

    /**
     * Single-use Call through networkClientWithoutErrorParseAdapter. getSignedUrlProfile is the
     * token-free variant returning UploadResponseModelProfile.
     */
    override fun getSignedUrl(token: String?, body: JsonObject?): Call<UploadResponseModel> {
        return network.networkClientWithoutErrorParseAdapter.create(ApiHelper::class.java).getSignedUrl(token, body)
    }

    /**
     * Takes no token. A Call, so the caller must execute or enqueue it exactly once.
     */
    override fun getSignedUrlProfile(body: JsonObject?): Call<UploadResponseModelProfile> {
        return network.networkClientWithoutErrorParseAdapter.create(ApiHelper::class.java).getSignedUrlProfile(body)
    }

    /**
     * Token-only fetch returning SmsDetailsModel.
     */
    override fun getSmsRechargeData(token: String?): Observable<SmsDetailsModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).getSmsRechargeData(token)
    }

    /**
     * Returns GetTutorResponse, the same type getSubjects and getTutors return.
     */
    override fun getSources(token: String?): Observable<GetTutorResponse> {
        return network.baseNetworkClient.create(ApiHelper::class.java).getSources(token)
    }

    /**
     * folderId is a non-null Int and a body is sent.
     */
    override fun getStudMaterialOfFolder(token: String?, folderId: Int, body: JsonObject?): Observable<MultilevelFolderResponse> {
        return network.baseNetworkClient.create(ApiHelper::class.java).getStudMaterialOfFolder(token, folderId, body)
    }

    /**
     * batchCode and studentId are optional. Returns BatchTestModel.
     */
    override fun getStudentAllBatchTests(token: String?, batchCode: String?, studentId: Int?): Observable<BatchTestModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).getStudentAllBatchTests(token, batchCode, studentId)
    }

    /**
     * type and sortOrder are required Ints. getStudentAttendanceTutorView has an identical
     * signature.
     */
    override fun getStudentAttendance(token: String?, batchId: Int?, page: Int?, limit: Int?, studentId: Int?, type: Int, sortOrder: Int): Observable<StudentAttendanceModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).getStudentAttendance(token, batchId, page, limit, studentId, type, sortOrder)
    }

    /**
     * Tutor view with the same arguments and result as getStudentAttendance.
     */
    override fun getStudentAttendanceTutorView(token: String?, batchId: Int?, page: Int?, limit: Int?, studentId: Int?, type: Int, sortOrder: Int): Observable<StudentAttendanceModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).getStudentAttendanceTutorView(token, batchId, page, limit, studentId, type, sortOrder)
    }

    /**
     * batchCode and studentId are optional. Returns BatchDetailsModel.
     */
    override fun getStudentBatchDetailsApi(token: String?, batchCode: String?, studentId: Int?): Observable<BatchDetailsModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).getStudentBatchDetailsApi(token, batchCode, studentId)
    }

    /**
     * Same arguments as getStudentBatchDetailsApi, returning StudentBatchTestModel.
     */
    override fun getStudentBatchTestDetails(token: String?, batchCode: String?, studentId: Int?): Observable<StudentBatchTestModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).getStudentBatchTestDetails(token, batchCode, studentId)
    }

    /**
     * batchId is optional. Returns StudentDashboardModel.
     */
    override fun getStudentDashboardDetails(token: String?, batchId: Int?): Observable<StudentDashboardModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).getStudentDashboardDetails(token, batchId)
    }

    /**
     * Same positional list as getFeeTransactions without sort.
     */
    override fun getStudentFeeTransactions(token: String?, startDate: String?, endDate: String?, page: Int, limit: Int, search: String?, filter: String?, studentId: Int?): Observable<FeeTransactionModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).getStudentFeeTransactions(token, startDate, endDate, page, limit, search, filter, studentId)
    }

    /**
     * homeworkId is required and studentId optional. Returns AssignmentStudentDetailModel.
     */
    override fun getStudentHomeworkDetails(token: String?, homeworkId: Int, studentId: Int?): Observable<AssignmentStudentDetailModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).getStudentHomeworkDetails(token, homeworkId, studentId)
    }

    /**
     * batchId, page and limit are required. sortOrder is a String here.
     */
    override fun getStudentHomeworkList(token: String?, batchId: Int, page: Int, limit: Int, search: String?, studentId: Int?, sortOrder: String?): Observable<HomeworkListModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).getStudentHomeworkList(token, batchId, page, limit, search, studentId, sortOrder)
    }

    /**
     * Student-scoped counterpart of getPaidSummary without sort. getStudentUnpaidSummary and
     * getStudentUpcomingSummary share this list.
     */
    override fun getStudentPaidSummary(token: String?, startDate: String?, endDate: String?, filter: String?, studentId: Int?): Observable<PaidSummaryModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).getStudentPaidSummary(token, startDate, endDate, filter, studentId)
    }

    /**
     * studentId is required and sortOrder optional.
     */
    override fun getStudentPaymentSummary(token: String?, studentId: Int, sortOrder: Int?): Observable<StudentSummaryModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).getStudentPaymentSummary(token, studentId, sortOrder)
    }

    /**
     * studentId is required, and search and page are optional.
     */
    override fun getStudentPaymentTransactions(token: String?, studentId: Int, search: String?, page: Int?): Observable<FeeTransactionModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).getStudentPaymentTransactions(token, studentId, search, page)
    }

    /**
     * testId is a required Int. Returns TestLinkModel.
     */
    override fun getStudentTestLink(token: String?, testId: Int): Observable<TestLinkModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).getStudentTestLink(token, testId)
    }

    /**
     * studentId is required, while batchCode and page are optional.
     */
    override fun getStudentTestStats(token: String?, batchCode: String?, studentId: Int, page: Int?): Observable<StudentTestStatsModelv2> {
        return network.baseNetworkClient.create(ApiHelper::class.java).getStudentTestStats(token, batchCode, studentId, page)
    }

    /**
     * Same list as getStudentPaidSummary, returning UnpaidSummaryModel.
     */
    override fun getStudentUnpaidSummary(token: String?, startDate: String?, endDate: String?, filter: String?, studentId: Int?): Observable<UnpaidSummaryModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).getStudentUnpaidSummary(token, startDate, endDate, filter, studentId)
    }

    /**
     * Same list as getStudentPaidSummary, returning UpcomingSummaryModel.
     */
    override fun getStudentUpcomingSummary(token: String?, startDate: String?, endDate: String?, filter: String?, studentId: Int?): Observable<UpcomingSummaryModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).getStudentUpcomingSummary(token, startDate, endDate, filter, studentId)
    }

    /**
     * testId is a String and page is optional. Returns StudentsArrayModel.
     */
    override fun getStudentsForEditTest(token: String?, testId: String?, page: Int?): Observable<StudentsArrayModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).getStudentsForEditTest(token, testId, page)

    }

    /**
     * testId, page, limit and studentId are all required Ints.
     */
    override fun getSubjectiveTestLeaderboard(token: String?, testId: Int, page: Int, limit: Int, studentId: Int): Observable<LeaderboardResponse> {
        return network.baseNetworkClient.create(ApiHelper::class.java).getSubjectiveTestLeaderboard(token, testId, page, limit, studentId)
    }

    /**
     * Token-only fetch returning GetTutorResponse.
     */
    override fun getSubjects(token: String?): Observable<GetTutorResponse> {
        return network.baseNetworkClient.create(ApiHelper::class.java).getSubjects(token)
    }

    /**
     * surveyId is a String. saveSurveyData writes back with the same id.
     */
    override fun getSurveyData(token: String?, surveyId: String?): Observable<SurveyResponseModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).getSurveyData(token, surveyId)
    }

    /**
     * Suspend Response of BaseResponseModel. testId is a String and the rest are optional.
     */
    override suspend fun getTBTestAccess(token: String?, testId: String?, studentId: Int?, page: Int?): Response<BaseResponseModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).getTBTestAccess(token, testId, studentId, page)
    }


    /**
     * Token-only fetch returning TabsListModel.
     */
    override fun getTabs(token: String?): Observable<TabsListModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).getTabs(token)
    }


    /**
     * Returns TermsAndConditionResponseModel as an Observable. getTermsAndConditionsData is a
     * suspend call that returns a different model.
     */
    override fun getTermsAndCondition(token: String?): Observable<TermsAndConditionResponseModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).getTermsAndCondition(token)
    }

    /**
     * Suspend Response. sendTermsAndConditionsData is the token-only write counterpart.
     */
    override suspend fun getTermsAndConditionsData(token: String?): Response<TermsAndConditionsDataModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).getTermsAndConditionsData(token)
    }

    /**
     * cmsNetworkClient call with a String testId.
     */
    override fun getTestInstructions(token: String?, testId: String?): Observable<TestInstructionsResponse> {
        return network.cmsNetworkClient.create(ApiHelper::class.java).getTestInstructions(token, testId)
    }

    /**
     * getTestStatsV2 has the same signature and return type.
     */
    override fun getTestStats(token: String?, batchId: Int?, page: Int?, limit: Int?, search: String?, isActive: Boolean?): Observable<BatchStatsModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).getTestStats(token, batchId, page, limit, search, isActive)
    }

    /**
     * V2 form of getTestStats with identical arguments.
     */
    override fun getTestStatsV2(token: String?, batchId: Int?, page: Int?, limit: Int?, search: String?, isActive: Boolean?): Observable<BatchStatsModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).getTestStatsV2(token, batchId, page, limit, search, isActive)
    }

    /**
     * page and limit are required. Returns TopicsModel.
     */
    override fun getTestsOnline(token: String?, page: Int, limit: Int): Observable<TopicsModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).getTestsOnline(token, page, limit)
    }

    /**
     * studentId is a required Int placed last, while batchId is optional.
     */
    override fun getTimeTableEventsApiCall(token: String?, startDate: String?, batchId: Int?, page: Int, limit: Int, search: String?, filter: String?, studentId: Int): Observable<TimetableEventModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).getTimeTableEventsApiCall(token, startDate, batchId, page, limit, search, filter, studentId)
    }

    /**
     * courseId is optional. Returns TotalBatchesModel.
     */
    override fun getTotalBatchesWithLimitedStudents(token: String?, courseId: Int?): Observable<TotalBatchesModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).getTotalBatchesWithLimitedStudents(token, courseId)
    }

    /**
     * Caretaker form, which adds a String caretakerId before courseId.
     */
    override fun getTotalBatchesWithLimitedStudentsCaretaker(token: String?, caretakerId: String?, courseId: Int?): Observable<TotalBatchesModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).getTotalBatchesWithLimitedStudentsCaretaker(token, caretakerId, courseId)
    }

    /**
     * batchId is a required Int. Returns TrialClassDeeplinkResponseModel.
     */
    override fun getTrialClassDeeplinkModel(token: String?, batchId: Int): Observable<TrialClassDeeplinkResponseModel> {

        return network.baseNetworkClient.create(ApiHelper::class.java).getTrialClassDeeplinkModel(token, batchId)
    }

    /**
     * Token-only fetch returning TutorBankDetailsModel.
     */
    override fun getTutorBankDetails(token: String?): Observable<TutorBankDetailsModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).getTutorBankDetails(token)
    }

    /**
     * Token-only fetch returning TutorDashboardModel.
     */
    override fun getTutorDashboardDetails(token: String?): Observable<TutorDashboardModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).getTutorDashboardDetails(token)
    }

    /**
     * tutorId is optional. Returns FeeSettingsModel.
     */
    override fun getTutorFeeSettings(token: String?, tutorId: Int?): Observable<FeeSettingsModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).getTutorFeeSettings(token, tutorId)
    }

    /**
     * batchId, page and limit are required. Unlike getStudentHomeworkList, there is no studentId.
     */
    override fun getTutorHomeworkList(token: String?, batchId: Int, page: Int, limit: Int, search: String?, sortOrder: String?): Observable<HomeworkListModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).getTutorHomeworkList(token, batchId, page, limit, search, sortOrder)
    }

    /**
     * Token-only fetch through baseNetworkClient, not chatNetworkClient.
     */
    override fun getTutorListChat(token: String?): Observable<TutorListResponseModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).getTutorListChat(token)
    }

    /**
     * courseId, page and limit are optional. Returns FeeStructureModel.
     */
    override fun getTutorStructures(token: String?, courseId: Int?, page: Int?, limit: Int?): Observable<FeeStructureModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).getTutorStructures(token, courseId, page, limit)
    }

    /**
     * recordId is a required Int, while studentId is a nullable String.
     */
    override fun getTutorStudentDetails(token: String?, recordId: Int, studentId: String?): Observable<StudentDetailsModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).getTutorStudentDetails(token, recordId, studentId)
    }

    /**
     * Token-only fetch returning GetTutorResponse.
     */
    override fun getTutors(token: String?): Observable<GetTutorResponse> {
        return network.baseNetworkClient.create(ApiHelper::class.java).getTutors(token)
    }

    /**
     * studentId is optional. Returns MaskedUserResponseModel.
     */
    override fun getUnMaskedDetail(token: String?, studentId: Int?): Observable<MaskedUserResponseModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).getUnMaskedDetail(token, studentId)
    }

    /**
     * page and limit are required, and userId, type and status are optional.
     */
    override fun getUnRepliedConversationList(token: String?, page: Int, limit: Int, userId: Int?, type: Int?, status: Int?): Observable<ConversationModelV2> {
        return network.chatNetworkClient.create(ApiHelper::class.java).getUnRepliedConversationList(token, page, limit, userId, type, status)
    }

    /**
     * Same list as getPaidSummary, returning UnpaidSummaryModel.
     */
    override fun getUnpaidSummary(token: String?, startDate: String?, endDate: String?, filter: String?, studentId: Int?, sort: String?): Observable<UnpaidSummaryModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).getUnpaidSummary(token, startDate, endDate, filter, studentId, sort)
    }

    /**
     * batchId, page and limit are required, and studentId is optional.
     */
    override fun getUpcomingClassesList(token: String?, batchId: Int, studentId: Int?, page: Int, limit: Int): Observable<UpcomingListResponseModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).getUpcomingClassesList(token, batchId, studentId, page, limit)
    }

    /**
     * Same list as getPaidSummary, returning UpcomingSummaryModel.
     */
    override fun getUpcomingSummary(token: String?, startDate: String?, endDate: String?, filter: String?, studentId: Int?, sort: String?): Observable<UpcomingSummaryModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).getUpcomingSummary(token, startDate, endDate, filter, studentId, sort)
    }

    /**
     * source is forwarded with videoId. getYoutubeVideoMetadata returns the same YoutubeItemModel
     * from a body instead.
     */
    override fun getVideoMetadata(token: String?, videoId: String?, source: String?): Observable<YoutubeItemModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).getVideoMetadata(token, videoId, source)
    }

    /**
     * Token-only fetch returning WalletBalanceResponseModel.
     */
    override fun getWalletBalance(token: String?): Observable<WalletBalanceResponseModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).getWalletBalance(token)
    }

    /**
     * Suspend Response keyed by a String orderId.
     */
    override suspend fun getWalletOrderStatus(token: String?, orderId: String?): Response<WalletOrderStatusModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).getWalletOrderStatus(token, orderId)
    }

    /**
     * Every argument after the token is optional.
     */
    override fun getWalletTransactions(token: String?, page: Int?, limit: Int?, search: String?, filter: String?): Observable<WalletTransactionsResponseModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).getWalletTransactions(token, page, limit, search, filter)
    }

    /**
     * Body-based form of getVideoMetadata.
     */
    override fun getYoutubeVideoMetadata(token: String?, body: JsonObject?): Observable<YoutubeItemModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).getYoutubeVideoMetadata(token, body)
    }

    /**
     * testId, page and limit are required. sortOrder is a String.
     */
    override fun getleaderBoard(token: String?, testId: Int, page: Int, limit: Int, search: String?, sortOrder: String?): Observable<LeaderboardResponse> {
        return network.baseNetworkClient.create(ApiHelper::class.java).getleaderBoard(token, testId, page, limit, search, sortOrder)
    }

    /**
     * The only call that passes an argument, 3L, to multimediaNetworkClient. The other calls on
     * that client pass none.
     */
    override suspend fun hmsStreamUrl(token: String?, body: JsonObject?): Response<HmsStreamUrlResponse> {
        return network.multimediaNetworkClient(3L).create(ApiHelper::class.java).hmsStreamUrl(token, body)

    }

    /**
     * Suspend Response. sessionId is a String here.
     */
    override suspend fun hybridSessionStudentCount(token: String?, sessionId: String?): Response<HybridSessionStudentCount> {
        return network.baseNetworkClient.create(ApiHelper::class.java).hybridSessionStudentCount(token, sessionId)
    }

    /**
     * Token-plus-body call returning BaseResponseModel.
     */
    override fun identityVerify(token: String?, body: JsonObject?): Observable<BaseResponseModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).identityVerify(token, body)
    }

    /**
     * Token-plus-body call returning BaseResponseModel.
     */
    override fun installmentAlertClose(token: String?, body: JsonObject?): Observable<BaseResponseModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).installmentAlertClose(token, body)
    }

    /**
     * multimediaNetworkClient is called with no argument. joinHmsSessionV3 is the typed-request
     * form over baseNetworkClient.
     */
    override fun joinHMSSession(token: String?, body: JsonObject?): Observable<JoinHMSSessionResponseModel> {
        return network.multimediaNetworkClient().create(ApiHelper::class.java).joinHMSSession(token, body)
    }

    /**
     * Takes a JoinSessionRequest, as joinNewSessionV3 does, but returns JoinHmsSessionResponseV3.
     */
    override fun joinHmsSessionV3(token: String?, request: JoinSessionRequest?): Observable<JoinHmsSessionResponseV3> {
        return network.baseNetworkClient.create(ApiHelper::class.java).joinHmsSessionV3(token, request)
    }

    /**
     * Returns CreateLiveSessionResponseModel.
     */
    override fun joinNewSessionV3(token: String?, request: JoinSessionRequest?): Observable<CreateLiveSessionResponseModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).joinNewSessionV3(token, request)
    }

    /**
     * chatNetworkClient call. conversationId and userId are optional Ints after the body.
     */
    override fun leaveCovnersation(token: String?, body: JsonObject?, conversationId: Int?, userId: Int?): Observable<BaseResponseModel> {
        return network.chatNetworkClient.create(ApiHelper::class.java).leaveCovnersation(token, body, conversationId, userId)
    }

    /**
     * Body-only toggle returning LikeResponseModel.
     */
    override fun likeUnlikeCourse(token: String?, body: JsonObject?): Observable<LikeResponseModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).likeUnlikeCourse(token, body)
    }

    /**
     * Returns GetLiveSessionV3Response.
     */
    override fun liveExistingSessionV3(token: String?, sessionId: Int?, batchCode: String?, studentId: Int?): Observable<GetLiveSessionV3Response> {
        return network.baseNetworkClient.create(ApiHelper::class.java).liveExistingSessionV3(token, sessionId, batchCode, studentId)
    }

    /**
     * No token. Returns UsersRegisterVerifyAPIResponse.
     */
    override fun loginGuest(body: JsonObject?): Observable<UsersRegisterVerifyAPIResponse> {
        return network.baseNetworkClient.create(ApiHelper::class.java).loginGuest(body)
    }

    /**
     * Body-only call returning BaseResponseModel.
     */
    override fun makeBatchStudentActiveInactive(token: String?, body: JsonObject?): Observable<BaseResponseModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).makeBatchStudentActiveInactive(token, body)
    }

    /**
     * Token-free GraphQL call returning CouponEditResponse.
     */
    override fun makeCouponActiveInactive(body: JsonObject?): Observable<CouponEditResponse> {
        return network.graphQlNetworkClient.create(ApiHelper::class.java).makeCouponActiveInactive(body)
    }

    /**
     * Body-only call returning BaseResponseModel.
     */
    override fun makeCoursePurchaseApi(token: String?, body: JsonObject?): Observable<BaseResponseModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).makeCoursePurchaseApi(token, body)
    }

    /**
     * studentId and status are both required Ints, so the compiler does not check their order.
     */
    override fun makeStudentActiveInActiveInAllBatches(token: String?, studentId: Int, status: Int): Observable<BaseResponseModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).makeStudentActiveInActiveInAllBatches(token, studentId, status)
    }

    /**
     * Token only, with no notification id.
     */
    override fun markAllAsread(token: String?): Observable<BaseResponseModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).markAllAsread(token)
    }

    /**
     * Body-only call returning BaseResponseModel.
     */
    override fun markAsFeatured(token: String?, body: JsonObject?): Observable<BaseResponseModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).markAsFeatured(token, body)
    }

    /**
     * notificationId is a String.
     */
    override fun markAsread(token: String?, notificationId: String?): Observable<BaseResponseModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).markAsread(token, notificationId)
    }

    /**
     * updateAttendance has the same batchId-plus-body shape.
     */
    override fun markAttendance(token: String?, batchId: Int, body: JsonObject?): Observable<BaseResponseModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).markAttendance(token, batchId, body)
    }

    /**
     * studentId is optional and comes before the body.
     */
    override fun payStudentFees(token: String?, studentId: Int?, body: JsonObject?): Observable<BaseResponseModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).payStudentFees(token, studentId, body)
    }

    /**
     * Token-only call returning BaseResponseModel.
     */
    override fun postCamsQuery(token: String?): Observable<BaseResponseModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).postCamsQuery(token)
    }

    /**
     * courseId is optional and comes before the body.
     */
    override fun postCourseEvent(token: String?, courseId: Int?, body: JsonObject?): Observable<BaseResponseModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).postCourseEvent(token, courseId, body)
    }

    /**
     * The body is a Gson JsonArray, not a JsonObject. updateFeeStructure takes the same array form
     * but returns BaseResponseModel.
     */
    override fun postFeeStructure(token: String?, body: JsonArray?, tutorId: Int?): Observable<FeeStructurePostModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).postFeeStructure(token, body, tutorId)
    }

    /**
     * multimediaNetworkClient call. postSMDV3 is the baseNetworkClient form.
     */
    override suspend fun postSMD(token: String?, body: JsonObject?): Response<BaseResponseModel> {
        return network.multimediaNetworkClient().create(ApiHelper::class.java).postSMD(token, body)
    }

    /**
     * Suspend Response through baseNetworkClient.
     */
    override suspend fun postSMDV3(accessToken: String?, body: JsonObject?): Response<BaseResponseModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).postSMDV3(accessToken, body)
    }

    /**
     * Body-only call returning CategoryPostResponseModel.
     */
    override fun postSelectedCategories(token: String?, body: JsonObject?): Observable<CategoryPostResponseModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).postSelectedCategories(token, body)
    }

    /**
     * Token-plus-body call returning BaseResponseModel.
     */
    override fun postStudentFeedback(token: String?, body: JsonObject?): Observable<BaseResponseModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).postStudentFeedback(token, body)
    }

    /**
     * batchCode comes before the body.
     */
    override fun postStudyMaterial(token: String?, batchCode: String?, body: JsonObject?): Observable<BaseResponseModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).postStudyMaterial(token, batchCode, body)
    }

    /**
     * Body-only call returning PublishUnpublishResponseModel.
     */
    override fun publishUnpublish(token: String?, body: JsonObject?): Observable<PublishUnpublishResponseModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).publishUnpublish(token, body)
    }


    /**
     * Token only, like the other CamsQuery calls.
     */
    override fun putCamsQuery(token: String?): Observable<BaseResponseModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).putCamsQuery(token)
    }

    /**
     * categoryId is a String, the same as in getCourseInCategory.
     */
    override fun putCourseInCategory(token: String?, categoryId: String?, body: JsonObject?): Observable<BaseResponseModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).putCourseInCategory(token, categoryId, body)
    }

    /**
     * homeworkId is required. Same shape as submitStudentHomeworkDetails.
     */
    override fun reSubmitStudentHomeworkDetails(token: String?, homeworkId: Int, body: JsonObject?): Observable<BaseResponseModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).reSubmitStudentHomeworkDetails(token, homeworkId, body)
    }

    /**
     * Token-plus-body call returning BaseResponseModel.
     */
    override fun rechargeEmail(token: String?, body: JsonObject?): Observable<BaseResponseModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).rechargeEmail(token, body)
    }

    /**
     * The only call on diyNetworkClient.
     */
    override fun rechargeFromWallet(token: String?, body: JsonObject?): Observable<BaseResponseModel> {
        return network.diyNetworkClient.create(ApiHelper::class.java).rechargeFromWallet(token, body)
    }

    /**
     * Token-plus-body call returning BaseResponseModel.
     */
    override fun rechargeLiveStream(token: String?, body: JsonObject?): Observable<BaseResponseModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).rechargeLiveStream(token, body)
    }

    /**
     * Token-plus-body call. smsRecharge returns SmsRechargeResponseModel instead.
     */
    override fun rechargeSms(token: String?, body: JsonObject?): Observable<BaseResponseModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).rechargeSms(token, body)
    }

    /**
     * Token-plus-body call returning BaseResponseModel.
     */
    override fun recommendCourse(token: String?, body: JsonObject?): Observable<BaseResponseModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).recommendCourse(token, body)
    }

    /**
     * studentId is optional and comes after the body.
     */
    override fun recordPayment(token: String?, body: JsonObject?, studentId: Int?): Observable<BaseResponseModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).recordPayment(token, body, studentId)
    }

    /**
     * removeDeviceTokenApiCall and its Sync form take the same token and body.
     */
    override fun registerDeviceTokenApiCall(token: String?, body: JsonObject?): Observable<BaseResponseModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).registerDeviceTokenApiCall(token, body)
    }

    /**
     * homeworkId and studentId are both required Ints.
     */
    override fun remindToSubmitStudent(token: String?, homeworkId: Int, studentId: Int): Observable<BaseResponseModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).remindToSubmitStudent(token, homeworkId, studentId)
    }

    /**
     * couponId is a String. Token and couponId are the only arguments.
     */
    override fun removeCourseCoupon(token: String?, couponId: String?): Observable<BaseResponseModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).removeCourseCoupon(token, couponId)
    }

    /**
     * Observable form of removeDeviceTokenApiCallSync.
     */
    override fun removeDeviceTokenApiCall(token: String?, body: JsonObject?): Observable<BaseResponseModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).removeDeviceTokenApiCall(token, body)
    }

    /**
     * Call form through networkClientWithoutErrorParseAdapter. It can be executed on a background
     * thread where a blocking result is needed.
     */
    override fun removeDeviceTokenApiCallSync(token: String?, body: JsonObject?): Call<BaseResponseModel> {
        return network.networkClientWithoutErrorParseAdapter.create(ApiHelper::class.java).removeDeviceTokenApiCallSync(token, body)
    }

    /**
     * videoId is optional and comes before the body.
     */
    override fun renameBatchVideo(token: String?, videoId: Int?, body: JsonObject?): Observable<BaseResponseModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).renameBatchVideo(token, videoId, body)
    }

    /**
     * Same shape as renameBatchVideo.
     */
    override fun renameFreeResourcesVideo(token: String?, videoId: Int?, body: JsonObject?): Observable<BaseResponseModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).renameFreeResourcesVideo(token, videoId, body)
    }

    /**
     * attachmentId is optional and comes before the body.
     */
    override fun renameStudyMaterialAttachment(token: String?, attachmentId: Int?, body: JsonObject?): Observable<BaseResponseModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).renameStudyMaterialAttachment(token, attachmentId, body)
    }

    /**
     * The typed ReportAbusiveChat is non-null. conversationId and userId are Ints here, while
     * other chat calls use String conversation ids.
     */
    override fun reportAbusiveChat(token: String?, reportChat: ReportAbusiveChat, conversationId: Int?, userId: Int?): Observable<BaseResponseModel> {
        return network.chatNetworkClient.create(ApiHelper::class.java).reportAbusiveChat(token, reportChat, conversationId, userId)
    }

    /**
     * Body-only call returning CallbackRequestResponse.
     */
    override fun requestCallback(token: String?, body: JsonObject?): Observable<CallbackRequestResponse> {
        return network.baseNetworkClient.create(ApiHelper::class.java).requestCallback(token, body)
    }

    /**
     * No token, the same shape as generateOTPV2Identification.
     */
    override fun retryOTPV2Identification(body: JsonObject?): Observable<GenerateOtp> {
        return network.baseNetworkClient.create(ApiHelper::class.java).retryOTPV2Identification(body)
    }

    /**
     * The body comes before batchCode, the reverse of most batch calls.
     */
    override fun saveBatchTabsOrder(token: String?, body: JsonObject?, batchCode: String?): Observable<BaseResponseModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).saveBatchTabsOrder(token, body, batchCode)
    }

    /**
     * cmsNetworkClient call with the body only.
     */
    override fun saveFreeTestForTutor(token: String?, body: JsonObject?): Observable<BaseResponseModel> {
        return network.cmsNetworkClient.create(ApiHelper::class.java).saveFreeTestForTutor(token, body)
    }

    /**
     * Token-plus-body call returning BaseResponseModel.
     */
    override fun saveOfflineData(token: String?, body: JsonObject?): Observable<BaseResponseModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).saveOfflineData(token, body)
    }

    /**
     * surveyId is a String and comes before the body.
     */
    override fun saveSurveyData(token: String?, surveyId: String?, body: JsonObject?): Observable<BaseResponseModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).saveSurveyData(token, surveyId, body)
    }

    /**
     * Body-only call returning SearchStudentModel.
     */
    override fun searchStudentForParent(token: String?, body: JsonObject?): Observable<SearchStudentModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).searchStudentForParent(token, body)
    }

    /**
     * Token-plus-body call returning BaseResponseModel.
     */
    override fun sendDeeplink(token: String?, body: JsonObject?): Observable<BaseResponseModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).sendDeeplink(token, body)
    }

    /**
     * enquiryId is required and studentId optional, both before the body.
     */
    override fun sendEnquirySms(token: String?, enquiryId: Int, studentId: Int?, body: JsonObject?): Observable<BaseResponseModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).sendEnquirySms(token, enquiryId, studentId, body)
    }


    /**
     * studentId and recordId are required and type is optional. studentId comes before recordId,
     * the reverse of deleteFeeRecord.
     */
    override fun sendPaymentReminder(token: String?, studentId: Int, recordId: Int, type: Int?): Observable<SendReminderModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).sendPaymentReminder(token, studentId, recordId, type)
    }

    /**
     * Multi-enquiry form of sendEnquirySms, carried only in the body.
     */
    override fun sendSMStoMultipleEnquiries(token: String?, body: JsonObject?): Observable<BaseResponseModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).sendSMStoMultipleEnquiries(token, body)
    }

    /**
     * Suspend Response. The typed SafetynetData is optional.
     */
    override suspend fun sendSafetyNetJws(token: String?, data: SafetynetData?): Response<DeviceAttestationResponse> {
        return network.baseNetworkClient.create(ApiHelper::class.java).sendSafetyNetJws(token, data)
    }

    /**
     * Suspend Response with the token only.
     */
    override suspend fun sendTermsAndConditionsData(token: String?): Response<BaseResponseModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).sendTermsAndConditionsData(token)
    }


    /**
     * One of three notificationTrackerClient calls.
     */
    override suspend fun sendWebEngageEvent(token: String?, body: JsonObject?): Response<BaseResponseModel> {
        return network.notificationTrackerClient.create(ApiHelper::class.java).sendWebEngageEvent(token, body)
    }

    /**
     * Returns SmsRechargeResponseModel.
     */
    override fun smsRecharge(token: String?, body: JsonObject?): Observable<SmsRechargeResponseModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).smsRecharge(token, body)
    }

    /**
     * sessionId is required.
     */
    override fun startLiveSession(token: String?, sessionId: Int): Observable<BaseResponseModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).startLiveSession(token, sessionId)
    }

    /**
     * Takes DeleteSessionsRequest.
     */
    override fun startNewSessionV3(token: String?, request: DeleteSessionsRequest?): Observable<BaseResponseModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).startNewSessionV3(token, request)
    }

    /**
     * sessionId is required and comes before the body.
     */
    override fun startOpenViduLiveSession(token: String?, sessionId: Int, body: JsonObject?): Observable<CreateOVLiveSessionResponseModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).startOpenViduLiveSession(token, sessionId, body)
    }

    /**
     * Takes StartSessionsRequest, which is distinct from the DeleteSessionsRequest that
     * startNewSessionV3 uses.
     */
    override fun startSessionV3(token: String?, request: StartSessionsRequest?): Observable<GetLiveSessionDetailsResponse> {
        return network.baseNetworkClient.create(ApiHelper::class.java).startSessionV3(token, request)
    }


    /**
     * studentId is optional and comes after the body.
     */
    override fun studentRegisterPaymentApi(token: String?, body: JsonObject?, studentId: Int?): Observable<BaseResponseModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).studentRegisterPaymentApi(token, body, studentId)
    }

    /**
     * Returns SubmitTestResponseModel.
     */
    override fun subjectiveTestSubmit(token: String?, body: JsonObject?): Observable<SubmitTestResponseModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).subjectiveTestSubmit(token, body)
    }

    /**
     * Token-plus-body call returning BaseResponseModel.
     */
    override fun submitCustomerFeedback(token: String?, body: JsonObject?): Observable<BaseResponseModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).submitCustomerFeedback(token, body)
    }

    /**
     * homeworkId is required and comes before the body.
     */
    override fun submitStudentHomeworkDetails(token: String?, homeworkId: Int, body: JsonObject?): Observable<BaseResponseModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).submitStudentHomeworkDetails(token, homeworkId, body)
    }

    /**
     * Returns SubscribeCartResponseModel.
     */
    override fun subscribeToCart(token: String?, body: JsonObject?): Observable<SubscribeCartResponseModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).subscribeToCart(token, body)
    }

    /**
     * Token-plus-body call. syncDemoStudentTimerV3 has the same signature.
     */
    override fun syncDemoStudentTimer(token: String?, body: JsonObject?): Observable<BaseResponseModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).syncDemoStudentTimer(token, body)
    }

    /**
     * V3 form with identical arguments.
     */
    override fun syncDemoStudentTimerV3(token: String?, body: JsonObject?): Observable<BaseResponseModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).syncDemoStudentTimerV3(token, body)
    }

    /**
     * multimediaNetworkClient call. syncPollResultV3 uses baseNetworkClient.
     */
    override suspend fun syncPollResult(token: String?, body: JsonObject?): Response<BaseResponseModel> {
        return network.multimediaNetworkClient().create(ApiHelper::class.java).syncPollResult(token, body)
    }

    /**
     * Suspend Response through baseNetworkClient.
     */
    override suspend fun syncPollResultV3(accessToken: String?, body: JsonObject?): Response<BaseResponseModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).syncPollResultV3(accessToken, body)
    }

    /**
     * One of three calls on notificationTrackerClient, and the only one of them that returns an
     * Observable.
     */
    override fun trackNotification(token: String?, body: JsonObject?): Observable<BaseResponseModel> {
        return network.notificationTrackerClient.create(ApiHelper::class.java).trackNotification(token, body)
    }

    /**
     * batchId is required and comes before the body.
     */
    override fun updateAttendance(token: String?, batchId: Int, body: JsonObject?): Observable<BaseResponseModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).updateAttendance(token, batchId, body)
    }

    /**
     * batchCode comes before the body.
     */
    override fun updateBatchInfo(token: String?, batchCode: String?, body: JsonObject?): Observable<BaseResponseModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).updateBatchInfo(token, batchCode, body)
    }

    /**
     * Same shape as updateBatchInfo.
     */
    override fun updateBatchPermissions(token: String?, batchCode: String?, body: JsonObject?): Observable<BaseResponseModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).updateBatchPermissions(token, batchCode, body)
    }

    /**
     * chatNetworkClient call. conversationId and userId are optional Ints after the body.
     */
    override fun updateChat(token: String?, body: JsonObject?, conversationId: Int?, userId: Int?): Observable<BaseResponseModel> {
        return network.chatNetworkClient.create(ApiHelper::class.java).updateChat(token, body, conversationId, userId)
    }

    /**
     * Body-only update.
     */
    override fun updateClass(token: String?, body: JsonObject?): Observable<BaseResponseModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).updateClass(token, body)
    }

    /**
     * Same shape as updateChat.
     */
    override fun updateConversation(token: String?, body: JsonObject?, conversationId: Int?, userId: Int?): Observable<BaseResponseModel> {
        return network.chatNetworkClient.create(ApiHelper::class.java).updateConversation(token, body, conversationId, userId)
    }

    /**
     * Returns a Call through baseNetworkClient, as createAnnouncement does.
     */
    override fun updateDeleteAnnouncement(token: String?, body: JsonObject?): Call<BaseResponseModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).updateDeleteAnnouncement(token, body)
    }

    /**
     * batchId is required and comes before the body.
     */
    override fun updateDetails(token: String?, batchId: Int, body: JsonObject?): Observable<BaseResponseModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).updateDetails(token, batchId, body)
    }

    /**
     * Same parameters as editEnquiry.
     */
    override fun updateEnquiry(token: String?, enquiryId: Int, body: JsonObject?, activityId: Int?): Observable<BaseResponseModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).updateEnquiry(token, enquiryId, body, activityId)
    }


    /**
     * The order is enquiryId, activityId, body, studentId, with studentId optional and last.
     */
    override fun updateEnquiryActivity(token: String?, enquiryId: Int, activityId: Int, body: JsonObject?, studentId: Int?): Observable<BaseResponseModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).updateEnquiryActivity(token, enquiryId, activityId, body, studentId)
    }

    /**
     * Body-only update.
     */
    override fun updateEvent(token: String?, body: JsonObject?): Observable<BaseResponseModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).updateEvent(token, body)
    }

    /**
     * courseId is required.
     */
    override fun updateFacultyStatus(token: String?, courseId: Int, body: JsonObject?): Observable<BaseResponseModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).updateFacultyStatus(token, courseId, body)
    }

    /**
     * Returns FeeRecordResponse.
     */
    override fun updateFeeRecord(token: String?, body: JsonObject?, studentId: Int?): Observable<FeeRecordResponse> {
        return network.baseNetworkClient.create(ApiHelper::class.java).updateFeeRecord(token, body, studentId)
    }

    /**
     * The body is a JsonArray.
     */
    override fun updateFeeStructure(token: String?, body: JsonArray?, tutorId: Int?): Observable<BaseResponseModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).updateFeeStructure(token, body, tutorId)
    }

    /**
     * Body-only update.
     */
    override fun updateGrades(token: String?, body: JsonObject?): Observable<BaseResponseModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).updateGrades(token, body)
    }

    /**
     * Body-only update.
     */
    override fun updateNotificationSettings(token: String?, body: JsonObject?): Observable<BaseResponseModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).updateNotificationSettings(token, body)
    }

    /**
     * Call form through networkClientWithoutErrorParseAdapter.
     */
    override fun updateOfflineActivity(token: String?, body: JsonObject?): Call<OfflineActivityResponse> {
        return network.networkClientWithoutErrorParseAdapter.create(ApiHelper::class.java).updateOfflineActivity(token, body)
    }

    /**
     * Same arguments as updateOfflineActivity.
     */
    override fun updateOfflineActivityUnAuthenticated(token: String?, body: JsonObject?): Call<OfflineActivityResponse> {
        return network.networkClientWithoutErrorParseAdapter.create(ApiHelper::class.java).updateOfflineActivityUnAuthenticated(token, body)
    }

    /**
     * Returns AddStudentErrorModel.
     */
    override fun updateParentAsStudent(token: String?, id: String?, body: JsonObject?): Observable<AddStudentErrorModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).updateParentAsStudent(token, id, body)
    }

    /**
     * chatNetworkClient call.
     */
    override fun updateParticipants(token: String?, body: JsonObject?, conversationId: Int?, userId: Int?): Observable<BaseResponseModel> {
        return network.chatNetworkClient.create(ApiHelper::class.java).updateParticipants(token, body, conversationId, userId)
    }

    /**
     * studentId is optional and comes after the body.
     */
    override fun updatePaymentNotificationSettings(token: String?, body: JsonObject?, studentId: Int?): Observable<BaseResponseModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).updatePaymentNotificationSettings(token, body, studentId)
    }

    /**
     * Same shape as updatePaymentNotificationSettings.
     */
    override fun updatePaymentTaxDetails(token: String?, body: JsonObject?, studentId: Int?): Observable<BaseResponseModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).updatePaymentTaxDetails(token, body, studentId)
    }

    /**
     * chatNetworkClient call.
     */
    override fun updatePermission(token: String?, body: JsonObject?, conversationId: Int?, userId: Int?): Observable<BaseResponseModel> {
        return network.chatNetworkClient.create(ApiHelper::class.java).updatePermission(token, body, conversationId, userId)
    }

    /**
     * testId is required.
     */
    override fun updatePracticeTestToStudents(token: String?, testId: Int, body: JsonObject?): Observable<CreatedPracticeTestResponse> {
        return network.baseNetworkClient.create(ApiHelper::class.java).updatePracticeTestToStudents(token, testId, body)
    }

    /**
     * Same signature as editProfileByTutor.
     */
    override fun updateProfile(token: String?, body: JsonObject?): Observable<BaseResponseModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).updateProfile(token, body)
    }

    /**
     * Body-only update.
     */
    override fun updateRemark(token: String?, body: JsonObject?): Observable<BaseResponseModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).updateRemark(token, body)
    }

    /**
     * resourceId and batchId come before the body.
     */
    override fun updateResourceApi(token: String?, resourceId: String?, batchId: Int, body: JsonObject?): Observable<BaseResponseModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).updateResourceApi(token, resourceId, batchId, body)

    }

    /**
     * courseId is required.
     */
    override fun updateSharedPermission(token: String?, courseId: Int, body: JsonObject?): Observable<BaseResponseModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).updateSharedPermission(token, courseId, body)
    }

    /**
     * studentId and status are required Ints.
     */
    override fun updateStudentStatus(token: String?, studentId: Int, status: Int, body: JsonObject?): Observable<BaseResponseModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).updateStudentStatus(token, studentId, status, body)
    }

    /**
     * Call form. updateSubscriberActivityCount is the Observable form.
     */
    override fun updateSubscriberActivity(token: String?, data: JsonObject?): Call<SubscriberUpdateResponse> {
        return network.networkClientWithoutErrorParseAdapter.create(ApiHelper::class.java).updateSubscriberActivity(token, data)
    }

    /**
     * Observable form through baseNetworkClient.
     */
    override fun updateSubscriberActivityCount(token: String?, data: JsonObject?): Observable<SubscriberUpdateResponse> {
        return network.baseNetworkClient.create(ApiHelper::class.java).updateSubscriberActivityCount(token, data)
    }

    /**
     * testId is required.
     */
    override fun updateTestAssignedToStudents(token: String?, testId: Int, body: JsonObject?): Observable<BaseResponseModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).updateTestAssignedToStudents(token, testId, body)
    }

    /**
     * Body-only update.
     */
    override fun updateTestMarks(token: String?, body: JsonObject?): Observable<BaseResponseModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).updateTestMarks(token, body)
    }

    /**
     * testId is required.
     */
    override fun updateTestTimings(token: String?, testId: Int, body: JsonObject?): Observable<BaseResponseModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).updateTestTimings(token, testId, body)
    }

    /**
     * Body-only update.
     */
    override fun updateTestV2(token: String?, body: JsonObject?): Observable<BaseResponseModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).updateTestV2(token, body)
    }

    /**
     * userId is a required Int placed after the body.
     */
    override fun updateUserProfileImage(token: String?, body: JsonObject?, userId: Int): Observable<BaseResponseModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).updateUserProfileImage(token, body, userId)
    }

    /**
     * Call form through networkClientWithoutErrorParseAdapter.
     */
    override fun updateUtm(token: String?, body: JsonObject?): Call<BaseResponseModel> {
        return network.networkClientWithoutErrorParseAdapter.create(ApiHelper::class.java).updateUtm(token, body)
    }

    /**
     * The only suspend method here that returns the body itself. Retrofit throws an HttpException
     * for non-2xx statuses instead of returning them. The body is an org.json JSONObject.
     */
    override suspend fun updateYoutubeSubscriberActivityNew(token: String?, body: JSONObject?): BaseResponseModel {
        return network.baseNetworkClient.create(ApiHelper::class.java).updateYoutubeSubscriberActivityNew(token, body)
    }

    /**
     * Call form that also takes an org.json JSONObject body.
     */
    override fun updateYoutuebSubscriberActivity(token: String?, body: JSONObject?): Call<BaseResponseModel> {
        return network.networkClientWithoutErrorParseAdapter.create(ApiHelper::class.java).updateYoutuebSubscriberActivity(token, body)
    }

    /**
     * The raw OkHttp RequestBody is sent as is. The response is an unparsed ResponseBody that the
     * caller must read and close.
     */
    override fun upload(token: String?, body: RequestBody?, resource: String?): Call<ResponseBody> {
        return network.networkClientWithoutErrorParseAdapter.create(ApiHelper::class.java).upload(token, body, resource)
    }

    /**
     * Sends a MultipartBody.Part plus folderName. Like upload, it returns a ResponseBody that must
     * be closed.
     */
    override fun uploadFile(token: String?, file: MultipartBody.Part?, folderName: String?): Call<ResponseBody> {
        return network.networkClientWithoutErrorParseAdapter.create(ApiHelper::class.java).uploadFile(token, file, folderName)
    }

    /**
     * Same shape as editTestStats.
     */
    override fun uploadTestStats(token: String?, body: JsonObject?): Observable<BaseResponseModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).uploadTestStats(token, body)
    }

    /**
     * Token-only fetch returning UserDetailsAPIResponse.
     */
    override fun userDetailsApiCall(token: String?): Observable<UserDetailsAPIResponse> {
        return network.baseNetworkClient.create(ApiHelper::class.java).userDetailsApiCall(token)
    }

    /**
     * One of two validateResourceVideo overloads. This one takes videoUrl and a non-null String
     * batchCode.
     */
    override fun validateResourceVideo(token: String?, videoUrl: String?, batchCode: String): Observable<ResourceStatusResponseModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).validateResourceVideo(token, videoUrl, batchCode)
    }

    //Verify email apis
    override fun verifyEmailProfile(token: String?, id: String?): Observable<VerifyEmailResponseModel> {
        // id is a String here.
        return network.baseNetworkClient.create(ApiHelper::class.java).verifyEmailProfile(token, id)
    }

    /**
     * Returns VerifyOtpEmailResponseModel.
     */
    override fun verifyEmailUpdate(token: String?, body: JsonObject?): Observable<VerifyOtpEmailResponseModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).verifyEmailUpdate(token, body)
    }


    /**
     * No token. Observable form of verifyUserSync.
     */
    override fun verifyUser(body: JsonObject?): Observable<UsersRegisterVerifyAPIResponse> {
        return network.baseNetworkClient.create(ApiHelper::class.java).verifyUser(body)
    }

    /**
     * Call form through networkClientWithoutErrorParseAdapter.
     */
    override fun verifyUserSync(body: JsonObject?): Call<UsersRegisterVerifyAPIResponse> {
        return network.networkClientWithoutErrorParseAdapter.create(ApiHelper::class.java).verifyUserSync(body)
    }

    /**
     * Returns CartResponseModel.
     */
    override fun walletCreateOrder(token: String?, body: JsonObject?): Observable<CartResponseModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).walletCreateOrder(token, body)
    }

    /**
     * The second overload, taking resourceId, a non-null type and an Int batchCode.
     */
    override fun validateResourceVideo(token: String?, resourceId: String?, type: String, batchCode: Int): Observable<ResourceStatusResponseModel> {
        return network.baseNetworkClient.create(ApiHelper::class.java).validateResourceVideo(token, resourceId, type, batchCode)
    }


}
