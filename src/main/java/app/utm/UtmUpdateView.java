package app.utm;

import co.valmera.app.ui.base.BaseView2;
import co.valmera.app.ui.common.splash.updateUtm.UtmUpdateService;

/**
 * Presenter contract of the UTM update service: sends the stored campaign (UTM) data to the
 * server.
 */
public interface UtmUpdateView extends BaseView2 {
    void injectService(UtmUpdateService utmUpdateService);

    void sendUtmData();
}
