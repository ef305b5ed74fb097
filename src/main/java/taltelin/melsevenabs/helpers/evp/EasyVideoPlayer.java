/*
 * Plays a video in a VideoView that is added at its natural size and centred in this frame.
 * setSource hands the Uri to the view. The loop and autoPlay flags are read only when the player
 * reports that it is prepared, so they must be set before preparation finishes to apply to that
 * source.
 */
package taltelin.melsevenabs.helpers.evp;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.VideoView;

/**
 * Plays one video, looped or not, on a VideoView centred in this frame.
 */
public class EasyVideoPlayer extends FrameLayout {
    private final VideoView video;
    private boolean loop = false, autoPlay = false;

    public EasyVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        video = new VideoView(context);
        addView(video, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        // The flags are read here at prepare time, so calling setLoop after preparation does not
        // change a player that is already looping or not.
        video.setOnPreparedListener(mp -> {
            mp.setLooping(loop);
            if (autoPlay) video.start();
        });
    }

    public void setSource(Uri uri) {
        video.setVideoURI(uri);
    }

    public void setLoop(boolean loop) {
        this.loop = loop;
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public void disableControls() {
        video.setMediaController(null);
    }

    public void release() {
        video.stopPlayback();
    }
}
