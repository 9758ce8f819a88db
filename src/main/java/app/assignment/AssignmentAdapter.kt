/*
 * Shows a student's assignments in a RecyclerView with one filter header row above them: position
 * 0 is the header and each later position n shows items[n - 1]. The header gets the constructor's
 * click lambda, the item count and an enabled flag. Item taps go to an optional
 * AssignmentClickCallback, except for rows whose category is "upcoming", which only show a toast.
 */
package app.assignment

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import co.valmera.app.R
import co.valmera.app.data.model.studentprofile.Assignment.AssignmentModel

class AssignmentAdapter(private val clickListener: (Unit) -> Unit): RecyclerView.Adapter<AssignmentViewHolder>() {
    /**
     * Holds the adapter's own list; setItems copies rows into it, so later edits to the caller's
     * list change nothing here.
     */
    private var items: ArrayList<AssignmentModel> = ArrayList(0)
    private var callback: AssignmentClickCallback? = null
    private var headerEnabled = false

    companion object

    fun setCallback(callback: AssignmentClickCallback) {
        this.callback = callback
    }

    fun setHeaderEnabled(headerEnabled: Boolean) {
        this.headerEnabled = headerEnabled
        // Only the header at position 0 reads this flag, so only that row is rebound.
        notifyItemChanged(0)
    }


    override fun getItemCount(): Int {
        // The extra row is the header, so 3 assignments give 4 rows and an empty list still shows
        // the header.
        return items.size + 1
    }

    override fun getItemViewType(position: Int): Int {
        // Every position is its own view type, so onCreateViewHolder can pick the header layout
        // from viewType 0 alone.
        return position
    }

    override fun onBindViewHolder(holder: AssignmentViewHolder, position: Int) {
        if (position == 0) {
          holder.bindFilterHeader(clickListener, items.size, headerEnabled)
        } else {
            // Skips the header, so position 1 maps to items[0]; an index outside the list leaves
            // the holder unbound.
            val assignmentPosition = position - 1
            if (assignmentPosition < 0 || assignmentPosition >= items.size)
                return

            holder.bindAssignment(items[assignmentPosition])
            holder.itemView.setOnClickListener {
                // The index is captured at bind time, so a tap reads whatever sits at that index
                // when the tap happens.
                if (items[assignmentPosition].category != "upcoming") {
                    callback?.onAssignmentClick(items[assignmentPosition])
                    trackEvent(holder.itemView.context,"Profile_Assignment_Click")
                } else {
                    Toast.makeText(holder.itemView.context, R.string.Assignment_not_started, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AssignmentViewHolder {
        val view: View
        return if (viewType == 0) {
            view = LayoutInflater.from(parent.context).
                inflate(R.layout.fragment_assignment_profile_header, parent, false)
            AssignmentViewHolder(view)
        } else {
            view = LayoutInflater.from(parent.context).inflate(R.layout.layout_student_profile_assignment_item, parent, false)
            AssignmentViewHolder(view)
        }
    }

    fun setItems(items: ArrayList<AssignmentModel>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    fun trackEvent(context: Context, event: String) {
    }

    fun clearItems() {
        items.clear()
        notifyDataSetChanged()
    }

    interface AssignmentClickCallback {
        fun onAssignmentClick(model: AssignmentModel)
    }
}
