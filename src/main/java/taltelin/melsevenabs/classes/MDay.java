/*
 * Reads workout history from tdcomplex. The constructor marks whether any workout was recorded on
 * the date lying day days before today and keeps that date's day of month as a label.
 * getLengthTime sums the recorded durations from a given date onward.
 */
package taltelin.melsevenabs.classes;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.Calendar;
import java.util.Locale;

import taltelin.melsevenabs.db.PDBHelper;
import taltelin.melsevenabs.helpers.Utils;

// tdcomplex columns used: mdate, ldoing
public class MDay {
    public Boolean compl = false;
    public String dt = "";
    public MDay(Context context, int day){
        Calendar d = Utils.getCalendar("");
        // A day of 0 means today, 1 means yesterday, and so on.
        d.add(Calendar.DATE,-day);
        PDBHelper pdbHelper = new PDBHelper(context);
        SQLiteDatabase db = pdbHelper.getReadableDatabase();
            // Only the date part of mdate is compared, against the date string built with '-'
            // separators.
            Cursor cur = db.rawQuery("select count(*) as cnt from tdcomplex where strftime('%Y-%m-%d',mdate) ='" + Utils.getDateLine(d, "-") + "'", null);
            if (cur != null && cur.getCount()>0) {
                cur.moveToFirst();
                compl = (cur.getInt(cur.getColumnIndex("cnt")) > 0);
            }
        if (cur!= null) cur.close();
        pdbHelper.close();
        db.close();
        // The label is just the day number, such as "7" for the 7th.
        dt = String.valueOf(d.get(Calendar.DAY_OF_MONTH));
    }
    /**
     * Returns [0] the summed ldoing formatted as hh:mm:ss and [1] the number of rows with ldoing
     * above 1; both stay "" only if the cursor yields no row.
     */
    public static String[] getLengthTime(Context context, String fromDate){
        String[] out = new String[2];
        out[0] = "";
        out[1] = "";
        PDBHelper pdbHelper = new PDBHelper(context);
        SQLiteDatabase db = pdbHelper.getReadableDatabase();
        // fromDate is compared to mdate as text, so both must use a format that sorts in date
        // order.
        Cursor cur = db.rawQuery("select sum(ldoing) as ssm,sum(case when ldoing>1 then 1 else 0 end) as cnt from tdcomplex where mdate >='" + fromDate  + "'", null);
        if (cur != null && cur.getCount()>0) {
            cur.moveToFirst();
            // Sums are treated as seconds: an ssm of 3725 gives tim = 62 minutes, shown as
            // 01:02:05.
            int tim = cur.getInt(cur.getColumnIndex("ssm")) / 60;
            out[0] = String.format(Locale.US,"%02d:%02d:%02d", tim / 60, tim % 60, cur.getInt(cur.getColumnIndex("ssm")) % 60);
            // Rows with ldoing of 0 or 1 still add to the sum but are not counted.
            out[1] = cur.getInt(cur.getColumnIndex("cnt")) + "";
        }
        if (cur!= null) cur.close();
        pdbHelper.close();
        db.close();
        return out;
    }

}
