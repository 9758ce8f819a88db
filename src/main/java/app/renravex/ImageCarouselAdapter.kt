/*
 * A RecyclerView adapter that inflates one thumbnail view per item and loads the item's url into
 * it. Each holder's click listener passes its adapter position to onImageClick. That method sends
 * a card analytics event with the card position, source name, cache key and the title from
 * setTitle. It then opens the item's deeplink and reports the tap to adapterCallback. Title is
 * read at tap time, so the value set most recently is the one sent.
 */
package app.renravex

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.wellenia.DeeplinkNavigator
import co.valmera.app.R
import co.valmera.app.data.analytics.webengage.WebEngageCentrailzedEvents
import co.valmera.app.data.model.wellenia.CarouselFeaturedCardContentModel
import co.valmera.app.utils.DeeplinkNavigator as DeeplinkUtils
import co.valmera.app.utils.ErrorLogger
import co.valmera.app.utils.ViewUtils

/**
 * The images of a featured carousel card, one per course; a tap opens the course's deeplink.
 * A null image list shows no items.
 */
class ImageCarouselAdapter(
    private val context: Context,
    private val items: ArrayList<CarouselFeaturedCardContentModel>?,
    private val state: Int,
    private val cacheKey: String?,
    private val sourceName: String?,
    private val adapterCallback: DeeplinkNavigator,
    private val cardPosition: Int,
) : RecyclerView.Adapter<ImageCarouselAdapter.ImageViewHolder>() {

    private var title: String? = null

    /** The card's title, sent with each tap's event. */
    fun setTitle(title: String?) {
        this.title = title
    }

    inner class ImageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val thumbnailView: ImageView = itemView.findViewById(R.id.iv_thumbnail)

        init {
            // adapterPosition is read when the tap happens, not when the holder is built, so a
            // recycled holder reports the item it shows now.
            itemView.setOnClickListener { onImageClick(adapterPosition) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_image_carousel, parent, false)
        return ImageViewHolder(view)
    }

    override fun getItemCount(): Int = items?.size ?: 0

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        // The image is loaded on every bind, so a recycled holder gets the new item's url, with
        // course_placeholder as the fallback drawable.
        ViewUtils.loadImage(holder.thumbnailView, items?.get(position)?.url, R.drawable.course_placeholder)
    }

    private fun onImageClick(position: Int) {
        val item = items?.get(position)
        // Analytics failures are only logged, so the deeplink still opens.
        try {
            val properties = HashMap<String, Any>()
            // The heading key is added only when the item's footer heading is non-null; otherwise
            // the event carries an empty map.
            item?.footer?.heading?.let { properties["heading"] = it }
            WebEngageCentrailzedEvents.triggerWebEngageEventForCards(
                context, position, cardPosition, "image_carousel_card", null,
                item?.deeplink, sourceName, title, cacheKey, properties
            )
        } catch (e: Exception) {
            ErrorLogger.logError(e)
        }
        item?.deeplink?.let { DeeplinkUtils.openDeeplink(context, it, null) }
        // This runs even when the item or its deeplink is null, so every tap is reported under
        // IMAGE_CAROUSEL with the current title.
        adapterCallback.trackEvent(title, "IMAGE_CAROUSEL")
    }
}
