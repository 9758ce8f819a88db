package app.cart;

import java.util.HashSet;

/**
 * What the bundle purchase screen asks of its presenter: the recommended bundle, its coupons,
 * the cart's order, and recording the order once the payment gateway has taken the payment.
 */
public interface CoursePurchaseContract {
    void loadDefaultState();

    void fetchCourseCoupons(String courseId, HashSet<Integer> courseList);

    void addToCart2(HashSet<Integer> courseId, String orderId, String redemptionId, Long currentAmount,
                    String couponCode, int isCouponApplied);

    void subscribeToCart2(String orderId, String razorpayTransactionId, long totalAmount, String state,
                          int isCouponApplied, String redemptionId, String couponCode);
}
