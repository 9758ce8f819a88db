/*
 * Screen contract for showing a contact list and toggling a loading indicator.
 */
package app.chat.di;

import co.valmera.app.ui.base.BaseView2;

import java.util.ArrayList;

public interface ChatContactsListView extends BaseView2 {
    void showContacts(ArrayList contactList);

    void showLoader();

    void hideLoader();
}
