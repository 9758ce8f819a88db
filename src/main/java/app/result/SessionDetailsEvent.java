package app.result;

import co.valmera.app.data.model.antmedia.SessionDetails;

/**
 * The socket sent the details of this session.
 */
public final class SessionDetailsEvent extends ResultState {
    public final SessionDetails sessionDetails;

    public SessionDetailsEvent(SessionDetails sessionDetails) {
        this.sessionDetails = sessionDetails;
    }
}
