/*
 * Gson maps one coupon with both a users list and a courses list onto Data. The students screen
 * reads users and userCount, and the selected courses screen reads courses.
 */
package co.valmera.app.ui.tutor.couponManagement.couponModels;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * One coupon with a page of the students it is given to or of the courses it covers.
 */
public class CouponStudentBaseModel extends GraphqlResponse<CouponStudentBaseModel.Data> {

    public static class Data {
        @SerializedName("coupon")
        private Coupon coupon;

        public Coupon getCoupon() {
            return coupon;
        }
    }

    public static class Coupon {
        @SerializedName("name")
        private String name;
        @SerializedName("userCount")
        private Integer userCount;
        @SerializedName("users")
        private ArrayList<UsersModel> users;
        @SerializedName("courses")
        private ArrayList<CoursesModel> courses;

        public String getName() {
            return name;
        }

        /**
         * Shown as is for the students screen's count, apart from how many rows are loaded; null
         * gives empty text.
         */
        public Integer getUserCount() {
            return userCount;
        }

        public ArrayList<UsersModel> getUsers() {
            return users;
        }

        public ArrayList<CoursesModel> getCourses() {
            return courses;
        }
    }
}
