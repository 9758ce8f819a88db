package app.playback;

public interface VideoPlayer {




    /**
     * Times are floats named in milliseconds.
     */
    void seekTo(float timeMillis);

    void setPlaybackRate(PlaybackRate playbackRate);

    void loadVideo(String videoId , float startTimeMillis);

    void cueVideo(String videoId,  float startTimeMillis);

    void play();

    void pause();

    /**
     * Both availability checks take a wc.c_2 value, not the ThumbnailQuality or PlaybackRate
     * enums.
     */
    boolean isQualityAvailable(wc.c_2 quality);

    boolean isRateAvailable(wc.c_2 playbackRate);
}
