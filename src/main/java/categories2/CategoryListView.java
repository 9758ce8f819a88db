/*
 * Screen contract for a category list: shows subcategories or items, an error either of two ways,
 * and a loading state.
 */
package categories2;

import co.valmera.app.ui.base.BaseView2;

import java.util.ArrayList;

public interface CategoryListView extends BaseView2 {
    void showSubcategories(ArrayList resources);

    void showItems(ArrayList materials);

    void showError(String message);

    void showErrorMessage(String message);

    void showLoading();

    void hideLoading();
}
