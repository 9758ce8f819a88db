/*
 * View callbacks for batch tab settings: display a tab order, report a saved update, and show or
 * hide loading.
 */
package drasavex;

import co.valmera.app.data.model.batch.settings.BatchTabsOrderSettings;
import co.valmera.app.ui.base.BaseView2;

public interface BatchTabsSettingsListener extends BaseView2 {
  void showTabsOrder(BatchTabsOrderSettings batchTabsOrderSettings);

  void onSettingsUpdated();

    void showLoading();

    void hideLoading();
}
