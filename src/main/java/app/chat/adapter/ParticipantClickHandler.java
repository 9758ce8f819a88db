/*
 * Holds one room participant, its RoomParticipantsAdapter view holder, the mute and remove flags,
 * a Function1, a Function2, a ParticipantActionCallback and a Function0. On every click it passes
 * all of them, with the clicked view, to the holder companion's onHandRaiseAcceptClick. Nothing is
 * computed here, and because the fields are final a listener keeps the values it was built with.
 */
package app.chat.adapter;

import android.view.View;

import co.valmera.app.data.model.antmedia.RoomParticipants;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

public final class ParticipantClickHandler implements View.OnClickListener {
    public final RoomParticipants participant;
    public final RoomParticipantsAdapter.ParticipantViewHolder host;
    public final boolean canMute;
    public final boolean canRemove;
    public final Function1 roles;
    public final Function2 onMute;
    public final ParticipantActionCallback onRemove;
    public final Function0 onDismiss;

    public ParticipantClickHandler(
            RoomParticipants participant,
            RoomParticipantsAdapter.ParticipantViewHolder host,
            boolean canMute,
            boolean canRemove,
            Function1 function1,
            Function2 bitrateCallback,
            ParticipantActionCallback participantActionCallback,
            Function0 action
    ) {
        this.participant = participant;
        this.host = host;
        this.canMute = canMute;
        this.canRemove = canRemove;
        // roles holds the Function1 argument, onMute the Function2 and onRemove the action
        // callback, each taken in constructor order.
        this.roles = function1;
        this.onMute = bitrateCallback;
        this.onRemove = participantActionCallback;
        this.onDismiss = action;
    }

    @Override
    public final void onClick(View view) {
        // Arguments follow field order, so the Function1 goes fifth, the Function2 sixth and the
        // ParticipantActionCallback seventh, the slots onHandRaiseAcceptClick takes them in.
        RoomParticipantsAdapter.ParticipantViewHolder.Companion.onHandRaiseAcceptClick(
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
