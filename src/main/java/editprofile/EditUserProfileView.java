package editprofile;

import co.valmera.app.data.DataManager;
import co.valmera.app.data.model.studentprofile.info.InfoItemModel;
import co.valmera.app.data.network.retrofit.RetrofitException;
import co.valmera.app.ui.base.BaseView2;

import java.util.ArrayList;

/**
 * Presenter contract for editing a user's profile: verifies an email and saves a section's fields,
 * or shows why their files could not be uploaded.
 */
public interface EditUserProfileView extends BaseView2 {

    void verifyEmail(String email);

    void saveSection(int sectionId, ArrayList<InfoItemModel> fields);

    /** A file chosen for a field could not be uploaded: nothing is saved and the failure is shown. */
    void onUploadFailed(RetrofitException error);

    DataManager getDataManager();

}
