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
    /**
     * The coupon code was redeemed; redeemId is the returned redemption id, null when none came back.
     */
    void onCouponApplied(String code, String redeemId);
    void showCouponDetails(boolean couponEnabled, CourseCouponsModel couponsModel, boolean couponApplied);
    void showCoupon(CourseCouponsModel couponsModel);
    /**
     * position gives the index of the coupon in the list.
     */
    void showCoupons(boolean couponEnabled, CourseCouponsModel couponsModel, int position);
    void showMaxDiscountCoupon(CourseMaxDiscountCouponModel maxDiscountCouponModel);
    void showCourseError(String msg);
    /**
     * The coupon's redemption was reversed; redemptionId is the id returned, null when none came back.
     */
    void onCouponRemoved(String code, String redemptionId);
    void showCourseOverview(MMCourseOverviewResponseModel.MMCourseOverviewModel data);
    void showOverview(GetOverviewModel.OverViewModel overview, GetOverviewModel.States states);
    void hideProgress();
    void showProgress();
    void hideLoader();
    void showMessage(String message);
    void showErrorMessage(String message);
    void showLoader();
    /**
     * The upcoming live classes loaded (a page of them); clear marks a first page that replaces
     * the list.
     */
    void showUpcomingLiveClasses(boolean clear, ArrayList<co.valmera.app.data.model.videostore.overview.live.UpcomingLiveModel> upcomingLiveClasses);
    /**
     * The course's like status after a like/unlike: 1 means liked.
     */
    void showLikeStatus(int isLiked);
    void showCourseItem(int position, CourseListModel.CourseList courseList);
}
