package app.session

/**
 * What happens in a live session. The ordinals of the message and request kinds are stored in
 * chat lines and participants (a message's type, a participant's request status).
 */
enum class SessionEvent {
    JOINED,
    LEFT,
    INCOMING_MESSAGE,
    OUTGOING_MESSAGE,
    ACCEPTED,
    REJECTED,
    NETWORK_CONNECTED,
    NETWORK_DISCONNECTED,
    TUTOR_NETWORK_DISCONNECTED,
    SESSION_TIMER_UPDATE
}
