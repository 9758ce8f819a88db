/*
 * Gives typed, named access to the views of the fragment_online_overview layout, so callers read
 * fields instead of repeating findViewById lookups. inflate builds the view tree from that layout,
 * optionally adds it to a parent, and hands the root to bind. bind looks up each required child by
 * resource id in a fixed order and, only when all are present, passes them to the constructor,
 * which stores them in public final fields. Several child regions are wrapped in their own binding
 * classes rather than kept as raw views, so their inner views are reached one level deeper. If any
 * lookup fails, bind throws a NullPointerException naming the first absent id and returns no
 * partial binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.valmera.app.R;
import co.valmera.app.ui.custom.ExpandableTextView;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Implements ViewBinding, so generic code can ask for the root view without knowing this concrete
 * type. Every field is final and set once in the constructor, so a binding stays tied to the one
 * view tree it was built from. Inflating or binding another copy of the layout needs a new
 * instance. The class holds references only: it sets no text, listeners, adapters or visibility
 * itself.
 */
public final class OnlineOverviewBinding implements ViewBinding {
    /**
     * Outermost view of the layout. bind casts the view it receives to RelativeLayout before
     * storing it here, and getRoot returns this same reference.
     */
    @NonNull
    public final RelativeLayout rootView;

    /**
     * Bound from R.id.btn_bottom. It is the first id bind looks up, so a layout lacking it fails
     * before any other child is checked.
     */
    @NonNull
    public final Button bottomButton;

    /**
     * Bound from R.id.btn_view_content, but the field is typed LinearLayout. The view at that id
     * must be a LinearLayout or a subclass, or the assignment inside bind fails with a
     * ClassCastException instead of the missing-view exception.
     */
    @NonNull
    public final LinearLayout viewContentLayout;

    /**
     * Bound from R.id.cb_resale_t_c. Its checked state lives in the CheckBox itself; this binding
     * keeps no copy of it.
     */
    @NonNull
    public final CheckBox resaleTermsCheckBox;

    /**
     * A nested binding rather than a view. bind finds the view at R.id.cl_offline_delivery and
     * passes it to OfflineItemBinding.bind, so views inside that region are reached as fields of
     * this object, not of the outer binding.
     */
    @NonNull
    public final OfflineItemBinding offlineDeliveryBinding;

    /**
     * Nested binding built the same way from the view at R.id.cl_shipment_delivery through
     * ShipmentDetailsBinding.bind. Its inner views are read through this object.
     */
    @NonNull
    public final ShipmentDetailsBinding shipmentDeliveryBinding;

    /**
     * Bound from R.id.couponRecyclerView but typed as plain View, so bind accepts whatever widget
     * the layout holds at that id. Callers must cast to use anything beyond View methods. It is a
     * separate reference from rvCouponDisplay, which comes from R.id.rv_coupon_display.
     */
    @NonNull
    public final View couponRecyclerContainer;

    /**
     * Bound from R.id.cv_course_web as an AndroidX CardView. It is paired in the layout ids with
     * viewOnWebLayout and viewOnWebText, which are looked up separately.
     */
    @NonNull
    public final CardView courseWebCard;

    /**
     * Bound from R.id.file_layout. It is one of several RelativeLayout children held apart from
     * the root, alongside testLayout, videoLayout, couponAssignedLayout and
     * paymentSummaryContainer.
     */
    @NonNull
    public final RelativeLayout fileLayout;

    /**
     * Bound from R.id.installments_title. It is a plain TextView held directly, not reached
     * through any of the installment-related nested bindings.
     */
    @NonNull
    public final TextView installmentsTitle;

    /**
     * Bound from R.id.iv_book. This field and the ImageView fields after it up to samplingIcon
     * each come from one id with an iv_ or iv prefix, which matches their ImageView type.
     */
    @NonNull
    public final ImageView bookIcon;

    /**
     * Bound from R.id.iv_class. It is held apart from classText (R.id.tv_class) and classLabelText
     * (R.id.tv_class_label), which bind looks up later.
     */
    @NonNull
    public final ImageView classIcon;

    /**
     * Bound from R.id.iv_clock. It is a separate reference from the timings text fields, which
     * come from tv_timings and tv_timings_label.
     */
    @NonNull
    public final ImageView clockIcon;

    /**
     * Bound from R.id.ivCouponImage, one of the camel-case ids in the layout. Any rename in the
     * XML must keep this exact spelling for bind to find it.
     */
    @NonNull
    public final ImageView couponImage;

    /**
     * Bound from R.id.iv_course_cover. coverLayout, from R.id.layout_iv_cover, is a FrameLayout
     * held as its own field.
     */
    @NonNull
    public final ImageView courseCoverImage;

    /**
     * Bound from R.id.iv_faculties_new_badge. Its visibility is not set by this class.
     */
    @NonNull
    public final ImageView facultiesNewBadge;

    /**
     * Bound from R.id.iv_featured_course.
     */
    @NonNull
    public final ImageView featuredCourseIcon;

    /**
     * Bound from R.id.ivFreeContentDropDown. It sits among the free-content fields
     * freeContentContainer, freeContentRecyclerView, freeContentLabelText and
     * viewAllFreeContentText, each looked up separately.
     */
    @NonNull
    public final ImageView freeContentDropDownIcon;

    /**
     * Bound from R.id.iv_left. It is matched in id style by rightText, which comes from
     * R.id.tv_right.
     */
    @NonNull
    public final ImageView leftIcon;

    /**
     * Bound from R.id.iv_likes_icon. The count shown beside it is a separate field, likesValueText
     * from R.id.tv_likes_value.
     */
    @NonNull
    public final ImageView likesIcon;

    /**
     * Bound from R.id.iv_new_files. It is distinct from numFilesIcon, which comes from
     * R.id.iv_num_files. The ids differ only in new versus num, so swapping them in XML swaps the
     * fields silently.
     */
    @NonNull
    public final ImageView newFilesIcon;

    /**
     * Bound from R.id.iv_new_tests, distinct from numTestsIcon from R.id.iv_num_tests.
     */
    @NonNull
    public final ImageView newTestsIcon;

    /**
     * Bound from R.id.iv_new_videos, distinct from numVideosIcon from R.id.iv_num_videos.
     */
    @NonNull
    public final ImageView newVideosIcon;

    /**
     * Bound from R.id.iv_num_files. The text beside it is numFilesText, from R.id.tv_num_files.
     */
    @NonNull
    public final ImageView numFilesIcon;

    /**
     * Bound from R.id.iv_num_tests. The text beside it is numTestsText, from R.id.tv_num_tests.
     */
    @NonNull
    public final ImageView numTestsIcon;

    /**
     * Bound from R.id.iv_num_videos. The text beside it is numVideosText, from R.id.tv_num_videos.
     */
    @NonNull
    public final ImageView numVideosIcon;

    /**
     * Bound from R.id.iv_sampling. samplingInfoLayout and samplingLabelText come from
     * ll_sampling_info and tv_sampling_label.
     */
    @NonNull
    public final ImageView samplingIcon;

    /**
     * Typed TextView although its id is R.id.iv_video_restriction. The layout must hold a TextView
     * or subclass at that id for bind to succeed. It is distinct from studentVideoRestrictionText,
     * which comes from R.id.tv_student_video_restriction.
     */
    @NonNull
    public final TextView videoRestrictionText;

    /**
     * Bound from R.id.iv_whatsapp_share_course. It is a separate view from shareCourseIcon, which
     * comes from R.id.ll_share_course.
     */
    @NonNull
    public final ImageView whatsappShareCourseIcon;

    /**
     * Bound from R.id.layout_iv_cover as a FrameLayout. It is held apart from courseCoverImage, so
     * changing one field never touches the other.
     */
    @NonNull
    public final FrameLayout coverLayout;

    /**
     * Bound from R.id.ll_alert. Its message view is the separate field alertText, from
     * R.id.tv_alert.
     */
    @NonNull
    public final LinearLayout alertLayout;

    /**
     * Bound from R.id.ll_amount_paid. Its value view is amountPaidText, from R.id.tv_amount_paid.
     */
    @NonNull
    public final LinearLayout amountPaidLayout;

    /**
     * Bound from R.id.ll_bottom_btn, looked up independently of bottomButton even if it contains
     * it in the layout.
     */
    @NonNull
    public final LinearLayout bottomBtnLayout;

    /**
     * Nested binding created by CertificateBinding.bind from the view at R.id.ll_certificate. It
     * is separate from certificateView, a plain View from R.id.view_certificate.
     */
    @NonNull
    public final CertificateBinding certificateBinding;

    /**
     * Bound from R.id.ll_chat. chatText, from R.id.tv_chat, is stored as its own field.
     */
    @NonNull
    public final LinearLayout chatLayout;

    /**
     * Bound from R.id.ll_content_summary.
     */
    @NonNull
    public final LinearLayout contentSummaryLayout;

    /**
     * Typed RelativeLayout although its id is R.id.llCouponAssigned. The layout must hold a
     * RelativeLayout or subclass there, or bind fails with a ClassCastException.
     */
    @NonNull
    public final RelativeLayout couponAssignedLayout;

    /**
     * Bound from R.id.ll_coupon_charges.
     */
    @NonNull
    public final LinearLayout couponChargesLayout;

    /**
     * Nested binding created by CourseBundleTutorBinding.bind from the view at
     * R.id.ll_course_bundle_tutor.
     */
    @NonNull
    public final CourseBundleTutorBinding courseBundleTutorBinding;

    /**
     * Bound from R.id.ll_course_discount.
     */
    @NonNull
    public final LinearLayout courseDiscountLayout;

    /**
     * Bound from R.id.ll_course_overview.
     */
    @NonNull
    public final LinearLayout courseOverviewLayout;

    /**
     * Bound from R.id.ll_data_present. dataLabelText comes from R.id.tv_label_data and is a
     * separate field.
     */
    @NonNull
    public final LinearLayout dataPresentLayout;

    /**
     * Bound from R.id.ll_date_purchased. Its text is datePurchasedText, from
     * R.id.tv_date_purchased.
     */
    @NonNull
    public final LinearLayout datePurchasedLayout;

    /**
     * Bound from R.id.llDescription. descriptionText comes from R.id.tv_description, which is a
     * different view from courseDescText.
     */
    @NonNull
    public final LinearLayout descriptionLayout;

    /**
     * Bound from R.id.ll_discount_resale. Its text is discountResaleText, from
     * R.id.tv_discount_resale.
     */
    @NonNull
    public final LinearLayout discountResaleLayout;

    /**
     * Bound from R.id.ll_download_receipt.
     */
    @NonNull
    public final LinearLayout downloadReceiptLayout;

    /**
     * Bound from R.id.ll_faculties_label. The plural faculties fields and the singular faculty
     * fields come from distinct ids and are never interchangeable.
     */
    @NonNull
    public final LinearLayout facultiesLabelLayout;

