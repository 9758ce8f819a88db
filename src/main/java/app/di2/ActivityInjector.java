/*
 * Declares one interface whose methods each take a single app object, mostly activities and
 * fragments plus a build info object, and return nothing. Whatever an implementation supplies
 * therefore has to be written into the argument itself. Some parameter types come in through the
 * imports and others are written fully qualified at the method. The two classes named
 * BatchTestsFragment show where the full name is needed, because both share a simple name. The
 * interface declares no state and no required order of calls.
 */
package app.di2;

import app.chat.fragment.ChatFragment;
import app.chat.fragment.ChatGroupFragment;

import app.course.overview.CourseOverviewFragment;

import app.batch.AssignmentEditFragment;

import app.assignment.ProfileAssignmentFragment;

import app.batches.BatchListFragment;

import co.valmera.app.ValmeraBuildInfo;
import co.valmera.app.ui.antmedia.ui.session.activities.HMSLiveClassActivity;
import co.valmera.app.ui.antmedia.ui.session.activities.LiveSessionActivity;
import co.valmera.app.ui.antmedia.ui.session.activities.SessionPreviewActivity;
import co.valmera.app.ui.common.aboutus.CommonRefreshWebViewActivity;
import co.valmera.app.ui.common.aboutus.CommonWebViewActivity;
import co.valmera.app.ui.common.chat.chatwindow.ChatWindowActivity;
import co.valmera.app.ui.common.chat.chatwindow.ShowAllFiltersActivity;
import co.valmera.app.ui.common.chat.contacts.ChatContactsActivity;
import co.valmera.app.ui.common.chatV2.createBroadcast.CreateBroadcastActivity;
import co.valmera.app.ui.common.chatV2.createGroup.CreateGroupActivity;
import co.valmera.app.ui.common.chatV2.options.CategoryActivity;
import co.valmera.app.ui.common.chatV2.selectrecipient.SelectRecipientActivity;
import co.valmera.app.ui.common.counselling.CounsellingActivity;
import co.valmera.app.ui.common.qualatro.QualaTroActivity;
import co.valmera.app.ui.common.qualatro.info.CreditInfoActivity;
import co.valmera.app.ui.common.customgrading.CustomGradingActivity;
import co.valmera.app.ui.common.deeplink.NotificationLandingActivity;
import co.valmera.app.ui.common.dynamicscreen.DynamicScreenActivity;
import co.valmera.app.ui.common.edituserprofile.EditUserProfile;
import co.valmera.app.ui.common.freeresources.FreeResourcesActivity;
import co.valmera.app.ui.common.freeresources.freetest.addtests.ImportTestTimelineActivity;
import co.valmera.app.ui.common.freeresources.selecttags.SelectTagsActivity;
import co.valmera.app.ui.common.freeresources.studymaterial.folderdetail.FolderDetailActivity;
import co.valmera.app.ui.common.renleRel.AgoraRenleRelActivity;
import co.valmera.app.ui.common.renleRel.GlobalFolderActivity;
import co.valmera.app.ui.common.renleRel.courseList.CourseListLiveActivity;
import co.valmera.app.ui.common.loginV2.LoginBottomSheetActivity;
import co.valmera.app.ui.common.notifications.create.CreateNotificationsActivity;
import co.valmera.app.ui.common.notifications.create.notificationRecipients.NotificationRecipientsActivity;
import co.valmera.app.ui.common.notifications.create.notificationRecipients.notificationRecipientsDetails.RecipientDetailsActivity;
import co.valmera.app.ui.common.notifications.details.NotificationDetailActivity;
import co.valmera.app.ui.common.notifications.landing.LandingActivity;
import co.valmera.app.ui.common.notifications.recieve.NotificationPanelActivity;
import co.valmera.app.ui.common.offline.download.OfflineDownloadActivity;
import co.valmera.app.ui.common.offline.download.OfflineDownloadFilesActivity;
import co.valmera.app.ui.common.offline.player.OnlineExoPlayerActivity;
import co.valmera.app.ui.common.profile.EditProfileActivity;
import co.valmera.app.ui.common.recommendcourse.RecommendBundleCourseActivity;
import co.valmera.app.ui.common.settings.SettingsActivity;
import co.valmera.app.ui.common.signup.SignUpActivityV2;
import co.valmera.app.ui.common.splash.KSplashActivity;
import co.valmera.app.ui.common.userprofile.UserProfileActivity;
import co.valmera.app.ui.common.userprofile.editparent.AddEditParentActivity;
import co.valmera.app.ui.common.userprofile.paymentsfragment.paymentslisting.PaymentsListingActivity;
import co.valmera.app.ui.common.utils.CommonOnlinePayActivity;
import co.valmera.app.ui.common.videostore.batchdetail.ContentActivity;
import co.valmera.app.ui.common.videostore.batchdetail.OnlineBatchDetailActivity;
import co.valmera.app.ui.common.videostore.batchdetail.faculties.StoreFacultiesActivity;
import co.valmera.app.ui.common.videostore.batchdetail.overview.permissions.CourseResellPermissionsActivity;
import co.valmera.app.ui.common.videostore.batchdetail.settings.OnlineDrasaVexActivity;
import co.valmera.app.ui.common.videostore.categoryListing.CategoryListingActivity;
import co.valmera.app.ui.common.videostore.courseListing.CourseListingActivity;
import co.valmera.app.ui.common.videostore.coursedetail.CourseDetailActivity;
import co.valmera.app.ui.common.videostore.editCourse.EditCourseActivity;
import co.valmera.app.ui.common.videostore.editCourse.subcategorySelection.MultiItemSelectActivity;
import co.valmera.app.ui.common.videostore.genericfilters.allfilters.AllFiltersActivity;
import co.valmera.app.ui.common.videostore.recommendCourse.RecommendCourseActivity;
import co.valmera.app.ui.common.videostore.recommendCourse.selectReceipt.RecommendReceiptActivity;
import co.valmera.app.ui.common.videostore.subjectiveTest.UploadAnswerSheetActivity;
import co.valmera.app.ui.common.videostore.teststats.StoreTestStatsActivity;
import co.valmera.app.ui.common.videostore.webview.StoreCommonWebViewActivity;
import co.valmera.app.ui.common.videostore.webview.StoreCommonWebViewFragment;
import co.valmera.app.ui.common.zoom.ZoomWebViewActivity;
import co.valmera.app.ui.parent.home.ParentHomeActivity;
import co.valmera.app.ui.parent.linkstudent.SearchStudentActivity;
import co.valmera.app.ui.student.batchdetails.StudentBatchDetailsActivity;
import co.valmera.app.ui.student.batchdetails.homework.StudentHomeworkDetailActivity;
import co.valmera.app.ui.student.cms.web.CMSWebviewActivity;
import co.valmera.app.ui.student.home.StudentHomeActivity;
import co.valmera.app.ui.student.onboardingKyc.StudentKycActivity;
import co.valmera.app.ui.student.payfee.PayFeeActivity;
import co.valmera.app.ui.student.peerchallenge.PeerChallengeWebViewActivity;
import co.valmera.app.ui.student.testdetails.StudentTestPerformanceActivity;
import co.valmera.app.ui.tutor.attendance.AttendanceActivity;
import co.valmera.app.ui.tutor.batchTimings.BatchTimingActivity;
import co.valmera.app.ui.tutor.batchTimings.batchTimingsWithCalender.BatchTimingsWithCalender;
import co.valmera.app.ui.tutor.batchdetails.BatchDetailsActivity;
import co.valmera.app.ui.tutor.batchdetails.announcements.view.AnnouncementPreviewActivity;
import co.valmera.app.ui.tutor.batchdetails.homework.createupdate.create.AddHomeworkActivity;
import co.valmera.app.ui.tutor.batchdetails.homework.createupdate.update.EditHomeworkActivity;
import co.valmera.app.ui.tutor.batchdetails.homework.detail.HomeworkDetailActivity;
import co.valmera.app.ui.tutor.batchdetails.homework.selectStudent.SelectHomeworkStudentActivity;
import co.valmera.app.ui.tutor.batchdetails.homework.studenthw.StudentHwActivity;
import co.valmera.app.ui.tutor.batchdetails.resources.playvideo.PlayVideoActivity;
import co.valmera.app.ui.tutor.batchdetails.resources.ytcustom.YTPlayerActivity;
import co.valmera.app.ui.tutor.batchdetails.settings.DrasaVexActivity;
import co.valmera.app.ui.tutor.batchdetails.settings.batchTabsSettings.BatchTabsSettingsActivity;
import co.valmera.app.ui.tutor.batchdetails.settings.coownerdetails.CownerDetailsActivity;
import co.valmera.app.ui.tutor.batchdetails.students.RequestedStudentsActivity;
import co.valmera.app.ui.tutor.batchdetails.students.addstudent.AddStudentsActivity;
import co.valmera.app.ui.tutor.batchdetails.students.addstudent.addfromcontacts.AddStudentFromContactsActivity;
import co.valmera.app.ui.tutor.batchdetails.students.addstudent.addmanually.AddContactManuallyActivity;
import co.valmera.app.ui.tutor.composemessage.CreateMessageActivity;
import co.valmera.app.ui.tutor.couponManagement.couponCourseDetails.CouponCourseDetails;
import co.valmera.app.ui.tutor.couponManagement.couponCreationDiscountType.CouponCreateDiscountType;
import co.valmera.app.ui.tutor.couponManagement.couponHelp.CouponHelp;
import co.valmera.app.ui.tutor.couponManagement.couponHistory.CouponHistory;
import co.valmera.app.ui.tutor.couponManagement.couponListing.CouponListing;
import co.valmera.app.ui.tutor.couponManagement.couponSelectedCourses.CouponSelectedCourses;
import co.valmera.app.ui.tutor.couponManagement.couponShare.CouponShare;
import co.valmera.app.ui.tutor.couponManagement.couponStudentDetails.CouponStudentDetails;
import co.valmera.app.ui.tutor.couponManagement.couponStudentSelection.CouponStudentSelection;
import co.valmera.app.ui.tutor.couponManagement.couponUsageDetails.CouponUsageDetails;
import co.valmera.app.ui.tutor.couponManagement.coupondetails.CouponDetails;
import co.valmera.app.ui.tutor.couponManagement.createCoupon.CreateCoupon;
import co.valmera.app.ui.tutor.createbatch.CreateBatchActivity;
import co.valmera.app.ui.tutor.createbatch.batchupdate.UpdateBatchActivity;
import co.valmera.app.ui.tutor.createbatch.selectitem.SelectActivity;
import co.valmera.app.ui.tutor.createclass.CreateClassActivity;
import co.valmera.app.ui.tutor.createclass.UpdateClassActivity;
import co.valmera.app.ui.tutor.createtest.CreateTestActivity;
import co.valmera.app.ui.tutor.createtest.assignTest.AssignTestToStudentsActivity;
import co.valmera.app.ui.tutor.deleteuser.DeleteUserActivity;
import co.valmera.app.ui.tutor.editstudentparent.EditStudentParentActivity;
import co.valmera.app.ui.tutor.enquiry.create.AddEnquiryActivity;
import co.valmera.app.ui.tutor.enquiry.create.AssignLeadActivity;
import co.valmera.app.ui.tutor.enquiry.details.EnquiryDetailsActivity;
import co.valmera.app.ui.tutor.enquiry.details.history.EnquiryHistoryActivity;
import co.valmera.app.ui.tutor.enquiry.edit.EditEnquiryActivity;
import co.valmera.app.ui.tutor.enquiry.list.EnquiriesActivity;
import co.valmera.app.ui.tutor.enquiry.list.filter.EnquiryFilterActivity;
import co.valmera.app.ui.tutor.feemanagement.PaymentsActivity;
import co.valmera.app.ui.tutor.feemanagement.zentelix.schemes.ZenteLixSchemesActivity;
import co.valmera.app.ui.tutor.feemanagement.feerecord.FeeRecordActivity;
import co.valmera.app.ui.tutor.feemanagement.feerecord.installments.PaymentsInstallmentsActivity;
import co.valmera.app.ui.tutor.feemanagement.feerecord.studentlist.StudentListActivity;
import co.valmera.app.ui.tutor.feemanagement.recordpayment.RecordPaymentActivity;
import co.valmera.app.ui.tutor.feemanagement.settings.PaymentSettingsActivity;
import co.valmera.app.ui.tutor.feemanagement.settings.caretaker.CaretakerSettingsActivity;
import co.valmera.app.ui.tutor.feemanagement.settings.notifications.PaymentNotificationsActivity;
import co.valmera.app.ui.tutor.feemanagement.settings.structures.StructuresSettingsActivity;
import co.valmera.app.ui.tutor.feemanagement.settings.taxdetails.TaxDetailsActivity;
import co.valmera.app.ui.tutor.feemanagement.structure.FeeStructureActivity;
import co.valmera.app.ui.tutor.feemanagement.structure.installments.EditInstallmentActivity;
import co.valmera.app.ui.tutor.feemanagement.structure.installments.StructureInstallmentsActivity;
import co.valmera.app.ui.tutor.feemanagement.students.paymentdetails.StudentPaymentDetailsActivity;
import co.valmera.app.ui.tutor.feemanagement.upcoming.UpcomingFeesFragment;
import co.valmera.app.ui.tutor.home.HomeActivity;
import co.valmera.app.ui.tutor.home.batcheslist.allbatches.AllBatchesActivity;
import co.valmera.app.ui.tutor.home.chatslist.ChatsListFragment;
import co.valmera.app.ui.tutor.home.timetable.create.CreateEventActivity;
import co.valmera.app.ui.tutor.referearn.ReferEarnActivity;
import co.valmera.app.ui.tutor.signups.SignUpsActivity;
import co.valmera.app.ui.tutor.smsrecharge.SmsRechargeActivity;
import co.valmera.app.ui.tutor.studentDetails.StudentDetailsActivity;
import co.valmera.app.ui.tutor.studentDetails.addparent.AddParentFromContactsActivity;
import co.valmera.app.ui.tutor.testdetails.TestPerformanceActivity;
import co.valmera.app.ui.tutor.testdetails.testupdate.UpdateTestActivity;
import co.valmera.app.ui.tutor.wallet.TransactionsHistoryActivity;
import co.valmera.app.ui.tutor.wallet.WalletActivity;

