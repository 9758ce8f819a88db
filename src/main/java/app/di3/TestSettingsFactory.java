/*
 * Produces a TestSettingsView by feeding a TestLinkPresenter from the injected provider into
 * ActivityModule.provideTestLinkPresenter. The static provideTestSettingsView holds the logic, and
 * get() only supplies its two arguments.
 */
package app.di3;

import app.injection.test.TestLinkPresenter;
import app.injection.test.TestSettingsView;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class TestSettingsFactory implements Provider<TestSettingsView> {
    public final ActivityModule appComponent;
    public final Provider<TestLinkPresenter> provider;

    public TestSettingsFactory(ActivityModule appComponent, Provider<TestLinkPresenter> provider) {
        this.appComponent = appComponent;
        this.provider = provider;
    }

    public static TestSettingsFactory create(ActivityModule appComponent, Provider<TestLinkPresenter> provider) {
        return new TestSettingsFactory(appComponent, provider);
    }

    public static TestSettingsView provideTestSettingsView(ActivityModule appComponent, TestLinkPresenter testLinkPresenter) {
        // checkNotNullFromProvides throws NullPointerException when the module returns null, so
        // the view handed out is never null.
        return Preconditions.checkNotNullFromProvides(appComponent.provideTestLinkPresenter(testLinkPresenter));
    }

    @Override
    public TestSettingsView get() {
        return TestSettingsFactory.provideTestSettingsView(this.appComponent, this.provider.get());
    }
}
