package app.ui.filter;

import co.valmera.app.ui.base.BaseView2;

public interface FilterView extends BaseView2 {
    boolean isAllSelected();

    boolean isFilterEnabled();

    /**
     * count is a boxed Integer, so implementations must allow null.
     */
    void applyFilter(boolean isClearData, String filterType, Integer count);
}