import app.liveclass2.LiveClassListFragment;

import app.injection.application.BatchDetailsFragment;

import app.injection.test.TimetableFragment;

import app.dalmero.StudentPaymentsFragment;

import app.videostore.adapter.CourseListFragment;

import app.performance.PerformanceFragment;

import testlist.BatchTestsFragment;

import app.freetest.TestFolderFragment;

/**
 * Most methods are named inject plus the parameter's simple name, but several differ (the bare
 * inject overloads, injectSplashActivity, injectBuildInfo, injectCoursesTab,
 * injectFeeStudentsListFragment), so search by parameter type to find a class's entry. No method
 * has a default body, so every implementing class must implement each declaration, and adding one
 * here means updating the implementation as well.
 */
public interface ActivityInjector {
    /**
     * The parameter is written fully qualified because no import brings app.tests into scope; an
     * argument must be this exact class or a subtype, or the call does not compile.
     */
    void injectTestsFragment(app.tests.TestsFragment testsFragment);
    /**
     * contacts2 is a top-level package with no app prefix, so the qualified name here is the whole
     * path to the class.
     */
    void injectContactsFragment(contacts2.ContactsFragment contactsFragment);
    /**
     * The dashboard fragment is reached only through its full co.valmera path; there is no import
     * for it, so changing its package means editing this line directly.
     */
    void injectDashboardFragment(co.valmera.app.ui.tutor.home.dashboard.DashboardFragment dashboardFragment);
    void injectDynamicScreenActivity(DynamicScreenActivity dynamicScreenActivity);
    void injectSurveyActivity(co.valmera.app.ui.common.survey.SurveyActivity surveyActivity);
    /**
     * MarketingCollateralActivity and GrowFragment, which has its own method further down, both
     * live under the tutor grow package but need separate declarations.
     */
    void injectMarketingCollateralActivity(co.valmera.app.ui.tutor.grow.marketing.MarketingCollateralActivity marketingCollateralActivity);
    void injectDeleteUserActivity(DeleteUserActivity deleteUserActivity);
    /**
     * CourseListFragment is imported from app.videostore.adapter, which is a different class from
     * CourseListingActivity and CourseListLiveActivity, each of which has its own method.
     */
    void injectCourseListFragment(CourseListFragment courseListFragment);
    void injectSelectStudentsFragment(co.valmera.app.ui.tutor.createbatch.selectstudents.SelectStudentsFragment selectStudentsFragment);
    /**
     * The store web view activity and the store web view fragment come from the same package but
     * are separate types, so each has its own method and neither can stand in for the other.
     */
    void injectStoreCommonWebViewActivity(StoreCommonWebViewActivity storeCommonWebViewActivity);
    void injectPayFeeActivity(PayFeeActivity payFeeActivity);
    /**
     * Here BatchTestsFragment resolves through the import to testlist.BatchTestsFragment. The
     * app.student.tests class of the same name is taken by the plain inject overload instead, and
     * it cannot be passed here unless it is a subtype of this one.
     */
    void injectBatchTestsFragment(BatchTestsFragment batchTestsFragment);
    /** The student's tests dashboard (app.student.tests), which injects itself as inject(this). */
    void inject(app.student.tests.BatchTestsFragment batchTestsFragment);
    /** The ProProfs web test (its view model through vmFactory). */
    void injectWebTestActivity(co.valmera.app.ui.student.testdetails.givetest.WebTestActivity webTestActivity);
    /**
     * app.wellenia.DynamicCardsFragment is named in full because it is not imported; it is
     * distinct from DynamicScreenActivity, which has its own method.
     */
    void injectDynamicCardsFragment(app.wellenia.DynamicCardsFragment dynamicCardsFragment);
    void injectUpdateTestActivity(UpdateTestActivity updateTestActivity);
    void injectBatchTabsSettingsActivity(BatchTabsSettingsActivity batchTabsSettingsActivity);
    /**
     * This LiveClassesFragment comes from the renleRel package and is not the same class as
     * app.liveclass2.LiveClassListFragment, which has its own method further down.
     */
    void injectLiveClassesFragment(co.valmera.app.ui.common.renleRel.LiveClassesFragment liveClassesFragment);
    void injectPaymentsInstallmentsActivity(PaymentsInstallmentsActivity paymentsInstallmentsActivity);
    void injectLeaderboardFragment(co.valmera.app.ui.common.leaderboard.LeaderboardFragment leaderboardFragment);
    /**
     * injectBaseFragment is overloaded. The compiler picks the version by the argument's static
     * type, so a call that passes this from a subclass of BaseFragment binds to this signature.
     */
    void injectBaseFragment(co.valmera.app.ui.base.BaseFragment baseFragment);
    /**
     * Despite the method name, this overload takes the dialog base class. If an argument fits both
     * overloads, Java chooses the more specific one, and it reports an ambiguity error when
     * neither is more specific.
     */
    void injectBaseFragment(co.valmera.app.ui.base.BaseDialogFragment baseDialogFragment);
    void injectCreditInfoActivity(CreditInfoActivity creditInfoActivity);
    /**
     * UploadPaperFragment and NoticesFragment both sit in app.notices and are written fully
     * qualified; each has its own method.
     */
    void injectUploadPaperFragment(app.notices.UploadPaperFragment uploadPaperFragment);
    /**
     * data is a top-level package here, not a subpackage of app, so this StoreTabsFragment is
     * named by its short qualified path.
     */
    void injectStoreTabsFragment(data.StoreTabsFragment storeTabsFragment);
    void injectPeerChallengeWebViewActivity(PeerChallengeWebViewActivity peerChallengeWebViewActivity);
    void injectStoreCommonWebViewFragment(StoreCommonWebViewFragment storeCommonWebViewFragment);
    void injectRecipientDetailsActivity(RecipientDetailsActivity recipientDetailsActivity);
    void injectNotificationFragment(co.valmera.app.ui.common.notifications.recieve.NotificationFragment notificationFragment);
    /**
     * The coupon screens are imported under names without an Activity or Fragment suffix, so each
     * method takes the bare class name. There are twelve coupon types, each with its own method
     * scattered through the list.
     */
    void injectCouponDetails(CouponDetails couponDetails);
    /**
     * studentprofile.StudentProfileFragment lives in a top-level package and is separate from the
     * CoursesTabPresenter and ProfileInfoFragment types that have their own methods.
     */
    void injectStudentProfileFragment(studentprofile.StudentProfileFragment studentProfileFragment);
    void injectFeeStructureActivity(FeeStructureActivity feeStructureActivity);
    void injectSignUpActivityV2(SignUpActivityV2 signUpActivityV2);
    void injectBatchListFragment(BatchListFragment batchListFragment);
    /**
     * The upcoming, paid and unpaid fee lists each take a separate method, so a new fee list class
     * matches none of them unless it extends one of these types.
     */
    void injectUpcomingFeesFragment(UpcomingFeesFragment upcomingFeesFragment);
    void injectCouponShare(CouponShare couponShare);
    void injectImportTestTimelineActivity(ImportTestTimelineActivity importTestTimelineActivity);
    void injectAllFiltersActivity(AllFiltersActivity allFiltersActivity);
    /**
     * LiveSessionActivity, SessionPreviewActivity and HMSLiveClassActivity all come from the same
     * session activities package, and each is injected through its own method.
     */
    void injectLiveSessionActivity(LiveSessionActivity liveSessionActivity);
    void injectAnnouncementPreviewActivity(AnnouncementPreviewActivity announcementPreviewActivity);
    void injectViewMarkFragment(co.valmera.app.ui.tutor.attendance.viewmark.ViewMarkFragment viewMarkFragment);
    void injectShowAllFiltersActivity(ShowAllFiltersActivity showAllFiltersActivity);
    void injectTestFolderFragment(TestFolderFragment testFolderFragment);
    void injectAddStudentFromContactsActivity(AddStudentFromContactsActivity addStudentFromContactsActivity);
    /**
     * The method name says Students while the parameter type is FeeStudentListFragment; when
     * searching for this class, search by the type rather than the method name.
     */
    void injectFeeStudentsListFragment(co.valmera.app.ui.tutor.feemanagement.students.list.FeeStudentListFragment feeStudentListFragment);
    void injectCouponCourseDetails(CouponCourseDetails couponCourseDetails);
    void injectSearchStudentActivity(SearchStudentActivity searchStudentActivity);
    void injectCounsellingActivity(CounsellingActivity counsellingActivity);
    void injectSelectActivity(SelectActivity selectActivity);
    void injectZenteLixSchemesActivity(ZenteLixSchemesActivity zenteLixSchemesActivity);
    void injectAddTestsFragment(co.valmera.app.ui.common.freeresources.freetest.addtests.AddTestsFragment addTestsFragment);
    /**
     * BatchDetailsActivity is distinct from StudentBatchDetailsActivity and from
     * app.injection.application.BatchDetailsFragment, and each of those has its own method.
     */
    void injectBatchDetailsActivity(BatchDetailsActivity batchDetailsActivity);
    void injectAddHomeworkActivity(AddHomeworkActivity addHomeworkActivity);
    void injectStudentHwActivity(StudentHwActivity studentHwActivity);
    void injectCreateClassActivity(CreateClassActivity createClassActivity);
    void injectStudentListActivity(StudentListActivity studentListActivity);
    /**
     * The enquiry screens (add, details, list, filter, edit, history, assign lead, enter details)
     * are separate types under tutor enquiry, and each needs its own declaration.
     */
    void injectAddEnquiryActivity(AddEnquiryActivity addEnquiryActivity);
    void injectStructureInstallmentsActivity(StructureInstallmentsActivity structureInstallmentsActivity);
    void injectCreateCoupon(CreateCoupon createCoupon);
    /**
     * ProfileInfoFragment is named fully qualified from app.profile.info, so it needs no import in
     * this file.
     */
    void injectProfileInfoFragment(app.profile.info.ProfileInfoFragment profileInfoFragment);

