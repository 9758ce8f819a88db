/*
 * Static member injection for BatchTabsSettingsActivity: injectPresenter stores the supplied
 * BatchTabsSettingsView in the activity's presenter field, replacing whatever was there.
 */
package drasavex;

import co.valmera.app.ui.tutor.batchdetails.settings.batchTabsSettings.BatchTabsSettingsActivity;

import dagger.MembersInjector;

public abstract class BatchTabsSettingsActivityInjector implements MembersInjector<BatchTabsSettingsActivity> {
  public static void injectPresenter(BatchTabsSettingsActivity instance, BatchTabsSettingsView presenter) {
    instance.presenter = presenter;
  }
}
