package app.di.cms;

import co.valmera.app.ui.base.BaseView2;

/**
 * The single isLoaded query reports the web view's load state to callers.
 */
public interface CmsWebviewView extends BaseView2 {
    boolean isLoaded();
}
