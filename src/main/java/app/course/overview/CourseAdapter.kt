/*
 * Shows a horizontal row of course cards, each with a thumbnail, a name and an optional coloured
 * tag label. Tapping a card passes its course to the CourseClickListener. The adapter reads the
 * list it was given and never changes it, so the list's owner must call the RecyclerView notify
 * methods after editing it. Every row uses one layout and one view type.
 */
package app.course.overview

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
import co.valmera.app.data.model.videostore.course.CourseBaseModel
import co.valmera.app.utils.ViewUtils

class CourseAdapter(
    private var context: Context,
    private var courses: ArrayList<CourseBaseModel>,
    private var listener: CourseClickListener,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * viewType is ignored because every row is the same card. The layout is inflated with
     * attachToRoot false because RecyclerView attaches the view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View =
            LayoutInflater.from(parent.context).inflate(R.layout.item_video_store_course_footer, parent, false)
        return CourseViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val course = courses[position]
        // The cast holds because onCreateViewHolder only ever returns a CourseViewHolder.
        holder as CourseViewHolder

        ViewUtils.loadImage(holder.thumbnail, course.thumbnail, R.drawable.course_placeholder)

        holder.titleView.text = course.name

        // TextUtils.isEmpty is true for both null and "", so the label appears only when a tag
        // exists and its text has at least one character.
        if (course.tag != null && !TextUtils.isEmpty(course.tag?.text)) {
            holder.labelContainer.visibility = View.VISIBLE
            holder.labelText.text = course.tag?.text

            if (!TextUtils.isEmpty(course.tag?.color)) {
                // Color.parseColor throws IllegalArgumentException for strings it cannot parse. It
                // accepts forms such as "#RRGGBB" and "#AARRGGBB". Such a string keeps the current
                // text color.
                course.tag?.color?.let { ViewUtils.parseColorOrNull(it) }?.let { holder.labelText.setTextColor(it) }
            }

            if (!TextUtils.isEmpty(course.tag?.bgColor)) {
                // A colour that does not parse keeps the current background color.
                course.tag?.bgColor?.let { ViewUtils.parseColorOrNull(it) }?.let { bgColor ->
                    holder.labelText.setBackgroundColor(bgColor)
                    // The triangle is tinted with the same background colour so it blends with the
                    // label body.
                    holder.labelTriangle.setColorFilter(bgColor)
                }
            }
        } else {
            // Rows are recycled, so this branch hides a label that a previously bound tagged
            // course may have left visible.
            holder.labelContainer.visibility = View.GONE
        }

        // Each bind replaces the previous listener, so a recycled view reports the course it now
        // shows.
        holder.itemView.setOnClickListener { onItemClicked(position) }
    }

    /**
     * The course is looked up in the list when the click happens, not when the row is bound.
     */
    private fun onItemClicked(position: Int) {
        listener.onCourseClick(courses[position])
    }

    override fun getItemCount() = courses.size

    inner class CourseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val thumbnail: ImageView = itemView.findViewById(R.id.iv_course_cover)
        val titleView: TextView = itemView.findViewById(R.id.tv_title)
        val labelContainer: LinearLayout = itemView.findViewById(R.id.ll_left_label)
        val labelText: TextView = itemView.findViewById(R.id.tv_left_label)
        val labelTriangle: ImageView = itemView.findViewById(R.id.iv_left_label_triangle)
    }

    /**
     * FooterAdapter implements this interface and forwards each course to its own listener.
     */
    interface CourseClickListener {
        fun onCourseClick(course: CourseBaseModel)
    }
}
