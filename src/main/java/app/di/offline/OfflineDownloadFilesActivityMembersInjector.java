/*
 * Assigns an OfflineDownloadFilesView presenter into OfflineDownloadFilesActivity as a single
 * static members-injection step.
 */
package app.di.offline;

import co.valmera.app.ui.common.offline.download.OfflineDownloadFilesActivity;

import dagger.MembersInjector;

public abstract class OfflineDownloadFilesActivityMembersInjector implements MembersInjector<OfflineDownloadFilesActivity> {

    // Sets the activity's injected presenter field.
    public static void injectPresenter(OfflineDownloadFilesActivity instance, OfflineDownloadFilesView presenter) {
        // This cross-package assignment compiles only because the activity's presenter field is
        // public.
        instance.presenter = presenter;
    }
}
