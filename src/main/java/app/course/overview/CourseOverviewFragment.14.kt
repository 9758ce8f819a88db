package app.course.overview

import android.graphics.Color
import android.os.Bundle
import android.text.Annotation
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.isFalseOrNull
import app.common.isNoValue
import app.common.isNotEmpty
import app.common.isYes
import app.common.setGone
import app.common.toVisibleOrGone
import app.ui.binding.OnlineOverviewBinding
import app.coursecontent.ContentDownloader
import app.liveclass.UpcomingLiveAdapter
import app.liveclass.UpcomingLiveAdapter2
import co.valmera.app.R
import co.valmera.app.data.DataManager
import co.valmera.app.data.analytics.webengage.WebEngageCentrailzedEvents
import co.valmera.app.data.model.videostore.content.ContentBaseModel
import co.valmera.app.data.model.videostore.course.CourseFooterModel
import co.valmera.app.data.model.videostore.overview.GetOverviewModel
import co.valmera.app.ui.base.BaseFragment
import co.valmera.app.ui.common.offline.manager.OfflineDownloadManager
import co.valmera.app.utils.AppConstants
import co.valmera.app.utils.CurrencyUtils
import co.valmera.app.utils.DateUtils2
import co.valmera.app.utils.ErrorLogger
import co.valmera.app.utils.StringUtils2
import co.valmera.app.utils.ViewUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import javax.inject.Inject

/**
 * Course overview screen. showOverview binds one GetOverviewModel response onto many sections,
 * with different actions for students and tutors. It is called again on every refresh, so each
 * section must set both its shown and hidden state.
 */
