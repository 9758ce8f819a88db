/*
 * Builds ViewPager pages that each show one purchase-course card. instantiateItem inflates a fresh
 * card, fills in the title, description and image, and shows up to four optional emblem slots. A
 * slot is visible only when its emblem object is present. It then adds the card to the pager and
 * returns that same view as the page key, which isViewFromObject and destroyItem rely on. Tapping
 * a card first sends an analytics event built from the item and then opens the first emblem's
 * deeplink, if there is one.
 */
package app.renravex

import android.content.Context
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.common.toVisibleOrGone
import androidx.viewpager.widget.PagerAdapter as PagerAdapterBase
import co.valmera.app.R
import co.valmera.app.data.analytics.webengage.WebEngageCentrailzedEvents
import co.valmera.app.data.model.wellenia.CardResponseModel
import co.valmera.app.utils.DeeplinkNavigator
import co.valmera.app.utils.ErrorLogger
import co.valmera.app.utils.ViewUtils

/**
 * The constructor position is sent to analytics as a second index next to the page index. Inside
 * methods it is shadowed by their own position parameter, so onCardClick reaches it through
 * this@PurchaseCoursePagerAdapter2.
 */
class PurchaseCoursePagerAdapter2(private val context: Context,
                                  private val items: ArrayList<CardResponseModel>?,
                                  private val sourceLabel:String?,
                                  private val position: Int) : PagerAdapterBase() {

    private var pageSource: String? = null
    /**
     * The key object returned by instantiateItem is the card view itself, so plain equality
     * matches a page to its view.
     */
    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object`
    }

    /**
     * The key is the card view that instantiateItem added, so this cast holds and removes exactly
     * that page.
     */
    override fun destroyItem(collection: ViewGroup, position: Int, view: Any) {
        collection.removeView(view as View)
    }

    /**
     * A null list yields zero pages, so instantiateItem is never asked to build a page in that
     * case.
     */
    override fun getCount(): Int {
        return items?.size ?: 0
    }

    override fun instantiateItem(collection: ViewGroup, position: Int): Any {

        val inflater = LayoutInflater.from(context)
        // With attachToRoot true, inflate would return collection rather than the card, so the
        // later addView and the returned key would point at the wrong view.
        val card = inflater.inflate(R.layout.dynamic_card_purchase_course, collection, false) as ViewGroup
        val tvTitle = card.findViewById<TextView>(R.id.tv_course_title)
        val tvDescription = card.findViewById<TextView>(R.id.tv_course_subheading)
        val ivCourseImage = card.findViewById<ImageView>(R.id.iv_course_image)
        val tvDiscPrice = card.findViewById<TextView>(R.id.tv_disc_price)
        val tvPrice = card.findViewById<TextView>(R.id.tv_price)
        val tvDiscount = card.findViewById<TextView>(R.id.tv_discount)
        val lLPriceInfo = card.findViewById<LinearLayout>(R.id.ll_price_info)
        val tvPurchaseCourse = card.findViewById<TextView>(R.id.tv_purchase_course)

        val item = items?.get(position)
        tvTitle.text = item?.heading
        tvDescription.text = item?.subHeading
        ViewUtils.loadImage(ivCourseImage, item?.imageUrl, R.drawable.course_placeholder)

        ViewUtils.setBackgroundColor(lLPriceInfo, item?.emblemBgColor, ViewUtils.getColor(context, R.color.color_FAFAFA))
        // Each emblem slot follows the same rule: the view is GONE when its emblem is null, and
        // text and colors are set only when the emblem exists.
        tvPurchaseCourse.visibility = toVisibleOrGone(item?.emblem != null)
        item?.emblem?.let { emblem ->
            tvPurchaseCourse.text = emblem.text
            ViewUtils.setTextColor(tvPurchaseCourse, emblem.color, ViewUtils.getColor(context, R.color.white))
            // The filled green rectangle and green_approved are passed alongside the emblem's
            // bgColor as the defaults given to ViewUtils.
            ViewUtils.setDrawableBackground(ErrorLogger.getDrawableRes(R.drawable.shape_rectangle_filled_green_r2, context),
                    tvPurchaseCourse, emblem.bgColor, ViewUtils.getColor(context, R.color.green_approved))
        }

        tvDiscPrice.visibility = toVisibleOrGone(item?.emblem1 != null)
        item?.emblem1?.let { emblem ->
            tvDiscPrice.text = emblem.text
            ViewUtils.setTextColor(tvDiscPrice, emblem.color, ViewUtils.getColor(context, R.color.colorPrimaryText))
        }

        tvPrice.visibility = toVisibleOrGone(item?.emblem2 != null)
        item?.emblem2?.let { emblem ->
            tvPrice.text = emblem.text
            ViewUtils.setTextColor(tvPrice, emblem.color, ViewUtils.getColor(context, R.color.colorSecondaryText))
            // OR-ing in the strike-through flag keeps the paint flags already set and crosses out
            // emblem2's text, which sits next to emblem1's text in tvDiscPrice.
            tvPrice.paintFlags = tvPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        }

        tvDiscount.visibility = toVisibleOrGone(item?.emblem3 != null)
        item?.emblem3?.let { emblem ->
            tvDiscount.text = emblem.text
            ViewUtils.setTextColor(tvDiscount, emblem.color, ViewUtils.getColor(context, R.color.colorSecondaryText))
            ViewUtils.setDrawableBackground(ErrorLogger.getDrawableRes(R.drawable.shape_rectangle_filled_mild_green_r2, context),
                    tvDiscount, emblem.bgColor, ViewUtils.getColor(context, R.color.color_6FBA00))
        }

        // The listener captures this page's item and page index, so each card reports its own data
        // when tapped.
        card.setOnClickListener {
            onCardClick(item, this, position, it)
        }

        collection.addView(card)
        return card

    }

    /**
     * The event is sent before navigation. Any exception while building or sending it is logged
     * and swallowed, so the deeplink still opens. Only non-null fields go into the map: an item
     * with heading and imageUrl but no subHeading or text gives a two-key map.
     */
    private fun onCardClick(item: CardResponseModel?, purchaseCoursePagerAdapter2: PurchaseCoursePagerAdapter2, position: Int, view: android.view.View) {
        try {
            val hashMap = hashMapOf<String, Any>()
            item?.heading?.let { hashMap["heading"] = it }
            item?.subHeading?.let { hashMap["sub_heading"] = it }
            item?.imageUrl?.let { hashMap["image_url"] = it }
            item?.text?.let { hashMap["text"] = it }
            WebEngageCentrailzedEvents.triggerWebEngageEventForCards(context,
                position, this@PurchaseCoursePagerAdapter2.position, "info_3_card",
                null, item?.emblem?.deeplink, null, item?.title, sourceLabel, hashMap)
        } catch (e: Exception) {
            ErrorLogger.logException(e)
        }
        // Navigation uses the same emblem deeplink that was reported in the event. A card without
        // an emblem or deeplink still logs the event but opens nothing.
        item?.emblem?.deeplink?.let { deeplink ->
            DeeplinkNavigator.openDeeplink(context, deeplink, null)
        }
    }

    fun setPageSource(source: String?) {
        this.pageSource = source
    }
}
