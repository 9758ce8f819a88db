package editprofile;

import co.valmera.app.data.DataManager;
import co.valmera.app.data.model.studentprofile.info.InfoItemModel;
import co.valmera.app.ui.base.BaseView2;

import java.util.ArrayList;

/**
 * Presenter contract for editing a user's profile: verifies an email and saves a section's fields.
 */
public interface EditUserProfileView extends BaseView2 {

    void verifyEmail(String email);

    void saveSection(int sectionId, ArrayList<InfoItemModel> fields);

    DataManager getDataManager();

}