    /**
     * Bound from R.id.ll_faculties_rv. facultiesRecyclerView comes from R.id.rv_faculties and is
     * looked up on its own.
     */
    @NonNull
    public final LinearLayout facultiesRvLayout;

    /**
     * Bound from R.id.ll_faculty. facultyNameText and facultyMobileText come from tv_faculty_name
     * and tv_faculty_mobile.
     */
    @NonNull
    public final LinearLayout facultyLayout;

    /**
     * Bound from R.id.ll_faculty_label, distinct from facultiesLabelLayout.
     */
    @NonNull
    public final LinearLayout facultyLabelLayout;

    /**
     * Bound from R.id.llFooterActionContainer. footerRecyclerView comes separately from
     * R.id.rv_footer.
     */
    @NonNull
    public final LinearLayout footerActionContainer;

    /**
     * Bound from R.id.llFreeContentContainer.
     */
    @NonNull
    public final LinearLayout freeContentContainer;

    /**
     * Bound from R.id.ll_go_live_tutor.
     */
    @NonNull
    public final LinearLayout goLiveTutorLayout;

    /**
     * Bound from R.id.llHeaderActionContainer. shareBtnHeaderLayout and shareWhatsappHeaderText
     * also carry header in their ids, but they are looked up independently.
     */
    @NonNull
    public final LinearLayout headerActionContainer;

    /**
     * Bound from R.id.ll_import_coupon.
     */
    @NonNull
    public final LinearLayout importCouponLayout;

    /**
     * Bound from R.id.ll_import_info. Its text is importInfoText, from R.id.tv_import_info.
     */
    @NonNull
    public final LinearLayout importInfoLayout;

    /**
     * Nested binding created by InstallmentsPaymentSummaryBinding.bind from the view at
     * R.id.ll_installments_payment_summary.
     */
    @NonNull
    public final InstallmentsPaymentSummaryBinding installmentsSummaryBinding;

    /**
     * Bound from R.id.ll_internet_handling_charges. The amount view is
     * internetHandlingChargesText, from R.id.tv_internet_handling_charges.
     */
    @NonNull
    public final LinearLayout internetHandlingChargesLayout;

    /**
     * Bound from R.id.llLabel.
     */
    @NonNull
    public final LinearLayout labelLayout;

    /**
     * Bound from R.id.llLikeCourse. Its text is likeCourseText, from R.id.tvLikeCourse.
     */
    @NonNull
    public final LinearLayout likeCourseLayout;

    /**
     * Shares the BottomTextItemBinding type with zoomLiveBinding, but the two are separate
     * instances built from R.id.ll_live_stream and R.id.ll_zoom_live. Changing views through one
     * never affects the other.
     */
    @NonNull
    public final BottomTextItemBinding liveStreamBinding;

    /**
     * Nested binding created by ItemLiveThumbnailBinding.bind from the view at
     * R.id.ll_live_stream_new. It is a different type from liveStreamBinding.
     */
    @NonNull
    public final ItemLiveThumbnailBinding liveStreamNewBinding;

    /**
     * Nested binding created by NoConnectionBinding.bind from the view at R.id.ll_no_connection.
     */
    @NonNull
    public final NoConnectionBinding noConnectionBinding;

    /**
     * Nested binding created by PayInstallmentsBinding.bind from the view at
     * R.id.ll_pay_installments.
     */
    @NonNull
    public final PayInstallmentsBinding payInstallmentsBinding;

    /**
     * Nested binding created by InstallmentItemBinding.bind from the view at
     * R.id.ll_payment_installments_student.
     */
    @NonNull
    public final InstallmentItemBinding paymentInstallmentsStudentBinding;

    /**
     * Nested binding created by InstallmentItemTutorBinding.bind from the view at
     * R.id.ll_payment_installments_tutor. It is a different binding class from the student one.
     */
    @NonNull
    public final InstallmentItemTutorBinding paymentInstallmentsTutorBinding;

    /**
     * Bound from R.id.ll_payment_summary. It is not the same view as paymentSummaryContainer,
     * which comes from R.id.rlPaymentSummary.
     */
    @NonNull
    public final LinearLayout paymentSummaryLayout;

    /**
     * Bound from R.id.ll_price_details. priceDetailsRecyclerView comes separately from
     * R.id.rvPriceDetails.
     */
    @NonNull
    public final LinearLayout priceDetailsLayout;

    /**
     * Bound from R.id.ll_price_preview.
     */
    @NonNull
    public final LinearLayout pricePreviewLayout;

    /**
     * Bound from R.id.ll_promo_code.
     */
    @NonNull
    public final LinearLayout promoCodeLayout;

    /**
     * Bound from R.id.llRecommendCourse. Its text is recommendCourseText, from
     * R.id.tvRecommendCourse.
     */
    @NonNull
    public final LinearLayout recommendCourseLayout;

    /**
     * Bound from R.id.ll_resale_price. The resale text fields come from tv_price_resale,
     * tv_titleResale, tv_resale_pricing and tv_percent_resale_share.
     */
    @NonNull
    public final LinearLayout resalePriceLayout;

    /**
     * Bound from R.id.ll_resources.
     */
    @NonNull
    public final LinearLayout resourcesLayout;

    /**
     * Bound from R.id.ll_sampling_info.
     */
    @NonNull
    public final LinearLayout samplingInfoLayout;

    /**
     * Bound from R.id.ll_share_btn. It is distinct from shareBtnHeaderLayout from
     * R.id.ll_share_btn_header.
     */
    @NonNull
    public final LinearLayout shareBtnLayout;

    /**
     * Bound from R.id.ll_share_btn_header.
     */
    @NonNull
    public final LinearLayout shareBtnHeaderLayout;

    /**
     * Typed ImageView although its id is R.id.ll_share_course. The view at that id must be an
     * ImageView or subclass, or bind fails with a ClassCastException.
     */
    @NonNull
    public final ImageView shareCourseIcon;

    /**
     * Bound from R.id.ll_state_selection. Its text is stateSelectedText, from
     * R.id.tv_state_selected.
     */
    @NonNull
    public final LinearLayout stateSelectionLayout;

    /**
     * Bound from R.id.llStudentPriceDetails, a separate view from tutorPriceDetailsLayout at
     * R.id.llTutorPriceDetails.
     */
    @NonNull
    public final LinearLayout studentPriceDetailsLayout;

    /**
     * Bound from R.id.ll_student_video_restriction.
     */
    @NonNull
    public final LinearLayout studentVideoRestrictionLayout;

    /**
     * Bound from R.id.llTutorPriceDetails.
     */
    @NonNull
    public final LinearLayout tutorPriceDetailsLayout;

    /**
     * Bound from R.id.ll_un_purchased.
     */
    @NonNull
    public final LinearLayout unPurchasedLayout;

    /**
     * Nested binding created by UpcomingTabsBinding.bind from the view at R.id.ll_upcoming_new.
     */
    @NonNull
    public final UpcomingTabsBinding upcomingNewBinding;

    /**
     * Bound from R.id.ll_view_on_web. Its text is viewOnWebText, from R.id.tv_view_on_web.
     */
    @NonNull
    public final LinearLayout viewOnWebLayout;

    /**
     * Second BottomTextItemBinding instance, built from the view at R.id.ll_zoom_live. It is
     * independent of liveStreamBinding.
     */
    @NonNull
    public final BottomTextItemBinding zoomLiveBinding;

    /**
     * Nested binding created by ItemThumbnailZoomBinding.bind from the view at
     * R.id.ll_zoom_live_new.
     */
    @NonNull
    public final ItemThumbnailZoomBinding zoomLiveNewBinding;

    /**
     * Bound from R.id.rlPaymentSummary as a RelativeLayout, distinct from paymentSummaryLayout.
     */
    @NonNull
    public final RelativeLayout paymentSummaryContainer;

    /**
     * Bound from R.id.rv_coupon_display. Like every RecyclerView field here, it gets no adapter
     * from this class; showing items needs the caller to attach one.
     */
    @NonNull
    public final RecyclerView rvCouponDisplay;

    /**
     * Bound from R.id.rv_faculties.
     */
    @NonNull
    public final RecyclerView facultiesRecyclerView;

    /**
     * Bound from R.id.rv_footer.
     */
    @NonNull
    public final RecyclerView footerRecyclerView;

    /**
     * Bound from R.id.rvFreeContent.
     */
    @NonNull
    public final RecyclerView freeContentRecyclerView;

    /**
     * Bound from R.id.rv_multiple_validity.
     */
    @NonNull
    public final RecyclerView multipleValidityRecyclerView;

    /**
     * Bound from R.id.rvPriceDetails.
     */
    @NonNull
    public final RecyclerView priceDetailsRecyclerView;

    /**
     * A ShimmerFrameLayout from the Facebook Shimmer library, bound from
     * R.id.shimmer_view_container. Starting or stopping its shimmer is left to callers; this class
     * never does it.
     */
    @NonNull
    public final ShimmerFrameLayout shimmerContainer;

    /**
     * Bound from R.id.swipe_refresh_layout. No refresh listener is attached here, so
     * pull-to-refresh does nothing until a caller sets one.
     */
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Bound from R.id.test_layout.
     */
    @NonNull
    public final RelativeLayout testLayout;

    /**
     * Bound from R.id.tv_alert. The text views from here onward mostly come from ids with a tv_ or
     * tv prefix, with the exceptions noted on their own fields.
     */
    @NonNull
    public final TextView alertText;

    /**
     * Bound from R.id.tv_amount_paid.
     */
    @NonNull
    public final TextView amountPaidText;

    /**
     * Bound from R.id.tvAnotherCoupon.
     */
    @NonNull
    public final TextView anotherCouponText;

    /**
     * Bound from R.id.tv_cat_sub.
     */
    @NonNull
    public final TextView catSubText;

    /**
     * Bound from R.id.tv_chat.
     */
    @NonNull
    public final TextView chatText;

    /**
     * Bound from R.id.tv_class, distinct from classLabelText at R.id.tv_class_label.
     */
    @NonNull
    public final TextView classText;

    @NonNull
    public final TextView classLabelText;

    /**
     * Bound from R.id.tv_coaching_name.
     */
    @NonNull
    public final TextView coachingNameText;

    /**
     * Bound from R.id.tvCouponAction. The coupon text fields come from four different ids,
     * tvCouponAction, tvCouponCode, tv_coupon_discount and tvCouponText, mixing naming styles.
     */
    @NonNull
    public final TextView couponActionText;

    /**
     * Bound from R.id.tvCouponCode.
     */
    @NonNull
    public final TextView couponCodeText;

    /**
     * Bound from R.id.tv_coupon_discount, not the same view as discountText from R.id.tv_discount.
     */
    @NonNull
    public final TextView couponDiscountText;

