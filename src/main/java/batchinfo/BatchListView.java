package batchinfo;

import co.valmera.app.ui.base.BaseView2;

import java.util.ArrayList;

/**
 * Callbacks for a screen that lists tutors and batches.
 */
public interface BatchListView extends BaseView2 {
    void showTutors(ArrayList tutors);
    void showBatches(ArrayList result);

    void showEmptyState();

    void hideEmptyState();

    /**
     * showRefreshing and hideRefreshing are expected to be called in pairs.
     */
    void showRefreshing();

    void hideRefreshing();
}
