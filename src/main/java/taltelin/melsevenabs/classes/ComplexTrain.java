package taltelin.melsevenabs.classes;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

import taltelin.melsevenabs.R;
import taltelin.melsevenabs.db.PDBHelper;
import taltelin.melsevenabs.helpers.Utils;

/**
 * One day of a program: a tcomplextrain row.
 */
public class ComplexTrain {
    private final Context context;
    public ArrayList<Integer> lAct = new ArrayList<>();
    public int ccid, level, cday, tdo, tready, trest, hard = 1;

    public ComplexTrain(Context context, int dayId) {
        this.context = context;
        PDBHelper helper = new PDBHelper(context);
        SQLiteDatabase db = helper.getReadableDatabase();
        Cursor cur = db.rawQuery("select act_ids, ccid, level, cday, tdo, tready, trest, hard from tcomplextrain where _id = ?", new String[]{String.valueOf(dayId)});
        if (cur.moveToFirst()) {
            lAct = Utils.getListFromString(cur.getString(0));
            ccid = cur.getInt(1);
            level = cur.getInt(2);
            cday = cur.getInt(3);
            tdo = cur.getInt(4);
            tready = cur.getInt(5);
            trest = cur.getInt(6);
            hard = cur.getInt(7);
        }
        cur.close();
        db.close();
        helper.close();
    }

    /**
     * The program's name with the day's level and day number.
     */
    public String getName() {
        return context.getString(R.string.ct_name, Complex.getName(context, ccid), level, cday);
    }
}
