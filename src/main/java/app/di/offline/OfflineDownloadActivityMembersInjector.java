/*
 * Sets an OfflineDownloadActivity's presenter to an OfflineDownloadFilesView, the same contract
 * the files activity receives.
 */
package app.di.offline;

import co.valmera.app.ui.common.offline.download.OfflineDownloadActivity;

import dagger.MembersInjector;

public abstract class OfflineDownloadActivityMembersInjector implements MembersInjector<OfflineDownloadActivity> {

    // Sets the activity's injected presenter field.
    public static void injectPresenter(OfflineDownloadActivity instance, OfflineDownloadFilesView presenter) {
        // The presenter field must be public for this cross-package assignment.
        instance.presenter = presenter;
    }
}
