/*
 * Binds one RecyclerView row either as an assignment item or as the filter header above the list.
 * bindAssignment looks up the row's views and fills them from the model. bindFilterHeader shows
 * the assignment count, shows or hides a dot, and wires the filter area to the caller's callback.
 */
package app.assignment

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.valmera.app.ValmeraApplication
import co.valmera.app.R
import co.valmera.app.data.model.studentprofile.Assignment.AssignmentModel
import co.valmera.app.utils.DateUtils2 as DateFormatUtils
import co.valmera.app.utils.ViewUtils

class AssignmentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    fun bindAssignment(assignment: AssignmentModel) {

        with(itemView) {
            val tvAssignmentName: TextView = findViewById(R.id.tvAssignmentName)
            val tvCreatorName: TextView = findViewById(R.id.tvCreatorName)
            val tvDate: TextView = findViewById(R.id.tvDate)
            val tv_hw_status: TextView = findViewById(R.id.tv_hw_status)

            tvAssignmentName.text = assignment.topic
            // The created_by string and the tutor name are joined with no separator, so any
            // spacing has to come from the string resource.
            tvCreatorName.text = ValmeraApplication.getInstance().getString(R.string.created_by) + assignment.tutorName
            tvDate.text = DateFormatUtils.dateFormatter.format(assignment.submissionDate)

            tv_hw_status.text = assignment.statusToShow

            // statusColor must be a string Color.parseColor accepts, such as "#RRGGBB"; otherwise
            // parseColor throws IllegalArgumentException.
            ViewUtils.tintDrawable(tv_hw_status.background, Color.parseColor(assignment.statusColor))

        }
    }

    fun bindFilterHeader(clickListener: (Unit) -> Unit, count: Int, condition: Boolean) {
        with(itemView) {
            val tvAssignmentText: TextView = findViewById(R.id.tvAssignmentText)
            val ll_filter: RelativeLayout = findViewById(R.id.ll_filter)
            val iv_dot: ImageView = findViewById(R.id.iv_dot)
            // Both branches set the same count text, so condition only decides whether the dot is
            // VISIBLE or GONE.
            if(condition) {
                tvAssignmentText.text = context.getString(R.string.assignment_count, count)
                iv_dot.visibility = View.VISIBLE
            }
            else {
                tvAssignmentText.text = context.getString(R.string.assignment_count, count)
                iv_dot.visibility = View.GONE
            }
            // Each bind replaces the previous listener, so a recycled header only calls the latest
            // callback, passing Unit.
            ll_filter.setOnClickListener { clickListener.invoke(Unit) }
        }
    }

}
