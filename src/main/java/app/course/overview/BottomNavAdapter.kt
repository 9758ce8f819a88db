/*
 * Shows coupon rows in a RecyclerView and reports Apply or Remove taps to a Listener. setCoupons
 * replaces the list and addCoupons extends it, and each of them redraws every row. Each bound row
 * reads the nested coupon of its CouponsModel and fills in the label, name, code, an optional
 * expiry line and an optional action link.
 */
package app.course.overview

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.valmera.app.ValmeraApplication
import co.valmera.app.R
import co.valmera.app.data.model.videostore.overview.CouponsModel
import co.valmera.app.utils.ViewUtils

class BottomNavAdapter(couponsList: ArrayList<CouponsModel>, studentCouponSheetInteraction: Listener) :
    RecyclerView.Adapter<BottomNavAdapter.CouponViewHolder>() {

    private var listener: Listener
    private var coupons: ArrayList<CouponsModel>

    init {
        this.listener = studentCouponSheetInteraction
        this.coupons = couponsList
    }

    /**
     * A null list keeps the current coupons but still redraws.
     */
    fun setCoupons(couponsList: ArrayList<CouponsModel>?) {
        couponsList?.let {
            coupons = it
        }
        notifyDataSetChanged()
    }

    /**
     * Appends into the list the adapter already holds, which is the same object passed to the
     * constructor or to setCoupons; null appends nothing.
     */
    fun addCoupons(list: ArrayList<CouponsModel>?) {
        list?.let {
            coupons.addAll(it)
        }
        notifyDataSetChanged()
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CouponViewHolder {
        return CouponViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.coupon_bottom_overview_student_item, parent, false)
        )
    }

    override fun getItemCount(): Int {
        return coupons.size
    }

    override fun onBindViewHolder(holder: CouponViewHolder, position: Int) {

        val coupon = coupons[position].coupon

        holder.couponType.text = coupon?.label
        holder.couponName.text = coupon?.name

        // Hidden first because rows are recycled, so a coupon without expiry does not show the
        // previous coupon's expiry.
        holder.expireLayout.visibility = View.GONE
        coupon?.expire?.let {
            holder.expireLayout.visibility = View.VISIBLE
            holder.couponValidity.text = it.text
            ViewUtils.setTextColorSafe(holder.couponValidity, it.color,"#cd0000")
        }
        holder.couponId.text = coupon?.code
        // Cleared for the same reason; with no link the action text stays empty and a tap does
        // nothing.
        holder.couponAction.text = ""
        coupon?.link?.let {
            holder.couponAction.text = it.text
            ViewUtils.setTextColorSafe(holder.couponAction, it.color,"#009AE0")
        }
        holder.couponAction.setOnClickListener {
            // The action is chosen by the text shown, ignoring case: text equal to apply_caps
            // calls onApplyCoupon, text equal to remove_caps calls onRemoveCoupon, and any other
            // text is ignored.
            if (holder.couponAction.text.toString().equals(it.context.getString(R.string.apply_caps), true))
                listener.onApplyCoupon(coupons[position])
            else if (holder.couponAction.text.toString().equals(ValmeraApplication.getInstance().getString(R.string.remove_caps), true))
                listener.onRemoveCoupon(coupons[position])
        }
    }

    class CouponViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val couponType: TextView = itemView.findViewById(R.id.couponType)
        val couponName: TextView = itemView.findViewById(R.id.couponName)
        val expireLayout: RelativeLayout = itemView.findViewById(R.id.llCouponExpire)
        val couponValidity: TextView = itemView.findViewById(R.id.couponValidity)
        val couponId: TextView = itemView.findViewById(R.id.couponId)
        val couponAction: TextView = itemView.findViewById(R.id.couponAction)
    }

    interface Listener {
        fun onApplyCoupon(couponsModel: CouponsModel)
        fun onRemoveCoupon(couponsModel: CouponsModel)
    }
}
