/*
 * Exercises the Backup screen end to end. It opens the screen through its Start entry point,
 * triggers preferences by calling their click listeners directly, and answers the file chooser
 * with a chosen Uri. One test saves two measures, copies the data out, deletes a row and restores
 * it. The other checks the messages shown when storage is not mounted and when the chosen file
 * does not exist.
 */
package taltelin.melsevenabs;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.preference.Preference;
import android.preference.PreferenceFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import taltelin.melsevenabs.classes.Measure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BackupTest {

    static void tap(Backup b, String key) {
        // This calls the listener instead of clicking a row. A key that is not on the screen
        // leaves p null and fails on the next line.
        Preference p = ((PreferenceFragment) b.getFragmentManager().findFragmentById(android.R.id.content)).findPreference(key);
        p.getOnPreferenceClickListener().onPreferenceClick(p);
    }

    static Backup open() {
        Activity from = Robolectric.setupActivity(Activity.class);
        Backup.Start(from);
        // Start is expected to fire an intent from the helper activity, and that intent is
        // replayed to build the real screen so its extras are kept.
        return Robolectric.buildActivity(Backup.class, shadowOf(from).getNextStartedActivity()).setup().get();
    }

    static File folder(Activity a) {
        // This is where the copy is expected: a folder named by the BackupFolder string, under
        // Documents on external storage.
        return new File(Environment.getExternalStorageDirectory() + "/Documents", a.getString(R.string.BackupFolder));
    }

    static void load(Backup b, Uri file) {
        tap(b, "sgSDLoad");
        Intent pick = shadowOf(b).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CHOOSER, pick.getAction());
        // Simulates picking the file in the chooser, then idles so that work posted by the result
        // handler runs before the assertions.
        shadowOf(b).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(file));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void savedCopyBringsBackDeletedData() {
        // The mount state is set first; without it, saving reports nosd, as the second test shows.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Backup b = open();
        Measure m1 = new Measure(b);
        m1.weight = 80;
        m1.save();
        Measure m2 = new Measure(b);
        m2.talia = 70;
        m2.save();

        tap(b, "sgSDUpload");
        File[] copies = folder(b).listFiles();
        assertEquals(1, copies.length);
        assertTrue(ShadowToast.getTextOfLatestToast().endsWith(copies[0].toString()));
        assertTrue(b.getSharedPreferences("myprefs", 0).getBoolean("isLastCopySucceed", false));

        m1.delete();
        // Only m2 is left after the delete, so a count of 2 after loading proves that the copy was
        // taken before m1 was removed.
        assertEquals(1, DataTest.count(b, "select count(*) from tmeasures"));
        load(b, Uri.fromFile(copies[0]));
        assertEquals(b.getString(R.string.datarestored), ShadowToast.getTextOfLatestToast());
        assertEquals(2, DataTest.count(b, "select count(*) from tmeasures"));
    }

    @Test
    public void unmountedStorageAndUnreadableFileAreReported() {
        // No mount state is set here, and the save is expected to treat that as having no storage
        // and to create no folder.
        Backup b = open();
        new Measure(b).save();
        tap(b, "sgSDUpload");
        assertEquals(b.getString(R.string.nosd), ShadowToast.getTextOfLatestToast());
        assertFalse(folder(b).exists());

        load(b, Uri.fromFile(new File(b.getCacheDir(), "missing.db")));
        assertEquals(b.getString(R.string.norescopy), ShadowToast.getTextOfLatestToast());
        assertEquals(1, DataTest.count(b, "select count(*) from tmeasures"));
    }
}
