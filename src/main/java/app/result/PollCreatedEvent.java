/*
 * Observers of a ChatEventChannel tell a new poll by this subclass and read it from poll.
 */
package app.result;

import co.valmera.app.data.model.antmedia.CreatedPollData;

/**
 * The tutor created a poll.
 */
public final class PollCreatedEvent extends ResultState {
    public final CreatedPollData poll;

    public PollCreatedEvent(CreatedPollData poll) {
        this.poll = poll;
    }
}
