package app.result;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * Carries the events of one live-session socket to whoever observes it. Events posted while
 * nobody observes are not kept; posting is safe from the socket's threads.
 */
public final class ChatEventChannel {
    private final Subject<ResultState> events = PublishSubject.<ResultState>create().toSerialized();

    public void post(ResultState event) {
        events.onNext(event);
    }

    public Observable<ResultState> getEvents() {
        return events;
    }
}
