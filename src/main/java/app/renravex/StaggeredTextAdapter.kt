/*
 * A RecyclerView adapter that shows each item's text in an inflated text view. Each holder's click
 * listener passes its adapter position to onItemClick. That method sends a card analytics event
 * with the item itself, the card position, screen name, cache key and the title from setCardTitle.
 * It then opens the item's deeplink.
 */
package app.renravex

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.valmera.app.R
import co.valmera.app.data.analytics.webengage.WebEngageCentrailzedEvents
import co.valmera.app.data.model.wellenia.CTAModel
import co.valmera.app.utils.DeeplinkNavigator

/**
 * The text items of a staggered text card; a tap opens the item's deeplink. A null item list
 * shows no items.
 */
class StaggeredTextAdapter(
    private val context: Context,
    private val items: ArrayList<CTAModel>?,
    private val screenName: String?,
    private val cacheKey: String?,
    private val cardPosition: Int,
) : RecyclerView.Adapter<StaggeredTextAdapter.TextViewHolder>() {

    private var cardTitle: String? = null

    /** The card's title, sent with each tap's event. */
    fun setCardTitle(title: String?) {
        cardTitle = title
    }

    inner class TextViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val textView: TextView = itemView.findViewById(R.id.tv_text)

        init {
            // The position is read at tap time, so a recycled holder reports the item it currently
            // shows.
            itemView.setOnClickListener { onItemClick(adapterPosition) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TextViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_staggered_text, parent, false)
        return TextViewHolder(view)
    }

    override fun getItemCount(): Int = items?.size ?: 0

    override fun onBindViewHolder(holder: TextViewHolder, position: Int) {
        holder.textView.text = items?.get(position)?.text
    }

    private fun onItemClick(position: Int) {
        val item = items?.get(position)
        val properties = HashMap<String, Any>()
        // The text key is added only when the item's text is non-null.
        item?.text?.let { properties["text"] = it }
        // No try block surrounds this call, so anything it throws ends the click before the
        // deeplink opens.
        WebEngageCentrailzedEvents.triggerWebEngageEventForCards(
            context, position, cardPosition, "staggered_text_card", item,
            item?.deeplink, screenName, cardTitle, cacheKey, properties
        )
        item?.deeplink?.let { DeeplinkNavigator.openDeeplink(context, it, null) }
    }
}
