package co.valmera.app

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * The app-wide bus screens tell each other things on (a refresh, a toggle, the screen a flow
 * started from): what is posted reaches every subscriber of toObservable at that moment.
 */
class RxEventBus {

    private val subject = PublishSubject.create<Any>().toSerialized()

    fun post(event: Any) {
        subject.onNext(event)
    }

    fun toObservable(): Observable<Any> = subject
}