    /** The courses tab of a user's profile (its fragment is named CoursesTabPresenter). */
    void injectCoursesTab(app.injection.studentprofile.CoursesTabPresenter coursesTab);
    /**
     * TimetableFragment resolves through its import to app.injection.test, so an identically named
     * class in another package would not match this method.
     */
    void injectTimetableFragment(TimetableFragment timetableFragment);
    void injectOfflineDownloadActivity(OfflineDownloadActivity offlineDownloadActivity);
    void injectEnquiryDetailsActivity(EnquiryDetailsActivity enquiryDetailsActivity);
    void injectCommonOnlinePayActivity(CommonOnlinePayActivity commonOnlinePayActivity);
    void injectRecommendReceiptActivity(RecommendReceiptActivity recommendReceiptActivity);
    void injectCreateGroupActivity(CreateGroupActivity createGroupActivity);
    void injectFolderDetailActivity(FolderDetailActivity folderDetailActivity);
    /**
     * announcements is a top-level package, distinct from the tutor AnnouncementPreviewActivity
     * imported under batchdetails.
     */
    void injectAnnouncementListFragment(announcements.AnnouncementListFragment announcementListFragment);
    void injectRequestedStudentsActivity(RequestedStudentsActivity requestedStudentsActivity);
    void injectCouponHelp(CouponHelp couponHelp);
    void injectSmsRechargeActivity(SmsRechargeActivity smsRechargeActivity);
    void injectEnquiriesActivity(EnquiriesActivity enquiriesActivity);
    void injectCreateBroadcastActivity(CreateBroadcastActivity createBroadcastActivity);
    void injectOnlineDrasaVexActivity(OnlineDrasaVexActivity onlineDrasaVexActivity);
    void injectTestTypeFragment(co.valmera.app.ui.tutor.createtest.testtype.TestTypeFragment testTypeFragment);
    void injectChatWindowActivity(ChatWindowActivity chatWindowActivity);
    void injectBatchTimingsFragment(co.valmera.app.ui.tutor.batchTimings.BatchTimingsFragment batchTimingsFragment);
    void injectContentActivity(ContentActivity contentActivity);
    void injectUpdateBatchActivity(UpdateBatchActivity updateBatchActivity);
    void injectEditProfileActivity(EditProfileActivity editProfileActivity);
    /**
     * This is app.attendance.BatchAttendanceFragment. The top-level
     * attendance.StudentAttendanceFragment is a different package with its own method, so the two
     * must not be confused when moving classes.
     */
    void injectBatchAttendanceFragment(app.attendance.BatchAttendanceFragment batchAttendanceFragment);
    void injectCreateBatchActivity(CreateBatchActivity createBatchActivity);
    /**
     * LoginFragment, LoginOptionsFragment and LoginDetailsFragment from loginV2 each have separate
     * methods; LoginBottomSheetActivity from the same package is imported and has another.
     */
    void injectLoginFragment(co.valmera.app.ui.common.loginV2.LoginFragment loginFragment);
    void injectSettingsActivity(SettingsActivity settingsActivity);
    void injectCMSWebviewActivity(CMSWebviewActivity cMSWebviewActivity);
    void injectCreateMessageActivity(CreateMessageActivity createMessageActivity);
    void injectCownerDetailsActivity(CownerDetailsActivity cownerDetailsActivity);
    void injectTestStatsFragment(co.valmera.app.ui.tutor.testdetails.stats.TestStatsFragment testStatsFragment);
    /**
     * The payment settings, caretaker, notifications, structures and tax details screens all come
     * from feemanagement.settings, and each takes its own method.
     */
    void injectPaymentNotificationsActivity(PaymentNotificationsActivity paymentNotificationsActivity);
    void injectAttendanceActivity(AttendanceActivity attendanceActivity);
    void injectParentHomeActivity(ParentHomeActivity parentHomeActivity);
    void injectStudentPaymentDetailsActivity(StudentPaymentDetailsActivity studentPaymentDetailsActivity);
    void injectQualaTroActivity(QualaTroActivity qualaTroActivity);
    /**
     * ChatFragment and ChatGroupFragment are imported from app.chat.fragment, the same package
     * that holds the RoomFragment types, which are instead written fully qualified in the inject
     * overloads.
     */
    void injectChatFragment(ChatFragment chatFragment);

