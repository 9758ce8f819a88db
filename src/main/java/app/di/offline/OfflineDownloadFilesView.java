package app.di.offline;

import co.valmera.app.data.db.offlinePlayer.ContentItem;
import co.valmera.app.ui.base.BaseView2;
import co.valmera.app.ui.common.offline.manager.OfflineManager;

/**
 * Callbacks for per-file download state, progress, failure and deletion.
 */
public interface OfflineDownloadFilesView extends BaseView2 {

    void showFileDetails(String name, String url);

    void updateItemState(OfflineManager offlineManager, boolean enabled);

    void onDownloadFailed(int code, String message);

    void onItemDeleted(ContentItem item);

    void showFileName(String fileName);

    /**
     * Id is boxed and may be null; position locates the row the dialog refers to.
     */
    void showDownloadDialog(String title, String url, String fileName, Integer id, int position);

    void showNoFilesMessage();

    void onDownloadProgress(int progress);
}
