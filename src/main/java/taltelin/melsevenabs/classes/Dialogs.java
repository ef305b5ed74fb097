/*
 * Picks at most one prompt per call: a pending State dialog comes first. Only when PreRate reports
 * a connection does it go on to the all-workouts-completed offer, then the periodic buy-pro
 * screen, and otherwise the rate prompt. The completed flag lives in myprefs and is cleared as
 * soon as it is read true.
 */
package taltelin.melsevenabs.classes;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import taltelin.melsevenabs.Money2;
import taltelin.melsevenabs.R;
import taltelin.melsevenabs.helpers.PreRate;
import taltelin.melsevenabs.helpers.Utils;

public class Dialogs {
    Activity activity;
    public static void showDialogs(Activity activity){
        if (State.hasState(activity)) {
            State.showDialog(activity);
        } else if (PreRate.isConnected(activity)) {
            // The flag is cleared before the pro check, so pro users use it up too while seeing
            // nothing.
            if (isSetAllWorkoutsCompleted(activity)) {
                setAllWorkoutsCompleted(activity, false);
                if (!Money.isProEnabled(activity))
                    Money2.StartCompletedAll(activity);
            } else if (needToShowBuyPro(activity)) {
                Money2.Start(activity);
            } else {
                PreRate.init(activity, "feedback@mail.example", activity.getString(R.string.prerate_emaail), false).showIfNeed();
            }
        }
    }
    /**
     * Applies only without pro: it checks whether 144 hours (24 * 6) have passed since the stored
     * start, and on true resets that start so the next prompt waits the full period again.
     */
    private static boolean needToShowBuyPro(Activity activity){
        if (!Money.isProEnabled(activity)) {
            int h = 24 * 6;
            if (Utils.timePassedFromStart(activity, "needToShowBuyPro", Utils.TimePassedFromStart.hours, h)) {
                Utils.setTimePassedFromStart(activity, "needToShowBuyPro");
                return true;
            }
        }
        return false;
    }
    /**
     * Package-private writer for the flag that showDialogs reads and clears.
     */
    static void setAllWorkoutsCompleted(Context cont, boolean setValue) {
        SharedPreferences sp = cont.getSharedPreferences("myprefs", Context.MODE_PRIVATE);
        sp.edit().putBoolean("setAllWorkoutsCompleted", setValue).apply();
    }
    private static boolean isSetAllWorkoutsCompleted(Context cont){
        SharedPreferences sp = cont.getSharedPreferences("myprefs", Context.MODE_PRIVATE);
        return sp.getBoolean("setAllWorkoutsCompleted", false);
    }
}
