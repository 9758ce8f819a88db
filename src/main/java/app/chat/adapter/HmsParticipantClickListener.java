/*
 * Captures one HMS room participant, its ParticipantsAdapter view holder, the mute and remove
 * permissions, a role list and three Kotlin callbacks when built. On every click it forwards all
 * of them, with the clicked view, to the holder's static handleAcceptClickBridge. The fields are
 * final and set once, so every click on a given listener passes the same values, and a changed
 * participant or permission needs a new listener.
 */
package app.chat.adapter;

import android.view.View;

import co.valmera.app.data.model.antmedia.HMSRoomParticipants;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

import java.util.List;

public final class HmsParticipantClickListener implements View.OnClickListener {
    public final HMSRoomParticipants participant;
    public final ParticipantsAdapter.ParticipantViewHolder host;
    public final boolean canMute;
    public final boolean canRemove;
    public final List roles;
    public final Function1 onMute;
    public final Function2 onRemove;
    public final Function0 onDismiss;

    public HmsParticipantClickListener(
            HMSRoomParticipants participant,
            ParticipantsAdapter.ParticipantViewHolder host,
            boolean canMute,
            boolean canRemove,
            List roles,
            Function1 onMute,
            Function2 onRemove,
            Function0 onDismiss
    ) {
        this.participant = participant;
        this.host = host;
        this.canMute = canMute;
        this.canRemove = canRemove;
        this.roles = roles;
        this.onMute = onMute;
        this.onRemove = onRemove;
        this.onDismiss = onDismiss;
    }

    @Override
    public final void onClick(View view) {
        // Keeps no state of its own between clicks, because all the handling runs in the bridge.
        ParticipantsAdapter.ParticipantViewHolder.handleAcceptClickBridge(
                this.participant,
                this.host,
                this.canMute,
                this.canRemove,
                this.roles,
                this.onMute,
                this.onRemove,
                this.onDismiss,
                view
        );
    }
}
