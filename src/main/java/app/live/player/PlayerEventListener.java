/*
 * Callbacks that a player's owner implements to learn of Media3 playback events: video size
 * changes, the first rendered frame, play-when-ready changes, and errors from the player, video
 * decoder, audio decoder and audio sink. The last three carry an analytics event time.
 */
package app.live.player;

import androidx.media3.common.PlaybackException;
import androidx.media3.common.VideoSize;
import androidx.media3.exoplayer.analytics.AnalyticsListener;

public interface PlayerEventListener {
    // ✅ Video playback
    void onVideoSizeChanged(VideoSize videoSize);

    void onFirstFrameRendered();

    // ✅ Playback state
    void onPlayWhenReadyChanged(boolean playWhenReady, int reason);

    // ✅ Errors
    void onPlayerError(PlaybackException error);

    void onVideoDecoderError(AnalyticsListener.EventTime eventTime, Exception e);

    void onAudioDecoderError(AnalyticsListener.EventTime eventTime, Exception e);

    void onAudioSinkError(AnalyticsListener.EventTime eventTime, Exception e);
}
