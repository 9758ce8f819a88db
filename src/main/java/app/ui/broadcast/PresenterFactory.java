/*
 * Builds a new SendBroadcastPresenter on every get() from three upstream Providers. They supply a
 * DataManager, a SchedulerProvider and a CompositeDisposable, in that constructor order.
 */
package app.ui.broadcast;

import co.valmera.app.data.DataManager;

import javax.inject.Provider;

import schedulers.SchedulerProvider;
import io.reactivex.disposables.CompositeDisposable;

public  final class PresenterFactory implements Provider {

    public final Provider dataManager;

    /**
     * Holds the SchedulerProvider provider, since the constructor's second argument lands here.
     */
    public final Provider apiService;

    /**
     * Holds the CompositeDisposable provider from the third constructor argument.
     */
    public final Provider schedulers;

    public PresenterFactory(Provider DataManager, Provider SchedulerProvider, Provider CompositeDisposable){
       dataManager = DataManager;
      apiService = SchedulerProvider;
       schedulers = CompositeDisposable;
    }



    public  static PresenterFactory create(Provider DataManager, Provider SchedulerProvider, Provider CompositeDisposable) {
        return new PresenterFactory(DataManager,SchedulerProvider,CompositeDisposable);
    }
    public static SendBroadcastPresenter newPresenter(DataManager DataManager, SchedulerProvider  SchedulerProvider, CompositeDisposable CompositeDisposable){
        return new SendBroadcastPresenter(DataManager, SchedulerProvider, CompositeDisposable);
    }




    @Override
    public  SendBroadcastPresenter get(){
        // Each upstream value is cast to the type newPresenter expects. A provider bound to
        // another type fails with ClassCastException.
        SendBroadcastPresenter presenter = newPresenter((DataManager) dataManager.get(), (SchedulerProvider) apiService.get(), (CompositeDisposable) schedulers.get());

        return presenter;
    }

}
