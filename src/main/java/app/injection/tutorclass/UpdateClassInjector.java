package app.injection.tutorclass;

import co.valmera.app.ui.tutor.createclass.UpdateClassActivity;

import dagger.MembersInjector;

public abstract class UpdateClassInjector implements MembersInjector {

    /**
     * Same wiring as the create screen; both activities take a ClassDetailsPresenter as their
     * presenter.
     */
    public static void injectPresenter(UpdateClassActivity activity, ClassDetailsPresenter<CreateClassView> presenter) {
        activity.presenter = presenter;
    }
}
