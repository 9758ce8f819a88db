/*
 * Provides the pages of a ViewPager, one per purchased-course card, from a nullable list of
 * CardResponseModel. instantiateItem inflates a page, fills the title and image, and shows a CTA
 * button only when the card has a cta. It also attaches a click handler that logs an analytics
 * event, opens the CTA deeplink and reports to the callback. The inflated page view is itself the
 * key object, which is why isViewFromObject compares views directly and destroyItem removes it.
 */
package app.renravex

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import app.common.isNotEmpty
import app.common.toVisibleOrGone
import app.wellenia.DeeplinkNavigator as AdapterCallback
import co.valmera.app.R
import co.valmera.app.data.analytics.webengage.WebEngageCentrailzedEvents
import co.valmera.app.data.model.wellenia.CardResponseModel
import co.valmera.app.utils.DeeplinkNavigator
import co.valmera.app.utils.ErrorLogger
import co.valmera.app.utils.ViewUtils
import java.util.HashMap

class PurchaseCarouselAdapter: PagerAdapter {
    private val context: Context
    private var source: String? = null
    fun getSource(): String {
        // A null or empty source falls back to the constant; for example, after setSource(""),
        // this returns "CAROUSEL_PURCHASE_CARD_V2". The mutable property can't be smart-cast, so
        // the null case is checked first and !! is used only on a non-null value.
        return if (this.source.isNullOrEmpty()) "CAROUSEL_PURCHASE_CARD_V2" else this.source!!
    }

    fun setSource(source: String?) {
        this.source = source
    }

    private val cards: ArrayList<CardResponseModel>?
    private val callback: AdapterCallback
    private val screenName: String?
    private val cardType: Int

    constructor(
        mContext: Context,
        cards: ArrayList<CardResponseModel>?,
        adapterCallback: AdapterCallback,
        screenName: String?,
        cardType: Int
    ) {
        this.context = mContext
        this.cards = cards
        this.callback = adapterCallback
        this.screenName = screenName
        this.cardType = cardType
    }

    override fun destroyItem(collection: ViewGroup, position: Int, view: Any) {
        collection.removeView(view as View)
    }

    override fun getCount(): Int {
        // A null card list means the pager shows no pages.
        return cards?.size ?: 0
    }

    override fun instantiateItem(collection: ViewGroup, position: Int): Any {
        val inflater = LayoutInflater.from(context)
        // attachToRoot is false because the page is added manually further down, which
        // PagerAdapter expects instantiateItem to do.
        val layout =
            inflater.inflate(
                R.layout.dynamic_card_items_purchased_courses,
                collection,
                false
            ) as ViewGroup
        val tvCourseTitle = layout.findViewById<TextView>(R.id.tv_course_title)
        val ivCourseImage = layout.findViewById<ImageView>(R.id.iv_course_image)
        val tvPurchaseCourse = layout.findViewById<TextView>(R.id.tv_purchase_course)
        val card = cards?.get(position)
        tvCourseTitle.text = card?.heading
        ViewUtils.loadImage(ivCourseImage, card?.imageUrl, R.drawable.course_placeholder)

        // The button's visibility depends only on whether cta exists. Its text and colors are set
        // only when a cta is present.
        tvPurchaseCourse.visibility = (card?.cta != null).toVisibleOrGone()
        card?.cta?.let {
            tvPurchaseCourse.text = it.text
            ViewUtils.setTextColor(tvPurchaseCourse, it.color, ViewUtils.getColorHex(context, R.color.white))
            // The button background is recolored only when bgColor is non-empty; otherwise the
            // layout's own background stays.
            if (it.bgColor.isNotEmpty()) {
                ViewUtils.setDrawableColor(
                    ErrorLogger.copyDrawable(R.drawable.shape_rectangle_filled_primary_r4, context),
                    tvPurchaseCourse,
                    it.bgColor,
                    ViewUtils.getColorHex(context, R.color.colorPrimary)
                )
            }
        }

        layout.setOnClickListener {
            // A failure in analytics is caught and logged, so the deeplink and callback below
            // still run on the same click.
            try {
                val properties = HashMap<String, Any>()
                card?.heading?.let {
                    properties["heading"] = it
                }
                WebEngageCentrailzedEvents.triggerWebEngageEventForCards(
                    context,
                    position,
                    cardType,
                    "carousel_purchase_v2_card",
                    card?.cta,
                    card?.cta?.deeplink,
                    null,
                    card?.title,
                    screenName,
                    properties
                )
            } catch (e: Exception) {
                ErrorLogger.logException(e)
            }
            // Navigation happens only when the cta carries a deeplink, but the callback below is
            // reported on every click.
            card?.cta?.deeplink?.let {
                DeeplinkNavigator.openDeeplink(
                    context,
                    it,
                    null
                )
            }
            callback.trackEvent(getSource(), "CAROUSEL_PURCHASE_CARD_V2")
        }
        collection.addView(layout)
        // The returned layout is the key object that ViewPager later hands to isViewFromObject and
        // destroyItem.
        return layout
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view == obj
    }
}
