package studentprofile;

import co.valmera.app.data.model.studentprofile.TabsResponseModel;
import co.valmera.app.ui.base.BaseView2;

/**
 * Callbacks for loading tabs: show or hide them, report errors and the student's new active status.
 */
public interface TabsView  extends BaseView2 {
    void showTabs(TabsResponseModel.TabsResponse data);
    void hideTabs();
    /**
     * Receives a message string for display.
     */
    void showError(String msg);

    void onActiveStatusChanged(int active);

    default void hideLoader() {}

    default void showRefreshing() {}

    default void stopRefreshing() {}

    /** The tabs were shown. */
    default void onTabsUpdated() {}
}
