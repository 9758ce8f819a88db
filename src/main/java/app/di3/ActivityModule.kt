/*
 * Dagger module that supplies an activity-level graph with its Activity, a few utility objects,
 * and bindings from concrete presenter classes to the interface or alias types that screens
 * request. Each presenter provider takes the concrete class as a parameter, which Dagger must be
 * able to build or find elsewhere in the graph, and returns that same object as the requested
 * type. No method here has a scope annotation, so Dagger calls a provider on every request, and
 * the utility providers build a new CompositeDisposable, scheduler provider or time-picker
 * fragment each time. Several return types are import aliases of other presenter types, so some
 * parameters are filled by other providers in this module and form chains. For example, an
 * AttendanceHistoryView request passes through provideAttendanceHistoryPresenter and then
 * provideStudentAttendancePresenter. The module's constructor needs the Activity, so any component
 * using it must be given a ready instance.
 */
package app.di3

import addlead.BaseAddLeadPresenter
import addlead.LeadContractView
import android.app.Activity
import android.content.Context
import app.assignment.AssignmentPresenter
import assignment.AssignmentView
import attendance.AttendanceHistoryPresenter
import attendancehistory.AttendanceHistoryView
import app.attendance.AttendanceTimingPresenter
import app.attendance.CalendarView as AttendanceTimingView
import app.batch.detail.BatchDetailPresenter
import app.batch.detail.BatchDetailsView as BatchDetailView
import app.batches.BatchListPresenter
import app.batches.BatchPresenterContract as BatchListView
import batchinfo.BatchPresenter as BatchDetailsPresenter
import batchinfo.BatchDetailsView
import app.students.BatchStudentsContract
import app.students.BatchStudentsPresenter
import drasavex.BatchTabsPresenter as BatchTabsSettingsPresenter
import drasavex.BatchTabsSettingsView
import app.ui.broadcast.ChatView
import app.ui.broadcast.SendBroadcastPresenter
import app.calendar.presenter.CalendarPresenter
import app.calendar.presenter.TestSchedulePresenter as CalendarView
import app.cart.CoursePurchaseContract
import app.cart.CoursePurchasePresenter
import categories.CategoryPresenter
import categories.CategoryPresenterInterface as MultiItemSelectView
import app.chat.di.ChatContactsPresenter
import app.chat.di.ChatContactsView
import app.chat.users.ChatUsersPresenter
import chatusers.ChatUsersView
import app.di.cms.CmsWebviewView
import app.di.cms.UserLoginStatusPresenter
import co.valmera.app.ui.base.BasePresenter
import co.valmera.app.ui.base.BaseView2
import co.valmera.app.ui.common.chat.chatwindow.ChatWindowPresenter
import co.valmera.app.ui.common.chat.chatwindow.ChatWindowView
import co.valmera.app.ui.common.chatV2.options.CategoryOptionsMvpPresenter as ChatOptionsView
import co.valmera.app.ui.common.chatV2.selectrecipient.SelectRecipientContract
import co.valmera.app.ui.common.counselling.CounsellingPresenter
import co.valmera.app.ui.common.counselling.CounsellingView
import co.valmera.app.ui.common.renleRel.LiveClassPresenterContract
import co.valmera.app.ui.common.videostore.batchdetail.VideoStoreBatchDetailPresenter
import co.valmera.app.ui.common.videostore.batchdetail.VideoStoreBatchDetailView
import co.valmera.app.ui.common.videostore.batchdetail.VideoStoreBatchPresenter
import co.valmera.app.ui.common.videostore.batchdetail.VideoStoreBatchView
import co.valmera.app.ui.parent.linkstudent.LinkStudentPresenter
import co.valmera.app.ui.parent.linkstudent.LinkStudentView
import co.valmera.app.ui.student.cms.instructions.InstructionsPresenterImpl
import co.valmera.app.ui.student.cms.instructions.InstructionsView
import co.valmera.app.ui.tutor.attendance.AttendancePresenter
import co.valmera.app.ui.tutor.attendance.AttendanceView
import co.valmera.app.ui.tutor.attendance.viewmark.ViewMarkPresenter
import co.valmera.app.ui.tutor.attendance.viewmark.ViewMarkView
import co.valmera.app.ui.tutor.batchdetails.announcements.view.AnnouncementsRequest
import co.valmera.app.ui.tutor.batchdetails.announcements.view.AnnouncementsView
import co.valmera.app.ui.tutor.batchdetails.homework.createupdate.create.HomeworkCreateContract
import co.valmera.app.ui.tutor.batchdetails.homework.createupdate.create.HomeworkCreatePresenter
import co.valmera.app.ui.tutor.batchdetails.homework.createupdate.update.HomeworkUpdatePresenter
import co.valmera.app.ui.tutor.batchdetails.homework.createupdate.update.HomeworkUpdateView
import co.valmera.app.ui.tutor.batchdetails.homework.detail.HomeworkDetailPresenterImpl
import co.valmera.app.ui.tutor.batchdetails.homework.detail.HomeworkDetailView
import co.valmera.app.ui.tutor.batchdetails.settings.BatchSettingsPresenter
import co.valmera.app.ui.tutor.batchdetails.settings.BatchSettingsView
import co.valmera.app.ui.tutor.batchdetails.settings.coownerdetails.CoOwnerDetailsPresenter
import co.valmera.app.ui.tutor.batchdetails.settings.coownerdetails.CoOwnerDetailsView
import co.valmera.app.ui.tutor.batchdetails.students.StudentsPresenter
import co.valmera.app.ui.tutor.batchdetails.students.StudentsView
import co.valmera.app.ui.tutor.composemessage.ComposeMessageRequest
import co.valmera.app.ui.tutor.composemessage.ComposeMessageView
import co.valmera.app.ui.tutor.createbatch.CreateBatchPresenter
import co.valmera.app.ui.tutor.createbatch.CreateBatchRequest
import co.valmera.app.ui.tutor.createbatch.batchinfo.BatchInfoPresenter
import co.valmera.app.ui.tutor.createbatch.batchinfo.BatchInfoView
import co.valmera.app.ui.tutor.createbatch.batchupdate.BatchUpdatePresenterImpl
import co.valmera.app.ui.tutor.createbatch.batchupdate.BatchUpdateView
import co.valmera.app.ui.tutor.createbatch.selectstudents.SelectStudentsPresenter
import co.valmera.app.ui.tutor.createbatch.selectstudents.SelectStudentsView
import co.valmera.app.ui.tutor.createtest.testtype.TestTypePresenterImpl
import co.valmera.app.ui.tutor.createtest.testtype.TestTypeView
import co.valmera.app.ui.tutor.deleteuser.DeleteUserPresenter
import co.valmera.app.ui.tutor.deleteuser.DeleteUserView
import co.valmera.app.ui.tutor.editstudentparent.EditStudentParentPresenter
import co.valmera.app.ui.tutor.editstudentparent.EditStudentParentView
import co.valmera.app.ui.tutor.enquiry.list.EnquiryListPresenterImpl
import co.valmera.app.ui.tutor.enquiry.list.EnquiryListView
import co.valmera.app.ui.tutor.enquiry.list.filter.EnquiryFilterPresenterImpl
import co.valmera.app.ui.tutor.enquiry.list.filter.EnquiryFilterView
import co.valmera.app.ui.tutor.feemanagement.TutorSelectionPresenter
import co.valmera.app.ui.tutor.feemanagement.TutorSelectionView
import co.valmera.app.ui.tutor.feemanagement.feerecord.FeeRecordPresenter
import co.valmera.app.ui.tutor.feemanagement.feerecord.FeeRecordPresenterImpl
import co.valmera.app.ui.tutor.feemanagement.feerecord.installments.InstallmentsPresenter
import co.valmera.app.ui.tutor.feemanagement.feerecord.installments.InstallmentsView
import co.valmera.app.ui.tutor.feemanagement.feerecord.studentlist.FeeStudentListPresenter
import co.valmera.app.ui.tutor.feemanagement.feerecord.studentlist.PresenterContract as FeeStudentListView
import co.valmera.app.ui.tutor.feemanagement.paid.PaidFeesPresenter
import co.valmera.app.ui.tutor.feemanagement.paid.PaidFeesView
import co.valmera.app.ui.tutor.feemanagement.recordpayment.RecordPaymentPresenter
import co.valmera.app.ui.tutor.feemanagement.recordpayment.RecordPaymentView
import co.valmera.app.ui.tutor.feemanagement.settings.FeeSettingsPresenter
import co.valmera.app.ui.tutor.feemanagement.settings.FeeSettingsView
import co.valmera.app.ui.tutor.feemanagement.settings.caretaker.CaretakerPresenter
import co.valmera.app.ui.tutor.feemanagement.settings.caretaker.CaretakerView
import co.valmera.app.ui.tutor.feemanagement.settings.notifications.FeeNotificationsPresenter
import co.valmera.app.ui.tutor.feemanagement.settings.notifications.FeeNotificationsView
import co.valmera.app.ui.tutor.feemanagement.settings.structures.FeeStructuresPresenter
import co.valmera.app.ui.tutor.feemanagement.settings.structures.FeeStructuresView
import co.valmera.app.ui.tutor.feemanagement.settings.taxdetails.TaxDetailsPresenterImpl
import co.valmera.app.ui.tutor.feemanagement.settings.taxdetails.TaxDetailsView
import co.valmera.app.ui.tutor.feemanagement.students.paymentdetails.PaymentDetailsPresenterImpl
import co.valmera.app.ui.tutor.feemanagement.students.paymentdetails.PaymentDetailsView
import co.valmera.app.ui.tutor.feemanagement.structure.FeeStructurePresenterImpl
import co.valmera.app.ui.tutor.feemanagement.structure.FeeStructureView
import co.valmera.app.ui.tutor.feemanagement.structure.installments.FeeInstallmentsPresenter
import co.valmera.app.ui.tutor.feemanagement.structure.installments.FeeInstallmentsView
import co.valmera.app.ui.tutor.feemanagement.unpaid.UnpaidFeesPresenterImpl
import co.valmera.app.ui.tutor.feemanagement.unpaid.UnpaidFeesView
import co.valmera.app.ui.tutor.feemanagement.upcoming.UpcomingFeesPresenterImpl
import co.valmera.app.ui.tutor.feemanagement.upcoming.UpcomingFeesView
import co.valmera.app.ui.tutor.home.chatslist.ChatsListPresenter
import co.valmera.app.ui.tutor.home.chatslist.ChatsListView
import co.valmera.app.ui.tutor.home.dashboard.HomeDashboardPresenter
import co.valmera.app.ui.tutor.home.dashboard.HomeDashboardView
import co.valmera.app.ui.tutor.studentDetails.StudentDetailsPresenter
import co.valmera.app.ui.tutor.studentDetails.StudentDetailsView
import co.valmera.app.ui.tutor.testdetails.TestDetailsPresenterImpl
import co.valmera.app.ui.tutor.testdetails.TestDetailsView
import co.valmera.app.ui.tutor.testdetails.editmarks.EditMarksPresenter
import co.valmera.app.ui.tutor.testdetails.editmarks.EditMarksPresenterImpl
import co.valmera.app.ui.tutor.testdetails.testupdate.TestUpdateContract
import co.valmera.app.ui.tutor.testdetails.testupdate.TestUpdatePresenter
import com.google.firebase.messaging.FirebaseMessaging
import contenttype.ContentTypePresenter
import contenttype.ContentTypeView
import app.chat.conversation.GroupConversationContract
import app.chat.conversation.GroupConversationPresenter
import coupon.CouponContract
import coupon.CouponPresenter
import coupons.CouponFormView
import coupons.CouponListPresenter
import app.coupon3.CouponDetailsView
import app.coupon3.CouponStudentPresenter
import app.coursecontent.ContentPresenter
import app.coursecontent.ContentPresenterContract
import courses.CourseListView
import courses.CoursePresenter
import coupon2.CouponPresenter as CreateCouponPresenter
import coupon2.CreateCouponView
import app.credit.CreditValuesPresenter
import app.credit.CreditInfoComponent as CreditValuesView
import app.qualatro.inject.CreditsPresenter
import app.qualatro.inject.CreditsView
import dagger.Module
import dagger.Provides
import presenter.DataPresenter
import presenter.PresenterContract
import details.DetailsPresenter
import details.DetailsView
import app.dialog.TimePickerDialogFragment
import io.reactivex.disposables.CompositeDisposable
import app.wellenia.CourseView
import app.wellenia.DynamicCardsPresenter
import app.di.dynamicscreen.DashboardPresenter
import app.di.dynamicscreen.DynamicScreenView
import editprofile.EditProfilePresenter as EditUserProfilePresenter
import editprofile.EditUserProfileView
import app.enquiry.ui.EnquiryPresenter
import app.enquiry.ui.EnquiryPresenterContract
import app.enquiry2.EnquiryEditContract
import app.enquiry2.EnquiryEditPresenter
import app.enquiry.EnquiryHistoryContract
import app.enquiry.EnquiryHistoryPresenter
import analytics.EventPresenter
import analytics.AnalyticsService as EventView
import app.dalmero.PaymentsPresenter
import app.dalmero.ConversationView as PaymentsView
import app.ui.filter.FilterPresenter
import app.ui.filter.FilterView
import app.freeresources.FreeResourcesMvpPresenter as FreeResourcesContract
import app.freeresources.FreeResourcesPresenter
import generic.GenericPresenter
import generic.GenericView
import homework.HomeworkStudentPresenter
import homework.HomeworkStudentView
import homework2.HomeworkDetailContract
import homework2.HomeworkPresenter
import app.homework2.HomeworkStudentsContract
import app.homework2.HomeworkStudentsPresenter
import items.ItemPresenter
import items.ItemView
import notifications.landing.LandingScreenPresenterImpl
import notifications.landing.LandingView
import app.leaderboard.inject.LeaderboardPresenter
import app.leaderboard.inject.LeaderboardView
import leadinteraction.LeadInteractionPresenter
import leadinteraction.LeadInteractionView
import app.renlerel.LiveClassPresenter
import media.MediaPresenter
import media.MediaView
import app.ixdetor.CoursePlanPresenter as EditCoursePresenter
import app.ixdetor.EditCourseView
import app.ui.notifications.NotificationDeletePresenter
import app.ui.notifications.MediaService as NotificationDeleteView
import app.notification.NotificationLandingView
import app.notification.NotificationTrackingPresenter
import app.notifications.NotificationRecipientsPresenter
import app.notifications.NotificationRecipientsContract.NotificationRecipientsPresenter as NotificationRecipientsView
import app.notifications2.NotificationView
import app.notifications2.NotificationsPresenter
import app.di.offline.OfflineCoursePresenter
import app.di.offline.OfflineDownloadFilesView
import app.injection.onlinebatch.DeleteBatchPresenter
import app.injection.onlinebatch.OnlineBatchSettingsView
import app.media.track.OnlineExoPlayerPresenter
import onlineplayer.OnlineExoPlayerView
import app.options.CategoryOptionsPresenter
import app.course.overview.CourseOverviewPresenter
import app.course.overview.CouponPresenter as VideoContentView
import live.ParentContactsPresenter
import live.ParentContactsPresenterInterface as ParentContactsView
import app.payment.PaymentContract.RegisterPaymentPresenter as PaymentContract
import app.payment.RegisterPaymentPresenter
import app.performance.PerformancePresenter
import app.performance.PerformanceResultsView
import app.media.track.ExoPlayerPresenter
import player.ExoPlayerView
import app.profile.info.ProfileInfoPresenter
import profileinfo.ProfileInfoView
import app.recharge.RechargePresenter
import app.recharge.PaymentService as RechargeView
import app.chat.users.ChatUsersPresenter as SelectRecipientPresenter
import app.injection.RecommendCoursePresenter
import app.injection.RecommendCourseMvpPresenter as RecommendCourseView
import app.coupon.CouponRedemptionPresenter
import app.coupon.CouponRedemptionContract as CouponRedemptionView
import reschedule.RescheduleSessionPresenter
import reschedule.RescheduleSessionView
import app.schedule.BatchTimingsView
import app.schedule.ClassSchedulePresenter
import schedulers.AppSchedulerProvider
import schedulers.SchedulerProvider
import selectitem.SelectItemPresenter
import selectitem.SelectItemView
import selection.SelectionPresenter
import selection.SelectionView
import selectsource.SelectSourceBottomPresenter
import selectsource.SelectSourceView
import app.di.selecttags.AddTagPresenter
import app.di.selecttags.SelectTagsView
import app.di.settings.SettingsPresenter
import app.di.settings.SettingsView
import app.injection.notifications.NotificationPresenterView
import app.injection.notifications.SmsNotificationPresenter
import data.StoreTabsPresenter
import data.StoreTabsPresenterImpl
import attendance.StudentAttendancePresenter
import attendance.AttendanceHistoryPresenter as StudentAttendanceView
import app.profile.info.StudentInfoPresenter
import app.profile.info.ProfileInfoPresenter as StudentInfoView
import app.student.tests.FeatureView
import app.student.tests.StudentDashboardPresenter
import summary.SummaryPresenter
import summary.SummaryView
import team.BaseTeamPresenter
import team.BaseTeamView
import quarivex.ChaptersPresenter
import quarivex.ChaptersPresenterImpl
import app.calendar.presenter.TestSchedulePresenter
import testschedule.TestScheduleView
import app.injection.test.TestLinkPresenter
import app.injection.test.TestSettingsView
import storage.BatchTestStatsPresenter
import storage.StorageService as BatchTestStatsView
import topics.TopicsPresenter
import topics.TopicsPresenterImpl
import app.videostore.adapter.OnlineCoursesPresenterImpl as CoursesPresenter
import app.videostore.adapter.CoursesView
import webviews.WebViewContract
import webviews.TokenPresenter as WebViewPresenter

