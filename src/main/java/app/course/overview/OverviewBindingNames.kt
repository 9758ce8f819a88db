/*
 * Kotlin extension properties give the course overview's generated binding classes a second set of
 * names. Properties of the first kind only return a binding field, or the nested binding of an
 * included layout. Reading one costs nothing and returns the binding's own object. Properties of
 * the second kind call findViewById on the binding's root on every read, so nothing is cached.
 * Their non-null types expect the id to be in the inflated layout. One property name can be
 * declared on several receivers, and the receiver's static type picks which getter runs.
 */
package app.course.overview

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.*
import co.valmera.app.R

/*
 * The views of the overview's bindings under the names CourseOverviewFragment reads. Most are
 * the binding fields it reads under another name (each name points at the field); the rest are
 * views the bindings did not hold, looked up in their layouts (fragment_online_overview and its
 * included layouts).
 */

internal val OnlineOverviewBinding.btnBuyNow get() = bottomButton
/**
 * Like every line down to the OnlineOverviewBinding lookups, this only renames a field. Renaming
 * the layout id renames the generated field, so this getter must follow it.
 */
internal val OnlineOverviewBinding.cbResaleTerms get() = resaleTermsCheckBox
/**
 * couponDisplayRecyclerView and couponsRecyclerView both return rvCouponDisplay, so an adapter set
 * through one name replaces the adapter seen through the other.
 */
internal val OnlineOverviewBinding.couponDisplayRecyclerView get() = rvCouponDisplay
internal val OnlineOverviewBinding.couponLabelImage get() = couponImage
internal val OnlineOverviewBinding.couponLabelLayout get() = couponAssignedLayout
internal val OnlineOverviewBinding.couponLabelLinkText get() = couponActionText
internal val OnlineOverviewBinding.couponLabelText get() = couponCodeText
internal val OnlineOverviewBinding.couponsRecyclerView get() = rvCouponDisplay
/**
 * Returns the nested binding of an included layout, not a View. Its inner views are reached
 * through that binding's own properties.
 */
internal val OnlineOverviewBinding.installmentEmblemBinding get() = payInstallmentsBinding
internal val OnlineOverviewBinding.ivCoownerNew get() = facultiesNewBadge
internal val OnlineOverviewBinding.ivCourseThumbnail get() = courseCoverImage
internal val OnlineOverviewBinding.ivLikes get() = likesIcon
internal val OnlineOverviewBinding.layoutAddress get() = shipmentDeliveryBinding
internal val OnlineOverviewBinding.layoutContent get() = dataPresentLayout
internal val OnlineOverviewBinding.layoutError get() = noConnectionBinding
internal val OnlineOverviewBinding.layoutLiveAction get() = zoomLiveBinding
internal val OnlineOverviewBinding.layoutLiveCard get() = zoomLiveNewBinding
internal val OnlineOverviewBinding.layoutLiveClasses get() = upcomingNewBinding
internal val OnlineOverviewBinding.llAlert get() = alertLayout
internal val OnlineOverviewBinding.tvAlert get() = alertText
internal val OnlineOverviewBinding.llApplyCoupon get() = promoCodeLayout
internal val OnlineOverviewBinding.llAvailableOnWeb get() = viewOnWebLayout
internal val OnlineOverviewBinding.llBuy get() = bottomBtnLayout
/**
 * tvBuy is a second name for bottomButton, the view btnBuyNow also returns, so text or listeners
 * set through either name land on the same button.
 */
