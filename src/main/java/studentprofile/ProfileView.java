package studentprofile;

import java.util.Arrays;
import java.util.List;

import co.valmera.app.data.DataManager;
import co.valmera.app.ui.base.BaseView2;
import permissions.PermissionType;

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

    void detachView();

    boolean isCurrentUserParent();

    boolean isCurrentUserTutor();

    DataManager getDataManager();

    PermissionType[] getPermissionEnums(String... permissions);

    /** The permission types of the given Android permissions, as a list. */
    default List<PermissionType> getPermissionEnumsList(String... permissions) {
        return Arrays.asList(getPermissionEnums(permissions));
    }
}
