/*
 * Writes the given BatchTimingsView into a BatchTimingsFragment's presenter field, replacing any
 * earlier value there.
 */
package app.schedule;

import co.valmera.app.ui.tutor.batchTimings.BatchTimingsFragment;

import dagger.MembersInjector;

public abstract class BatchTimingsActivityInjector implements MembersInjector<BatchTimingsFragment> {


    public static void mInjectView(BatchTimingsFragment instance, BatchTimingsView view) {
        instance.presenter = view;
    }
}
