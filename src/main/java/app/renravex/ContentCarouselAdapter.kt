/*
 * Shows a list of card image responses as banner cards in a RecyclerView slider, each with a
 * heading, CTA text and an optional background image. A click on a card stamps click-source fields
 * onto the card's CTA deeplink and opens it. It then sends a card analytics event and finally
 * reports the click to the callback under the current sourceScreen. Card width is fixed when each
 * holder is created: nearly the full screen width when the list has exactly one item, otherwise
 * 80% of the screen width.
 */
package app.renravex

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.valmera.app.R
import co.valmera.app.data.analytics.webengage.WebEngageCentrailzedEvents
import co.valmera.app.data.model.wellenia.CardImageResponse
import co.valmera.app.utils.DeeplinkNavigator
import co.valmera.app.utils.buildClickSource
import co.valmera.app.utils.dpToPx
import co.valmera.app.utils.loadImage
import co.valmera.app.utils.logException
import app.wellenia.DeeplinkNavigator as DynamicCardCallback
import java.util.HashMap

/**
 * This class is the adapter for listing banners for banner slider
 */
class ContentCarouselAdapter(
    private val mContext: Context, private val items: ArrayList<CardImageResponse>?,
    sourceScreen: String?, private val cacheKey: String?,
    private val clickSource: String?, private val adapterCallback: DynamicCardCallback,
    private val sectionType: Int
) : RecyclerView.Adapter<ContentCarouselAdapter.BannerCardViewHolder>() {

    /**
     * Created once from the adapter's context and reused by every onCreateViewHolder call.
     */
    private val inflater: LayoutInflater = LayoutInflater.from(mContext)

    /**
     * Mutable so the owner can change it after construction; click handlers read it when the click
     * happens, so a new value applies to clicks on holders that already exist.
     */
    var sourceScreen: String? = sourceScreen
        set(value) {
            field = value
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerCardViewHolder {
        val v = inflater.inflate(R.layout.item_advertisement_card, parent, false)
        return BannerCardViewHolder(v)
    }

    override fun onBindViewHolder(holder: BannerCardViewHolder, position: Int) {
        // A null items list gives getItemCount 0, so this is not reached. A null element leaves
        // the recycled holder showing whatever it was last bound to.
        val bannerItem = items?.get(position)

        bannerItem?.let { item ->
            holder.headingView.text = item.heading
            holder.ctaView.text = item.cta?.text

            when {
                // Visibility is set on both branches because holders are recycled, and a card
                // without an image must not keep a previous card's image view visible.
                item.bgImage.isNullOrEmpty() -> {
                    holder.imageView.visibility = View.GONE
                }
                else -> {
                    holder.imageView.visibility = View.VISIBLE
                    holder.imageView.loadImage(item.bgImage, null)
                }
            }
        }

    }

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    inner class BannerCardViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val headingView: TextView = itemView.findViewById(R.id.heading)
        val ctaView: TextView
        val imageView: ImageView

        init {
            ctaView = itemView.findViewById(R.id.cta)
            imageView = itemView.findViewById(R.id.image)

            //Adding onClickListener for card on main layout
            itemView.setOnClickListener {
                // adapterPosition is read at click time, not captured at creation, so a recycled
                // holder always resolves to the item it currently shows. The deeplink object is
                // changed in place, so these fields stay on the list's model.
                items?.get(adapterPosition)?.cta?.deeplink?.let {
                    it.paramSource = clickSource
                    //handle banner click for tutor home screen
                    if (cacheKey?.contains("tutorBannerForSpecific") == true){
                        it.clickSource = "Home_Screen_Sale_Banner"
                    }else{
                        it.clickSource = buildClickSource(clickSource, cacheKey)
                    }
                    DeeplinkNavigator.openDeeplink(mContext, it, null)
                }
                // The deeplink is opened before this event is sent. An exception while building or
                // sending the event is only logged, so the callback below still runs.
                try {
                    val analyticsPayload = HashMap<String, Any>()
                    val item = items?.get(adapterPosition)
                    item?.cta?.let {
                        WebEngageCentrailzedEvents.triggerWebEngageEventForCards(
                        mContext,
                        adapterPosition,
                        sectionType,
                        "banner_carousel_card",
                        null,
                        it.deeplink,
                        clickSource,
                        item.title,
                        cacheKey,
                        analyticsPayload
                    )}
                } catch (e: Exception) {
                    e.logException()
                }
                // Runs on every click, even when the item has no CTA or deeplink and nothing was
                // opened.
                adapterCallback.trackEvent(sourceScreen, "BANNER_CAROUSEL")
            }

            // For example, a 1080 px wide screen gives 864 px wide cards when there are several
            // items. The item count is checked only when the holder is created, so holders made
            // before the list changes keep their width.
            val screenWidth = mContext.resources.displayMetrics.widthPixels

            // With a single item, the card spans the screen width minus 16dp converted to pixels.
            if (items != null && items.size == 1) {
                itemView.layoutParams = RecyclerView.LayoutParams(
                    screenWidth - 16f.dpToPx(), RecyclerView.LayoutParams.WRAP_CONTENT
                )
            } else {
                //setting the size of single slide banner
                itemView.layoutParams =
                    RecyclerView.LayoutParams(
                        (screenWidth * .8).toInt(),
                        RecyclerView.LayoutParams.WRAP_CONTENT
                    )
            }
        }
    }
}
