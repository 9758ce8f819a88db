package co.valmera.app.data.model.chatV2.events

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * The app-wide bus of socket and download events: the chat socket and the download publisher
 * post on it (and the compose screen a sent announcement), screens listen. Listeners get only the
 * events sent after they subscribed.
 */
class SocketEventRxBus {
    private val bus = PublishSubject.create<BaseSocketEvent>()

    fun send(event: BaseSocketEvent) {
        bus.onNext(event)
    }

    fun toObservable(): Observable<BaseSocketEvent> = bus
}
