/*
 * Reads timer sound, vibration and orientation settings from the default shared preferences into
 * fields, once, in the constructor. The static getters parse the custom work, rest and ready
 * times, which are stored as strings, and fall back to defaults when parsing fails or the value is
 * out of range.
 */
package taltelin.melsevenabs.classes;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.preference.PreferenceManager;

public class MSettings {
    Context cont;
    public Boolean useSounds;
    public Boolean prefSoundEnd;
    public Boolean prefSoundMine;
    public Boolean vibrate;
    public Uri prefSoundMDo;
    public Uri prefSoundMRest;
    public Boolean usesoundstext;
    public Integer orientation;
    /**
     * Never read from preferences, so it stays 0.
     */
    public Integer locale = 0;
    public MSettings(Context cont){
        this.cont = cont;
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(cont);
        useSounds = sp.getBoolean("usesounds", true);
        prefSoundEnd = sp.getBoolean("prefSoundEnd", true);
        prefSoundMine = sp.getBoolean("prefSoundMine", false);
        vibrate = sp.getBoolean("vibrate", true);
        // The "DEFAULT_SOUND" default is parsed into a Uri like any stored value.
        prefSoundMDo = Uri.parse(sp.getString("prefSoundMDo", "DEFAULT_SOUND"));
        prefSoundMRest = Uri.parse(sp.getString("prefSoundMRest", "DEFAULT_SOUND"));
        usesoundstext = sp.getBoolean("usesoundstext", true);
        // preforient is stored as a string and must hold a number, or Integer.valueOf throws.
        orientation = Integer.valueOf(sp.getString("preforient", "1"));
    }
    /**
     * Values below 10 or unparsable ones give 30: "5" returns 30, while "45" returns 45.
     */
    public static int getCustomWorkTime(Context context){
        int r = 30;
        try {
            r = Integer.parseInt(PreferenceManager.getDefaultSharedPreferences(context).getString("getCustomWorkTime", "30"));
        } catch (Exception ignored) {
        }
        return r >= 10 ? r: 30;
    }
    /**
     * 0 is allowed, while a negative or unparsable value gives 10.
     */
    public static int getCustomRestTime(Context context){
        int r = 10;
        try {
            r = Integer.parseInt(PreferenceManager.getDefaultSharedPreferences(context).getString("getCustomRestTime", "10"));
        } catch (Exception ignored) {
        }
        return r >= 0 ? r: 10;

    }
    /**
     * Same rule as the rest time: 0 is allowed, and a negative or unparsable value gives 10.
     */
    public static int getCustomReadyTime(Context context){
        int r = 10;
        try {
            r = Integer.parseInt(PreferenceManager.getDefaultSharedPreferences(context).getString("getCustomReadyTime", "10"));
        } catch (Exception ignored) {
        }
        return r >= 0 ? r: 10;
    }
}
