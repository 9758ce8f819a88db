package couponhistory;

/**
 * What the coupon history screen asks of its presenter.
 */
public interface CouponHistoryContract {
    void fetchHistory(String code);
}