/**
 * Instance module: because its constructor takes an argument, the component cannot create it by
 * itself, and its builder or factory must receive an ActivityModule made for the current Activity.
 * Only provideActivity and provideContext read module state; every other provider works from its
 * parameters alone.
 */
@Module
class ActivityModule(mActivity: Activity) {

    /**
     * The Activity this module was built with. It stays referenced for as long as the module and
     * any component holding it are alive, and it is the one object returned for both the Activity
     * and the Context keys.
     */
    val activity: Activity

    init {
        // Assigned once at construction; because the property is a val, the module can never be
        // pointed at another Activity later.
        this.activity = mActivity
    }

    /**
     * Returns the stored activity unchanged, so every Activity injection in this graph gets that
     * same instance rather than a new one.
     */
    @Provides
    fun provideActivity(): Activity {
        return activity
    }

    /**
     * Context requests are served by the Activity itself, not by the application context, so
     * anything injected with Context here holds a reference to the Activity.
     */
    @Provides
    fun provideContext(): Context {
        return activity
    }

    /**
     * EnquiryPresenterContract requests resolve to the app.enquiry.ui EnquiryPresenter that Dagger
     * builds for the parameter. The method only upcasts, so it compiles only while that class
     * implements the contract. A different EnquiryPresenter in package enquiry is bound under its
     * own key further down.
     */
    @Provides
    fun provideEnquiryPresenter(presenter: EnquiryPresenter): EnquiryPresenterContract  {
        return presenter
    }