    /**
     * Bound from R.id.tvCouponText.
     */
    @NonNull
    public final TextView couponText;

    /**
     * Typed as the project's ExpandableTextView, not a plain TextView, bound from
     * R.id.tv_course_desc. The layout must declare that custom class or a subclass at this id.
     * readMoreText is a separate view from R.id.tv_read_more.
     */
    @NonNull
    public final ExpandableTextView courseDescText;

    /**
     * Bound from R.id.tv_course_name. It is a separate view from coverCourseNameText at
     * R.id.tv_cover_course_name, so a title set on one is not mirrored to the other.
     */
    @NonNull
    public final TextView courseNameText;

    @NonNull
    public final TextView coverCourseNameText;

    /**
     * Bound from R.id.tv_date_purchased.
     */
    @NonNull
    public final TextView datePurchasedText;

    @NonNull
    public final TextView descriptionText;

    /**
     * Bound from R.id.tv_discount.
     */
    @NonNull
    public final TextView discountText;

    @NonNull
    public final TextView discountResaleText;

    /**
     * Bound from R.id.tv_emblem_viewAllCoupons. This id mixes snake case and camel case, and bind
     * must match it exactly.
     */
    @NonNull
    public final TextView emblemViewAllCouponsText;

    @NonNull
    public final TextView facultiesLabelText;

    @NonNull
    public final TextView facultyLabelText;

    /**
     * Bound from R.id.tv_faculty_mobile.
     */
    @NonNull
    public final TextView facultyMobileText;

    @NonNull
    public final TextView facultyNameText;

    /**
     * Bound from R.id.tv_final_price. priceText at R.id.tv_price and priceResaleText at
     * R.id.tv_price_resale are different views.
     */
    @NonNull
    public final TextView finalPriceText;

    @NonNull
    public final TextView freeContentLabelText;

    /**
     * Bound from R.id.tv_free_course.
     */
    @NonNull
    public final TextView freeCourseText;

    @NonNull
    public final TextView importInfoText;

    /**
     * Bound from R.id.tv_increaseAmount.
     */
    @NonNull
    public final TextView increaseAmountText;

    @NonNull
    public final TextView internetHandlingChargesText;

    /**
     * Bound from R.id.tv_label_amount_payable. The field name puts label last while the id puts it
     * first. It is distinct from studentAmountPayableText and studentAmountPayableAmountText.
     */
    @NonNull
    public final TextView amountPayableLabelText;

    /**
     * Bound from R.id.tv_label_data, with the same word-order swap between field name and id.
     */
    @NonNull
    public final TextView dataLabelText;

    @NonNull
    public final TextView likeCourseText;

    @NonNull
    public final TextView likesValueText;

    /**
     * Bound from R.id.tv_min_course_value.
     */
    @NonNull
    public final TextView minCourseValueText;

    @NonNull
    public final TextView numFilesText;

    @NonNull
    public final TextView numTestsText;

    @NonNull
    public final TextView numVideosText;

    /**
     * Bound from R.id.tv_percent_resale_share.
     */
    @NonNull
    public final TextView percentResaleShareText;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final TextView priceResaleText;

    /**
     * Bound from R.id.tv_read_more.
     */
    @NonNull
    public final TextView readMoreText;

    @NonNull
    public final TextView recommendCourseText;

    /**
     * Bound from R.id.tv_resale_pricing.
     */
    @NonNull
    public final TextView resalePricingText;

    /**
     * Bound from R.id.tvResellerText.
     */
    @NonNull
    public final TextView resellerText;

    @NonNull
    public final TextView rightText;

    /**
     * Bound from R.id.tv_sampling_label.
     */
    @NonNull
    public final TextView samplingLabelText;

    /**
     * Bound from R.id.tv_share_status.
     */
    @NonNull
    public final TextView shareStatusText;

    /**
     * Bound from R.id.tv_share_whatsapp, distinct from shareWhatsappHeaderText at
     * R.id.tv_share_whatsapp_header.
     */
    @NonNull
    public final TextView shareWhatsappText;

    @NonNull
    public final TextView shareWhatsappHeaderText;

    @NonNull
    public final TextView stateSelectedText;

    /**
     * Bound from R.id.tv_strip.
     */
    @NonNull
    public final TextView stripText;

    /**
     * Bound from R.id.tvStudentAmountPayable. The next field, from
     * R.id.tvStudentAmountPayableAmount, is a different view whose id differs only by the trailing
     * Amount.
     */
    @NonNull
    public final TextView studentAmountPayableText;

    @NonNull
    public final TextView studentAmountPayableAmountText;

    /**
     * Bound from R.id.tv_student_video_restriction.
     */
    @NonNull
    public final TextView studentVideoRestrictionText;

    @NonNull
    public final TextView subjectText;

    @NonNull
    public final TextView subjectLabelText;

    /**
     * Bound from R.id.tv_t_c. The related CheckBox is resaleTermsCheckBox, from
     * R.id.cb_resale_t_c.
     */
    @NonNull
    public final TextView tcText;

    @NonNull
    public final TextView timingsText;

    @NonNull
    public final TextView timingsLabelText;

    /**
     * Bound from R.id.tv_titleResale.
     */
    @NonNull
    public final TextView titleResaleText;

    /**
     * Bound from R.id.tv_view_all_faculties.
     */
    @NonNull
    public final TextView viewAllFacultiesText;

    /**
     * Bound from R.id.tvViewAllFreeContent.
     */
    @NonNull
    public final TextView viewAllFreeContentText;

    @NonNull
    public final TextView viewOnWebText;

    /**
     * Bound from R.id.tv_view_permissions.
     */
    @NonNull
    public final TextView viewPermissionsText;

    /**
     * Bound from R.id.video_layout.
     */
    @NonNull
    public final RelativeLayout videoLayout;

    /**
     * Plain View bound from R.id.view_certificate. Any widget type at that id is accepted, and it
     * is unrelated to certificateBinding's inner views.
     */
    @NonNull
    public final View certificateView;

    /**
     * Bound from R.id.viewContentArrow. The field name and the id are spelled identically here.
     */
    @NonNull
    public final ImageView viewContentArrow;

    /**
     * Bound from R.id.viewContentText.
     */
    @NonNull
    public final TextView viewContentText;

    /**
     * Plain View bound from R.id.view_payment_installments. It is the last id bind checks, so it
     * is reported only if every earlier view exists.
     */
    @NonNull
    public final View paymentInstallmentsView;

