package co.valmera.app.data.model.freeresources;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * The tests and folders of one page of a free test list.
 */
public class ResponseData {
    @SerializedName("list")
    private ArrayList<TestFolderListItem> testFolderList;

    /** How many tests and folders the list holds over all its pages. */
    @SerializedName("total")
    private Integer total;

    public ArrayList<TestFolderListItem> getTestFolderList() {
        return testFolderList;
    }

    public Integer getTotal() {
        return total;
    }
}
