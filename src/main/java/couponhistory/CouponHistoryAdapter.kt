/*
 * Binds coupon history entries into a vertical timeline of rows, each with a title, text, a
 * coloured circle, a date and connecting lines. setItems replaces the list and redraws every row.
 * bind looks up the row's views on each call and checks the current list size to find the last
 * row. The adapter's context supplies the circle drawable and the string resources.
 */
package couponhistory

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.valmera.app.R
import co.valmera.app.ui.tutor.couponManagement.couponModels.CouponHistoryModel
import co.valmera.app.utils.DateUtils2
import co.valmera.app.utils.ResourceUtils
import co.valmera.app.utils.ViewUtils

class CouponHistoryAdapter(val context: Context) : RecyclerView.Adapter<CouponHistoryAdapter.CouponHistoryViewHolder>() {

    /**
     * Starts empty, so no rows appear until setItems is called.
     */
    private var items: ArrayList<CouponHistoryModel> = ArrayList()

    override fun onBindViewHolder(holder: CouponHistoryViewHolder, position: Int) {
        holder.bind(items[position], position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CouponHistoryViewHolder {

        val view = LayoutInflater.from(parent.context).inflate(R.layout.row_coupon_history, parent, false)
        return CouponHistoryViewHolder(view)
    }

    /**
     * A null list is ignored and the current rows stay; a non-null list is stored as given, not
     * copied.
     */
    fun setItems(d: ArrayList<CouponHistoryModel>?) {
        d?.let {
            items = d
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int {

        return items.size
    }

    inner class CouponHistoryViewHolder : RecyclerView.ViewHolder {

        constructor(itemView: View) : super(itemView)

        fun bind(userHistory: CouponHistoryModel, position: Int) {
            val title = itemView.findViewById<TextView>(R.id.title)
            val textDisplay = itemView.findViewById<TextView>(R.id.textDisplay)
            val updatedAt = itemView.findViewById<TextView>(R.id.updated_At)
            val view = itemView.findViewById<View>(R.id.view_circle)
            val upperLine = itemView.findViewById<View>(R.id.upper_line)
            val lowerLine = itemView.findViewById<View>(R.id.lower_line)

            val bg = ResourceUtils.getDrawable(R.drawable.shape_circle_color_primary, context)

            // The last row hides its lower line so the timeline ends there; with 3 items, position
            // 2 hides it. INVISIBLE rather than GONE keeps the row's layout the same as the
            // others.
            if (position == items.size - 1) {
                upperLine.visibility = View.VISIBLE
                lowerLine.visibility = View.INVISIBLE
            } else {
                upperLine.visibility = View.VISIBLE
                lowerLine.visibility = View.VISIBLE
            }
            title.text = userHistory.title.toString()
            textDisplay.text = userHistory.text.toString()

            // When color is null or empty, the row shows no circle colour and no date, as a new
            // row does.
            if (!userHistory.color.isNullOrEmpty()) {
                ViewUtils.setDrawableColor(bg, view, userHistory.color, "#009AE0")
                val updatedAtDate: String? = userHistory.updatedAt

                // "-1" marks an entry without a limit
                val date = if (updatedAtDate == null) {
                    ""
                } else if (updatedAtDate == "-1") {
                    context.getString(R.string.unlimited) ?: "Unlimited"
                } else {
                    // Any other value must be numeric, because toLong throws NumberFormatException
                    // on text such as "abc".
                    DateUtils2.formatDate(updatedAtDate.toLong())
                }
                updatedAt.text = date ?: ""
            } else {
                // Holders are reused, so without clearing these a recycled row would keep the
                // previous entry's circle and date.
                view.background = null
                updatedAt.text = ""
            }
        }
    }

}
