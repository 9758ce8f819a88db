package app.credit;

import co.valmera.app.ui.base.BaseView2;

import rv.s_2;

/**
 * View-side contract whose only addition to BaseView2 is handing out a navigator.
 */
public interface CreditInfoComponent extends BaseView2 {

    /**
     * Returns the s_2 navigator used by the credit info screen.
     */
    s_2 getCreditInfoNavigator();
}
