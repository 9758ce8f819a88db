/*
 * Shows recommended users in a RecyclerView and, when selectionMode is on, lets each row be ticked
 * through a checkbox. Ticked users are kept in a map keyed by user id, apart from the row list, so
 * replacing or appending rows through addItems leaves the selection intact. selectItems preloads
 * that map and getSelectedItems reads it back. Tapping a row clicks its checkbox, and the checkbox
 * listener set in bindItem updates both the item's own flag and the map.
 */
package recommend

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import co.valmera.app.data.model.videostore.recommendCourse.RecommendUser
import co.valmera.app.utils.AppConstants
import co.valmera.app.utils.ViewUtils
import app.ui.binding.SignupItemBinding

class RecommendUsersAdapter(
    private val context: Context,
    private val selectionMode: Boolean
) : RecyclerView.Adapter<RecommendUsersAdapter.ViewHolder>() {

    /**
     * Rows in display order; only addItems fills it.
     */
    private val items = ArrayList<RecommendUser>()
    /**
     * Selected users by id, so the same user is stored once however often it is ticked or
     * preloaded.
     */
    private val selectedUsers = HashMap<Int, RecommendUser>()

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        bindItem(holder, position)
    }

    /**
     * With addMore false the list is replaced, for example a fresh first page; with true the rows
     * are appended as a further page.
     */
    fun addItems(addMore: Boolean, data: ArrayList<RecommendUser>) {
        if (!addMore) items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }

    /**
     * Users without an id are skipped. Nothing is redrawn here, so the marks show up as rows are
     * next bound.
     */
    fun selectItems(selectedItems: ArrayList<RecommendUser>) {
        selectedItems.forEach {
            it.id?.let { intVal -> selectedUsers.put(intVal, it) }
        }
    }

    /**
     * Resets the map and every row's flag, then redraws so no checkbox stays ticked.
     */
    fun clearSelection() {
        selectedUsers.clear()
        items.forEach { it.setIsSelected(false) }
        notifyDataSetChanged()
    }

    /**
     * Returns a new list built from the map's values, so its order follows the HashMap and not the
     * rows.
     */
    fun getSelectedItems(): ArrayList<RecommendUser> {
        return ArrayList(selectedUsers.values)
    }

    private fun bindItem(holder: ViewHolder, adapterPosition: Int) {
        val item: RecommendUser = items[adapterPosition]

        holder.binding.ivDots.visibility = View.GONE
        holder.binding.tvName.text = item.name
        holder.binding.tvDate.text = item.joinDate
        holder.binding.tvNumber.text = item.mobile
        ViewUtils.setProfileImage(holder.binding.imageViewUser, item.imageUrl, item.name)
        // The badge shows only when isNew is set and equals the YES constant; null or any other
        // value hides it.
        holder.binding.rlBadge.visibility =
            if (item.isNew != null && item.isNew!! == AppConstants.YesNo.YES.value) View.VISIBLE else View.GONE
        holder.binding.cbSelect.visibility =
            if (selectionMode) View.VISIBLE else View.GONE

        // click listeners
        holder.binding.root.setOnClickListener { view -> onHolderClick(holder, view) }
        // The old listener is detached before isChecked is set, because a recycled holder still
        // carries the previous row's listener and setting the state would otherwise change that
        // row's selection.
        holder.binding.cbSelect.setOnCheckedChangeListener(null)

        // mark selection : checked status
        if (selectedUsers.containsKey(item.id)) {
            // A user found in the map, for example one preloaded by selectItems, is flagged as
            // selected before the checkbox state is read.
            item.setIsSelected(true)
        }
        holder.binding.cbSelect.isChecked = item.isSelected
        // Outside selection mode the checkbox is hidden and any change is ignored, so the map
        // stays as it is.
        holder.binding.cbSelect.setOnCheckedChangeListener { _, checked ->
            if (selectionMode) {
                item.setIsSelected(checked)
                if (item.isSelected) {
                    // A user with a null id is flagged but never stored, so getSelectedItems will
                    // not return it.
                    item.id?.let { selectedUsers.put(it, item) }
                } else {
                    selectedUsers.remove(item.id)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = SignupItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Going through performClick makes a row tap toggle the checkbox and run its checked-change
     * listener, so both paths share one piece of selection logic.
     */
    private fun onHolderClick(holder: ViewHolder, view: View) {
        holder.binding.cbSelect.performClick()
    }

    class ViewHolder(val binding: SignupItemBinding) : RecyclerView.ViewHolder(binding.root)
}
