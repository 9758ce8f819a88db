/*
 * Pairs the view and presenter contracts of coupon creation. The presenter fetches pages of
 * courses and the recommended filters, creates or updates a coupon, and attaches courses to one.
 * The view gets each result, progress changes and errors.
 */
package app.coupon2;

import com.google.gson.JsonArray;

import java.util.HashMap;

import app.filters.GenericFiltersModel;
import co.valmera.app.data.model.coupon.CouponCreateModel;
import co.valmera.app.data.model.videostore.course.CourseListModel;
import co.valmera.app.ui.base.BaseView2;
import co.valmera.app.ui.tutor.couponManagement.couponModels.CouponBaseModel;

/**
 * The coupon creation screens (discount, dates, courses) and their presenter.
 */
public interface CouponContract {

    interface CouponView extends BaseView2 {
        void onCoursesFetched(boolean reset, CourseListModel courses);

        void onFiltersFetched(GenericFiltersModel filters);

        void onCouponCreated(CouponBaseModel coupon);

        void onCouponCoursesUpdated(CouponBaseModel coupon);

        void onShowProgress();

        void onHideProgress();

        void showError(String message);

        /**
         * For errors held as a string resource id rather than as text.
         */
        void showErrorRes(int messageRes);
    }

    interface CouponPresenter {
        /**
         * getHasMore and isLoading sit beside this fetch, so the screen can check them before it
         * asks for another page of courses.
         */
        void fetchCourses2(boolean reset, String search, HashMap<String, String> filters,
                           HashMap<String, Object> params, HashMap<String, Object> extras);

        void fetchRecommendedFilters(int type);

        void createCoupon(CouponCreateModel model, boolean isUpdation);

        /**
         * Takes the chosen courses as a Gson JsonArray, together with the code of the coupon they
         * go under.
         */
        void createCouponForCourses(JsonArray coursesProjectionArray, String couponCode);

        boolean getHasMore();

        boolean isLoading();
    }
}
