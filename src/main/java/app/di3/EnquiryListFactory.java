/*
 * Resolves an EnquiryListPresenterImpl and hands it to ActivityModule.provideEnquiryListPresenter
 * to obtain the EnquiryListView. get() does nothing more than that lookup and the static call, so
 * instance sharing depends entirely on the provider and the module.
 */
package app.di3;

import co.valmera.app.ui.tutor.enquiry.list.EnquiryListView;
import co.valmera.app.ui.tutor.enquiry.list.EnquiryListPresenterImpl;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Supplies an EnquiryListView built by the component from an EnquiryListPresenterImpl.
 */
public final class EnquiryListFactory implements Provider<EnquiryListView> {
    public final ActivityModule appComponent;
    public final Provider<EnquiryListPresenterImpl> provider;

    public EnquiryListFactory(ActivityModule appComponent, Provider<EnquiryListPresenterImpl> provider) {
        this.appComponent = appComponent;
        this.provider = provider;
    }

    public static EnquiryListFactory create(ActivityModule appComponent, Provider<EnquiryListPresenterImpl> provider) {
        return new EnquiryListFactory(appComponent, provider);
    }

    public static EnquiryListView provideEnquiryListPresenter(ActivityModule appComponent, EnquiryListPresenterImpl enquiryListView) {
        // The parameter named enquiryListView holds the presenter. A null module result raises
        // NullPointerException instead of being returned.
        return Preconditions.checkNotNullFromProvides(appComponent.provideEnquiryListPresenter(enquiryListView));
    }

    @Override
    public EnquiryListView get() {
        return EnquiryListFactory.provideEnquiryListPresenter(this.appComponent, this.provider.get());
    }
}
