/*
 * Shows EMI schemes in a RecyclerView where at most one row is expanded at a time. The single
 * selectedPosition field decides which row shows its bottom details and a flipped arrow. Tapping a
 * row toggles that field and redraws every row. Callers replace the whole list through
 * updateSchemes, and can read or set the selection from outside.
 */
package app.zentelix

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import co.valmera.app.R
import co.valmera.app.data.model.payments.zentelix.EmiScheme
import co.valmera.app.utils.CurrencyUtils
import app.ui.binding.ZentelixSchemeItemBinding

class EmiSchemeAdapter : RecyclerView.Adapter<EmiSchemeAdapter.SchemeViewHolder>() {
    private val schemes = arrayListOf<EmiScheme>()
    /**
     * Index of the expanded row, or -1 when none is expanded. It starts at 0, so the first row
     * appears expanded as soon as data arrives.
     */
    private var selectedPosition = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SchemeViewHolder {
        val binding =
            ZentelixSchemeItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SchemeViewHolder(binding)
    }

    override fun onBindViewHolder(holder: SchemeViewHolder, position: Int) {
        holder.bind(schemes[position])
        // Both branches set visibility and rotation because a recycled holder still carries the
        // state of the row it showed before.
        if (selectedPosition == position) {
            holder.bottomLayout.visibility = View.VISIBLE
            holder.expandIcon.rotation = 180f
        } else {
            holder.bottomLayout.visibility = View.GONE
            holder.expandIcon.rotation = 0f
        }
    }

    inner class SchemeViewHolder(item: ZentelixSchemeItemBinding) :
        RecyclerView.ViewHolder(item.root) {
        val binding: ZentelixSchemeItemBinding = item
        val bottomLayout: LinearLayout = item.llBottom
        val expandIcon: ImageView = item.ivExpandCollapse

        init {
            itemView.setOnClickListener {
                // Tapping the open row collapses it by setting -1. Tapping another row, for
                // example row 2 while row 0 is open, moves the selection to 2. A full redraw is
                // needed so that row 0 also collapses.
                selectedPosition =
                    if (selectedPosition == adapterPosition) -1 else adapterPosition
                notifyDataSetChanged()
            }
        }

        fun bind(scheme: EmiScheme) {
            binding.tvInstallmentName.text = scheme.name
            binding.tvScheme.text =
                binding.tvScheme.context.getString(R.string.schemes).format(scheme.scheme)
            binding.tvEffectiveTenure.text = binding.tvEffectiveTenure.context
                .getString(R.string.effective_tenure)
                .format(scheme.effectiveTenure)
            binding.tvMinPrice.text = CurrencyUtils.getInstance().formatPrice(scheme.minPrice)
            binding.tvMaxPrice.text = CurrencyUtils.getInstance().formatPrice(scheme.maxPrice)
            binding.tvTotalEmi.text = scheme.totalEMI.toString()
            binding.tvDownpayment.text = scheme.downpayment.toString()
            // A null or empty processing fee is shown as "-" instead of blank text.
            if (!TextUtils.isEmpty(scheme.processingFee)) {
                binding.tvProcessingFee.text = scheme.processingFee
            } else {
                binding.tvProcessingFee.text = "-"
            }
            binding.tvSubventionCharges.text = scheme.subventionCharges.toString()
        }
    }

    override fun getItemCount(): Int {
        return schemes.size
    }

    fun updateSchemes(data: ArrayList<EmiScheme>) {
        schemes.clear()
        schemes.addAll(data)
        notifyDataSetChanged()
    }

    fun getSelectedPosition() = selectedPosition

    /**
     * This only stores the index and does not redraw, so the change appears on the next bind or
     * refresh.
     */
    fun setSelectedPosition(position: Int) {
        selectedPosition = position
    }
}
