/*
 * Assigns the given ProfileView to a UserProfileActivity's presenter field, so the activity
 * reaches its presenter through that interface.
 */
package studentprofile;

import co.valmera.app.ui.common.userprofile.UserProfileActivity;

import dagger.MembersInjector;

public abstract class UserProfileMembersInjector implements MembersInjector<UserProfileActivity> {
    public static void injectPresenter(UserProfileActivity studentProfileActivity, ProfileView profilePresenter) {
        studentProfileActivity.presenter = profilePresenter;
    }
}
