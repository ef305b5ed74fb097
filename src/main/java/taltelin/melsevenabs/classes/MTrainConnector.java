package taltelin.melsevenabs.classes;

import android.app.Activity;

/**
 * The step Training is in for the current exercise: 0 get ready, 1 exercise, 2 rest, 3 next;
 * astep 1 is the other side of a two-sided exercise.
 */
public class MTrainConnector {
    public int step = 0, astep = 0;
    public long startT;
    public int stepLength;
    public boolean workoutNow = false, saveTraining = false;
    public int readyT, doT, restT, mtype;

    public MTrainConnector(int readyT, int doT, int restT, Activity activity, int mtype) {
        this.readyT = readyT;
        this.doT = doT;
        this.restT = restT;
        this.mtype = mtype;
    }
}
