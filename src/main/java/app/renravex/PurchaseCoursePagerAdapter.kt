/*
 * Builds the pages of a swipeable row of course purchase cards, one inflated view per course item,
 * and wires each page's click to analytics, deeplink navigation and the host callback. Each page
 * shows a title, an image and up to four optional emblems (coupon, discounted price, struck price,
 * discount) plus an optional call-to-action, and each of these is hidden when its model field is
 * null. `setType` may be called before any page is clicked so that `getCardType` reports a
 * specific card type. Pages are keyed by their own view, so `instantiateItem` attaches the view
 * and `destroyItem` detaches it.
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
import androidx.viewpager.widget.PagerAdapter
import app.common.isNotEmpty
import app.common.isYes
import app.common.toVisibleOrGone
import app.wellenia.DeeplinkNavigator as AdapterCallback
import co.valmera.app.R
import co.valmera.app.data.analytics.webengage.WebEngageCentrailzedEvents
import co.valmera.app.data.model.wellenia.CardResponseModel
import co.valmera.app.utils.AppConstants
import co.valmera.app.utils.DeeplinkNavigator
import co.valmera.app.utils.ErrorLogger
import co.valmera.app.utils.PriceUtils
import co.valmera.app.utils.ViewUtils

/**
 * Page position, `sectionIndex` and `eventSource` go into every click's analytics event, and
 * `adapterCallback` receives `trackEvent` after navigation.
 */
