package app.di3;

import co.valmera.app.ui.tutor.testdetails.TestDetailsPresenter;
import co.valmera.app.ui.tutor.testdetails.TestDetailsView;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Supplies a TestDetailsPresenter built by the component from a TestDetailsView.
 */
public final class TestDetailsFactory implements Provider<TestDetailsPresenter> {
    public final AppComponent appComponent;
    public final Provider<TestDetailsView> provider;

    public TestDetailsFactory(AppComponent appComponent, Provider<TestDetailsView> provider) {
        this.appComponent = appComponent;
        this.provider = provider;
    }

    public static TestDetailsFactory create(AppComponent appComponent, Provider<TestDetailsView> provider) {
        return new TestDetailsFactory(appComponent, provider);
    }

    public static TestDetailsPresenter provideTestDetailsPresenter(AppComponent appComponent, TestDetailsView testDetailsView) {
        return (TestDetailsPresenter) Preconditions.checkNotNullFromProvides(appComponent.provideTestDetailsPresenter(testDetailsView));
    }

    @Override
    public TestDetailsPresenter get() {
        // The view is resolved per call, and no instance is held between calls.
        return TestDetailsFactory.provideTestDetailsPresenter(this.appComponent, this.provider.get());
    }
}
