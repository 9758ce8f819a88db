package app.di3;

import co.valmera.app.ui.tutor.editstudentparent.EditStudentParentContract;
import co.valmera.app.ui.tutor.editstudentparent.EditStudentParentPresenter;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provider that maps an EditStudentParentPresenter to the EditStudentParentContract given by
 * AppComponent.provideEditStudentParentPresenter.
 */
public final class EditParentFactory implements Provider<EditStudentParentContract> {
    public final AppComponent component;
    public final Provider<EditStudentParentPresenter> provider;

    public EditParentFactory(AppComponent appComponent, Provider<EditStudentParentPresenter> presenterProvider) {
        this.component = appComponent;
        this.provider = presenterProvider;
    }

    public static EditParentFactory create(AppComponent appComponent, Provider<EditStudentParentPresenter> presenterProvider) {
        return new EditParentFactory(appComponent, presenterProvider);
    }

    /**
     * Static entry point usable without a factory instance; the component's result is passed
     * through b_2.d before return.
     */
    public static EditStudentParentContract provideEditParent(AppComponent appComponent, EditStudentParentPresenter editStudentParentPresenter) {
        EditStudentParentContract instance = Preconditions.checkNotNullFromProvides(appComponent.provideEditStudentParentPresenter(editStudentParentPresenter));
        return instance;
    }

    @Override
    public EditStudentParentContract get() {
        // Fetches a presenter on every call, so how often one is created depends on the given
        // provider.
        return provideEditParent(this.component, (EditStudentParentPresenter) this.provider.get());
    }
}
