/*
 * Static helpers shared across the app. They parse and format dates with fixed patterns in
 * Locale.US and turn the space-separated id strings into lists. They parse numbers leniently,
 * mapping bad text to -1, and run short counting animations on text views. They also size dialogs
 * to a share of the screen width. A pair of preference-backed methods tells whether a number of
 * hours has passed since a stored moment.
 */
package taltelin.melsevenabs.helpers;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.TextView;
import android.widget.Toast;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import taltelin.melsevenabs.db.ButData;

public class Utils {
    public enum TimePassedFromStart {hours}

    public static void toast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    /**
     * "" gives now, else the date is read as dd.MM.yyyy.
     */
    public static Calendar getCalendar(String date) {
        return parse(date, "dd.MM.yyyy");
    }

    /**
     * "" gives now, else the date is read as yyyy-MM-dd HH:mm:ss.
     */
    public static Calendar getCalendarTime(String date) {
        return parse(date, "yyyy-MM-dd HH:mm:ss");
    }

    private static Calendar parse(String date, String pattern) {
        // Starts at the current time, so a null, empty or unparsable date returns now instead of
        // failing.
        Calendar c = Calendar.getInstance();
        if (date != null && !date.equals("")) {
            try {
                // Locale.US keeps the digits the same in every device language, so stored dates
                // can be read back.
                c.setTime(new SimpleDateFormat(pattern, Locale.US).parse(date));
            } catch (ParseException ignored) {
            }
        }
        return c;
    }

    /**
     * kind "." dd.MM.yyyy, "t" HH:mm, "-" yyyy-MM-dd, "--" yyyy-MM-dd HH:mm:ss.
     */
    public static String getDateLine(Calendar c, String kind) {
        String pattern;
        switch (kind) {
            case "t": pattern = "HH:mm"; break;
            case "-": pattern = "yyyy-MM-dd"; break;
            case "--": pattern = "yyyy-MM-dd HH:mm:ss"; break;
            // Any other kind, "." included, gives dd.MM.yyyy.
            default: pattern = "dd.MM.yyyy"; break;
        }
        return new SimpleDateFormat(pattern, Locale.US).format(c.getTime());
    }

    public static String getDotDate(Calendar c) {
        return getDateLine(c, ".");
    }

    /**
     * Uses the same pattern that getCalendarTime reads, so a stored value parses back.
     */
    public static String getNowToDb() {
        return getDateLine(Calendar.getInstance(), "--");
    }

    /**
     * "1 2 3" gives [1, 2, 3]; parts that are not numbers are skipped.
     */
    public static ArrayList<Integer> getListFromString(String ids) {
        ArrayList<Integer> list = new ArrayList<>();
        if (ids == null) return list;
        // Trimming first keeps leading spaces from producing an empty first part; for example, " 4
        // x 7" gives [4, 7].
        for (String s : ids.trim().split("\\s+")) {
            try {
                list.add(Integer.parseInt(s));
            } catch (NumberFormatException ignored) {
            }
        }
        return list;
    }

    public static int getIntData(String text) {
        try {
            // Rounds decimal text, so "72.6" gives 73; null, empty or non-numeric text gives -1,
            // since the catch also covers the null pointer.
            return Math.round(Float.parseFloat(text.trim()));
        } catch (Exception e) {
            return -1;
        }
    }

    public static float getDoubleData(String text) {
        try {
            return Float.parseFloat(text.trim());
        } catch (Exception e) {
            return -1;
        }
    }

    public static void animateNumber(final TextView view, int from, int to) {
        ValueAnimator a = ValueAnimator.ofInt(from, to);
        // Runs for 500 ms and sets the text on every frame.
        a.addUpdateListener(v -> view.setText(String.format(Locale.US, "%d", (int) v.getAnimatedValue())));
        a.setDuration(500).start();
    }

    public static void animateNumber(final TextView view, float from, float to) {
        ValueAnimator a = ValueAnimator.ofFloat(from, to);
        // %.0f rounds each frame to a whole number.
        a.addUpdateListener(v -> view.setText(String.format(Locale.US, "%.0f", (float) v.getAnimatedValue())));
        a.setDuration(500).start();
    }

    /**
     * Seconds shown as mm:ss.
     */
    public static void animateTime(final TextView view, int from, int to) {
        ValueAnimator a = ValueAnimator.ofInt(from, to);
        a.addUpdateListener(v -> {
            int s = (int) v.getAnimatedValue();
            // For example, 125 seconds shows as 02:05.
            view.setText(String.format(Locale.US, "%02d:%02d", s / 60, s % 60));
        });
        a.setDuration(500).start();
    }

    public static int getDialogWidth(Context context, float percent) {
        // The cast truncates toward zero.
        return (int) (context.getResources().getDisplayMetrics().widthPixels * percent / 100);
    }

    /**
     * Whether the given amount has passed since the moment stored under key. The first ask stores
     * now and answers false.
     */
    public static boolean timePassedFromStart(Context context, String key, TimePassedFromStart unit, int amount) {
        SharedPreferences sp = context.getSharedPreferences(ButData.APP_PREFERENCES, Context.MODE_PRIVATE);
        // The first ask starts the clock, so it answers false that time.
        if (!sp.contains(key)) {
            setTimePassedFromStart(context, key);
            return false;
        }
        // The hours are turned into milliseconds as a long; for example, 72 gives 259200000 ms.
        return System.currentTimeMillis() - sp.getLong(key, 0) >= amount * 3600000L;
    }

    public static void setTimePassedFromStart(Context context, String key) {
        // Overwrites any earlier moment, which restarts the wait.
        context.getSharedPreferences(ButData.APP_PREFERENCES, Context.MODE_PRIVATE).edit()
                .putLong(key, System.currentTimeMillis()).apply();
    }
}
