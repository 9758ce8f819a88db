/*
 * Binds one batch row: names, an inactive label, an options icon, and attendance as a count, a
 * percentage and a tinted progress bar. Row and option taps go to the same BatchClickListener, and
 * options appear only when canManage or the batch's own permission allows.
 */
package batchinfo

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import co.valmera.app.ValmeraApplication
import co.valmera.app.R
import co.valmera.app.data.model.studentprofile.batch.BatchProgressModel
import co.valmera.app.utils.AppConstants
import co.valmera.app.utils.ViewUtils
import java.util.Locale
import android.graphics.drawable.LayerDrawable

class BatchViewHolder(itemView: View, private val canManage: Boolean) :
    RecyclerView.ViewHolder(itemView) {
    val batchNameText: TextView = itemView.findViewById(R.id.tvBatchName)
    val courseNameText: TextView = itemView.findViewById(R.id.tvCourseName)
    val categoryNameText: TextView = itemView.findViewById(R.id.tvCategoryName)
    val inactiveLabel: TextView = itemView.findViewById(R.id.tv_inactive_label)
    val optionsIcon: ImageView = itemView.findViewById(R.id.ivOptions)
    val attendancePercentText: TextView = itemView.findViewById(R.id.tvAttendancePercentage)
    val attendanceText: TextView = itemView.findViewById(R.id.tvAttendance)
    val progressBar: ProgressBar = itemView.findViewById(R.id.pb_view_progress)

    fun bind(batch: BatchProgressModel, listener: BatchListAdapter.BatchClickListener?) {
        // The boolean passed is true only when the batch's hasPermission equals the YES flag
        // value.
        itemView.setOnClickListener { listener?.onStatusChanged(batch.hasPermission == AppConstants.YesNoFlag.YES.value, batch.batchCode) }
        batchNameText.text = batch.name
        courseNameText.text = batch.courseName
        categoryNameText.text = batch.categoryName
        // Options show when either canManage or the batch permission is YES; otherwise the icon is
        // made INVISIBLE, which keeps its space.
        when {
            (canManage || batch.hasPermission == AppConstants.YesNoFlag.YES.value) -> {
                optionsIcon.visibility = View.VISIBLE
                optionsIcon.setOnClickListener {
                    when {
                        (!canManage && batch.hasPermission != AppConstants.YesNoFlag.YES.value) ->
                            Toast.makeText(itemView.context, ValmeraApplication.getInstance().getString(R.string.you_dont_have_permission), Toast.LENGTH_SHORT).show()
                        else -> listener?.onBatchActionRequested(batch.batchId, batch.batchCode, batch.isActive, batch.createdDate)
                    }
                }
            }
            else -> optionsIcon.visibility = View.INVISIBLE
        }
        // The inactive label is hidden only when isActive equals YES; any other value, including
        // unexpected ones, shows it.
        when (batch.isActive) {
            YesNoFlagValue.YES -> inactiveLabel.visibility = View.INVISIBLE
            else -> inactiveLabel.visibility = View.VISIBLE
        }
        // Example: 3 of 12 classes attended sets the count to 3/12 and yields 25f; missing
        // attendance data shows 0/0 and yields 0f.
        val attendancePercent = batch.attendace?.let { attendanceData ->
            attendanceText.text = String.format(Locale.getDefault(), "%d/%d", attendanceData.classesAttended, attendanceData.totalClasses)
            // no classes held yet counts as zero attendance
            if (attendanceData.totalClasses == 0) 0f
            else attendanceData.classesAttended.toFloat() / attendanceData.totalClasses * 100
        } ?: run {
            attendanceText.text = "0/0"
            0f
        }
        // Exactly zero gets a fixed string; any other value is formatted into the
        // classes_attended_per resource and suffixed with %).
        when (attendancePercent) {
            0f -> attendancePercentText.text = ValmeraApplication.getInstance().getString(R.string.class_attended_zero)
            else -> String.format(Locale.getDefault(), ValmeraApplication.getInstance().getString(R.string.classes_attended_per), attendancePercent).let {
                attendancePercentText.text = "$it%)"
            }
        }
        // Buckets use strict less-than on the float, so 30.5 still counts as 0-30 and 60 falls
        // into 61-100.
        val progressColorId = when {
            (attendancePercent < 31) -> R.color.progress_0_30
            (attendancePercent < 60) -> R.color.progress_31_60
            else -> R.color.progress_61_100
        }
        // The cast requires the progress bar's drawable to be a LayerDrawable, and only its
        // android.R.id.progress layer is tinted.
        val progressDrawable = progressBar.progressDrawable as LayerDrawable
        ViewUtils.tint(progressDrawable.findDrawableByLayerId(android.R.id.progress), ContextCompat.getColor(itemView.context, progressColorId))
        // toInt truncates, so 66.7 percent shows as 66.
        progressBar.progress = attendancePercent.toInt()
    }

    /**
     * Reads the YES flag value on each access.
     */
    private object YesNoFlagValue {
        val YES: Int get() = AppConstants.YesNoFlag.YES.value
    }
}
