/*
 * Shows batches in a RecyclerView, one row per BatchNew, and reports row taps to the listener set
 * through setClickListener. updateBatches either replaces or extends the backing list and then
 * redraws every row. Each row reads its batch from batchList by position when it is bound.
 */
package batches

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.common.toVisibleOrGone
import app.ui.binding.ItemBatchBinding
import co.valmera.app.data.model.batchV2.BatchesListingModel
import co.valmera.app.utils.ViewUtils

class BatchesAdapter(
    var context: Context,
    var batchList: ArrayList<BatchesListingModel.BatchNew>
) :
    RecyclerView.Adapter<BatchesAdapter.BatchViewHolder>() {

    private var listener: BatchClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BatchViewHolder {
        val inflater = LayoutInflater.from(context)
        return BatchViewHolder(ItemBatchBinding.inflate(inflater, parent, false))
    }

    override fun getItemCount(): Int = batchList.size

    override fun onBindViewHolder(holder: BatchViewHolder, position: Int) = holder.bindBatch(position)

    /**
     * This is an inner class so that it can read the adapter's batchList and listener.
     */
    inner class BatchViewHolder(val binding: ItemBatchBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bindBatch(position: Int) {
            val batch = batchList[position]

            binding.batchName.text = batch.name
            binding.ownerName.text = batch.ownerName

            // The label is hidden when labelDesc is null or empty.
            if (!TextUtils.isEmpty(batch.labelDesc)) {
                binding.labelView.visibility = View.VISIBLE
                binding.labelView.text = batch.labelDesc
            } else {
                binding.labelView.visibility = View.GONE
            }

            ViewUtils.setProfileImage(binding.tutorImage, batch.tutorImageUrl, batch.ownerName)

            // The divider is hidden under the last row; because updateBatches redraws all rows,
            // the row that was last before an append gets its divider back.
            binding.dividerLayout.root.visibility = toVisibleOrGone(position != batchList.size - 1)

            // The position is captured at bind time and passed to onItemClick.
            binding.batchLayout.setOnClickListener { onItemClick(position, it) }
        }
    }

    /**
     * clearList true replaces the rows, while false or null appends them. For example, 30 rows
     * plus 12 with clearList false gives 42 rows.
     */
    fun updateBatches(batchList: ArrayList<BatchesListingModel.BatchNew>, clearList: Boolean?) {
        if (clearList == true) this.batchList.clear()
        else if (this.batchList.isEmpty()) this.batchList = arrayListOf()

        this.batchList.addAll(batchList)
        notifyDataSetChanged()
    }

    private fun onItemClick(position: Int, view: View?) {
        // Taps are ignored while no listener is set.
        if (listener != null && position != RecyclerView.NO_POSITION) {
            val batch = batchList[position]
            listener?.onBatchClick(batch)
        }
    }

    fun setClickListener(listener: BatchClickListener?) {
        this.listener = listener
    }

    interface BatchClickListener {
        fun onBatchClick(batch: BatchesListingModel.BatchNew)
    }
}
