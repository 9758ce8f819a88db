/*
 * Holds one user coupon's five display texts; couponAction also decides the row's starting assign
 * state.
 */
package coupon4

data class UserAll(
        val couponType: String,
        val couponName: String,
        val couponVaidity: String,
        val couponId: String,
        val couponAction: String
)
