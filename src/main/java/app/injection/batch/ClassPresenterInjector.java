/*
 * Sets StoreFragment's presenter; the cast throws ClassCastException for any
 * non-StoreTabsPresenter argument.
 */
package app.injection.batch;

import dagger.MembersInjector;

public abstract class ClassPresenterInjector implements MembersInjector {
    public static void injectPresenter(StoreFragment host, ClassPresenterView presenter) {
        host.presenter = (StoreTabsPresenter) presenter;
    }
}
