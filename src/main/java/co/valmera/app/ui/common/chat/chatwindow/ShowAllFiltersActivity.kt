package co.valmera.app.ui.common.chat.chatwindow

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.LinearLayoutManager
import app.filters.GenericFiltersItemAdapter
import app.ui.binding.ShowAllFiltersBinding
import co.valmera.app.R
import co.valmera.app.data.model.base.NameId
import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.utils.AppConstants

/**
 * Every value of one filter (a recipient picker's batches or courses), as its caller hands them
 * over (extras EXTRA_TITLE, EXTRA_ITEMS, SELECTED_IDS, POSITION, as AllFiltersActivity takes
 * them): the search narrows the list, the values are ticked one by one or all at once, and Done
 * hands the ticked ones back (SELECTED_IDS) with the POSITION given.
 */
class ShowAllFiltersActivity : BaseActivity(), GenericFiltersItemAdapter.OptionListener {

    private lateinit var binding: ShowAllFiltersBinding
    private val items = ArrayList<NameId>()
    private val shown = ArrayList<NameId>()
    private val selected = HashMap<Int, NameId>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ShowAllFiltersBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.toolbarEl.title = intent.getStringExtra(EXTRA_TITLE)
        binding.batchesLabelEl.text = intent.getStringExtra(EXTRA_TITLE)
        intent.getParcelableArrayListExtra<NameId>(EXTRA_ITEMS)?.let { items.addAll(it) }
        @Suppress("UNCHECKED_CAST")
        (intent.getSerializableExtra(SELECTED_IDS) as? HashMap<Int, NameId>)?.let { selected.putAll(it) }
        binding.recipientsRecyclerEl.layoutManager = LinearLayoutManager(this)
        binding.recipientSearchEl.searchEditTextEl.doAfterTextChanged { show() }
        binding.selectAllRecipientsTextEl.setOnClickListener {
            if (allShownSelected()) shown.forEach { selected.remove(it.id) } else shown.forEach { selected[it.id] = it }
            show()
        }
        binding.doneButtonEl.setOnClickListener {
            setResult(Activity.RESULT_OK, Intent().putExtra(SELECTED_IDS, selected).putExtra(POSITION, intent.getIntExtra(POSITION, -1)))
            finish()
        }
        show()
    }

    private fun allShownSelected() = shown.isNotEmpty() && shown.all { selected.containsKey(it.id) }

    /** The values whose names hold the words searched, ticked as picked. */
    private fun show() {
        val search = binding.recipientSearchEl.searchEditTextEl.text.toString().trim()
        shown.clear()
        shown.addAll(items.filter { it.name.contains(search, true) })
        binding.recipientsRecyclerEl.adapter = GenericFiltersItemAdapter(0, true, AppConstants.FilterViewType.CHECK, shown, this)
            .also { it.setSelectedItems(selected) }
        showSelectAll()
    }

    private fun showSelectAll() = binding.selectAllRecipientsTextEl.setText(if (allShownSelected()) R.string.unselect_all else R.string.select_all)

    override fun onSelectionChanged(position: Int, item: NameId, isChecked: Boolean) {
        if (isChecked) selected[item.id] = item else selected.remove(item.id)
        showSelectAll()
    }

    override fun onRangeSelected(position: Int, minValue: Int, maxValue: Int, availableMin: Int, availableMax: Int) {
    }

    companion object {
        const val EXTRA_TITLE = "EXTRA_TITLE"
        const val EXTRA_ITEMS = "EXTRA_ITEMS"
        const val SELECTED_IDS = "SELECTED_IDS"
        const val POSITION = "POSITION"

        /** The [items] of the filter [title], those of [selected] ticked; [position] comes back with the picks. */
        fun createIntent(context: Context, title: String, items: ArrayList<NameId>, selected: HashMap<Int, NameId>, position: Int = -1): Intent =
            Intent(context, ShowAllFiltersActivity::class.java).putExtra(EXTRA_TITLE, title).putParcelableArrayListExtra(EXTRA_ITEMS, items)
                .putExtra(SELECTED_IDS, selected).putExtra(POSITION, position)
    }
}
