/*
 * Lists the categories of one store tab and opens the course list of a tapped one. onCreate
 * injects, sets up the CategoryRows adapter over the categories list, hides the no-data view,
 * attaches itself to the presenter and asks for the tab's categories. The answer comes back
 * through showCategories, which replaces the list and shows the no-data view only when the list is
 * empty. The presenter is cast to CategoryPresenter to attach and detach, so the injected object
 * must be of that class.
 */
package co.valmera.app.ui.common.videostore.categoryListing

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.CategoryListingScreenBinding
import app.ui.binding.LayoutCategoryListingBinding
import categories.CategoryPresenter
import categories.CategoryPresenterInterface
import categories.CategoryView
import co.valmera.app.data.model.base.NameId
import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.ui.common.videostore.courseListing.CourseListingActivity
import javax.inject.Inject

/**
 * The course categories under one store tab's category ("PARAM_TAB_CATEGORY_ID"), loaded by
 * CategoryPresenter; opened through DeeplinkNavigator (SCREEN_CATEGORY_LISTING). A tab with no
 * categories shows the no-data view; a tapped category opens its courses (CourseListingActivity).
 */
class CategoryListingActivity : BaseActivity(), CategoryView {

    /** Injected from the screen's graph (ActivityModule's CategoryPresenter). */
    @Inject
    lateinit var presenter: CategoryPresenterInterface

    private lateinit var binding: CategoryListingScreenBinding
    /**
     * Owned by the screen and read by CategoryRows; only showCategories changes it.
     */
    private val categories = ArrayList<NameId>()

    companion object {
        const val PARAM_TAB_CATEGORY_ID = "PARAM_TAB_CATEGORY_ID"

        // @JvmStatic lets Java callers call createIntent without going through Companion.
        @JvmStatic
        fun createIntent(context: Context, tabCategoryId: Int): Intent =
            Intent(context, CategoryListingActivity::class.java).putExtra(PARAM_TAB_CATEGORY_ID, tabCategoryId)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        getActivityInjector().injectCategoryListingActivity(this)
        super.onCreate(savedInstanceState)
        binding = CategoryListingScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.rvCategories.layoutManager = LinearLayoutManager(this)
        binding.rvCategories.adapter = CategoryRows()
        // Stays hidden until showCategories decides from the loaded list.
        binding.llNoData.visibility = View.GONE
        (presenter as CategoryPresenter).onAttach(this)
        // A missing tab id sends 0.
        presenter.loadCategories(intent.getIntExtra(PARAM_TAB_CATEGORY_ID, 0))
    }

    override fun onDestroy() {
        (presenter as CategoryPresenter).onDetach()
        super.onDestroy()
    }

    override fun showCategories(categories: ArrayList<NameId>?) {
        this.categories.clear()
        // A null list is treated as empty, which shows the no-data view.
        categories?.let { this.categories.addAll(it) }
        binding.rvCategories.adapter?.notifyDataSetChanged()
        binding.llNoData.visibility = if (this.categories.isEmpty()) View.VISIBLE else View.GONE
    }

    /** One row a category, showing its name; a tap opens its courses. */
    private inner class CategoryRows : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(LayoutCategoryListingBinding.inflate(layoutInflater, parent, false).root) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            LayoutCategoryListingBinding.bind(holder.itemView).viewTvTitleCategory.text = categories[position].name
            // The position is read at tap time through bindingAdapterPosition, not captured at
            // bind time, so a list changed since binding still opens the category of the tapped
            // row.
            holder.itemView.setOnClickListener { startActivity(CourseListingActivity.createIntent(this@CategoryListingActivity, categories[holder.bindingAdapterPosition].id)) }
        }

        override fun getItemCount(): Int = categories.size
    }
}
