/*
 * Builds a CreateBatchPresenter on each get() by asking the upstream Provider for a
 * CreateBatchRequest and passing it to ActivityModule.provideCreateBatchPresenter.
 */
package app.di3;

import co.valmera.app.ui.tutor.createbatch.CreateBatchPresenter;
import co.valmera.app.ui.tutor.createbatch.CreateBatchRequest;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public  final class CreateBatchFactory implements Provider {

    public final ActivityModule module;
    public final Provider provider;


    public CreateBatchFactory(ActivityModule ActivityModule, Provider  provider2){
        module = ActivityModule;
       provider = provider2;

    }

    /**
     * Same as the constructor. Both just store the module and upstream Provider, which stay fixed
     * because the fields are final.
     */
    public static CreateBatchFactory create(ActivityModule ActivityModule, Provider  provider2) {
        return new CreateBatchFactory(ActivityModule, provider2);
    }


    public static CreateBatchPresenter provideCreateBatch(ActivityModule ActivityModule, CreateBatchRequest CreateBatchRequest){

        // Only a non-null presenter leaves this method; null from the module becomes a
        // NullPointerException.
        return Preconditions.checkNotNullFromProvides(ActivityModule.provideCreateBatchPresenter(CreateBatchRequest));
    }




    @Override
    public CreateBatchPresenter get(){
        return provideCreateBatch(module, (CreateBatchRequest) provider.get());
    }
}
