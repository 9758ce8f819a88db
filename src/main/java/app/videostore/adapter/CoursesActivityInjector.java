/*
 * Assigns the given CoursesView to a CourseListFragment's presenter field, replacing any earlier
 * value.
 */
package app.videostore.adapter;

import dagger.MembersInjector;

public abstract class CoursesActivityInjector implements MembersInjector<CourseListFragment> {
  public static void injectPresenter(CourseListFragment instance, CoursesView presenter) {
    instance.presenter = presenter;
  }
}
