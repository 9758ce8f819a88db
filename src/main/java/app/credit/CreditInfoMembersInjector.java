/*
 * Sets a CreditInfoActivity's presenter field to the given CreditInfoComponent with no checks, so
 * passing null leaves the field null.
 */
package app.credit;

import co.valmera.app.ui.common.qualatro.info.CreditInfoActivity;

import dagger.MembersInjector;

public abstract class CreditInfoMembersInjector implements MembersInjector<CreditInfoActivity> {

    public static void injectPresenter(CreditInfoActivity creditInfoActivity, CreditInfoComponent creditValuesPresenter) {

        creditInfoActivity.presenter = creditValuesPresenter;
    }

}
