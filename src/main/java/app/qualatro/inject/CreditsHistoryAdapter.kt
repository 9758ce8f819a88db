/*
 * Shows a growing list of credit history rows, one CreditHistoryRowBinding each. The list passed
 * to the constructor is the adapter's storage: appendItems adds pages to its end and notifies only
 * the new range, and clearItems empties it. Each row takes its amount, action and time from that
 * list, and the time is formatted by the CreditsView given at construction.
 */
package app.qualatro.inject

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.CreditHistoryRowBinding
import co.valmera.app.R
import co.valmera.app.data.model.credit.CreditsHistory
import kotlin.math.abs

class CreditsHistoryAdapter(
    private val creditsHistories: ArrayList<CreditsHistory>,
    context: Context?,
    private val presenter: CreditsView
) :
    RecyclerView.Adapter<CreditsHistoryAdapter.CreditsHistoryViewHolder>() {
    /**
     * Created once from the constructor's context and reused to inflate every row.
     */
    private val inflater: LayoutInflater
    companion object {}

    init {
        inflater = LayoutInflater.from(context)
    }

    fun appendItems(dataList: ArrayList<CreditsHistory>) {
        // An empty page is ignored. For example, with 20 rows and 5 appended the size becomes 25,
        // and the inserted range starts at 25 − 5 = 20 with a count of 5.
        if (dataList.size > 0) {
            this.creditsHistories.addAll(dataList)
            notifyItemRangeInserted(creditsHistories.size - dataList.size, dataList.size)
        }
    }

    fun clearItems() {
        this.creditsHistories.clear()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return creditsHistories.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CreditsHistoryViewHolder {
        val binding: CreditHistoryRowBinding =
            CreditHistoryRowBinding.inflate(inflater, parent, false)
        return CreditsHistoryViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CreditsHistoryViewHolder, position: Int) {
        bindCreditsHistory(holder, position)
    }

    private fun bindCreditsHistory(holder: CreditsHistoryViewHolder, pos: Int) {
        val credit = creditsHistories[pos]
        val points = credit.amount
        // The sign picks the wording. A negative amount shows as debited with its absolute value,
        // so −30 shows 30. Otherwise the type decides: exactly "credit", compared
        // case-sensitively, gives credited, and anything else gives deducted.
        if(points.toInt() < 0) {
            holder.binding.tvPoints.text =
                holder.binding.tvPoints.context.getString(
                    R.string.coins_debited,
                    abs(credit.amount.toInt())
                )
        }else {
            if (credit.type == "credit")
                holder.binding.tvPoints.text =
                    holder.binding.tvPoints.context.getString(
                        R.string.coins_credited,
                        credit.amount
                    )
            else
                holder.binding.tvPoints.text =
                    holder.binding.tvPoints.context.getString(
                        R.string.coins_deducted,
                        credit.amount
                    )
        }
        holder.binding.tvAction.text = credit.action
        // formatDate converts the API timestamp into display form.
        holder.binding.tvTime.text = presenter.formatDate(credit.createdAt)
    }

    inner class CreditsHistoryViewHolder(val binding: CreditHistoryRowBinding) : RecyclerView.ViewHolder(binding.root)
}
