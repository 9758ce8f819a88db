package coupon.presenter;

/**
 * What the coupon details screen asks of its presenter.
 */
public interface CouponPresenterContract {
    void fetchCouponDetails(String code);

    void updateMinOrderValue(String code, Float minOrder);

    void updateUsagePerStudent(String code, Integer usage);

    void updateUsageLimit(String code, Integer totalLimit);

    void deleteCoupon2(String code);

    void updateActiveStatus(String code, boolean isActive);
}
