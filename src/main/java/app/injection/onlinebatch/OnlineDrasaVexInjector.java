/*
 * Writes the given OnlineBatchSettingsView into OnlineDrasaVexActivity's presenter field with no
 * cast or check, so a null argument leaves the field null.
 */
package app.injection.onlinebatch;

import co.valmera.app.ui.common.videostore.batchdetail.settings.OnlineDrasaVexActivity;

import dagger.MembersInjector;

public abstract class OnlineDrasaVexInjector implements MembersInjector {
    public static void injectPresenter(OnlineDrasaVexActivity activity, OnlineBatchSettingsView presenter) {
        activity.presenter = presenter;
    }
}