class PurchaseCoursePagerAdapter(
    private val mContext: Context,
    private val items: ArrayList<CardResponseModel>?,
    private val adapterCallback: AdapterCallback,
    private val eventSource: String?,
    private val sectionIndex: Int
) : PagerAdapter() {

    /**
     * Written only by `setType` and read only through `getCardType` when a page is clicked.
     */
    private var cardType: String?=null

    fun setType(cardType: String?) {
        this.cardType = cardType
    }

    fun getCardType(): String?{
        // A null or empty type falls back to the same fixed string that is passed as the second
        // argument of `trackEvent`.
        if (cardType.isNullOrEmpty()) return "PURCHASE_COURSE_DESIGN_CARD_NEW"
        return cardType
    }

    /**
     * A null list gives zero pages, so `instantiateItem` is never asked to index into it.
     */
    override fun getCount(): Int = items?.size ?: 0

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        // `instantiateItem` returns the inflated layout itself as the page key, so identity of
        // view and key is the whole check.
        return view == obj
    }

    override fun instantiateItem(collection: ViewGroup, position: Int): Any {
        val inflater = LayoutInflater.from(mContext)
        // Inflated with `attachToRoot` false because the view is added to `collection` explicitly
        // just before it is returned.
        val layout = inflater.inflate(R.layout.dynamic_card_purchase_course_new, collection, false) as ViewGroup

        val rvCommonEmblem = layout.findViewById<RecyclerView>(R.id.rv_tags)
        val ivCourseImage = layout.findViewById<ImageView>(R.id.iv_course_image)
        val ivIconCoupon = layout.findViewById<ImageView>(R.id.iv_icon_coupon)
        val llCouponDiscount = layout.findViewById<LinearLayout>(R.id.ll_coupon_discount)
        val tvCourseTitle = layout.findViewById<TextView>(R.id.tv_course_title)
        val tvCouponDiscount = layout.findViewById<TextView>(R.id.tv_coupon_discount)
        val tvPrice = layout.findViewById<TextView>(R.id.tv_price)
        val tvDiscount = layout.findViewById<TextView>(R.id.tv_discount)
        val tvPurchaseCourse = layout.findViewById<TextView>(R.id.tv_purchase_course)
        val tvDiscPrice = layout.findViewById<TextView>(R.id.tv_disc_price)

        val itemData = items?.get(position)

        tvCourseTitle.text = itemData?.heading

        ViewUtils.loadImage(ivCourseImage,itemData?.imageUrl, R.drawable.course_placeholder)

        // Visibility is set from whether the emblem exists before it is filled, so a card without
        // a coupon emblem hides the whole row.
        llCouponDiscount.setVisibility((itemData?.emblem1!=null).toVisibleOrGone())

        itemData?.emblem1?.let{
            tvCouponDiscount.text = it.text
            // The icon view is hidden when the icon is null or empty, but `loadImage` is still
            // called with `ic_list` as its fallback.
            ivIconCoupon.setVisibility((it.icon?.isNotEmpty()).toVisibleOrGone())
            ViewUtils.loadImage(ivIconCoupon, it.icon, R.drawable.ic_list)
            ViewUtils.setTextColor(tvCouponDiscount,it.color, ViewUtils.getColor(mContext,R.color.white))
            ViewUtils.applyBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_rectangle_filled_orange_r2),
                llCouponDiscount,it.bgColor,ViewUtils.getColor(mContext,R.color.white))
        }

        // The call-to-action button follows the same rule: it is hidden when `cta` is null,
        // otherwise it gets its text, colour and a primary-coloured rounded background.
        tvPurchaseCourse.setVisibility((itemData?.cta!=null).toVisibleOrGone())
        itemData?.cta?.let{
            tvPurchaseCourse.text = it.text
            ViewUtils.setTextColor(tvPurchaseCourse,it.color, ViewUtils.getColor(mContext,R.color.white))
            ViewUtils.applyBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_rectangle_filled_primary_r8),
                tvPurchaseCourse,it.bgColor,ViewUtils.getColor(mContext,R.color.colorPrimary))
        }

        tvDiscPrice.setVisibility((itemData?.emblem3!=null).toVisibleOrGone())
        itemData?.emblem3?.let{
            tvDiscPrice.text = it.text
            ViewUtils.setTextColor(tvDiscPrice,it.color, ViewUtils.getColor(mContext,R.color.colorPrimaryText))
        }

        tvPrice.setVisibility((itemData?.emblem4!=null).toVisibleOrGone())
        itemData?.emblem4?.let{
            // The strike-through is switched on or off from the emblem's `isTextStrike` flag
            // before the text is set.
            PriceUtils.setStrikeThrough(it.isTextStrike.isYes(),tvPrice)
            tvPrice.text = it.text
            ViewUtils.setTextColor(tvPrice,it.color, ViewUtils.getColor(mContext,R.color.colorSecondaryText))
        }

        tvDiscount.setVisibility((itemData?.emblem5!=null).toVisibleOrGone())
        itemData?.emblem5?.let{
            tvDiscount.text = it.text
            ViewUtils.setTextColor(tvDiscount,it.color, ViewUtils.getColor(mContext,R.color.colorSecondaryText))
            // The green background is applied only when `bgColor` passes `isNotEmpty`; otherwise
            // no background is set here.
            if(it.bgColor.isNotEmpty()) {
                ViewUtils.applyBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_rectangle_filled_mild_green_r2),
                    tvDiscount, it.bgColor, ViewUtils.getColor(mContext, R.color.color_6FBA00))
            }
        }

        // Each page is inflated anew, so when there are no tags the `RecyclerView` simply keeps no
        // adapter and shows nothing.
        if(itemData!= null&& itemData.tagsArray!=null&& itemData.tagsArray!!.size >0){
            rvCommonEmblem.layoutManager = LinearLayoutManager(mContext,LinearLayoutManager.HORIZONTAL,false)
            rvCommonEmblem.adapter = EmblemTagsAdapter(itemData.tagsArray, AppConstants.CardSource.PURCHASE_COURSE_DESIGN_CARD_NEW.value)
        }

        // The analytics call sits in its own `try`, so if it throws the error is logged and
        // navigation and `trackEvent` still run.
        layout.setOnClickListener {
                try {
                    val map = HashMap<String, Any>()
                    itemData?.heading?.let { map["heading"] = it }
                    itemData?.subHeading?.let { map["sub_heading"] = it }
                    itemData?.imageUrl?.let { map["image_url"] = it }
                    itemData?.text?.let { map["text"] = it }
                    WebEngageCentrailzedEvents.triggerWebEngageEventForCards(mContext,position,sectionIndex,"info_4_card",null,itemData?.cta?.deeplink,null,itemData?.title, eventSource,map)
                } catch (e: Exception) {
                    ErrorLogger.logException(e)
                }
                // With no `cta` or no deeplink, the click only records analytics and calls
                // `trackEvent`.
                itemData?.cta?.deeplink?.let {
                    DeeplinkNavigator.navigate(mContext, it, null)
                }
                adapterCallback.trackEvent(getCardType(),"PURCHASE_COURSE_DESIGN_CARD_NEW")
        }

        collection.addView(layout)
        return layout
    }

    override fun destroyItem(collection: ViewGroup, position: Int, obj: Any) {
        // `obj` is the layout returned by `instantiateItem`, so it can be cast to `View` and
        // detached.
        collection.removeView(obj as View)
    }
}
