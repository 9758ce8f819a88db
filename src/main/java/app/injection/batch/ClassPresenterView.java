package app.injection.batch;

import co.valmera.app.ui.base.BaseView2;

/**
 * Presenter contract for the student store: fetches the store's tabs with the given query.
 */
public interface ClassPresenterView extends BaseView2 {
    void fetchStoreTabs(String query);
}