internal val OnlineOverviewBinding.tvBuy get() = bottomButton
internal val OnlineOverviewBinding.llChat get() = chatLayout
internal val OnlineOverviewBinding.llCoowners get() = facultiesRvLayout
internal val OnlineOverviewBinding.tvCoownerHeader get() = facultiesLabelText
internal val OnlineOverviewBinding.rvHorizontal get() = facultiesRecyclerView
internal val OnlineOverviewBinding.llFaculties get() = viewAllFacultiesText
internal val OnlineOverviewBinding.llCreatedBy get() = facultyLayout
internal val OnlineOverviewBinding.tvCreatorName get() = facultyNameText
internal val OnlineOverviewBinding.tvCreatorInstitute get() = coachingNameText
internal val OnlineOverviewBinding.tvCreatorPhone get() = facultyMobileText
internal val OnlineOverviewBinding.tvPermissions get() = viewPermissionsText
internal val OnlineOverviewBinding.llDiscount get() = courseDiscountLayout
internal val OnlineOverviewBinding.tvDiscount get() = discountText
internal val OnlineOverviewBinding.llFiles get() = fileLayout
internal val OnlineOverviewBinding.llTests get() = testLayout
internal val OnlineOverviewBinding.llVideos get() = videoLayout
internal val OnlineOverviewBinding.tvFilesCount get() = numFilesText
internal val OnlineOverviewBinding.tvTestsCount get() = numTestsText
internal val OnlineOverviewBinding.tvVideosCount get() = numVideosText
internal val OnlineOverviewBinding.llHandlingCharges get() = internetHandlingChargesLayout
internal val OnlineOverviewBinding.tvHandlingCharges get() = internetHandlingChargesText
internal val OnlineOverviewBinding.llLike get() = likeCourseLayout
internal val OnlineOverviewBinding.tvLike get() = likeCourseText
internal val OnlineOverviewBinding.llPaymentSummary get() = paymentSummaryLayout
internal val OnlineOverviewBinding.tvPaidAmount get() = amountPaidText
internal val OnlineOverviewBinding.tvReceiptDate get() = datePurchasedText
internal val OnlineOverviewBinding.llViewReceipt get() = downloadReceiptLayout
internal val OnlineOverviewBinding.llPriceDetails get() = priceDetailsLayout
internal val OnlineOverviewBinding.tvCoursePrice get() = priceText
/**
 * tvTotalAmount is the finalPriceText field, while its row, llTotalAmount, is found by id further
 * down, so the text and its row come from different mechanisms.
 */
internal val OnlineOverviewBinding.tvTotalAmount get() = finalPriceText
internal val OnlineOverviewBinding.llRecommend get() = recommendCourseLayout
internal val OnlineOverviewBinding.llResalePricing get() = resalePriceLayout
internal val OnlineOverviewBinding.tvResalePriceLabel get() = titleResaleText
internal val OnlineOverviewBinding.tvResellerMinimumPrice get() = minCourseValueText
internal val OnlineOverviewBinding.tvResellerShare get() = percentResaleShareText
internal val OnlineOverviewBinding.llResaleDiscount get() = discountResaleLayout
internal val OnlineOverviewBinding.tvResaleDiscount get() = discountResaleText
internal val OnlineOverviewBinding.tvResaleCoursePrice get() = priceResaleText
internal val OnlineOverviewBinding.llResaleCoursePrice get() = pricePreviewLayout
internal val OnlineOverviewBinding.llSelectState get() = stateSelectionLayout
internal val OnlineOverviewBinding.tvSelectState get() = stateSelectedText
internal val OnlineOverviewBinding.llShare get() = shareBtnLayout
internal val OnlineOverviewBinding.llShareDefault get() = shareBtnHeaderLayout
internal val OnlineOverviewBinding.llStudentActions get() = footerActionContainer
internal val OnlineOverviewBinding.llTutorActions get() = headerActionContainer
internal val OnlineOverviewBinding.llVideoRestriction get() = studentVideoRestrictionLayout
internal val OnlineOverviewBinding.llViewAllContent get() = viewContentLayout
/**
 * tvCourseContents is the viewContentText field. The similar name tvCourseContentsInfo, near the
 * end of the file, is a findViewById lookup of its own, not another name for this view.
 */
internal val OnlineOverviewBinding.tvCourseContents get() = viewContentText
internal val OnlineOverviewBinding.paidInstallmentBinding get() = installmentsSummaryBinding
internal val OnlineOverviewBinding.physicalShipmentBinding get() = offlineDeliveryBinding
/**
 * shipmentAddressBinding and layoutAddress both return shipmentDeliveryBinding, so the two names
 * reach one included address block.
 */
