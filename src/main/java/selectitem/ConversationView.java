/*
 * Callbacks that SelectItemPresenter drives: they show the item returned after an add, a raw list
 * of structures, and the loading indicator.
 */
package selectitem;

import co.valmera.app.data.model.base.NameId;
import co.valmera.app.ui.base.BaseView2;

import java.util.ArrayList;

public interface ConversationView extends BaseView2 {
    void showAddedItem(NameId item);

    void showStructures(ArrayList structureList);

    void showLoading();

    void hideLoading();
}
