/*
 * View callback that shows a loaded filter list and says whether it is a sub-filter list.
 */
package app.ui.filter;

import co.valmera.app.ui.base.BaseView2;

import java.util.ArrayList;

public interface FilterResultView extends BaseView2 {
    void showFilterList(boolean isSubFilter, ArrayList arrayList);
}
