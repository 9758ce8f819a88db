/*
 * Sets a CommonRefreshWebViewActivity's presenter field to the given WebViewContract, so
 * dependency injection can fill it after the activity exists.
 */
package webviews;

import co.valmera.app.ui.common.aboutus.CommonRefreshWebViewActivity;

import dagger.MembersInjector;

public abstract class RefreshWebViewActivityMembersInjector implements MembersInjector<CommonRefreshWebViewActivity>{
	
	public static void injectPresenter(CommonRefreshWebViewActivity commonRefreshWebViewActivity,
			WebViewContract webViewContract) {
		commonRefreshWebViewActivity.presenter = webViewContract;
	}
}