    public OnlineOverviewBinding(@NonNull RelativeLayout rootView, @NonNull Button bottomButton,
            @NonNull LinearLayout viewContentLayout,
            @NonNull CheckBox resaleTermsCheckBox,
            @NonNull OfflineItemBinding offlineDeliveryBinding,
            @NonNull ShipmentDetailsBinding shipmentDeliveryBinding,
            @NonNull View couponRecyclerContainer,
            @NonNull CardView courseWebCard,
            @NonNull RelativeLayout fileLayout,
            @NonNull TextView installmentsTitle,
            @NonNull ImageView bookIcon,
            @NonNull ImageView classIcon,
            @NonNull ImageView clockIcon,
            @NonNull ImageView couponImage,
            @NonNull ImageView courseCoverImage,
            @NonNull ImageView facultiesNewBadge,
            @NonNull ImageView featuredCourseIcon,
            @NonNull ImageView freeContentDropDownIcon,
            @NonNull ImageView leftIcon,
            @NonNull ImageView likesIcon,
            @NonNull ImageView newFilesIcon,
            @NonNull ImageView newTestsIcon,
            @NonNull ImageView newVideosIcon,
            @NonNull ImageView numFilesIcon,
            @NonNull ImageView numTestsIcon,
            @NonNull ImageView numVideosIcon,
            @NonNull ImageView samplingIcon,
            @NonNull TextView videoRestrictionText,
            @NonNull ImageView whatsappShareCourseIcon,
            @NonNull FrameLayout coverLayout,
            @NonNull LinearLayout alertLayout,
            @NonNull LinearLayout amountPaidLayout,
            @NonNull LinearLayout bottomBtnLayout,
            @NonNull CertificateBinding certificateBinding,
            @NonNull LinearLayout chatLayout,
            @NonNull LinearLayout contentSummaryLayout,
            @NonNull RelativeLayout couponAssignedLayout,
            @NonNull LinearLayout couponChargesLayout,
            @NonNull CourseBundleTutorBinding courseBundleTutorBinding,
            @NonNull LinearLayout courseDiscountLayout,
            @NonNull LinearLayout courseOverviewLayout,
            @NonNull LinearLayout dataPresentLayout,
            @NonNull LinearLayout datePurchasedLayout,
            @NonNull LinearLayout descriptionLayout,
            @NonNull LinearLayout discountResaleLayout,
            @NonNull LinearLayout downloadReceiptLayout,
            @NonNull LinearLayout facultiesLabelLayout,
            @NonNull LinearLayout facultiesRvLayout,
            @NonNull LinearLayout facultyLayout,
            @NonNull LinearLayout facultyLabelLayout,
            @NonNull LinearLayout footerActionContainer,
            @NonNull LinearLayout freeContentContainer,
            @NonNull LinearLayout goLiveTutorLayout,
            @NonNull LinearLayout headerActionContainer,
            @NonNull LinearLayout importCouponLayout,
            @NonNull LinearLayout importInfoLayout,
            @NonNull InstallmentsPaymentSummaryBinding installmentsSummaryBinding,
            @NonNull LinearLayout internetHandlingChargesLayout,
            @NonNull LinearLayout labelLayout,
            @NonNull LinearLayout likeCourseLayout,
            @NonNull BottomTextItemBinding liveStreamBinding,
            @NonNull ItemLiveThumbnailBinding liveStreamNewBinding,
            @NonNull NoConnectionBinding noConnectionBinding,
            @NonNull PayInstallmentsBinding payInstallmentsBinding,
            @NonNull InstallmentItemBinding paymentInstallmentsStudentBinding,
            @NonNull InstallmentItemTutorBinding paymentInstallmentsTutorBinding,
            @NonNull LinearLayout paymentSummaryLayout,
            @NonNull LinearLayout priceDetailsLayout,
            @NonNull LinearLayout pricePreviewLayout,
            @NonNull LinearLayout promoCodeLayout,
            @NonNull LinearLayout recommendCourseLayout,
            @NonNull LinearLayout resalePriceLayout,
            @NonNull LinearLayout resourcesLayout,
            @NonNull LinearLayout samplingInfoLayout,
            @NonNull LinearLayout shareBtnLayout,
            @NonNull LinearLayout shareBtnHeaderLayout,
            @NonNull ImageView shareCourseIcon,
            @NonNull LinearLayout stateSelectionLayout,
            @NonNull LinearLayout studentPriceDetailsLayout,
            @NonNull LinearLayout studentVideoRestrictionLayout,
            @NonNull LinearLayout tutorPriceDetailsLayout,
            @NonNull LinearLayout unPurchasedLayout,
            @NonNull UpcomingTabsBinding upcomingNewBinding,
            @NonNull LinearLayout viewOnWebLayout,
            @NonNull BottomTextItemBinding zoomLiveBinding,
            @NonNull ItemThumbnailZoomBinding zoomLiveNewBinding,
            @NonNull RelativeLayout paymentSummaryContainer,
            @NonNull RecyclerView rvCouponDisplay,
            @NonNull RecyclerView facultiesRecyclerView,
            @NonNull RecyclerView footerRecyclerView,
            @NonNull RecyclerView freeContentRecyclerView,
            @NonNull RecyclerView multipleValidityRecyclerView,
            @NonNull RecyclerView priceDetailsRecyclerView,
            @NonNull ShimmerFrameLayout shimmerContainer,
            @NonNull SwipeRefreshLayout swipeRefreshLayout,
            @NonNull RelativeLayout testLayout,
            @NonNull TextView alertText,
            @NonNull TextView amountPaidText,
            @NonNull TextView anotherCouponText,
            @NonNull TextView catSubText,
            @NonNull TextView chatText,
            @NonNull TextView classText,
            @NonNull TextView classLabelText,
            @NonNull TextView coachingNameText,
            @NonNull TextView couponActionText,
            @NonNull TextView couponCodeText,
            @NonNull TextView couponDiscountText,
            @NonNull TextView couponText,
            @NonNull ExpandableTextView courseDescText,
            @NonNull TextView courseNameText,
            @NonNull TextView coverCourseNameText,
            @NonNull TextView datePurchasedText,
            @NonNull TextView descriptionText,
            @NonNull TextView discountText,
            @NonNull TextView discountResaleText,
            @NonNull TextView emblemViewAllCouponsText,
            @NonNull TextView facultiesLabelText,
            @NonNull TextView facultyLabelText,
            @NonNull TextView facultyMobileText,
            @NonNull TextView facultyNameText,
            @NonNull TextView finalPriceText,
            @NonNull TextView freeContentLabelText,
            @NonNull TextView freeCourseText,
            @NonNull TextView importInfoText,
            @NonNull TextView increaseAmountText,
            @NonNull TextView internetHandlingChargesText,
            @NonNull TextView amountPayableLabelText,
            @NonNull TextView dataLabelText,
            @NonNull TextView likeCourseText,
            @NonNull TextView likesValueText,
            @NonNull TextView minCourseValueText,
            @NonNull TextView numFilesText,
            @NonNull TextView numTestsText,
            @NonNull TextView numVideosText,
            @NonNull TextView percentResaleShareText,
            @NonNull TextView priceText,
            @NonNull TextView priceResaleText,
            @NonNull TextView readMoreText,
            @NonNull TextView recommendCourseText,
            @NonNull TextView resalePricingText,
            @NonNull TextView resellerText,
            @NonNull TextView rightText,
            @NonNull TextView samplingLabelText,
            @NonNull TextView shareStatusText,
            @NonNull TextView shareWhatsappText,
            @NonNull TextView shareWhatsappHeaderText,
            @NonNull TextView stateSelectedText,
            @NonNull TextView stripText,
            @NonNull TextView studentAmountPayableText,
            @NonNull TextView studentAmountPayableAmountText,
            @NonNull TextView studentVideoRestrictionText,
            @NonNull TextView subjectText,
            @NonNull TextView subjectLabelText,
            @NonNull TextView tcText,
            @NonNull TextView timingsText,
            @NonNull TextView timingsLabelText,
            @NonNull TextView titleResaleText,
            @NonNull TextView viewAllFacultiesText,
            @NonNull TextView viewAllFreeContentText,
            @NonNull TextView viewOnWebText,
            @NonNull TextView viewPermissionsText,
            @NonNull RelativeLayout videoLayout,
            @NonNull View certificateView,
            @NonNull ImageView viewContentArrow,
            @NonNull TextView viewContentText,
            @NonNull View paymentInstallmentsView) {
        // Fields are assigned one to one from the parameters of the same name. Because they are
        // final, this is the only place they can be set.
        this.rootView = rootView;
        this.bottomButton = bottomButton;
        this.viewContentLayout = viewContentLayout;
        this.resaleTermsCheckBox = resaleTermsCheckBox;
        this.offlineDeliveryBinding = offlineDeliveryBinding;
        this.shipmentDeliveryBinding = shipmentDeliveryBinding;
        this.couponRecyclerContainer = couponRecyclerContainer;
        this.courseWebCard = courseWebCard;
        this.fileLayout = fileLayout;
        this.installmentsTitle = installmentsTitle;
        this.bookIcon = bookIcon;
        this.classIcon = classIcon;
        this.clockIcon = clockIcon;
        this.couponImage = couponImage;
        this.courseCoverImage = courseCoverImage;
        this.facultiesNewBadge = facultiesNewBadge;
        this.featuredCourseIcon = featuredCourseIcon;
        this.freeContentDropDownIcon = freeContentDropDownIcon;
        this.leftIcon = leftIcon;
        this.likesIcon = likesIcon;
        this.newFilesIcon = newFilesIcon;
        this.newTestsIcon = newTestsIcon;
        this.newVideosIcon = newVideosIcon;
        this.numFilesIcon = numFilesIcon;
        this.numTestsIcon = numTestsIcon;
        this.numVideosIcon = numVideosIcon;
        this.samplingIcon = samplingIcon;
        this.videoRestrictionText = videoRestrictionText;
        this.whatsappShareCourseIcon = whatsappShareCourseIcon;
        this.coverLayout = coverLayout;
        this.alertLayout = alertLayout;
        this.amountPaidLayout = amountPaidLayout;
        this.bottomBtnLayout = bottomBtnLayout;
        this.certificateBinding = certificateBinding;
        this.chatLayout = chatLayout;
        this.contentSummaryLayout = contentSummaryLayout;
        this.couponAssignedLayout = couponAssignedLayout;
        this.couponChargesLayout = couponChargesLayout;
        this.courseBundleTutorBinding = courseBundleTutorBinding;
        this.courseDiscountLayout = courseDiscountLayout;
        this.courseOverviewLayout = courseOverviewLayout;
        this.dataPresentLayout = dataPresentLayout;
        this.datePurchasedLayout = datePurchasedLayout;
        this.descriptionLayout = descriptionLayout;
        this.discountResaleLayout = discountResaleLayout;
        this.downloadReceiptLayout = downloadReceiptLayout;
        this.facultiesLabelLayout = facultiesLabelLayout;
        this.facultiesRvLayout = facultiesRvLayout;
        this.facultyLayout = facultyLayout;
        this.facultyLabelLayout = facultyLabelLayout;
        this.footerActionContainer = footerActionContainer;
        this.freeContentContainer = freeContentContainer;
        this.goLiveTutorLayout = goLiveTutorLayout;
        this.headerActionContainer = headerActionContainer;
        this.importCouponLayout = importCouponLayout;
        this.importInfoLayout = importInfoLayout;
        this.installmentsSummaryBinding = installmentsSummaryBinding;
        this.internetHandlingChargesLayout = internetHandlingChargesLayout;
        this.labelLayout = labelLayout;
        this.likeCourseLayout = likeCourseLayout;
        this.liveStreamBinding = liveStreamBinding;
        this.liveStreamNewBinding = liveStreamNewBinding;
        this.noConnectionBinding = noConnectionBinding;
        this.payInstallmentsBinding = payInstallmentsBinding;
        this.paymentInstallmentsStudentBinding = paymentInstallmentsStudentBinding;
        this.paymentInstallmentsTutorBinding = paymentInstallmentsTutorBinding;
        this.paymentSummaryLayout = paymentSummaryLayout;
        this.priceDetailsLayout = priceDetailsLayout;
        this.pricePreviewLayout = pricePreviewLayout;
        this.promoCodeLayout = promoCodeLayout;
        this.recommendCourseLayout = recommendCourseLayout;
        this.resalePriceLayout = resalePriceLayout;
        this.resourcesLayout = resourcesLayout;
        this.samplingInfoLayout = samplingInfoLayout;
        this.shareBtnLayout = shareBtnLayout;
        this.shareBtnHeaderLayout = shareBtnHeaderLayout;
        this.shareCourseIcon = shareCourseIcon;
        this.stateSelectionLayout = stateSelectionLayout;
        this.studentPriceDetailsLayout = studentPriceDetailsLayout;
        this.studentVideoRestrictionLayout = studentVideoRestrictionLayout;
        this.tutorPriceDetailsLayout = tutorPriceDetailsLayout;
        this.unPurchasedLayout = unPurchasedLayout;
        this.upcomingNewBinding = upcomingNewBinding;
        this.viewOnWebLayout = viewOnWebLayout;
        this.zoomLiveBinding = zoomLiveBinding;
        this.zoomLiveNewBinding = zoomLiveNewBinding;
        this.paymentSummaryContainer = paymentSummaryContainer;
        this.rvCouponDisplay = rvCouponDisplay;
        this.facultiesRecyclerView = facultiesRecyclerView;
        this.footerRecyclerView = footerRecyclerView;
        this.freeContentRecyclerView = freeContentRecyclerView;
        this.multipleValidityRecyclerView = multipleValidityRecyclerView;
        this.priceDetailsRecyclerView = priceDetailsRecyclerView;
        this.shimmerContainer = shimmerContainer;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.testLayout = testLayout;
        this.alertText = alertText;
        this.amountPaidText = amountPaidText;
        this.anotherCouponText = anotherCouponText;
        this.catSubText = catSubText;
        this.chatText = chatText;
        this.classText = classText;
        this.classLabelText = classLabelText;
        this.coachingNameText = coachingNameText;
        this.couponActionText = couponActionText;
        this.couponCodeText = couponCodeText;
        this.couponDiscountText = couponDiscountText;
        this.couponText = couponText;
        this.courseDescText = courseDescText;
        this.courseNameText = courseNameText;
        this.coverCourseNameText = coverCourseNameText;
        this.datePurchasedText = datePurchasedText;
        this.descriptionText = descriptionText;
        this.discountText = discountText;
        this.discountResaleText = discountResaleText;
        this.emblemViewAllCouponsText = emblemViewAllCouponsText;
        this.facultiesLabelText = facultiesLabelText;
        this.facultyLabelText = facultyLabelText;
        this.facultyMobileText = facultyMobileText;
        this.facultyNameText = facultyNameText;
        this.finalPriceText = finalPriceText;
        this.freeContentLabelText = freeContentLabelText;
        this.freeCourseText = freeCourseText;
        this.importInfoText = importInfoText;
        this.increaseAmountText = increaseAmountText;
        this.internetHandlingChargesText = internetHandlingChargesText;
        this.amountPayableLabelText = amountPayableLabelText;
        this.dataLabelText = dataLabelText;
        this.likeCourseText = likeCourseText;
        this.likesValueText = likesValueText;
        this.minCourseValueText = minCourseValueText;
        this.numFilesText = numFilesText;
        this.numTestsText = numTestsText;
        this.numVideosText = numVideosText;
        this.percentResaleShareText = percentResaleShareText;
        this.priceText = priceText;
        this.priceResaleText = priceResaleText;
        this.readMoreText = readMoreText;
        this.recommendCourseText = recommendCourseText;
        this.resalePricingText = resalePricingText;
        this.resellerText = resellerText;
        this.rightText = rightText;
        this.samplingLabelText = samplingLabelText;
        this.shareStatusText = shareStatusText;
        this.shareWhatsappText = shareWhatsappText;
        this.shareWhatsappHeaderText = shareWhatsappHeaderText;
        this.stateSelectedText = stateSelectedText;
        this.stripText = stripText;
        this.studentAmountPayableText = studentAmountPayableText;
        this.studentAmountPayableAmountText = studentAmountPayableAmountText;
        this.studentVideoRestrictionText = studentVideoRestrictionText;
        this.subjectText = subjectText;
        this.subjectLabelText = subjectLabelText;
        this.tcText = tcText;
        this.timingsText = timingsText;
        this.timingsLabelText = timingsLabelText;
        this.titleResaleText = titleResaleText;
        this.viewAllFacultiesText = viewAllFacultiesText;
        this.viewAllFreeContentText = viewAllFreeContentText;
        this.viewOnWebText = viewOnWebText;
        this.viewPermissionsText = viewPermissionsText;
        this.videoLayout = videoLayout;
        this.certificateView = certificateView;
        this.viewContentArrow = viewContentArrow;
        this.viewContentText = viewContentText;
        this.paymentInstallmentsView = paymentInstallmentsView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Narrows ViewBinding's View return type to RelativeLayout through a covariant override,
        // so callers get the root's own type without a cast. Every call returns the same instance
        // held since construction.
        return rootView;
    }

