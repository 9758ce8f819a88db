package categories

/**
 * Loads the categories under one parent category for a CategoryView.
 */
interface CategoryPresenterInterface {
    fun loadCategories(categoryId: Int)
}
