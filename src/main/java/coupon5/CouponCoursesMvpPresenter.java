package coupon5;

/**
 * What the coupon courses screen asks of its presenter: pages of the courses a coupon covers.
 */
public interface CouponCoursesMvpPresenter<V extends CouponCoursesView> {
    void fetchCourses(boolean reset, String code);

    boolean getHasMore();

    boolean getLoading();
}
