package app.di3;

import live.LiveService;
import live.ParentContactsPresenter;
import jt.Preconditions;

import javax.inject.Provider;

/**
 * Raw Provider yielding a LiveService built by module method providePresenter86 from a
 * ParentContactsPresenter.
 */
public final class LiveFactory implements Provider {
public final ActivityModule module;
  public final Provider provider;

    public LiveFactory(ActivityModule ActivityModule, Provider provider2){
        module = ActivityModule;
        provider = provider2;

    }





    public static LiveFactory create(ActivityModule ActivityModule, Provider  provider2) {
        return new LiveFactory(ActivityModule, provider2);
    }

    /**
     * Static path usable without an instance; the result passes through Preconditions.d and is
     * cast to LiveService.
     */
    public static LiveService provideLive(ActivityModule ActivityModule, ParentContactsPresenter ParentContactsPresenter){
        return (LiveService) Preconditions.d(ActivityModule.providePresenter86(ParentContactsPresenter));
    }




    @Override
    public LiveService get(){
        // provider.get() is called per invocation; another type fails this cast.
        return provideLive(module, (ParentContactsPresenter) provider.get());
    }
}