    /**
     * Inflates R.layout.fragment_online_overview and wraps it in a new binding. Each call creates
     * a fresh view tree and a fresh binding, so two calls never share views.
     */
    @NonNull
    public static OnlineOverviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach. With attach set to true, LayoutInflater
        // returns the parent instead of the new root, and bind would then search and cast the
        // wrong view. Passing a non-null parent here still lets the root's XML layout attributes
        // become LayoutParams fitting that parent; with a null parent they are dropped.
        View root = inflater.inflate(R.layout.fragment_online_overview, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws a
        // NullPointerException. The view is added before bind runs, so if bind then throws, the
        // root stays attached to the parent.
        if (attachToParent) {
            parent.addView(root);
        }
        // The lookups run against the freshly inflated root, which is the layout's own
        // RelativeLayout, so the cast inside bind holds for layouts inflated here.
        return bind(root);
    }

    /**
     * Builds a binding from an existing view tree whose root must be the layout's RelativeLayout.
     * It looks up every child in one pass from top to bottom, and each lookup stops at the first
     * null. Only after all succeed does it call the constructor, so a returned binding never holds
     * a null field found by this method. Calling it twice on the same root gives two binding
     * objects pointing at the same views.
     */
    @NonNull
    public static OnlineOverviewBinding bind(@NonNull View rootView) {
        // Every child view is required; the first missing one is reported by its resource name.
        int id;
        // This labeled block replaces a long chain of nested ifs. Any break missingId jumps
        // straight past the return to the exception code after the block, carrying the failing id
        // in the local variable id. The compiler accepts reading id there because every break
        // follows an assignment to it.
        missingId: {
            // id is updated before each lookup, never after, so that on a break it names the view
            // that was just searched for. Moving the assignment below the check would report the
            // previous id instead.
            id = R.id.btn_bottom;
            // AndroidX ViewBindings.findChildViewById returns null rather than throwing when
            // nothing has this id, which is why each result is tested at once. Its generic return
            // is cast to the declared variable type, so a view of the wrong class fails here with
            // a ClassCastException.
            Button bottomButton = ViewBindings.findChildViewById(rootView, id);
            if (bottomButton == null) {
                break missingId;
            }

            id = R.id.btn_view_content;
            LinearLayout viewContentLayout = ViewBindings.findChildViewById(rootView, id);
            if (viewContentLayout == null) {
                break missingId;
            }

            id = R.id.cb_resale_t_c;
            CheckBox resaleTermsCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (resaleTermsCheckBox == null) {
                break missingId;
            }

            // Included sub-layouts are first found as plain Views named with a Part suffix. The
            // null check must come before the nested bind call so that a missing region is
            // reported by this outer id rather than failing inside the nested binding.
            id = R.id.cl_offline_delivery;
            View offlineDeliveryBindingPart = ViewBindings.findChildViewById(rootView, id);
            if (offlineDeliveryBindingPart == null) {
                break missingId;
            }
            // The nested binding receives only the found region, so its own lookups are confined
            // to that subtree. For example, a view with a given id inside cl_offline_delivery is
            // reached as offlineDeliveryBinding's field, not through the outer root.
            OfflineItemBinding offlineDeliveryBinding =
                    OfflineItemBinding.bind(offlineDeliveryBindingPart);

            id = R.id.cl_shipment_delivery;
            View shipmentDeliveryBindingPart = ViewBindings.findChildViewById(rootView, id);
            if (shipmentDeliveryBindingPart == null) {
                break missingId;
            }
            ShipmentDetailsBinding shipmentDeliveryBinding =
                  ShipmentDetailsBinding.bind(shipmentDeliveryBindingPart);

            // Stored as a plain View, so this lookup succeeds for any widget class at
            // R.id.couponRecyclerView. It never fails with a ClassCastException.
            id = R.id.couponRecyclerView;
            View couponRecyclerContainer = ViewBindings.findChildViewById(rootView, id);
            if (couponRecyclerContainer == null) {
                break missingId;
            }

            id = R.id.cv_course_web;
            CardView courseWebCard = ViewBindings.findChildViewById(rootView, id);
            if (courseWebCard == null) {
                break missingId;
            }

            id = R.id.file_layout;
            RelativeLayout fileLayout = ViewBindings.findChildViewById(rootView, id);
            if (fileLayout == null) {
                break missingId;
            }

            id = R.id.installments_title;
            TextView installmentsTitle = ViewBindings.findChildViewById(rootView, id);
            if (installmentsTitle == null) {
                break missingId;
            }

            id = R.id.iv_book;
            ImageView bookIcon = ViewBindings.findChildViewById(rootView, id);
            if (bookIcon == null) {
                break missingId;
            }

            id = R.id.iv_class;
            ImageView classIcon = ViewBindings.findChildViewById(rootView, id);
            if (classIcon == null) {
                break missingId;
            }

            id = R.id.iv_clock;
            ImageView clockIcon = ViewBindings.findChildViewById(rootView, id);
            if (clockIcon == null) {
                break missingId;
            }

            id = R.id.ivCouponImage;
            ImageView couponImage = ViewBindings.findChildViewById(rootView, id);
            if (couponImage == null) {
                break missingId;
            }

            id = R.id.iv_course_cover;
            ImageView courseCoverImage = ViewBindings.findChildViewById(rootView, id);
            if (courseCoverImage == null) {
                break missingId;
            }

            id = R.id.iv_faculties_new_badge;
            ImageView facultiesNewBadge = ViewBindings.findChildViewById(rootView, id);
            if (facultiesNewBadge == null) {
                break missingId;
            }

            id = R.id.iv_featured_course;
            ImageView featuredCourseIcon = ViewBindings.findChildViewById(rootView, id);
            if (featuredCourseIcon == null) {
                break missingId;
            }

            id = R.id.ivFreeContentDropDown;
            ImageView freeContentDropDownIcon = ViewBindings.findChildViewById(rootView, id);
            if (freeContentDropDownIcon == null) {
                break missingId;
            }

            id = R.id.iv_left;
            ImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
            if (leftIcon == null) {
                break missingId;
            }

            id = R.id.iv_likes_icon;
            ImageView likesIcon = ViewBindings.findChildViewById(rootView, id);
            if (likesIcon == null) {
                break missingId;
            }

            id = R.id.iv_new_files;
            ImageView newFilesIcon = ViewBindings.findChildViewById(rootView, id);
            if (newFilesIcon == null) {
                break missingId;
            }

            id = R.id.iv_new_tests;
            ImageView newTestsIcon = ViewBindings.findChildViewById(rootView, id);
            if (newTestsIcon == null) {
                break missingId;
            }

            id = R.id.iv_new_videos;
            ImageView newVideosIcon = ViewBindings.findChildViewById(rootView, id);
            if (newVideosIcon == null) {
                break missingId;
            }

            id = R.id.iv_num_files;
            ImageView numFilesIcon = ViewBindings.findChildViewById(rootView, id);
            if (numFilesIcon == null) {
                break missingId;
            }

            id = R.id.iv_num_tests;
            ImageView numTestsIcon = ViewBindings.findChildViewById(rootView, id);
            if (numTestsIcon == null) {
                break missingId;
            }

            id = R.id.iv_num_videos;
            ImageView numVideosIcon = ViewBindings.findChildViewById(rootView, id);
            if (numVideosIcon == null) {
                break missingId;
            }

            id = R.id.iv_sampling;
            ImageView samplingIcon = ViewBindings.findChildViewById(rootView, id);
            if (samplingIcon == null) {
                break missingId;
            }

            // The variable is a TextView although the id carries the iv_ prefix. A mismatch
            // between the XML element at R.id.iv_video_restriction and TextView shows up at this
            // line as a ClassCastException, not through the missing-view path.
            id = R.id.iv_video_restriction;
            TextView videoRestrictionText = ViewBindings.findChildViewById(rootView, id);
            if (videoRestrictionText == null) {
                break missingId;
            }

            id = R.id.iv_whatsapp_share_course;
            ImageView whatsappShareCourseIcon = ViewBindings.findChildViewById(rootView, id);
            if (whatsappShareCourseIcon == null) {
                break missingId;
            }

            // A FrameLayout is expected at R.id.layout_iv_cover. Every other non-root container in
            // this method is a LinearLayout or RelativeLayout, apart from courseWebCard and the
            // two scrolling containers.
            id = R.id.layout_iv_cover;
            FrameLayout coverLayout = ViewBindings.findChildViewById(rootView, id);
            if (coverLayout == null) {
                break missingId;
            }

            id = R.id.ll_alert;
            LinearLayout alertLayout = ViewBindings.findChildViewById(rootView, id);
            if (alertLayout == null) {
                break missingId;
            }

            id = R.id.ll_amount_paid;
            LinearLayout amountPaidLayout = ViewBindings.findChildViewById(rootView, id);
            if (amountPaidLayout == null) {
                break missingId;
            }

            id = R.id.ll_bottom_btn;
            LinearLayout bottomBtnLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomBtnLayout == null) {
                break missingId;
            }

            // Same two-step pattern as the other included regions: locate R.id.ll_certificate,
            // check it, then wrap it with CertificateBinding.bind.
            id = R.id.ll_certificate;
            View certificateBindingPart = ViewBindings.findChildViewById(rootView, id);
            if (certificateBindingPart == null) {
                break missingId;
            }
            CertificateBinding certificateBinding = CertificateBinding.bind(certificateBindingPart);

            id = R.id.ll_chat;
            LinearLayout chatLayout = ViewBindings.findChildViewById(rootView, id);
            if (chatLayout == null) {
                break missingId;
            }

            id = R.id.ll_content_summary;
            LinearLayout contentSummaryLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentSummaryLayout == null) {
                break missingId;
            }

