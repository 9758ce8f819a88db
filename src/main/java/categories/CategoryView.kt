package categories

import co.valmera.app.data.model.base.NameId

/**
 * The category listing screen: a loader while the categories of one parent load, then the list.
 */
interface CategoryView {
    fun showLoading()
    fun hideLoading()
    fun showCategories(categories: ArrayList<NameId>?)
}
