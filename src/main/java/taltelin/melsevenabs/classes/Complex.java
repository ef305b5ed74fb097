package taltelin.melsevenabs.classes;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import taltelin.melsevenabs.R;
import taltelin.melsevenabs.db.ButData;
import taltelin.melsevenabs.db.PDBHelper;
import taltelin.melsevenabs.helpers.Utils;

/**
 * A program: a tcomplex row and its days in tcomplextrain. The built-in ones, cid 1 to
 * PROGRAMS_COUNT, take their name, description and icon from the resources.
 */
public class Complex {
    public static final int PROGRAMS_COUNT = 3;
    private final Activity activity;
    public int cid;
    public String name = "", descr = "";
    public int icon, hard = 1, payed = 0;
    public int trainCnt = 0, totalTime = 0, avgTime = 0;

    public Complex(Activity activity, int cid) {
        this.activity = activity;
        this.cid = cid;
        icon = getIconById(cid);
        PDBHelper helper = new PDBHelper(activity);
        SQLiteDatabase db = helper.getReadableDatabase();
        Cursor cur = db.rawQuery("select name, descr, hard, payed from tcomplex where cid = ?", new String[]{String.valueOf(cid)});
        if (cur.moveToFirst()) {
            name = cur.isNull(0) ? "" : cur.getString(0);
            descr = cur.isNull(1) ? "" : cur.getString(1);
            hard = cur.getInt(2);
            // Pro opens the paid programs.
            payed = Money.isProEnabled(activity) ? 0 : cur.getInt(3);
        }
        cur.close();
        db.close();
        helper.close();
        if (cid <= PROGRAMS_COUNT) {
            name = getName(activity, cid);
            descr = activity.getResources().getStringArray(R.array.programDescrs)[cid - 1];
        }
    }

    /**
     * Fills trainCnt, totalTime (each day once, one circle) and avgTime, in seconds.
     */
    public void getTrainTime() {
        trainCnt = 0;
        totalTime = 0;
        PDBHelper helper = new PDBHelper(activity);
        SQLiteDatabase db = helper.getReadableDatabase();
        Cursor cur = db.rawQuery("select act_ids, tdo, tready, trest from tcomplextrain where ccid = ?", new String[]{String.valueOf(cid)});
        while (cur.moveToNext()) {
            trainCnt++;
            totalTime += MTrain.getTrainTime(activity, Utils.getListFromString(cur.getString(0)), cur.getInt(1), cur.getInt(2), cur.getInt(3), 1);
        }
        cur.close();
        db.close();
        helper.close();
        avgTime = trainCnt == 0 ? 0 : totalTime / trainCnt;
    }

    public static String getName(Context context, int cid) {
        if (cid >= 1 && cid <= PROGRAMS_COUNT)
            return context.getResources().getStringArray(R.array.programNames)[cid - 1];
        String name = "";
        PDBHelper helper = new PDBHelper(context);
        SQLiteDatabase db = helper.getReadableDatabase();
        Cursor cur = db.rawQuery("select name from tcomplex where cid = ?", new String[]{String.valueOf(cid)});
        if (cur.moveToFirst() && !cur.isNull(0)) name = cur.getString(0);
        cur.close();
        db.close();
        helper.close();
        return name;
    }

    public static int getIconById(int cid) {
        switch (cid) {
            case 1: return R.drawable.prog1;
            case 2: return R.drawable.prog2;
            case 3: return R.drawable.prog3;
            default: return R.drawable.prog_own;
        }
    }

    public static int getActiveComplex(Context context) {
        return context.getSharedPreferences(ButData.APP_PREFERENCES, Context.MODE_PRIVATE).getInt("activeComplex", 1);
    }

    public static void setActiveComplex(Context context, int cid) {
        context.getSharedPreferences(ButData.APP_PREFERENCES, Context.MODE_PRIVATE).edit().putInt("activeComplex", cid).apply();
    }

    public static boolean checkComplexHasTrains(Context context, int cid) {
        PDBHelper helper = new PDBHelper(context);
        SQLiteDatabase db = helper.getReadableDatabase();
        Cursor cur = db.rawQuery("select count(*) from tcomplextrain where ccid = ?", new String[]{String.valueOf(cid)});
        boolean has = cur.moveToFirst() && cur.getInt(0) > 0;
        cur.close();
        db.close();
        helper.close();
        return has;
    }
}
