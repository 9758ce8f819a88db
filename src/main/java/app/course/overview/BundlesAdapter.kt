/*
 * Lists course bundles from a given list, inflating one CourseOverviewBundleBinding per row and
 * filling it in bind. The list is a public var, but reassigning it does not by itself notify the
 * adapter.
 */
package app.course.overview

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.CourseOverviewBundleBinding
import co.valmera.app.R
import co.valmera.app.data.model.videostore.overview.GetOverviewModel
import co.valmera.app.utils.ViewUtils

class BundlesAdapter(var bundleList: List<GetOverviewModel.Bundle>) : RecyclerView.Adapter<BundlesAdapter.BundleViewHolder>() {
    override fun onBindViewHolder(holder: BundleViewHolder, position: Int) {
        holder.bind(bundleList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BundleViewHolder {
        return BundleViewHolder(CourseOverviewBundleBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun getItemCount() = bundleList.size

    inner class BundleViewHolder(private var overviewBundleBinding: CourseOverviewBundleBinding) : RecyclerView.ViewHolder(overviewBundleBinding.root) {
        fun bind(bundle: GetOverviewModel.Bundle) {
            overviewBundleBinding.tvCourseBundleTitle.text = bundle.courseName
            overviewBundleBinding.tvCourseBundleType.text = bundle.courseType
            // Joins the localized share label and cpShare with one space; for a label L and a
            // cpShare of 30 the text is "L 30".
            overviewBundleBinding.tvCourseShare.text = String.format("%s %s", itemView.context.getString(R.string.valmera_share), bundle.cpShare)
            // Loads the thumbnail with a corner radius of 4f and the course placeholder drawable.
            ViewUtils.loadRoundedImage(overviewBundleBinding.ivCourseBundleThumbnail, bundle.imageUrl,
                ContextCompat.getDrawable(itemView.context, R.drawable.course_placeholder), 4f)
        }
    }
}