internal val OnlineOverviewBinding.shipmentAddressBinding get() = shipmentDeliveryBinding
/**
 * rvCoupons returns the price-details list, not the rvCouponDisplay list that couponsRecyclerView
 * returns, so these two coupon names point at separate views.
 */
internal val OnlineOverviewBinding.rvCoupons get() = priceDetailsRecyclerView
internal val OnlineOverviewBinding.rvCourseCards get() = footerRecyclerView
internal val OnlineOverviewBinding.rvFreeContent get() = freeContentRecyclerView
internal val OnlineOverviewBinding.rvMultipleValidity get() = multipleValidityRecyclerView
internal val OnlineOverviewBinding.samplingLabelLayout get() = samplingInfoLayout
internal val OnlineOverviewBinding.tvSamplingLabel get() = samplingLabelText
internal val OnlineOverviewBinding.studentInstallmentBinding get() = paymentInstallmentsStudentBinding
internal val OnlineOverviewBinding.tutorInstallmentBinding get() = paymentInstallmentsTutorBinding
internal val OnlineOverviewBinding.thumbnailLayout get() = coverLayout
internal val OnlineOverviewBinding.tvThumbnailName get() = coverCourseNameText
internal val OnlineOverviewBinding.tvCourseName get() = courseNameText
internal val OnlineOverviewBinding.tvCategories get() = catSubText
internal val OnlineOverviewBinding.tvDescription get() = courseDescText
internal val OnlineOverviewBinding.tvReadMore get() = readMoreText
internal val OnlineOverviewBinding.tvFreeCourse get() = freeCourseText
internal val OnlineOverviewBinding.tvImportInfo get() = importInfoText
internal val OnlineOverviewBinding.tvLikes get() = likesValueText
internal val OnlineOverviewBinding.tvPayLabel get() = amountPayableLabelText
internal val OnlineOverviewBinding.tvPriceBreakup get() = resalePricingText
internal val OnlineOverviewBinding.tvShareStatus get() = shareStatusText
internal val OnlineOverviewBinding.tvTermsAndConditions get() = tcText
internal val OnlineOverviewBinding.tvViewAllFreeContent get() = freeContentLabelText
internal val OnlineOverviewBinding.ivFreeContentDropDown get() = freeContentDropDownIcon
internal val OnlineOverviewBinding.viewCertificate get() = certificateView
internal val OnlineOverviewBinding.viewStudentInstallment get() = paymentInstallmentsView
/**
 * viewStudentInstallment and viewTutorInstallment both return paymentInstallmentsView, so showing
 * or hiding one does the same to the other. Only studentInstallmentBinding and
 * tutorInstallmentBinding tell the student and tutor blocks apart.
 */
internal val OnlineOverviewBinding.viewTutorInstallment get() = paymentInstallmentsView
internal val OnlineOverviewBinding.bundlesBinding get() = courseBundleTutorBinding
/**
 * Reads llValidity. When the binding has no field of that name, this resolves to the lookup of
 * R.id.ll_validity further down, so each read searches the root again.
 */
internal val OnlineOverviewBinding.llCourseValidity get() = llValidity

/**
 * llError and noConnectionLayout both return lrNoConnection, giving the error block two names for
 * one view.
 */
internal val NoConnectionBinding.llError get() = lrNoConnection
internal val NoConnectionBinding.tvError get() = tvNoConnectionMsg
internal val NoConnectionBinding.noConnectionLayout get() = lrNoConnection

internal val ItemThumbnailZoomBinding.llLiveCard get() = zoomLayout

internal val BottomTextItemBinding.btnLiveAction get() = goLiveText

/**
 * Each view of the upcoming section has two names here: the live layout, title, subtitle and
 * view-all text. Both names of a pair return the same view, and the live layout is the rootView
 * field.
 */
