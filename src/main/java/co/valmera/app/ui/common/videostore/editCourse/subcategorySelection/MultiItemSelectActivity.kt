/*
 * Shows the sub-categories of one category as a checklist and returns the ids of the ticked ones.
 * The presenter is attached first and then asked to load the category named in the launch intent.
 * It answers through showItems or showSubcategories, and both of them replace the whole list. Done
 * sends back the category id together with the ticked ids, and the caller uses that id as the key
 * for them.
 */
package co.valmera.app.ui.common.videostore.editCourse.subcategorySelection

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.MultipleSelectionBinding
import categories2.CategoryListView
import categories2.MultiItemSelectView
import co.valmera.app.R
import co.valmera.app.data.model.base.NameId
import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.ui.base.BasePresenter
import javax.inject.Inject

/**
 * The sub-category picker of the course editor (a category picked there): the categories under
 * "PARAM_CATEGORY_ID" loaded by categories2's CategoryPresenter, set by
 * MultiItemSelectActivityInjector; Done hands the picked ones' ids back with their category.
 */
class MultiItemSelectActivity : BaseActivity(), CategoryListView {
    /**
     * Injected before super.onCreate, and cast to BasePresenter to attach and detach it.
     */
    @Inject
    lateinit var presenter: MultiItemSelectView

    private lateinit var binding: MultipleSelectionBinding
    /**
     * The loaded items; their isSelected flags are the picks, set by the checkboxes and read by
     * Done.
     */
    private val items = ArrayList<NameId>()

    companion object {
        const val PARAM_CATEGORY_ID = "PARAM_CATEGORY_ID"
        const val PARAM_SUB_CATEGORY_IDS = "PARAM_SUB_CATEGORY_IDS"

        @JvmStatic
        fun createIntent(context: Context, categoryId: Int): Intent =
            Intent(context, MultiItemSelectActivity::class.java).putExtra(PARAM_CATEGORY_ID, categoryId)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        getActivityInjector().injectMultiItemSelectActivity(this)
        super.onCreate(savedInstanceState)
        binding = MultipleSelectionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.toolbar.setTitle(R.string.sub_categories)
        binding.rvList.layoutManager = LinearLayoutManager(this)
        binding.rvList.adapter = NameRows()
        (presenter as BasePresenter<CategoryListView>).onAttach(this)
        // Only the category id is sent in, -1 when the extra is absent; ticks start from the flags
        // the loaded items carry.
        presenter.loadCategories(intent.getIntExtra(PARAM_CATEGORY_ID, -1))
        binding.llBtnDone.setOnClickListener {
            // The category id is echoed back so the caller knows whose ids these are; with nothing
            // ticked, an empty list is returned.
            setResult(RESULT_OK, Intent().putExtra(PARAM_CATEGORY_ID, intent.getIntExtra(PARAM_CATEGORY_ID, -1))
                .putIntegerArrayListExtra(PARAM_SUB_CATEGORY_IDS, ArrayList(items.filter { it.isSelected }.map { it.id })))
            finish()
        }
    }

    override fun onDestroy() {
        (presenter as BasePresenter<*>).onDetach()
        super.onDestroy()
    }

    /**
     * Both callbacks feed the same list.
     */
    override fun showItems(materials: ArrayList<*>?) = show(materials)

    override fun showSubcategories(resources: ArrayList<*>?) = show(resources)

    private fun show(list: ArrayList<*>?) {
        items.clear()
        // Entries that are not NameId are dropped.
        list?.filterIsInstance<NameId>()?.let { items.addAll(it) }
        binding.rvList.adapter?.notifyDataSetChanged()
        // The empty-state view shows whenever nothing is left, including after a null list.
        binding.llNoChat.visibility = if (items.isEmpty()) View.VISIBLE else View.GONE
    }

    override fun showError(message: String?) = onError(message)

    override fun showErrorMessage(message: String?) = showMessage(message)

    /** One row a category, ticked when picked. */
    private inner class NameRows : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(CheckBox(parent.context)) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val item = items[position]
            (holder.itemView as CheckBox).apply {
                // The listener is cleared before isChecked is set, so binding a recycled row does
                // not change the previous item's flag.
                setOnCheckedChangeListener(null)
                text = item.name
                isChecked = item.isSelected
                setOnCheckedChangeListener { _, checked -> item.isSelected = checked }
            }
        }

        override fun getItemCount(): Int = items.size
    }
}
