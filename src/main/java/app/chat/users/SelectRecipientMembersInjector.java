/*
 * Static hook that sets SelectRecipientActivity's presenter field to the given
 * SelectRecipientContract, storing the reference as passed without checks, so a null argument
 * leaves the field null.
 */
package app.chat.users;

import co.valmera.app.ui.common.chatV2.selectrecipient.SelectRecipientActivity;
import co.valmera.app.ui.common.chatV2.selectrecipient.SelectRecipientContract;

import dagger.MembersInjector;

public abstract class SelectRecipientMembersInjector implements MembersInjector<SelectRecipientActivity> {

    public static void injectPresenter(SelectRecipientActivity mSelectRecipientActivity, SelectRecipientContract selectRecipientContract) {
        mSelectRecipientActivity.presenter = selectRecipientContract;
    }

}
