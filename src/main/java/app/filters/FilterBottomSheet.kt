/*
 * A bottom-sheet dialog that lets the user edit copies of filter models and hands the copies back
 * on Apply. setFilterData copies each model so it has its own selectedItems map, while its items
 * list stays the caller's. onResume gives that list to the adapter. Tapping a row opens
 * AllFiltersActivity with request code 1234, and its result rewrites that row's selection. Clear
 * empties the selections in place, and Apply passes the list to the listener before dismissing.
 */
package app.filters

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.valmera.app.R
import co.valmera.app.data.model.base.NameId
import co.valmera.app.ui.common.videostore.genericfilters.allfilters.AllFiltersActivity
import com.google.android.material.R as MaterialR
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import androidx.core.view.ViewCompat

class FilterBottomSheet : BottomSheetDialogFragment() {

    /**
     * The adapter receives this list only in onResume, so data set after resume shows up only on
     * the next resume.
     */
    private var filters: ArrayList<FilterModel> = arrayListOf()

    private var filtersRecycler: RecyclerView? = null
    private var applyButton: Button? = null
    private var closeButton: ImageView? = null
    private var clearButton: TextView? = null
    private var adapter: GenericFiltersAdapter? = null
    private var listener: FilterListener? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.layout_generic_filters_bottom_sheet, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        filtersRecycler = view.findViewById(R.id.rvGenericFilters)
        // This stops the list from passing nested scroll events to the sheet's behaviour.
        filtersRecycler?.let { ViewCompat.setNestedScrollingEnabled(it, false) }
        adapter = GenericFiltersAdapter(object : GenericFiltersAdapter.FilterCallback {
            override fun onFilterClick(position: Int, model: FilterModel) {
                // POSITION travels through the activity and back, so onActivityResult knows which
                // row to update; 1234 must match the check there.
                startActivityForResult(
                    Intent(requireContext(), AllFiltersActivity::class.java)
                        .putExtra(
                            "EXTRA_TYPE_ID", model.typeId
                        )
                        .putExtra(
                            "EXTRA_TITLE", model.name
                        )
                        .putExtra(
                            "EXTRA_TYPE", model.type
                        )
                        .putExtra(
                            "SELECTED_IDS", model.selectedItems
                        )
                        .putExtra(
                            "POSITION", position
                        ), 1234
                )
            }

            override fun onSeeAllClick() {
            }
        })
        filtersRecycler?.layoutManager = LinearLayoutManager(requireContext())
        filtersRecycler?.adapter = adapter
        // This runs on every show, opening the sheet fully instead of at its peek height.
        dialog?.setOnShowListener {
            expandBottomSheet(it)
        }
        applyButton = view.findViewById(R.id.btn_apply_filter)
        applyButton?.setOnClickListener(::onApplyClicked)
        closeButton = view.findViewById(R.id.close)
        closeButton?.setOnClickListener(::onCloseClicked)
        clearButton = view.findViewById(R.id.clear_filters)
        clearButton?.setOnClickListener(::onClearClicked)
    }

    private fun expandBottomSheet(dialogInterface: DialogInterface) {
        // The cast relies on BottomSheetDialogFragment creating a BottomSheetDialog. If the
        // design_bottom_sheet frame is absent, the state is left as is.
        val bottomSheetDialog = dialogInterface as BottomSheetDialog
        val bottomSheet = bottomSheetDialog.findViewById<FrameLayout>(
            MaterialR.id.design_bottom_sheet
        )
        val behavior = if (bottomSheet != null) BottomSheetBehavior.from(
            bottomSheet
        ) else null
        behavior?.state = BottomSheetBehavior.STATE_EXPANDED
    }

    private fun onApplyClicked(view: View) {
        // The listener receives this sheet's copies, not the caller's originals; with no listener,
        // Apply only dismisses.
        listener?.onApply(filters)
        dismiss()
    }

    private fun onCloseClicked(view: View) {
        dismiss()
    }

    private fun onClearClicked(view: View) {
        // Range filters get min and max reset to 0, so max > min fails and picks() becomes empty.
        // Every filter loses its selected items, but the available bounds are kept.
        filters.forEach {
            if (it.type.equals("range", true)) {
                it.min = 0
                it.max = 0
            }
            it.selectedItems.clear()
        }
        adapter?.notifyDataSetChanged()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if ((requestCode == 1234) && (resultCode == Activity.RESULT_OK) && data != null) {
            val position = data.getIntExtra("POSITION", -1)
            data.getSerializableExtra("SELECTED_IDS")?.let {
                // A non-HashMap extra skips the merge, but the row is still refreshed below.
                if (data.getSerializableExtra("SELECTED_IDS") is HashMap<*, *>) {

                    // The returned map replaces the old selection rather than adding to it.
                    filters[position].selectedItems.clear()
                    val map =
                        data.getSerializableExtra("SELECTED_IDS") as HashMap<Int, NameId>
                    // The set keeps returned items that are already listed from being added twice,
                    // relying on NameId equality. With a null items list, picks are kept only in
                    // selectedItems, because the clear and addAll calls below do nothing.
                    val listItems = filters[position].items?.toHashSet() ?: HashSet()
                    for (entry in map.entries) {
                        val key = entry.key
                        val value = entry.value
                        listItems.add(value)
                        filters[position].selectedItems[key] = value
                    }
                    // This list object is shared with the caller's model, since clone does not
                    // copy it.
                    filters[position].items?.clear()
                    filters[position].items?.addAll(listItems)
                    // Only "check" filters are reordered. For example, with items 1, 2 and 3 and
                    // picked id 3, item 3 moves first and the rest keep their set order, since the
                    // sort is stable.
                    if (filters[position].type.equals("check", true)) {
                        filters[position].items?.sortWith { left, right ->
                            return@sortWith compareBySelection(
                                position, left, right
                            )
                        }
                    }
                }
            }
            // This runs for any OK result with data, even when no selection map came back.
            adapter?.notifyItemChanged(position)
        }
    }

    override fun onResume() {
        super.onResume()
        // This also runs on return from AllFiltersActivity, handing the same list to the adapter
        // again.
        adapter?.setFilters(filters)
    }

    fun setFilterData(data: ArrayList<FilterModel>) {
        // The copied selectedItems maps still share their NameId values with the originals.
        filters = arrayListOf()
        data.forEach {
            filters.add(it.clone())
        }
    }

    fun setFilterListener(listener: FilterListener?) {
        this.listener = listener
    }

    interface FilterListener {
        fun onApply(filters: ArrayList<FilterModel>)
    }

    // Orders items that are selected at the given filter position before unselected ones.
    private fun compareBySelection(
        position: Int,
        left: NameId?,
        right: NameId?
    ): Int {
        // A null entry counts as unselected; membership is by NameId.id against the map's keys.
        val leftInMap = left?.let { filters[position].selectedItems.containsKey(it.id) } ?: false
        val rightInMap = right?.let { filters[position].selectedItems.containsKey(it.id) } ?: false
        // false sorts before true, so the comparison is reversed: left picked and right not gives
        // false.compareTo(true) = -1, putting left first.
        return rightInMap.compareTo(leftInMap)
    }
}
