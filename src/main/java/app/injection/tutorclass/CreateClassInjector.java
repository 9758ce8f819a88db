package app.injection.tutorclass;

import co.valmera.app.ui.tutor.createclass.CreateClassActivity;

import dagger.MembersInjector;

public abstract class CreateClassInjector implements MembersInjector {

    /**
     * CreateClassActivity's presenter field is typed to a ClassDetailsPresenter, which is assigned here
     * without any checks.
     */
    public static void injectPresenter(CreateClassActivity activity, ClassDetailsPresenter<CreateClassView> presenter) {
        activity.presenter = presenter;
    }
}
