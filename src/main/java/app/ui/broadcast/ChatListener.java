package app.ui.broadcast;

import co.valmera.app.ui.base.BaseView3;

/**
 * Listener contract on top of BaseView3 for the empty state and clearing data.
 */
public interface  ChatListener extends BaseView3 {
    public void showEmptyState();
    
    void clearData();
}
