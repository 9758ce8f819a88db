/*
 * Produces a ComposeMessageView by feeding a ComposeMessageRequest from the upstream Provider into
 * ActivityModule.provideComposeMessagePresenter whenever get() runs.
 */
package app.di3;

import co.valmera.app.ui.tutor.composemessage.ComposeMessageRequest;
import co.valmera.app.ui.tutor.composemessage.ComposeMessageView;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ComposeMessageFactory implements Provider {
    public final ActivityModule module;
   /**
    * Holds the raw upstream Provider. It must yield ComposeMessageRequest values, since get()
    * casts its result to that type.
    */
   public final Provider provider;

    public ComposeMessageFactory(ActivityModule ActivityModule, Provider provider2){
        module = ActivityModule;
       provider = provider2;

    }


   

    public static ComposeMessageFactory create(ActivityModule ActivityModule, Provider  provider2) {
        return new ComposeMessageFactory(ActivityModule, provider2);
    }

    public static ComposeMessageView provideComposeMessage(ActivityModule ActivityModule, ComposeMessageRequest ComposeMessageRequest){
        // A null from the module throws NullPointerException here instead of being returned.
        return Preconditions.checkNotNullFromProvides(ActivityModule.provideComposeMessagePresenter(ComposeMessageRequest));
    }


    

    @Override
    public ComposeMessageView get(){
        return provideComposeMessage(module, (ComposeMessageRequest) provider.get());
    }
}
