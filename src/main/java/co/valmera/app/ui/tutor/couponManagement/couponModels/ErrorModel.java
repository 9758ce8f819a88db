package co.valmera.app.ui.tutor.couponManagement.couponModels;

import com.google.gson.annotations.SerializedName;

/**
 * One entry of the "errors" list a GraphQL reply carries when the request failed.
 */
public class ErrorModel {
    @SerializedName("message")
    private String message;

    public String getMessage() {
        return message;
    }
}
