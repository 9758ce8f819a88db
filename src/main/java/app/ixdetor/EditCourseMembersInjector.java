/*
 * Writes the given EditCourseView contract instance straight into the edit course activity's
 * public presenter field.
 */
package app.ixdetor;

public abstract class EditCourseMembersInjector implements
        dagger.MembersInjector<co.valmera.app.ui.common.videostore.editCourse.EditCourseActivity> {

  public static void injectPresenter(
      co.valmera.app.ui.common.videostore.editCourse.EditCourseActivity instance,
      EditCourseView presenter) {
        instance.presenter = presenter;
  }
}
