/*
 * Loads, saves and deletes one row of the tmeasures table, opening and closing a PDBHelper in each
 * call. The constructor that takes an id fills the fields from that row, and save then updates the
 * same row. A new object inserts a row on its first save and keeps the returned id, so later saves
 * update that row. When the id matches no row, the fields keep their -1 marks and mDate keeps the
 * current time.
 */
package taltelin.melsevenabs.classes;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import taltelin.melsevenabs.db.ButData;
import taltelin.melsevenabs.db.PDBHelper;
import taltelin.melsevenabs.helpers.Utils;

/**
 * A tmeasures row: weight in kg, waist (talia), hips (bedra) and chest (gryd) in cm, -1 for one
 * not taken.
 */
public class Measure {
    private final Context context;
    /**
     * Stays -1 until a row is loaded or inserted; save uses it to choose between insert and
     * update.
     */
    private int id = -1;
    public float weight = -1;
    public int talia = -1, bedra = -1, gryd = -1;
    public String mDate;

    public Measure(Context context) {
        this.context = context;
        mDate = Utils.getNowToDb();
    }

    public Measure(Context context, int id) {
        // Runs the plain constructor first, so mDate already holds the current time if no row
        // matches.
        this(context);
        PDBHelper helper = new PDBHelper(context);
        SQLiteDatabase db = helper.getReadableDatabase();
        Cursor cur = db.rawQuery("select weight, talia, bedra, gryd, mdate from tmeasures where _id = ?", new String[]{String.valueOf(id)});
        if (cur.moveToFirst()) {
            this.id = id;
            // Text that is null or not a number reads as -1 through Utils, the same mark used for
            // a measure not taken.
            weight = Utils.getDoubleData(cur.getString(0));
            talia = Utils.getIntData(cur.getString(1));
            bedra = Utils.getIntData(cur.getString(2));
            gryd = Utils.getIntData(cur.getString(3));
            mDate = cur.getString(4);
        }
        cur.close();
        db.close();
        helper.close();
    }

    /**
     * Inserts a new measure or updates the loaded one; one not taken is written as -1.
     */
    public void save() {
        ContentValues cv = new ContentValues();
        // Zero and negative values are also written as -1; for example, weight 0 is stored as
        // "-1.0".
        cv.put(ButData.CMeasures.WEIGHT, String.valueOf(weight > 0 ? weight : -1f));
        cv.put(ButData.CMeasures.TALIA, String.valueOf(talia > 0 ? talia : -1));
        cv.put(ButData.CMeasures.BEDRA, String.valueOf(bedra > 0 ? bedra : -1));
        cv.put(ButData.CMeasures.GRYD, String.valueOf(gryd > 0 ? gryd : -1));
        cv.put(ButData.CMeasures.MDATE, mDate);
        PDBHelper helper = new PDBHelper(context);
        SQLiteDatabase db = helper.getWritableDatabase();
        // db.insert returns -1 on failure, so a failed insert leaves id at -1 and the next save
        // tries to insert again.
        if (id == -1) id = (int) db.insert(ButData.TMEASURES, null, cv);
        else db.update(ButData.TMEASURES, cv, ButData.CMeasures._ID + " = ?", new String[]{String.valueOf(id)});
        db.close();
        helper.close();
    }

    public void delete() {
        PDBHelper helper = new PDBHelper(context);
        SQLiteDatabase db = helper.getWritableDatabase();
        db.delete(ButData.TMEASURES, ButData.CMeasures._ID + " = ?", new String[]{String.valueOf(id)});
        db.close();
        helper.close();
    }
}
