package co.valmera.app.ui.common.chatV2.options

import co.valmera.app.data.model.chatV2.Category
import co.valmera.app.ui.base.BaseView2

/**
 * What the category options screen asks of its presenter.
 */
interface CategoryOptionsMvpPresenter : BaseView2 {

    /**
     * Saves the chosen categories; a category that has sub-categories is not sent itself.
     */
    fun postSelectedCategories(selectedItems: HashSet<Category>)

    /**
     * Loads the categories under the given ones (the top level when the set is empty).
     */
    fun fetchCategories(selectedCategory: HashSet<Category>)
}
