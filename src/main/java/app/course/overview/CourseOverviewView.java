package app.course.overview;

import co.valmera.app.data.model.videostore.course.CourseListModel;
import co.valmera.app.data.model.videostore.overview.CourseCouponsModel;
import co.valmera.app.data.model.videostore.overview.CourseMaxDiscountCouponModel;
import co.valmera.app.data.model.videostore.overview.GetOverviewModel;
import co.valmera.app.data.model.videostore.overview.MMCourseOverviewResponseModel;
import co.valmera.app.ui.base.BaseView2;

import java.util.ArrayList;

/**
 * Callbacks for course overview, coupons and course listing screens.
 */
public interface CourseOverviewView extends BaseView2 {
    void showCourseInfo(String courseName, String courseDescription);
    void showCouponDetails(boolean couponEnabled, CourseCouponsModel couponsModel, boolean couponApplied);
    void showCoupon(CourseCouponsModel couponsModel);
    /**
     * position gives the index of the coupon in the list.
     */
    void showCoupons(boolean couponEnabled, CourseCouponsModel couponsModel, int position);
    void showMaxDiscountCoupon(CourseMaxDiscountCouponModel maxDiscountCouponModel);
    void showCourseError(String msg);
    void showCourseDates(String startdate, String endDate);
    void showCourseOverview(MMCourseOverviewResponseModel.MMCourseOverviewModel data);
    void showOverview(GetOverviewModel.OverViewModel overview, GetOverviewModel.States states);
    void hideProgress();
    void showProgress();
    void hideLoader();
    void showMessage(String message);
    void showErrorMessage(String message);
    void showLoader();
    /**
     * The upcoming live classes loaded (a page of them); isCategoryClick marks a first page that
     * replaces the list.
     */
    void showCourseList(boolean isCategoryClick, ArrayList<co.valmera.app.data.model.videostore.overview.live.UpcomingLiveModel> courseList);
    void showCourseCount(int totalCourses);
    void showCourseItem(int position, CourseListModel.CourseList courseList);
}
