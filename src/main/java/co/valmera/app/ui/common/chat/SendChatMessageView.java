/*
 * Presenter contract for the send-message service: attaching the service and exposing the
 * DataManager.
 */
package co.valmera.app.ui.common.chat;

import co.valmera.app.data.DataManager;
import co.valmera.app.ui.base.BaseView2;

public interface SendChatMessageView extends BaseView2 {

    void attachService(SendChatMessageService service);

    DataManager getDataManager();

}
