/*
 * Obtains an EditMarksPresenter by routing an EditMarksPresenterImpl through
 * ActivityModule.provideEditMarksPresenter. get() resolves the implementation from the stored
 * provider and then forwards it to the static method, which null-checks what the module returns.
 */
package app.di3;

import co.valmera.app.ui.tutor.testdetails.editmarks.EditMarksPresenterImpl;
import co.valmera.app.ui.tutor.testdetails.editmarks.EditMarksPresenter;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Supplies an EditMarksPresenter built by the component from an EditMarksPresenterImpl.
 */
public final class EditMarksFactory implements Provider<EditMarksPresenter> {
    public final ActivityModule appComponent;
    public final Provider<EditMarksPresenterImpl> provider;

    public EditMarksFactory(ActivityModule appComponent, Provider<EditMarksPresenterImpl> provider) {
        this.appComponent = appComponent;
        this.provider = provider;
    }

    public static EditMarksFactory create(ActivityModule appComponent, Provider<EditMarksPresenterImpl> provider) {
        return new EditMarksFactory(appComponent, provider);
    }

    public static EditMarksPresenter provideEditMarksPresenter(ActivityModule appComponent, EditMarksPresenterImpl editMarksView) {
        // The parameter named editMarksView holds the implementation. If the module returns null,
        // checkNotNullFromProvides throws NullPointerException.
        return Preconditions.checkNotNullFromProvides(appComponent.provideEditMarksPresenter(editMarksView));
    }

    @Override
    public EditMarksPresenter get() {
        return EditMarksFactory.provideEditMarksPresenter(this.appComponent, this.provider.get());
    }
}
