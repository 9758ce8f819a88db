package co.valmera.app.ui.tutor.couponManagement.couponModels;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * A GraphQL reply: its errors, when there are any, and its data of type T.
 */
public class GraphqlResponse<T> {
    @SerializedName("errors")
    private ArrayList<ErrorModel> errors;

    @SerializedName("data")
    private T data;

    public ArrayList<ErrorModel> getErrors() {
        return errors;
    }

    public T getData() {
        return data;
    }
}
