package app.ui.filter;

import co.valmera.app.data.model.base.NameId;
import co.valmera.app.ui.base.BaseView2;

import java.util.ArrayList;

/**
 * The all-filters screen as FilterPresenter drives it: the progress while a page of filter items
 * loads, then the items (replacing the list when clear is set, else appended to it).
 */
public interface FilterMvpView extends BaseView2 {
    void showProgress();

    void hideProgress();

    void setFilters(boolean clear, ArrayList<NameId> items);
}
