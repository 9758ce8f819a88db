/*
 * Renders one instalment-group card in the payment summary list: a number, a section title, up to
 * two instalment rows and a View More link. PaymentSummaryAdapter creates the holder with both
 * listeners and calls bind for rows 1 to 3. The holder reads adapterPosition itself, so the row
 * position picks the title, the tracked event and, through bindInstalment, each row's status
 * styling. A tap on a row hands its FeeTransaction to InstalmentClickListener. A tap on View More
 * hands the position, the shown title and the group key string to InstalmentActionListener.
 */
package app.dalmero

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.valmera.app.ValmeraApplication
import co.valmera.app.R
import co.valmera.app.data.model.payments.transactions.FeeTransaction
import co.valmera.app.utils.AppConstants
import co.valmera.app.utils.CurrencyUtils
import co.valmera.app.utils.DateUtils2
import co.valmera.app.utils.ViewUtils
import java.util.ArrayList

class InstalmentViewHolder(
    itemView: View,
    private val instalmentListener: PaymentSummaryAdapter.InstalmentClickListener?,
    private val actionListener: PaymentSummaryAdapter.InstalmentActionListener?
) : RecyclerView.ViewHolder(itemView) {

    private val orderText: TextView = itemView.findViewById(R.id.order)
    private val sectionNameText: TextView = itemView.findViewById(R.id.sectionName)
    private val instalmentsContainer: LinearLayout = itemView.findViewById(R.id.llInstalmentContainer)
    private val viewMoreText: TextView = itemView.findViewById(R.id.tvViewMore)


    fun bind(
        instalments: ArrayList<FeeTransaction>,
        dueInstallments: String
    ) {
        // Set the order text
        orderText.text = (adapterPosition + 1).toString()

        // Set section name based on position
        when (adapterPosition) {
            // There is no else branch, so at any other position the title keeps its old text,
            // either from the layout or from an earlier bind of this recycled holder.
            1 -> sectionNameText.text = ValmeraApplication.getInstance().getString(R.string.due_instalments)
            2 -> sectionNameText.text = ValmeraApplication.getInstance().getString(R.string.upcoming_instalments)
            3 -> sectionNameText.text = ValmeraApplication.getInstance().getString(R.string.paid_instalments)
        }

        // View more text click listener
        viewMoreText.setOnClickListener { view ->
            // Track event based on position
            val eventName = when (adapterPosition) {
                // The event name, the position and the title are read when the tap happens, not
                // when the row is bound. Any position other than 1 or 2 falls to the paid event.
                1 -> "Profile_Payment_UnpaidView"
                2 -> "Profile_Payment_UpcomingView"
                else -> "Profile_Payment_PaidView"
            }
            itemView.context.trackEvent(eventName)

            // Notify listener
            actionListener?.onInstalmentAction(adapterPosition, sectionNameText.text.toString(), dueInstallments)
        }

        // Update the instalments container
        if (instalmentsContainer.childCount > 0) {
            // Rows are inflated again on every bind. Clearing the container first stops a recycled
            // holder from stacking rows from the group it showed before.
            instalmentsContainer.removeAllViews()
        }

        // Show a message if no instalments are available
        if (instalments.isEmpty()) {
            // An empty list gets only this placeholder row, and View More stays invisible because
            // the size is not above 2.
            val noInstallmentLayout = LayoutInflater.from(itemView.context).inflate(R.layout.layout_user_profile_no_installment_item, null)
            instalmentsContainer.addView(noInstallmentLayout)
        }

        // Add first instalment if available
        if (instalments.isNotEmpty()) {
            // At most the first two instalments are shown. For a list of 5, rows are built for
            // items 0 and 1 and View More is shown. The click lambda reads instalments[0] from the
            // list when tapped. That list is the adapter's own list, which setData refills in
            // place.
            val instalmentItemLayout = LayoutInflater.from(itemView.context).inflate(R.layout.layout_user_profile_installment_item, null)
            val firstInstalment = instalments[0]
            bindInstalment(instalmentItemLayout, firstInstalment, adapterPosition)
            instalmentItemLayout.setOnClickListener {
                // Pass the first instalment to the listener
                instalmentListener?.onInstalmentSelected(instalments[0])
            }
            instalmentsContainer.addView(instalmentItemLayout)
        }

        // Add second instalment if available
        if (instalments.size > 1) {
            val instalmentItemLayout = LayoutInflater.from(itemView.context).inflate(R.layout.layout_user_profile_installment_item, null)
            val secondInstalment = instalments[1]
            bindInstalment(instalmentItemLayout, secondInstalment, adapterPosition)
            instalmentItemLayout.setOnClickListener {
                // Pass the second instalment to the listener
                instalmentListener?.onInstalmentSelected(instalments[1])
            }
            instalmentsContainer.addView(instalmentItemLayout)
        }

        // Show "View More" text based on the number of instalments
        if (instalments.size > 2) {
            // INVISIBLE rather than GONE keeps the link's space, so cards with two or fewer items
            // keep the same height at the bottom.
            viewMoreText.visibility = View.VISIBLE
        } else {
            viewMoreText.visibility = View.INVISIBLE
        }
    }

    companion object {
        /** One instalment's row as its group shows it (1 due, 2 upcoming, 3 paid); also the View More listing's rows. */
        fun bindInstalment(
            layout: View,
            instalment: FeeTransaction,
            position : Int,
        ) {
            // The layout passed in must contain all seven ids. The inflated instalment item layout
            // used by bind does.
            val name = layout.findViewById<TextView>(R.id.tv_installment_name)
            val price = layout.findViewById<TextView>(R.id.tv_amount)
            val dateLabel = layout.findViewById<TextView>(R.id.tv_date_label)
            val date = layout.findViewById<TextView>(R.id.tv_amount_date)
            val statusLabel = layout.findViewById<TextView>(R.id.tv_instalment_status)
            val payViaEzCred = layout.findViewById<LinearLayout>(R.id.llPayViaEzCredAvailable)
            val inactiveTextView = layout.findViewById<TextView>(R.id.tv_inactive_label)


            name.text = instalment.transactionName
            // Shows discountedAmount, turned into a string and formatted for the current currency
            // locale.
            price.text = CurrencyUtils.CurrencyLocale.current().formatAmount(instalment.discountedAmount.toString())
            // Only the YES value hides the inactive label. Any other value, null included, shows
            // it.
            if (instalment.isActive == AppConstants.YesNo.YES.value) {
                inactiveTextView.visibility = View.GONE
            } else {
                inactiveTextView.visibility = View.VISIBLE
            }
            // The pay-via row shows only when ezEMIActive equals the YES value and is removed
            // otherwise.
            if(instalment.ezEMIActive == AppConstants.YesNo.YES.value) {
                payViaEzCred.visibility = View.VISIBLE
            } else payViaEzCred.visibility = View.GONE


            // The position decides the label, the status text, the tint and which date field is
            // shown. Positions 1 and 2 use dueDate and position 3 uses receiptDate. Any other
            // position leaves these views as they were inflated.
            when(position){
                1 ->{
                    dateLabel.text = ValmeraApplication.getInstance().getString(R.string.due_date);
                    statusLabel.text = ValmeraApplication.getInstance().getString(R.string.unpaid)
                    ViewUtils.tintDrawable(statusLabel.background, Color.parseColor("#FF4058"))
                    date.text = formatDate(layout.context,instalment.dueDate)
                }
                2 ->{
                    dateLabel.text = ValmeraApplication.getInstance().getString(R.string.due_date);
                    statusLabel.text = ValmeraApplication.getInstance().getString(R.string.upcoming_caps)
                    ViewUtils.tintDrawable(statusLabel.background, Color.parseColor("#F5A623"))
                    date.text = formatDate(layout.context,instalment.dueDate)
                }
                3 ->{
                    dateLabel.text = ValmeraApplication.getInstance().getString(R.string.receipt_date);
                    statusLabel.text = ValmeraApplication.getInstance().getString(R.string.paid_caps)
                    ViewUtils.tintDrawable(statusLabel.background, Color.parseColor("#34C176"))
                    date.text = formatDate(layout.context,instalment.receiptDate)
                }
            }
        }

        /**
         * Expects the date string in the given pattern, with milliseconds and a literal Z, and
         * formats it with the DateUtils2 locale.
         */
        private fun formatDate(context: Context, date: String): String = DateUtils2.formatter.formatDate(
            date,
            "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
            DateUtils2.locale
        )
    }


    private fun Context.trackEvent(eventName: String?) {
    }
}
