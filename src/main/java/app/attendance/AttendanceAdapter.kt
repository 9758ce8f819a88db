package app.attendance

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.valmera.app.R
import co.valmera.app.data.model.batch.overview.Timing
import co.valmera.app.utils.StringUtils2

/**
 * The classes of the selected day on the attendance tab. A tap on a class asks the listener to
 * open attendance for it (the listener checks the permission); the open arrow shows only with the
 * attendance permission.
 */
class AttendanceAdapter(
    private val context: Context,
    slots: ArrayList<Timing>,
    private val canMarkAttendance: Boolean
) : RecyclerView.Adapter<AttendanceAdapter.SlotViewHolder>() {

    private val slots = ArrayList<Timing>(slots)
    private var listener: ScheduleView? = null

    fun setListener(listener: ScheduleView) {
        this.listener = listener
    }

    /**
     * The presenter keeps every page loaded so far in one list, so the rows are always replaced by
     * it, whether or not it restarted (isNew).
     */
    fun setData(slots: ArrayList<Timing>, isNew: Boolean) {
        this.slots.clear()
        this.slots.addAll(slots)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SlotViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_batch_timing, parent, false)
        return SlotViewHolder(view)
    }

    override fun onBindViewHolder(holder: SlotViewHolder, position: Int) {
        holder.bind(slots[position])
    }

    override fun getItemCount(): Int = slots.size

    inner class SlotViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val headingView = itemView.findViewById<TextView>(R.id.tvHeading)
        private val timingsView = itemView.findViewById<TextView>(R.id.tv_timings)
        private val tutorNameView = itemView.findViewById<TextView>(R.id.tv_tutor_name)
        private val moreButton = itemView.findViewById<ImageView>(R.id.iv_more)

        fun bind(timing: Timing) {
            headingView.text = timing.subjectName
            tutorNameView.text = timing.facultyName
            timingsView.text = "${StringUtils2.formatTime(timing.start)} - ${StringUtils2.formatTime(timing.end)}"
            moreButton.visibility = if (canMarkAttendance) View.VISIBLE else View.GONE
            itemView.setOnClickListener {
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    listener?.takeAttendance(adapterPosition, timing.isOneTimeClass ?: 0)
                }
            }
        }
    }
}
