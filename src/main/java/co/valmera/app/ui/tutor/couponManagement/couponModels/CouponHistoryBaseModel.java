package co.valmera.app.ui.tutor.couponManagement.couponModels;

/**
 * The history of changes of one coupon, as the server's mapper shapes it for display.
 */
public class CouponHistoryBaseModel extends GraphqlResponse<Object> {
}
