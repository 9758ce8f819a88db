/*
 * Renders stats tiles, each with an optional heading, two subheadings, a footer icon, a circle
 * icon and a background that is either an image or a solid color. bindItem shows each part only
 * when its field is non-empty and hides it otherwise. Each view holder registers one click
 * listener at creation that looks up its item by position when tapped. A tap sends a card
 * analytics event, sends an extra event for marketing collateral tiles on the grow screen, and
 * then opens the item's deeplink. A null item list is treated as empty.
 */
package app.renravex

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import co.valmera.app.R
import co.valmera.app.data.analytics.webengage.WebEngageCentrailzedEvents
import co.valmera.app.data.model.wellenia.statsTilesCards.StatsTilesItem
import co.valmera.app.utils.CurrencyUtils
import co.valmera.app.utils.DeeplinkNavigator
import co.valmera.app.utils.ErrorLogger
import co.valmera.app.utils.ViewUtils
import java.util.ArrayList
import java.util.HashMap

class StatsTilesAdapter3(
    private val context: Context,
    private val items: ArrayList<StatsTilesItem>?,
    private val screenName: String?,
    private val sectionIndex: Int,
    val sourceName:String?): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Assigned in the init block at the end of the class, which runs at construction, before any
     * view holder is created.
     */
    private val inflater: LayoutInflater
    private var searchQuery: String? = null

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindItem(holder as TilesViewHolder, position)
    }

    fun bindItem(holder: TilesViewHolder, position: Int) {
        // items is non-null whenever this runs, since getItemCount returns 0 for a null list and
        // RecyclerView then binds nothing, but the item fields are still read through safe calls.
        val item = items?.get(position)
        // Visibility is set on every bind, not only when the field is present, because recycled
        // holders keep the state of the row they showed before; each text is given a white
        // fallback color for setTextColor.
        holder.getTitleText().visibility = if(item?.heading.isNullOrEmpty().not()) View.VISIBLE else View.GONE
        if(item?.heading.isNullOrEmpty().not()) {
            holder.getTitleText().text = item?.heading
            ViewUtils.setTextColor(holder.getTitleText(), item?.headingColor, ViewUtils.getColor(context, R.color.white))
        }
        holder.getSubHeadingText().visibility = if(item?.subHeading.isNullOrEmpty().not()) View.VISIBLE else View.GONE
        if(item?.subHeading.isNullOrEmpty().not()) {
            holder.getSubHeadingText().text = item?.subHeading
            ViewUtils.setTextColor(holder.getSubHeadingText(), item?.subHeadingColor, ViewUtils.getColor(context, R.color.white))
        }
        holder.getSubHeading1Text().visibility = if(item?.subHeading1.isNullOrEmpty().not()) View.VISIBLE else View.GONE

        if(item?.subHeading1.isNullOrEmpty().not()) {
            holder.getSubHeading1Text().text = item?.subHeading1
            ViewUtils.setTextColor(holder.getSubHeading1Text(), item?.subHeading1Color, ViewUtils.getColor(context, R.color.white))
        }

        holder.getMoveForwardIcon().visibility = if(item?.footerIcon.isNullOrEmpty().not()) View.VISIBLE else View.GONE
        if(item?.footerIcon.isNullOrEmpty().not()){
            ViewUtils.loadImage(holder.getMoveForwardIcon(), item?.footerIcon, null)
        }
        holder.getCircleIcon().visibility = if(item?.iconUrl.isNullOrEmpty().not()) View.VISIBLE else View.GONE

        if(item?.iconUrl.isNullOrEmpty().not()){
            ViewUtils.loadImage(holder.getCircleIcon(), item?.iconUrl, null)
        }

        // Background precedence is imageUrl first, then bgColor, else hidden. A tile with both
        // only loads the image; one with only bgColor clears any drawable left by an earlier image
        // tile before painting the color, with a fixed hex as fallback.
        if(item?.imageUrl.isNullOrEmpty().not()){
            holder.getBgImage().visibility = View.VISIBLE
            ViewUtils.loadImage(holder.getBgImage(), item?.imageUrl, null)
        } else if(item?.bgColor.isNullOrEmpty().not()){
            holder.getBgImage().visibility = View.VISIBLE
            holder.getBgImage().setImageDrawable(null)
            ViewUtils.setBackgroundColorFromHex(holder.getBgImage(), item?.bgColor, "#FF7B7B")
        } else holder.getBgImage().visibility = View.GONE

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TilesViewHolder {
        val view = inflater.inflate(R.layout.item_stats_tiles_new, parent, false)
        return TilesViewHolder(view)
    }

    fun setSearchQuery(m: String?) {
        searchQuery = m
    }

    override fun getItemCount(): Int {
        return if(items == null){
            0
        } else {
            items.size
        }
    }

    inner class TilesViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val cardView: CardView = itemView.findViewById(R.id.card_tiles_layout)
        private val container: ConstraintLayout = itemView.findViewById(R.id.ll_container)
        private val mainContent: LinearLayout = itemView.findViewById(R.id.ll_main_content)
        private val bgImage: ImageView = itemView.findViewById(R.id.iv_bg_image)
        private val circleIcon: ImageView = itemView.findViewById(R.id.iv_circle_icon)
        private val titleText: TextView = itemView.findViewById(R.id.tv_title_course)
        private val subHeadingText: TextView = itemView.findViewById(R.id.tv_sub_heading)
        private val subHeading1Text: TextView = itemView.findViewById(R.id.tv_sub_heading_1)
        private val moveForwardIcon: ImageView = itemView.findViewById(R.id.iv_move_forward)
        private val bottomIcon: ImageView = itemView.findViewById(R.id.iv_bottom_icon)


        /**
         * One listener per holder, set here rather than in bindItem, so it reads the tapped row's
         * item through its current position at click time.
         */
        init {
            itemView.setOnClickListener(View.OnClickListener {
                onItemClick(this@StatsTilesAdapter3, this@TilesViewHolder, it)
            })
        }

        private fun onItemClick(adapter: StatsTilesAdapter3, holder: TilesViewHolder, v: View) {
            // NO_POSITION means the holder no longer maps to an item, for example while it is
            // being removed, so the click is ignored.
            if (holder.absoluteAdapterPosition == RecyclerView.NO_POSITION) return
            var deeplink = adapter.items?.get(holder.absoluteAdapterPosition)?.deeplink
            val item = adapter.items?.get(holder.absoluteAdapterPosition)
            // Analytics errors are caught and logged, so a failing card event does not stop the
            // code below from running.
            try {
                // The map gets heading and sub_heading only when those fields are non-null, so
                // either key may be absent.
                val map = HashMap<String, Any>()
                item?.heading?.let { map.put("heading", it) }
                item?.subHeading?.let { map.put("sub_heading", it) }
                WebEngageCentrailzedEvents.triggerWebEngageEventForCards(
                    v.getContext(),
                    holder.adapterPosition,
                    adapter.sectionIndex,
                    "stats_tiles_card",
                    null,
                    item?.deeplink,
                    adapter.screenName,
                    null,
                    adapter.sourceName,
                    map
                )
            } catch (e: Exception) {
                ErrorLogger.logException(e)
            }

            // Marketing collateral tiles on the grow screen send an extra event
            if(adapter.screenName == "SCREEN_GROW" && deeplink?.screen == "SCREEN_MARKETING_COLLATERAL"){
                // A paramOne of "1" names the video action; any other value, including null, names
                // the poster action.
                val eventName = if(deeplink?.paramOne == "1") "Edit & Share Videos click" else "Edit & Share Posters click"
                val eventAttribute = HashMap<String, Any>().apply {
                    put("action",eventName)
                    put("screen_name","growth")
                    if (CurrencyUtils.getInstance().getTutorId(v.context) != -1) {
                        put("tutor_id", CurrencyUtils.getInstance().getTutorId(v.context))
                    }
                }
                WebEngageCentrailzedEvents.triggerWebEngageEvent("grow_tiles_card", eventAttribute,  v.context)
            }

            // Navigation runs last, after both events, and uses the adapter's context; a tile
            // without a deeplink only sends events.
            deeplink?.let { DeeplinkNavigator.handleDeeplink(adapter.context, it, null) }
        }

        fun getMoveForwardIcon(): ImageView {
            return moveForwardIcon
        }

        fun getSubHeadingText(): TextView {
            return subHeadingText
        }


        fun getSubHeading1Text(): TextView {
            return subHeading1Text
        }

        fun getTitleText(): TextView {
            return titleText
        }

        fun getBgImage(): ImageView {
            return bgImage
        }

        fun getCircleIcon(): ImageView {
            return circleIcon
        }

    }

    /**
     * Runs after the property declarations above, so inflater is set before onCreateViewHolder can
     * use it.
     */
    init {
        inflater = LayoutInflater.from(context)
    }
}
