/*
 * Binds a list of CourseModel items into RecyclerView rows that show a thumbnail, a title, and
 * enrollment and expiry dates converted from UTC timestamp strings into the display format. The
 * adapter keeps and mutates the list it is given, and updateCourses replaces that list's contents
 * and redraws every row. Each row sends a tap on the row to onCourseClick. It sends a tap on the
 * options icon to onMoreClick, and the icon is shown only when hasPermission equals the YES value.
 */
package app.injection.studentprofile

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.valmera.app.R
import co.valmera.app.data.model.studentprofile.course.CourseModel
import co.valmera.app.utils.AppConstants
import co.valmera.app.utils.DateUtils2
import co.valmera.app.utils.ViewUtils
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

class CourseListAdapter(
    private val context: Context,
    private val courses: ArrayList<CourseModel>,
    private val courseClickListener: CourseClickListener
) : RecyclerView.Adapter<CourseListAdapter.CourseViewHolder>() {

    /**
     * Created once from the constructor context and reused by onCreateViewHolder for every row.
     */
    private val inflater = LayoutInflater.from(context)
    /**
     * The quoted 'Z' is matched as literal text, so the format's time zone is set to UTC
     * explicitly.
     */
    private val buyDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault()).apply { timeZone = TimeZone.getTimeZone("UTC") }
    /**
     * Uses the same pattern and UTC zone as buyDateFormat, but is a separate instance used only
     * for expiresAt.
     */
    private val expiryDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault()).apply { timeZone = TimeZone.getTimeZone("UTC") }
    /**
     * No time zone is set here, so dates are formatted in the device's default zone. A UTC
     * timestamp near midnight can therefore show as the previous or next calendar day, depending
     * on the device offset.
     */
    private val displayDateFormat = SimpleDateFormat(DateUtils2.DISPLAY_DATE_FORMAT, Locale.getDefault())

    /**
     * The adapter passes the bound CourseModel itself rather than its position, so callers need no
     * lookup into the list.
     */
    interface CourseClickListener {
        fun onCourseClick(courseModel: CourseModel)
        fun onMoreClick(courseModel: CourseModel)
    }

    /**
     * Looks up every child view once, when the holder is created, so binding a recycled row only
     * assigns values.
     */
    inner class CourseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val thumbnail: ImageView = itemView.findViewById(R.id.iv_thumbnail)
        val title: TextView = itemView.findViewById(R.id.tv_title)
        val optionsIcon: ImageView = itemView.findViewById(R.id.ivOptions)
        val enrollDateLayout: LinearLayout = itemView.findViewById(R.id.llEnrollDate)
        val enrollDateValue: TextView = itemView.findViewById(R.id.tvEnrollDateValue)
        val expiryDateLayout: LinearLayout = itemView.findViewById(R.id.llExpiryDate)
        val expiryDateValue: TextView = itemView.findViewById(R.id.tvExpiryDateValue)

    }

    // Event tracking hook; intentionally does nothing
    private fun trackEvent(context: Context, event: String) {}

    override fun onBindViewHolder(holder: CourseViewHolder, position: Int) {
        bindCourseItem(holder, position)
    }

    /**
     * Each optional section sets its visibility in both branches, so a recycled holder never keeps
     * the state left by the previous course.
     */
    private fun bindCourseItem(holder: CourseViewHolder, position: Int) {
        val course = courses[position]

        // Set course thumbnail
        ViewUtils.loadImage(holder.thumbnail,course.thumbnail,R.drawable.course_placeholder)

        // Set course title
        holder.title.text = course.name

        // Set enrollment date if available
        if (!TextUtils.isEmpty(course.buyDate)) {
            // The layout is made visible before parsing and is hidden again in the catch if the
            // string doesn't match the pattern.
            holder.enrollDateLayout.visibility = View.VISIBLE
            // If parsing fails, the layout is hidden so no stale text from a recycled view shows.
            try {
                val buyDate = buyDateFormat.parse(course.buyDate)
                holder.enrollDateValue.text = displayDateFormat.format(buyDate)
            } catch (e: Exception) {
                e.printStackTrace()
                holder.enrollDateLayout.visibility = View.INVISIBLE
            }
        } else {
            // INVISIBLE rather than GONE keeps the row's space, so rows with and without a date
            // share the same layout.
            holder.enrollDateLayout.visibility = View.INVISIBLE
        }

        // Set expiry date if available
        if (!TextUtils.isEmpty(course.expiresAt)) {
            // Mirrors the enrollment block: the layout is shown first, then hidden on a parse
            // failure or an empty value.
            holder.expiryDateLayout.visibility = View.VISIBLE
            try {
                val expiryDate = expiryDateFormat.parse(course.expiresAt)
                holder.expiryDateValue.text = displayDateFormat.format(expiryDate)
            } catch (e: Exception) {
                e.printStackTrace()
                holder.expiryDateLayout.visibility = View.INVISIBLE
            }
        } else {
            holder.expiryDateLayout.visibility = View.INVISIBLE
        }

        // Handle item click
        holder.itemView.setOnClickListener {
            trackEvent(holder.itemView.context, "ProfileIndvCourseClick")
            courseClickListener.onCourseClick(course)
        }

        // Handle options/more click
        if (course.hasPermission == AppConstants.YesNo.YES.value ) {
            holder.optionsIcon.visibility = View.VISIBLE
            holder.optionsIcon.setOnClickListener {
                trackEvent(holder.itemView.context, "ProfileMoreIconClick")
                courseClickListener.onMoreClick(course)
            }
        } else {
            holder.optionsIcon.visibility = View.INVISIBLE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CourseViewHolder {
        // attachToRoot is false because the RecyclerView adds the view itself, while parent still
        // supplies the layout params.
        val rootView = inflater.inflate(R.layout.layout_user_profile_course_item, parent, false)
        return CourseViewHolder(rootView)
    }

    /**
     * A null argument is ignored and the current rows stay. An empty list clears all rows. The
     * items are copied into the adapter's own list, and notifyDataSetChanged rebinds every row
     * because no per-item diff is computed.
     */
    fun updateCourses(newCourses: ArrayList<CourseModel>?) {
        if (newCourses != null) {
            courses.clear()
            courses.addAll(newCourses)
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int = courses.size
}
