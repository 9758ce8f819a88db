/*
 * Binds one summary row in a RecyclerView list. The row shows its 1-based position, a fixed
 * overview label, and three amounts formatted through CurrencyUtils. The views are looked up once
 * when the holder is created and reused on every bind.
 */
package app.dalmero

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.valmera.app.ValmeraApplication
import co.valmera.app.R
import co.valmera.app.data.model.payments.studentpayments.StudentSummary
import co.valmera.app.utils.CurrencyUtils

class StudentSummaryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    var orderView: TextView = itemView.findViewById(R.id.order)
    var sectionNameView: TextView = itemView.findViewById(R.id.sectionName)

    var dueAmountView: TextView = itemView.findViewById(R.id.tv_due_amount)
    var upcomingAmountView: TextView = itemView.findViewById(R.id.tv_upcoming_amount)
    var paidAmountView: TextView = itemView.findViewById(R.id.tv_paid_amount)


    fun bindSummary(studentSummary: StudentSummary?) {
        // adapterPosition is 0-based, so the first row shows 1.
        orderView.text = (adapterPosition + 1)?.toString()
        sectionNameView.text = ValmeraApplication.getInstance().getString(R.string.overview)
        try {
            // The unpaid total is interpolated into a string, while the other two values are
            // converted with toString.
            dueAmountView?.text = CurrencyUtils.locale.format( "${studentSummary?.totalUnpaid}", 0)
            upcomingAmountView?.text = CurrencyUtils.locale.format(studentSummary?.totalFees?.toString(), 0)
            paidAmountView?.text = CurrencyUtils.locale.format(studentSummary?.totalPaid?.toString(), 0)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
