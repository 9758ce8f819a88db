/*
 * Shows a list of batches in a RecyclerView, one card per batch with its name, an optional label,
 * up to three student avatars, a student count or an add-student prompt, and a count of join
 * requests. onBindViewHolder fills each card and wires its three click targets to notifyListener
 * or onInviteClick. Those forward to the single BatchClickListener set through setListener, and
 * until one is set, clicks do nothing. setBatches either replaces or extends the held list, then
 * rebinds everything with notifyDataSetChanged.
 */
package app.batches

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.common.isGreaterThan
import app.common.isValidInt
import app.common.toVisibleOrGone
import app.ui.binding.BatchItemBinding
import co.valmera.app.R
import co.valmera.app.data.model.base.StudentBaseModel
import co.valmera.app.data.model.base.UserBaseModel
import co.valmera.app.data.model.batchV2.BatchesListingModel
import co.valmera.app.utils.ViewUtils
import java.util.ArrayList

class BatchListAdapter(
    private val context: Context, batchList: ArrayList<BatchesListingModel.BatchNew>
) : RecyclerView.Adapter<BatchListAdapter.BatchViewHolder>() {

    /**
     * Holds a reference to the caller's list, not a copy, so the clear and addAll in setBatches
     * change that list too, until setBatches swaps in a fresh list.
     */
    private var batches: ArrayList<BatchesListingModel.BatchNew> = batchList

    private var listener: BatchClickListener? = null

    /**
     * Drops the click when no listener is set or the position is RecyclerView.NO_POSITION;
     * isAddStudentClicked tells the listener which of the two targets was tapped.
     */
    private fun notifyListener(position: Int, batch: BatchesListingModel.BatchNew, isAddStudentClicked: Boolean) {
        if (listener != null && position != RecyclerView.NO_POSITION) {
            listener?.onBatchClick(batch, isAddStudentClicked)
        }
    }

    override fun onBindViewHolder(holder: BatchViewHolder, position: Int) {
        val batch = batches[position]

        holder.binding.tvBatchName.text = batch.name
        holder.binding.tvLabel.visibility = (!TextUtils.isEmpty(batch.labelDesc)).toVisibleOrGone()

        if (!TextUtils.isEmpty(batch.labelDesc)) {
            holder.binding.tvLabel.text = batch.labelDesc
        }

        val students = batch.students
        bindStudentAvatars(students, holder)

        // Each lambda captures the position and batch from this bind, so the listener receives the
        // batch exactly as it was bound here.
        holder.binding.tvAddStudent.setOnClickListener { view: View ->
            onAddStudentsClick(position, batch, view)
        }

        holder.binding.cardView.setOnClickListener { view: View ->
            onStudentsClick(position, batch, view)
        }

        holder.binding.tvAskedToJoin.setOnClickListener { view ->
            onInviteClick(position, batch, view)
        }

        // Which of the count and the add prompt shows depends on the students list, but the count
        // text uses currentStudentsCount with null read as 0. For example, a list of 2 students
        // with a count of 5 shows the count view with the plural text for 5.
        val isMoreThanZeroStudent = students?.size?.run { this > 0 } ?: false
        holder.binding.tvStudentsCount.visibility = isMoreThanZeroStudent.toVisibleOrGone()
        holder.binding.tvAddStudent.visibility = isMoreThanZeroStudent.not().toVisibleOrGone()
        if (isMoreThanZeroStudent) {
            holder.binding.tvStudentsCount.text = context.resources.getQuantityString(
                R.plurals.student, batch.currentStudentsCount ?: 0, batch.currentStudentsCount ?: 0
            )
        } else {
            holder.binding.tvAddStudent.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_add_circle_outline_color_primary, 0, 0, 0
            )
        }

        // Otherwise tvAskedToJoin is only hidden and its old text is left in place, which is
        // harmless because it is not visible.
        val isToShowInviteStudent = isValidInt(batch.requestedStudentsCount) && batch.requestedStudentsCount.isGreaterThan(0)
        holder.binding.tvAskedToJoin.visibility = isToShowInviteStudent.toVisibleOrGone()
        if (isToShowInviteStudent) {
            holder.binding.tvAskedToJoin.text =
                context.getString(R.string.x_asked_to_join, batch.requestedStudentsCount)
        }

        // The footer is shown only below the last batch
        holder.binding.commonLayoutFooter.root.visibility = (position == batches.size - 1).toVisibleOrGone()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BatchViewHolder {
        val binding = BatchItemBinding.inflate(LayoutInflater.from(context), parent, false)
        return BatchViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return batches.size
    }

    fun setListener(batchClickedListener: BatchClickListener) {
        listener = batchClickedListener
    }

    /**
     * Sets one avatar per student for the first three entries and hides the rest. With 2 students,
     * ivStudent1 and ivStudent2 show and ivStudent3 is gone; with 1 student only ivStudent1 shows.
     * Every branch sets the visibility of every avatar, so a recycled holder keeps nothing from
     * its previous bind.
     */
    private fun bindStudentAvatars(list: ArrayList<StudentBaseModel>?, holder: BatchViewHolder) {
        val isValidStudentList = list?.size.isGreaterThan(0)
        holder.binding.ivStudent1.visibility = isValidStudentList.toVisibleOrGone()
        if (list?.size?.run { this > 0 } == true) {
            val user: UserBaseModel = list[0]
            ViewUtils.setProfileImage(holder.binding.ivStudent1, user.imageUrl, user.name)
            holder.binding.ivStudent2.visibility = (list.size >= 2).toVisibleOrGone()
            if (list.size >= 2) {
                val tutor: UserBaseModel = list[1]
                ViewUtils.setProfileImage(holder.binding.ivStudent2, tutor.imageUrl, tutor.name)
                holder.binding.ivStudent3.visibility = (list.size >= 3).toVisibleOrGone()
                if (list.size >= 3) {
                    val student: UserBaseModel = list[2]
                    ViewUtils.setProfileImage(holder.binding.ivStudent3, student.imageUrl, student.name)
                }
            } else {
                holder.binding.ivStudent3.visibility = View.GONE
            }
        } else {
            holder.binding.ivStudent2.visibility = View.GONE
            holder.binding.ivStudent3.visibility = View.GONE
        }
    }

    /**
     * With forSearch, the current items are replaced by batchList. Otherwise batchList is appended
     * as the next page, and an empty list is first swapped for a new one, after which the adapter
     * no longer shares the caller's list.
     */
    fun setBatches(batchList: ArrayList<BatchesListingModel.BatchNew>, forSearch: Boolean) {
        if (forSearch) {
            batches.clear()
            batches.addAll(batchList)
        } else {
            if (batches.isEmpty()) {
                batches = arrayListOf()
            }
            batches.addAll(batchList)
        }
        notifyDataSetChanged()
    }

    private fun onAddStudentsClick(position: Int, batch: BatchesListingModel.BatchNew, view: View) {
        notifyListener(position, batch, isAddStudentClicked = true)
    }

    private fun onStudentsClick(position: Int, batch: BatchesListingModel.BatchNew, view: View) {
        notifyListener(position, batch, isAddStudentClicked = false)
    }

    /**
     * Unlike the other two clicks, this calls onInviteClick, always with isInviteStudentClicked
     * true, under the same listener and position checks.
     */
    private fun onInviteClick(position: Int, batch: BatchesListingModel.BatchNew, view: View) {
        listener?.let {
            if (position != RecyclerView.NO_POSITION) listener?.onInviteClick(
                batch,
                isInviteStudentClicked = true
            )
        }
    }

    interface BatchClickListener {
        fun onBatchClick(batch: BatchesListingModel.BatchNew, isAddStudentClicked: Boolean)
        fun onInviteClick(batch: BatchesListingModel.BatchNew, isInviteStudentClicked: Boolean)
    }

    inner class BatchViewHolder(val binding: BatchItemBinding) : RecyclerView.ViewHolder(binding.root)
}
