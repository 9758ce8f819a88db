package app.di3;

import co.valmera.app.ui.tutor.testdetails.editmarks.EditMarksPresenter;
import co.valmera.app.ui.tutor.testdetails.editmarks.EditMarksView;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Supplies an EditMarksPresenter built by the component from an EditMarksView.
 */
public final class EditMarksFactory implements Provider<EditMarksPresenter> {
    public final AppComponent appComponent;
    public final Provider<EditMarksView> provider;

    public EditMarksFactory(AppComponent appComponent, Provider<EditMarksView> provider) {
        this.appComponent = appComponent;
        this.provider = provider;
    }

    public static EditMarksFactory create(AppComponent appComponent, Provider<EditMarksView> provider) {
        return new EditMarksFactory(appComponent, provider);
    }

    public static EditMarksPresenter provideEditMarksPresenter(AppComponent appComponent, EditMarksView editMarksView) {
        return (EditMarksPresenter) Preconditions.checkNotNullFromProvides(appComponent.provideEditMarksPresenter(editMarksView));
    }

    @Override
    public EditMarksPresenter get() {
        // Each call fetches the view anew from its provider and passes the result straight
        // through.
        return EditMarksFactory.provideEditMarksPresenter(this.appComponent, this.provider.get());
    }
}
