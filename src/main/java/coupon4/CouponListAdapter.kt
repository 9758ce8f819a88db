/*
 * Shows a list of user coupons in a RecyclerView, one row per UserAll record, each inflated from
 * coupon_bottom_overview_item. Binding copies the record's five texts into the row and seeds the
 * holder's assigned flag from the action text. It then attaches a click handler that toggles the
 * flag, swaps the action label and its colour, and shows a toast. The flag is kept in the view
 * holder rather than in the list, so it stays with the row view that RecyclerView reuses, not with
 * a coupon.
 */
package coupon4

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import co.valmera.app.ValmeraApplication
import co.valmera.app.R
import co.valmera.app.R.id as ViewIds
import co.valmera.app.utils.ViewUtils

class CouponListAdapter (
    private val coupons: ArrayList<UserAll>
) : RecyclerView.Adapter<CouponListAdapter.CouponOverviewViewHolder>(){

     /**
      * Reads the record by adapter position, so position must lie within 0 until coupons.size, the
      * same size getItemCount reports.
      */
     override fun onBindViewHolder(holder: CouponOverviewViewHolder, position: Int) {
        holder.bind(coupons[position])
    }

     /**
      * The row is inflated against the parent for its layout params, with attachToRoot false,
      * because RecyclerView adds the view itself.
      */
     override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CouponOverviewViewHolder = CouponOverviewViewHolder(
        LayoutInflater.from(
            parent.context
        ).inflate(R.layout.coupon_bottom_overview_item, parent, false)
    )

     override fun getItemCount()= coupons.size

    class CouponOverviewViewHolder(private val holderView: View) : RecyclerView.ViewHolder(holderView){

        /**
         * True means the action label currently offers removal; each click flips it. It starts
         * true and keeps its last value when updateActionState matches neither string.
         */
        private var assigned = true

        fun bind(userAll: UserAll){

            holderView.run {
                val couponType = findViewById<View>(ViewIds.couponType) as TextView
                val couponName = findViewById<View>(ViewIds.couponName) as TextView
                val couponVaidity = findViewById<View>(ViewIds.couponVaidity) as TextView
                val couponId = findViewById<View>(ViewIds.couponId) as TextView
                val couponAction = findViewById<View>(ViewIds.couponAction) as TextView
                couponType.text = userAll.couponType
                couponName.text = userAll.couponName
                couponVaidity.text = userAll.couponVaidity
                couponId.text = userAll.couponId
                couponAction.text = userAll.couponAction

                // The flag is set from the record before the click handler is attached, so the
                // first click on a freshly bound row acts on that record's state.
                updateActionState(couponAction, userAll)
                couponAction.setOnClickListener {
                    onCouponActionClick(couponAction, it)
                }
            }
        }

        private fun onCouponActionClick(
            couponAction: TextView,
            view: View
        ) {
            // Example: with the flag true, a click sets the label to the assign text in blue,
            // shows the removed toast and leaves the flag false; the next click sets the remove
            // text in red, shows the assigned toast and makes it true again.
            if(assigned){
                couponAction.text = ValmeraApplication.getInstance().getString(R.string.assign)
                ViewUtils.setTextViewColors(couponAction, "#009AE0", "#009AE0")
                Toast.makeText(holderView.context, ValmeraApplication.getInstance().getString(R.string.coupon_code_removed), Toast.LENGTH_SHORT).show()
                assigned = !assigned
            }else{
                couponAction.text = ValmeraApplication.getInstance().getString(R.string.remove)
                ViewUtils.setTextViewColors(couponAction, "#cd0000", "#cd0000")
                Toast.makeText(holderView.context, ValmeraApplication.getInstance().getString(R.string.coupon_code_assigned), Toast.LENGTH_SHORT).show()
                assigned = !assigned
            }
        }


        private fun updateActionState(couponAction: TextView, coupon: UserAll) {
            // Compares against the upper-case resource strings; an action text equal to neither
            // leaves the flag as the previous bind or the initial true left it.
            if(coupon.couponAction == ValmeraApplication.getInstance().getString(R.string.remove_caps)){
                assigned = true
            }
            if(coupon.couponAction == ValmeraApplication.getInstance().getString(R.string.assign_caps)){
                assigned = false
            }
        }
    }
}
