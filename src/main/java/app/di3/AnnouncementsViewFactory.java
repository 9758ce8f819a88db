/*
 * Supplies an AnnouncementsView by taking an AnnouncementsRequest from the upstream Provider and
 * passing it through ActivityModule.provideAnnouncementsViewPresenter each time get() is called.
 */
package app.di3;

import co.valmera.app.ui.tutor.batchdetails.announcements.view.AnnouncementsRequest;
import co.valmera.app.ui.tutor.batchdetails.announcements.view.AnnouncementsView;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public  final class AnnouncementsViewFactory implements Provider {
    public final ActivityModule module;
    public final Provider provider;

    public AnnouncementsViewFactory(ActivityModule ActivityModule, Provider  provider2){
        module = ActivityModule;
        provider = provider2;
    }



    public static AnnouncementsViewFactory create(ActivityModule ActivityModule, Provider  provider2) {
        return new AnnouncementsViewFactory(ActivityModule, provider2);
    }

    public static AnnouncementsView provideAnnouncementsView(ActivityModule ActivityModule, AnnouncementsRequest AnnouncementsRequest){
        return Preconditions.checkNotNullFromProvides(ActivityModule.provideAnnouncementsViewPresenter(AnnouncementsRequest));
    }


    @Override
    public AnnouncementsView get(){
        // Nothing is cached: every get() asks the upstream provider again and calls the module
        // again, so whether instances are shared depends on those two.
        return provideAnnouncementsView(module, (AnnouncementsRequest) provider.get());
    }
}
