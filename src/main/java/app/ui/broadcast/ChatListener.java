package app.ui.broadcast;

import co.valmera.app.ui.base.BaseView2;

/**
 * Listener contract on top of BaseView2 for the empty state and clearing data.
 */
public interface  ChatListener extends BaseView2 {
    public void showEmptyState();
    
    void clearData();
}
