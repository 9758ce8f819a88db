package co.valmera.app.ui.tutor.couponManagement.couponModels;

import com.google.gson.annotations.SerializedName;

/**
 * One change of a coupon: what changed, how it reads, its colour and when (epoch millis as
 * text, or "-1" for no limit).
 */
public class CouponHistoryModel {
    @SerializedName("title")
    private String title;
    @SerializedName("text")
    private String text;
    @SerializedName("color")
    private String color;
    @SerializedName("updatedAt")
    private String updatedAt;

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }

    public String getColor() {
        return color;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }
}
