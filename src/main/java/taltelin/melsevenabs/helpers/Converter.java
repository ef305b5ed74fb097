package taltelin.melsevenabs.helpers;

import android.content.Context;

import java.util.Locale;

import taltelin.melsevenabs.R;

/**
 * Shows values stored in kg and cm in the user's unit: true kg and cm, false lb and in.
 */
public class Converter {
    private static final float LB_IN_KG = 2.20462f;
    private static final float CM_IN_INCH = 2.54f;
    public boolean unit;
    private final Context context;

    public Converter(Context context, boolean unit) {
        this.context = context;
        this.unit = unit;
    }

    public String getValWe(float kg, boolean withUnit) {
        String val = String.format(Locale.US, "%.1f", unit ? kg : getLB(kg));
        return withUnit ? val + " " + context.getString(unit ? R.string.txt_kg : R.string.txt_lb) : val;
    }

    public String getValLen(int cm, boolean withUnit) {
        String val = String.format(Locale.US, "%d", unit ? cm : getInches(cm));
        return withUnit ? val + " " + context.getString(unit ? R.string.txt_cm : R.string.txt_in) : val;
    }

    /**
     * "" for a value below 1, that is one not taken.
     */
    public String getValueEmpty(int cm, boolean withUnit) {
        return cm < 1 ? "" : getValLen(cm, withUnit);
    }

    public static int getInches(int cm) {
        return Math.round(cm / CM_IN_INCH);
    }

    public static int getCm(int inches) {
        return Math.round(inches * CM_IN_INCH);
    }

    public static float getLB(float kg) {
        return kg * LB_IN_KG;
    }

    public static float getKG(float lb) {
        return lb / LB_IN_KG;
    }

    /**
     * The whole part of w rounded to tenths.
     */
    public static int getKGOnly(float w) {
        return Math.round(w * 10) / 10;
    }

    /**
     * The tenths digit of w rounded to tenths.
     */
    public static int getGOnly(float w) {
        return Math.round(w * 10) % 10;
    }

    public static float getDoubleFrom2Int(int whole, int tenths) {
        return whole + tenths / 10f;
    }
}
