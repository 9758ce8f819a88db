/*
 * View contract for paged filter loading: it reports whether more pages exist and whether loading
 * is in progress, and it loads filters.
 */
package app.ui.filter;

import co.valmera.app.ui.base.BaseView2;

public interface FilterView<V> extends BaseView2 {
    boolean isHasMore();

    boolean isLoading();

    void loadFilters(boolean isClearData, String filterType, Integer count);
}
