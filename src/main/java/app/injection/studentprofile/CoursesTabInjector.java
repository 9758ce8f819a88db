package app.injection.studentprofile;

import dagger.MembersInjector;

public abstract class CoursesTabInjector implements MembersInjector {
    /**
     * Plain field assignment with no null check; a null presenter is stored as is.
     */
    public static void injectPresenter(CoursesTabHost host, CoursesTabPresenter presenter) {
        host.presenter = presenter;
    }
}
