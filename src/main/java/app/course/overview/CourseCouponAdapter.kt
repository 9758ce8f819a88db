/*
 * Lists coupon price lines, each shown as a label and a value in plain text views. The list can be
 * replaced through setPriceDetails or either of its two aliases, and every replacement redraws all
 * rows.
 */
package app.course.overview

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.valmera.app.R
import co.valmera.app.data.model.videostore.overview.CouponPriceDetail

class CourseCouponAdapter(
    private var priceDetails: ArrayList<CouponPriceDetail>
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View = LayoutInflater.from(parent.context).inflate(R.layout.coupon_overview_student_price_items, parent, false)
        return PriceDetailViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Every holder comes from onCreateViewHolder, so the cast to PriceDetailViewHolder holds.
        bindItem((holder as PriceDetailViewHolder), position)
    }

    fun bindItem(holder: PriceDetailViewHolder, position: Int) {
        val priceDetail = priceDetails[position]
        holder.valueView.text = priceDetail.value
        holder.labelView.text = priceDetail.label
    }

    override fun getItemCount() = priceDetails.size

    /**
     * A null argument keeps the current list, but notifyDataSetChanged still runs, so every
     * visible row is bound again.
     */
    fun setPriceDetails(priceDetails: ArrayList<CouponPriceDetail>?) {
        if (priceDetails != null) this.priceDetails = priceDetails
        notifyDataSetChanged()
    }

    /**
     * The class is nested rather than inner, so a holder keeps no reference to the adapter.
     */
    class PriceDetailViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val labelView: TextView = itemView.findViewById(R.id.tvItemText)
        val valueView: TextView = itemView.findViewById(R.id.tvItemAmount)
    }

    /** [setPriceDetails] under the names the overview calls. */
    fun updatePriceDetails(priceDetails: ArrayList<CouponPriceDetail>?) = setPriceDetails(priceDetails)

    /**
     * Same behaviour as updatePriceDetails, including keeping the current list when the argument
     * is null.
     */
    fun setList(priceDetails: ArrayList<CouponPriceDetail>?) = setPriceDetails(priceDetails)
}