    /** The HMS class's people list (its participant search view model). */
    void inject(app.chat.fragment.RoomFragment2 roomFragment2);

    /**
     * This is the third overload named plain inject, alongside the app.student.tests
     * BatchTestsFragment and RoomFragment2 versions. The argument's compile-time type selects
     * among them, and a call whose argument matches none fails to compile.
     */
    void inject(app.chat.fragment.RoomFragment roomFragment);
    void injectDetailsFragment(app.details.DetailsFragment detailsFragment);
    void injectRecordPaymentActivity(RecordPaymentActivity recordPaymentActivity);
    void injectStudentDetailsActivity(StudentDetailsActivity studentDetailsActivity);
    void injectAddStudentsActivity(AddStudentsActivity addStudentsActivity);
    void injectCreateNotificationsActivity(CreateNotificationsActivity createNotificationsActivity);
    void injectAssignLeadActivity(AssignLeadActivity assignLeadActivity);
    void injectZoomWebViewActivity(ZoomWebViewActivity zoomWebViewActivity);
    /**
     * The homework types (add, edit, detail, select student, student homework, student homework
     * detail and HomeworkFragment) are separate classes, so each has its own method.
     */
    void injectSelectHomeworkStudentActivity(SelectHomeworkStudentActivity selectHomeworkStudentActivity);
    void injectOfflineDownloadFilesActivity(OfflineDownloadFilesActivity offlineDownloadFilesActivity);
    void injectNoticesFragment(app.notices.NoticesFragment noticesFragment);
    void injectProfileAssignmentFragment(ProfileAssignmentFragment profileAssignmentFragment);
    void injectCourseContentFragment(app.coursecontent.CourseContentFragment courseContentFragment);
    /**
     * StudentPaymentsFragment is imported from app.dalmero and is unrelated by type to
     * StudentPaymentDetailsActivity, which has its own method.
     */
    void injectStudentPaymentsFragment(StudentPaymentsFragment studentPaymentsFragment);
    void injectBatchTimingsWithCalender(BatchTimingsWithCalender batchTimingsWithCalender);
    void injectSelectRecipientActivity(SelectRecipientActivity selectRecipientActivity);
    void injectStructuresSettingsActivity(StructuresSettingsActivity structuresSettingsActivity);
    void injectSignUpsActivity(SignUpsActivity signUpsActivity);
    void injectUpdateClassActivity(UpdateClassActivity updateClassActivity);
    void injectCouponStudentDetails(CouponStudentDetails couponStudentDetails);
    void injectStudentHomeActivity(StudentHomeActivity studentHomeActivity);
    void injectRecommendCourseActivity(RecommendCourseActivity recommendCourseActivity);
    void injectOnlineExoPlayerActivity(OnlineExoPlayerActivity onlineExoPlayerActivity);
    void injectLoginBottomSheetActivity(LoginBottomSheetActivity loginBottomSheetActivity);
    void injectCreateTestActivity(CreateTestActivity createTestActivity);
    void injectHomeActivity(HomeActivity homeActivity);
    void injectStudentsFragment(co.valmera.app.ui.tutor.batchdetails.students.StudentsFragment studentsFragment);
    /**
     * LiveClassListFragment is imported from app.liveclass2; renaming or moving it requires
     * editing both the import and this signature.
     */
    void injectLiveClassListFragment(LiveClassListFragment liveClassListFragment);
    void injectCourseOverviewFragment(CourseOverviewFragment courseOverviewFragment);
    void injectAddContactManuallyActivity(AddContactManuallyActivity addContactManuallyActivity);
    void injectSelectTagsActivity(SelectTagsActivity selectTagsActivity);
    /**
     * batchinfo.BatchInfoFragment is a top-level class, distinct from CreateBatchInfoFragment
     * under tutor createbatch, which has its own method.
     */
    void injectBatchInfoFragment(batchinfo.BatchInfoFragment batchInfoFragment);
    void injectCouponSelectedCourses(CouponSelectedCourses couponSelectedCourses);
    void injectAddEditParentActivity(AddEditParentActivity addEditParentActivity);
    /**
     * ChapterSelectionFragment comes from the top-level quarivex package.
     */
    void injectChapterSelectionFragment(quarivex.ChapterSelectionFragment chapterSelectionFragment);
    void injectFreeResourcesActivity(FreeResourcesActivity freeResourcesActivity);
    void injectEditHomeworkActivity(EditHomeworkActivity editHomeworkActivity);
    void injectCouponHistory(CouponHistory couponHistory);
    void injectPaymentsListingActivity(PaymentsListingActivity paymentsListingActivity);
    /**
     * AssignmentEditFragment is imported from app.batch, while ProfileAssignmentFragment comes
     * from app.assignment; the two are separate types with separate methods.
     */
    void injectAssignmentEditFragment(AssignmentEditFragment assignmentEditFragment);
    void injectLandingActivity(LandingActivity landingActivity);
    void injectChatContactsActivity(ChatContactsActivity chatContactsActivity);
    void injectCaretakerSettingsActivity(CaretakerSettingsActivity caretakerSettingsActivity);
    void injectStudentTestPerformanceActivity(StudentTestPerformanceActivity studentTestPerformanceActivity);
    /**
     * AgoraRenleRelActivity, GlobalFolderActivity, CourseListLiveActivity and LiveClassesFragment
     * all come from the renleRel package tree and are injected one by one.
     */
    void injectAgoraRenleRelActivity(AgoraRenleRelActivity agoraRenleRelActivity);
    void injectStudentKycActivity(StudentKycActivity studentKycActivity);
    void injectCommonWebViewActivity(CommonWebViewActivity commonWebViewActivity);
    void injectEnquiryFilterActivity(EnquiryFilterActivity enquiryFilterActivity);
    void injectCoursesFragment(app.courses.CoursesFragment coursesFragment);
    void injectPaymentsActivity(PaymentsActivity paymentsActivity);
    void injectEnterDetailsFragment(co.valmera.app.ui.tutor.enquiry.enterdetails.EnterDetailsFragment enterDetailsFragment);
    void injectAddParentFromContactsActivity(AddParentFromContactsActivity addParentFromContactsActivity);
    void injectUpgradeProFragment(co.valmera.app.ui.tutor.upgradepro.UpgradeProFragment upgradeProFragment);
    void injectEditInstallmentActivity(EditInstallmentActivity editInstallmentActivity);
    void injectNotificationDetailActivity(NotificationDetailActivity notificationDetailActivity);
    /**
     * topics.TopicSelectionFragment is a top-level class, paired by name with
     * quarivex.ChapterSelectionFragment but taking its own method.
     */
    void injectTopicSelectionFragment(topics.TopicSelectionFragment topicSelectionFragment);
    void injectCommonRefreshWebViewActivity(CommonRefreshWebViewActivity commonRefreshWebViewActivity);
    void injectAllBatchesActivity(AllBatchesActivity allBatchesActivity);
    void injectEditCourseActivity(EditCourseActivity editCourseActivity);
    void injectNotificationPanelActivity(NotificationPanelActivity notificationPanelActivity);
    void injectSessionPreviewActivity(SessionPreviewActivity sessionPreviewActivity);
    void injectLoginOptionsFragment(co.valmera.app.ui.common.loginV2.LoginOptionsFragment loginOptionsFragment);
    void injectWalletActivity(WalletActivity walletActivity);
    void injectCouponStudentSelection(CouponStudentSelection couponStudentSelection);
    void injectCreateBatchInfoFragment(co.valmera.app.ui.tutor.createbatch.batchinfo.CreateBatchInfoFragment createBatchInfoFragment);
    void injectBatchTimingActivity(BatchTimingActivity batchTimingActivity);
    void injectCourseListingActivity(CourseListingActivity courseListingActivity);
    void injectOnlineBatchDetailActivity(OnlineBatchDetailActivity onlineBatchDetailActivity);
    void injectChatsListFragment(ChatsListFragment chatsListFragment);
    void injectPlayVideoActivity(PlayVideoActivity playVideoActivity);
    void injectEditStudentParentActivity(EditStudentParentActivity editStudentParentActivity);
    void injectYTPlayerActivity(YTPlayerActivity yTPlayerActivity);
    void injectLoginDetailsFragment(co.valmera.app.ui.common.loginV2.LoginDetailsFragment loginDetailsFragment);
    void injectStudentHomeworkDetailActivity(StudentHomeworkDetailActivity studentHomeworkDetailActivity);
    void injectReferEarnActivity(ReferEarnActivity referEarnActivity);
    void injectMultiItemSelectActivity(MultiItemSelectActivity multiItemSelectActivity);
    void injectCourseResellPermissionsActivity(CourseResellPermissionsActivity courseResellPermissionsActivity);
    void injectPaidFeesFragment(co.valmera.app.ui.tutor.feemanagement.paid.PaidFeesFragment paidFeesFragment);
    /**
     * The method name drops the K prefix, but the parameter type is KSplashActivity, so a search
     * for the splash type finds it here.
     */
    void injectSplashActivity(KSplashActivity kSplashActivity);
    void injectUserProfileActivity(UserProfileActivity userProfileActivity);
    void injectStudentOptionsFragment(co.valmera.app.ui.tutor.batchdetails.students.StudentOptionsFragment studentOptionsFragment);
    void injectEnquiryHistoryActivity(EnquiryHistoryActivity enquiryHistoryActivity);
    void injectNotificationLandingActivity(NotificationLandingActivity notificationLandingActivity);
    /**
     * TestScheduleFragment lives under app.calendar.presenter and is written fully qualified,
     * since nothing imports it.
     */
    void injectTestScheduleFragment(app.calendar.presenter.TestScheduleFragment testScheduleFragment);
    void injectEditUserProfile(EditUserProfile editUserProfile);
    void injectCreateEventActivity(CreateEventActivity createEventActivity);
    /**
     * batch.resources is a top-level package, not app.batch, where AssignmentEditFragment is
     * imported from.
     */
    void injectResourcesFragment(batch.resources.ResourcesFragment resourcesFragment);
    void injectCouponCreateDiscountType(CouponCreateDiscountType couponCreateDiscountType);
    void injectHMSLiveClassActivity(HMSLiveClassActivity hmsLiveClassActivity);
    void injectEditEnquiryActivity(EditEnquiryActivity editEnquiryActivity);
    void injectChatGroupFragment(ChatGroupFragment chatGroupFragment);
    void injectCategoryActivity(CategoryActivity categoryActivity);
    void injectCouponUsageDetails(CouponUsageDetails couponUsageDetails);
    void injectStoreFacultiesActivity(StoreFacultiesActivity storeFacultiesActivity);
    void injectHomeworkDetailActivity(HomeworkDetailActivity homeworkDetailActivity);
    void injectRecommendBundleCourseActivity(RecommendBundleCourseActivity recommendBundleCourseActivity);
    void injectGrowFragment(co.valmera.app.ui.tutor.grow.common.GrowFragment growFragment);
    void injectCustomGradingActivity(CustomGradingActivity customGradingActivity);
    /**
     * BatchDetailsFragment resolves through its import to app.injection.application; it is not the
     * same type as the tutor BatchDetailsActivity.
     */
    void injectBatchDetailsFragment(BatchDetailsFragment batchDetailsFragment);
    void injectNotificationRecipientsActivity(NotificationRecipientsActivity notificationRecipientsActivity);
    void injectGlobalFolderActivity(GlobalFolderActivity globalFolderActivity);
    /**
     * This StudentAttendanceFragment is in the top-level attendance package, not in
     * app.attendance.
     */
    void injectStudentAttendanceFragment(attendance.StudentAttendanceFragment studentAttendanceFragment);
    void injectStudyMaterialFragment(app.studymaterial.StudyMaterialFragment studyMaterialFragment);
    void injectFeeRecordActivity(FeeRecordActivity feeRecordActivity);
    void injectTaxDetailsActivity(TaxDetailsActivity taxDetailsActivity);
    void injectAssignTestToStudentsActivity(AssignTestToStudentsActivity assignTestToStudentsActivity);
    void injectCertificatesFragment(app.certificates.CertificatesFragment certificatesFragment);
    void injectEditMarksFragment(co.valmera.app.ui.tutor.testdetails.editmarks.EditMarksFragment editMarksFragment);
    void injectCourseDetailActivity(CourseDetailActivity courseDetailActivity);
    void injectStudentBatchDetailsActivity(StudentBatchDetailsActivity studentBatchDetailsActivity);
    void injectPerformanceFragment(PerformanceFragment performanceFragment);
    void injectDrasaVexActivity(DrasaVexActivity drasaVexActivity);
    void injectCourseListLiveActivity(CourseListLiveActivity courseListLiveActivity);
    /**
     * course.updates.CourseUpdatesFragment is a top-level package path and differs from
     * CourseContentFragment and CourseOverviewFragment, each of which has its own method.
     */
    void injectCourseUpdatesFragment(course.updates.CourseUpdatesFragment courseUpdatesFragment);
    void injectInstructionsActivity(co.valmera.app.ui.student.cms.instructions.InstructionsActivity instructionsActivity);
    void injectStoreTestStatsActivity(StoreTestStatsActivity storeTestStatsActivity);
    /**
     * TransactionsHistoryActivity and WalletActivity both come from tutor wallet, and each is
     * declared separately.
     */
    void injectTransactionsHistoryActivity(TransactionsHistoryActivity transactionsHistoryActivity);
    /**
     * Unlike the other methods here, this target is a build info object rather than a screen. The
     * method name drops the Valmera prefix, but the parameter type is ValmeraBuildInfo.
     */
    void injectBuildInfo(ValmeraBuildInfo valmeraBuildInfo);
    /**
     * PaymentSettingsActivity differs from PaymentsActivity and PaymentsListingActivity; all three
     * need their own declarations because the types are distinct.
     */
    void injectPaymentSettingsActivity(PaymentSettingsActivity paymentSettingsActivity);
    void injectUploadAnswerSheetActivity(UploadAnswerSheetActivity uploadAnswerSheetActivity);
    void injectCouponListing(CouponListing couponListing);
    void injectTestPerformanceActivity(TestPerformanceActivity testPerformanceActivity);
    void injectUnpaidFeesFragment(co.valmera.app.ui.tutor.feemanagement.unpaid.UnpaidFeesFragment unpaidFeesFragment);
    void injectCategoryListingActivity(CategoryListingActivity categoryListingActivity);
    /**
     * HomeworkFragment from app.homework is separate from the tutor and student homework
     * activities above, so each must be passed to its matching method.
     */
    void injectHomeworkFragment(app.homework.HomeworkFragment homeworkFragment);
}