    /**
     * Unscoped, so each injection point gets a new TimePickerDialogFragment, and two fields asking
     * for one never share a dialog instance.
     */
    @Provides
    fun provideTimePickerDialogFragment(): TimePickerDialogFragment {
        return TimePickerDialogFragment()
    }

    /**
     * The requested SelectTagsView is served by an AddTagPresenter. Because the key and the class
     * have unrelated names, code tracing who implements SelectTagsView in this graph has to start
     * here.
     */
    @Provides
    fun provideAddTagPresenter(presenter: AddTagPresenter): SelectTagsView {
        return presenter
    }

    /**
     * A fresh CompositeDisposable is made on every request, so each consumer gets its own
     * container. Clearing one does not dispose subscriptions held in another.
     */
    @Provides
    fun provideCompositeDisposable(): CompositeDisposable {
        return CompositeDisposable()
    }

    /**
     * Builds a new AppSchedulerProvider each time. Every SchedulerProvider consumer in this graph
     * gets that implementation, including the factory call in provideOnlineBatchDetailPresenter.
     */
    @Provides
    fun provideSchedulerProvider(): SchedulerProvider {
        return AppSchedulerProvider()
    }

    /**
     * This provider has no scope, yet repeated calls still yield one shared object, because
     * FirebaseMessaging.getInstance() returns the messaging instance of the default Firebase app.
     */
    @Provides
    fun provideFirebaseMessaging(): FirebaseMessaging {
        return FirebaseMessaging.getInstance()
    }

