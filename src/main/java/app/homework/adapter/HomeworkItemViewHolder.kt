/*
 * Binds one homework row: topic, tutor, submission date and status. isCompletedHomework decides
 * whether the status appears as plain submissions text or as a tinted status chip. A footer is
 * shown only under the last row of homeworkItems, and a click hands the bound item to the listener
 * from the adapter.
 */
package app.homework.adapter

import android.graphics.Color
import androidx.recyclerview.widget.RecyclerView
import app.common.toVisibleOrGone
import app.homework.HomeworkAdapter
import app.ui.binding.HomeworkItemBinding2
import co.valmera.app.R
import co.valmera.app.data.model.homework.HomeworkDateItem
import co.valmera.app.utils.DateUtils2
import co.valmera.app.utils.ViewUtils

class HomeworkItemViewHolder(val binding: HomeworkItemBinding2,
                             val homeworkClickedListener: HomeworkAdapter.HomeworkClickedListener,
                             val homeworkItems: ArrayList<HomeworkDateItem>,
                             val isCompletedHomework: Boolean
) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(homeworkItem: HomeworkDateItem) {
        binding.apply {
            tvHomeworkName.text = homeworkItem.topic
            // The two status views are exclusive. Completed lists show tvSubmissions, and all
            // others show tvHwStatus.
            tvHwStatus.visibility = (!isCompletedHomework).toVisibleOrGone()
            tvSubmissions.visibility = isCompletedHomework.toVisibleOrGone()
            if (isCompletedHomework)
                tvSubmissions.text = homeworkItem.statusToShow
            else{
                tvHwStatus.text = homeworkItem.statusToShow
                // statusColor must be a string that Color.parseColor accepts, such as "#RRGGBB",
                // or this line throws.
                ViewUtils.tint(tvHwStatus.background, Color.parseColor(homeworkItem.statusColor))
            }
            tvAssigneeName.text = itemView.context.getString(R.string.by_person, homeworkItem.tutorName)
            tvTime.text = DateUtils2.dateFormatter.format(homeworkItem.submissionDate)
            // The footer appears only when this row is the last one. For example, with 5 items
            // only position 4 shows it.
            layoutFooter.root.visibility = (adapterPosition == homeworkItems.size-1).toVisibleOrGone()
            // The listener is set again on every bind, so a recycled view reports the item bound
            // now, not an earlier one.
            itemView.setOnClickListener {
                homeworkClickedListener.onHomeworkClicked(homeworkItem)
            }
        }
    }
}
