/*
 * Shows a swipeable pager of buy-now payment cards, one page per CardResponseModel, and reports
 * clicks on those cards. instantiateItem inflates each page and fills its heading, image, emblems,
 * purchase button and tag row, hiding each part whose model field is null. It also parses the
 * purchase deeplink's paramFour into a course model for that page. Each click first stores that
 * model in the shared courseModel field and then calls trackCardEvent, which reads the field. A
 * purchase click whose deeplink screen is PAYMENT_CHECKOUT goes to callback.replaceDeeplink; other
 * clicks go through handleCardAction, which opens the cta deeplink and reports the screen name
 * from setScreenName.
 */
package app.renravex

import androidx.core.content.ContextCompat
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter as PagerAdapterBase
import app.wellenia.DeeplinkNavigator
import co.valmera.app.R
import co.valmera.app.data.analytics.webengage.WebEngageCentrailzedEvents
import co.valmera.app.data.model.wellenia.CardResponseModel
import co.valmera.app.data.model.wellenia.revampModels.RecentCourseInfoCardModel
import co.valmera.app.utils.AppConstants
import co.valmera.app.utils.DeeplinkNavigator as DeeplinkUtils
import co.valmera.app.utils.ErrorLogger
import co.valmera.app.utils.PriceUtils
import co.valmera.app.utils.ViewUtils
import app.common.isGreaterThan
import app.common.isNotEmpty
import app.common.isYes
import app.common.toVisibleOrGone
import com.google.gson.Gson

/**
 * A null cards list gives zero pages; source and cardType are passed unchanged into every tracked
 * event.
 */
