package app.di.cms;

import co.valmera.app.ui.base.BaseView2;

/**
 * Presenter contract for the CMS web view: tells whether the user is logged in, so the page is
 * opened with the access token.
 */
public interface CmsWebviewView extends BaseView2 {
    boolean isUserLoggedIn();
}
