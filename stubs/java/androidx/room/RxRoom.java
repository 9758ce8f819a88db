package androidx.room;

import io.reactivex.Single;

import java.util.concurrent.Callable;

/**
 * Stands in for androidx.room:room-rxjava2's RxRoom (not served at the Room version in use,
 * 2.6.1; its 2.0.0 lacks createSingle and 2.8.x needs Room 2.8). Only what the first commit's
 * ContentDao_Impl calls: a Single that runs the query on each subscription.
 */
public class RxRoom {

    private RxRoom() {
    }

    public static <T> Single<T> createSingle(final Callable<? extends T> callable) {
        return Single.fromCallable(callable);
    }
}
