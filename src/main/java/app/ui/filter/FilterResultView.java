package app.ui.filter;

import co.valmera.app.ui.base.BaseView3;

import java.util.ArrayList;

public interface FilterResultView extends BaseView3 {
    /**
     * The list is raw, so its element type is not checked at compile time.
     */
    void showFilterList(boolean isSubFilter, ArrayList arrayList);
}
