package drasavex;

import co.valmera.app.ui.base.BaseView2;

/**
 * Presenter contract for the batch tabs settings screen: loads a batch's tab order and saves an
 * edited one.
 */
public interface BatchTabsSettingsView extends BaseView2 {
  void loadTabsOrder(String batchCode);

  void saveTabsOrder(com.google.gson.JsonObject tabsOrder, String batchCode);
}
