package categories2;

import co.valmera.app.ui.base.BaseView2;

/**
 * Presenter contract for picking a course's subcategories: loads the categories under a parent
 * category and creates a subcategory under one.
 */
public interface MultiItemSelectView extends BaseView2 {

    void loadCategories(int categoryId);

    void createSubcategory(int categoryId, String name);
}
