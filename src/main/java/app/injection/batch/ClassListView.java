package app.injection.batch;

import co.valmera.app.ui.base.BaseView2;

import java.util.ArrayList;

/**
 * Contract for the batch list screen, which takes an untyped list of items.
 */
public interface ClassListView extends BaseView2 {
    void showItems(ArrayList data);
}
