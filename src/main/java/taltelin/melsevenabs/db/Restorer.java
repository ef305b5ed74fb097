/*
 * Copies the app's database file to a timestamped backup file on external storage, and overwrites
 * it from a content URI when restoring. Export reads the whole database into memory with
 * fileBytes(File), writes it to a file in the Documents backup folder, and then records a success
 * flag, the backup path and the date in the "myprefs" shared preferences. Import reads the URI
 * completely into memory before it opens the database file for writing, then opens and closes the
 * database through PDBHelper. Failures are shown as toasts instead of being thrown to the caller.
 */
package taltelin.melsevenabs.db;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Environment;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import taltelin.melsevenabs.R;
import taltelin.melsevenabs.helpers.Utils;

public class Restorer {

    /**
     * Stores whether the latest export finished; exportDatabase sets it false on entry and true
     * only after the backup bytes are written.
     */
    private static void setLastCopySucceed(Context context, boolean copySucceed){
        SharedPreferences sharedPrefs = context.getSharedPreferences("myprefs", Context.MODE_PRIVATE);
        sharedPrefs.edit().putBoolean("isLastCopySucceed", copySucceed).apply();
    }
    /**
     * A null or empty date is replaced by the current time from Utils.getNowToDb; exportDatabase
     * passes "" so the stored date is the moment the export succeeded.
     */
    private static void setSDCopyDate(Context context, String copyDate){
        if (copyDate == null || copyDate.equals("")) {
            copyDate = Utils.getNowToDb();
        }
        SharedPreferences sharedPrefs = context.getSharedPreferences("myprefs", Context.MODE_PRIVATE);
        sharedPrefs.edit().putString("getSDCopyDate", copyDate).apply();
    }
    private static void setSDCopyAdress(Context context, String copyAdress){
        SharedPreferences sharedPrefs = context.getSharedPreferences("myprefs", Context.MODE_PRIVATE);
        sharedPrefs.edit().putString("getSDCopyAdress", copyAdress).apply();
    }
    /**
     * Only the MEDIA_MOUNTED state counts as writable, so a read-only mount fails this check.
     */
    private static boolean isExternalStorageWritable() {
        String state = Environment.getExternalStorageState();
        return Environment.MEDIA_MOUNTED.equals(state);
    }

    private static File getDBPath(Context context){
        return context.getDatabasePath(ButData.DB_NAME);
    }

    /**
     * The flag is cleared before any check, so every early return or exception leaves it false.
     */
    public static void exportDatabase(Activity activity) {
        setLastCopySucceed(activity, false);
        if (!isExternalStorageWritable()) {
            Utils.toast(activity, activity.getString(R.string.nosd));
            return;
        }
        try {
            File sd = new File(Environment.getExternalStorageDirectory()+"/Documents");
            if (!sd.exists()) {
                // A failed mkdir only shows a toast and does not return; the canWrite check below
                // then reaches the else branch, because canWrite is false for a folder that does
                // not exist.
                if (!sd.mkdir()) {
                    Utils.toast(activity, activity.getString(R.string.nosd));
                }
            }
            if (sd.canWrite()) {
                File data = getDBPath(activity);
                File fol = new File(sd, activity.getString(R.string.BackupFolder));
                if (!fol.exists()) {
                    fol.mkdirs();
                }
                // The name is "backup_" plus the epoch milliseconds plus ".db", so each export
                // gets its own file unless two exports run in the same millisecond.
                String currentDBPath = "backup_"+Utils.getCalendar("").getTimeInMillis()+".db";
                File backupDB = new File(fol.toString() + "/", currentDBPath);
                backupDB.createNewFile();
                // If the database file is missing, the empty backup file created above stays and
                // no toast is shown.
                if (data.exists()) {
                    try {
                        BufferedOutputStream out = new BufferedOutputStream(new FileOutputStream(backupDB));
                        out.write(fileBytes(data));
                        out.close();
                        Utils.toast(activity, activity.getString(R.string.rescopydone) + backupDB.toString());
                        setLastCopySucceed(activity, true);
                        setSDCopyAdress(activity, backupDB.toString());
                        setSDCopyDate(activity, "");
                    } catch (Exception e) {
                        e.printStackTrace();
                        Utils.toast(activity, activity.getString(R.string.nosd));
                    }
                }
            } else {
                Utils.toast(activity, activity.getString(R.string.nosd));
            }
        } catch (Exception e) {
            Utils.toast(activity, activity.getString(R.string.nosd));
        }
    }
    /**
     * Reads the file into an array sized by f.length() with one read call; returns null if the
     * file cannot be opened or the stream fails to close.
     */
    private static byte[] fileBytes(File f) {
        byte[] bytes = null;
        FileInputStream in = null;
        try {
            in = new FileInputStream(f);
            bytes = new byte[(int) f.length()];
            in.read(bytes);
        } catch (Exception e) {
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ex) {
                    return null;
                }
            }
        }
        return bytes;
    }

    /**
     * Copies the URI stream into memory in 1024-byte chunks; any exception, including one from a
     * null stream returned by the resolver, makes this return null.
     */
    private static byte[] fileBytes(Activity activity, Uri uri) {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        try {
            InputStream in = activity.getContentResolver().openInputStream(uri);
            int read = 0;
            while ((read = in.read(buffer)) != -1) {
                bos.write(buffer, 0, read);
            }
            in.close();
        } catch (Exception e) {
            return null;
        }
        return bos.toByteArray();

    }

    /**
     * Builds a path to a file named mybutt in this package's databases folder under the data
     * directory, separate from the ButData.DB_NAME path that getDBPath uses.
     */
    public static File getFileOfDb(Context context){
        return new File(Environment.getDataDirectory(), "//data//" + context.getPackageName() + "//databases//mybutt");
    }

    public static void importDatabase(Activity activity, Uri uri) {
        try {
            File data = new File(getDBPath(activity).toString());
            byte buffer[] = Restorer.fileBytes(activity, uri);
            // If the URI could not be read, buffer is null and the live database file is left
            // untouched; the catch then shows the failure toast.
            if (buffer == null) throw new IOException();
            // Opening the FileOutputStream truncates the live database, which is why the whole URI
            // is read into memory first.
            FileOutputStream outputStream = new FileOutputStream(data);
            outputStream.write(buffer);
            outputStream.close();
            // The restored file is opened once in writable mode through PDBHelper and closed, so
            // the helper's open step runs on it before the success toast.
            PDBHelper pdbHelper = new PDBHelper(activity);
            pdbHelper.getWritableDatabase().close();
            Utils.toast(activity, activity.getString(R.string.datarestored));
        } catch (Exception e) {
            // If showing the failure toast throws, the nested catch tries the same toast once
            // more.
            try {
                Utils.toast(activity, activity.getString(R.string.norescopy));
                e.printStackTrace();
            } catch (Exception ef ){
                Utils.toast(activity, activity.getString(R.string.norescopy));
            }
        }
    }
}
