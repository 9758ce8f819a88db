/*
 * Presenter for sending chat messages; it passes its dependencies to BasePresenter and keeps the
 * SendChatMessageService set through attachService.
 */
package co.valmera.app.ui.common.chat;

import co.valmera.app.data.DataManager;
import co.valmera.app.ui.base.BasePresenter;

import javax.inject.Inject;

import schedulers.SchedulerProvider;

public class SendChatMessagePresenter extends BasePresenter implements SendChatMessageView {

    /**
     * Null until attachService is called.
     */
    public SendChatMessageService service;

    @Override
    public void attachService(SendChatMessageService service) {
        this.service = service;
    }

    @Inject
    public SendChatMessagePresenter(DataManager dataManager, SchedulerProvider schedulerProvider, io.reactivex.disposables.CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }


}
