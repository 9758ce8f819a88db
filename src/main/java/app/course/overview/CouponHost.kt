/*
 * Shows coupons in a RecyclerView, each row with the coupon's code and label, and keeps one row
 * highlighted as selected. A tap moves the highlight, redraws the old and new rows, and reports
 * the tapped coupon to the CouponListener. The list can be appended to or replaced, and the
 * selection can be set from outside; each of these redraws every row.
 */
package app.course.overview

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.valmera.app.R
import co.valmera.app.data.model.videostore.overview.CouponInfoModel
import co.valmera.app.data.model.videostore.overview.CouponsModel

class CouponHost(
    private var context: Context,
    private var couponsList: ArrayList<CouponsModel>,
    private var listener: CouponListener
) :
    RecyclerView.Adapter<CouponHost.CouponViewHolder>() {
    /**
     * Starts at 0, so the first row is highlighted before any tap. It is an index into
     * couponsList, not a coupon id.
     */
    private var selectedPosition = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CouponViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.coupon_overview_item, parent, false)
        return CouponViewHolder(view)
    }

    override fun getItemCount(): Int {
        return couponsList.size
    }

    override fun onBindViewHolder(holder: CouponViewHolder, position: Int) {
        bindCoupon(holder, position)
    }

    fun addCoupons(list: ArrayList<CouponsModel>?) {
        list?.let {
            // Appends in place to whatever list is held. After setCouponsList that is the caller's
            // own list, so it changes too. A null argument adds nothing but still redraws every
            // row.
            couponsList.addAll(list)
        }
        notifyDataSetChanged()
    }

    fun bindCoupon(holder: CouponViewHolder, position: Int) {
        val coupon: CouponInfoModel? = couponsList[position].coupon
        // A row whose coupon is null gets null text in both views, which a TextView shows as
        // empty.
        holder.nameView.text = coupon?.let {
            it.code
        }
        holder.discountView.text = coupon?.let {
            it.label
        }

        if (position == selectedPosition) {
            holder.contentView.setBackgroundResource(R.drawable.shape_rectangle_filled_lightblue_outline_blue_r6)
        } else {
            holder.contentView.setBackgroundResource(R.drawable.shape_rectangle_filled_white_outline_gray_r6)
        }
        // The handler keeps the position from this bind, not the holder's position at click time.
        holder.contentView.setOnClickListener { view -> onCouponClick(position, view) }
    }

    private fun onCouponClick(position: Int, view: View) {
        val previousPosition = selectedPosition
        selectedPosition = position
        // Refresh the previously and the newly selected items
        notifyItemChanged(previousPosition)
        notifyItemChanged(selectedPosition)
        listener.onCouponSelected(couponsList[position])
    }

    fun setCouponsList(list: ArrayList<CouponsModel>?) {
        list?.let {
            couponsList = it
        }
        notifyDataSetChanged()
    }

    /**
     * Only the highlight moves; the listener is not called.
     */
    fun setSelectedPosition(position: Int) {
        selectedPosition = position
        notifyDataSetChanged()
    }

    interface CouponListener {
        fun onCouponSelected(couponsModel: CouponsModel)
    }

    class CouponViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val nameView: TextView = itemView.findViewById(R.id.coupon_name)
        val discountView: TextView = itemView.findViewById(R.id.coupon_discount)
        val contentView: LinearLayout = itemView.findViewById(R.id.content_coupon)
    }

    /** [setCouponsList] under the name the overview calls. */
    fun setCoupons(list: ArrayList<CouponsModel>?) = setCouponsList(list)
}
