/*
 * Assigns the presenter field of an EditUserProfile screen from outside, so dependency injection
 * can fill it after the screen is created.
 */
package editprofile;

import co.valmera.app.ui.common.edituserprofile.EditUserProfile;

import dagger.MembersInjector;

public abstract class EditUserProfileMembersInjector implements MembersInjector<EditUserProfile> {
    public static void injectPresenter(EditUserProfile editUserProfile, EditUserProfileView editUserProfileView) {
        editUserProfile.presenter = editUserProfileView;
    }
}
