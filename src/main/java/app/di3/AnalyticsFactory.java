/*
 * Wraps one ActivityModule and an upstream Provider so that each get() pulls an EventPresenter
 * from the upstream provider and hands it to the module's provideEventPresenter. The result is
 * returned as an AnalyticsService.
 */
package app.di3;

import analytics.AnalyticsService;
import analytics.EventPresenter;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AnalyticsFactory implements Provider {

    public final ActivityModule module;
   public final Provider provider;

    public AnalyticsFactory(ActivityModule ActivityModule, Provider provider2){
        module = ActivityModule;
        provider = provider2;

    }



    public static AnalyticsFactory create(ActivityModule ActivityModule, Provider  provider2) {
        return new AnalyticsFactory(ActivityModule, provider2);
    }

    /**
     * Static path delegating to provideEventPresenter; the returned value is cast to AnalyticsService
     * after Preconditions.d.
     */
    public static AnalyticsService provideAnalytics(ActivityModule ActivityModule, EventPresenter EventPresenter){
        return Preconditions.checkNotNullFromProvides(ActivityModule.provideEventPresenter(EventPresenter));
    }


    @Override
    public AnalyticsService get(){
        // The upstream Provider is raw, so its value is cast here. Anything other than an
        // EventPresenter fails with ClassCastException before the module is called.
        return provideAnalytics(module, (EventPresenter) provider.get());
    }
}
