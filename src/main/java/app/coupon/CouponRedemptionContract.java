package app.coupon;

/**
 * What the coupon usage screen asks of its presenter: pages of a coupon's redemptions.
 */
public interface CouponRedemptionContract {
    void fetchCouponRedemptions(boolean reset, String couponCode);

    boolean hasMore();

    boolean isLoading();
}
