/*
 * Stores the given ProfileView in a StudentProfileFragment's presenter field and does nothing
 * else.
 */
package studentprofile;

import dagger.MembersInjector;

public abstract class ProfileMembersInjector implements MembersInjector<StudentProfileFragment> {
    public static void injectView(StudentProfileFragment profileFragment, ProfileView view) {
        profileFragment.presenter = view;
    }
}
