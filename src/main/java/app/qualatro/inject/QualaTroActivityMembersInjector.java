/*
 * Dagger members injector whose static injectPresenter stores the given CreditsView as a
 * QualaTroActivity's presenter.
 */
package app.qualatro.inject;

import co.valmera.app.ui.common.qualatro.QualaTroActivity;

import dagger.MembersInjector;

public abstract class QualaTroActivityMembersInjector implements MembersInjector<QualaTroActivity> {
    public static void injectPresenter(QualaTroActivity qualaTroActivity, CreditsView view) {
        qualaTroActivity.presenter = view;
    }
}
