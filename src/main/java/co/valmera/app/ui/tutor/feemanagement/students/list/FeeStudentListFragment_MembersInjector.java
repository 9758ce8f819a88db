/*
 * Dagger member-injection helper that assigns the presenter straight to a FeeStudentListFragment's
 * package-private field.
 */
package co.valmera.app.ui.tutor.feemanagement.students.list;

import co.valmera.app.ui.tutor.feemanagement.feerecord.studentlist.PresenterContract;

import dagger.MembersInjector;

public abstract class FeeStudentListFragment_MembersInjector implements MembersInjector {
    public static void injectPresenter(FeeStudentListFragment instance, PresenterContract presenter) {
        instance.presenter = presenter;
    }
}