    /**
     * ChatOptionsView is the import alias of CategoryOptionsMvpPresenter, so the key here is that
     * presenter interface, and CategoryOptionsPresenter fills it.
     */
    @Provides
    fun provideCategoryOptionsPresenter(presenter: CategoryOptionsPresenter): ChatOptionsView {
        return presenter
    }

    /**
     * LeadContractView requests get the BaseAddLeadPresenter object. Dagger resolves that
     * presenter's own dependencies before this method runs, and fails the build if any of them is
     * unbound.
     */
    @Provides
    fun provideBaseAddLeadPresenter(presenter: BaseAddLeadPresenter):LeadContractView{
        return presenter
    }

    @Provides
    fun provideRecordPaymentPresenter(presenter: RecordPaymentPresenter): RecordPaymentView {
        return presenter
    }
    /**
     * SelectSourceView is answered with the SelectSourceBottomPresenter object itself; the method
     * adds no wrapping or setup of its own.
     */
    @Provides
    fun provideSelectSourceBottomPresenter(presenter: SelectSourceBottomPresenter):SelectSourceView{
        return presenter
    }

    @Provides
    fun provideInstallmentsPresenter(presenter: InstallmentsPresenter):InstallmentsView{
        return presenter
    }
    /**
     * FeeStudentListView aliases the PresenterContract of the fee student-list package. That type
     * differs from presenter.PresenterContract, which provideDataPresenter binds, so the two keys
     * do not clash despite the shared simple name.
     */
    @Provides
    fun provideFeeStudentListPresenter(presenter: FeeStudentListPresenter):FeeStudentListView{
        return presenter
    }
    @Provides
    fun provideFeeNotificationsPresenter(presenter: FeeNotificationsPresenter):FeeNotificationsView{
        return presenter
    }
    /**
     * PaymentContract here aliases the nested PaymentContract.RegisterPaymentPresenter interface.
     * The parameter is the top-level app.payment.RegisterPaymentPresenter class, which has the
     * same simple name but is a separate type.
     */
    @Provides
    fun provideRegisterPaymentPresenter(presenter: RegisterPaymentPresenter): PaymentContract{
        return presenter
    }

    @Provides
    fun provideDeleteUserPresenter(presenter: DeleteUserPresenter):DeleteUserView{
       return presenter
    }

    @Provides
    fun provideEditStudentParentPresenter(presenter: EditStudentParentPresenter):EditStudentParentView{
        return presenter
    }

    @Provides
    fun provideLeadInteractionPresenter(presenter: LeadInteractionPresenter):LeadInteractionView{
        return presenter
    }
    @Provides
    fun provideRescheduleSessionPresenter(presenter: RescheduleSessionPresenter):RescheduleSessionView{
        return presenter
    }
    /**
     * The concrete object is an AnnouncementsRequest, exposed as AnnouncementsView, so screens
     * asking for AnnouncementsView call into that object.
     */
    @Provides
    fun provideAnnouncementsViewPresenter(presenter: AnnouncementsRequest): AnnouncementsView {
        return presenter
    }

    @Provides
    fun provideCaretakerPresenter(presenter: CaretakerPresenter):CaretakerView{
        return presenter
    }
    @Provides
    fun provideContentTypePresenter(presenter: ContentTypePresenter):ContentTypeView{
        return presenter
    }
    @Provides
    fun provideBaseTeamPresenter(presenter: BaseTeamPresenter): BaseTeamView{
        return presenter
    }
    /**
     * The key bound here is TutorSelectionView, and the object behind it is a
     * TutorSelectionPresenter.
     */
    @Provides
    fun provideFeeManagementPresenter(presenter:TutorSelectionPresenter):TutorSelectionView{
        return presenter
    }

    @Provides
    fun providePaidFeesPresenter(presenter:PaidFeesPresenter):PaidFeesView{
        return presenter
    }

    /**
     * The parameter is CreateBatchRequest and the returned key is CreateBatchPresenter, so
     * injecting CreateBatchPresenter yields the CreateBatchRequest instance.
     */
    @Provides
    fun provideCreateBatchPresenter(presenter: CreateBatchRequest): CreateBatchPresenter {
        return presenter
    }

    @Provides
    fun provideViewMarkPresenter(presenter: ViewMarkPresenter): ViewMarkView {
        return presenter
    }

    @Provides
    fun provideBatchSettingsPresenter(presenter: BatchSettingsPresenter): BatchSettingsView {
        return presenter
    }

    @Provides
    fun provideEnquiryFilterPresenter(presenter: EnquiryFilterPresenterImpl): EnquiryFilterView {
        return presenter
    }

    @Provides
    fun provideSelectStudentsPresenter(presenter: SelectStudentsPresenter): SelectStudentsView {
        return presenter
    }

    /**
     * TestUpdateContract resolves to the TestUpdatePresenter instance. Any screen injecting the
     * contract therefore works with whatever state that presenter keeps.
     */
    @Provides
    fun provideTestUpdatePresenter(presenter: TestUpdatePresenter): TestUpdateContract {
        return presenter
    }

    /**
     * FeeRecordPresenter is the key and FeeRecordPresenterImpl is the object. Screens depend only
     * on the key type, so swapping the implementation means changing this parameter type alone.
     */
    @Provides
    fun provideFeeRecordPresenter(presenter: FeeRecordPresenterImpl): FeeRecordPresenter {
        return presenter
    }

