/*
 * Screen callbacks for loading, showing folder detail, retrying, empty state and hiding progress,
 * on top of BaseView2.
 */
package app.freeresources;

import androidx.annotation.NonNull;

import co.valmera.app.data.model.freeresources.FolderDetailModel;
import co.valmera.app.ui.base.BaseView2;

public interface FreeResourcesView extends BaseView2 {
    void showLoader();

    void showFolderDetail(@NonNull FolderDetailModel.FolderDetail response);

    void onRetry();

    void showEmptyState();

    void hideProgress();
}
