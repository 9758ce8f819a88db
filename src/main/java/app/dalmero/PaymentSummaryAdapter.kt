/*
 * Feeds a fixed four-row list. Row 0 is a student summary card and rows 1 to 3 are
 * instalment-group cards for due, upcoming and paid instalments. setData copies the caller's lists
 * into lists the adapter owns, then rebinds every row. The listeners are passed into each
 * InstalmentViewHolder when it is created, so they must be set before the list first creates its
 * holders.
 */
package app.dalmero

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import co.valmera.app.R
import co.valmera.app.data.model.payments.studentpayments.StudentSummary
import co.valmera.app.data.model.payments.transactions.FeeTransaction
import java.util.ArrayList

class PaymentSummaryAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var summary: StudentSummary? = null
    private var dueInstalments: ArrayList<FeeTransaction> = arrayListOf()
    private var upcomingInstalments: ArrayList<FeeTransaction> = arrayListOf()
    private var paidInstalments: ArrayList<FeeTransaction> = arrayListOf()
    private var instalmentListener: InstalmentClickListener? = null // Listener for instalment clicks
    private var actionListener: InstalmentActionListener? = null // Listener for view more action

    companion object {
        const val MAX_VISIBLE_INSTALMENTS = 8
    }
    /**
     * The view type depends only on position: 0 for the summary and 1 for every instalment row.
     */
    override fun getItemViewType(position: Int): Int {
        return when (position) {
            0 -> 0 // Summary view type
            else -> 1 // Instalment view types
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> { // StudentSummaryViewHolder for position 0
                val layoutInflater = LayoutInflater.from(parent.context)
                val view = layoutInflater.inflate(R.layout.layout_user_profile_payment_summary_item, parent, false)
                StudentSummaryViewHolder(view)
            }
            else -> { // InstalmentViewHolder for every other view type
                val layoutInflater = LayoutInflater.from(parent.context)
                val view = layoutInflater.inflate(R.layout.layout_user_profile_payment_instalment_item, parent, false)
                // The holder keeps the listener values that are current now. Calling a setter
                // later does not reach holders that already exist.
                InstalmentViewHolder(view,instalmentListener,actionListener)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (position) {
            0 -> {
                // Cast the holder to StudentSummaryViewHolder and bind the summary
                (holder as? StudentSummaryViewHolder)?.bindSummary(summary)
            }
            else -> {
                // Cast the holder to InstalmentViewHolder and bind the instalments
                (holder as? InstalmentViewHolder)?.let {
                    when (position) {
                        // Each group gets its own list and a key string, which the holder forwards
                        // unchanged to the View More action.
                        1 -> it.bind(dueInstalments, "due")
                        2 -> it.bind(upcomingInstalments, "upcoming")
                        3 -> it.bind(paidInstalments, "paid")
                    }
                }
            }
        }

    }

    fun setInstalmentListener(listener: InstalmentClickListener?) {
        this.instalmentListener = listener
    }
    fun setActionListener(listener: InstalmentActionListener?) {
        this.actionListener = listener
    }

    override fun getItemCount(): Int {
        // The count stays 4 whatever the data. An empty group still shows its card with the
        // no-instalment placeholder.
        return 4 // One for the summary and three for instalments
    }

    fun setData(
        summary: StudentSummary?,
        dueInstalments: ArrayList<FeeTransaction>,
        upcomingInstalments: ArrayList<FeeTransaction>,
        paidInstalments: ArrayList<FeeTransaction>
    ) {
        this.summary = summary
        // The lists are cleared and refilled rather than replaced. Later changes to the caller's
        // lists do not show through, and the click lambdas of bound holders keep pointing at these
        // same list objects.
        this.dueInstalments.clear()
        this.dueInstalments.addAll(dueInstalments)

        this.upcomingInstalments.clear()
        this.upcomingInstalments.addAll(upcomingInstalments)

        this.paidInstalments.clear()
        this.paidInstalments.addAll(paidInstalments)

        // Rebinds all four rows, because any of the lists may have changed.
        notifyDataSetChanged()
    }
    // Listener interface to handle instalment clicks
    interface InstalmentClickListener {
        fun onInstalmentSelected(instalment: FeeTransaction)
    }
    interface InstalmentActionListener {
        fun onInstalmentAction(position: Int,sectionName: String,dueInstallments: String)
    }
}
