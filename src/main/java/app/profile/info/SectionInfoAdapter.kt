/*
 * Lists the profile info sections as rows with an order number, a name and an expand/collapse
 * header. Each expanded row shows its own nested list of fields. Expand, collapse and edit actions
 * are sent to the ProfileInfoView listener by position. The listener then changes the item's
 * expanded flag and rebinds. The three edit flags are passed through to every nested field
 * adapter.
 */
package app.profile.info

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import co.valmera.app.R
import co.valmera.app.data.model.studentprofile.info.InfoAdapterModel
import co.valmera.app.utils.AppConstants
import java.util.Locale

internal class SectionInfoAdapter(
    private val editMode: Boolean,
    private val allowEdit: Boolean,
    private val allowAdd: Boolean,
    private val sections: ArrayList<InfoAdapterModel>,
    private val listener: ProfileInfoView
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder creates only SectionViewHolder instances.
        bindItem(holder as SectionViewHolder, position)
    }

    /**
     * This fires the same callback as tapping a row's edit layout, but looks the section up by
     * index, so the index must be within sections.
     */
    fun dispatchItemEdit(position: Int) {
        listener.onSectionItemEdit(sections[position], position)
    }

    fun bindItem(holder: SectionViewHolder, position: Int) {
        val item = sections[position]
        holder.apply {
            // Row numbers are 1-based, so position 0 is shown as "1".
            orderView.text = (position + 1).toString()
            sectionNameView.text = item.sectionNameToShow
            subSectionsRecycler.visibility = if (item.isExpended) View.VISIBLE else View.GONE
            // The expand icon turns upside down while the section is open.
            iconView.rotation = if (item.isExpended) 180f else 0f
            headerLayout.setOnClickListener {
                // The click handler uses the position captured at bind time, so the list must be
                // rebound after items are inserted or removed.
                listener.onExpandCollapse(position)
            }

            // The edit control is shown only for editable sections that are expanded. Section 2
            // has one more rule. With the name "Parent Details" it is hidden, with "Address" it is
            // shown, and with a null name it is hidden.
            if (item.isValueEditable == AppConstants.YesNoFlag.YES.value && item.isExpended) {
                if (item.sectionId == 2) {
                    item.sectionName?.let {
                        // The "!= false" comparison hides the edit layout whenever the lowercased
                        // name contains "parent".
                        if (it.lowercase(Locale.getDefault())?.contains("parent") != false) {
                            editLayout.visibility = View.GONE
                        } else {
                            editLayout.visibility = View.VISIBLE
                        }
                    } ?: run {
                        editLayout.visibility = View.GONE
                    }

                } else {
                    editLayout.visibility = View.VISIBLE
                }
            } else {
                editLayout.visibility = View.GONE
            }

            // The click listener is attached even when the edit layout is hidden, but it cannot be
            // reached while the layout is GONE.
            editLayout.setOnClickListener {
                listener.onSectionItemEdit(item, position)
            }

            // A null sub-section list clears the nested adapter, so a recycled holder does not keep
            // the previous section's nested adapter.
            item.subSections?.let {
                // The arguments are passed by position, so editMode, allowEdit and allowAdd fill
                // the first three parameters of bindSubSections in that order.
                bindSubSections(editMode, allowEdit, allowAdd, item.sectionId, it, listener, item.sectionFooter)
            } ?: run {
                subSectionsRecycler.adapter = null
            }
        }
    }

    override fun getItemCount() = sections.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.layout_profile_info_basic_info, parent, false)
        return SectionViewHolder(view)
    }
}
