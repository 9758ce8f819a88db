package app.result;

/**
 * The results of a poll, as the JSON the socket sent.
 */
public final class PollResultsEvent extends ResultState {
    public final String results;

    public PollResultsEvent(String results) {
        this.results = results;
    }
}