            // Although the id starts with ll, the variable is a RelativeLayout, so the XML element
            // at R.id.llCouponAssigned must be a RelativeLayout or subclass.
            id = R.id.llCouponAssigned;
            RelativeLayout couponAssignedLayout = ViewBindings.findChildViewById(rootView, id);
            if (couponAssignedLayout == null) {
                break missingId;
            }

            id = R.id.ll_coupon_charges;
            LinearLayout couponChargesLayout = ViewBindings.findChildViewById(rootView, id);
            if (couponChargesLayout == null) {
                break missingId;
            }

            id = R.id.ll_course_bundle_tutor;
            View courseBundleTutorBindingPart = ViewBindings.findChildViewById(rootView, id);
            if (courseBundleTutorBindingPart == null) {
                break missingId;
            }
            CourseBundleTutorBinding courseBundleTutorBinding =
                  CourseBundleTutorBinding.bind(courseBundleTutorBindingPart);

            id = R.id.ll_course_discount;
            LinearLayout courseDiscountLayout = ViewBindings.findChildViewById(rootView, id);
            if (courseDiscountLayout == null) {
                break missingId;
            }

            id = R.id.ll_course_overview;
            LinearLayout courseOverviewLayout = ViewBindings.findChildViewById(rootView, id);
            if (courseOverviewLayout == null) {
                break missingId;
            }

            id = R.id.ll_data_present;
            LinearLayout dataPresentLayout = ViewBindings.findChildViewById(rootView, id);
            if (dataPresentLayout == null) {
                break missingId;
            }

            id = R.id.ll_date_purchased;
            LinearLayout datePurchasedLayout = ViewBindings.findChildViewById(rootView, id);
            if (datePurchasedLayout == null) {
                break missingId;
            }

            id = R.id.llDescription;
            LinearLayout descriptionLayout = ViewBindings.findChildViewById(rootView, id);
            if (descriptionLayout == null) {
                break missingId;
            }

            id = R.id.ll_discount_resale;
            LinearLayout discountResaleLayout = ViewBindings.findChildViewById(rootView, id);
            if (discountResaleLayout == null) {
                break missingId;
            }

            id = R.id.ll_download_receipt;
            LinearLayout downloadReceiptLayout = ViewBindings.findChildViewById(rootView, id);
            if (downloadReceiptLayout == null) {
                break missingId;
            }

            id = R.id.ll_faculties_label;
            LinearLayout facultiesLabelLayout = ViewBindings.findChildViewById(rootView, id);
            if (facultiesLabelLayout == null) {
                break missingId;
            }

            id = R.id.ll_faculties_rv;
            LinearLayout facultiesRvLayout = ViewBindings.findChildViewById(rootView, id);
            if (facultiesRvLayout == null) {
                break missingId;
            }

            id = R.id.ll_faculty;
            LinearLayout facultyLayout = ViewBindings.findChildViewById(rootView, id);
            if (facultyLayout == null) {
                break missingId;
            }

            id = R.id.ll_faculty_label;
            LinearLayout facultyLabelLayout = ViewBindings.findChildViewById(rootView, id);
            if (facultyLabelLayout == null) {
                break missingId;
            }

            id = R.id.llFooterActionContainer;
            LinearLayout footerActionContainer = ViewBindings.findChildViewById(rootView, id);
            if (footerActionContainer == null) {
                break missingId;
            }

            id = R.id.llFreeContentContainer;
            LinearLayout freeContentContainer = ViewBindings.findChildViewById(rootView, id);
            if (freeContentContainer == null) {
                break missingId;
            }

            id = R.id.ll_go_live_tutor;
            LinearLayout goLiveTutorLayout = ViewBindings.findChildViewById(rootView, id);
            if (goLiveTutorLayout == null) {
                break missingId;
            }

            id = R.id.llHeaderActionContainer;
            LinearLayout headerActionContainer = ViewBindings.findChildViewById(rootView, id);
            if (headerActionContainer == null) {
                break missingId;
            }

            id = R.id.ll_import_coupon;
            LinearLayout importCouponLayout = ViewBindings.findChildViewById(rootView, id);
            if (importCouponLayout == null) {
                break missingId;
            }

            id = R.id.ll_import_info;
            LinearLayout importInfoLayout = ViewBindings.findChildViewById(rootView, id);
            if (importInfoLayout == null) {
                break missingId;
            }

            id = R.id.ll_installments_payment_summary;
            View installmentsSummaryBindingPart = ViewBindings.findChildViewById(rootView, id);
            if (installmentsSummaryBindingPart == null) {
                break missingId;
            }
            InstallmentsPaymentSummaryBinding installmentsSummaryBinding =
                  InstallmentsPaymentSummaryBinding.bind(installmentsSummaryBindingPart);

            id = R.id.ll_internet_handling_charges;
            LinearLayout internetHandlingChargesLayout = ViewBindings.findChildViewById(rootView, id);
            if (internetHandlingChargesLayout == null) {
                break missingId;
            }

            id = R.id.llLabel;
            LinearLayout labelLayout = ViewBindings.findChildViewById(rootView, id);
            if (labelLayout == null) {
                break missingId;
            }

            id = R.id.llLikeCourse;
            LinearLayout likeCourseLayout = ViewBindings.findChildViewById(rootView, id);
            if (likeCourseLayout == null) {
                break missingId;
            }

            // Two separate ids, ll_live_stream here and ll_zoom_live further down, both feed
            // BottomTextItemBinding.bind. Each call yields its own binding over its own subtree.
            id = R.id.ll_live_stream;
            View liveStreamBindingPart = ViewBindings.findChildViewById(rootView, id);
            if (liveStreamBindingPart == null) {
                break missingId;
            }
            BottomTextItemBinding liveStreamBinding =
                  BottomTextItemBinding.bind(liveStreamBindingPart);

            id = R.id.ll_live_stream_new;
            View liveStreamNewBindingPart = ViewBindings.findChildViewById(rootView, id);
            if (liveStreamNewBindingPart == null) {
                break missingId;
            }
            ItemLiveThumbnailBinding liveStreamNewBinding =
                  ItemLiveThumbnailBinding.bind(liveStreamNewBindingPart);

            id = R.id.ll_no_connection;
            View noConnectionBindingPart = ViewBindings.findChildViewById(rootView, id);
            if (noConnectionBindingPart == null) {
                break missingId;
            }
            NoConnectionBinding noConnectionBinding =
                  NoConnectionBinding.bind(noConnectionBindingPart);

            id = R.id.ll_pay_installments;
            View payInstallmentsBindingPart = ViewBindings.findChildViewById(rootView, id);
            if (payInstallmentsBindingPart == null) {
                break missingId;
            }
            PayInstallmentsBinding payInstallmentsBinding =
                  PayInstallmentsBinding.bind(payInstallmentsBindingPart);

            id = R.id.ll_payment_installments_student;
            View paymentInstallmentsStudentBindingPart = ViewBindings.findChildViewById(rootView, id);
            if (paymentInstallmentsStudentBindingPart == null) {
                break missingId;
            }
            InstallmentItemBinding paymentInstallmentsStudentBinding =
                    InstallmentItemBinding.bind(paymentInstallmentsStudentBindingPart);

            id = R.id.ll_payment_installments_tutor;
            View paymentInstallmentsTutorBindingPart = ViewBindings.findChildViewById(rootView, id);
            if (paymentInstallmentsTutorBindingPart == null) {
                break missingId;
            }
            InstallmentItemTutorBinding paymentInstallmentsTutorBinding =
                  InstallmentItemTutorBinding.bind(paymentInstallmentsTutorBindingPart);

            id = R.id.ll_payment_summary;
            LinearLayout paymentSummaryLayout = ViewBindings.findChildViewById(rootView, id);
            if (paymentSummaryLayout == null) {
                break missingId;
            }

            id = R.id.ll_price_details;
            LinearLayout priceDetailsLayout = ViewBindings.findChildViewById(rootView, id);
            if (priceDetailsLayout == null) {
                break missingId;
            }

            id = R.id.ll_price_preview;
            LinearLayout pricePreviewLayout = ViewBindings.findChildViewById(rootView, id);
            if (pricePreviewLayout == null) {
                break missingId;
            }

            id = R.id.ll_promo_code;
            LinearLayout promoCodeLayout = ViewBindings.findChildViewById(rootView, id);
            if (promoCodeLayout == null) {
                break missingId;
            }

            id = R.id.llRecommendCourse;
            LinearLayout recommendCourseLayout = ViewBindings.findChildViewById(rootView, id);
            if (recommendCourseLayout == null) {
                break missingId;
            }

            id = R.id.ll_resale_price;
            LinearLayout resalePriceLayout = ViewBindings.findChildViewById(rootView, id);
            if (resalePriceLayout == null) {
                break missingId;
            }

            id = R.id.ll_resources;
            LinearLayout resourcesLayout = ViewBindings.findChildViewById(rootView, id);
            if (resourcesLayout == null) {
                break missingId;
            }

            id = R.id.ll_sampling_info;
            LinearLayout samplingInfoLayout = ViewBindings.findChildViewById(rootView, id);
            if (samplingInfoLayout == null) {
                break missingId;
            }

            id = R.id.ll_share_btn;
            LinearLayout shareBtnLayout = ViewBindings.findChildViewById(rootView, id);
            if (shareBtnLayout == null) {
                break missingId;
            }

            id = R.id.ll_share_btn_header;
            LinearLayout shareBtnHeaderLayout = ViewBindings.findChildViewById(rootView, id);
            if (shareBtnHeaderLayout == null) {
                break missingId;
            }

            // Expects an ImageView at R.id.ll_share_course despite the ll prefix. Any other widget
            // class there throws a ClassCastException at this assignment.
            id = R.id.ll_share_course;
            ImageView shareCourseIcon = ViewBindings.findChildViewById(rootView, id);
            if (shareCourseIcon == null) {
                break missingId;
            }

