package editprofile;

import co.valmera.app.data.DataManager;
import co.valmera.app.data.model.studentprofile.info.InfoItemModel;
import co.valmera.app.ui.base.BaseView2;

import java.util.ArrayList;

public interface EditUserProfileView extends BaseView2 {

    void showProfileError(String message);

    /**
     * The custom field list is a raw type, so element types are not checked.
     */
    void showOptions(int countryCode, ArrayList<InfoItemModel> customFields);

    DataManager getDataManager();

}
