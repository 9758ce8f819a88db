/*
 * Member injection for the student homework detail activity: assigns the given
 * HomeworkDetailContract to its presenter field.
 */
package homework2;

import co.valmera.app.ui.student.batchdetails.homework.StudentHomeworkDetailActivity;

import dagger.MembersInjector;

public abstract class HomeworkDetailActivityInjector implements MembersInjector {
    public static void injectPresenter(StudentHomeworkDetailActivity activity, HomeworkDetailContract presenter) {
        activity.presenter = presenter;
    }
}