            id = R.id.ll_state_selection;
            LinearLayout stateSelectionLayout = ViewBindings.findChildViewById(rootView, id);
            if (stateSelectionLayout == null) {
                break missingId;
            }

            id = R.id.llStudentPriceDetails;
            LinearLayout studentPriceDetailsLayout = ViewBindings.findChildViewById(rootView, id);
            if (studentPriceDetailsLayout == null) {
                break missingId;
            }

            id = R.id.ll_student_video_restriction;
            LinearLayout studentVideoRestrictionLayout = ViewBindings.findChildViewById(rootView, id);
            if (studentVideoRestrictionLayout == null) {
                break missingId;
            }

            id = R.id.llTutorPriceDetails;
            LinearLayout tutorPriceDetailsLayout = ViewBindings.findChildViewById(rootView, id);
            if (tutorPriceDetailsLayout == null) {
                break missingId;
            }

            id = R.id.ll_un_purchased;
            LinearLayout unPurchasedLayout = ViewBindings.findChildViewById(rootView, id);
            if (unPurchasedLayout == null) {
                break missingId;
            }

            id = R.id.ll_upcoming_new;
            View upcomingNewBindingPart = ViewBindings.findChildViewById(rootView, id);
            if (upcomingNewBindingPart == null) {
                break missingId;
            }
            UpcomingTabsBinding upcomingNewBinding =
                  UpcomingTabsBinding.bind(upcomingNewBindingPart);

            id = R.id.ll_view_on_web;
            LinearLayout viewOnWebLayout = ViewBindings.findChildViewById(rootView, id);
            if (viewOnWebLayout == null) {
                break missingId;
            }

            // The second BottomTextItemBinding is built here from R.id.ll_zoom_live, in the same
            // way as liveStreamBinding above.
            id = R.id.ll_zoom_live;
            View zoomLiveBindingPart = ViewBindings.findChildViewById(rootView, id);
            if (zoomLiveBindingPart == null) {
                break missingId;
            }
            BottomTextItemBinding zoomLiveBinding =
                  BottomTextItemBinding.bind(zoomLiveBindingPart);

            id = R.id.ll_zoom_live_new;
            View zoomLiveNewBindingPart = ViewBindings.findChildViewById(rootView, id);
            if (zoomLiveNewBindingPart == null) {
                break missingId;
            }
            ItemThumbnailZoomBinding zoomLiveNewBinding =
                  ItemThumbnailZoomBinding.bind(zoomLiveNewBindingPart);

            id = R.id.rlPaymentSummary;
            RelativeLayout paymentSummaryContainer = ViewBindings.findChildViewById(rootView, id);
            if (paymentSummaryContainer == null) {
                break missingId;
            }

            id = R.id.rv_coupon_display;
            RecyclerView rvCouponDisplay = ViewBindings.findChildViewById(rootView, id);
            if (rvCouponDisplay == null) {
                break missingId;
            }

            id = R.id.rv_faculties;
            RecyclerView facultiesRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (facultiesRecyclerView == null) {
                break missingId;
            }

            id = R.id.rv_footer;
            RecyclerView footerRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (footerRecyclerView == null) {
                break missingId;
            }

            id = R.id.rvFreeContent;
            RecyclerView freeContentRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (freeContentRecyclerView == null) {
                break missingId;
            }

            id = R.id.rv_multiple_validity;
            RecyclerView multipleValidityRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (multipleValidityRecyclerView == null) {
                break missingId;
            }

            id = R.id.rvPriceDetails;
            RecyclerView priceDetailsRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (priceDetailsRecyclerView == null) {
                break missingId;
            }

            id = R.id.shimmer_view_container;
            ShimmerFrameLayout shimmerContainer = ViewBindings.findChildViewById(rootView, id);
            if (shimmerContainer == null) {
                break missingId;
            }

