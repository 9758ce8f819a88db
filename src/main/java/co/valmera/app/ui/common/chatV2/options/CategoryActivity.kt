/*
 * Lets the user pick the organisation's categories, level by level. onCreate builds the list and
 * Done button in code, attaches the presenter, and then asks for the top level. The presenter
 * answers with showCategories, which replaces the held response that CategoryAdapter reads. Row
 * taps toggle membership in the selected set, and ticking a category with sub-categories asks for
 * more. Done posts the set, and the presenter answers with openDeeplink, which closes the screen.
 */
package co.valmera.app.ui.common.chatV2.options

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.options.CategoryOptionsPresenter
import app.options.CategoryOptionsView
import app.ui.binding.OptionsItemBinding
import co.valmera.app.R
import co.valmera.app.data.model.chatV2.Category
import co.valmera.app.data.model.chatV2.CategoryResponseModel
import co.valmera.app.data.model.common.deeplink.DeeplinkModel
import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.utils.AppConstants
import co.valmera.app.utils.DeeplinkNavigator
import javax.inject.Inject

/**
 * The organisation's categories to pick from; the top level is loaded when the screen opens, and
 * ticking a category that has sub-categories loads those. Done saves the choice. The first commit
 * has no layout for the screen: its list and button are made here, the rows are OptionsItemBinding.
 */
class CategoryActivity : BaseActivity(), CategoryOptionsView {

    /**
     * Injected before super.onCreate; the presenter is attached only after the views exist.
     */
    @Inject
    @JvmField
    var presenter: CategoryOptionsMvpPresenter? = null

    /** The categories last loaded. */
    var categories: CategoryResponseModel.CategoryResponse? = null
        private set

    /**
     * Kept across reloads, so picks from an earlier level stay selected after the list shows the
     * next level.
     */
    private val selected = HashSet<Category>()

    private lateinit var list: RecyclerView

    override fun onCreate(savedInstanceState: Bundle?) {
        getActivityInjector().injectCategoryActivity(this)
        super.onCreate(savedInstanceState)
        list = RecyclerView(this).apply {
            id = R.id.rv_categories
            layoutManager = LinearLayoutManager(this@CategoryActivity)
            adapter = CategoryAdapter()
        }
        val done = Button(this).apply {
            id = R.id.btn_categories_done
            setText(R.string.done)
            setOnClickListener { presenter?.postSelectedCategories(selected) }
        }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(done)
            // The list is added after the button with MATCH_PARENT height, so it fills the space
            // below the button.
            addView(list, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        })
        (presenter as CategoryOptionsPresenter).onAttach(this)
        // The fetch comes after attach, so the result has a view to go to.
        presenter?.fetchCategories(HashSet())
    }

    override fun onDestroy() {
        (presenter as CategoryOptionsPresenter).onDetach()
        super.onDestroy()
    }

    override fun showCategories(categoriesList: CategoryResponseModel.CategoryResponse?) {
        // The whole response is replaced, and rows are redrawn from it.
        categories = categoriesList
        list.adapter?.notifyDataSetChanged()
    }

    /**
     * The choice is saved: the server's message is shown and its deeplink opened.
     */
    override fun openDeeplink(type: String?, deeplink: DeeplinkModel?) {
        type?.let { showMessage(it) }
        DeeplinkNavigator.openDeeplink(this, deeplink)
        finish()
    }

    private inner class CategoryAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * With no response yet, or no categories in it, the list has no rows.
         */
        override fun getItemCount() = categories?.categories?.size ?: 0

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(OptionsItemBinding.inflate(LayoutInflater.from(parent.context), parent, false).root) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val category = categories!!.categories!![position]
            val row = OptionsItemBinding.bind(holder.itemView)
            row.tvName.text = category.name
            row.layout.isSelected = category in selected
            row.root.setOnClickListener {
                // remove returns false when the category is absent, so this one line toggles it:
                // the first tap adds it, the second removes it.
                if (!selected.remove(category)) selected.add(category)
                // Only a tick (not an untick) of a category with sub-categories triggers a fetch.
                // The fetch carries every selected category that has sub-categories; for example,
                // with A and B both ticked it sends {A, B}. The new list then arrives through
                // showCategories, and any other tap just redraws this row.
                if (category in selected && category.hasSubCategory == AppConstants.YesNoFlag.YES.value) {
                    presenter?.fetchCategories(HashSet(selected.filter { it.hasSubCategory == AppConstants.YesNoFlag.YES.value }))
                } else {
                    notifyItemChanged(position)
                }
            }
        }
    }
}
