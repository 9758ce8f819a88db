package app.result;

/**
 * The tutor's stream started: its key and the CDN address students play it from.
 */
public final class StreamStartedEvent extends ResultState {
    public final String streamKey;
    public final String cdnUrl;

    public StreamStartedEvent(String streamKey, String cdnUrl) {
        this.streamKey = streamKey;
        this.cdnUrl = cdnUrl;
    }
}
