package app.injection.tutorclass;

import co.valmera.app.ui.tutor.createclass.UpdateClassActivity;

import dagger.MembersInjector;

public abstract class UpdateClassInjector implements MembersInjector {

    /**
     * Same wiring as the create screen; both activities take a ClassDetailsView as their
     * presenter.
     */
    public static void injectPresenter(UpdateClassActivity activity, ClassDetailsView presenter) {
        activity.presenter = presenter;
    }
}
