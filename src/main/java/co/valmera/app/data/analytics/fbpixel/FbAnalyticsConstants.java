/*
 * Holds the parameter keys for course, organisation, user and coupon fields attached to analytics
 * events logged from this package, as compile-time string constants on a class that cannot be
 * built from outside.
 */
package co.valmera.app.data.analytics.fbpixel;

public final class FbAnalyticsConstants {
    public static final String COURSE_DESC = "courseDesc";
    public static final String COURSE_ID = "courseId";
    public static final String COURSE_NAME = "courseName";
    public static final String COURSE_PRICE = "coursePrice";
    public static final String COURSE_STATUS = "courseStatus";
    public static final String COURSE_TYPE = "courseType";
    public static final String HAS_COUPON = "hasCoupon";
    /**
     * Single shared instance made through the private constructor. The class has no instance
     * state, so this object only gives callers a reference to hold.
     */
    public static final FbAnalyticsConstants INSTANCE = new FbAnalyticsConstants();
    public static final String ORG_CODE = "orgCode";
    public static final String ORG_ID = "orgId";
    public static final String USER_ID = "userId";
    public static final String USER_TYPE = "userType";
    public static final int $stable = 0;

    private FbAnalyticsConstants() {
    }
}
