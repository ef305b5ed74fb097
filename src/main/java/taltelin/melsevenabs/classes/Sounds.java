/*
 * Gives each workout step a cue: first a 200 ms vibration, then either the user's chosen sound or
 * a fixed tone for that step. The user's sound is used only when one is set and its player can be
 * created. The end cue vibrates for longer and plays a confirm tone when the end sound is on.
 * temSoundOff, flipped by update, silences both sounds and vibration. After clear releases the
 * tone generator, later tones are skipped.
 */
package taltelin.melsevenabs.classes;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.ToneGenerator;
import android.net.Uri;
import android.os.Vibrator;

/**
 * A short tone per workout step, or the user's own sound, and a short vibration; silent when
 * sounds are off in the settings or switched off in the workout.
 */
public class Sounds {
    public enum Step {prepare, work, otherSide, rest}

    public boolean temSoundOff = false;
    private final Context context;
    private final MSettings settings;
    private ToneGenerator tones;

    public Sounds(Context context) {
        this.context = context;
        settings = new MSettings(context);
        try {
            // ToneGenerator can throw when audio is unavailable; tones then stays null and tone()
            // plays nothing.
            tones = new ToneGenerator(AudioManager.STREAM_MUSIC, 80);
        } catch (RuntimeException ignored) {
        }
    }

    public void play(Step step) {
        vibrate(200);
        // Vibration runs before this check, so it still happens with sounds off in the settings.
        if (!settings.useSounds || temSoundOff) return;
        Uri own = step == Step.rest ? settings.prefSoundMRest : settings.prefSoundMDo;
        // Only the rest step uses the rest sound; prepare, work and otherSide all use the do
        // sound. The DEFAULT_SOUND marker, or a player that cannot be created, falls through to
        // the tones below.
        if (settings.prefSoundMine && !"DEFAULT_SOUND".equals(own.toString())) {
            MediaPlayer mp = MediaPlayer.create(context, own);
            if (mp != null) {
                // Each cue creates its own player, which releases itself when playback ends.
                mp.setOnCompletionListener(MediaPlayer::release);
                mp.start();
                return;
            }
        }
        switch (step) {
            case prepare: tone(ToneGenerator.TONE_PROP_BEEP, 200); break;
            case work: tone(ToneGenerator.TONE_PROP_ACK, 300); break;
            case otherSide: tone(ToneGenerator.TONE_PROP_BEEP2, 300); break;
            case rest: tone(ToneGenerator.TONE_PROP_NACK, 300); break;
        }
    }

    public void endSoundPlay() {
        vibrate(500);
        if (settings.useSounds && settings.prefSoundEnd && !temSoundOff)
            tone(ToneGenerator.TONE_CDMA_CONFIRM, 600);
    }

    public void update() {
        temSoundOff = !temSoundOff;
    }

    public void clear() {
        if (tones != null) tones.release();
        tones = null;
    }

    private void tone(int type, int ms) {
        if (tones != null) tones.startTone(type, ms);
    }

    private void vibrate(long ms) {
        Vibrator v = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        if (settings.vibrate && !temSoundOff && v != null) v.vibrate(ms);
    }
}
