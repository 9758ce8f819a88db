/*
 * get() fetches a RechargePresenter from the upstream Provider and passes it with the stored
 * ActivityModule to providePaymentService. It returns the non-null PaymentService that
 * provideRechargePresenter yields.
 */
package app.di3;

import app.recharge.PaymentService;
import app.recharge.RechargePresenter;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Raw Provider that builds a PaymentService from a RechargePresenter through module method
 * provideRechargePresenter.
 */
public final class PaymentServiceFactory implements Provider{
    public final ActivityModule module;
    public final Provider provider;
    public PaymentServiceFactory(ActivityModule ActivityModule, Provider  provider2){
        module = ActivityModule;
       provider = provider2;

    }



    public static PaymentServiceFactory create(ActivityModule ActivityModule, Provider provider) {
        return new PaymentServiceFactory(ActivityModule, provider);
    }

    public static PaymentService providePaymentService(ActivityModule ActivityModule, RechargePresenter RechargePresenter){

        // checkNotNullFromProvides passes a non-null result through unchanged and throws
        // NullPointerException on null.
        return Preconditions.checkNotNullFromProvides(ActivityModule.provideRechargePresenter(RechargePresenter));
    }



    @Override
    public PaymentService get(){
        // Casts the raw upstream value; a wrongly typed binding fails here with
        // ClassCastException.
        return providePaymentService(module, (RechargePresenter) provider.get());
    }
}
