/*
 * Shows a list of stats tiles in a RecyclerView. It picks one of three tile layouts from a version
 * number and binds each tile's heading, background and icons from its StatsTilesItem. A caller
 * stores the items, widget name and version through updateData. onCreateViewHolder then inflates
 * the layout for that version, and onBindViewHolder sends each holder to the bind method for its
 * class. Tapping a tile opens its deeplink and then sends a card analytics event with the screen,
 * source type, widget name, heading and sub-heading; holders read the shared items list at click
 * time rather than keeping the item from bind time.
 */
package app.renravex

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.common.isNotEmpty
import app.common.isTrue
import app.common.showIfHidden
import app.common.toVisibleOrGone
import co.valmera.app.R
import co.valmera.app.data.analytics.webengage.WebEngageCentrailzedEvents
import co.valmera.app.data.model.wellenia.statsTilesCards.StatsTilesItem
import co.valmera.app.utils.DeeplinkNavigator
import co.valmera.app.utils.ErrorLogger
import co.valmera.app.utils.ViewUtils

/**
 * sourceScreen and sourceType play no part in binding; they only go into each click's analytics
 * event, as screenName and v.
 */
class StatsTilesAdapterV2(
    private val mContext: Context,
    private val sourceScreen: String?,
    private val sourceType: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val inflater: LayoutInflater = LayoutInflater.from(mContext)
    private var sectionTitle: String? = null
    /**
     * Null until updateData receives a list; while null, getItemCount returns 0 and every item
     * lookup below yields null.
     */
    private var items: ArrayList<StatsTilesItem>? = null
    private var widgetName: String? = ""
    /**
     * Starts at -1, which falls to the else branch in onCreateViewHolder, so holders created
     * before updateData get the V2 layout.
     */
    private var layoutVersion: Int = -1

    companion object {}

    /**
     * The view type is ignored; every holder is built from the current layoutVersion, so changing
     * the version without recreating holders leaves old holders, which are bound by their class.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when {
            // Versions 4 and up share the V3 holder class but inflate their own layout, so both
            // layouts must hold the tv_title_course and iv_bg_image views that the holder looks
            // up.
            layoutVersion >= 4 -> {
                val view = inflater.inflate(R.layout.item_stats_tiles_new_v4, parent, false)
                StatsTilesAdapterViewHolderV3(view)
            }
            layoutVersion == 3 -> {
                val view = inflater.inflate(R.layout.item_stats_tiles_new_v3, parent, false)
                StatsTilesAdapterViewHolderV3(view)
            }
            else -> {
                val view = inflater.inflate(R.layout.item_stats_tiles_new_v2, parent, false)
                StatsTilesAdapterViewHolder(view)
            }
        }
    }

    /**
     * Only stores the values and sends no change notice to the RecyclerView, so the list reflects
     * them once the caller triggers a refresh; a new layoutVersion affects only holders created
     * afterwards.
     */
    fun updateData(items: ArrayList<StatsTilesItem>?, widgetName: String?, layoutVersion: Int) {
        this.items = items
        this.widgetName = widgetName
        this.layoutVersion = layoutVersion
    }

    /**
     * The holder's own class picks the bind method, since each bind method casts the holder to the
     * class built for its version.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when {
            holder is StatsTilesAdapterViewHolder -> bindV2(holder, position)
            // A V3 holder goes to bindV4 for version 4 and up and to bindV3 otherwise; the two run
            // the same steps on the same two views.
            layoutVersion >= 4 -> bindV4(holder, position)
            else -> bindV3(holder, position)
        }
    }

    fun bindV2(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as StatsTilesAdapterViewHolder
        // Null when items is null, so every check below hides its view; getItemCount keeps
        // position within the list for normal binds.
        val item = items?.get(position)

        // Title handling
        viewHolder.titleView.visibility = isNotEmpty(item?.heading).isTrue().toVisibleOrGone()
        // White from the app colors is passed as the fallback for headingColor.
        if (isNotEmpty(item?.heading)){
            viewHolder.titleView.text = item?.heading
            ViewUtils.setTextColorFromHex(
                viewHolder.titleView,
                item?.headingColor,
                ViewUtils.getColor(mContext, R.color.white)
            )
        }

        // Forward icon
        viewHolder.forwardIcon.visibility = isNotEmpty(item?.footerIcon).isTrue().toVisibleOrGone()
        // Visibility was already set from the same check, so a recycled holder whose new item has
        // no footerIcon hides the old icon.
        if (isNotEmpty(item?.footerIcon)){
            ViewUtils.loadImage(viewHolder.forwardIcon, item?.footerIcon, null)
        }

        // Background handling
        when {
            // An image URL takes priority: an item with both imageUrl and bgColor shows only the
            // image.
            isNotEmpty(item?.imageUrl) -> {
                viewHolder.backgroundImage.visibility = View.VISIBLE
                ViewUtils.loadImage(viewHolder.backgroundImage, item?.imageUrl, null)
            }
            isNotEmpty(item?.bgColor) -> {
                viewHolder.backgroundImage.visibility = View.VISIBLE
                // Clears an image left on this recycled view by an earlier item, so the color
                // (bgColor, with the fixed hex passed as fallback) is what shows.
                viewHolder.backgroundImage.setImageDrawable(null)
                ViewUtils.setBackgroundColorFromHex(
                    viewHolder.backgroundImage,
                    item?.bgColor,
                    "#FF7B7B"
                )
            }
            else -> {
                // With neither an image nor a color, the whole background view is hidden rather
                // than left showing a recycled one.
                viewHolder.backgroundImage.visibility = View.GONE

            }
        }

        // Tile icon
        viewHolder.tileIcon.visibility = View.GONE
        // The icon is hidden first and shown again only for a non-empty iconUrl, so a recycled
        // holder never keeps the previous tile's icon; null and empty URLs both leave it hidden.
        item?.iconUrl?.takeIf { it.isNotEmpty() }?.let { iconUrl ->
            viewHolder.tileIcon.showIfHidden()
            ViewUtils.loadImage(viewHolder.tileIcon, iconUrl, null)
        }
    }

    fun bindV3(holder: RecyclerView.ViewHolder, position: Int) {
        // Casting fails for a V2 holder; onBindViewHolder only routes V3 holders here.
        val viewHolder = holder as StatsTilesAdapterViewHolderV3
        val item = items?.get(position)

        // Title handling
        viewHolder.titleView.visibility = isNotEmpty(item?.heading).isTrue().toVisibleOrGone()
        if (isNotEmpty(item?.heading)){
            viewHolder.titleView.text = item?.heading
            ViewUtils.setTextColorFromHex(
                viewHolder.titleView,
                item?.headingColor,
                ViewUtils.getColor(mContext, R.color.white)
            )
        }

        // Background handling
        when {
            isNotEmpty(item?.imageUrl) -> {
                viewHolder.backgroundImage.visibility = View.VISIBLE
                ViewUtils.loadImage(viewHolder.backgroundImage, item?.imageUrl, null)
            }
            isNotEmpty(item?.bgColor) -> {
                viewHolder.backgroundImage.visibility = View.VISIBLE
                viewHolder.backgroundImage.setImageDrawable(null)
                ViewUtils.setBackgroundColorFromHex(
                    viewHolder.backgroundImage,
                    item?.bgColor,
                    "#FF7B7B"
                )
            }
            else -> {
                viewHolder.backgroundImage.visibility = View.GONE
            }
        }
    }

    /**
     * The V3 holder has no forward or tile icon views, so only the title and background are bound,
     * exactly as in bindV3.
     */
    fun bindV4(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as StatsTilesAdapterViewHolderV3
        val item = items?.get(position)

        // Title handling
        viewHolder.titleView.visibility = isNotEmpty(item?.heading).isTrue().toVisibleOrGone()
        if (isNotEmpty(item?.heading)){
            viewHolder.titleView.text = item?.heading
            ViewUtils.setTextColorFromHex(
                viewHolder.titleView,
                item?.headingColor,
                ViewUtils.getColor(mContext, R.color.white)
            )
        }

        // Background handling
        when {
            isNotEmpty(item?.imageUrl) -> {
                viewHolder.backgroundImage.visibility = View.VISIBLE
                ViewUtils.loadImage(viewHolder.backgroundImage, item?.imageUrl, null)
            }
            isNotEmpty(item?.bgColor) -> {
                viewHolder.backgroundImage.visibility = View.VISIBLE
                viewHolder.backgroundImage.setImageDrawable(null)
                ViewUtils.setBackgroundColorFromHex(
                    viewHolder.backgroundImage,
                    item?.bgColor,
                    "#FF7B7B"
                )
            }
            else -> {
                viewHolder.backgroundImage.visibility = View.GONE
            }
        }
    }

    /**
     * Zero when no list has been stored.
     */
    override fun getItemCount(): Int = items?.size ?: 0

    fun setSectionTitle(sectionTitle: String?) {
        this.sectionTitle = sectionTitle
    }

    // ViewHolder for the V2 layout
    inner class StatsTilesAdapterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val titleView: TextView = itemView.findViewById(R.id.tv_title_course)
        val forwardIcon: ImageView = itemView.findViewById(R.id.iv_move_forward)
        private val cardView: CardView = itemView.findViewById(R.id.card_tiles_layout)
        private val container: ConstraintLayout = itemView.findViewById(R.id.ll_container)
        val backgroundImage: ImageView = itemView.findViewById(R.id.iv_bg_image)
        val tileIcon: ImageView = itemView.findViewById(R.id.ivTileIcon)

        init {
            // Both the deeplink lookup and the analytics lookup read items at adapterPosition,
            // which is NO_POSITION (-1) while a change is pending, so such a click is ignored.
            itemView.setOnClickListener { view ->
                if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                // The deeplink opens before the analytics call and outside the try, so an
                // exception while opening skips the event; a null deeplink skips navigation but
                // still sends the event.
                items?.get(adapterPosition)?.deeplink?.let { deeplink ->
                    DeeplinkNavigator.openDeeplink(
                        context = mContext,
                        deepLinkUrl = deeplink,
                        extras = null
                    )
                }

                val item = items?.get(adapterPosition)
                try {
                    // Keys are added only for non-null values, so a tile with neither heading nor
                    // sub-heading sends an empty map.
                    val properties = HashMap<String, Any>()
                    item?.heading?.let { properties["heading"] = it }
                    item?.subHeading?.let { properties["sub_heading"] = it }

                    // h is this holder's view type, which is 0 for every tile because the adapter
                    // keeps RecyclerView's default getItemViewType; cacheKey carries the widget
                    // name last given to updateData.
                    WebEngageCentrailzedEvents.triggerWebEngageEventForCards(
                        itemView.context,
                        h = getItemViewType(),
                        v = sourceType,
                        cardName = "stats_tiles_card_v2",
                        data = null,
                        deeplink = item?.deeplink,
                        screenName = sourceScreen,
                        title = null,
                        cacheKey = widgetName,
                        properties = properties
                    )
                } catch (e: Exception) {
                    // Failures while building or sending the event are logged and not rethrown, so
                    // the tap ends normally.
                    ErrorLogger.logError(e)
                }
            }
        }
    }

    /**
     * Backs both the V3 and V4 layouts and so looks up only the title and background; its click
     * handling matches the V2 holder, including the same card name in the event.
     */
    inner class StatsTilesAdapterViewHolderV3(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val titleView: TextView = itemView.findViewById(R.id.tv_title_course)
        val backgroundImage: ImageView = itemView.findViewById(R.id.iv_bg_image)

        init {
            // Taps at NO_POSITION are ignored, as in the V2 holder, because both lookups below
            // index items by adapterPosition.
            itemView.setOnClickListener { view ->
                if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                items?.get(adapterPosition)?.deeplink?.let { deeplink ->
                    DeeplinkNavigator.openDeeplink(
                        context = mContext,
                        deepLinkUrl = deeplink,
                        extras = null
                    )
                }

                val item = items?.get(adapterPosition)
                try {
                    val properties = HashMap<String, Any>()
                    item?.heading?.let { properties["heading"] = it }
                    item?.subHeading?.let { properties["sub_heading"] = it }

                    WebEngageCentrailzedEvents.triggerWebEngageEventForCards(
                        itemView.context,
                        h = getItemViewType(),
                        v = sourceType,
                        cardName = "stats_tiles_card_v2",
                        data = null,
                        deeplink = item?.deeplink,
                        screenName = sourceScreen,
                        title = null,
                        cacheKey = widgetName,
                        properties = properties
                    )
                } catch (e: Exception) {
                    // Logged and swallowed, as in the V2 holder.
                    ErrorLogger.logError(e)
                }
            }
        }
    }
}
