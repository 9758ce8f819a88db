/*
 * View contract with a single callback asking the screen to reload contacts.
 */
package app.chat.di;

import co.valmera.app.ui.base.BaseView2;

public interface ChatContactsView extends BaseView2 {
    void refreshContacts();
}
