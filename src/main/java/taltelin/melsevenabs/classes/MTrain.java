package taltelin.melsevenabs.classes;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;

import taltelin.melsevenabs.Training;
import taltelin.melsevenabs.db.ButData;
import taltelin.melsevenabs.db.PDBHelper;
import taltelin.melsevenabs.helpers.Utils;

/**
 * One workout: its exercise ids, times and circles, the progress Training keeps in it, and saving
 * it to the history.
 */
public class MTrain {
    public static final int WARMUP_COUNT = 5;
    private final Activity activity;
    public ArrayList<Integer> lAct;
    public String actstr;
    public int restTime, periodDo, readyTime, cycles;
    public boolean razm;
    /**
     * -1 for a custom list, else the tcomplextrain _id of the day.
     */
    public int ComplexID = -1;
    public int totalTime;
    public int restoredTime = 0, seconds = 0, workSeconds = 0;
    public long startTime;
    public int currentAct = 0, currentCycle = 0;
    public double totalCalory = 0;
    public boolean trainFinished = false, nullState = false;
    private int countedWorkSeconds = 0;
    private final double caloriesPerSecond;

    public MTrain(Activity activity, ArrayList<Integer> lAct, int restTime, int periodDo, int readyTime, int cycles, boolean sort, boolean razm) {
        this.activity = activity;
        this.lAct = new ArrayList<>(lAct);
        this.restTime = restTime;
        this.periodDo = periodDo;
        this.readyTime = readyTime;
        this.cycles = cycles;
        this.razm = razm;
        // Easiest first; the sort is stable, so equal ones keep their order.
        if (sort) Collections.sort(this.lAct, Comparator.comparingInt(id -> mAData.getHard(activity, id)));
        actstr = TextUtils.join(" ", this.lAct);
        totalTime = getTrainTime(activity, this.lAct, periodDo, readyTime, restTime, cycles);
        caloriesPerSecond = getTrainCalories(activity, this.lAct, 1, 1) / Math.max(1, sidesSum(activity, this.lAct));
    }

    /**
     * Puts five warm-up moves, picked from ids 21-35, at the front; they have no rest and are done
     * in the first circle only.
     */
    public void razminka() {
        ArrayList<Integer> warmUp = new ArrayList<>();
        for (int i = 1; i <= mAData.RASMINKA_EXERCISES_COUNT; i++) warmUp.add(mAData.EXERCISES_COUNT + i);
        Collections.shuffle(warmUp);
        ArrayList<Integer> picked = new ArrayList<>(warmUp.subList(0, WARMUP_COUNT));
        lAct.addAll(0, picked);
        actstr = TextUtils.join(" ", lAct);
        totalTime += getTrainTime(activity, picked, periodDo, readyTime, 0, 1);
    }

    public int getExercisesToPerformCount() {
        return lAct.size() * cycles - (razm ? (cycles - 1) * WARMUP_COUNT : 0);
    }

    /**
     * Calories of the work seconds counted so far, added to those of a restored workout.
     */
    public float getConsumedCalories() {
        totalCalory += (workSeconds - countedWorkSeconds) * caloriesPerSecond;
        countedWorkSeconds = workSeconds;
        return (float) totalCalory;
    }

    public void setTrainTimeInFact(int seconds) {
        this.seconds = seconds;
    }

    public void saveTraining() {
        String now = Utils.getNowToDb();
        PDBHelper helper = new PDBHelper(activity);
        SQLiteDatabase db = helper.getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put(ButData.CDComplex.LDOING, seconds);
        cv.put(ButData.CDComplex.LCALORY, Math.round(getConsumedCalories()));
        cv.put(ButData.CDComplex.MDATE, now);
        cv.put(ButData.CDComplex.ACTIDS, actstr);
        cv.put(ButData.CDComplex.CT_ID, ComplexID);
        db.insert(ButData.TDCOMPLEX, null, cv);
        for (int id : lAct) {
            cv = new ContentValues();
            cv.put(ButData.CDActivity.A_ID, id);
            cv.put(ButData.CDActivity.MDATE, now);
            cv.put(ButData.CDActivity.LAST, periodDo * sides(activity, id));
            cv.put(ButData.CDActivity.CNTDO, cycles);
            db.insert(ButData.TDACTIVITY, null, cv);
        }
        if (ComplexID != -1) {
            String[] day = {String.valueOf(ComplexID)};
            db.execSQL("update tcomplextrain set cdonet = cdonet + 1 where _id = ?", day);
            // Days locked for this user (payed without pro) are not counted as undone.
            Cursor cur = db.rawQuery("select t.cdonet as done, (select count(*) from tcomplextrain o where o.ccid = t.ccid and o.cdonet = 0 and (o.payed = 0 or ?)) as left from tcomplextrain t where t._id = ?",
                    new String[]{Money.isProEnabled(activity) ? "1" : "0", day[0]});
            // Only the first completion of the last undone day completes the program.
            if (cur.moveToFirst() && cur.getInt(0) == 1 && cur.getInt(1) == 0)
                Dialogs.setAllWorkoutsCompleted(activity, true);
            cur.close();
        }
        db.close();
        helper.close();
        Calendar next = Utils.getCalendar("");
        next.add(Calendar.DATE, 2);
        activity.getSharedPreferences(ButData.APP_PREFERENCES, Context.MODE_PRIVATE).edit()
                .putString("wdate", Utils.getDotDate(next)).apply();
    }

    /**
     * The next planned workout date as dd.MM.yyyy; today when none was planned.
     */
    public static String getWdate(Context context) {
        return context.getSharedPreferences(ButData.APP_PREFERENCES, Context.MODE_PRIVATE)
                .getString("wdate", Utils.getDotDate(Utils.getCalendar("")));
    }

    public Intent stTrain() {
        Intent intent = new Intent(activity, Training.class);
        intent.putExtra("lact", actstr);
        intent.putExtra("resttime", restTime);
        intent.putExtra("perioddo", periodDo);
        intent.putExtra("getrtime", readyTime);
        intent.putExtra("cycles", cycles);
        intent.putExtra("complexid", ComplexID);
        if (razm) intent.putExtra("razminkaok", true);
        return intent;
    }

    private static int sides(Context context, int id) {
        return id > mAData.EXERCISES_COUNT ? mAData.getRSides(context, id) : mAData.getSides(context, id);
    }

    private static int sidesSum(Context context, ArrayList<Integer> lAct) {
        int sum = 0;
        for (int id : lAct) sum += sides(context, id);
        return sum;
    }

    /**
     * Seconds: cycles x the sum over exercises of (ready + work x sides + rest).
     */
    public static int getTrainTime(Context context, ArrayList<Integer> lAct, int work, int ready, int rest, int cycles) {
        return cycles * (lAct.size() * (ready + rest) + work * sidesSum(context, lAct));
    }

    public static int getAvgHard(Context context, ArrayList<Integer> lAct) {
        if (lAct.isEmpty()) return 1;
        int sum = 0;
        for (int id : lAct) sum += mAData.getHard(context, id);
        return Math.round((float) sum / lAct.size());
    }

    /**
     * cycles x the sum of work x sides x MET (difficulty 1, 2, 3 = 4, 6, 8) x weight in kg / 3600.
     */
    public static double getTrainCalories(Context context, ArrayList<Integer> lAct, int work, int cycles) {
        double met = 0;
        for (int id : lAct) met += sides(context, id) * (2 + 2 * mAData.getHard(context, id));
        return cycles * work * met * new MData(context).weight / 3600;
    }
}
