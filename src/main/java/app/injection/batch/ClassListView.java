package app.injection.batch;

import co.valmera.app.ui.base.BaseView3;

import java.util.ArrayList;

/**
 * Contract for the batch list screen, which takes an untyped list of items.
 */
public interface ClassListView extends BaseView3 {
    void showItems(ArrayList data);
}
