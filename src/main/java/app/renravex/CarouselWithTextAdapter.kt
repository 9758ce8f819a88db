/*
 * Binds a list of cards, each with a heading, subheading and image, and shows either accept and
 * reject buttons or an accepted or rejected emblem. One responseStatus shared by every card
 * decides which of these appears. Tapping a card sends a card analytics event and opens the card's
 * cta deeplink. Tapping accept or reject swaps the buttons for the emblem, opens the deeplink with
 * an input flag of true or false, and reports 1 or 2 through callback. The handlers never change
 * responseStatus, so a later rebind draws the state from the constructor value again.
 */
package app.renravex

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import co.valmera.app.ValmeraApplication
import co.valmera.app.R
import co.valmera.app.data.analytics.webengage.WebEngageCentrailzedEvents
import co.valmera.app.data.model.wellenia.CardResponseModel
import co.valmera.app.utils.DeeplinkNavigator
import co.valmera.app.utils.ErrorLogger
import co.valmera.app.utils.ViewUtils

import com.google.gson.JsonObject

class CarouselWithTextAdapter(
    private val context: Context,
    private val cards: ArrayList<CardResponseModel>?,
    val callback: (Int) -> Unit,
    private var responseStatus: Int,
    private val source: String?,
    private val sectionIndex: Int
) : RecyclerView.Adapter<CarouselWithTextAdapter.CarouselWithTextViewHolder>() {

    private val inflater: LayoutInflater = LayoutInflater.from(context)
    private var title: String? = null

    /**
     * Looks up its views once per inflated row. The listeners set here resolve the card from
     * bindingAdapterPosition at click time, so a recycled holder acts on the card it currently
     * shows.
     */
    inner class CarouselWithTextViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val heading: TextView = itemView.findViewById(R.id.heading)
        val subHeading: TextView = itemView.findViewById(R.id.subHeading)
        val image: ImageView = itemView.findViewById(R.id.image)
        private val acceptView: ImageView = itemView.findViewById(R.id.iv_accept)
        private val rejectView: ImageView = itemView.findViewById(R.id.iv_reject)
        val acceptRejectLayout: LinearLayout = itemView.findViewById(R.id.ll_accept_reject)
        val emblem: TextView = itemView.findViewById(R.id.tv_emblem)

        init {
            itemView.setOnClickListener { view ->
                try {
                    // bindingAdapterPosition is NO_POSITION (-1) while an update is pending, which
                    // makes get throw. The catch below then skips analytics only, and the navigate
                    // call after it finds no card there and opens nothing.
                    val model = cards?.get(bindingAdapterPosition)
                    // Only non-null card fields go into the map, so a card without an image sends
                    // no image_url key.
                    val map = HashMap<String, Any>()
                    model?.heading?.let { map.put("heading", it) }
                    model?.subHeading?.let { map.put("sub_heading", it) }
                    model?.imageUrl?.let { map.put("image_url", it) }
                    // The event carries the row position, this carousel's sectionIndex and a fixed
                    // card-type label, plus the cta and its deeplink when present.
                    WebEngageCentrailzedEvents.triggerWebEngageEventForCards(context,
                        bindingAdapterPosition,
                        sectionIndex,
                        "carousel_cards_with_text_3_card",
                        model?.cta,
                        model?.cta?.deeplink,
                        null,
                        model?.title,
                        source,
                        map
                    )
                } catch (e: Exception) {
                    ErrorLogger.w(e)
                }
                // Navigation sits outside the try, so a failure while sending analytics still lets
                // the card open. getOrNull turns a missing position or a null cta into a no-op.
                cards?.getOrNull(bindingAdapterPosition)?.cta?.deeplink?.let { DeeplinkNavigator.navigate(context, it, null) }
            }

            // Changes this holder's views directly instead of rebinding, so the emblem appears at
            // once.
            acceptView.setOnClickListener { view ->
                acceptRejectLayout.visibility = View.GONE
                emblem.visibility = View.VISIBLE
                emblem.text = ValmeraApplication.getInstance().getString(R.string.accepted)
                cards?.getOrNull(bindingAdapterPosition)?.cta?.deeplink?.let {
                    val variables = JsonObject().apply {
                        addProperty("input", true)
                    }
                    // The input flag replaces any variables the deeplink already held, so the
                    // screen it opens receives true for accept.
                    it.variables = variables
                    DeeplinkNavigator.navigate(context, it, null)
                }
                // Reports 1 even when the card has no deeplink, matching the accepted code that
                // onBindViewHolder reads.
                callback(1)
            }

            rejectView.setOnClickListener { view ->
                acceptRejectLayout.visibility = View.GONE
                emblem.visibility = View.VISIBLE
                emblem.text = ValmeraApplication.getInstance().getString(R.string.rejected)
                cards?.getOrNull(bindingAdapterPosition)?.cta?.deeplink?.let {
                    val variables = JsonObject().apply {
                        addProperty("input", false)
                    }
                    it.variables = variables
                    DeeplinkNavigator.navigate(context, it, null)
                }
                // Same as accept, but with input false and code 2.
                callback(2)
            }
        }
    }

    override fun onBindViewHolder(holder: CarouselWithTextViewHolder, position: Int) {
        // A null list gives zero items, so binding is never reached for it. A null model leaves
        // the recycled views untouched.
        val model = cards?.get(position)
        if (model != null){
            holder.heading.text = model.heading
            holder.subHeading.text = model.subHeading
            ViewUtils.setProfileImage(holder.image, model.imageUrl, model.heading)
            // 1 = accepted, 2 = rejected, zero or below shows the accept/reject buttons
            responseStatus.let {
                // A status above 2 matches no branch and leaves emblem and button visibility as
                // the recycled or freshly inflated view had them.
                when {
                    it <= 0 -> {
                        holder.emblem.visibility = View.GONE
                        holder.acceptRejectLayout.visibility = View.VISIBLE
                    }
                    it == 1 -> {
                        holder.emblem.visibility = View.VISIBLE
                        holder.emblem.text = ValmeraApplication.getInstance().getString(R.string.accepted)
                        holder.acceptRejectLayout.visibility = View.GONE
                    }
                    it == 2 -> {
                        holder.emblem.visibility = View.VISIBLE
                        holder.emblem.text = ValmeraApplication.getInstance().getString(R.string.rejected)
                        holder.acceptRejectLayout.visibility = View.GONE
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CarouselWithTextViewHolder {
        // attachToRoot is false because RecyclerView adds the row itself. Passing parent still
        // applies its layout params.
        val view = inflater.inflate(R.layout.item_carousel_with_text_three, parent, false)
        return CarouselWithTextViewHolder(view)
    }

    fun setTitle(title: String?) {
        this.title = title
    }

    override fun getItemCount(): Int {
        return cards?.size ?: 0
    }
}
