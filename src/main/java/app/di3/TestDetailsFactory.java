/*
 * Resolves a TestDetailsPresenterImpl and passes it to ActivityModule.provideTestDetailsPresenter,
 * returning the module's TestDetailsView. get() and the static provideTestDetailsPresenter follow
 * the same path, so callers without a factory instance get the same null-checked result.
 */
package app.di3;

import co.valmera.app.ui.tutor.testdetails.TestDetailsView;
import co.valmera.app.ui.tutor.testdetails.TestDetailsPresenterImpl;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Supplies a TestDetailsView built by the component from a TestDetailsPresenterImpl.
 */
public final class TestDetailsFactory implements Provider<TestDetailsView> {
    public final ActivityModule appComponent;
    public final Provider<TestDetailsPresenterImpl> provider;

    public TestDetailsFactory(ActivityModule appComponent, Provider<TestDetailsPresenterImpl> provider) {
        this.appComponent = appComponent;
        this.provider = provider;
    }

    public static TestDetailsFactory create(ActivityModule appComponent, Provider<TestDetailsPresenterImpl> provider) {
        return new TestDetailsFactory(appComponent, provider);
    }

    public static TestDetailsView provideTestDetailsPresenter(ActivityModule appComponent, TestDetailsPresenterImpl testDetailsView) {
        // Here testDetailsView names the presenter argument. If the module returns null,
        // NullPointerException is thrown.
        return Preconditions.checkNotNullFromProvides(appComponent.provideTestDetailsPresenter(testDetailsView));
    }

    @Override
    public TestDetailsView get() {
        return TestDetailsFactory.provideTestDetailsPresenter(this.appComponent, this.provider.get());
    }
}