    @Provides
    fun provideTestTypePresenter(presenter: TestTypePresenterImpl): TestTypeView {
        return presenter
    }

    @Provides
    fun provideHomeworkUpdatePresenter(presenter: HomeworkUpdatePresenter): HomeworkUpdateView {
        return presenter
    }

    /**
     * Binds the StoreTabsPresenter key to the StoreTabsPresenterImpl object; with no scope here,
     * any sharing depends on how the Impl itself is bound.
     */
    @Provides
    fun provideStoreTabsPresenter(presenter: StoreTabsPresenterImpl): StoreTabsPresenter {
        return presenter
    }

    @Provides
    fun provideVideoStoreBatchDetailPresenter(presenter: VideoStoreBatchDetailPresenter): VideoStoreBatchDetailView {
        return presenter
    }

    /** The course screen's purchase presenter, as the first commit's provider builds it. */
    @Provides
    fun provideOnlineBatchDetailPresenter(dataManager: co.valmera.app.data.DataManager, schedulerProvider: SchedulerProvider,
        compositeDisposable: CompositeDisposable): co.valmera.app.ui.common.videostore.batchdetail.OnlineBatchDetailPresenter =
        batchdetail.BatchDetailPresenterProvider.createPresenter(dataManager, schedulerProvider, compositeDisposable)

    @Provides
    fun provideFeeInstallmentsPresenter(presenter: FeeInstallmentsPresenter): FeeInstallmentsView {
        return presenter
    }

    /**
     * EditMarksPresenter requests get EditMarksPresenterImpl, following the same key-from-Impl
     * pattern as the fee record binding above.
     */
    @Provides
    fun provideEditMarksPresenter(presenter: EditMarksPresenterImpl): EditMarksPresenter {
        return presenter
    }

    @Provides
    fun provideTaxDetailsPresenter(presenter: TaxDetailsPresenterImpl): TaxDetailsView {
        return presenter
    }

    @Provides
    fun provideFeeStructurePresenter(presenter: FeeStructurePresenterImpl): FeeStructureView {
        return presenter
    }

    @Provides
    fun providePaymentDetailsPresenter(presenter: PaymentDetailsPresenterImpl): PaymentDetailsView {
        return presenter
    }

    @Provides
    fun provideEnquiryListPresenter(presenter: EnquiryListPresenterImpl): EnquiryListView {
        return presenter
    }

    @Provides
    fun provideCoOwnerDetailsPresenter(presenter: CoOwnerDetailsPresenter): CoOwnerDetailsView {
        return presenter
    }

    /**
     * This LiveClassPresenter is the one from app.renlerel, bound to LiveClassPresenterContract. A
     * different LiveClassPresenter, from app.liveclass2, is bound under ContentView in
     * provideLiveClassListPresenter.
     */
    @Provides
    fun provideLiveClassPresenter(presenter: LiveClassPresenter): LiveClassPresenterContract {
        return presenter
    }

    @Provides
    fun provideSelectItemPresenter(presenter: SelectItemPresenter): SelectItemView {
        return presenter
    }

    @Provides
    fun provideStudentDetailsPresenter(presenter: StudentDetailsPresenter): StudentDetailsView {
        return presenter
    }

    @Provides
    fun provideAttendancePresenter(presenter: AttendancePresenter): AttendanceView {
        return presenter
    }

    /**
     * Despite its name, this binds the tutor StudentsPresenter to StudentsView. The separate
     * BatchStudentsContract binding is made in provideBatchStudentsContract.
     */
    @Provides
    fun provideBatchStudentsPresenter(presenter: StudentsPresenter): StudentsView {
        return presenter
    }

    @Provides
    fun provideLinkStudentPresenter(presenter: LinkStudentPresenter): LinkStudentView {
        return presenter
    }

    @Provides
    fun provideBatchInfoPresenter(presenter: BatchInfoPresenter): BatchInfoView {
        return presenter
    }

    /**
     * HomeDashboardView is served by HomeDashboardPresenter. The DashboardPresenter used in
     * provideDynamicScreenPresenter is a different class from app.di.dynamicscreen.
     */
    @Provides
    fun provideDashboardPresenter(presenter: HomeDashboardPresenter): HomeDashboardView {
        return presenter
    }

    @Provides
    fun provideTestDetailsPresenter(presenter: TestDetailsPresenterImpl): TestDetailsView {
        return presenter
    }

    @Provides
    fun provideUpcomingFeesPresenter(presenter: UpcomingFeesPresenterImpl): UpcomingFeesView {
        return presenter
    }

    @Provides
    fun provideInstructionsPresenter(presenter: InstructionsPresenterImpl): InstructionsView {
        return presenter
    }

    @Provides
    fun provideHomeworkDetailPresenter(presenter: HomeworkDetailPresenterImpl): HomeworkDetailView {
        return presenter
    }

    /**
     * ComposeMessageView requests receive a ComposeMessageRequest, another case where the concrete
     * type has a request-style name.
     */
    @Provides
    fun provideComposeMessagePresenter(presenter: ComposeMessageRequest): ComposeMessageView {
        return presenter
    }

    @Provides
    fun provideUnpaidFeesPresenter(presenter: UnpaidFeesPresenterImpl): UnpaidFeesView {
        return presenter
    }

    @Provides
    fun provideBatchUpdatePresenter(presenter: BatchUpdatePresenterImpl): BatchUpdateView {
        return presenter
    }

    @Provides
    fun provideChatsListPresenter(presenter: ChatsListPresenter): ChatsListView {
        return presenter
    }

    @Provides
    fun provideBatchListPresenter(presenter: BatchListPresenter): BatchListView {
        return presenter
    }

    @Provides
    fun provideCoursePurchasePresenter(presenter: CoursePurchasePresenter): CoursePurchaseContract {
        return presenter
    }

    @Provides
    fun provideHomeworkCreatePresenter(presenter: HomeworkCreatePresenter): HomeworkCreateContract {
        return presenter
    }

    @Provides
    fun provideGroupConversationPresenter(presenter: GroupConversationPresenter): GroupConversationContract {
        return presenter
    }

    @Provides
    fun provideChatContactsPresenter(presenter: ChatContactsPresenter): ChatContactsView {
        return presenter
    }

    @Provides
    fun provideCouponRedemptionPresenter(presenter: CouponRedemptionPresenter): CouponRedemptionView {
        return presenter
    }

    /**
     * The key is BasePresenter<Any>. Dagger matches type arguments exactly, so a BasePresenter
     * bound with any other type argument cannot fill this parameter.
     */
    @Provides
    fun provideBasePresenter(presenter: BasePresenter<Any>): BaseView2 {
        return presenter
    }

