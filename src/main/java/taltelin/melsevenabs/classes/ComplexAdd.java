package taltelin.melsevenabs.classes;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.widget.EditText;

import java.util.ArrayList;

import taltelin.melsevenabs.R;
import taltelin.melsevenabs.ViewComplex;
import taltelin.melsevenabs.db.ButData;
import taltelin.melsevenabs.db.PDBHelper;
import taltelin.melsevenabs.helpers.Utils;

/**
 * Own programs: a new one gets a name and a single day of chosen exercises; an own one can be
 * renamed or deleted.
 */
public class ComplexAdd {
    public interface Changed {
        void changed();
    }

    public interface Chosen {
        void chosen(ArrayList<Integer> ids);
    }

    /**
     * Asks a name, then the exercises, stores the program and opens its days.
     */
    public static void createNameDialog(Activity activity) {
        askName(activity, activity.getString(R.string.ca_new), "", null, name ->
                chooseExercises(activity, ids -> ViewComplex.Start(activity, insert(activity, name, ids))));
    }

    /**
     * Renames or deletes an own program, then calls back; a built-in one cannot be changed.
     */
    public static void createNameDialog(Context context, int cid, Changed callback) {
        if (cid <= Complex.PROGRAMS_COUNT) {
            Utils.toast(context, context.getString(R.string.ca_builtin));
            return;
        }
        askName(context, context.getString(R.string.ca_change), Complex.getName(context, cid), () -> {
            ContentValues cv = new ContentValues();
            cv.put(ButData.CComplex.DELETED, 1);
            update(context, cid, cv);
            if (Complex.getActiveComplex(context) == cid) Complex.setActiveComplex(context, 1);
            callback.changed();
        }, name -> {
            ContentValues cv = new ContentValues();
            cv.put(ButData.CComplex.NAME, name);
            update(context, cid, cv);
            callback.changed();
        });
    }

    /**
     * The multi-choice list of the exercises; choosing none is refused.
     */
    public static void chooseExercises(Activity activity, Chosen chosen) {
        String[] names = activity.getResources().getStringArray(R.array.eName);
        boolean[] checked = new boolean[names.length];
        AlertDialog d = new AlertDialog.Builder(activity)
                .setTitle(R.string.ca_exercises)
                .setMultiChoiceItems(names, checked, (dialog, which, isChecked) -> checked[which] = isChecked)
                .setPositiveButton(R.string.ok, null)
                .setNegativeButton(R.string.cancel, null)
                .show();
        d.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
            ArrayList<Integer> ids = new ArrayList<>();
            for (int i = 0; i < checked.length; i++) if (checked[i]) ids.add(i + 1);
            if (ids.isEmpty()) {
                Utils.toast(activity, activity.getString(R.string.ca_no_exercises));
                return;
            }
            d.dismiss();
            chosen.chosen(ids);
        });
    }

    private interface Named {
        void named(String name);
    }

    private static void askName(Context context, String title, String name, Runnable delete, Named named) {
        EditText edit = new EditText(context);
        edit.setText(name);
        edit.setHint(R.string.ca_name);
        AlertDialog.Builder b = new AlertDialog.Builder(context).setTitle(title).setView(edit)
                .setPositiveButton(R.string.ok, null)
                .setNegativeButton(R.string.cancel, null);
        if (delete != null) b.setNeutralButton(R.string.ca_delete, (dialog, which) -> delete.run());
        AlertDialog d = b.show();
        d.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
            String text = edit.getText().toString().trim();
            if (text.isEmpty()) {
                Utils.toast(context, context.getString(R.string.ca_no_name));
                return;
            }
            d.dismiss();
            named.named(text);
        });
    }

    private static void update(Context context, int cid, ContentValues cv) {
        PDBHelper helper = new PDBHelper(context);
        SQLiteDatabase db = helper.getWritableDatabase();
        db.update(ButData.TCOMPLEX, cv, ButData.CComplex.CID + " = ?", new String[]{String.valueOf(cid)});
        db.close();
        helper.close();
    }

    /**
     * Stores the program with one day of the ids at the custom times; answers its cid.
     */
    private static int insert(Activity activity, String name, ArrayList<Integer> ids) {
        int hard = MTrain.getAvgHard(activity, ids);
        PDBHelper helper = new PDBHelper(activity);
        SQLiteDatabase db = helper.getWritableDatabase();
        Cursor cur = db.rawQuery("select max(cid) from tcomplex", null);
        int cid = cur.moveToFirst() ? cur.getInt(0) + 1 : Complex.PROGRAMS_COUNT + 1;
        cur.close();
        ContentValues cv = new ContentValues();
        cv.put(ButData.CComplex.CID, cid);
        cv.put(ButData.CComplex.NAME, name);
        cv.put(ButData.CComplex.HARD, hard);
        cv.put(ButData.CComplex.DELETED, 0);
        cv.put(ButData.CComplex.ACTIVETRAIN, -1);
        cv.put(ButData.CComplex.PAYED, 0);
        db.insert(ButData.TCOMPLEX, null, cv);
        cv = new ContentValues();
        cv.put(ButData.CComplexTrain.CCID, cid);
        cv.put(ButData.CComplexTrain.LEVEL, 1);
        cv.put(ButData.CComplexTrain.CDAY, 1);
        cv.put(ButData.CComplexTrain.ACT_IDS, TextUtils.join(" ", ids));
        cv.put(ButData.CComplexTrain.TDO, MSettings.getCustomWorkTime(activity));
        cv.put(ButData.CComplexTrain.TREADY, MSettings.getCustomReadyTime(activity));
        cv.put(ButData.CComplexTrain.TREST, MSettings.getCustomRestTime(activity));
        cv.put(ButData.CComplexTrain.CDONET, 0);
        cv.put(ButData.CComplexTrain.HARD, hard);
        cv.put(ButData.CComplexTrain.PAYED, 0);
        db.insert(ButData.TCOMPLEXTRAIN, null, cv);
        db.close();
        helper.close();
        return cid;
    }
}
