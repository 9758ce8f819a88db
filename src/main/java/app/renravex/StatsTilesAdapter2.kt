/*
 * A RecyclerView adapter for stats tiles, with each row inflated from the free-content card
 * layout. The holder looks up its views once and exposes them through getters. buildHolder shows
 * each text and the footer icon only when its value is not empty, and picks the tile background
 * from the image URL first, then the background color, and otherwise hides it. The click listener,
 * set once in the holder's init block, resolves the current row at tap time. It sends an analytics
 * event that includes the value from setSource and then opens the item's deeplink.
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
import app.common.toVisibleOrGone
import co.valmera.app.R
import co.valmera.app.data.analytics.webengage.WebEngageCentrailzedEvents
import co.valmera.app.data.model.wellenia.statsTilesCards.StatsTilesItem
import co.valmera.app.utils.DeeplinkNavigator
import co.valmera.app.utils.ErrorLogger
import co.valmera.app.utils.ViewUtils

/**
 * eventSource is fixed at construction. source is set later through setSource and read only when a
 * tile is clicked, so a value set after binding still reaches the event.
 */
class StatsTilesAdapter2(private val context: Context,
                         private val items: ArrayList<StatsTilesItem>?,
                         private val eventSource: String?,
                         private val position: Int) : RecyclerView.Adapter<StatsTilesAdapter2.StatsTileHolder>() {

    /**
     * One inflater, built from the constructor context, is reused for every row.
     */
    private val inflater = LayoutInflater.from(context)
    private var source: String? = null
    /**
     * Here position is the row index and shadows the constructor's position, which the holder
     * reaches through this@StatsTilesAdapter2.
     */
    override fun onBindViewHolder(holder: StatsTileHolder, position: Int) {buildHolder(holder, position)}
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StatsTileHolder {
        val v = inflater.inflate(R.layout.item_dynamic_card_free_content, parent, false)
        return StatsTileHolder(v)
    }

    private fun buildHolder(holder: StatsTileHolder, position: Int) {
        val item = items?.get(position)

        // Visibility is recomputed on every bind because holders are recycled. An empty heading
        // makes the view GONE, so text left over from a previous row is never shown.
        holder.getTitleView().visibility = toVisibleOrGone(isNotEmpty(item?.heading).isTrue())
        if (isNotEmpty(item?.heading)) {
            holder.getTitleView().text = item?.heading
            ViewUtils.setTextColor(holder.getTitleView(), item?.headingColor, ViewUtils.getColor(context, R.color.white))
        }

        holder.getSubHeadingView().visibility = toVisibleOrGone(isNotEmpty(item?.subHeading).isTrue())
        if (isNotEmpty(item?.subHeading)) {
            holder.getSubHeadingView().text = item?.subHeading
            ViewUtils.setTextColor(holder.getSubHeadingView(), item?.subHeadingColor, ViewUtils.getColor(context, R.color.white))
        }

        holder.getSubHeading1View().visibility = toVisibleOrGone(isNotEmpty(item?.subHeading1).isTrue())
        if (isNotEmpty(item?.subHeading1)) {
            holder.getSubHeading1View().text = item?.subHeading1
            ViewUtils.setTextColor(holder.getSubHeading1View(), item?.subHeading1Color, ViewUtils.getColor(context, R.color.white))
        }

        holder.getMoveForwardIcon().visibility = toVisibleOrGone(isNotEmpty(item?.footerIcon).isTrue())
        if (isNotEmpty(item?.footerIcon)) {
            ViewUtils.loadImage(holder.getMoveForwardIcon(), item?.footerIcon, null)
        }

        // The image URL wins over bgColor. An item with both shows only the image; an item with
        // only bgColor gets the color, with "#FF7B7B" passed as the fallback hex; an item with
        // neither hides the view.
        if (isNotEmpty(item?.imageUrl)) {
            holder.getBgImage().visibility = View.VISIBLE
            ViewUtils.loadImage(holder.getBgImage(), item?.imageUrl, null)
        } else if (isNotEmpty(item?.bgColor)) {
            holder.getBgImage().visibility = View.VISIBLE
            // Clearing the drawable keeps an image from a recycled row from covering the
            // background color.
            holder.getBgImage().setImageDrawable(null)
            ViewUtils.setBackgroundColorFromHex(holder.getBgImage(), item?.bgColor, "#FF7B7B")
        } else {
            holder.getBgImage().visibility = View.GONE
        }
    }

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    /**
     * An inner class, so the holder reads the adapter's items, position, context and source
     * directly.
     */
    inner class StatsTileHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val cardView: CardView = itemView.findViewById(R.id.card_tiles_layout)
        private val containerLayout: ConstraintLayout = itemView.findViewById(R.id.ll_container)
        private val bgImage: ImageView = itemView.findViewById(R.id.iv_bg_image)
        private val titleView: TextView = itemView.findViewById(R.id.tv_title_course)
        private val subHeadingView: TextView = itemView.findViewById(R.id.tv_sub_heading)
        private val subHeading1View: TextView = itemView.findViewById(R.id.tv_sub_heading_1)
        private val moveForwardIcon: ImageView = itemView.findViewById(R.id.iv_move_forward)


        /**
         * The listener is attached once per holder rather than on each bind. It looks the item up
         * through adapterPosition at tap time, so it follows whichever row the holder currently
         * shows.
         */
        init {
            itemView.setOnClickListener {
                try {
                    // adapterPosition is RecyclerView.NO_POSITION (-1) when the holder has no
                    // current position, and get then throws. The catch below logs that failure
                    // like any other analytics error.
                    val item = items?.get(adapterPosition)

                    val hashMap = hashMapOf<String, Any>()
                    item?.heading?.let { hashMap["heading"] = it }
                    item?.subHeading?.let { hashMap["sub_heading"] = it }

                    // getSource() is read here at click time, so the latest value passed to
                    // setSource is the one reported.
                    WebEngageCentrailzedEvents.triggerWebEngageEventForCards(itemView.context,
                            adapterPosition, this@StatsTilesAdapter2.position, "stats_tiles_horizontal_card",
                            null, item?.deeplink, null, getSource(), eventSource, hashMap)
                } catch (e: Exception) {
                    ErrorLogger.logException(e)
                }

                // getOrNull makes a -1 or out-of-range position skip navigation instead of
                // throwing outside the try block.
                items?.getOrNull(adapterPosition)?.let { item ->
                    item.deeplink?.let {
                        DeeplinkNavigator.openDeeplink(context, it, null)
                    }
                }
            }
        }

        /**
         * These getters return views that were looked up once when the holder was created, so
         * buildHolder never calls findViewById again.
         */
        fun getSubHeadingView(): TextView {
            return subHeadingView
        }

        fun getSubHeading1View(): TextView {
            return subHeading1View
        }

        fun getTitleView(): TextView {
            return titleView
        }

        fun getBgImage(): ImageView {
            return bgImage
        }

        fun getMoveForwardIcon(): ImageView {
            return moveForwardIcon
        }
    }

    fun setSource(source: String?) {
        this.source = source
    }

    fun getSource():String? {
        return this.source
    }
}
