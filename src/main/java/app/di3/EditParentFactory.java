/*
 * Resolves EditStudentParentView. The stored presenter provider yields an
 * EditStudentParentPresenter on each get(), ActivityModule.provideEditStudentParentPresenter maps
 * it to the view, and a null check guards the result.
 */
package app.di3;

import co.valmera.app.ui.tutor.editstudentparent.EditStudentParentView;
import co.valmera.app.ui.tutor.editstudentparent.EditStudentParentPresenter;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provider that maps an EditStudentParentPresenter to the EditStudentParentView given by
 * ActivityModule.provideEditStudentParentPresenter.
 */
public final class EditParentFactory implements Provider<EditStudentParentView> {
    public final ActivityModule component;
    /**
     * Consulted only from get(); nothing is cached by this class, so whether two calls share a
     * presenter is decided by this provider.
     */
    public final Provider<EditStudentParentPresenter> provider;

    public EditParentFactory(ActivityModule appComponent, Provider<EditStudentParentPresenter> presenterProvider) {
        this.component = appComponent;
        this.provider = presenterProvider;
    }

    public static EditParentFactory create(ActivityModule appComponent, Provider<EditStudentParentPresenter> presenterProvider) {
        return new EditParentFactory(appComponent, presenterProvider);
    }

    public static EditStudentParentView provideEditParent(ActivityModule appComponent, EditStudentParentPresenter editStudentParentPresenter) {
        // If the module returns null, NullPointerException is thrown here instead of handing null
        // to the injection site.
        EditStudentParentView instance = Preconditions.checkNotNullFromProvides(appComponent.provideEditStudentParentPresenter(editStudentParentPresenter));
        return instance;
    }

    @Override
    public EditStudentParentView get() {
        return provideEditParent(this.component, this.provider.get());
    }
}
