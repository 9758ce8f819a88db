package co.valmera.app.ui.tutor.couponManagement.couponModels;

/**
 * The reply to a change of a coupon (limits, status, deletion).
 */
public class CouponEditResponse extends GraphqlResponse<Object> {
}
