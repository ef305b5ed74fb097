/*
 * Drives DialogSetTrain through both of its constructors: one takes an exercise list and the other
 * a program day id. The helpers read texts and click buttons, giving the main looper a second
 * after each click. The tests follow how the step buttons change work, ready, rest and rounds, and
 * the length and calories recomputed from them. They also check the extras sent to Training on OK,
 * the error path for an empty list or an unknown day, and how the pro switches reorder the list
 * and add a warm-up that MTrain then expands.
 */
package taltelin.melsevenabs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

import taltelin.melsevenabs.classes.DialogSetTrain;
import taltelin.melsevenabs.classes.MTrain;
import taltelin.melsevenabs.helpers.Utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DialogSetTrainTest {

    /** Test-only: records pro as bought in the store stand-in's purchases. */
    static void buyPro(Context c) {
        // commit writes synchronously, so the flag can be read as soon as the dialog is built.
        c.getSharedPreferences("store_purchases", Context.MODE_PRIVATE).edit().putBoolean("pro", true).commit();
    }

    static String text(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    static void tap(Dialog d, int id, int times) {
        for (int i = 0; i < times; i++) {
            d.findViewById(id).performClick();
            // Each click is followed by a second of main-looper time so that delayed updates land
            // before the next tap.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        }
    }

    @Test
    public void customListDialogStepsTimesAndStartsTraining() {
        Activity a = Robolectric.setupActivity(Activity.class);
        new DialogSetTrain(a, Utils.getListFromString("1 2 7"));
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals("3", text(d, R.id.dstActNum));
        assertEquals("02:30", text(d, R.id.dseLength));
        assertEquals("9", text(d, R.id.dseCalories));

        tap(d, R.id.dstdom, 6);
        assertEquals("10", text(d, R.id.stdTime));
        assertEquals("01:30", text(d, R.id.dseLength));
        tap(d, R.id.dstreadym, 3);
        tap(d, R.id.dstrm, 3);
        assertEquals("0", text(d, R.id.stdReady));
        assertEquals("0", text(d, R.id.stdRest));
        // With ready and rest both at 0, the length is just 3 × 10 s = 30 s, so together they had
        // added 60 s to the 01:30 above.
        assertEquals("00:30", text(d, R.id.dseLength));
        tap(d, R.id.dstcm, 1);
        assertEquals("1", text(d, R.id.stdCircle));
        tap(d, R.id.dstcp, 1);
        tap(d, R.id.dstrp, 1);
        assertEquals("2", text(d, R.id.stdCircle));
        // Trace: 2 rounds of 3 exercises make 6 slots of 10 s work plus 5 s rest, and 6 × 15 = 90
        // s, shown as 01:30, with ready still at 0.
        assertEquals("01:30", text(d, R.id.dseLength));
        assertEquals("6", text(d, R.id.dseCalories));

        // A pro switch opens the offer, whose Buy answers unpaid.
        d.findViewById(R.id.dstSortMe).performClick();
        Intent offer = shadowOf(a).getNextStartedActivity();
        assertEquals(Money2.class.getName(), offer.getComponent().getClassName());
        // Without a recorded purchase, Buy on the offer screen must toast m2_not_bought and keep
        // m2Completed hidden.
        Money2 m = Robolectric.buildActivity(Money2.class, offer).setup().get();
        m.findViewById(R.id.m2Buy).performClick();
        assertEquals(m.getString(R.string.m2_not_bought), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, m.findViewById(R.id.m2Completed).getVisibility());

        d.findViewById(R.id.stdBOK).performClick();
        Intent start = shadowOf(a).getNextStartedActivity();
        assertEquals(Training.class.getName(), start.getComponent().getClassName());
        // The list keeps its typed order of 1 2 7. complexid is -1 for a dialog built from a list
        // and the day id for a program day, as the next test shows.
        assertEquals("1 2 7", start.getStringExtra("lact"));
        assertEquals(10, start.getIntExtra("perioddo", 0));
        assertEquals(5, start.getIntExtra("resttime", 0));
        assertEquals(0, start.getIntExtra("getrtime", -1));
        assertEquals(2, start.getIntExtra("cycles", 0));
        assertEquals(-1, start.getIntExtra("complexid", 0));
    }

    @Test
    public void programDayDialogShowsTheDay() {
        Activity a = Robolectric.setupActivity(Activity.class);
        new DialogSetTrain(a, 1);
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals("Beginner abs, level 1, day 1", text(d, R.id.dseProgram));
        assertEquals("35", text(d, R.id.stdTime));
        assertEquals("7", text(d, R.id.dstActNum));
        // 7 x (5 + 35 + 20), and 16, 18 and 20 are two-sided: 3 x 35 more.
        assertEquals("08:45", text(d, R.id.dseLength));
        d.findViewById(R.id.stdBOK).performClick();
        assertEquals(1, shadowOf(a).getNextStartedActivity().getIntExtra("complexid", 0));
    }

    @Test
    public void emptyListOrMissingDayShowsErrorAndNoDialog() {
        Activity a = Robolectric.setupActivity(Activity.class);
        // An empty list toasts DialogSetTrainError. A day id with no data also toasts. No dialog
        // is recorded for either, so there are two toasts and no latest dialog.
        new DialogSetTrain(a, new ArrayList<>());
        assertEquals(a.getString(R.string.DialogSetTrainError), ShadowToast.getTextOfLatestToast());
        new DialogSetTrain(a, 999);
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(2, ShadowToast.shownToastCount());
    }

    @Test
    public void proSwitchesOrderEasiestFirstAndAddWarmUp() {
        Activity a = Robolectric.setupActivity(Activity.class);
        buyPro(a);
        new DialogSetTrain(a, Utils.getListFromString("11 4 1"));
        Dialog d = ShadowDialog.getLatestDialog();
        // Once pro is bought, the sort switch no longer opens the offer, so nothing starts until
        // OK is pressed.
        d.findViewById(R.id.dstSortMe).performClick();
        d.findViewById(R.id.dstRazminka).performClick();
        assertNull(shadowOf(a).getNextStartedActivity());
        d.findViewById(R.id.stdBOK).performClick();
        Intent start = shadowOf(a).getNextStartedActivity();
        assertEquals("1 4 11", start.getStringExtra("lact"));
        assertTrue(start.hasExtra("razminkaok"));

        // MTrain is built directly with the sorted list and its last flag true, then razminka is
        // called by hand.
        MTrain w = new MTrain(a, Utils.getListFromString("1 4 11"), 10, 30, 10, 2, false, true);
        int planned = w.totalTime;
        w.razminka();
        assertEquals(8, w.lAct.size());
        // Trace: razminka puts five ids in the range 21 to 35 ahead of the three exercises, making
        // 8 entries, and it adds 5 × 40 s to totalTime.
        for (int i = 0; i < 5; i++) assertTrue(w.lAct.get(i) > 20 && w.lAct.get(i) <= 35);
        assertEquals(new ArrayList<>(Arrays.asList(1, 4, 11)), new ArrayList<>(w.lAct.subList(5, 8)));
        assertEquals(11, w.getExercisesToPerformCount());
        assertEquals(planned + 5 * 40, w.totalTime);
    }
}
