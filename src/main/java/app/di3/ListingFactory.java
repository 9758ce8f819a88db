/*
 * Supplies a ListingPresenter that AppComponent.provideListingPresenter builds from a ListingView,
 * which get() pulls from the stored provider. Here the view is the input and the presenter is the
 * output, the reverse of most factories in this package.
 */
package app.di3;

import listing.ListingPresenter;
import listing.ListingView;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class ListingFactory implements Provider<ListingPresenter> {
    public final AppComponent appComponent;
    public final Provider<ListingView> provider;

    public static ListingPresenter provideListingPresenter(AppComponent appComponent, ListingView listingView) {
        // The cast to ListingPresenter runs after the null check, so a result of another type
        // would throw ClassCastException.
        return (ListingPresenter) Preconditions.checkNotNullFromProvides(appComponent.provideListingPresenter(listingView));
    }

    public static ListingFactory create(AppComponent appComponent, Provider<ListingView> provider) {
        return new ListingFactory(appComponent, provider);
    }

    public ListingFactory(AppComponent appComponent, Provider<ListingView> provider) {
        this.appComponent = appComponent;
        this.provider = provider;
    }

    @Override
    public ListingPresenter get() {
        return ListingFactory.provideListingPresenter(this.appComponent, this.provider.get());
    }
}
