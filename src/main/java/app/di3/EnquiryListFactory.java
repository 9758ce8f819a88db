package app.di3;

import co.valmera.app.ui.tutor.enquiry.list.EnquiryListPresenter;
import co.valmera.app.ui.tutor.enquiry.list.EnquiryListView;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Supplies an EnquiryListPresenter built by the component from an EnquiryListView.
 */
public final class EnquiryListFactory implements Provider<EnquiryListPresenter> {
    public final AppComponent appComponent;
    public final Provider<EnquiryListView> provider;

    public EnquiryListFactory(AppComponent appComponent, Provider<EnquiryListView> provider) {
        this.appComponent = appComponent;
        this.provider = provider;
    }

    public static EnquiryListFactory create(AppComponent appComponent, Provider<EnquiryListView> provider) {
        return new EnquiryListFactory(appComponent, provider);
    }

    public static EnquiryListPresenter provideEnquiryListPresenter(AppComponent appComponent, EnquiryListView enquiryListView) {
        return (EnquiryListPresenter) Preconditions.checkNotNullFromProvides(appComponent.provideEnquiryListPresenter(enquiryListView));
    }

    @Override
    public EnquiryListPresenter get() {
        // The view is taken from its provider per call, and this class keeps no instance.
        return EnquiryListFactory.provideEnquiryListPresenter(this.appComponent, this.provider.get());
    }
}