class CourseOverviewFragment : BaseFragment(),
        CourseOverviewView, ContentDownloader.FreeContentListener, CouponSheetCallbacks.Listener,
        BottomNavAdapter.Listener, ContentCallbacks.Listener, UpcomingLiveAdapter.UpcomingLiveListener,
        UpcomingLiveAdapter2.Listener, CouponsCallbacks.Listener {


    @Inject
    lateinit var presenter: CouponPresenter

    @Inject
    lateinit var dataManager: DataManager

    var overViewModel: GetOverviewModel.OverViewModel? = null

    private var couponAdapter2: CouponSheetCallbacks? = null
    private var coownerAdapter: ContentCallbacks? = null
    private var courseName: String? = null
    private var contentDownloader: ContentDownloader? = null
    private var courseDetailAdapter: UpcomingLiveAdapter? = null
    private lateinit var multipleValidityListAdapter: CouponsCallbacks
    private var overviewListener: CourseOverviewListener? = null
    private var offlineDownloadManager: OfflineDownloadManager? = null
    private var actionBuilder: FooterAdapter? = null
    private var couponAdapter: CouponCourseAdapter? = null
    private var selectedState: GetOverviewModel.States? = null
    private var courseUrl: String? = null
    /**
     * -1 means no course id has been supplied yet. It is still sent as course_id in analytics if
     * nothing replaces it.
     */
    private var courseId = -1
    /**
     * This is set to null at the start of each bind and then filled only from a student's saved
     * shipment address.
     */
    private var addressId: Int? = -1
    /**
     * -1 means no validity option is selected. It is reset before the validity list is read on
     * every bind.
     */
    private var selectedValidityId = -1
    private var isPublic = false

    private lateinit var binding: OnlineOverviewBinding
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<View>

    private var courseViewed: Boolean = false
    /**
     * This is true only until the first overview has been bound, so the course-clicked event fires
     * once per fragment instance and not on later refreshes.
     */
    private var isCollapsed = true
    private val extraParams: HashMap<String, Any?> = HashMap()

    companion object {
        // The course id and parent folder name go into the arguments under "PARAM_COURSE_ID" and
        // "PARAM_COURSE_NAME". Whatever reads them must use these same keys.
        fun newInstance(courseId: Int, folders: Boolean, parentFolderName: String?): CourseOverviewFragment {
            val args = Bundle()
            val fragment = CourseOverviewFragment()
            args.apply {
                putInt("PARAM_COURSE_ID", courseId)
                putString("PARAM_COURSE_NAME", parentFolderName)
            }
            fragment.arguments = args
            return fragment
        }


    }

    /**
     * Binds the whole overview. Sections run in order, and several later blocks overwrite
     * visibility set by earlier ones (state selector, price details, total amount). Reordering
     * them changes what is shown. savedSelectedState is stored as the current state even when its
     * name is empty.
     */
    override fun showOverview(overViewModel: GetOverviewModel.OverViewModel?, savedSelectedState: GetOverviewModel.States) {

        val overviewModel = overViewModel?.overViewCourseModel
        // A value of 2 marks a physical-material course. For those courses the resources and
        // content summary sections are hidden.
        val isPhysicalMaterialCourse = (overviewModel?.metadata?.isPhysicalDeliveryEnabled == 2)

        binding.resourcesLayout.visibility = isPhysicalMaterialCourse.isFalseOrNull().toVisibleOrGone()
        binding.contentSummaryLayout.visibility = isPhysicalMaterialCourse.isFalseOrNull().toVisibleOrGone()

        binding.dataPresentLayout.visibility = View.VISIBLE
        binding.noConnectionBinding.noConnectionLayout.visibility = View.GONE
        this.overViewModel = overViewModel

        // Send analytics for course visit
        if (isCollapsed) {
            trackCourseEvent("content_market_particular_course_clicked")
        }
        isCollapsed = false
        binding.shimmerContainer.stopShimmer()
        binding.shimmerContainer.visibility = View.GONE
        if (overViewModel != null) {
            overviewModel?.metadata?.let { metadata ->
                overviewListener?.showMetaData(metadata, overViewModel)
                binding.featuredCourseIcon.visibility = if (metadata.isFeatured == AppConstants.YesNo.YES.value) View.VISIBLE else View.GONE
            }
        }

        val analyticsParams = hashMapOf<String, Any>()
        // A failure while building the params is logged and swallowed. The event below is still
        // sent with whatever keys were filled before the failure.
        try {
            analyticsParams["course_id"] = courseId
            analyticsParams["course_name"] = overviewModel?.details?.name ?: ""
            // course_price is sent unscaled, but final_amount is divided by 100. For example,
            // totalPayableAmount 49900 gives a final_amount of 499.0. A missing amount gives 0.
            overviewModel?.priceDetails?.coursePrice?.toFloat()?.let { analyticsParams["course_price"] = it }
            analyticsParams["final_amount"] = (overviewModel?.priceDetails?.totalPayableAmount?.toFloat() ?: 0f) / 100f
            overviewModel?.metadata?.maxDiscount?.let { analyticsParams["max_discount"] = it }
            analyticsParams["screen_name"] = "course"
            overviewModel?.metadata?.let {
                analyticsParams["has_coupon"] = isYes(it.hasCoupon)
                analyticsParams["has_viewed"] = isYes(it.hasViewed)
            }
            resolveStatusLabel()?.let { analyticsParams["course_status"] = it }
        } catch (e: Exception) {
            ErrorLogger.logException(e)
        }
        WebEngageCentrailzedEvents.triggerWebEngageEvent("course_overview", analyticsParams, requireContext())

        // When metadata is missing, -1 is passed as showSignUp to every click handler below.
        val showSignUp = overViewModel?.overViewCourseModel?.metadata?.showSignUp ?: -1


        bindZoomLiveCard(overviewModel?.zoomLiveCard)
        // isPublic is true only when the course is marked purchased. It drives the upcoming-class
        // adapter and hides the change-address link.
        isPublic = (overViewModel?.overViewCourseModel?.metadata?.isPurchased == AppConstants.YesNo.YES.value)

        val organizationDetails = presenter.organizationDetails
        // Live, batch and upcoming cards are bound only when the organisation does not have
        // mmServiceEnabledOnCourses set to yes.
        if (!isYes(organizationDetails?.mmServiceEnabledOnCourses)) {
            bindLiveCard(overviewModel?.goLiveCard)
            // bindLiveCard must run first. The batch card is bound only when the live stream card
            // did not become visible.
            if (binding.liveStreamNewBinding.llLiveStreamNew.visibility != View.VISIBLE) bindBatchCard(overviewModel?.liveCard)

            val isVisible = overviewModel?.upcomingRenleRel?.upcomingRenleRel != null && !overviewModel.upcomingRenleRel?.upcomingRenleRel.isNullOrEmpty()
            binding.upcomingNewBinding.llUpcomingLive.visibility = isVisible.toVisibleOrGone()

            overviewModel?.upcomingRenleRel?.apply {
                binding.upcomingNewBinding.tvUpcomingTitle.text = text
                binding.upcomingNewBinding.tvUpcomingSubtitle.text = subText
                upcomingRenleRel?.let { upcomingList ->
                    binding.upcomingNewBinding.tvViewAll.visibility = (upcomingList.size > 1 && isViewAllEnabled == AppConstants.YesNo.YES.value).toVisibleOrGone()
                    courseDetailAdapter?.setData(true, isPublic, upcomingList)
                }
            }
        }

        overviewModel?.coownerMeta?.let {
            binding.tvCoownerHeader.text = it.header
            binding.ivCoownerNew.visibility = (it.isNew == true).toVisibleOrGone()
        }

        val coownerList = overviewModel?.coownerList
        if (coownerList != null) {
            // Items are cleared before the new faculties are set, so a refresh does not append a
            // second copy.
            coownerAdapter?.clearItems()
            coownerAdapter?.setFaculties(requireContext(), coownerList)
        } else {
            binding.llCoowners.visibility = View.GONE
            binding.dividerCoowners.visibility = View.GONE
        }

        val likesInfo = overviewModel?.likes
        if (StringUtils2.isTextNotEmpty(likesInfo?.icon)) {
            likesInfo?.value?.let { value ->
                if (value.isNotEmpty() && value != "0") {
                    binding.ivLikes.visibility = View.VISIBLE
                    binding.tvLikes.visibility = View.VISIBLE
                    ViewUtils.setImageFromUrl(binding.ivLikes, likesInfo.icon, ContextCompat.getDrawable(requireContext(), R.drawable.ic_like_placeholder))
                    binding.tvLikes.text = value
                } else {
                    binding.ivLikes.visibility = View.GONE
                    binding.tvLikes.visibility = View.GONE
                }
            }
        } else {
            binding.ivLikes.visibility = View.GONE
            binding.tvLikes.visibility = View.GONE
        }

        // A null label hides both the layout and the text. A label with empty text hides only the
        // text view.
        if (overviewModel?.label == null) {
            binding.labelLayout.visibility = View.GONE
            binding.tvLabel.visibility = View.GONE
        }
        overviewModel?.label?.let {
            if (StringUtils2.isTextNotEmpty(it.text)) {
                binding.tvLabel.visibility = View.VISIBLE
                binding.tvLabel.text = it.text
                // Color.parseColor accepts only forms such as "#RRGGBB", "#AARRGGBB" or a known
                // colour name. Any other value throws here and is not caught.
                if (it.txtColor.isNotEmpty()) binding.tvLabel.setTextColor(Color.parseColor(it.txtColor))
                if (it.bgColor.isNotEmpty()) binding.tvLabel.setBackgroundColor(Color.parseColor(it.bgColor))
            } else {
                binding.tvLabel.visibility = View.GONE
            }
        }
        val samplingLabel = overviewModel?.samplingLabel
        if (samplingLabel != null && samplingLabel.text.isNotEmpty()) {
            binding.samplingLabelLayout.visibility = View.VISIBLE
            binding.tvSamplingLabel.text = samplingLabel.text
            if (samplingLabel.txtColor.isNotEmpty()) binding.tvSamplingLabel.setTextColor(Color.parseColor(samplingLabel.txtColor))
        } else {
            binding.samplingLabelLayout.visibility = View.GONE
        }

        overviewModel?.importInfo?.let {
            if (it.text.isNotEmpty()) {
                binding.tvSamplingLabel.visibility = View.VISIBLE
                binding.tvImportInfo.text = it.text
            } else {
                binding.importInfoLayout.visibility = View.GONE
            }

        }
        overviewModel?.categories?.let { categories ->
            val builder = StringBuilder()
            for (response in categories) {
                // Every category and sub-category name is followed by a space. For example,
                // "Maths" with sub "Algebra" gives "Maths Algebra " with a trailing space.
                builder.append(response.name + " ")
                val list = response.subCat
                if (list != null) {
                    for (subCat in list) builder.append(subCat.name + " ")
                }
            }
            if (builder.isNotEmpty()) {
                binding.tvCategories.visibility = View.VISIBLE
                binding.tvCategories.text = builder
            } else
                binding.tvCategories.visibility = View.GONE
        }

        // loading action buttons
        overviewModel?.cardData?.let { cards ->
            if (cards.isNotEmpty()) {
                // The cards are copied into a new mutable list before being handed to the footer
                // adapter.
                val cardList = mutableListOf<CourseFooterModel>().apply {
                    cards.forEach { add(it) }
                }
                actionBuilder?.setCards(cardList)
                binding.rvCourseCards.visibility = View.VISIBLE
            } else {
                binding.rvCourseCards.visibility = View.GONE
            }
        } ?: run {
            binding.rvCourseCards.visibility = View.GONE
        }

        // The state selector's visibility is decided in stages. It is first shown when states
        // exist, then overridden by physical delivery, then hidden by a saved address, and finally
        // hidden by a state of purchase or an international organisation. The last rule that
        // applies wins.
        overviewModel?.let { binding.llSelectState.visibility = (!(it.states.isNullOrEmpty())).toVisibleOrGone() }
        this.selectedState = savedSelectedState

        // The "purchasing in" text is set only when the saved state has a name. Otherwise the
        // previous text stays.
        if (!TextUtils.isEmpty(savedSelectedState.name)) {
            val message = String.format(getString(R.string.purchasing_in), this.selectedState?.name)
            binding.tvSelectState.text = message
        }


        val physicalInfo = overviewModel?.physicalShipment

        binding.physicalShipmentBinding.llPhysicalShipment.visibility = isYes(physicalInfo?.isPhysicalDeliveryEnabled).toVisibleOrGone()
        binding.physicalShipmentBinding.ivShipmentIcon.visibility = isNotEmpty(physicalInfo?.icon).toVisibleOrGone()
        physicalInfo?.let {
            if (isYes(it.isPhysicalDeliveryEnabled)) {
                if (isNotEmpty(it.icon)) {
                    ViewUtils.setImageFromUrl(binding.physicalShipmentBinding.ivShipmentIcon, it.icon, ContextCompat.getDrawable(requireContext(), R.drawable.course_placeholder))
                }
                binding.physicalShipmentBinding.tvShipmentText.text = it.text
                // The tentative delivery text is built even when tentativeDeliveryDays is empty.
                // In that case the view is hidden on the following line.
                binding.physicalShipmentBinding.tvTentativeDelivery.text = getString(R.string.tentative_delivery) + " " + it.tentativeDeliveryDays
                binding.tvSelectState.text = getString(R.string.select_address)
                binding.physicalShipmentBinding.tvTentativeDelivery.visibility = isNotEmpty(it.tentativeDeliveryDays).toVisibleOrGone()
            }
            // For physical delivery, the selector's text becomes "select address". It is shown
            // only to students and only when delivery is enabled.
            binding.llSelectState.visibility = (isYes(it.isPhysicalDeliveryEnabled) && presenter.isCurrentUserStudent()).toVisibleOrGone()
        }
        // The address id is reset so that a refresh without a saved address does not keep the id
        // from an earlier response.
        addressId = null
        binding.shipmentAddressBinding.llShipmentAddress.visibility = View.GONE
        overviewModel?.userShipmentAddress?.let {
            if (presenter.isCurrentUserStudent()) {
                binding.shipmentAddressBinding.llShipmentAddress.visibility = View.VISIBLE
                binding.llSelectState.visibility = View.GONE
                binding.shipmentAddressBinding.tvPhoneNumber.text = it.phoneNumber
                binding.shipmentAddressBinding.tvAddress.text = it.address
                addressId = it.deliveryAddressId
                // A purchased course cannot change its shipping address, so the change link is
                // hidden.
                binding.shipmentAddressBinding.tvChangeAddress.visibility = (!isPublic).toVisibleOrGone()
            }

        }
        // This runs after the address block so that it overrides every earlier decision about the
        // state selector.
        if (overviewModel?.installments?.stateOfPurchase != null || isYes(presenter.organizationDetails?.isInternational)) {
            binding.llSelectState.visibility = View.GONE
        }

        overviewModel?.installments?.installmentEmblem?.let { emblem ->
            binding.installmentEmblemBinding.llInstallment.visibility = presenter.isCurrentUserStudent().toVisibleOrGone()
            if (presenter.isCurrentUserStudent()) {
                binding.installmentEmblemBinding.ivInstallmentIcon.visibility = isNotEmpty(emblem.icon).toVisibleOrGone()
                if (isNotEmpty(emblem.icon)) {
                    ViewUtils.setImageFromUrl(binding.installmentEmblemBinding.ivInstallmentIcon, emblem.icon, ContextCompat.getDrawable(requireContext(), R.drawable.ic_payment_installments_icon))
                }
                binding.installmentEmblemBinding.tvInstallmentHeading.text = emblem.heading
                binding.installmentEmblemBinding.tvInstallmentText.text = emblem.text
                binding.installmentEmblemBinding.ivInstallmentArrow.visibility = isNotEmpty(emblem.icon).toVisibleOrGone()
                if (isNotEmpty(emblem.arrowIcon)) {
                    ViewUtils.setImageFromUrl(binding.installmentEmblemBinding.ivInstallmentArrow, emblem.arrowIcon, ContextCompat.getDrawable(requireContext(), R.drawable.ic_chevron_right_black))
                }
                // The click handler captures this bind's analyticsParams map, which is already
                // filled above.
                binding.installmentEmblemBinding.llInstallment.setOnClickListener { onInstallmentEmblemClick(analyticsParams, this@CourseOverviewFragment, emblem, it) }
            }
        } ?: run {
            binding.installmentEmblemBinding.llInstallment.visibility = View.GONE
        }

        overviewModel?.certificateDetail?.let { certificateDetail ->
            binding.viewCertificate.visibility = View.VISIBLE
            binding.certificateBinding.llCertificate.visibility = View.VISIBLE
            binding.certificateBinding.ivCertificate.visibility = isNotEmpty(certificateDetail.icon).toVisibleOrGone()
            if (isNotEmpty(certificateDetail.icon)) {
                ViewUtils.setImageFromUrl(binding.certificateBinding.ivCertificate, certificateDetail.icon, ContextCompat.getDrawable(requireContext(), R.drawable.ic_certificate_available))
            }
            binding.certificateBinding.tvCertificateTitle.text = certificateDetail.text
            binding.certificateBinding.tvCertificateSubtitle.text = certificateDetail.subText
            binding.certificateBinding.ivCertificateNext.visibility = isNotEmpty(certificateDetail.nextIcon).toVisibleOrGone()
            if (isNotEmpty(certificateDetail.nextIcon)) {
                ViewUtils.setImageFromUrl(binding.certificateBinding.ivCertificateNext, certificateDetail.nextIcon, ContextCompat.getDrawable(requireContext(), R.drawable.ic_chevron_right_black))
            }
            binding.certificateBinding.llCertificate.setOnClickListener { onCertificateClick(certificateDetail, this@CourseOverviewFragment, it) }
        } ?: run {
            binding.viewCertificate.setGone()
            binding.certificateBinding.llCertificate.setGone()
        }

        // The same installmentData feeds two cards. This one is for students and the next one is
        // for tutors. Each is hidden for the other role.
        overviewModel?.installments?.installmentData?.let { installmentData ->
            binding.viewStudentInstallment.visibility = presenter.isCurrentUserStudent().toVisibleOrGone()
            binding.studentInstallmentBinding.llInstallment.visibility = presenter.isCurrentUserStudent().toVisibleOrGone()
            if (presenter.isCurrentUserStudent()) {
                binding.studentInstallmentBinding.ivInstallmentIcon.visibility = isNotEmpty(installmentData.icon).toVisibleOrGone()
                if (isNotEmpty(installmentData.icon)) {
                    ViewUtils.setImageFromUrl(binding.studentInstallmentBinding.ivInstallmentIcon, installmentData.icon, ContextCompat.getDrawable(requireContext(), R.drawable.ic_payment_installments_icon))
                }
                binding.studentInstallmentBinding.tvInstallmentHeading.text = installmentData.heading
                binding.studentInstallmentBinding.tvInstallmentText.text = installmentData.text
                binding.studentInstallmentBinding.ivInstallmentArrow.visibility = isNotEmpty(installmentData.icon).toVisibleOrGone()
                if (isNotEmpty(installmentData.arrowIcon)) {
                    ViewUtils.setImageFromUrl(binding.studentInstallmentBinding.ivInstallmentArrow, installmentData.arrowIcon, ContextCompat.getDrawable(requireContext(), R.drawable.ic_chevron_right_black))
                }
                binding.studentInstallmentBinding.llInstallment.setOnClickListener { onInstallmentsClick(analyticsParams, this@CourseOverviewFragment, installmentData, it) }
            }
        } ?: run {
            binding.viewStudentInstallment.visibility = View.GONE
            binding.studentInstallmentBinding.llInstallment.visibility = View.GONE
        }

        overviewModel?.installments?.installmentData?.let { installmentData ->

            binding.viewTutorInstallment.visibility = presenter.isCurrentUserTutor().toVisibleOrGone()
            binding.tutorInstallmentBinding.llInstallment.visibility = presenter.isCurrentUserTutor().toVisibleOrGone()
            if (presenter.isCurrentUserTutor()) {
                binding.tutorInstallmentBinding.ivInstallmentIcon.visibility = isNotEmpty(installmentData.icon).toVisibleOrGone()
                if (isNotEmpty(installmentData.icon)) {
                    ViewUtils.setImageFromUrl(binding.tutorInstallmentBinding.ivInstallmentIcon, installmentData.icon, ContextCompat.getDrawable(requireContext(), R.drawable.ic_payment_installments_icon))
                }
                binding.tutorInstallmentBinding.tvInstallmentHeading.text = installmentData.heading
                binding.tutorInstallmentBinding.tvInstallmentText.text = installmentData.text
                binding.tutorInstallmentBinding.ivInstallmentArrow.visibility = isNotEmpty(installmentData.icon).toVisibleOrGone()
                if (isNotEmpty(installmentData.arrowIcon)) {
                    ViewUtils.setImageFromUrl(binding.tutorInstallmentBinding.ivInstallmentArrow, installmentData.arrowIcon, ContextCompat.getDrawable(requireContext(), R.drawable.ic_chevron_right_black))
                }
                binding.tutorInstallmentBinding.llInstallment.setOnClickListener { onTutorInstallmentsClick(installmentData, this@CourseOverviewFragment, it) }
            }
        } ?: run {
            binding.viewTutorInstallment.visibility = View.GONE
            binding.tutorInstallmentBinding.llInstallment.visibility = View.GONE
        }

        overviewModel?.details?.let {
            // This only ever sets the web-availability row visible. It never hides it, so the
            // layout default has to be hidden.
            if (it.isAvailableOnWeb == 1) binding.llAvailableOnWeb.visibility = View.VISIBLE
        }

        ViewUtils.setImageWithPlaceholder(binding.ivCourseThumbnail, overviewModel?.details?.thumbnail, R.drawable.course_placeholder)

        // With a thumbnail present, the foreground overlay is removed. Without one, the course
        // name is drawn over the placeholder instead.
        if (!TextUtils.isEmpty(overviewModel?.details?.thumbnail))
            binding.thumbnailLayout.foreground = null
        else
            binding.tvThumbnailName.text = overviewModel?.details?.name

        binding.tvCourseName.text = overviewModel?.details?.name

        overviewListener?.setToolbarTitle(overviewModel?.details?.name)

        val shareUrl = overviewModel?.details?.shareUrl
        if (TextUtils.isEmpty(shareUrl)) {
            binding.llShare.visibility = View.GONE
            binding.llShareDefault.visibility = View.GONE
        } else {
            courseUrl = overviewModel?.details?.shareUrl
            binding.llShare.visibility = View.VISIBLE
            binding.llShare.setOnClickListener { onShareClick(overViewModel, this@CourseOverviewFragment, it) }
            binding.tvShareMore.setOnClickListener { expandBottomSheet(this@CourseOverviewFragment, it) }
            binding.llShareDefault.setOnClickListener { onDefaultShareClick(this@CourseOverviewFragment, overViewModel, it) }
        }
        if (TextUtils.isEmpty(overviewModel?.details?.shareStatus)) {
            binding.tvShareStatus.visibility = View.GONE
        } else {
            binding.tvShareStatus.visibility = View.VISIBLE
            binding.tvShareStatus.text = overviewModel?.details?.shareStatus
        }
        // showing validity, not shown for installment purchases
        if (!isYes(overviewModel?.installments?.purchasedViaInstallment)) {
            // An empty expiry date shows the duration text. Otherwise the expiry is shown as a
            // formatted date.
            if (TextUtils.isEmpty(overviewModel?.details?.courseExpiresAt)) {
                // show duration
                binding.llValidity.visibility = View.VISIBLE
                binding.tvValidityLabel.visibility = View.VISIBLE
                binding.tvValidityValue.visibility = View.VISIBLE
                binding.tvValidityLabel.text = getString(R.string.duration)
                binding.tvValidityValue.text = overviewModel?.details?.duration
            } else {
                // show course expires at date
                binding.llValidity.visibility = View.VISIBLE
                binding.tvValidityLabel.visibility = View.VISIBLE
                binding.tvValidityValue.visibility = View.VISIBLE
                binding.tvValidityLabel.text = getString(R.string.expires_at)
                // The input must match the millisecond timestamp pattern with a literal 'Z'. Other
                // formats depend on how DateUtils2 handles a parse failure.
                binding.tvValidityValue.text = DateUtils2.convertDateFormat(overviewModel?.details?.courseExpiresAt, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", DateUtils2.FORMAT_ORDINAL_SUFFIX_DATE)
            }
        }

        // course description
        binding.tvDescription.text = overviewModel?.details?.description

        val description = overviewModel?.details?.description

        if (TextUtils.isEmpty(description)) {
            binding.tvDescription.visibility = View.GONE
            binding.tvReadMore.visibility = View.GONE
        } else {
            binding.tvDescription.visibility = View.VISIBLE

            // trimLength and originalLength are read after the text was assigned above. "Read
            // more" appears only when the description is actually cut.
            val trimLength = binding.tvDescription.trimLength
            if (trimLength < binding.tvDescription.originalLength)
                binding.tvReadMore.visibility = View.VISIBLE
            else
                binding.tvReadMore.visibility = View.GONE

            // The button label follows the view's current trim mode, so a refresh keeps the
            // expanded or collapsed state consistent.
            if (binding.tvDescription.isTrimMode()) {
                binding.tvReadMore.text = getString(R.string.read_more)
            } else {
                binding.tvReadMore.text = getString(R.string.read_less)
            }
            binding.tvReadMore.setOnClickListener { onReadMoreClick(showSignUp, this@CourseOverviewFragment, it) }
        }

        binding.resourcesLayout.setOnClickListener { onContentClick(showSignUp, this@CourseOverviewFragment, it) }

        // For guests who must sign up, the contents title is replaced and the info line is hidden.
        if (isYes(showSignUp)) {
            binding.tvCourseContents.text = getString(R.string.sign_up_to_see_course_contents)
            binding.tvCourseContentsInfo.visibility = View.GONE
        }
        binding.llViewAllContent.setOnClickListener { onAllContentClick(showSignUp, this@CourseOverviewFragment, analyticsParams, it) }

        // setting content counts
        val courseResources = overviewModel?.resources
        if (courseResources != null) {
            // All three counters are shown when every count is zero or every count is positive. In
            // a mixed case, only the zero counters are hidden and the rest keep their current
            // visibility.
            if ((courseResources.videos == 0 && courseResources.files == 0 && courseResources.tests == 0)
                    || (courseResources.videos > 0 && courseResources.files > 0 && courseResources.tests > 0)) {
                binding.llVideos.visibility = View.VISIBLE
                binding.llFiles.visibility = View.VISIBLE
                binding.llTests.visibility = View.VISIBLE
            } else {
                if (courseResources.videos == 0)
                    binding.llVideos.visibility = View.GONE

                if (courseResources.files == 0)
                    binding.llFiles.visibility = View.GONE

                if (courseResources.tests == 0)
                    binding.llTests.visibility = View.GONE
            }
        }
        // When resources are missing, the plural form for a quantity of 1 is chosen, and the
        // format argument is null.
        binding.tvVideosCount.text = requireContext().resources.getQuantityString(R.plurals.x_videos_no, overviewModel?.resources?.videos ?: 1, overviewModel?.resources?.videos)
        binding.tvFilesCount.text = requireContext().resources.getQuantityString(R.plurals.x_files_no, overviewModel?.resources?.files ?: 1, overviewModel?.resources?.files)
        binding.tvTestsCount.text = requireContext().resources.getQuantityString(R.plurals.x_test_no, overviewModel?.resources?.tests ?: 1, overviewModel?.resources?.tests)

        val videoRestrictionModel = overviewModel?.videoRestrictionModel
        val samplingData = overviewModel?.samplingData


        // The restriction row needs either web video allowed or videos restricted, plus a
        // non-empty list of restriction texts. Sampling counts only when it is enabled, the hint
        // is on and the hint text is non-empty.
        val showWebRestriction = ((isYes(videoRestrictionModel?.isWebVideoAllowed) || isYes(videoRestrictionModel?.isVideoRestricted)) && (videoRestrictionModel != null && !videoRestrictionModel.restrictionTexts.isNullOrEmpty()))
        val showSampling = isYes(samplingData?.isEnabled) && isYes(samplingData?.showHint) && !samplingData?.hintText.isNullOrEmpty()
        val showRestrictionInfo = showWebRestriction || showSampling

        binding.llVideoRestriction.visibility = showRestrictionInfo.toVisibleOrGone()

        // The listener is attached even when the row is hidden. The handler receives
        // showRestrictionInfo so that it can decide what to do.
        binding.llVideoRestriction.setOnClickListener { onRestrictionClick(showRestrictionInfo, samplingData, this@CourseOverviewFragment, videoRestrictionModel, it) }

        val videoDisclaimerModel = overviewModel?.videoDisclaimerModel
        // The disclaimer is shown only to students, and only when the model is present.
        val showDisclaimer = videoDisclaimerModel != null && presenter.isCurrentUserStudent()

        binding.llVideoDisclaimer.visibility = showDisclaimer.toVisibleOrGone()

        binding.llVideoDisclaimer.setOnClickListener {
            onDisclaimerClick(showDisclaimer, videoDisclaimerModel, this@CourseOverviewFragment, it)
        }

        val createdBy = overviewModel?.createdBy
        if (createdBy == null) {
            binding.llCreatedBy.visibility = View.GONE
            binding.dividerCreatedBy.visibility = View.GONE
        } else {
            binding.llCreatedBy.visibility = View.VISIBLE
            binding.dividerCreatedBy.visibility = View.VISIBLE
            binding.tvCreatorName.text = createdBy.name
            binding.tvCreatorInstitute.text = createdBy.institute
            binding.tvCreatorPhone.text = createdBy.phoneNumber

            binding.tvCreatorPhone.setOnClickListener { onCallCreatorClick(this@CourseOverviewFragment, overViewModel, it) }

            val permissions = createdBy.sharedPermissions
            // The permissions link needs at least one shared permission. Its label depends on
            // canEditPermissions being 1.
            if (permissions != null && permissions.size >= 1) {
                binding.tvPermissions.visibility = View.VISIBLE
                overviewModel?.metadata?.let {
                    if (it.canEditPermissions == 1) {
                        binding.tvPermissions.text = getString(R.string.edit_permissions)
                    } else {
                        binding.tvPermissions.text = getString(R.string.view_permissions)
                    }
                }
                binding.tvPermissions.setOnClickListener {
                    onEditPermissionsClick(overViewModel, this@CourseOverviewFragment, it)
                }
            } else {
                binding.tvPermissions.visibility = View.GONE
            }
        }


        // price details
        val priceDetails = overviewModel?.priceDetails

        if (priceDetails != null) {
            // There are three pricing layouts. If isPreview is no, the normal price block is
            // shown. If the course is a preview and both resalePricing and isPriceDetails are
            // present, the reseller block is shown. Otherwise a fallback repeats the normal block
            // without hiding the handling-charges row.
            if (priceDetails.isPreview == AppConstants.YesNo.NO.value) {
                binding.llPriceDetails.visibility = View.VISIBLE
                binding.llResalePricing.visibility = View.GONE

                val coursePrice = priceDetails.coursePrice
                val discount = priceDetails.discount
                val handlingCharges = priceDetails.handlingCharges

                // Prices are formatted as given, with no scaling. Only the totals below are
                // divided by 100.
                binding.tvCoursePrice.text = CurrencyUtils.getInstance().formatPrice(coursePrice.toString())
                if (discount != null && discount > 0f) {
                    binding.tvDiscount.text = String.format("-%s", CurrencyUtils.getInstance().formatPrice(discount.toString()))
                } else
                    binding.llDiscount.visibility = View.GONE
                if (handlingCharges != null && handlingCharges > 0f)
                    binding.llHandlingCharges.visibility = View.VISIBLE
                else
                    binding.llHandlingCharges.visibility = View.GONE
                binding.tvHandlingCharges.text = CurrencyUtils.getInstance().formatPrice(handlingCharges.toString())

                if (presenter.isCurrentUserStudent()) {
                    // Students see totalPayableAmount and others see totalAmount. Both are in
                    // hundredths, so 49900 shows as 499.00. A totalAmount of -1 hides the total
                    // row for non-students.
                    binding.tvTotalAmount.text = String.format("%s", CurrencyUtils.getInstance().formatPriceWithDecimals((priceDetails.totalPayableAmount / 100f).toString(), 2))
                } else {
                    if (priceDetails.totalAmount == -1L)
                        binding.llTotalAmount.visibility = View.GONE
                    else
                        binding.tvTotalAmount.text = String.format("%s", CurrencyUtils.getInstance().formatPriceWithDecimals((priceDetails.totalAmount / 100f).toString(), 2))
                }
                val tncUrl = overviewModel?.details?.tncUrl
                if (TextUtils.isEmpty(tncUrl)) {
                    binding.tvTermsAndConditions.visibility = View.GONE
                } else {
                    binding.tvTermsAndConditions.visibility = View.VISIBLE

                    try {
                        val richTextBuilder: CharSequence = getText(R.string.video_store_t_c)
                        // The cast needs the string resource to carry markup. A plain string makes
                        // the cast throw, which is logged, and the text view then keeps no link
                        // text.
                        val messageWithLinks = SpannableStringBuilder(richTextBuilder as SpannedString)

                        // search for all Annotation spans inside the string
                        val annotationSpans = richTextBuilder.getSpans(0, richTextBuilder.length, Annotation::class.java)

                        // we need to iterate through the annotations and look for the key "click"
                        if (!annotationSpans.isNullOrEmpty()) {
                            for (annotationSpan in annotationSpans) {
                                // Only annotations with key "click" become links. Each link covers
                                // the same range the annotation covers in the resource.
                                if (annotationSpan.key == "click") {
                                    val clickSpan = object : ClickableSpan() {
                                        override fun onClick(widget: View) {
                                            // The URL is read when the link is tapped, so it comes
                                            // from whatever model is current at that moment.
                                            ErrorLogger.openUrl(requireContext(), overViewModel?.overViewCourseModel?.details?.tncUrl)
                                        }

                                        override fun updateDrawState(paint: TextPaint) {
                                            super.updateDrawState(paint)
                                            paint.isUnderlineText = true
                                            paint.color = ContextCompat.getColor(requireContext(), R.color.link)
                                        }
                                    }
                                    // With exclusive-exclusive flags, text inserted at either edge
                                    // of the span does not become part of the link.
                                    messageWithLinks.setSpan(clickSpan, richTextBuilder.getSpanStart(annotationSpan), richTextBuilder.getSpanEnd(annotationSpan), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                                }
                            }
                        }
                        binding.tvTermsAndConditions.text = messageWithLinks
                        // A ClickableSpan receives taps only with LinkMovementMethod set. The
                        // transparent highlight removes the tap tint.
                        binding.tvTermsAndConditions.movementMethod = LinkMovementMethod.getInstance()
                        binding.tvTermsAndConditions.highlightColor = Color.TRANSPARENT
                    } catch (e: Exception) {
                        ErrorLogger.logException(e)
                    }

                }
                val priceBreakUpModel = priceDetails.priceBreakup
                if (priceBreakUpModel != null) {
                    binding.tvPriceBreakup.visibility = View.VISIBLE
                    binding.tvPriceBreakup.text = getString(R.string.pricing_breakup)
                    // priceBreakup was checked non-null just above, in the same response, before
                    // these non-null assertions.
                    showPricingBreakup(overViewModel?.overViewCourseModel?.priceDetails!!.priceBreakup!!)
                    binding.tvPriceBreakup.setOnClickListener { onCourseNameClick(overViewModel, this@CourseOverviewFragment, it) }
                } else {
                    val resalePricingModel = priceDetails.resalePricing
                    if (resalePricingModel != null) {
                        binding.tvPriceBreakup.visibility = View.VISIBLE
                        binding.tvPriceBreakup.text = getString(R.string.resale_pricing)
                        showResalePricing(overViewModel?.overViewCourseModel?.priceDetails!!.resalePricing!!)
                        binding.tvPriceBreakup.setOnClickListener { showDialogFromButton(this@CourseOverviewFragment, it) }
                    } else {
                        binding.tvPriceBreakup.visibility = View.GONE
                    }
                }
            } else if (priceDetails.resalePricing != null && priceDetails.isPriceDetails != null) {
                // resale pricing for the reseller
                binding.llResalePricing.visibility = View.VISIBLE
                binding.llPriceDetails.visibility = View.GONE
                if (overviewModel?.metadata?.isPriceEditable == 1) {
                    binding.tvResalePriceLabel.text = getString(R.string.min_course_price_you_can_sell)
                } else {
                    binding.tvResalePriceLabel.text = getString(R.string.course_price_for_your_students)
                }
                binding.tvResellerMinimumPrice.text = CurrencyUtils.getInstance().formatPrice(priceDetails.resalePricing?.resellerMinimumPrice.toString())
                // "%s%%" appends a literal percent sign, so a share of 30 shows as "30%".
                binding.tvResellerShare.text = String.format("%s%%", priceDetails.resalePricing?.resellerShare)

                val resaleDescription = priceDetails.resalePricing?.description
                if (!TextUtils.isEmpty(resaleDescription)) {
                    binding.llResaleDescription.visibility = View.VISIBLE
                    binding.tvResaleDescription.text = resaleDescription
                } else {
                    binding.llResaleDescription.visibility = View.GONE
                }

                if (!TextUtils.isEmpty(priceDetails.tncUrl)) {
                    try {
                        val richTextBuilder: CharSequence = getText(R.string.t_c_generic_text)
                        val messageWithLinks = SpannableStringBuilder(richTextBuilder as SpannedString)
                        val annotationSpans = richTextBuilder.getSpans(0, richTextBuilder.length, Annotation::class.java)
                        if (!annotationSpans.isNullOrEmpty()) {
                            for (annotationSpan in annotationSpans) {
                                if (annotationSpan.key == "click") {
                                    val clickSpan = object : ClickableSpan() {
                                        override fun onClick(widget: View) {
                                            ErrorLogger.openUrl(requireContext(), overViewModel?.overViewCourseModel?.priceDetails?.tncUrl)
                                        }

                                        override fun updateDrawState(paint: TextPaint) {
                                            super.updateDrawState(paint)
                                            paint.isUnderlineText = true
                                            paint.color = ContextCompat.getColor(requireContext(), R.color.link)
                                        }
                                    }
                                    messageWithLinks.setSpan(clickSpan, richTextBuilder.getSpanStart(annotationSpan), richTextBuilder.getSpanEnd(annotationSpan), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                                }
                            }
                        }
                        // The resale terms checkbox starts checked every time the terms are bound.
                        binding.cbResaleTerms.isChecked = true
                        binding.cbResaleTerms.text = messageWithLinks
                        binding.cbResaleTerms.movementMethod = LinkMovementMethod.getInstance()
                        binding.cbResaleTerms.highlightColor = Color.TRANSPARENT
                    } catch (e: Exception) {
                        ErrorLogger.logException(e)
                    }
                }

                if (priceDetails.isPriceDetails == AppConstants.YesNo.YES.value) {
                    binding.llResaleCoursePrice.visibility = View.VISIBLE
                    val coursePrice = priceDetails.coursePrice
                    val discount = priceDetails.discount
                    // The resale price row needs both price and discount. If either is missing,
                    // the whole row is hidden.
                    if (coursePrice != null && discount != null) {
                        binding.tvResaleCoursePrice.text = CurrencyUtils.getInstance().formatPrice(coursePrice.toString())
                        if (discount > 0f) {
                            binding.tvResaleDiscount.text = CurrencyUtils.getInstance().formatPrice(discount.toString())
                        } else {
                            binding.llResaleDiscount.visibility = View.GONE
                        }
                    } else {
                        binding.llResaleCoursePrice.visibility = View.GONE
                    }
                } else {
                    binding.llResaleCoursePrice.visibility = View.GONE
                }
            } else {
                binding.llPriceDetails.visibility = View.VISIBLE
                binding.llResalePricing.visibility = View.GONE

                val coursePrice = priceDetails.coursePrice
                val discount = priceDetails.discount
                val handlingCharges = priceDetails.handlingCharges

                binding.tvCoursePrice.text = CurrencyUtils.getInstance().formatPrice(coursePrice.toString())
                if (discount != null && discount > 0f) {
                    binding.tvDiscount.text = String.format("-%s", CurrencyUtils.getInstance().formatPrice(discount.toString()))
                } else
                    binding.llDiscount.visibility = View.GONE
                binding.tvHandlingCharges.text = CurrencyUtils.getInstance().formatPrice(handlingCharges.toString())

                if (presenter.isCurrentUserStudent()) {
                    binding.tvTotalAmount.text = String.format("%s", CurrencyUtils.getInstance().formatPriceWithDecimals((priceDetails.totalPayableAmount / 100f).toString(), 2))
                } else {
                    if (priceDetails.totalAmount == -1L)
                        binding.llTotalAmount.visibility = View.GONE
                    else
                        binding.tvTotalAmount.text = String.format("%s", CurrencyUtils.getInstance().formatPriceWithDecimals((priceDetails.totalAmount / 100f).toString(), 2))
                }
                val tncUrl = overviewModel?.details?.tncUrl
                if (TextUtils.isEmpty(tncUrl)) {
                    binding.tvTermsAndConditions.visibility = View.GONE
                } else {
                    binding.tvTermsAndConditions.visibility = View.VISIBLE

                    try {
                        val richTextBuilder: CharSequence = getText(R.string.video_store_t_c)
                        val messageWithLinks = SpannableStringBuilder(richTextBuilder as SpannedString)
                        val annotationSpans = richTextBuilder.getSpans(0, richTextBuilder.length, Annotation::class.java)
                        if (!annotationSpans.isNullOrEmpty()) {
                            for (annotationSpan in annotationSpans) {
                                if (annotationSpan.key == "click") {
                                    val clickSpan = object : ClickableSpan() {
                                        override fun onClick(widget: View) {
                                            ErrorLogger.openUrl(requireContext(), overViewModel?.overViewCourseModel?.details?.tncUrl)
                                        }

                                        override fun updateDrawState(paint: TextPaint) {
                                            super.updateDrawState(paint)
                                            paint.isUnderlineText = true
                                            paint.color = ContextCompat.getColor(requireContext(), R.color.link)
                                        }
                                    }
                                    messageWithLinks.setSpan(clickSpan, richTextBuilder.getSpanStart(annotationSpan), richTextBuilder.getSpanEnd(annotationSpan), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                                }
                            }
                        }
                        binding.tvTermsAndConditions.text = messageWithLinks
                        binding.tvTermsAndConditions.movementMethod = LinkMovementMethod.getInstance()
                        binding.tvTermsAndConditions.highlightColor = Color.TRANSPARENT
                    } catch (e: Exception) {
                        ErrorLogger.logException(e)
                    }
                }
                val priceBreakUpModel = priceDetails.priceBreakup
                if (priceBreakUpModel != null) {
                    binding.tvPriceBreakup.visibility = View.VISIBLE
                    binding.tvPriceBreakup.text = getString(R.string.pricing_breakup)
                    showPricingBreakup(overViewModel?.overViewCourseModel?.priceDetails!!.priceBreakup!!)
                    binding.tvPriceBreakup.setOnClickListener { showPriceBreakupDialog(this@CourseOverviewFragment, it) }
                } else {
                    val resalePricingModel = priceDetails.resalePricing
                    if (resalePricingModel != null) {
                        binding.tvPriceBreakup.visibility = View.VISIBLE
                        binding.tvPriceBreakup.text = getString(R.string.resale_pricing)
                        showResalePricing(overViewModel?.overViewCourseModel?.priceDetails!!.resalePricing!!)
                        binding.tvPriceBreakup.setOnClickListener { showResalePricingDialog(this@CourseOverviewFragment, it) }
                    } else {
                        binding.tvPriceBreakup.visibility = View.GONE
                    }
                }
            }
        } else {
            binding.llPriceDetails.visibility = View.GONE
            binding.llResalePricing.visibility = View.GONE
        }

        // The id is reset first. If several validities are promoted, the last promoted one in the
        // list ends up selected.
        selectedValidityId = -1
        overviewModel?.multipleValidity?.let { multipleValidity ->
            binding.llCourseValidity.visibility = View.GONE
            multipleValidityListAdapter.setValidityList(multipleValidity)
            multipleValidity.forEachIndexed { index, validity ->
                if (isYes(validity.isPromoted)) {
                    selectedValidityId = validity.id
                    multipleValidityListAdapter.setSelectedPosition(index)
                }
            }
        }
        if (overviewModel?.paymentSummary == null) {
            binding.llPaymentSummary.visibility = View.GONE // hide payment summary
            // A new empty coupon adapter is created on each bind, replacing any coupons from
            // before.
            binding.rvCoupons.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            couponAdapter = CouponCourseAdapter(ArrayList())
            binding.rvCoupons.adapter = couponAdapter
            // The guest price view is shown before the coupons are set up.
            if (isYes(showSignUp)) showGuestPriceDetails()
            setupCoupons()
        } else {
            // for showing payment summary
            binding.llPaymentSummary.visibility = View.VISIBLE
            binding.tvPaidAmount.text = CurrencyUtils.getInstance().formatPrice(overviewModel?.paymentSummary?.amount)
            val receiptDate = overviewModel?.paymentSummary?.receiptDate
            if (!TextUtils.isEmpty(receiptDate))
                binding.tvReceiptDate.text = DateUtils2.convertDateFormat(receiptDate, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", DateUtils2.FORMAT_ORDINAL_SUFFIX_DATE)

            binding.llViewReceipt.setOnClickListener { openReceipt(this@CourseOverviewFragment, overViewModel, it) }
        }

        // for installment details
        if (isYes(overViewModel?.overViewCourseModel?.installments?.purchasedViaInstallment)) {
            // For a paid installment summary, the coupon, price and resale blocks are hidden, even
            // though earlier steps showed them.
            if (overViewModel?.overViewCourseModel?.installments?.paidInstallmentSummary != null) {
                binding.llApplyCoupon.visibility = View.GONE
                binding.llPriceDetails.visibility = View.GONE
                binding.llResalePricing.visibility = View.GONE
                binding.llPaymentSummary.visibility = View.VISIBLE

                binding.paidInstallmentBinding.llPaidInstallments.visibility = View.VISIBLE
                overViewModel.overViewCourseModel?.installments?.paidInstallmentSummary?.info?.let {
                    // At most three info rows exist. Entries after the third are ignored, and
                    // missing ones hide their rows.
                    if (it.size >= 1) {
                        binding.paidInstallmentBinding.llInfoFirst.visibility = View.VISIBLE
                        binding.paidInstallmentBinding.tvInfoKeyFirst.text = it[0].key
                        binding.paidInstallmentBinding.tvInfoValueFirst.text = it[0].value?.text
                        // When the server sends no colour, "#009AE0" is used.
                        ViewUtils.setTextColorOrDefault(binding.paidInstallmentBinding.tvInfoValueFirst, it[0].value?.color, "#009AE0")
                    } else {
                        binding.paidInstallmentBinding.llInfoFirst.visibility = View.GONE
                    }

                    if (it.size >= 2) {
                        binding.paidInstallmentBinding.llInfoSecond.visibility = View.VISIBLE
                        binding.paidInstallmentBinding.tvInfoKeySecond.text = it[1].key
                        binding.paidInstallmentBinding.tvInfoValueSecond.text = it[1].value?.text
                        ViewUtils.setTextColorOrDefault(binding.paidInstallmentBinding.tvInfoValueSecond, it[1].value?.color, "#009AE0")
                    } else {
                        binding.paidInstallmentBinding.llInfoSecond.visibility = View.GONE
                    }

                    if (it.size >= 3) {
                        binding.paidInstallmentBinding.llInfoThird.visibility = View.VISIBLE
                        binding.paidInstallmentBinding.tvInfoKeyThird.text = it[2].key
                        binding.paidInstallmentBinding.tvInfoValueThird.text = it[2].value?.text
                        ViewUtils.setTextColorOrDefault(binding.paidInstallmentBinding.tvInfoValueThird, it[2].value?.color, "#009AE0")
                    } else {
                        binding.paidInstallmentBinding.llInfoThird.visibility = View.GONE
                    }
                }
                // .let runs even when the text is null. isNotEmpty then routes a null text to the
                // hidden branch.
                overViewModel.overViewCourseModel?.installments?.paidInstallmentSummary?.buttonModel?.text.let { buttonText ->
                    if (isNotEmpty(buttonText)) {
                        binding.paidInstallmentBinding.llInstallmentAction.visibility = View.VISIBLE
                        binding.paidInstallmentBinding.tvInstallmentAction.text = buttonText
                        binding.paidInstallmentBinding.llInstallmentAction.setOnClickListener { openInstallmentDeeplink(overViewModel, this@CourseOverviewFragment, it) }
                    } else {
                        binding.paidInstallmentBinding.llInstallmentAction.visibility = View.GONE
                    }
                }
            }
        }

        // check if message banner is visible
        val alert = (overViewModel?.overViewCourseModel?.alert)
        if (TextUtils.isEmpty(alert))
            binding.llAlert.visibility = View.GONE
        else {
            binding.llAlert.visibility = View.VISIBLE
            binding.tvAlert.text = overViewModel?.overViewCourseModel?.alert
        }

        // for chat visibility
        val chatUser = overViewModel?.overViewCourseModel?.chatUser
        if (chatUser == null)
            binding.llChat.visibility = View.GONE
        else {
            binding.llChat.visibility = View.VISIBLE
            binding.llChat.setOnClickListener { onChatClick(showSignUp, this@CourseOverviewFragment, chatUser, it) }
        }

        // showing free content
        val freeContentCards = overViewModel?.overViewCourseModel?.freeContent

        if (freeContentCards != null && freeContentCards.size > 0) {
            val freeContent = ArrayList<ContentBaseModel>()
            // More than three free items shows only the first three (indexes 0 to 2).
            // showAllContent tells the toggle that more exist.
            val showAllContent = freeContentCards.size > 3

            if (showAllContent) {
                for (i in 0..2) freeContent.add(freeContentCards[i])
            } else {
                freeContent.addAll(freeContentCards)
            }

            // A missing metadata id is passed as 0.
            contentDownloader = ContentDownloader(freeContent, this, overviewModel?.metadata?.isPurchased == AppConstants.YesNo.YES.value, presenter.isCurrentUserTutor(), overviewModel?.metadata?.id
                    ?: 0)
            contentDownloader?.setOfflineManager(offlineDownloadManager)
            binding.rvFreeContent.layoutManager = LinearLayoutManager(requireContext())
            binding.rvFreeContent.adapter = contentDownloader

            binding.tvViewAllFreeContent.visibility = View.VISIBLE
            binding.tvViewAllFreeContent.setOnClickListener { toggleFreeContentSection(this@CourseOverviewFragment, showAllContent, analyticsParams, it) }
        }

        // updating bottom layout
        if (presenter.isCurrentUserTutor()) {
            binding.tvPayLabel.text = getString(R.string.student_pay)
            if (overviewModel?.metadata?.isResellerUpdated == 0) {
                binding.llBuy.visibility = View.VISIBLE
                binding.llTutorActions.visibility = View.GONE
                binding.tvBuy.text = getString(R.string.set_selling_price)
                binding.tvBuy.setOnClickListener { onSetSellingPriceClick(this@CourseOverviewFragment, it) }
            } else if (overviewModel?.metadata?.isPublished == 0) {
                /*if course is not published, show button for publish course*/

                binding.llBuy.visibility = View.VISIBLE
                binding.llTutorActions.visibility = View.GONE
                binding.tvBuy.text = getString(R.string.publish_course)
                binding.tvBuy.setOnClickListener { onPublishClick(overViewModel, this@CourseOverviewFragment, it) }
            } else if (overviewModel?.priceDetails?.isPreview == AppConstants.YesNo.YES.value) {
                /*if course is in preview, show button to add the course*/

                binding.llBuy.visibility = View.VISIBLE
                binding.llTutorActions.visibility = View.GONE
                binding.tvBuy.text = getString(R.string.add_to_my_course)
                binding.tvBuy.setOnClickListener { onImportCourseClick(this@CourseOverviewFragment, it) }
            } else {
                binding.llBuy.visibility = View.GONE
                binding.llTutorActions.visibility = View.VISIBLE

            }
            binding.llStudentActions.visibility = View.GONE
            binding.llRecommend.setOnClickListener { onRecommendClick(this@CourseOverviewFragment, overViewModel, it) }
        } else {
            binding.tvPayLabel.text = getString(R.string.you_pay)
            binding.llTutorActions.visibility = View.GONE
            binding.llStudentActions.visibility = View.VISIBLE

            binding.llSecondaryAction.setOnClickListener { onRetryClick(overViewModel, this@CourseOverviewFragment, it) }

            overviewModel?.metadata?.let { meta ->
                if (meta.isLiked != -1) {
                    if (meta.isLiked == 1) {
                        binding.tvLike.text = getString(R.string.unlike_course)
                        binding.tvLike.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorSecondaryText))
                        binding.llLike.setBackgroundResource(R.drawable.shape_rectangle_filled_white_outline_gray_r5)
                    } else {
                        binding.tvLike.text = getString(R.string.like_course)
                        binding.tvLike.setTextColor(ContextCompat.getColor(requireContext(), R.color.green_wp))
                        binding.llLike.setBackgroundResource(R.drawable.shape_rectangle_filled_white_outline_green_r5)
                    }
                    binding.llLike.setOnClickListener { onLikeClick(showSignUp, this@CourseOverviewFragment, meta, overViewModel, it) }
                }
            }

            // Buy is shown only when a positive payable amount exists. With an amount of 0, the
            // bar stays in its earlier state.
            if (isYes(overviewModel?.priceDetails?.isPreview) || isNoValue(overviewModel?.installments?.purchasedViaInstallment)) {
                overviewModel?.priceDetails?.let { details ->
                    if (details.totalPayableAmount > 0) {
                        binding.llBuy.visibility = View.VISIBLE
                        overviewListener?.setPayableAmount(details.totalPayableAmount)

                        // checking for recommendation
                        overviewListener?.setRecommendationAvailable((overviewModel.metadata?.isRecommendedCourseAvailable ?: 0) == AppConstants.YesNo.YES.value)

                        // trial end
                        overviewModel.endSessionCard?.let {
                            showTrialPurchaseSheet(it, showSignUp)
                        }

                        binding.tvBuy.setOnClickListener { onAddressClick(overViewModel, this@CourseOverviewFragment, showSignUp, it) }
                    }
                }
            } else if (isYes(overviewModel?.installments?.purchasedViaInstallment) && overviewModel?.installments?.installmentPaymentData != null) {
                binding.llBuy.visibility = View.VISIBLE
                binding.tvBuy.text = overviewModel.installments?.installmentPaymentData?.purchaseText
                overviewModel.installments?.installmentPaymentData?.purchaseAmount?.let { purchaseamount ->
                    overviewListener?.setPayableAmount(purchaseamount)
                }

                binding.tvBuy.setOnClickListener { onPurchaseClick(this@CourseOverviewFragment, showSignUp, it) }
            } else {
                binding.llBuy.visibility = View.GONE
            }
        }
        // The state of purchase is passed to the listener on its own, separate from the selector
        // being hidden above.
        overViewModel?.overViewCourseModel?.installments?.stateOfPurchase?.let {
            overviewListener?.setStateOfPurchase(it)
        }


        overviewModel?.metadata?.bundleData?.bundles.let {
            binding.bundlesBinding.llBundles.visibility = it?.isNotEmpty().toVisibleOrGone()
            it?.let { bundles ->
                val bundleList = binding.bundlesBinding.rvBundles
                // A new horizontal layout manager and adapter are set on each bind.
                bundleList.layoutManager = LinearLayoutManager(bundleList.context, RecyclerView.HORIZONTAL, false)
                bundleList.adapter = BundleAdapter(bundles)
            }
        }

        // hide price info for free courses
        val isFreeCourse = overviewModel?.metadata?.isFreeCourse
        // This must stay last. Free courses hide the total and price blocks no matter what the
        // pricing steps above decided.
        if (isYes(isFreeCourse)) {
            binding.llTotalAmount.visibility = View.GONE
            binding.llPriceDetails.visibility = View.GONE
            binding.tvFreeCourse.visibility = View.VISIBLE
        }
    }
}
