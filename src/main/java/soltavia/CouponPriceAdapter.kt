/*
 * Lists coupon price lines, each a label and value row. Each row's weight, text size and divider
 * come from string fields of CouponPriceDetail, compared with the value strings of the nested
 * enums. setItems replaces the whole list and redraws it. Views are looked up again on every bind.
 */
package soltavia

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.valmera.app.R
import co.valmera.app.data.model.videostore.overview.CouponPriceDetail

class CouponPriceAdapter : RecyclerView.Adapter<CouponPriceAdapter.PriceViewHolder>() {

    /**
     * Starts empty, and setItems keeps the caller's list object rather than copying it.
     */
    private var items: ArrayList<CouponPriceDetail> = ArrayList()

    override fun onBindViewHolder(holder: PriceViewHolder, position: Int) {
        holder.bind(items[position])
    }

    enum class FontWeight(val value: String) {
        BOLD("bold"),
        NORMAL("normal")

    }

    enum class FontSize(val value: String) {
        SMALL("small"),
        MEDIUM("medium"),
        LARGE("large")
    }

    enum class LineStyle(val value: String) {
        /**
         * Matches the string "doted" as it stands, so a field holding "dotted" falls to the else
         * branch that hides both dividers.
         */
        DOTTED("doted"),
        SOLID("solid")
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PriceViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_recommend_price_adapter, parent, false)
        return PriceViewHolder(view)

    }

    /**
     * A null argument is ignored, which keeps the previous items and skips the redraw. An empty
     * list is accepted and clears the rows.
     */
    fun setItems(items: ArrayList<CouponPriceDetail>?) {
        items?.let {
            this.items = items
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }


    inner class PriceViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * Each style is applied only when its field is non-null. With a null field, a recycled row
         * keeps whatever the previous bind set.
         */
        fun bind(priceDetail: CouponPriceDetail) {
            val tvTitle = itemView.findViewById<View>(R.id.tvTitle) as TextView
            val tvAmount = itemView.findViewById<View>(R.id.tvAmount) as TextView

            val dotedDivider = itemView.findViewById<View>(R.id.dotted_division) as LinearLayout
            val dividerView = itemView.findViewById<View>(R.id.division) as LinearLayout

            tvTitle.text = priceDetail.label
            tvAmount.text = priceDetail.value

            // Any non-null value other than "bold" gives normal weight.
            priceDetail.fontWeight?.let {
                if (it == FontWeight.BOLD.value) {
                    tvTitle.setTypeface(null, Typeface.BOLD)
                    tvAmount.setTypeface(null, Typeface.BOLD)
                } else {
                    tvTitle.setTypeface(null, Typeface.NORMAL)
                    tvAmount.setTypeface(null, Typeface.NORMAL)
                }
            }

            // The textSize setter works in sp, giving 12, 14 or 16. An unrecognized value leaves
            // the size unchanged.
            priceDetail.fontSize?.let {
                if (it == FontSize.SMALL.value) {
                    tvTitle.textSize = 12f
                    tvAmount.textSize = 12f
                } else if (it == FontSize.MEDIUM.value) {
                    tvTitle.textSize = 14f
                    tvAmount.textSize = 14f
                } else if (it == FontSize.LARGE.value) {
                    tvTitle.textSize = 16f
                    tvAmount.textSize = 16f
                }
            }
            // A non-null value that is neither style hides both dividers.
            priceDetail.line?.let {
                if (it == LineStyle.DOTTED.value) {
                    dotedDivider.visibility = View.VISIBLE
                    dividerView.visibility = View.GONE
                } else if (it == LineStyle.SOLID.value) {
                    dotedDivider.visibility = View.GONE
                    dividerView.visibility = View.VISIBLE
                } else {
                    dotedDivider.visibility = View.GONE
                    dividerView.visibility = View.GONE
                }
            }
        }
    }

}
