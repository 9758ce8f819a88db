/*
 * Static injection hook that stores the given CouponDetailsView in the presenter field of a
 * CouponStudentDetails instance.
 */
package app.coupon3;

import co.valmera.app.ui.tutor.couponManagement.couponStudentDetails.CouponStudentDetails;

import dagger.MembersInjector;

public abstract class CouponStudentDetailsMembersInjector implements MembersInjector<CouponStudentDetails> {

    public static void injectPresenter(CouponStudentDetails fragment, CouponDetailsView presenter) {
        fragment.presenter = presenter;
    }

}