    @Provides
    fun provideCouponStudentPresenter(presenter: CouponStudentPresenter): CouponDetailsView {
        return presenter
    }

    /**
     * VideoContentView aliases app.course.overview.CouponPresenter, which is a different type from
     * coupon.CouponPresenter used by provideCouponPresenter, so the two bindings are independent.
     */
    @Provides
    fun provideCourseOverviewPresenter(presenter: CourseOverviewPresenter): VideoContentView {
        return presenter
    }

    @Provides
    fun provideCoursePresenter(presenter: CoursePresenter): CourseListView {
        return presenter
    }

    @Provides
    fun provideContentPresenter(presenter: ContentPresenter): ContentPresenterContract {
        return presenter
    }

    @Provides
    fun provideCreditsPresenter(presenter: CreditsPresenter): CreditsView {
        return presenter
    }

    @Provides
    fun provideUserLoginStatusPresenter(presenter: UserLoginStatusPresenter): CmsWebviewView {
        return presenter
    }

    /**
     * The parameter is DashboardPresenter parameterized with DynamicScreenView, and the same
     * object is returned as a DynamicScreenView, so the presenter also stands in for that view
     * type.
     */
    @Provides
    fun provideDynamicScreenPresenter(presenter: DashboardPresenter<DynamicScreenView>): DynamicScreenView {
        return presenter
    }

    /**
     * The parameter key is OfflineCoursePresenter with app.di.offline.OfflineDownloadView as its
     * type argument, and the object is exposed as OfflineDownloadFilesView.
     */
    @Provides
    fun provideOfflineCoursePresenter(presenter: OfflineCoursePresenter<app.di.offline.OfflineDownloadView>): OfflineDownloadFilesView {
        return presenter
    }

    @Provides
    fun provideSettingsPresenter(presenter: SettingsPresenter): SettingsView {
        return presenter
    }

    @Provides
    fun provideDynamicCardsPresenter(presenter: DynamicCardsPresenter): CourseView {
        return presenter
    }

    @Provides
    fun provideEnquiryHistoryPresenter(presenter: EnquiryHistoryPresenter): EnquiryHistoryContract {
        return presenter
    }

    @Provides
    fun provideEnquiryEditPresenter(presenter: EnquiryEditPresenter): EnquiryEditContract {
        return presenter
    }

    /**
     * Fully qualified names keep enquiry.EnquiryPresenter apart from the imported
     * app.enquiry.ui.EnquiryPresenter. Each one lands on a different key: EnquiryMvpPresenter
     * here, EnquiryPresenterContract above.
     */
    @Provides
    fun provideEnquiryDetailsPresenter(presenter: enquiry.EnquiryPresenter): enquiry.EnquiryMvpPresenter {
        return presenter
    }

    @Provides
    fun provideSelectionPresenter(presenter: SelectionPresenter): SelectionView {
        return presenter
    }

    /**
     * BatchTabsSettingsPresenter is the import alias of drasavex.BatchTabsPresenter, which is the
     * class Dagger must supply for this parameter.
     */
    @Provides
    fun provideBatchTabsSettingsPresenter(presenter: BatchTabsSettingsPresenter): BatchTabsSettingsView {
        return presenter
    }

    /**
     * Types from studentprofile are written fully qualified because none of them is imported;
     * ProfileView requests get the StudentProfilePresenter.
     */
    @Provides
    fun provideProfilePresenter(presenter: studentprofile.StudentProfilePresenter): studentprofile.ProfileView {
        return presenter
    }

    @Provides
    fun providePaymentsPresenter(presenter: PaymentsPresenter): PaymentsView {
        return presenter
    }

    @Provides
    fun provideFreeResourcesPresenter(presenter: FreeResourcesPresenter): FreeResourcesContract {
        return presenter
    }

    @Provides
    fun provideHomeworkStudentsPresenter(presenter: HomeworkStudentsPresenter): HomeworkStudentsContract {
        return presenter
    }

    /**
     * RecommendCourseView is an alias of RecommendCourseMvpPresenter, so the key is
     * RecommendCourseMvpPresenter<app.injection.RecommendCourseView>. The type argument is the
     * real class with that simple name, not the alias.
     */
    @Provides
    fun provideRecommendCoursePresenter(presenter: RecommendCoursePresenter): RecommendCourseView<app.injection.RecommendCourseView> {
        return presenter
    }

    @Provides
    fun provideSmsNotificationPresenter(presenter: SmsNotificationPresenter): NotificationPresenterView {
        return presenter
    }

    @Provides
    fun provideDeleteBatchPresenter(presenter: DeleteBatchPresenter): OnlineBatchSettingsView {
        return presenter
    }

    @Provides
    fun provideFeeSettingsPresenter(presenter: FeeSettingsPresenter): FeeSettingsView {
        return presenter
    }

    /**
     * Both sides carry app.injection.test.TestLinkView as their type argument, so a request for
     * TestSettingsView with any other argument finds no binding here.
     */
    @Provides
    fun provideTestLinkPresenter(presenter: TestLinkPresenter<app.injection.test.TestLinkView>): TestSettingsView<app.injection.test.TestLinkView> {
        return presenter
    }

    /**
     * The leaderboard binding is keyed on LeaderboardView<LeaderboardDetailView>, and its
     * parameter needs LeaderboardPresenter with the same argument.
     */
    @Provides
    fun provideLeaderboardPresenter(presenter: LeaderboardPresenter<app.leaderboard.inject.LeaderboardDetailView>): LeaderboardView<app.leaderboard.inject.LeaderboardDetailView> {
        return presenter
    }

    @Provides
    fun provideChatWindowPresenter(presenter: ChatWindowPresenter): ChatWindowView {
        return presenter
    }

    @Provides
    fun provideEditCoursePresenter(presenter: EditCoursePresenter): EditCourseView {
        return presenter
    }

    @Provides
    fun provideNotificationTrackingPresenter(presenter: NotificationTrackingPresenter): NotificationLandingView {
        return presenter
    }

    @Provides
    fun provideCounsellingPresenter(presenter: CounsellingPresenter): CounsellingView {
        return presenter
    }

    @Provides
    fun provideNotificationsPresenter(presenter: NotificationsPresenter): NotificationView {
        return presenter
    }

    @Provides
    fun providePerformancePresenter(presenter: PerformancePresenter): PerformanceResultsView {
        return presenter
    }

    @Provides
    fun provideClassSchedulePresenter(presenter: ClassSchedulePresenter): BatchTimingsView {
        return presenter
    }

