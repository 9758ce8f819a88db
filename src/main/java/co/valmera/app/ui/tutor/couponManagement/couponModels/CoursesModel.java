/*
 * Gson maps one course onto this class for the selected courses list.
 */
package co.valmera.app.ui.tutor.couponManagement.couponModels;

import com.google.gson.annotations.SerializedName;

/**
 * A course a coupon applies to, with its price and the discount on it.
 */
public class CoursesModel {
    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;
    /**
     * price and discount are primitive floats, unlike the boxed values elsewhere in these models,
     * so a missing key reads as 0 and never as null.
     */
    @SerializedName("price")
    private float price;
    @SerializedName("discount")
    private float discount;
    @SerializedName("imageUrl")
    private String imageUrl;
    /**
     * The creator is a nested object, and only its name is mapped.
     */
    @SerializedName("createdBy")
    private CreatedBy createdBy;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public float getPrice() {
        return price;
    }

    public float getDiscount() {
        return discount;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public CreatedBy getCreatedBy() {
        return createdBy;
    }

    public static class CreatedBy {
        @SerializedName("name")
        private String name;

        public String getName() {
            return name;
        }
    }
}
