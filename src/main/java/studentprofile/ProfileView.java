package studentprofile;

import java.util.Arrays;
import java.util.List;

import co.valmera.app.data.DataManager;
import co.valmera.app.ui.base.BaseView2;
import permissions.PermissionType;

/**
 * Presenter contract for a user's profile: loads its tabs, updates its picture, switches the
 * student active or inactive in all batches and deletes the student.
 */
public interface ProfileView extends BaseView2 {
    void attachView(TabsView view);

    /**
     * The active flag is an int, 0 or 1, not a boolean; the other of the two is sent.
     */
    void toggleStudentActive(int studentId, int isActive);

    void updateProfilePicture(String url, int studentId);

    /**
     * Reports whether the stored login mode is the logged-in one.
     */
    boolean isLoggedIn();

    void fetchTabs(int studentId);

    void deleteStudent(int studentId);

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
