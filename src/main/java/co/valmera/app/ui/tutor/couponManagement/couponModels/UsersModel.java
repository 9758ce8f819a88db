/*
 * Gson maps one student onto this class. CouponStudentSelection also converts its own student list
 * into it through a JSON tree, so its rows keep only id, name, mobile and imageUrl.
 */
package co.valmera.app.ui.tutor.couponManagement.couponModels;

import com.google.gson.annotations.SerializedName;

/**
 * A student a coupon is given to.
 */
public class UsersModel {
    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;
    @SerializedName("mobile")
    private String mobile;
    @SerializedName("imageUrl")
    private String imageUrl;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
