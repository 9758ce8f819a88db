/*
 * Presenter contract for web view screens; getWebUrl supplies the page URL.
 */
package webviews;

import co.valmera.app.ui.base.BaseView2;

public interface WebViewContract extends BaseView2 {
    String getWebUrl();
}
