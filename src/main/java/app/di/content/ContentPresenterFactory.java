/*
 * Makes a StoreFacultyViewModel from a BaseView and a DataManager. Each get() call pulls both from
 * raw providers, and newInstance builds from values the caller already holds.
 */
package app.di.content;

import co.valmera.app.data.DataManager;
import co.valmera.app.ui.base.BaseView;

import javax.inject.Provider;

public final class ContentPresenterFactory implements Provider<StoreFacultyViewModel> {

    public final Provider viewProvider;

    public final Provider dataManagerProvider;

    public ContentPresenterFactory(Provider viewProvider, Provider dataManagerProvider) {
        this.viewProvider = viewProvider;
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public StoreFacultyViewModel get() {
        // Each call fetches from both providers and returns a fresh view model. A provider
        // yielding another type throws ClassCastException here.
        return newInstance((BaseView) viewProvider.get(), (DataManager) dataManagerProvider.get());
    }

    public static ContentPresenterFactory create(final Provider viewProvider , final Provider dataManagerProvider ) {
        return new ContentPresenterFactory(viewProvider, dataManagerProvider);
    }

    public static StoreFacultyViewModel newInstance(BaseView view, DataManager dataManager) {
        return new StoreFacultyViewModel(view, dataManager);
    }
}
