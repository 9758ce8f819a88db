package app.di3;

import co.valmera.app.ui.tutor.createtest.testtype.TestTypePresenter;
import co.valmera.app.ui.tutor.createtest.testtype.TestTypeView;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Supplies a TestTypePresenter built by the component from a TestTypeView.
 */
public final class TestTypeFactory implements Provider<TestTypePresenter> {
    public final AppComponent appComponent;
    public final Provider<TestTypeView> provider;

    public TestTypeFactory(AppComponent appComponent, Provider<TestTypeView> provider) {
        this.appComponent = appComponent;
        this.provider = provider;
    }

    public static TestTypeFactory create(AppComponent appComponent, Provider<TestTypeView> provider) {
        return new TestTypeFactory(appComponent, provider);
    }

    public static TestTypePresenter provideTestTypePresenter(AppComponent appComponent, TestTypeView testTypeView) {
        return (TestTypePresenter) Preconditions.checkNotNullFromProvides(appComponent.provideTestTypePresenter(testTypeView));
    }

    @Override
    public TestTypePresenter get() {
        // The view is resolved on every call, and nothing is cached in this class.
        return TestTypeFactory.provideTestTypePresenter(this.appComponent, this.provider.get());
    }
}
