package app.course.overview

import android.animation.ValueAnimator
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.common.isNotEmpty
import app.common.isYes
import freecontent.FreeContentAdapter
import app.liveclass.UpcomingLiveAdapter
import app.liveclass.UpcomingLiveAdapter2
import co.valmera.app.R
import co.valmera.app.data.analytics.webengage.WebEngageCentrailzedEvents
import co.valmera.app.data.model.batch.overview.BatchDetailsModel
import co.valmera.app.data.model.videostore.content.ContentBaseModel
import co.valmera.app.data.model.videostore.overview.CourseCouponsModel
import co.valmera.app.data.model.videostore.overview.CouponLabelModel
import co.valmera.app.data.model.videostore.overview.GetOverviewModel
import co.valmera.app.ui.base.BaseFragment
import co.valmera.app.ui.student.cms.instructions.InstructionsActivity
import co.valmera.app.ui.student.cms.web.CMSWebviewActivity
import co.valmera.app.utils.AppConstants
import co.valmera.app.utils.DeeplinkNavigator
import com.google.android.material.bottomsheet.BottomSheetDialog

class CourseOverviewFragment : BaseFragment(), CourseOverviewView, FreeContentAdapter.FreeContentListener,
    CouponSheetCallbacks.Listener, BottomNavAdapter.Listener, ContentCallbacks.Listener,
    UpcomingLiveAdapter.UpcomingLiveListener, UpcomingLiveAdapter2.SheetLiveListener, LiveCardHost.LiveCardListener {

    var courseId: Int = -1
    var overViewModel: GetOverviewModel.OverViewModel? = null
    var courseName2: String? = null
    var actionBottomSheet: BottomSheetDialog? = null
    var couponCodeInput: EditText? = null
    var bottomSheetDialog: BottomSheetDialog? = null


    companion object {
        fun newInstance(
            courseId: Int,
            openSyllabusFid: Boolean,
            courseName: String?
        ): CourseOverviewFragment {
            // The fragment state travels in its arguments so it survives being recreated. Only the
            // id and name are stored.
            val bundle = Bundle().apply {
                putInt("PARAM_COURSE_ID", courseId)
                putString("PARAM_COURSE_NAME", courseName)
            }
            val fragment = CourseOverviewFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    private fun openTest(content: ContentBaseModel) {
        // The test-click event is only sent for students. The test opens for every role.
        if (presenter.isCurrentUserStudent()) {
            val properties = hashMapOf<String, Any>(
                Pair("course_id", content.courseId)
            )
            content.courseName?.let { properties["course_name"] = it }
            content.name?.let { properties["test_name"] = it }
            properties["screen_name"] = "overview_tab"
            WebEngageCentrailzedEvents.triggerWebEngageEvent("attempt_test_click", properties, requireContext())
        }

        if (content.isTestNative == AppConstants.YesNo.YES.value)
            // Request code 69 marks a native test launch, so its result can be told apart from the
            // web test launch (70) when it returns.
            startActivityForResult(
                Intent(activity, InstructionsActivity::class.java)
                    .putExtra("PARAM_TEST_ID", content.testId)
                    .putExtra("PARAM_CMS_ACT", content.cmsAccessToken),
                69
            )
        else {
            // A Testbook test with no attempts left opens its solution page, if it has a non-empty
            // solution URL. Every other case opens the test URL, which may itself be null.
            val url =
                if (content.typeOfTest == AppConstants.TestType.TESTBOOK.value && content.numberOfAttemptsRemaining == AppConstants.YesNo.NO.value && isNotEmpty(content.solutionUrl)) {
                    content.solutionUrl
                } else {
                    content.testUrl
                }
            startActivityForResult(
                Intent(activity, CMSWebviewActivity::class.java)
                    .putExtra("PARAM_CMS_URL", url),
                70
            )
        }

    }

    private fun rotateView(
        view: View,
        valueAnimator: ValueAnimator
    ) {
        // Expects a float-valued animator. Any other animated value type makes this cast throw.
        view.rotation = valueAnimator.animatedValue as Float
    }

    private fun handleCta1Click(
        card: BatchDetailsModel.LiveCard,
        view: View
    ) {
        if (isYes(card.isLiveClassEligible)) {
            card.cta1.deeplink?.let { deeplink ->
                if (deeplink.screen == "AGORA_LIVE" || deeplink.screen == "AGORA_NEW") {
                    val intent =
                        DeeplinkNavigator.getDeeplinkIntent(requireContext(), deeplink)
                    intent?.let {
                        it.putExtra(
                            "PARAM_BATCH_NAME",
                            this@CourseOverviewFragment.arguments?.getString("PARAM_COURSE_NAME")
                        )
                        startActivity(it)
                    }
                } else {
                    // Other screens are tagged with the course click source and go through the
                    // tracked open path instead.
                    deeplink.clickSource = AppConstants.ClickSource.COURSE.value.toString()
                    DeeplinkNavigator.openDeeplinkAndTrack(
                        requireContext(),
                        deeplink
                    )
                }
            }
        } else {
            // A card that is not live-class eligible shows the purchase prompt in place of any
            // deeplink.
            this@CourseOverviewFragment.showLiveCardPurchase(card)
        }
    }

    private fun handleCta2Click(
        card: BatchDetailsModel.LiveCard,
        view: View
    ) {
        if (isYes(card.isLiveClassEligible)) {
            card.cta2.deeplink?.let { deeplink ->
                if (deeplink.screen == "AGORA_LIVE" || deeplink.screen == "AGORA_NEW") {
                    val intent =
                        DeeplinkNavigator.getDeeplinkIntent(requireContext(), deeplink)

                    intent?.let {
                        it.putExtra(
                            "PARAM_BATCH_NAME",
                            this@CourseOverviewFragment.arguments?.getString("PARAM_COURSE_NAME")
                        )
                        startActivity(it)
                    }
                } else {
                    deeplink.clickSource = AppConstants.ClickSource.COURSE.value.toString()
                    DeeplinkNavigator.openDeeplinkAndTrack(
                        requireContext(),
                        deeplink
                    )
                }
            }
        } else {
            this@CourseOverviewFragment.showLiveCardPurchase(card)
        }
    }

    private fun applyCouponClick(
        buttonText: TextView,
        model: CourseCouponsModel,
        view: View
    ) {
        val buttonTextStr = buttonText.text.toString()
        when {
            // The action is chosen by comparing the button's current label, ignoring case. A label
            // that matches neither "apply" nor "remove" does nothing.
            buttonTextStr.equals(
                this@CourseOverviewFragment.getString(R.string.apply_caps),
                true
            ) -> {
                // Analytics are wrapped so that a failed event can never stop the coupon from
                // being applied.
                try {
                    val properties = hashMapOf<String, Any>(
                        Pair("course_id", this@CourseOverviewFragment.courseId)
                    )
                    model.data?.label?.let { properties["coupon_code"] = it }
                    properties["coupon_name"] = model.data?.label?.text ?: ""
                    WebEngageCentrailzedEvents.triggerWebEngageEvent(
                        "course_coupon_applied",
                        properties,
                        this@CourseOverviewFragment.requireContext()
                    )
                } catch (e: Exception) {
                    // analytics failures are ignored
                }

                val text =
                    this@CourseOverviewFragment.couponCodeInput?.text.toString()
                // A blank or whitespace-only code is refused with a prompt and never reaches the
                // presenter.
                if (!text.isBlank()) {
                    this@CourseOverviewFragment.presenter.showDownloadProgress(
                        this@CourseOverviewFragment.couponCodeInput?.text.toString(),
                        this@CourseOverviewFragment.courseId,
                        this@CourseOverviewFragment.courseName2
                    )
                    // The code is sent first and then the field is upper-cased. The cursor is
                    // moved to the end because setText would otherwise reset the selection.
                    this@CourseOverviewFragment.couponCodeInput?.setText(
                        this@CourseOverviewFragment.couponCodeInput?.text.toString().uppercase()
                    )
                    this@CourseOverviewFragment.couponCodeInput?.setSelection(
                        this@CourseOverviewFragment.couponCodeInput?.text.toString().length
                    )
                } else {
                    this@CourseOverviewFragment.showMessage(
                        this@CourseOverviewFragment.getString(R.string.enter_coupon_code)
                    )
                }
            }
            buttonTextStr.equals(
                this@CourseOverviewFragment.getString(R.string.remove_caps),
                true
            ) -> {
                // As with apply, an analytics failure must not block removing the coupon.
                try {
                    val properties = hashMapOf<String, Any>(
                        Pair("course_id", this@CourseOverviewFragment.courseId)
                    )
                    model.data?.label?.code?.let { properties["coupon_code"] = it }
                    WebEngageCentrailzedEvents.triggerWebEngageEvent(
                        "course_coupon_removed",
                        properties,
                        this@CourseOverviewFragment.requireContext()
                    )
                } catch (e: Exception) {
                    // analytics failures are ignored
                }

                val code = model.data?.label?.code
                val label = model.data?.label
                // Removal needs both the coupon code and its redeem id. If either is missing, the
                // click is ignored without any message.
                if (code != null && label?.redeemId != null) {
                    this@CourseOverviewFragment.presenter.showFileInfo(
                        code,
                        label.redeemId
                    )
                    this@CourseOverviewFragment.couponCodeInput?.setText(
                        this@CourseOverviewFragment.couponCodeInput?.text.toString().uppercase()
                    )
                    this@CourseOverviewFragment.couponCodeInput?.setSelection(
                        this@CourseOverviewFragment.couponCodeInput?.text.toString().length
                    )
                }
            }
        }
    }

    private fun onCouponActionClick(
        buttonText: String,
        model: CouponLabelModel?,
        view: View
    ) {
        when {
            // Only the "remove" label removes a coupon. Any other label, including "apply", opens
            // the coupon list sheet.
            buttonText.equals(
                this@CourseOverviewFragment.getString(R.string.remove_caps),
                true
            ) -> {
                try {
                    val properties = hashMapOf<String, Any>(
                        Pair("course_id", this@CourseOverviewFragment.courseId)
                    )
                    model?.text?.let { properties["coupon_code"] = it }
                    WebEngageCentrailzedEvents.triggerWebEngageEvent(
                        "course_coupon_removed",
                        properties,
                        this@CourseOverviewFragment.requireContext()
                    )
                } catch (e: Exception) {
                    // analytics failures are ignored
                }

                // The code and redeem id are both checked for null first, which is why the
                // non-null assertions below hold.
                if (model?.text != null && model.redeemId != null) {
                    this@CourseOverviewFragment.presenter.showFileInfo(
                        model.text!!,
                        model.redeemId!!
                    )
                }
            }
            else -> {
                WebEngageCentrailzedEvents.triggerWebEngageEvent(
                    "course_coupons_list_view",
                    hashMapOf<String, Any>(
                        Pair(
                            "course_id",
                            this@CourseOverviewFragment.courseId
                        )
                    ),
                    this@CourseOverviewFragment.requireContext()
                )
                // Passes -1 as a fixed argument along with the bundle id, which may be null when
                // the course has no bundle data. The action sheet is shown right after the request
                // is made.
                this@CourseOverviewFragment.presenter.showContentDetails(
                    true,
                    this@CourseOverviewFragment.courseId,
                    isYes(
                        this@CourseOverviewFragment.overViewModel?.overViewCourseModel?.multipleValiditySelected
                    ),
                    -1,
                    this@CourseOverviewFragment.overViewModel?.overViewCourseModel?.metadata?.bundleData?.bundleId
                )
                this@CourseOverviewFragment.actionBottomSheet?.show()
            }
        }
    }

    /**
     * Both views are always made visible. If the user is neither student nor tutor, they keep
     * whatever text they already had.
     */
    fun showJoinButton(
        joinButton: TextView,
        descriptionView: TextView
    ) {

        joinButton.visibility = View.VISIBLE
        descriptionView.visibility = View.VISIBLE

        when {
            this@CourseOverviewFragment.presenter.isCurrentUserStudent() -> {
                joinButton.text =
                    this@CourseOverviewFragment.getString(R.string.join_now).uppercase()
                descriptionView.text =
                    this@CourseOverviewFragment.getString(R.string.click_on_join_now)
            }
            this@CourseOverviewFragment.presenter.isCurrentUserTutor() -> {
                joinButton.text =
                    this@CourseOverviewFragment.getString(R.string.go_live).uppercase()
                descriptionView.text =
                    this@CourseOverviewFragment.getString(R.string.click_on_go_live)
            }
        }
    }

    private fun onLiveCardClick(
        card: BatchDetailsModel.LiveCard,
        view: View
    ) {
        if (this@CourseOverviewFragment.presenter.isCurrentUserTutor()) {
            val properties = hashMapOf<String, Any>(
                Pair("course_id", this@CourseOverviewFragment.courseId)
            )
            this@CourseOverviewFragment.overViewModel?.overViewCourseModel?.details?.name?.let {
                properties["course_name"] = it
            }
            WebEngageCentrailzedEvents.triggerWebEngageEvent(
                "course_go_live", properties,
                this@CourseOverviewFragment.requireContext()
            )
        }
        // The tutor analytics above fire whether or not the card is eligible. Eligibility only
        // decides between navigating and showing the purchase prompt.
        if (isYes(card.isLiveClassEligible)) {
            card.cta.deeplink?.let { deeplink ->
                if (card.cta.isExistingSession == AppConstants.YesNo.YES.value) {
                    // Copies the existing-session flag into paramThree before navigating, so the
                    // live screen can tell it is rejoining a running session rather than starting
                    // a new one.
                    deeplink.paramThree = card.cta.isExistingSession.toString()
                }
                card.cta.deeplink?.let { deeplink ->
                    if (deeplink.screen == "AGORA_LIVE" || deeplink.screen == "AGORA_NEW") {
                        val intent =
                            DeeplinkNavigator.getDeeplinkIntent(
                                this@CourseOverviewFragment.requireContext(),
                                deeplink
                            )
                        intent?.let {
                            it.putExtra(
                                "PARAM_BATCH_NAME",
                                this@CourseOverviewFragment.arguments?.getString(
                                    "PARAM_COURSE_NAME"
                                )
                            )
                            startActivity(it)
                        }
                    } else {
                        deeplink.clickSource =
                            AppConstants.ClickSource.COURSE.value.toString()
                        DeeplinkNavigator.openDeeplinkAndTrack(
                            this@CourseOverviewFragment.requireContext(),
                            deeplink
                        )
                    }
                }
            }
        } else {
            this@CourseOverviewFragment.showLiveCardPurchase(card)
        }
    }

    private fun onInstallmentEmblemClick(
        analyticProperties: HashMap<String, Any>,
        emblem: GetOverviewModel.InstallmentEmblem?,
        view: View
    ) {
        // The installment event is sent even if there is no emblem or deeplink to open.
        WebEngageCentrailzedEvents.triggerWebEngageEvent(
            "course_pay_via_installments",
            analyticProperties,
            this@CourseOverviewFragment.requireContext()
        )
        emblem?.let {
            it.deeplink?.let { deeplink ->
                DeeplinkNavigator.openDeeplink(
                    this@CourseOverviewFragment.requireContext(),
                    deeplink,
                    null
                )
            }
        }
    }

    private fun onLiveCardCtaClick(
        card: BatchDetailsModel.LiveCard,
        view: View
    ) {
        // Nothing happens at all when the card has no CTA, not even the purchase prompt.
        card.cta?.let { cta ->
            if (isYes(card.isLiveClassEligible)) {
                cta.deeplink?.let { deeplink ->
                    if (deeplink.screen == "AGORA_LIVE" || deeplink.screen == "AGORA_NEW") {
                        val intent =
                            DeeplinkNavigator.getDeeplinkIntent(
                                this@CourseOverviewFragment.requireContext(),
                                deeplink
                            )
                        intent?.let {
                            it.putExtra(
                                "PARAM_BATCH_NAME",
                                this@CourseOverviewFragment.arguments?.getString(
                                    "PARAM_COURSE_NAME"
                                )
                            )
                            startActivity(it)
                        }
                    } else {
                        deeplink.clickSource =
                            AppConstants.ClickSource.COURSE.value.toString()
                        DeeplinkNavigator.openDeeplinkAndTrack(
                            this@CourseOverviewFragment.requireContext(),
                            deeplink
                        )
                    }
                }
            } else {
                this@CourseOverviewFragment.showLiveCardPurchase(card)
            }
        }
    }

    private fun onCertificateClick(
        certificateDetail: GetOverviewModel.CertificateDetail?,
        view: View
    ) {
        certificateDetail?.let {
            it.deeplink?.let { deeplink ->
                DeeplinkNavigator.openDeeplink(
                    this@CourseOverviewFragment.requireContext(),
                    deeplink,
                    null
                )
            }
        }
    }

    private fun onInstallmentsClick(
        analyticProperties: HashMap<String, Any>,
        installmentsData: GetOverviewModel.InstallmentsData?,
        view: View
    ) {
        // The event is sent before the null checks, so it is recorded even when there is no
        // deeplink.
        WebEngageCentrailzedEvents.triggerWebEngageEvent(
            "course_pay_via_installments",
            analyticProperties,
            this@CourseOverviewFragment.requireContext()
        )
        installmentsData?.let {
            it.deeplink?.let { deeplink ->
                DeeplinkNavigator.openDeeplink(
                    this@CourseOverviewFragment.requireContext(),
                    deeplink,
                    null
                )
            }
        }
    }


}
