/*
 * Holds one reseller coupon's name and id for display in a row.
 */
package coupon4

data class ResellerCoupons(
        val couponName: String,
        val couponId: String
)
