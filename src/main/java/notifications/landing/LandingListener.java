/*
 * View callbacks for a landing screen: render a LandingScreenResponseModel, and show or hide
 * loading.
 */
package notifications.landing;

import co.valmera.app.data.model.notifications.landing.LandingScreenResponseModel;
import co.valmera.app.ui.base.BaseView2;

public interface LandingListener extends BaseView2 {
  void showLandingScreen(LandingScreenResponseModel model);

  void showLoading();

  void hideLoading();
}
