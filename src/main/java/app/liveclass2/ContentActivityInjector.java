/*
 * Dagger members-injector helper that stores the given ContentView presenter in a
 * LiveClassListFragment's presenter field.
 */
package app.liveclass2;

import dagger.MembersInjector;

public abstract class ContentActivityInjector implements MembersInjector {
    public static void injectPresenter(LiveClassListFragment fragment, ContentView presenter) {
        fragment.presenter = presenter;
    }
}
