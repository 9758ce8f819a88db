package app.ui.broadcast;

import co.valmera.app.data.model.chat.Message;
import co.valmera.app.ui.base.BaseView2;

import java.util.ArrayList;

/**
 * View contract for the broadcast chat screen, extending BaseView2.
 */
public  interface  ChatView extends BaseView2 {
    /**
     * Takes six raw lists in a fixed order, so callers must keep to that positional order.
     */
    void updateMessages(ArrayList ArrayList, ArrayList ArrayList2, ArrayList ArrayList3, ArrayList ArrayList4, ArrayList ArrayList5, ArrayList ArrayList6, boolean z, Message Message, String str);


    /**
     * Returns an int, not a boolean, so callers read the value as a number.
     */
    public int isVoiceNotesSupported ();

}
