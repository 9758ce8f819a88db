/*
 * View callbacks for showing and hiding loading, opening a deeplink of a given type and showing
 * the category response.
 */
package app.options;

import co.valmera.app.data.model.chatV2.CategoryResponseModel;
import co.valmera.app.data.model.common.deeplink.DeeplinkModel;
import co.valmera.app.ui.base.BaseView2;

public interface CategoryOptionsView extends BaseView2 {

    void showLoading();

    void hideLoading();


    void
    openDeeplink(String type, DeeplinkModel deeplink);

    void
    showCategories(CategoryResponseModel.CategoryResponse categoriesList);
}
