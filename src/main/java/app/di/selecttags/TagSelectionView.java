/*
 * View callbacks for picking a tag: report the chosen NameId and toggle loading.
 */
package app.di.selecttags;

import co.valmera.app.data.model.base.NameId;
import co.valmera.app.ui.base.BaseView2;

public interface TagSelectionView extends BaseView2 {

   void onNameSelected(NameId tag);

    void showLoading();

    void hideLoading();
}
