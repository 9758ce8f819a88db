package co.valmera.app.ui.tutor.couponManagement.couponModels;

/**
 * The reply to looking up or creating a coupon.
 */
public class CouponBaseModel extends GraphqlResponse<Object> {
}
