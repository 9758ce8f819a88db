/*
 * Presenter contract that adds a single onRefresh operation to BaseView2.
 */
package notifications.landing;

import co.valmera.app.ui.base.BaseView2;

public interface LandingView extends BaseView2 {
  void onRefresh();
}
