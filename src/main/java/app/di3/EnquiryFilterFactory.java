package app.di3;

import co.valmera.app.ui.tutor.enquiry.list.filter.EnquiryFilterPresenter;
import co.valmera.app.ui.tutor.enquiry.list.filter.EnquiryFilterView;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Supplies an EnquiryFilterPresenter built by the component from an EnquiryFilterView.
 */
public final class EnquiryFilterFactory implements Provider<EnquiryFilterPresenter> {
    public final AppComponent appComponent;
    public final Provider<EnquiryFilterView> provider;

    public EnquiryFilterFactory(AppComponent appComponent, Provider<EnquiryFilterView> provider) {
        this.appComponent = appComponent;
        this.provider = provider;
    }

    public static EnquiryFilterFactory create(AppComponent appComponent, Provider<EnquiryFilterView> provider) {
        return new EnquiryFilterFactory(appComponent, provider);
    }

    public static EnquiryFilterPresenter provideEnquiryFilterPresenter(AppComponent appComponent, EnquiryFilterView enquiryFilterView) {
        return (EnquiryFilterPresenter) Preconditions.checkNotNullFromProvides(appComponent.provideEnquiryFilterPresenter(enquiryFilterView));
    }

    @Override
    public EnquiryFilterPresenter get() {
        // The view is taken from its provider every call, so this class never reuses a presenter
        // on its own.
        return EnquiryFilterFactory.provideEnquiryFilterPresenter(this.appComponent, this.provider.get());
    }
}