internal val UpcomingTabsBinding.llUpcomingLive get() = rootView
internal val UpcomingTabsBinding.upcomingLiveLayout get() = rootView
internal val UpcomingTabsBinding.tvUpcomingTitle get() = tvUpcomingLabel
internal val UpcomingTabsBinding.titleText get() = tvUpcomingLabel
internal val UpcomingTabsBinding.tvUpcomingSubtitle get() = upcomingSubHeading
internal val UpcomingTabsBinding.subtitleText get() = upcomingSubHeading
internal val UpcomingTabsBinding.tvViewAll get() = tvViewMoreUpcoming
internal val UpcomingTabsBinding.viewAllText get() = tvViewMoreUpcoming
internal val UpcomingTabsBinding.tabLayout get() = upcomingTabLayout
internal val UpcomingTabsBinding.viewPager get() = upcomingViewPager

internal val ItemLiveThumbnailBinding.llLiveStreamNew get() = container

internal val OfflineItemBinding.llPhysicalShipment get() = container
internal val OfflineItemBinding.ivShipmentIcon get() = ivOfflineIcon
internal val OfflineItemBinding.tvShipmentText get() = tvTitleOffline
internal val OfflineItemBinding.tvTentativeDelivery get() = tvTentativeDays

/**
 * The five installment names are declared on InstallmentItemBinding, InstallmentItemTutorBinding
 * and PayInstallmentsBinding alike. Code using them reads the same against any of the three, and
 * the receiver's static type picks the getter.
 */
internal val InstallmentItemBinding.llInstallment get() = cardRoot
internal val InstallmentItemBinding.ivInstallmentIcon get() = paymentInstallmentsIcon
internal val InstallmentItemBinding.tvInstallmentHeading get() = installmentTitle
internal val InstallmentItemBinding.tvInstallmentText get() = durationInstallment
internal val InstallmentItemBinding.ivInstallmentArrow get() = rightArrow

/**
 * The tutor item maps the same names to its own fields, for example llInstallment to layout and
 * ivInstallmentIcon to ivPaymentInstallmentsIcon. tvInstallmentText is durationInstallment in both
 * item bindings.
 */
internal val InstallmentItemTutorBinding.llInstallment get() = layout
internal val InstallmentItemTutorBinding.ivInstallmentIcon get() = ivPaymentInstallmentsIcon
internal val InstallmentItemTutorBinding.tvInstallmentHeading get() = tvInstallmentTitle
internal val InstallmentItemTutorBinding.tvInstallmentText get() = durationInstallment
internal val InstallmentItemTutorBinding.ivInstallmentArrow get() = ivRightArrow

/**
 * From here on, each property searches the binding's root by id on every read. An id that some
 * other layout defines still compiles, so a view missing from this layout is found only at run
 * time.
 */
internal val OnlineOverviewBinding.dividerCoowners: View get() = root.findViewById(R.id.divider_coowners)
internal val OnlineOverviewBinding.dividerCreatedBy: View get() = root.findViewById(R.id.divider_created_by)
/**
 * This is also what llCourseValidity above reads.
 */
internal val OnlineOverviewBinding.llValidity: LinearLayout get() = root.findViewById(R.id.ll_validity)
internal val OnlineOverviewBinding.tvValidityLabel: TextView get() = root.findViewById(R.id.tv_validity_label)
internal val OnlineOverviewBinding.tvValidityValue: TextView get() = root.findViewById(R.id.tv_validity_value)
/**
 * The total amount row. Its text is the tvTotalAmount field, not a lookup.
 */
internal val OnlineOverviewBinding.llTotalAmount: LinearLayout get() = root.findViewById(R.id.ll_total_amount)
internal val OnlineOverviewBinding.llResaleDescription: LinearLayout get() = root.findViewById(R.id.ll_resale_description)
internal val OnlineOverviewBinding.tvResaleDescription: TextView get() = root.findViewById(R.id.tv_resale_description)
internal val OnlineOverviewBinding.llSecondaryAction: LinearLayout get() = root.findViewById(R.id.ll_secondary_action)
internal val OnlineOverviewBinding.tvShareMore: TextView get() = root.findViewById(R.id.tv_share_more)
internal val OnlineOverviewBinding.llVideoDisclaimer: LinearLayout get() = root.findViewById(R.id.ll_video_disclaimer)
internal val OnlineOverviewBinding.tvCourseContentsInfo: TextView get() = root.findViewById(R.id.tv_course_contents_info)
/**
 * findViewById returns the first view carrying the id in a depth-first walk from root. If several
 * included layouts use tv_label, this returns the first one found.
 */
