package app.di3;

import co.valmera.app.ui.tutor.feemanagement.settings.caretaker.CaretakerPresenter;
import co.valmera.app.ui.tutor.feemanagement.settings.caretaker.CaretakerView;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Supplies a CaretakerPresenter built by the component from a CaretakerView.
 */
public final class CaretakerFactory implements Provider<CaretakerPresenter> {
    public final AppComponent appComponent;
    public final Provider<CaretakerView> provider;

    public CaretakerFactory(AppComponent appComponent, Provider<CaretakerView> provider) {
        this.appComponent = appComponent;
        this.provider = provider;
    }

    public static CaretakerFactory create(AppComponent appComponent, Provider<CaretakerView> provider) {
        return new CaretakerFactory(appComponent, provider);
    }

    public static CaretakerPresenter provideCaretakerPresenter(AppComponent appComponent, CaretakerView caretakerView) {
        return (CaretakerPresenter) Preconditions.checkNotNullFromProvides(appComponent.provideCaretakerPresenter(caretakerView));
    }

    @Override
    public CaretakerPresenter get() {
        // Each call resolves the view again and returns the component's result unchanged.
        return CaretakerFactory.provideCaretakerPresenter(this.appComponent, this.provider.get());
    }
}
