/*
 * Adapts a BasePresenter from an upstream Provider into a BaseView2 by running it through
 * ActivityModule.provideBasePresenter on each get().
 */
package app.di3;

import co.valmera.app.ui.base.BasePresenter;
import co.valmera.app.ui.base.BaseView2;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public  final class BasePresenterFactory implements Provider {

    public final ActivityModule module;
    public final Provider provider;


    public BasePresenterFactory(ActivityModule ActivityModule, Provider  provider2){
        module = ActivityModule;
        provider = provider2;

    }



    public static BasePresenterFactory create(ActivityModule ActivityModule, Provider  provider2) {
        return new BasePresenterFactory(ActivityModule, provider2);
    }

    public static BaseView2 provideBasePresenter(ActivityModule ActivityModule, BasePresenter BasePresenter){

        // The static form lets a caller that already holds a module and a BasePresenter get the
        // same null-checked result without building a factory.
        return Preconditions.checkNotNullFromProvides(ActivityModule.provideBasePresenter(BasePresenter));
    }



    @Override
    public BaseView2 get(){
        return provideBasePresenter(module, (BasePresenter) provider.get());
    }
}
