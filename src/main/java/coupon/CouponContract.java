/*
 * Calls the coupon student picker makes: paged, filtered student loading, coupon create or update,
 * applying a code to students and loading filters; canLoadMore and isLoading expose paging state.
 */
package coupon;

import com.google.gson.JsonArray;

import java.util.HashMap;

import co.valmera.app.data.model.coupon.CouponCreateModel;

/**
 * What the student selection of a coupon asks of its presenter.
 */
public interface CouponContract<V extends CouponView> {
    void loadStudents(boolean firstPage, String searchText, HashMap<String, String> filters);

    void createOrUpdateCoupon(CouponCreateModel createRequest, boolean isUpdate);

    void applyCouponToStudents(JsonArray studentsProjectionArray, String couponCode);

    void loadFilters();

    boolean canLoadMore();

    boolean isLoading();
}
