/*
 * Wraps one TextToSpeech engine, created only when spoken text is on in the settings. Until
 * initialisation succeeds, ready stays false and speaking and stopping do nothing. update toggles
 * muting, and close shuts the engine down.
 */
package taltelin.melsevenabs.classes;

import android.content.Context;
import android.speech.tts.TextToSpeech;

import java.util.Locale;

import taltelin.melsevenabs.R;

/**
 * Speaks the exercise descriptions when spoken text is on in the settings and the workout's sound
 * switch is on.
 */
public class TTS2 {
    private final Context context;
    private final MSettings settings;
    private TextToSpeech tts;
    private boolean ready = false, muted = false;

    public TTS2(Context context) {
        this.context = context;
        settings = new MSettings(context);
        if (settings.usesoundstext) {
            tts = new TextToSpeech(context, status -> {
                // The tts != null check covers a close() that runs before initialisation finishes.
                if (status == TextToSpeech.SUCCESS && tts != null) {
                    tts.setLanguage(Locale.US);
                    ready = true;
                }
            });
        }
    }

    public void setTextAndSpeak(String text) {
        // QUEUE_FLUSH drops any text still being spoken, so only the latest text is heard.
        if (ready && !muted) tts.speak(text, TextToSpeech.QUEUE_FLUSH, null, "tts");
    }

    public void otherSide() {
        setTextAndSpeak(context.getString(R.string.tts_other_side));
    }

    public void stopSpeak() {
        if (ready) tts.stop();
    }

    public void update() {
        muted = !muted;
        if (muted) stopSpeak();
    }

    public void close() {
        if (tts != null) tts.shutdown();
        tts = null;
        ready = false;
    }
}
