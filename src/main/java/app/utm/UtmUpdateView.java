package app.utm;

import co.valmera.app.ui.base.BaseView2;
import co.valmera.app.ui.common.splash.updateUtm.UtmUpdateService;

/**
 * View contract used by the UTM update service.
 */
public interface UtmUpdateView extends BaseView2 {
    void injectService(UtmUpdateService utmUpdateService);

    void showUpdateDialog();
}
