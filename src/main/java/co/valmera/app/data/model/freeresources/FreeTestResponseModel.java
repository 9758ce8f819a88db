package co.valmera.app.data.model.freeresources;

import com.google.gson.annotations.SerializedName;

import co.valmera.app.data.model.base.BaseResponseModel;

/**
 * A page of free tests and test folders (the import lists).
 */
public class FreeTestResponseModel extends BaseResponseModel {
    @SerializedName("data")
    private ResponseData responseData;

    public ResponseData getResponseData() {
        return responseData;
    }
}
