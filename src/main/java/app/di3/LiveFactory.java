package app.di3;

import live.ParentContactsPresenterInterface;
import live.ParentContactsPresenter;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Raw Provider yielding a ParentContactsPresenterInterface built by module method
 * provideParentContactsPresenter from a ParentContactsPresenter.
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
     * cast to ParentContactsPresenterInterface.
     */
    public static ParentContactsPresenterInterface provideLive(ActivityModule ActivityModule, ParentContactsPresenter ParentContactsPresenter){
        return Preconditions.checkNotNullFromProvides(ActivityModule.provideParentContactsPresenter(ParentContactsPresenter));
    }




    @Override
    public ParentContactsPresenterInterface get(){
        // provider.get() is called per invocation; another type fails this cast.
        return provideLive(module, (ParentContactsPresenter) provider.get());
    }
}
