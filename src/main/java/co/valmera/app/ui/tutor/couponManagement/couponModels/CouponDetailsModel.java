package co.valmera.app.ui.tutor.couponManagement.couponModels;

/**
 * The details of one coupon, as the server's mapper shapes them for display.
 */
public class CouponDetailsModel extends GraphqlResponse<Object> {
}
