package categories2;

import co.valmera.app.ui.base.BaseView2;

/**
 * Reports how many items are selected and the result of each selection.
 */
public interface MultiItemSelectView extends BaseView2 {

    void showSelectedCount(int size);

    void onItemSelected(int status, String name);
}