internal val OnlineOverviewBinding.tvLabel: TextView get() = root.findViewById(R.id.tv_label)

/**
 * Searched under this binding's own root, so these ids are looked for only inside the included
 * pay-installments block, not across the whole screen.
 */
internal val PayInstallmentsBinding.llInstallment: LinearLayout get() = root.findViewById(R.id.ll_installment)
internal val PayInstallmentsBinding.ivInstallmentIcon: ImageView get() = root.findViewById(R.id.iv_installment_icon)
internal val PayInstallmentsBinding.tvInstallmentHeading: TextView get() = root.findViewById(R.id.tv_installment_heading)
internal val PayInstallmentsBinding.tvInstallmentText: TextView get() = root.findViewById(R.id.tv_installment_text)
internal val PayInstallmentsBinding.ivInstallmentArrow: ImageView get() = root.findViewById(R.id.iv_installment_arrow)

/**
 * The paid-installments summary has three key/value rows, first, second and third, plus an action
 * row. Each view is found by id inside this binding's root.
 */
internal val InstallmentsPaymentSummaryBinding.llPaidInstallments: LinearLayout get() = root.findViewById(R.id.ll_paid_installments)
internal val InstallmentsPaymentSummaryBinding.llInfoFirst: LinearLayout get() = root.findViewById(R.id.ll_info_first)
internal val InstallmentsPaymentSummaryBinding.llInfoSecond: LinearLayout get() = root.findViewById(R.id.ll_info_second)
internal val InstallmentsPaymentSummaryBinding.llInfoThird: LinearLayout get() = root.findViewById(R.id.ll_info_third)
internal val InstallmentsPaymentSummaryBinding.tvInfoKeyFirst: TextView get() = root.findViewById(R.id.tv_info_key_first)
internal val InstallmentsPaymentSummaryBinding.tvInfoKeySecond: TextView get() = root.findViewById(R.id.tv_info_key_second)
internal val InstallmentsPaymentSummaryBinding.tvInfoKeyThird: TextView get() = root.findViewById(R.id.tv_info_key_third)
internal val InstallmentsPaymentSummaryBinding.tvInfoValueFirst: TextView get() = root.findViewById(R.id.tv_info_value_first)
internal val InstallmentsPaymentSummaryBinding.tvInfoValueSecond: TextView get() = root.findViewById(R.id.tv_info_value_second)
internal val InstallmentsPaymentSummaryBinding.tvInfoValueThird: TextView get() = root.findViewById(R.id.tv_info_value_third)
internal val InstallmentsPaymentSummaryBinding.llInstallmentAction: LinearLayout get() = root.findViewById(R.id.ll_installment_action)
internal val InstallmentsPaymentSummaryBinding.tvInstallmentAction: TextView get() = root.findViewById(R.id.tv_installment_action)

/**
 * The shipment address views (the row, phone number, address text and change link) are each
 * searched inside this binding's root on every read.
 */
internal val ShipmentDetailsBinding.llShipmentAddress: LinearLayout get() = root.findViewById(R.id.ll_shipment_address)
internal val ShipmentDetailsBinding.tvPhoneNumber: TextView get() = root.findViewById(R.id.tv_phone_number)
internal val ShipmentDetailsBinding.tvAddress: TextView get() = root.findViewById(R.id.tv_address)
internal val ShipmentDetailsBinding.tvChangeAddress: TextView get() = root.findViewById(R.id.tv_change_address)

/**
 * The bundles container and its list are both searched inside the tutor bundle block's root on
 * each read, so a caller that uses them repeatedly may keep them in a local.
 */
internal val CourseBundleTutorBinding.llBundles: LinearLayout get() = root.findViewById(R.id.ll_bundles)
internal val CourseBundleTutorBinding.rvBundles: RecyclerView get() = root.findViewById(R.id.rv_bundles)
