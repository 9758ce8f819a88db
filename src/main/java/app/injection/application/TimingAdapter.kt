/*
 * Binds a batch's class timings to RecyclerView rows. One view type for the whole adapter, fixed
 * at construction, picks the row layout in onCreateViewHolder and the text format in bind. When
 * isEditable is true, every row shows its more icon, and tapping a row reports that row's position
 * to listener.showSlotRemoved.
 */
package app.injection.application

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.schedule.BatchTimingsOptionsView
import co.valmera.app.R
import co.valmera.app.data.model.batch.overview.Timing
import co.valmera.app.utils.StringUtils2
import co.valmera.app.utils.ViewUtils

/**
 * A null timings list gives zero rows. itemViewType 0 selects item_overview_batch_timing, and any
 * other value selects item_batch_timing.
 */
internal class TimingAdapter(
    mContext: Context,
    private val timings: java.util.ArrayList<Timing>?,
    private val itemViewType: Int,
    private var isEditable : Boolean?
) : RecyclerView.Adapter<TimingAdapter.TimingViewHolder>() {

    private val context: Context = mContext
    /**
     * The listener is set after construction. While it is null, taps on editable rows do nothing.
     */
    var listener: BatchTimingsOptionsView? = null

    /**
     * Converts dp to pixels and truncates the result. For example, 16 dp at density 2.0 gives 32
     * px, and at density 1.5 gives 24 px.
     */
    fun dpToPx(dp: Int): Int {
        val displayMetrics = context.resources.displayMetrics
        return (dp * displayMetrics.density).toInt()
    }

    fun isEditable(): Boolean? {
        return isEditable
    }

    inner class TimingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The views are looked up once per holder. Every later use is a safe call, so a view
         * missing from either layout is just skipped.
         */
        private val headingView = itemView.findViewById<TextView>(R.id.tvHeading)
        private val timingsView = itemView.findViewById<TextView>(R.id.tv_timings)
        private val tutorNameView = itemView.findViewById<TextView>(R.id.tv_tutor_name)
        private val tutorIconView = itemView.findViewById<ImageView>(R.id.iv_tutor_icon)
        private val moreButton = itemView.findViewById<ImageView>(R.id.iv_more)

        private fun onMoreClicked(view: View) {
            // Passes the holder's adapterPosition at the moment of the tap, and only when editing
            // is on.
            if (isEditable()==true)listener?.showSlotRemoved(adapterPosition)
        }

        fun bind(option: Timing) {
            headingView?.text = option.subjectName
            tutorNameView?.text = option.facultyName
            // view type 0 is the overview layout, which also shows the day
            if (itemViewType == 0) {
                // Shows the day name, a comma with no following space, then "start - end", each
                // formatted by StringUtils2.
                timingsView?.text =
                        "${
                            StringUtils2.getDayName(
                                itemView.context,
                                option.day
                            )
                        },${StringUtils2.formatTime(option.start)} - ${
                            StringUtils2.formatTime(
                                option.end
                            )
                        }"
            } else {
                // Only the other layout gets the 16 dp right padding.
                timingsView?.setPadding(0, 0, dpToPx(16), 0)
                timingsView?.text = "${StringUtils2.formatTime(option.start)} - ${StringUtils2.formatTime(option.end)}"
            }
            // When the faculty image is missing, a text drawable built from the faculty name is
            // shown instead.
            ViewUtils.loadImage(
                tutorIconView,
                option.facultyImageUrl,
                ViewUtils.createTextDrawable(option.facultyName, "#1e88f5")
            )
            moreButton?.visibility = if (isEditable() == true)View.VISIBLE else  View.GONE
            // The whole row listens for taps, not just the more icon, and onMoreClicked checks
            // isEditable before reporting anything.
            itemView.setOnClickListener(View.OnClickListener {
                onMoreClicked(it)
            })

        }
    }

    override fun onBindViewHolder(holder: TimingViewHolder, position: Int) {
        // getItemCount is 0 when timings is null, so a bind always has a list, and null entries
        // are skipped.
        timings?.get(position)?.let {
            holder.bind(it)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TimingViewHolder {
        val view: View = LayoutInflater.from(parent.context).inflate(if (viewType == 0) R.layout.item_overview_batch_timing else R.layout.item_batch_timing, parent, false)
        return TimingViewHolder(view)
    }

    override fun getItemCount(): Int {
        return if (timings == null) 0 else timings.size
    }

    /**
     * Every position returns the same type, so one adapter never mixes the two layouts.
     */
    override fun getItemViewType(position: Int): Int {
        return itemViewType
    }
}
