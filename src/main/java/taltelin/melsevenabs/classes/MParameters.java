/*
 * Holds an editable copy of the user's profile stored in myprefs. The constructor loads every
 * field, callers change the public fields, and setParams writes them all back in one apply.
 * setUnit and getUnit read and write only the unit flag, with no instance needed.
 */
package taltelin.melsevenabs.classes;

import android.content.Context;
import android.content.SharedPreferences;

public class MParameters {
    public Boolean sex;
    public Boolean unit;
    public String bdate;
    public Integer height;
    public String sweight;
    public Integer sheya;
    public String wweight;
    public Integer stalia;
    public Integer sbedra;
    Context cont;
    /**
     * true is stored for metric, and apply writes in the background.
     */
    public static void setUnit(Context cont, boolean metric){
        SharedPreferences sp = cont.getSharedPreferences("myprefs", Context.MODE_PRIVATE);
        sp.edit().putBoolean("unit", metric).apply();
    }
    public static boolean getUnit(Context cont){
        SharedPreferences sp = cont.getSharedPreferences("myprefs", Context.MODE_PRIVATE);
        return sp.getBoolean("unit", true);
    }
    public MParameters(Context cont){
        this.cont = cont;
        loadParams();
    }
    /**
     * Fills every field, using these defaults when a key is absent.
     */
    private void loadParams(){
        SharedPreferences sp = cont.getSharedPreferences("myprefs", Context.MODE_PRIVATE);
        sex = sp.getBoolean("sex", false);
        unit = sp.getBoolean("unit", true);
        bdate = sp.getString("bdate", "01.01.1990");
        height = sp.getInt("height", 170);
        // Weights are kept as strings such as "70.0"; MData parses wweight from this same key.
        sweight = sp.getString("sweight", "70.0");
        sheya = sp.getInt("sheya", 35);
        wweight = sp.getString("wweight", "70.0");
        stalia = sp.getInt("stalia", 65);
        sbedra = sp.getInt("sbedra", 95);
    }
    /**
     * Every field must be non-null, since the boxed values are unboxed by the put calls.
     */
    public void setParams(){
        SharedPreferences sp = cont.getSharedPreferences("myprefs", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean("sex", sex);
        editor.putBoolean("unit", unit);
        editor.putString("bdate", bdate);
        editor.putString("sweight", sweight);
        editor.putString("wweight", wweight);
        editor.putInt("stalia", stalia);
        editor.putInt("height", height);
        editor.putInt("sbedra", sbedra);
        editor.putInt("sheya", sheya);
        editor.apply();
    }
}
