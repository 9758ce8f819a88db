/*
 * Reports a room participant's mute change or removal request; each call passes the participant, a
 * boolean flag and a Function1.
 */
package app.chat.adapter;

import co.valmera.app.data.model.antmedia.RoomParticipants;

import kotlin.jvm.functions.Function1;

public interface ParticipantActionCallback {
    void onMuteChanged(RoomParticipants roomParticipants, boolean isMuted, Function1 callback);
    void onRemoveRequested(RoomParticipants roomParticipants, boolean canRemove, Function1 callback);
}
