/*
 * Displays ResellerCoupons records in a RecyclerView, one row per record, each inflated from
 * reseller_coupons_item. The list is held by reference and read on every bind and count, so what
 * is shown follows its current contents. Binding copies only the name and id into the row's two
 * text views.
 */
package coupon4

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.valmera.app.R
import co.valmera.app.R.id as ViewIds

class ResellerCouponsAdapter(

private val coupons: ArrayList<ResellerCoupons>

) : RecyclerView.Adapter<ResellerCouponsAdapter.ResellerCouponsViewHolder>(){

    /**
     * Looks up the record by position, which must lie within coupons.size.
     */
    override fun onBindViewHolder(holder: ResellerCouponsViewHolder, position: Int) {
        holder.bind(coupons[position])
    }


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ResellerCouponsViewHolder =
        ResellerCouponsViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.reseller_coupons_item, parent, false))

    override fun getItemCount() = coupons.size


    class ResellerCouponsViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {

        /**
         * The text views are looked up again on every bind instead of being kept in the holder.
         */
        fun bind(ResellerCoupons: ResellerCoupons){
            itemView.run {
                val couponName = findViewById<View>(ViewIds.couponName) as TextView
                val couponId = findViewById<View>(ViewIds.couponId) as TextView
                couponName.text = ResellerCoupons.couponName
                couponId.text = ResellerCoupons.couponId
            }
        }
    }
}
