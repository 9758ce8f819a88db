package co.valmera.app.ui.common.youtube.player.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The frame the YouTube player screen shows its video in. */
public class YouTubePlayerView extends FrameLayout {

    /** The id of the YouTube video it shows. */
    public String videoId;

    public YouTubePlayerView(Context context) {
        super(context);
    }

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