    /** The create/update class screens' presenter (ServiceFactory's provideClassDetailsPresenter). */
    @Provides
    fun provideClassDetailsPresenter(presenter: app.injection.tutorclass.ClassSchedulePresenter):
        app.injection.tutorclass.ClassDetailsPresenter<app.injection.tutorclass.CreateClassView> = presenter

    /**
     * SelectRecipientPresenter is the import alias of ChatUsersPresenter, so this parameter and
     * the one in provideChatUsersPresenter are the same key. Both methods use whatever the graph
     * supplies for ChatUsersPresenter<app.chat.users.ChatUsersView>; this one exposes it as
     * SelectRecipientContract.
     */
    @Provides
    fun provideSelectRecipientPresenter(presenter: SelectRecipientPresenter<app.chat.users.ChatUsersView>): SelectRecipientContract<app.chat.users.ChatUsersView> {
        return presenter
    }

    @Provides
    fun provideStudentDashboardPresenter(presenter: StudentDashboardPresenter): FeatureView {
        return presenter
    }

    @Provides
    fun provideGenericPresenter(presenter: GenericPresenter): GenericView {
        return presenter
    }

    @Provides
    fun provideBatchStudentsContract(presenter: BatchStudentsPresenter): BatchStudentsContract {
        return presenter
    }

    /**
     * ChatView, from app.ui.broadcast, is served by SendBroadcastPresenter.
     */
    @Provides
    fun provideSendBroadcastPresenter(presenter: SendBroadcastPresenter): ChatView {
        return presenter
    }

    /**
     * Filter binding keyed on FilterView<app.ui.filter.FilterMvpView>, built from a
     * FilterPresenter with the same type argument.
     */
    @Provides
    fun provideFilterPresenter(presenter: FilterPresenter<app.ui.filter.FilterMvpView>): FilterView<app.ui.filter.FilterMvpView> {
        return presenter
    }

    /**
     * CoursesPresenter aliases OnlineCoursesPresenterImpl, here with CoursesListener as its type
     * argument, and the object is returned as CoursesView.
     */
    @Provides
    fun provideCoursesPresenter(presenter: CoursesPresenter<app.videostore.adapter.CoursesListener>): CoursesView {
        return presenter
    }

    /**
     * BatchDetailsView here is batchinfo.BatchDetailsView, served by batchinfo.BatchPresenter
     * under the alias BatchDetailsPresenter. The app.batch.detail package has its own
     * BatchDetailsView, imported as BatchDetailView and bound in provideBatchDetailPresenter.
     */
    @Provides
    fun provideBatchDetailsPresenter(presenter: BatchDetailsPresenter): BatchDetailsView {
        return presenter
    }

    /**
     * MultiItemSelectView aliases categories.CategoryPresenterInterface, and CategoryPresenter
     * from the same package fills it.
     */
    @Provides
    fun provideCategoryPresenter(presenter: CategoryPresenter): MultiItemSelectView {
        return presenter
    }

    /**
     * This uses the categories2 package's own CategoryPresenter and MultiItemSelectView, which are
     * separate keys from the categories binding just above.
     */
    @Provides
    fun provideSubCategoryPresenter(presenter: categories2.CategoryPresenter): categories2.MultiItemSelectView {
        return presenter
    }

    @Provides
    fun provideCouponPresenter(presenter: CouponPresenter): CouponContract<coupon.CouponView> {
        return presenter
    }

    /**
     * CreateCouponPresenter is the import alias of coupon2.CouponPresenter, the object that
     * CreateCouponView requests receive.
     */
    @Provides
    fun provideCreateCouponPresenter(presenter: CreateCouponPresenter): CreateCouponView {
        return presenter
    }

    @Provides
    fun provideEditUserProfilePresenter(presenter: EditUserProfilePresenter): EditUserProfileView {
        return presenter
    }

    @Provides
    fun provideMediaPresenter(presenter: MediaPresenter): MediaView {
        return presenter
    }

    @Provides
    fun provideHomeworkStudentPresenter(presenter: HomeworkStudentPresenter): HomeworkStudentView {
        return presenter
    }

    @Provides
    fun provideVideoStoreBatchPresenter(presenter: VideoStoreBatchPresenter): VideoStoreBatchView {
        return presenter
    }

    @Provides
    fun provideHomeworkPresenter(presenter: HomeworkPresenter): HomeworkDetailContract {
        return presenter
    }

    @Provides
    fun provideFeeStructuresPresenter(presenter: FeeStructuresPresenter): FeeStructuresView {
        return presenter
    }

    @Provides
    fun provideNotificationRecipientsPresenter(presenter: NotificationRecipientsPresenter): NotificationRecipientsView {
        return presenter
    }

    @Provides
    fun provideLandingScreenPresenter(presenter: LandingScreenPresenterImpl): LandingView {
        return presenter
    }

    /**
     * presenter.PresenterContract requests get the DataPresenter object.
     */
    @Provides
    fun provideDataPresenter(presenter: DataPresenter): PresenterContract {
        return presenter
    }

    /**
     * Both the parameter and the return use quarivex.ChaptersView as their type argument, so they
     * bind ChaptersPresenter<ChaptersView> specifically.
     */
    @Provides
    fun provideChaptersPresenter(presenter: ChaptersPresenterImpl<quarivex.ChaptersView>): ChaptersPresenter<quarivex.ChaptersView> {
        return presenter
    }

    @Provides
    fun provideTopicsPresenter(presenter: TopicsPresenterImpl): TopicsPresenter {
        return presenter
    }

    /**
     * WebViewPresenter aliases webviews.TokenPresenter, so WebViewContract requests are served by
     * a TokenPresenter.
     */
    @Provides
    fun provideWebViewPresenter(presenter: WebViewPresenter): WebViewContract {
        return presenter
    }

    @Provides
    fun provideItemPresenter(presenter: ItemPresenter): ItemView {
        return presenter
    }

    /**
     * CouponFormView requests receive the CouponListPresenter.
     */
    @Provides
    fun provideCouponListPresenter(presenter: CouponListPresenter): CouponFormView {
        return presenter
    }

    /**
     * AttendanceTimingView aliases app.attendance.CalendarView. That is a different key from the
     * CalendarView alias used in provideCalendarPresenter.
     */
    @Provides
    fun provideAttendanceTimingPresenter(presenter: AttendanceTimingPresenter): AttendanceTimingView {
        return presenter
    }

    @Provides
    fun provideDetailsPresenter(presenter: DetailsPresenter): DetailsView {
        return presenter
    }

