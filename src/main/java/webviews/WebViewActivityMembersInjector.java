/*
 * Fills the presenter field of a CommonWebViewActivity with a WebViewContract, so dependency
 * injection can set it after the activity is created.
 */
package webviews;

import co.valmera.app.ui.common.aboutus.CommonWebViewActivity;

import dagger.MembersInjector;

public abstract class WebViewActivityMembersInjector implements MembersInjector<CommonWebViewActivity> {

	public static void injectPresenter(CommonWebViewActivity commonWebViewActivity, WebViewContract webViewContract) {
		commonWebViewActivity.presenter = webViewContract;
	}

}
