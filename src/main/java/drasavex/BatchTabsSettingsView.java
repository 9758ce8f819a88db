package drasavex;

import co.valmera.app.ui.base.BaseView2;

/**
 * The save callback receives a JsonObject result together with a message string.
 */
public interface BatchTabsSettingsView extends BaseView2 {
  void showMessage(String message);

  void onSettingsSaved(com.google.gson.JsonObject result, String message);
}
