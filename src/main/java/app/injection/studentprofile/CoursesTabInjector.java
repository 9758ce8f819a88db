/*
 * Sets the presenter field of a CoursesTabPresenter host to the given CoursesTabHelper; a null
 * host throws NullPointerException.
 */
package app.injection.studentprofile;

import dagger.MembersInjector;

public abstract class CoursesTabInjector implements MembersInjector<CoursesTabPresenter> {
    public static void injectPresenter(CoursesTabPresenter host, CoursesTabHelper presenter) {
        host.presenter = presenter;
    }
}
