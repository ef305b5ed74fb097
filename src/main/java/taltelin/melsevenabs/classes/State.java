/*
 * Keeps one unfinished workout in its own preferences file. The caller sets the public fields and
 * calls saveState, and later restoreState reads them back into a new object. hasState checks the
 * "has" flag written by saveState. nullState wipes the whole file, flag included, so hasState then
 * answers false. showDialog either starts Training with the restoreMe extra or discards the stored
 * state.
 */
package taltelin.melsevenabs.classes;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import taltelin.melsevenabs.R;
import taltelin.melsevenabs.Training;

/**
 * An unfinished workout, kept in the preferences so that it can be resumed.
 */
public class State {
    private static final String PREFS = "trainstate";
    private final Context context;
    public String listID = "";
    public int restT, doT, readyT, cycles, complexID = -1, totalTime, currentAct, currentCycle;
    public float totalCalory;

    public State(Context context) {
        this.context = context;
    }

    public void saveState() {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                .putBoolean("has", true)
                .putString("listID", listID)
                .putInt("restT", restT).putInt("doT", doT).putInt("readyT", readyT)
                .putInt("cycles", cycles).putInt("complexID", complexID).putInt("totalTime", totalTime)
                .putInt("currentAct", currentAct).putInt("currentCycle", currentCycle)
                .putFloat("totalCalory", totalCalory).apply();
    }

    public void restoreState() {
        SharedPreferences sp = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        listID = sp.getString("listID", "");
        restT = sp.getInt("restT", 0);
        doT = sp.getInt("doT", 0);
        readyT = sp.getInt("readyT", 0);
        // These defaults describe an empty workout: one cycle, complexID -1 and zero times.
        cycles = sp.getInt("cycles", 1);
        complexID = sp.getInt("complexID", -1);
        totalTime = sp.getInt("totalTime", 0);
        currentAct = sp.getInt("currentAct", 0);
        currentCycle = sp.getInt("currentCycle", 0);
        totalCalory = sp.getFloat("totalCalory", 0);
    }

    public static void nullState(Context context) {
        // clear() removes every key in this file, not only the "has" flag.
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().clear().apply();
    }

    public static boolean hasState(Activity activity) {
        return activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean("has", false);
    }

    /**
     * Asks whether to continue the unfinished workout: yes resumes it, no forgets it.
     */
    public static void showDialog(Activity activity) {
        // Not cancelable, so the back key cannot dismiss it; it closes only through yes or no.
        new AlertDialog.Builder(activity)
                .setTitle(R.string.state_title)
                .setMessage(R.string.state_message)
                .setCancelable(false)
                .setPositiveButton(R.string.yes, (d, w) -> {
                    // Yes leaves the stored state in place and only passes restoreMe; only no
                    // clears it.
                    activity.startActivity(new Intent(activity, Training.class).putExtra("restoreMe", true));
                    activity.overridePendingTransition(R.anim.from_right_new, R.anim.left_out_new);
                })
                .setNegativeButton(R.string.no, (d, w) -> nullState(activity))
                .show();
    }
}
