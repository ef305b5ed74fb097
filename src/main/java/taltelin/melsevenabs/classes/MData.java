/*
 * Loads a snapshot of the user's body data once, in the constructor: profile values come from
 * myprefs and the latest measurements come from tmeasures. Each measurement getter opens its own
 * helper and reads the newest row by mdate whose column is neither empty nor the -1 sentinel, then
 * closes everything. Missing measurements stay -1, except weight, which falls back to 85.
 */
package taltelin.melsevenabs.classes;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import taltelin.melsevenabs.db.PDBHelper;
import taltelin.melsevenabs.helpers.Utils;

public class MData {
    public float weight;
    /**
     * The default of 70 is replaced in the constructor by the parsed "wweight" string.
     */
    private float wishWeight = 70;
    public Integer height = -1;
    private Integer sheya;
    public String bd = "";
    /**
     * Read from the same "unit" key that MParameters.setUnit writes, where true means metric.
     */
    public boolean unit;
    public Integer gryd = -1;
    public Integer bedra = -1;
    public Integer talia = -1;
    /**
     * Set only by getTopWeight, and only when a stored weight parses above 0.
     */
    private boolean hasWeight = false;
    private boolean sex = false;
    private final Context context;
    public MData(Context cont) {
        this.context = cont;
        SharedPreferences sp = context.getSharedPreferences("myprefs", Context.MODE_PRIVATE);
        // Defaults when a key is absent: 01.01.1990, metric, height 172, sheya 35 and wish weight
        // 70.0.
        bd = sp.getString("bdate", "01.01.1990");
        unit = sp.getBoolean("unit", true);
        height = sp.getInt("height", 172);
        sheya = sp.getInt("sheya", 35);
        sex = sp.getBoolean("sex", false);
        wishWeight = Utils.getDoubleData(sp.getString("wweight", "70.0"));
        // Each getter runs a separate query; getTopWeight also sets hasWeight as a side effect.
        talia = getTopTalia();
        bedra = getTopBedra();
        gryd = getTopGryd();
        weight = getTopWeight();
    }
    private Integer getTopTalia(){
        Integer val = -1;
        PDBHelper pdbHelper = new PDBHelper(context);
        SQLiteDatabase db = pdbHelper.getReadableDatabase();
        // Blank and '-1' rows are skipped, so if the newest row has an empty talia and an older
        // one has 68, the result is 68.
        Cursor cur = db.rawQuery("select talia from tmeasures where talia != '' and talia!='-1' order by mdate desc limit 1", null);
        if (cur != null && cur.getCount()>0) {
            cur.moveToFirst();
            val = Utils.getIntData(cur.getString(cur.getColumnIndex("talia")));
        }
        if (cur!= null) cur.close();
        db.close();
        pdbHelper.close();
        return val;
    }
    private Integer getTopBedra(){
        Integer val = -1;
        PDBHelper pdbHelper = new PDBHelper(context);
        SQLiteDatabase db = pdbHelper.getReadableDatabase();
        Cursor cur = db.rawQuery("select bedra from tmeasures where bedra != '' and bedra!='-1'  order by mdate desc limit 1", null);
        if (cur != null && cur.getCount()>0) {
            cur.moveToFirst();
            val = Utils.getIntData(cur.getString(cur.getColumnIndex("bedra")));
        }
        if (cur!= null) cur.close();
        db.close();
        pdbHelper.close();
        return val;
    }
    private Integer getTopGryd(){
        Integer val = -1;
        PDBHelper pdbHelper = new PDBHelper(context);
        SQLiteDatabase db = pdbHelper.getReadableDatabase();
        Cursor cur = db.rawQuery("select gryd from tmeasures where gryd != '' and gryd!='-1' order by mdate desc limit 1", null);
        if (cur != null && cur.getCount()>0) {
            cur.moveToFirst();
            val = (Utils.getIntData(cur.getString(cur.getColumnIndex("gryd"))));
        }
        if (cur!= null) cur.close();
        db.close();
        pdbHelper.close();
        return val;
    }
    private float getTopWeight(){
        PDBHelper pdbHelper = new PDBHelper(context);
        SQLiteDatabase db = pdbHelper.getReadableDatabase();
        // Weight uses the '-1.0' sentinel string, unlike the integer columns.
        Cursor cur = db.rawQuery("select weight from tmeasures where weight != '' and weight!='-1.0'  order by mdate desc limit 1", null);
        float val;
        if (cur != null && cur.getCount()>0) {
            cur.moveToFirst();
            val = (Utils.getDoubleData(cur.getString(cur.getColumnIndex("weight"))));
            if (val>0) hasWeight = true;
        } else {
            // No usable row gives 85 and leaves hasWeight false.
            val = 85;
        }
        if (cur!= null) cur.close();
        pdbHelper.close();
        db.close();
        return val;
    }

}
