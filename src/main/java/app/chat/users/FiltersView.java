/*
 * Declares three view callbacks: filter data with a cache flag, a list page with count, offset and
 * limit flag, and a reset.
 */
package app.chat.users;

import co.valmera.app.data.model.chatV2.filters.FiltersData;
import co.valmera.app.ui.base.BaseView2;

import java.util.ArrayList;

public interface FiltersView extends BaseView2 {

    void showFilters(boolean fromCache, FiltersData filters);

    void showFilteredList(boolean fromSearch, ArrayList itemList, int totalCount, int offset, boolean limitReached);

    void resetFilters();

}
