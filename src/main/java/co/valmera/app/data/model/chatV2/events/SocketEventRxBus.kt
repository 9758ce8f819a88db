package co.valmera.app.data.model.chatV2.events

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * The app-wide bus of socket and download events: what is sent reaches every subscriber of
 * toObservable at that moment.
 */
class SocketEventRxBus {

    private val subject = PublishSubject.create<Any>().toSerialized()

    fun send(event: Any) {
        subject.onNext(event)
    }

    fun toObservable(): Observable<Any> = subject
}
