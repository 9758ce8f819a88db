/*
 * Shows a list of credit entries in a RecyclerView, one row per entry with its reason text and its
 * credit amount. Each holder keeps its inflated binding, and rows are filled on bind; updateItems
 * swaps the contents in place and redraws every row.
 */
package app.credit

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.RowCreditInfoBinding
import co.valmera.app.data.model.credit.CreditInfo

/**
 * The adapter keeps the very list passed in, and updateItems changes that list, so the caller's
 * list changes too.
 */
class CreditInfoAdapter(
    private val creditInfoItems: ArrayList<CreditInfo.CreditInfoItem>,
    context: Context
) : RecyclerView.Adapter<CreditInfoAdapter.CreditInfoViewHolder>() {
    private val inflater: LayoutInflater = LayoutInflater.from(context)
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CreditInfoViewHolder {
        val binding = RowCreditInfoBinding.inflate(inflater, parent, false)
        return CreditInfoViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CreditInfoViewHolder, position: Int) {
        holder.binding.viewTvReason.text = creditInfoItems[position].text
        holder.binding.viewTvNumCredits.text = creditInfoItems[position].amount.toString()
    }

    override fun getItemCount(): Int {
        return creditInfoItems.size
    }

    inner class CreditInfoViewHolder(
        val binding: RowCreditInfoBinding
    ) : RecyclerView.ViewHolder(binding.root) {

    }

    fun updateItems(newItems: ArrayList<CreditInfo.CreditInfoItem>) {
        creditInfoItems.clear()
        creditInfoItems.addAll(newItems)
        // Every visible row is redrawn, because no item-level change is reported.
        notifyDataSetChanged()
    }
}
