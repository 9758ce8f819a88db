/*
 * Shows a list of faculties with a trailing "add a faculty" row and passes taps on any row to a
 * CertificateListener. setFaculties rebuilds the list from the given models and appends that extra
 * row, so three faculties give four rows. clearFaculties empties the list entirely, the add row
 * included. Each row shows a name and an image, and its placeholder depends on whether it is the
 * add row.
 */
package app.course.overview

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import co.valmera.app.R
import co.valmera.app.data.model.videostore.overview.faculty.FacultiesInfoModel
import co.valmera.app.utils.ViewUtils

class CertificateHost(private var overviewFacultiesAdapterListener: CertificateListener) :
    RecyclerView.Adapter<CertificateHost.FacultyViewHolder>() {

    private var faculties: ArrayList<FacultiesInfoModel> = ArrayList(0)

    /**
     * Builds the add row from the localized add_a_faculty text, the reserved id and no image.
     */
    private fun addAddFacultyItem(context: Context) {
        FacultiesInfoModel().apply {
            name = context.getString(R.string.add_a_faculty)
            id = ADD_FACULTIES_ID
            image = null
            faculties.add(this)
        }

    }

    fun setFaculties(context: Context, facultiesModelList: ArrayList<FacultiesInfoModel>) {
        // Clears before copying so that repeated calls do not stack faculties or add rows.
        faculties.clear()
        faculties.addAll(facultiesModelList)
        addAddFacultyItem(context)
        notifyDataSetChanged()
    }

    fun clearFaculties() {
        faculties.clear()
        notifyDataSetChanged()
    }


    interface CertificateListener {
        fun onFacultySelected(facultiesInfoModel: FacultiesInfoModel)
    }

    override fun onBindViewHolder(holder: FacultyViewHolder, position: Int) {
        holder.bind(faculties[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FacultyViewHolder {
        return FacultyViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_overview_faculties, parent, false)
        )
    }

    override fun getItemCount(): Int {
        return faculties.size
    }

    inner class FacultyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val courseImage: ImageView = itemView.findViewById(R.id.iv_faculty_course)
        private val courseNameView: TextView = itemView.findViewById(R.id.tv_faculty_course)
        private val itemLayout: View = itemView.findViewById(R.id.ll_faculty_course)

        init {
            itemLayout.setOnClickListener {
                // Ignores taps while the holder has no adapter position, such as during removal,
                // so faculties is never indexed with NO_POSITION.
                if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                overviewFacultiesAdapterListener.onFacultySelected(faculties[adapterPosition])
            }
        }

        fun bind(facultiesInfoModel: FacultiesInfoModel) {
            courseNameView.text = facultiesInfoModel.name
            // Cleared first so that a recycled row does not keep showing the previous image while
            // the new one loads.
            courseImage.setImageDrawable(null)
            // The add-icon placeholder is used only when the id is the reserved one and the row is
            // the last; every other row gets a placeholder built from its name.
            if (facultiesInfoModel.id == ADD_FACULTIES_ID && adapterPosition == itemCount - 1)
                ViewUtils.loadImage(
                    courseImage,
                    facultiesInfoModel.image,
                    ContextCompat.getDrawable(itemView.context, R.drawable.ic_add_circle_thin_outline)
                )
            else
                ViewUtils.loadImage(
                    courseImage,
                    facultiesInfoModel.image,
                    ViewUtils.getNamePlaceholder(facultiesInfoModel.name)
                )

        }

    }

    companion object FacultiesAdapterCompanion {
        // Id of the trailing "add a faculty" item appended by addAddFacultyItem
        private const val ADD_FACULTIES_ID = -11

    }
}
