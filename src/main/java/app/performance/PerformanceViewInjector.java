/*
 * Performs member injection for the performance fragment by assigning the given
 * PerformanceResultsView to its presenter field.
 */
package app.performance;

import dagger.MembersInjector;

public abstract class PerformanceViewInjector implements MembersInjector {
    public static void injectView(PerformanceFragment fragment, PerformanceResultsView view) {
        fragment.presenter = view;
    }
}
