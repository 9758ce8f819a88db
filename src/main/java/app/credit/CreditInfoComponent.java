package app.credit;

import co.valmera.app.ui.base.BaseView2;

import kotlin.Unit;

/**
 * View-side contract whose only addition to BaseView2 is handing out a navigator.
 */
public interface CreditInfoComponent extends BaseView2 {

    /**
     * Returns the Unit navigator used by the credit info screen.
     */
    Unit getCreditInfoNavigator();
}
