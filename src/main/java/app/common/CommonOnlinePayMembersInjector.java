/*
 * Copies a BaseView2 presenter into a CommonOnlinePayActivity through one static setter. The class
 * holds no state.
 */
package app.common;

import co.valmera.app.ui.base.BaseView2;
import co.valmera.app.ui.common.utils.CommonOnlinePayActivity;

import dagger.MembersInjector;

public abstract class CommonOnlinePayMembersInjector implements MembersInjector<CommonOnlinePayActivity> {

    // Sets the activity's injected presenter field.
    public static void injectPresenter(CommonOnlinePayActivity instance, BaseView2 presenter) {
        // The activity is in another package, so its presenter field must be public for this to
        // compile.
        instance.presenter = presenter;
    }
}