class BuyNowPaymentCardAdapter(
    private val context: Context, private val cards: ArrayList<CardResponseModel>?,
    private val callback: DeeplinkNavigator, private val source: String?, private val cardType: Int
) : PagerAdapterBase() {

    /**
     * Stays null until setScreenName is called, and getScreenName then reports the default name.
     */
    private var screenName: String? = null
    /**
     * One field shared by every page. Each click stores its own page's model here before
     * trackCardEvent reads it.
     */
    private var courseModel: RecentCourseInfoCardModel? = null

    fun setScreenName(screenName: String?) {
        this.screenName = screenName
    }

    /**
     * Card text fields are added only when non-null, but the course fields are always added
     * through toString, so a null value is sent as the text "null". Any exception while building
     * or sending the event is logged and not rethrown, so the click handler that called this still
     * goes on to navigate.
     */
    fun trackCardEvent(cardModel: CardResponseModel?, position: Int, eventName: String) {
        try {
            val attributes = HashMap<String, Any>()
            cardModel?.heading?.let { attributes["heading"] = it }
            cardModel?.subHeading?.let { attributes["sub_heading"] = it }
            cardModel?.imageUrl?.let { attributes["image_url"] = it }
            cardModel?.text?.let { attributes["text"] = it }
            // Only the first course id is sent, e.g. courseList [12, 40] gives "12".
            if (courseModel?.courseList?.size.isGreaterThan(0)) {
                attributes["course_id"] =
                    courseModel?.courseList?.get(0).toString()
            }
            // The heading is used when courseName is null, empty or blank.
            attributes["course_name"] =
                (if (courseModel?.courseName?.trim().isNullOrEmpty()) cardModel?.heading else courseModel?.courseName).toString()
            // When no page has set courseModel, these four attributes are built from nulls.
            attributes["course_price"] = courseModel?.currentAmount.toString()
            attributes["has_coupon"] = courseModel?.isCouponApplied.isYes().toString()
            attributes["coupon_code"] = courseModel?.couponCode.toString()
            attributes["is_installment"] = courseModel?.installmentId.isYes().toString()
            // Sends the page position, cardType, source, the cta deeplink and the card title along
            // with the attribute map.
            WebEngageCentrailzedEvents.triggerWebEngageEventForCards(
                context,
                position,
                cardType,
                eventName,
                null,
                cardModel?.cta?.deeplink,
                "drop_card",
                cardModel?.title,
                source,
                attributes
            )
        } catch (e: Exception) {
            ErrorLogger.logException(e)
        }
    }

    /**
     * The key object is the page view itself, as returned by instantiateItem, so it can be removed
     * directly.
     */
    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    /**
     * Identity check that matches the view-as-key scheme used by instantiateItem and destroyItem.
     */
    override fun isViewFromObject(view: View, obj: Any): Boolean = view == obj

    /**
     * A null list reports 0, so the pager never asks for a page from it.
     */
    override fun getCount(): Int = cards?.size ?: 0

    /**
     * Inflates with attachToRoot false and adds the view at the end, so the page is attached only
     * once, after binding and click wiring are done.
     */
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view =
            LayoutInflater.from(context).inflate(R.layout.dynamic_card_buy_now_payment, container, false) as ViewGroup
        val rvTags: RecyclerView = view.findViewById(R.id.rv_tags)
        val tvTitle: TextView = view.findViewById(R.id.tv_course_title)
        val llCouponDiscount: LinearLayout = view.findViewById(R.id.ll_coupon_discount)
        val ivCoupon: ImageView = view.findViewById(R.id.iv_icon_coupon)
        val tvCouponDiscount: TextView = view.findViewById(R.id.tv_coupon_discount)
        val ivCourseImage: ImageView = view.findViewById(R.id.iv_course_image)
        val tvBestSeller: TextView = view.findViewById(R.id.tv_disc_price)
        val tvRating: TextView = view.findViewById(R.id.tv_price)
        val tvRatingVal: TextView = view.findViewById(R.id.tv_discount)
        val tvPurchaseCourse: TextView = view.findViewById(R.id.tv_purchase_course)
        val llAppliedCoupon: LinearLayout = view.findViewById(R.id.ll_applied_coupon)
        val ivCouponApplied: ImageView = view.findViewById(R.id.iv_coupon_applied)
        val tvAppliedCoupon: TextView = view.findViewById(R.id.tv_applied_coupon)

        // Safe to index because the pager asks only for positions below getCount.
        val cardModel = cards?.get(position)

        tvTitle.text = cardModel?.heading
        ViewUtils.loadImage(
            ivCourseImage,
            cardModel?.imageUrl,
            R.drawable.course_placeholder
        )

        // Each optional part follows the same pattern: its visibility comes from whether the model
        // part is non-null, and the let block fills it. Color calls pass the model's color string
        // along with a resource color.
        llCouponDiscount.visibility = (cardModel?.emblem1 != null).toVisibleOrGone()
        cardModel?.emblem1?.let {
            tvCouponDiscount.text = it.text
            // The icon view is shown only when the icon string is non-empty.
            ivCoupon.visibility = it.icon?.isNotEmpty().toVisibleOrGone()
            ViewUtils.loadImage(ivCoupon, it.icon, R.drawable.ic_list)
            ViewUtils.setTextColor(tvCouponDiscount, it.color, ViewUtils.getColor(context, R.color.white))
            ViewUtils.setDrawableColor(
                ContextCompat.getDrawable(context, R.drawable.shape_rectangle_filled_orange_r2),
                llCouponDiscount, it.bgColor, ViewUtils.getColor(context, R.color.white)
            )
        }

        tvPurchaseCourse.visibility = (cardModel?.cta2 != null).toVisibleOrGone()
        cardModel?.cta2?.let {
            tvPurchaseCourse.text = it.text
            ViewUtils.setTextColor(tvPurchaseCourse, it.color, ViewUtils.getColor(context, R.color.white))
            ViewUtils.setDrawableColor(
                ContextCompat.getDrawable(context, R.drawable.shape_rectangle_filled_primary_r8),
                tvPurchaseCourse, it.bgColor, ViewUtils.getColor(context, R.color.colorPrimary)
            )
        }

        tvBestSeller.visibility = (cardModel?.emblem3 != null).toVisibleOrGone()
        cardModel?.emblem3?.let {
            tvBestSeller.text = it.text
            ViewUtils.setTextColor(tvBestSeller, it.color, ViewUtils.getColor(context, R.color.colorPrimaryText))
        }

        tvRating.visibility = (cardModel?.emblem4 != null).toVisibleOrGone()
        cardModel?.emblem4?.let {
            // The strike-through state is set from the emblem's isTextStrike flag before the text
            // is assigned.
            PriceUtils.setStrikeThrough(it.isTextStrike.isYes(), tvRating)
            tvRating.text = it.text
            ViewUtils.setTextColor(tvRating, it.color, ViewUtils.getColor(context, R.color.colorSecondaryText))
        }

        tvRatingVal.visibility = (cardModel?.emblem5 != null).toVisibleOrGone()
        cardModel?.emblem5?.let {
            tvRatingVal.text = it.text
            ViewUtils.setTextColor(tvRatingVal, it.color, ViewUtils.getColor(context, R.color.colorSecondaryText))
            // The background is tinted only when bgColor is non-empty; otherwise the layout's own
            // background stays.
            if (it.bgColor.isNotEmpty()) {
                ViewUtils.setDrawableColor(
                    ContextCompat.getDrawable(context, R.drawable.shape_rectangle_filled_mild_green_r2),
                    tvRatingVal, it.bgColor, ViewUtils.getColor(context, R.color.color_6FBA00)
                )
            }
        }

        llAppliedCoupon.visibility = (cardModel?.emblem6 != null).toVisibleOrGone()
        cardModel?.emblem6?.let {
            tvAppliedCoupon.text = it.text
            ivCouponApplied.visibility = it.icon?.isNotEmpty().toVisibleOrGone()
            ViewUtils.loadImage(ivCouponApplied, it.icon, R.drawable.ic_list)
            ViewUtils.setTextColor(tvAppliedCoupon, it.color, ViewUtils.getColor(context, R.color.white))
            ViewUtils.setDrawableColor(
                ContextCompat.getDrawable(context, R.drawable.shape_rectangle_filled_gradient_orange_r2),
                llAppliedCoupon, it.bgColor, ViewUtils.getColor(context, R.color.white)
            )
        }

        // The tag row gets a layout manager and adapter only when tagsArray has at least one
        // entry; otherwise rv_tags is left empty.
        if (cardModel?.tagsArray != null && cardModel.tagsArray!!.size > 0) {
            rvTags.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            rvTags.adapter = EmblemTagsAdapter(
                cardModel.tagsArray,
                AppConstants.CardSource.BUY_NOW_PAYMENT_CARD.value
            )
        }

        // paramFour is parsed as JSON into this page's model, which is stored in courseModel when
        // the page is clicked. A null paramFour or a parse failure leaves the page model null.
        var pageCourseModel: RecentCourseInfoCardModel? = null
        try {
            pageCourseModel = Gson().fromJson(
                cardModel?.cta2?.deeplink?.paramFour,
                RecentCourseInfoCardModel::class.java
            )
        } catch (e: Exception) {
            // A parse failure is only printed, and the page keeps a null course model.
            e.printStackTrace()
        }

        // The screen name is compared ignoring case, so "payment_checkout" also takes the checkout
        // branch. That branch does not call handleCardAction, so the cta deeplink is not opened
        // here and callback.trackEvent is not called.
        tvPurchaseCourse.setOnClickListener {
            if (cardModel?.cta2?.deeplink?.screen.equals(
                    "PAYMENT_CHECKOUT",
                    true
                )
            ) {
                // Track the buy-now click only when the deeplink opens payment checkout
                courseModel = pageCourseModel
                trackCardEvent(cardModel, position, "course_drop_card_buy_now_click")
                callback.replaceDeeplink(
                    cardModel?.cta?.deeplink, cardModel?.cta2?.deeplink
                )
            } else {
                courseModel = pageCourseModel
                handleCardAction(cardModel, position)
            }
        }

        // A tap anywhere on the card behaves like a purchase tap whose screen is not
        // PAYMENT_CHECKOUT.
        view.setOnClickListener {
            courseModel = pageCourseModel
            handleCardAction(cardModel, position)
        }

        container.addView(view)
        return view
    }

    /**
     * Tracking runs first, while courseModel still holds this page's model. The cta deeplink is
     * then opened only if it is non-null, and callback.trackEvent is always called last.
     */
    fun handleCardAction(cardModel: CardResponseModel?, position: Int) {
        trackCardEvent(cardModel, position, "course_overview_drop_card")
        
        cardModel?.cta?.deeplink?.let { DeeplinkUtils.openDeeplink(context, it, null) }
        callback.trackEvent(getScreenName(), "BUY_NOW_PAYMENT_CARD")
    }

    /**
     * A null or empty screenName gives "BUY_NOW_PAYMENT_CARD", e.g. after setScreenName("").
     */
    fun getScreenName(): String {
        return if (screenName.isNullOrEmpty()) "BUY_NOW_PAYMENT_CARD" else screenName.orEmpty()
    }
}
