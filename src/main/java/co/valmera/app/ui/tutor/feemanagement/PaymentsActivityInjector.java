/*
 * Sets a TutorSelectionView as the presenter field of PaymentsActivity during injection.
 */
package co.valmera.app.ui.tutor.feemanagement;

import dagger.MembersInjector;

public abstract class PaymentsActivityInjector implements MembersInjector {

    public static void injectPresenter(PaymentsActivity activity, TutorSelectionView presenter) {
        activity.presenter = presenter;
    }
}
