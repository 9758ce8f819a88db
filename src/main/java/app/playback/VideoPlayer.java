/*
 * Video player controls: load or cue a video at a start time, play, pause, seek, change speed and
 * query supported options.
 */
package app.playback;

public interface VideoPlayer {




    void seekTo(float timeMillis);

    void setPlaybackRate(PlaybackRate playbackRate);

    void loadVideo(String videoId , float startTimeMillis);

    void cueVideo(String videoId,  float startTimeMillis);

    void play();

    void pause();

    boolean isQualityAvailable(ThumbnailQuality quality);

    boolean isRateAvailable(PlaybackRate playbackRate);
}
