package studentprofile;

import co.valmera.app.ui.base.BaseView2;

/**
 * Profile screen contract adding progress, messages and tab paging to BaseView2.
 */
public interface ProfileView extends BaseView2 {
    void attachView(TabsView view);

    /**
     * The progress flag is an int, not a boolean; resId is passed along with it.
     */
    void updateProgress(int isShow, int resId);

    void showMessage(String msg, int type);

    /**
     * Reports whether a request is still running.
     */
    boolean hasPendingRequest();

    void onPageChanged(int position);

    void showTab(int position);
}
