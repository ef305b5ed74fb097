package taltelin.melsevenabs.classes;

/**
 * Pause bookkeeping of a workout: deltaA is the paused time of the current step, deltaT that of
 * the whole workout, in milliseconds.
 */
public class PauseActivity {
    public boolean onPause = false;
    public long startActivity, startTraining, deltaA = 0, deltaT = 0;
    private long pausedAt;

    public void paused() {
        pausedAt = System.currentTimeMillis();
    }

    public void play() {
        long d = System.currentTimeMillis() - pausedAt;
        deltaA += d;
        deltaT += d;
    }
}
