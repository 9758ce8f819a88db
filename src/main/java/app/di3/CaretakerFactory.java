/*
 * get() pulls a CaretakerPresenter from the stored provider on every call and hands it to
 * ActivityModule.provideCaretakerPresenter, which decides what view comes back. Both collaborators
 * are fixed at construction, through either create or the constructor.
 */
package app.di3;

import co.valmera.app.ui.tutor.feemanagement.settings.caretaker.CaretakerView;
import co.valmera.app.ui.tutor.feemanagement.settings.caretaker.CaretakerPresenter;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Supplies a CaretakerView built by the component from a CaretakerPresenter.
 */
public final class CaretakerFactory implements Provider<CaretakerView> {
    public final ActivityModule appComponent;
    public final Provider<CaretakerPresenter> provider;

    public CaretakerFactory(ActivityModule appComponent, Provider<CaretakerPresenter> provider) {
        this.appComponent = appComponent;
        this.provider = provider;
    }

    public static CaretakerFactory create(ActivityModule appComponent, Provider<CaretakerPresenter> provider) {
        return new CaretakerFactory(appComponent, provider);
    }

    /**
     * The parameter named caretakerView carries the presenter. checkNotNullFromProvides guards the
     * module's result, not this argument, and throws NullPointerException on null.
     */
    public static CaretakerView provideCaretakerPresenter(ActivityModule appComponent, CaretakerPresenter caretakerView) {
        return Preconditions.checkNotNullFromProvides(appComponent.provideCaretakerPresenter(caretakerView));
    }

    @Override
    public CaretakerView get() {
        return CaretakerFactory.provideCaretakerPresenter(this.appComponent, this.provider.get());
    }
}
