/*
 * Dagger members injector whose static injectPresenter stores the given UtmUpdateView as a
 * UtmUpdateService's presenter.
 */
package app.utm;

import co.valmera.app.ui.common.splash.updateUtm.UtmUpdateService;

import dagger.MembersInjector;

public abstract class UtmUpdateServiceMembersInjector implements MembersInjector<UtmUpdateService> {
    public static void injectPresenter(UtmUpdateService utmUpdateService, UtmUpdateView view) {
        utmUpdateService.presenter = view;
    }
}
