package app.di3;

import co.valmera.app.ui.parent.linkstudent.LinkStudentPresenter;
import co.valmera.app.ui.parent.linkstudent.LinkStudentView;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Supplies a LinkStudentPresenter built by the component from a LinkStudentView.
 */
public final class LinkStudentFactory implements Provider<LinkStudentPresenter> {
    public final AppComponent appComponent;
    public final Provider<LinkStudentView> provider;

    public LinkStudentFactory(AppComponent appComponent, Provider<LinkStudentView> provider) {
        this.appComponent = appComponent;
        this.provider = provider;
    }

    public static LinkStudentFactory create(AppComponent appComponent, Provider<LinkStudentView> provider) {
        return new LinkStudentFactory(appComponent, provider);
    }

    public static LinkStudentPresenter provideLinkStudentPresenter(AppComponent appComponent, LinkStudentView linkStudentView) {
        return (LinkStudentPresenter) Preconditions.checkNotNullFromProvides(appComponent.provideLinkStudentPresenter(linkStudentView));
    }

    @Override
    public LinkStudentPresenter get() {
        // The view is fetched on every call, and no presenter is kept here.
        return LinkStudentFactory.provideLinkStudentPresenter(this.appComponent, this.provider.get());
    }
}
