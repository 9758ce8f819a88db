/*
 * Each get() obtains a TestTypePresenterImpl from the stored provider and passes it to
 * ActivityModule.provideTestTypePresenter, returning the module's TestTypeView. No state is kept
 * beyond the final module and provider fields.
 */
package app.di3;

import co.valmera.app.ui.tutor.createtest.testtype.TestTypeView;
import co.valmera.app.ui.tutor.createtest.testtype.TestTypePresenterImpl;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Supplies a TestTypeView built by the component from a TestTypePresenterImpl.
 */
public final class TestTypeFactory implements Provider<TestTypeView> {
    public final ActivityModule appComponent;
    public final Provider<TestTypePresenterImpl> provider;

    public TestTypeFactory(ActivityModule appComponent, Provider<TestTypePresenterImpl> provider) {
        this.appComponent = appComponent;
        this.provider = provider;
    }

    public static TestTypeFactory create(ActivityModule appComponent, Provider<TestTypePresenterImpl> provider) {
        return new TestTypeFactory(appComponent, provider);
    }

    public static TestTypeView provideTestTypePresenter(ActivityModule appComponent, TestTypePresenterImpl testTypeView) {
        // The parameter named testTypeView holds the presenter implementation. A null module
        // result raises NullPointerException here.
        return Preconditions.checkNotNullFromProvides(appComponent.provideTestTypePresenter(testTypeView));
    }

    @Override
    public TestTypeView get() {
        return TestTypeFactory.provideTestTypePresenter(this.appComponent, this.provider.get());
    }
}
