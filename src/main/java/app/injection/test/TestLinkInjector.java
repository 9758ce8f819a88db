/*
 * Stores the given TestSettingsView in TimetableFragment's presenter field, with no check.
 */
package app.injection.test;

import dagger.MembersInjector;

public abstract class TestLinkInjector implements MembersInjector {
    public static void injectPresenter(TimetableFragment host, TestSettingsView presenter) {
        host.presenter = presenter;
    }
}
