/*
 * Holds the views of one profile info section row and binds its nested list of fields. The adapter
 * reads and sets the public views directly. bindSubSections builds a new nested adapter from the
 * section's visible fields on every bind.
 */
package app.profile.info

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.RecyclerView
import app.common.isYes
import co.valmera.app.R
import co.valmera.app.data.model.studentprofile.info.InfoItemModel
import co.valmera.app.data.model.studentprofile.info.SectionFooterData

internal class SectionViewHolder(private val root: View) : RecyclerView.ViewHolder(root) {

    val subSectionsRecycler = root.findViewById<RecyclerView>(R.id.recyclerView)
    private val editIcon = root.findViewById<ImageView>(R.id.iv_edit)
    private val addIcon = root.findViewById<ImageView>(R.id.iv_add)
    private val editText = root.findViewById<TextView>(R.id.tv_edit)
    val editLayout = root.findViewById<LinearLayoutCompat>(R.id.editLayout)
    val headerLayout = root.findViewById<LinearLayoutCompat>(R.id.layout_header)
    val sectionNameView = root.findViewById<AppCompatTextView>(R.id.sectionName)
    val orderView = root.findViewById<AppCompatTextView>(R.id.order)
    val iconView = root.findViewById<AppCompatImageView>(R.id.icon)

    init {
        // The inner list does not scroll on its own, so scrolling is left to the outer section
        // list.
        subSectionsRecycler.isNestedScrollingEnabled = false
    }

    fun bindSubSections(
        canEditParent: Boolean, hasParents: Boolean, isLocked: Boolean, sectionId: Int,
        subSections: ArrayList<InfoItemModel>, listener: ProfileInfoView, data: SectionFooterData?
    ) {

        // Every field whose showOnlyOnEdit flag is yes is dropped, whatever the edit flags are.
        // With 5 fields, 2 of them flagged, the nested list shows 3.
        val filtered = arrayListOf<InfoItemModel>()
        subSections.forEach {
            if (!it.showOnlyOnEdit.isYes()) filtered.add(it)
        }
        // bindingAdapterPosition gives the nested adapter the index of the section it belongs to.
        // This value is read when the adapter is created on each bind.
        val adapter = InfoFieldAdapter(
            canEditParent,
            hasParents,
            isLocked,
            sectionId,
            bindingAdapterPosition,
            filtered,
            listener,
            data
        )
        subSectionsRecycler.adapter = adapter

    }
}