            id = R.id.swipe_refresh_layout;
            SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefreshLayout == null) {
                break missingId;
            }

            id = R.id.test_layout;
            RelativeLayout testLayout = ViewBindings.findChildViewById(rootView, id);
            if (testLayout == null) {
                break missingId;
            }

            id = R.id.tv_alert;
            TextView alertText = ViewBindings.findChildViewById(rootView, id);
            if (alertText == null) {
                break missingId;
            }

            id = R.id.tv_amount_paid;
            TextView amountPaidText = ViewBindings.findChildViewById(rootView, id);
            if (amountPaidText == null) {
                break missingId;
            }

            id = R.id.tvAnotherCoupon;
            TextView anotherCouponText = ViewBindings.findChildViewById(rootView, id);
            if (anotherCouponText == null) {
                break missingId;
            }

            id = R.id.tv_cat_sub;
            TextView catSubText = ViewBindings.findChildViewById(rootView, id);
            if (catSubText == null) {
                break missingId;
            }

            id = R.id.tv_chat;
            TextView chatText = ViewBindings.findChildViewById(rootView, id);
            if (chatText == null) {
                break missingId;
            }

            id = R.id.tv_class;
            TextView classText = ViewBindings.findChildViewById(rootView, id);
            if (classText == null) {
                break missingId;
            }

            id = R.id.tv_class_label;
            TextView classLabelText = ViewBindings.findChildViewById(rootView, id);
            if (classLabelText == null) {
                break missingId;
            }

            id = R.id.tv_coaching_name;
            TextView coachingNameText = ViewBindings.findChildViewById(rootView, id);
            if (coachingNameText == null) {
                break missingId;
            }

            id = R.id.tvCouponAction;
            TextView couponActionText = ViewBindings.findChildViewById(rootView, id);
            if (couponActionText == null) {
                break missingId;
            }

            id = R.id.tvCouponCode;
            TextView couponCodeText = ViewBindings.findChildViewById(rootView, id);
            if (couponCodeText == null) {
                break missingId;
            }

            id = R.id.tv_coupon_discount;
            TextView couponDiscountText = ViewBindings.findChildViewById(rootView, id);
            if (couponDiscountText == null) {
                break missingId;
            }

            id = R.id.tvCouponText;
            TextView couponText = ViewBindings.findChildViewById(rootView, id);
            if (couponText == null) {
                break missingId;
            }

            // Typed as the project's ExpandableTextView. The layout must declare that class, or a
            // subclass, at R.id.tv_course_desc; a plain TextView there would fail the cast.
            id = R.id.tv_course_desc;
            ExpandableTextView courseDescText = ViewBindings.findChildViewById(rootView, id);
            if (courseDescText == null) {
                break missingId;
            }

            id = R.id.tv_course_name;
            TextView courseNameText = ViewBindings.findChildViewById(rootView, id);
            if (courseNameText == null) {
                break missingId;
            }

            id = R.id.tv_cover_course_name;
            TextView coverCourseNameText = ViewBindings.findChildViewById(rootView, id);
            if (coverCourseNameText == null) {
                break missingId;
            }

            id = R.id.tv_date_purchased;
            TextView datePurchasedText = ViewBindings.findChildViewById(rootView, id);
            if (datePurchasedText == null) {
                break missingId;
            }

            id = R.id.tv_description;
            TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
            if (descriptionText == null) {
                break missingId;
            }

            id = R.id.tv_discount;
            TextView discountText = ViewBindings.findChildViewById(rootView, id);
            if (discountText == null) {
                break missingId;
            }

            id = R.id.tv_discount_resale;
            TextView discountResaleText = ViewBindings.findChildViewById(rootView, id);
            if (discountResaleText == null) {
                break missingId;
            }

            id = R.id.tv_emblem_viewAllCoupons;
            TextView emblemViewAllCouponsText = ViewBindings.findChildViewById(rootView, id);
            if (emblemViewAllCouponsText == null) {
                break missingId;
            }

            id = R.id.tv_faculties_label;
            TextView facultiesLabelText = ViewBindings.findChildViewById(rootView, id);
            if (facultiesLabelText == null) {
                break missingId;
            }

            id = R.id.tv_faculty_label;
            TextView facultyLabelText = ViewBindings.findChildViewById(rootView, id);
            if (facultyLabelText == null) {
                break missingId;
            }

            id = R.id.tv_faculty_mobile;
            TextView facultyMobileText = ViewBindings.findChildViewById(rootView, id);
            if (facultyMobileText == null) {
                break missingId;
            }

            id = R.id.tv_faculty_name;
            TextView facultyNameText = ViewBindings.findChildViewById(rootView, id);
            if (facultyNameText == null) {
                break missingId;
            }

            id = R.id.tv_final_price;
            TextView finalPriceText = ViewBindings.findChildViewById(rootView, id);
            if (finalPriceText == null) {
                break missingId;
            }

            id = R.id.tvFreeContentLabel;
            TextView freeContentLabelText = ViewBindings.findChildViewById(rootView, id);
            if (freeContentLabelText == null) {
                break missingId;
            }

            id = R.id.tv_free_course;
            TextView freeCourseText = ViewBindings.findChildViewById(rootView, id);
            if (freeCourseText == null) {
                break missingId;
            }

            id = R.id.tv_import_info;
            TextView importInfoText = ViewBindings.findChildViewById(rootView, id);
            if (importInfoText == null) {
                break missingId;
            }

            id = R.id.tv_increaseAmount;
            TextView increaseAmountText = ViewBindings.findChildViewById(rootView, id);
            if (increaseAmountText == null) {
                break missingId;
            }

            id = R.id.tv_internet_handling_charges;
            TextView internetHandlingChargesText = ViewBindings.findChildViewById(rootView, id);
            if (internetHandlingChargesText == null) {
                break missingId;
            }

            id = R.id.tv_label_amount_payable;
            TextView amountPayableLabelText = ViewBindings.findChildViewById(rootView, id);
            if (amountPayableLabelText == null) {
                break missingId;
            }

            id = R.id.tv_label_data;
            TextView dataLabelText = ViewBindings.findChildViewById(rootView, id);
            if (dataLabelText == null) {
                break missingId;
            }

            id = R.id.tvLikeCourse;
            TextView likeCourseText = ViewBindings.findChildViewById(rootView, id);
            if (likeCourseText == null) {
                break missingId;
            }

            id = R.id.tv_likes_value;
            TextView likesValueText = ViewBindings.findChildViewById(rootView, id);
            if (likesValueText == null) {
                break missingId;
            }

            id = R.id.tv_min_course_value;
            TextView minCourseValueText = ViewBindings.findChildViewById(rootView, id);
            if (minCourseValueText == null) {
                break missingId;
            }

            id = R.id.tv_num_files;
            TextView numFilesText = ViewBindings.findChildViewById(rootView, id);
            if (numFilesText == null) {
                break missingId;
            }

            id = R.id.tv_num_tests;
            TextView numTestsText = ViewBindings.findChildViewById(rootView, id);
            if (numTestsText == null) {
                break missingId;
            }

            id = R.id.tv_num_videos;
            TextView numVideosText = ViewBindings.findChildViewById(rootView, id);
            if (numVideosText == null) {
                break missingId;
            }

            id = R.id.tv_percent_resale_share;
            TextView percentResaleShareText = ViewBindings.findChildViewById(rootView, id);
            if (percentResaleShareText == null) {
                break missingId;
            }

            id = R.id.tv_price;
            TextView priceText = ViewBindings.findChildViewById(rootView, id);
            if (priceText == null) {
                break missingId;
            }

            id = R.id.tv_price_resale;
            TextView priceResaleText = ViewBindings.findChildViewById(rootView, id);
            if (priceResaleText == null) {
                break missingId;
            }

            id = R.id.tv_read_more;
            TextView readMoreText = ViewBindings.findChildViewById(rootView, id);
            if (readMoreText == null) {
                break missingId;
            }

            id = R.id.tvRecommendCourse;
            TextView recommendCourseText = ViewBindings.findChildViewById(rootView, id);
            if (recommendCourseText == null) {
                break missingId;
            }

            id = R.id.tv_resale_pricing;
            TextView resalePricingText = ViewBindings.findChildViewById(rootView, id);
            if (resalePricingText == null) {
                break missingId;
            }

            id = R.id.tvResellerText;
            TextView resellerText = ViewBindings.findChildViewById(rootView, id);
            if (resellerText == null) {
                break missingId;
            }

            id = R.id.tv_right;
            TextView rightText = ViewBindings.findChildViewById(rootView, id);
            if (rightText == null) {
                break missingId;
            }

            id = R.id.tv_sampling_label;
            TextView samplingLabelText = ViewBindings.findChildViewById(rootView, id);
            if (samplingLabelText == null) {
                break missingId;
            }

            id = R.id.tv_share_status;
            TextView shareStatusText = ViewBindings.findChildViewById(rootView, id);
            if (shareStatusText == null) {
                break missingId;
            }

            id = R.id.tv_share_whatsapp;
            TextView shareWhatsappText = ViewBindings.findChildViewById(rootView, id);
            if (shareWhatsappText == null) {
                break missingId;
            }

            id = R.id.tv_share_whatsapp_header;
            TextView shareWhatsappHeaderText = ViewBindings.findChildViewById(rootView, id);
            if (shareWhatsappHeaderText == null) {
                break missingId;
            }

            id = R.id.tv_state_selected;
            TextView stateSelectedText = ViewBindings.findChildViewById(rootView, id);
            if (stateSelectedText == null) {
                break missingId;
            }

            id = R.id.tv_strip;
            TextView stripText = ViewBindings.findChildViewById(rootView, id);
            if (stripText == null) {
                break missingId;
            }

            id = R.id.tvStudentAmountPayable;
            TextView studentAmountPayableText = ViewBindings.findChildViewById(rootView, id);
            if (studentAmountPayableText == null) {
                break missingId;
            }

            id = R.id.tvStudentAmountPayableAmount;
            TextView studentAmountPayableAmountText = ViewBindings.findChildViewById(rootView, id);
            if (studentAmountPayableAmountText == null) {
                break missingId;
            }

            id = R.id.tv_student_video_restriction;
            TextView studentVideoRestrictionText = ViewBindings.findChildViewById(rootView, id);
            if (studentVideoRestrictionText == null) {
                break missingId;
            }

            id = R.id.tv_subject;
            TextView subjectText = ViewBindings.findChildViewById(rootView, id);
            if (subjectText == null) {
                break missingId;
            }

            id = R.id.tv_subject_label;
            TextView subjectLabelText = ViewBindings.findChildViewById(rootView, id);
            if (subjectLabelText == null) {
                break missingId;
            }

            id = R.id.tv_t_c;
            TextView tcText = ViewBindings.findChildViewById(rootView, id);
            if (tcText == null) {
                break missingId;
            }

            id = R.id.tv_timings;
            TextView timingsText = ViewBindings.findChildViewById(rootView, id);
            if (timingsText == null) {
                break missingId;
            }

            id = R.id.tv_timings_label;
            TextView timingsLabelText = ViewBindings.findChildViewById(rootView, id);
            if (timingsLabelText == null) {
                break missingId;
            }

            id = R.id.tv_titleResale;
            TextView titleResaleText = ViewBindings.findChildViewById(rootView, id);
            if (titleResaleText == null) {
                break missingId;
            }

            id = R.id.tv_view_all_faculties;
            TextView viewAllFacultiesText = ViewBindings.findChildViewById(rootView, id);
            if (viewAllFacultiesText == null) {
                break missingId;
            }

            id = R.id.tvViewAllFreeContent;
            TextView viewAllFreeContentText = ViewBindings.findChildViewById(rootView, id);
            if (viewAllFreeContentText == null) {
                break missingId;
            }

            id = R.id.tv_view_on_web;
            TextView viewOnWebText = ViewBindings.findChildViewById(rootView, id);
            if (viewOnWebText == null) {
                break missingId;
            }

            id = R.id.tv_view_permissions;
            TextView viewPermissionsText = ViewBindings.findChildViewById(rootView, id);
            if (viewPermissionsText == null) {
                break missingId;
            }

            id = R.id.video_layout;
            RelativeLayout videoLayout = ViewBindings.findChildViewById(rootView, id);
            if (videoLayout == null) {
                break missingId;
            }

            id = R.id.view_certificate;
            View certificateView = ViewBindings.findChildViewById(rootView, id);
            if (certificateView == null) {
                break missingId;
            }

            id = R.id.viewContentArrow;
            ImageView viewContentArrow = ViewBindings.findChildViewById(rootView, id);
            if (viewContentArrow == null) {
                break missingId;
            }

            id = R.id.viewContentText;
            TextView viewContentText = ViewBindings.findChildViewById(rootView, id);
            if (viewContentText == null) {
                break missingId;
            }

            // Last lookup. Reaching the return below means every id in this method was found under
            // the root.
            id = R.id.view_payment_installments;
            View paymentInstallmentsView = ViewBindings.findChildViewById(rootView, id);
            if (paymentInstallmentsView == null) {
                break missingId;
            }

            // The cast assumes the view passed to bind is a RelativeLayout. A root of any other
            // class throws a ClassCastException here, after all child lookups have already
            // succeeded. The arguments follow the constructor's parameter order exactly, which is
            // the order the fields are declared in.
            return new OnlineOverviewBinding((RelativeLayout) rootView, bottomButton,
                viewContentLayout, resaleTermsCheckBox, offlineDeliveryBinding, shipmentDeliveryBinding,
                couponRecyclerContainer, courseWebCard, fileLayout, installmentsTitle, bookIcon,
                classIcon, clockIcon, couponImage, courseCoverImage, facultiesNewBadge,
                featuredCourseIcon, freeContentDropDownIcon, leftIcon, likesIcon, newFilesIcon,
                newTestsIcon, newVideosIcon, numFilesIcon, numTestsIcon, numVideosIcon, samplingIcon,
                videoRestrictionText, whatsappShareCourseIcon, coverLayout, alertLayout,
                amountPaidLayout, bottomBtnLayout, certificateBinding, chatLayout, contentSummaryLayout,
                couponAssignedLayout, couponChargesLayout, courseBundleTutorBinding,
                courseDiscountLayout, courseOverviewLayout, dataPresentLayout, datePurchasedLayout,
                descriptionLayout, discountResaleLayout, downloadReceiptLayout, facultiesLabelLayout,
                facultiesRvLayout, facultyLayout, facultyLabelLayout, footerActionContainer,
                freeContentContainer, goLiveTutorLayout, headerActionContainer, importCouponLayout,
                importInfoLayout, installmentsSummaryBinding, internetHandlingChargesLayout,
                labelLayout, likeCourseLayout, liveStreamBinding, liveStreamNewBinding,
                noConnectionBinding, payInstallmentsBinding, paymentInstallmentsStudentBinding,
                paymentInstallmentsTutorBinding, paymentSummaryLayout, priceDetailsLayout,
                pricePreviewLayout, promoCodeLayout, recommendCourseLayout, resalePriceLayout,
                resourcesLayout, samplingInfoLayout, shareBtnLayout, shareBtnHeaderLayout,
                shareCourseIcon, stateSelectionLayout, studentPriceDetailsLayout,
                studentVideoRestrictionLayout, tutorPriceDetailsLayout, unPurchasedLayout,
                upcomingNewBinding, viewOnWebLayout, zoomLiveBinding, zoomLiveNewBinding,
                paymentSummaryContainer, rvCouponDisplay, facultiesRecyclerView, footerRecyclerView,
                freeContentRecyclerView, multipleValidityRecyclerView, priceDetailsRecyclerView,
                shimmerContainer, swipeRefreshLayout, testLayout, alertText, amountPaidText,
                anotherCouponText, catSubText, chatText, classText, classLabelText, coachingNameText,
                couponActionText, couponCodeText, couponDiscountText, couponText, courseDescText,
                courseNameText, coverCourseNameText, datePurchasedText, descriptionText, discountText,
                discountResaleText, emblemViewAllCouponsText, facultiesLabelText, facultyLabelText,
                facultyMobileText, facultyNameText, finalPriceText, freeContentLabelText,
                freeCourseText, importInfoText, increaseAmountText, internetHandlingChargesText,
                amountPayableLabelText, dataLabelText, likeCourseText, likesValueText,
                minCourseValueText, numFilesText, numTestsText, numVideosText, percentResaleShareText,
                priceText, priceResaleText, readMoreText, recommendCourseText, resalePricingText,
                resellerText, rightText, samplingLabelText, shareStatusText, shareWhatsappText,
                shareWhatsappHeaderText, stateSelectedText, stripText, studentAmountPayableText,
                studentAmountPayableAmountText, studentVideoRestrictionText, subjectText,
                subjectLabelText, tcText, timingsText, timingsLabelText, titleResaleText,
                viewAllFacultiesText, viewAllFreeContentText, viewOnWebText, viewPermissionsText,
                videoLayout, certificateView, viewContentArrow, viewContentText,
                paymentInstallmentsView);
        }
        // Reached only through a break. id still holds the resource id assigned just before the
        // failed lookup, and getResourceName turns it into the package:type/entry form. For
        // example, a missing R.id.iv_book gives a name ending in id/iv_book. This String local
        // reuses the name of the block label, which Java allows because labels and variables live
        // in separate namespaces.
        String missingId = rootView.getResources().getResourceName(id);
        // NullPointerException is unchecked, so neither bind nor inflate declares it. Only the
        // first absent id is named, because later lookups were never attempted. A layout missing
        // both btn_bottom and tv_alert reports btn_bottom alone.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
