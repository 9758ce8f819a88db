package app.credit;

import co.valmera.app.ui.base.BaseView2;

import kotlin.Unit;

/**
 * Presenter contract for the credit info screen: loads the credit values.
 */
public interface CreditInfoComponent extends BaseView2 {

    /**
     * Fetches the credit values and hands them to the screen; Unit is the Kotlin presenter's
     * empty result.
     */
    Unit loadCreditValues();
}
