/*
 * Dagger members-injector helpers for StudentHwActivity. One stores a DataManager in the
 * activity's dataManager field, and the other stores a HomeworkStudentView presenter in its
 * presenter field.
 */
package homework;

import co.valmera.app.data.DataManager;
import co.valmera.app.ui.tutor.batchdetails.homework.studenthw.StudentHwActivity;

import dagger.MembersInjector;

public abstract class StudentHwActivityInjector implements MembersInjector {
    public static void injectDataManager(StudentHwActivity activity, DataManager dataManager) {
        activity.dataManager = dataManager;
    }

    public static void injectPresenter(StudentHwActivity activity, HomeworkStudentView presenter) {
        activity.presenter = presenter;
    }
}
