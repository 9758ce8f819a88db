/*
 * Shows bundle recommendations as one flat list: a heading row at position 0, then the courses
 * from the data's keys sections, then a divider row and the value-section courses when value
 * sections exist. setBundle flattens both groups into one list in that order and records each
 * course id's section index for its group. The view-type and bind methods use the header counts to
 * map positions back into that list. Tapping a course's control toggles its id in a selection set
 * and reports the set to the hosting activity.
 */
package soltavia

import android.content.Context
import android.graphics.Paint
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.BundleHeaderBinding as SectionItemBinding
import app.ui.binding.SelectedCourseBinding
import app.ui.binding.SingleTextBinding
import co.valmera.app.R
import co.valmera.app.data.model.bundlerecommendation.BaseBundleModel
import co.valmera.app.data.model.bundlerecommendation.Data
import co.valmera.app.data.model.bundlerecommendation.Key
import co.valmera.app.data.model.videostore.overview.GetOverviewModel
import co.valmera.app.ui.common.recommendcourse.RecommendBundleCourseActivity
import co.valmera.app.utils.CurrencyUtils
import co.valmera.app.utils.ErrorLogger
import co.valmera.app.utils.ViewUtils

class RecommendBundleCourseAdapter(val context: Context,val course:GetOverviewModel.OverViewCourseModel) :
    RecyclerView.Adapter<RecommendBundleCourseAdapter.BundleViewHolder>() {

    /**
     * Maps each course id in the keys group to the index of the section it came from. Its size
     * also fixes where the divider row sits.
     */
    private val keySectionIndex = HashMap<Int, Int>()
    /**
     * Does the same for the value group. When this map is empty, no divider row is shown.
     */
    private val valueSectionIndex = HashMap<Int,Int>()
    /**
     * Ids of the currently chosen courses. setBundle and reset clear it, and the same set instance
     * is given to the listener and returned by getSelectedIds.
     */
    private val selectedIds = hashSetOf<Int>()
    /**
     * Courses of both groups in display order, keys sections first and then value sections, with
     * one entry per course row.
     */
    private val keys = arrayListOf<Key>()
    // Cursor over the keys; restarted whenever the list is refreshed
    private var keyCursor = 0
    /**
     * This is 1 when the keys group has at least one course and 0 otherwise; it stands for the
     * heading row in item-count and index arithmetic.
     */
    private var keyHeaderCount=0
    /**
     * This is 1 when the value group has at least one course and 0 otherwise; it stands for the
     * divider row.
     */
    private var valueHeaderCount=0
    private var bundle: BaseBundleModel? = null
    private var inflater: LayoutInflater? = null
    private var listener: SelectionListener? = null

    init {
        // The context is cast to RecommendBundleCourseActivity, so the adapter has to be created
        // with that activity as its context.
        listener = (context as RecommendBundleCourseActivity)
    }

    /**
     * Implemented by the hosting activity, which receives the live selection set after every
     * toggle.
     */
    interface SelectionListener {
        fun onSelectionChanged(selectedIds: HashSet<Int>)
    }

    /**
     * Decides which control a course row shows: AddState for unselected courses and RemoveState
     * for selected ones.
     */
    sealed class SelectionState {
        object AddState : SelectionState()
        object RemoveState : SelectionState()
    }

    /**
     * Example: with 3 key courses and 2 value courses, positions 0 to 6 are the heading, courses
     * at 1 to 3, the divider at 4 (3 + 1), and courses at 5 and 6. Without value sections, no
     * position is a divider. Layout ids serve as the view types, so onCreateViewHolder inflates
     * directly by them.
     */
    override fun getItemViewType(position: Int): Int =
        when {
            position==0 ->  R.layout.item_header_bundle_layout
            valueSectionIndex.size>0 && position == keySectionIndex.size+keyHeaderCount -> R.layout.item_section_layout
            else -> R.layout.item_recommend_course
        }

    abstract class BundleViewHolder(binding: ViewDataBinding) :
        RecyclerView.ViewHolder(binding.root) {
        abstract fun bindData(data: Data?, key: Key?)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BundleViewHolder {
        // The inflater is created once, from the first parent, and reused for every later row.
        if (inflater == null) inflater = LayoutInflater.from(parent.context)
        lateinit var holder: BundleViewHolder
        return when (viewType) {
            R.layout.item_recommend_course -> {
                val binding = DataBindingUtil.inflate<SelectedCourseBinding>(
                    inflater!!,
                    R.layout.item_recommend_course,
                    parent,
                    false
                )
                holder = CourseViewHolder(binding)
                holder
            }
            R.layout.item_section_layout -> {
                val binding = DataBindingUtil.inflate<SingleTextBinding>(
                    inflater!!,
                    R.layout.item_section_layout,
                    parent,
                    false
                )
                holder = DivisionViewHolder(binding)
                holder
            }
            R.layout.item_header_bundle_layout -> {
                val binding = DataBindingUtil.inflate<SectionItemBinding>(
                    inflater!!,
                    R.layout.item_header_bundle_layout,
                    parent,
                    false
                )
                holder = HeadingViewHolder(binding)
                holder
            }
            else -> {
                holder
            }
        }
    }

    inner class HeadingViewHolder(val itemBinding: SectionItemBinding) :
        BundleViewHolder(itemBinding) {
        /**
         * Heading rows take their text and emblem from the bundle's heading and ignore the key.
         */
        override fun bindData(data: Data?, key: Key?) {
            itemBinding.heading = data?.heading?.text
            itemBinding.emblem = data?.heading?.emblem?.text
        }
    }

    inner class DivisionViewHolder(val itemBinding: SingleTextBinding) :
        BundleViewHolder(itemBinding) {
        override fun bindData(data: Data?, key: Key?) {
            // Divider rows show the bundle's division emblem text.
            itemBinding.labelText.text = data?.divisionEmblem?.text
        }
    }

    override fun onBindViewHolder(holder: BundleViewHolder, position: Int) {
        // Keys are looked up by position, skipping the header and divider rows, so a row gets the
        // same key however often it is rebound.
        val dividerPosition = keySectionIndex.size + keyHeaderCount
        // In the 3-key/2-value example, position 5 gives 5 - 1 - 1 = 3, which is the first value
        // course.
        val keyIndex = position - keyHeaderCount -
            if (valueHeaderCount > 0 && position > dividerPosition) valueHeaderCount else 0
        val key = if (holder is CourseViewHolder && keyIndex in keys.indices) keys[keyIndex] else null
        holder.bindData(bundle?.data, key)
    }

    fun setBundle(list: BaseBundleModel) {
        bundle = list
        // All earlier state, including the selection, is dropped so that ids from a previous
        // bundle cannot stay selected.
        keySectionIndex.clear()
        valueSectionIndex.clear()
        keys.clear()
        selectedIds.clear()
        list.data?.keys?.forEachIndexed { sectionIndex, keyList ->
            keyList.forEach {
                keySectionIndex[it.id] = sectionIndex
                keys.add(it)
            }
        }
        keyHeaderCount=if (keySectionIndex.isEmpty()) 0 else 1
        list.data?.value?.forEachIndexed { sectionIndex, keyList ->
            keyList.forEach {
                valueSectionIndex[it.id] = sectionIndex
                keys.add(it)
            }
        }
        valueHeaderCount=if (valueSectionIndex.isEmpty()) 0 else 1
        Log.d("BUNDLE_LIST", "size : ${keys.size}")
        // Every position can shift, so the whole list is rebound.
        notifyDataSetChanged()
    }

    /**
     * Empties the list and the selection but keeps the stored bundle, so the item count is 0 until
     * setBundle runs again.
     */
    fun reset() {
        keySectionIndex.clear()
        valueSectionIndex.clear()
        keys.clear()
        selectedIds.clear()
        keyHeaderCount=0
        valueHeaderCount=0
        notifyDataSetChanged()
    }

    inner class CourseViewHolder(val td: SelectedCourseBinding) : BundleViewHolder(td) {

        /**
         * The add/remove control reflects whether this key's id is in selectedIds. Label and tag
         * views are shown or hidden depending on whether their text is empty.
         */
        override fun bindData(data: Data?, key: Key?) {
            td.key = key
            if (selectedIds.contains(key?.id)) {
                updateToggleState(td.tvCourseName, td.ivIcon3, SelectionState.RemoveState)
            } else {
                updateToggleState(td.tvCourseName, td.ivIcon3, SelectionState.AddState)
            }
            var drawable1 = ErrorLogger.getDrawable(
                R.drawable.rectangle, context
            )
            ErrorLogger.getDrawable(R.drawable.bg_left_label_triangle, context)
            // An empty label hides the price view and the triangle icon, though the tag branch
            // below can show the icon again.
            if (key?.label?.text.isNullOrEmpty()) {
                td.tvPrice.visibility = View.GONE
                td.ivIcon4.visibility = View.GONE
            } else {
                td.tvPrice.visibility = View.VISIBLE
                ViewUtils.setDrawableColor(
                    drawable1,
                    td.tvDiscount!!,
                    key?.label?.bgColor,
                    "#000000"
                )
                ViewUtils.setTextColor(
                    td.tvDiscount!!,
                    key?.label?.color,
                    "#000000"
                )
            }
            Log.d("TAG_VALUE", "check: ${key?.tag?.bgTriangleColor}")
            td.ivIcon1.visibility = View.GONE
            // Without tag text the whole third row is hidden. Otherwise the tag text goes into
            // tvDiscount, and its background and text colours come from the tag.
            if (key?.tag?.text.isNullOrEmpty()) {
                td.llRow3.visibility = View.GONE
            } else {
                td.llRow3.visibility = View.VISIBLE
                td.tvDiscount.text = key?.tag?.text
                Log.d("TAG_VALUE", "check: ${key?.tag?.bgTriangleColor}")
                key?.tag?.let {
                    td.ivIcon4.visibility = View.VISIBLE
                    // A missing or malformed colour leaves the icon without a filter.
                    ViewUtils.parseColorOrNull(it.bgTriangleColor.orEmpty())?.let { color -> td.ivIcon4.setColorFilter(color) }
                        ?: td.ivIcon4.clearColorFilter()
                } ?: run {
                    td.ivIcon4.visibility = View.INVISIBLE
                }
                td.tvDiscount?.let { textView ->
                    ViewUtils.setBackgroundColor(
                        textView,
                        key?.tag?.bgColor,
                        "#FF5454"
                    )
                    ViewUtils.setTextColor(
                        textView,
                        key?.tag?.color,
                        "#FF5454"
                    )
                }
            }

            ViewUtils.loadImage(
                td.ivIcon2, key?.imageUrl,
                R.drawable.course_placeholder
            )
            td.tvPrice.let {
                ViewUtils.setTextColor(
                    it, key?.label?.color, "#ffffff"
                )
            }
            // tvDuration shows the final price, tvRating the original price and tvSubtitle the
            // percentage off.
            td.tvDuration?.text = formatPrice(context, key?.finalPrice)
            // A negative discount hides the original price and the percentage. Otherwise, the
            // original price is drawn struck through, using tvDuration's paint flags plus the
            // strike-through flag.
            key?.discount?.let { discount ->
                if (discount < 0)
                {
                    td.tvRating.visibility = View.GONE
                    td.tvSubtitle.visibility = View.GONE
                } else {
                    td.tvRating.visibility = View.VISIBLE
                    td.tvSubtitle.visibility = View.VISIBLE
                    td.tvRating?.let { textView ->
                        textView.paintFlags = td.tvDuration?.paintFlags?.or(
                            Paint.STRIKE_THRU_TEXT_FLAG
                        )!!
                    }
                }
            }
            td.tvRating?.text = formatPrice(context, key?.price?.toFloat())
            td.tvSubtitle?.text = formatPercentOff(key?.price, key?.discount)
            // The icon and the title both toggle the same course.
            td.ivIcon3.setOnClickListener {
                toggleSelectionFor(key?.name,key?.id,td.tvCourseName, td.ivIcon3)
            }
            td.tvCourseName.setOnClickListener {
                toggleSelectionFor(key?.name,key?.id, td.tvCourseName, td.ivIcon3)
            }
        }
    }

    /**
     * Returns the adapter's own set, so later toggles change what the caller holds.
     */
    fun getSelectedIds() =selectedIds

    override fun getItemCount() = keys.size + keyHeaderCount + valueHeaderCount

    /**
     * Puts the Add text and icon in green, or the Remove text and icon in red, on the given row
     * views. textView must not be null.
     */
    fun updateToggleState(
        textView: TextView?,
        imageView: ImageView?,
        state: SelectionState
    ) {
        if (state is SelectionState.AddState) {
            textView?.text = context.getString(R.string.add)
            ViewUtils.setIcon(
                imageView,
                null,
                ErrorLogger.getDrawable(R.drawable.mdi_add, context)
            )
            ViewUtils.setTextColor(
                textView!!,
                "#52B062", "#ffffff"
            )
        } else if (state is SelectionState.RemoveState) {
            textView?.text = context.getString(R.string.remove)
            ViewUtils.setIcon(
                imageView,
                null,
                ErrorLogger.getDrawable(R.drawable.remove_item, context)
            )
            ViewUtils.setTextColor(
                textView!!,
                "#FF4058", "#ffffff"
            )
        }
    }

    private fun formatPrice(context: Context, price: Float?): String {

        // Turns the float into a string and formats it with the current currency locale. A null
        // price, or a null result from the formatter, gives an empty string.
        return if (price != null) CurrencyUtils.CurrencyLocale.current().formatPrice(
            price.toString()
        ) ?: ""
        else ""
    }

    private fun formatPercentOff(price: Int?, discount: Float?): String {
        return if (price != null && discount != null) {
            // Example: price 200 and discount 50 give 50 / 200 * 100 = 25. A result such as 33.3
            // is truncated to 33 by toInt.
            val percentage = (discount / price * 100).toInt()
            context.getString(R.string.percentage_off, percentage)
        } else ""
    }

    /**
     * Removing an id only restyles the tapped row, because no other row changes. Adding an id also
     * clears the conflicting selections in the opposite group and rebinds every row, because a row
     * elsewhere may switch back to Add.
     */
    private fun toggleSelectionFor(
        name: String?,
        id: Int?,
        title: TextView?,
        icon: ImageView?
    ) {
        if (selectedIds.contains(id)) {
            selectedIds.remove(id)
            updateToggleState(title, icon, SelectionState.AddState)
            Toast.makeText(context, context.getString(R.string.name_removed), Toast.LENGTH_SHORT)
                .show()
            listener?.onSelectionChanged(selectedIds)
        } else {
            // A null id adds nothing, but the clearing step and the full rebind below still run.
            id?.let { itemId ->
                Toast.makeText(
                    context,
                    context.getString(R.string.name_added).format(name),
                    Toast.LENGTH_SHORT
                )
                    .show()
                selectedIds.add(itemId)
            }
            unselectKey(id)
            // Rewinds the key cursor before the full rebind.
            keyCursor=0
            listener?.onSelectionChanged(selectedIds)
            notifyDataSetChanged()
        }
    }

    /**
     * Removes from the selection each selected value-group id whose section index matches the
     * given index. A null index does nothing.
     */
    private fun unselectValueSection(index: Int?) {
        index?.let { sectionIndex ->
            valueSectionIndex.filter { it.value == sectionIndex }.keys.forEach { id ->
                if (selectedIds.contains(id)) {
                    selectedIds.remove(id)
                    return@forEach
                }
            }
        }
    }

    /**
     * Does the same as unselectValueSection, but for the keys group.
     */
    private fun unselectKeySection(index: Int?) {
        index?.let { sectionIndex ->
            keySectionIndex.filter { it.value == sectionIndex }.keys.forEach { id ->
                if (selectedIds.contains(id)) {
                    selectedIds.remove(id)
                    return@forEach
                }
            }
        }
    }

    // Selecting an item from one group drops any selection from the matching section of the other group
    private fun unselectKey(id: Int?) {
        // Example: adding a key-group id that sits in keys section 1 removes any selected
        // value-group ids from value section 1. An id found in neither map clears nothing.
        if (keySectionIndex.containsKey(id)) {
            unselectValueSection(keySectionIndex[id])
            return
        } else if (valueSectionIndex.containsKey(id)) {
            unselectKeySection(valueSectionIndex[id])
        }
    }
}
