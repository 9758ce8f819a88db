/*
 * Screen callbacks for verifying an email and editing profile fields. They cover the loading
 * state, the verified email with the server reply, messages and string resources for label, hint
 * and error, and updating a field at a list position.
 */
package editprofile;

import co.valmera.app.data.model.base.BaseResponseModel;
import co.valmera.app.data.model.editProfile.VerifyEmailResponseModel;
import co.valmera.app.data.model.studentprofile.info.InfoItemModel;
import co.valmera.app.ui.base.BaseView2;

public interface VerifyEmailView extends BaseView2 {

	void showLoading();

	void hideLoading();

	void onEmailVerified(String email, VerifyEmailResponseModel response);

	void showEmailMessage(String message);

	void showLabelRes(int labelRes);

	void showHintRes(int hintRes);

	void onResponse(BaseResponseModel response);

	void showInfoItem(InfoItemModel item);

	void showErrorRes(int errorRes);

	void updateInfoItem(int position, InfoItemModel item, boolean isSelected);
}
