package app.injection.batch;

import co.valmera.app.data.model.dynamicStore.DynamicStoreTabsModel;
import co.valmera.app.ui.base.BaseView2;

import android.os.Bundle;

import java.util.ArrayList;

/**
 * Contract for the batch list screen (the student store), which takes the store's tabs.
 */
public interface ClassListView extends BaseView2 {
    void showItems(ArrayList<DynamicStoreTabsModel> data);

    /**
     * A call failed: the screen shows its error state, whose retry hands tabQuery and tabTitle
     * (the failed call's bundle and tag) back to the presenter's doRetry.
     */
    default void showError(Bundle tabQuery, String tabTitle, String serverStatus) {
    }
}
