/*
 * Reads the server's signed upload URLs. Its data is a list of UploadData, each pairing a URL to
 * upload to with the storage key of that file. Only getters exist, so Gson fills the fields and
 * callers only read them.
 */
package co.valmera.app.data.model.s3Upload;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * The signed upload URLs the server handed out, one a requested file.
 */
public class UploadResponseModel {

    @SerializedName("data")
    private ArrayList<UploadData> data;

    public ArrayList<UploadData> getData() {
        return data;
    }

    public static class UploadData {
        @SerializedName("uploadSignedUrl")
        private String uploadSignedUrl;

        @SerializedName("key")
        private String key;

        public String getUploadSignedUrl() {
            return uploadSignedUrl;
        }

        public String getKey() {
            return key;
        }
    }
}