    @Provides
    fun provideSummaryPresenter(presenter: SummaryPresenter): SummaryView {
        return presenter
    }

    @Provides
    fun provideBatchDetailPresenter(presenter: BatchDetailPresenter): BatchDetailView {
        return presenter
    }

    /**
     * CalendarView is the import alias of TestSchedulePresenter, so this binds the
     * TestSchedulePresenter key to a CalendarPresenter, and that binding is what
     * provideTestSchedulePresenter receives.
     */
    @Provides
    fun provideCalendarPresenter(presenter: CalendarPresenter): CalendarView {
        return presenter
    }

    /**
     * Its TestSchedulePresenter parameter is filled by provideCalendarPresenter. A
     * TestScheduleView request therefore runs from CalendarPresenter to TestSchedulePresenter to
     * TestScheduleView and ends at the CalendarPresenter object.
     */
    @Provides
    fun provideTestSchedulePresenter(presenter: TestSchedulePresenter): TestScheduleView {
        return presenter
    }

    /**
     * The returned ChatUsersView is the imported chatusers.ChatUsersView, while the type argument
     * is app.chat.users.ChatUsersView; these are two types with the same simple name.
     */
    @Provides
    fun provideChatUsersPresenter(presenter: ChatUsersPresenter<app.chat.users.ChatUsersView>): ChatUsersView {
        return presenter
    }

    /**
     * CreditValuesView aliases app.credit.CreditInfoComponent, which is filled by a
     * CreditValuesPresenter parameterized with CreditInfoView.
     */
    @Provides
    fun provideCreditValuesPresenter(presenter: CreditValuesPresenter<app.credit.CreditInfoView>): CreditValuesView {
        return presenter
    }

    /**
     * The ExoPlayerPresenter parameter is bound explicitly by provideOnlinePlayerPresenter, so
     * Dagger fills it with the OnlineExoPlayerPresenter passed there. An ExoPlayerView request
     * therefore ends at that OnlineExoPlayerPresenter.
     */
    @Provides
    fun provideExoPlayerPresenter(presenter: ExoPlayerPresenter): ExoPlayerView {
        return presenter
    }

    /**
     * OnlineExoPlayerPresenter is also requested by provideOnlinePlayerPresenter. Whether the two
     * requests share one object depends on how that class is bound, since nothing here scopes it.
     */
    @Provides
    fun provideOnlineExoPlayerPresenter(presenter: OnlineExoPlayerPresenter): OnlineExoPlayerView {
        return presenter
    }

    /** The online player's presenter (OnlineExoPlayerActivity takes it as the player presenter). */
    @Provides
    fun provideOnlinePlayerPresenter(presenter: OnlineExoPlayerPresenter): ExoPlayerPresenter = presenter

    /**
     * The ProfileInfoPresenter parameter is filled by provideStudentInfoPresenter, so
     * ProfileInfoView requests end at a StudentInfoPresenter.
     */
    @Provides
    fun provideProfileInfoPresenter(presenter: ProfileInfoPresenter): ProfileInfoView {
        return presenter
    }

    /**
     * StudentInfoView is the import alias of ProfileInfoPresenter, so this binds the
     * ProfileInfoPresenter key to the StudentInfoPresenter object.
     */
    @Provides
    fun provideStudentInfoPresenter(presenter: StudentInfoPresenter): StudentInfoView {
        return presenter
    }

    /**
     * RechargeView aliases app.recharge.PaymentService, served by RechargePresenter.
     */
    @Provides
    fun provideRechargePresenter(presenter: RechargePresenter): RechargeView {
        return presenter
    }

    /**
     * NotificationDeleteView aliases app.ui.notifications.MediaService, served by
     * NotificationDeletePresenter.
     */
    @Provides
    fun provideNotificationDeletePresenter(presenter: NotificationDeletePresenter): NotificationDeleteView {
        return presenter
    }

    /**
     * AttendanceHistoryPresenter is the attendance package type that
     * provideStudentAttendancePresenter binds, so AttendanceHistoryView requests end at a
     * StudentAttendancePresenter.
     */
    @Provides
    fun provideAttendanceHistoryPresenter(presenter: AttendanceHistoryPresenter): AttendanceHistoryView {
        return presenter
    }

    /**
     * StudentAttendanceView is the import alias of attendance.AttendanceHistoryPresenter, so this
     * binds that presenter key to the StudentAttendancePresenter.
     */
    @Provides
    fun provideStudentAttendancePresenter(presenter: StudentAttendancePresenter): StudentAttendanceView {
        return presenter
    }

    /**
     * ParentContactsView aliases live.ParentContactsPresenterInterface, filled by
     * ParentContactsPresenter.
     */
    @Provides
    fun provideParentContactsPresenter(presenter: ParentContactsPresenter): ParentContactsView {
        return presenter
    }

    /**
     * BatchTestStatsView aliases storage.StorageService, served by BatchTestStatsPresenter.
     */
    @Provides
    fun provideBatchTestStatsPresenter(presenter: BatchTestStatsPresenter): BatchTestStatsView {
        return presenter
    }

    /**
     * EventView aliases analytics.AnalyticsService, and both sides use analytics.EventView as
     * their type argument.
     */
    @Provides
    fun provideEventPresenter(presenter: EventPresenter<analytics.EventView>): EventView<analytics.EventView> {
        return presenter
    }

    /**
     * The AssignmentPresenter parameter is filled by provideTabDataPresenter, so AssignmentView
     * requests end at an app.assignment.TabDataPresenter.
     */
    @Provides
    fun provideAssignmentPresenter(presenter: AssignmentPresenter): AssignmentView {
        return presenter
    }

    /**
     * The coupon form's presenter (coupon3), which ManagerFactory asks for. It is distinct from the
     * student-selection CouponContract of package coupon bound by provideCouponPresenter.
     */
    @Provides
    fun provideCouponManagerPresenter(presenter: coupon3.CouponPresenter): coupon3.CouponContract {
        return presenter
    }

    /**
     * The app.liveclass2 LiveClassPresenter is exposed as ContentView, separate from the
     * app.renlerel presenter bound to LiveClassPresenterContract.
     */
    @Provides
    fun provideLiveClassListPresenter(presenter: app.liveclass2.LiveClassPresenter): app.liveclass2.ContentView {
        return presenter
    }

    /**
     * Binds the AssignmentPresenter key to TabDataPresenter. This object is what
     * provideAssignmentPresenter receives and passes on as AssignmentView.
     */
    @Provides
    fun provideTabDataPresenter(presenter: app.assignment.TabDataPresenter): AssignmentPresenter {
        return presenter
    }
}
