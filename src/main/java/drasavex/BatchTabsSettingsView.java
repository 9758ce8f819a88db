package drasavex;

import co.valmera.app.ui.base.BaseView2;

/**
 * The save callback receives a j_2 result together with a message string.
 */
public interface BatchTabsSettingsView extends BaseView2 {
  void showMessage(String message);

  void onSettingsSaved(com.google.gson.j_2 result, String message);
}
