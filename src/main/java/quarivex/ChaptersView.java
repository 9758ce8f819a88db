/*
 * View side of chapter loading: shows or hides progress and receives the loaded chapter list.
 */
package quarivex;

import co.valmera.app.ui.base.BaseView2;

import java.util.ArrayList;

public interface ChaptersView extends BaseView2 {
    void showProgress();

    void hideProgress();

    void showChapters(ArrayList list);
}
