/*
 * Builds ViewPager pages from a nullable list of cards, with zero pages when the list is null.
 * Each page is inflated from a layout, filled with the card's heading, subheading, image and
 * optional emblem, added to the pager container and then returned as the page's key. Because the
 * returned key is the page view itself, destroyItem removes that same view and isViewFromObject
 * compares by identity. Tapping a page first tries to send a card analytics event and then opens
 * the card's deeplink, if the card has one.
 */
package app.renravex

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter as PagerAdapterBase
import co.valmera.app.R
import co.valmera.app.data.analytics.webengage.WebEngageCentrailzedEvents
import co.valmera.app.data.model.wellenia.CardResponseModel
import co.valmera.app.utils.DeeplinkNavigator
import co.valmera.app.utils.ErrorLogger
import co.valmera.app.utils.ViewUtils

class CarouselTabsAdapter(
    private val context: Context,
    private val cards: ArrayList<CardResponseModel>?,
    private val screenSource: String?,
    private val sectionId: Int,
) : PagerAdapterBase() {

    private var sourceTag: String? = null

    override fun destroyItem(collection: ViewGroup, position: Int, view: Any) {
        collection.removeView(view as View)
    }

    override fun getCount(): Int = cards?.size ?: 0

    override fun isViewFromObject(view: View, `object`: Any): Boolean = view === `object`

    override fun instantiateItem(collection: ViewGroup, position: Int): Any {
        val inflater = LayoutInflater.from(context)
        // Inflating with attachToRoot false returns the item layout itself rather than the
        // container, and the layout is attached explicitly at the end of this method.
        val layout = inflater.inflate(R.layout.item_carousel_with_text_two, collection, false) as ViewGroup
        val card = cards?.get(position)
        val header = layout.findViewById<TextView>(R.id.heading)
        header.text =  card?.heading
        val subHeader = layout.findViewById<TextView>(R.id.subHeading)
        subHeader.text = card?.subHeading
        val image = layout.findViewById<ImageView>(R.id.image)
        val emblem = layout.findViewById<TextView>(R.id.tvEmblem)
        ViewUtils.loadImage(image, card?.imageUrl, R.drawable.course_placeholder)
        // Emblem text and colors are only set when the card carries an emblem; each color setter
        // also gets a resource color as its default argument.
        card?.emblem?.let { cardEmblem ->
            emblem.text = cardEmblem.text
            ViewUtils.setTextColor(emblem, cardEmblem.color, ViewUtils.getColor(context, R.color.white))
            ViewUtils.setBackgroundColor(emblem, cardEmblem.bgColor, ViewUtils.getColor(context, R.color.color_FF5454))
        }
        layout.setOnClickListener {
            // Any exception from building or sending the event is logged instead of thrown, so the
            // deeplink below still opens.
            try {
                // Only non-null fields go in, e.g. heading "A" with a null subheading gives
                // {"heading": "A"}.
                val payloadMap = HashMap<String, Any>().apply {
                    card?.heading?.let {
                        put("heading", it)
                    }
                    card?.subHeading?.let {
                        put("sub_heading", it)
                    }
                    card?.imageUrl?.let {
                        put("image_url", it)
                    }
                    card?.text?.let {
                        put("text", it)
                    }
                }
                WebEngageCentrailzedEvents.triggerWebEngageEventForCards(
                    context,
                    position,
                    sectionId,
                    "carousel_cards_with_text_2_card",
                    null,
                    card?.deeplink,
                    null,
                    card?.title,
                    screenSource,
                    payloadMap,
                )
            } catch (e: Exception) {
                ErrorLogger.logException(e)
            }
            // This runs after the analytics block and outside the try, so navigation does not
            // depend on the event succeeding.
            card?.deeplink?.let { DeeplinkNavigator.openDeeplink(context, it, null) }
        }
        collection.addView(layout)
        return layout
    }
    fun setSourceTag(source: String?) {
        this.sourceTag = source
    }
}
