/*
 * Checks the database that is seeded on first open and the model classes that read it. count and
 * addMeasure each open their own PDBHelper and close it afterwards, so other test classes reuse
 * them without sharing a connection. The tests pin the seeded row counts, how MData takes the
 * newest usable value per field while skipping -1 entries, and what MActivity returns for an
 * exercise, a warm-up and an id with no data.
 */
package taltelin.melsevenabs;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import taltelin.melsevenabs.classes.MActivity;
import taltelin.melsevenabs.classes.MData;
import taltelin.melsevenabs.classes.mAData;
import taltelin.melsevenabs.db.PDBHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class DataTest {
    private final Context ctx = RuntimeEnvironment.getApplication();

    static long count(Context ctx, String sql) {
        PDBHelper h = new PDBHelper(ctx);
        SQLiteDatabase db = h.getReadableDatabase();
        Cursor c = db.rawQuery(sql, null);
        // This assumes a single-row aggregate such as count(*); a query that returns no rows fails
        // on getLong.
        c.moveToFirst();
        long n = c.getLong(0);
        c.close();
        h.close();
        return n;
    }

    static void addMeasure(Context ctx, String weight, String talia, String date) {
        PDBHelper h = new PDBHelper(ctx);
        ContentValues v = new ContentValues();
        v.put("weight", weight);
        v.put("talia", talia);
        // -1 marks a field as not measured, and MData is expected to skip it.
        v.put("bedra", "-1");
        v.put("gryd", "-1");
        v.put("mdate", date);
        h.getWritableDatabase().insert("tmeasures", null, v);
        h.close();
    }

    @Test
    public void newDatabaseHoldsSeededProgramsAndDays() {
        assertEquals(3, count(ctx, "select count(*) from tcomplex where cid in (1,2,3) and deleted=0"));
        assertEquals(42, count(ctx, "select count(*) from tcomplextrain"));
        assertEquals(14, count(ctx, "select count(*) from tcomplextrain where ccid=3 and payed=1"));
        assertEquals(7, count(ctx, "select count(*) from tcomplextrain where ccid=1 and payed=0"));
    }

    @Test
    public void mDataReadsNewestMeasuresAndSkipsEmptyOnes() {
        MData empty = new MData(ctx);
        // With no rows at all, MData is expected to fall back to 85 for weight and -1 for talia.
        assertEquals(85f, empty.weight, 0.01);
        assertEquals(-1, (int) empty.talia);

        addMeasure(ctx, "80.5", "90", "2026-01-01 08:00:00");
        addMeasure(ctx, "78.0", "-1", "2026-02-01 08:00:00");
        addMeasure(ctx, "79.0", "88", "2025-12-01 08:00:00");
        MData d = new MData(ctx);
        // Trace: the February row is newest by mdate, so its weight of 78.0 wins, but its talia is
        // -1, so talia comes from January's 90. The December row is the oldest and supplies
        // nothing, and gryd is -1 in every row, so it stays -1.
        assertEquals(78.0f, d.weight, 0.01);
        assertEquals(90, (int) d.talia);
        assertEquals(-1, (int) d.gryd);
    }

    @Test
    public void mActivityGivesExerciseAndWarmUpData() {
        MActivity ex = new MActivity(ctx, 5);
        assertEquals("Side plank", ex.name);
        assertEquals(2, (int) ex.mtype);
        assertEquals(2, (int) ex.hard);
        assertFalse(ex.isWarmup);
        assertEquals(mAData.VideoType.photo, ex.videoType);
        assertTrue(ex.photosOther != (int) ex.photos);

        MActivity wu = new MActivity(ctx, 28);
        assertTrue(wu.isWarmup);
        assertEquals("Jumping jacks", wu.name);
        assertEquals(mAData.VideoType.video, wu.videoType);
        // The raw resource is looked up by name, so the check does not depend on generated
        // resource ids.
        assertEquals(ctx.getResources().getIdentifier("wu8", "raw", ctx.getPackageName()), (int) wu.photos);

        // An id with no entry is expected to give an empty name rather than throw.
        MActivity none = new MActivity(ctx, 36);
        assertEquals("", none.name);
    }
}
