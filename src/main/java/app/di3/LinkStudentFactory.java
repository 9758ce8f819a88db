/*
 * get() asks the stored provider for a LinkStudentPresenter and passes it to
 * ActivityModule.provideLinkStudentPresenter, returning the module's LinkStudentView. create and
 * the public constructor both store the module and provider unchanged in final fields.
 */
package app.di3;

import co.valmera.app.ui.parent.linkstudent.LinkStudentView;
import co.valmera.app.ui.parent.linkstudent.LinkStudentPresenter;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Supplies a LinkStudentView built by the component from a LinkStudentPresenter.
 */
public final class LinkStudentFactory implements Provider<LinkStudentView> {
    public final ActivityModule appComponent;
    public final Provider<LinkStudentPresenter> provider;

    public LinkStudentFactory(ActivityModule appComponent, Provider<LinkStudentPresenter> provider) {
        this.appComponent = appComponent;
        this.provider = provider;
    }

    public static LinkStudentFactory create(ActivityModule appComponent, Provider<LinkStudentPresenter> provider) {
        return new LinkStudentFactory(appComponent, provider);
    }

    public static LinkStudentView provideLinkStudentPresenter(ActivityModule appComponent, LinkStudentPresenter linkStudentView) {
        // Here the argument named linkStudentView is the presenter. checkNotNullFromProvides
        // throws NullPointerException if the module returns null.
        return Preconditions.checkNotNullFromProvides(appComponent.provideLinkStudentPresenter(linkStudentView));
    }

    @Override
    public LinkStudentView get() {
        return LinkStudentFactory.provideLinkStudentPresenter(this.appComponent, this.provider.get());
    }
}
