/*
 * Robolectric tests run the Training activity on the looper's virtual clock. Each workout is built
 * from an MTrain intent, and seconds() advances time so the step timer ticks. The tests follow the
 * step sequence, pause and skip, the finish dialog and the saved row. They also cover resuming a
 * stopped workout from saved State, both with a plain list and with a warm-up list, and marking a
 * program complete when its last open day is saved.
 */
package taltelin.melsevenabs;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import taltelin.melsevenabs.classes.Dialogs;
import taltelin.melsevenabs.classes.MTrain;
import taltelin.melsevenabs.classes.State;
import taltelin.melsevenabs.helpers.Utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TrainingTest {

    /**
     * Three exercises over two circles give six steps, so the counter reads 0/6 before start.
     */
    static Intent workoutIntent(Activity from) {
        // Crunches, side plank (two sides), reverse crunches; rest 2, work 3, ready 2, two circles.
        return new MTrain(from, new ArrayList<>(Arrays.asList(1, 5, 2)), 2, 3, 2, 2, false, false).stTrain();
    }

    static void seconds(int n) {
        // idleFor moves the virtual clock forward and runs each delayed post that falls due, which
        // is how the workout timer advances.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(n));
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void workoutRunsThroughItsStepsPausesSkipsAndIsSaved() {
        Activity from = Robolectric.setupActivity(Activity.class);
        Training t = Robolectric.buildActivity(Training.class, workoutIntent(from)).setup().get();
        assertEquals(t.getString(R.string.ttr_st_title), t.getTitle().toString());
        assertEquals("0/6", text(t, R.id.tTrFrom));

        t.findViewById(R.id.tButStart).performClick();
        assertEquals(t.getString(R.string.t_getready), text(t, R.id.tStatus));
        assertEquals("Crunches", t.getTitle().toString());
        assertEquals("1/6", text(t, R.id.tTrFrom));

        List<String> seen = new ArrayList<>();
        // The status is sampled once a second, and a value is kept only when it differs from the
        // last, so the list holds each step once. The side plank adds an Other side step, and the
        // third exercise is reached by the end.
        for (int i = 0; i < 25; i++) {
            seconds(1);
            String s = text(t, R.id.tStatus);
            if (seen.isEmpty() || !seen.get(seen.size() - 1).equals(s)) seen.add(s);
        }
        assertEquals(Arrays.asList("Get ready", "Go!", "Rest", "Get ready", "Go!", "Other side", "Rest", "Get ready"), seen);
        assertEquals("3/6", text(t, R.id.tTrFrom));

        // Pause holds the step; play goes on from there.
        String before = text(t, R.id.timePassed);
        t.findViewById(R.id.tPause).performClick();
        seconds(10);
        assertEquals(before, text(t, R.id.timePassed));
        assertEquals("Get ready", text(t, R.id.tStatus));

        // Skip moves on at once; while paused, the new step waits and play runs one timer again.
        t.findViewById(R.id.tNext).performClick();
        assertEquals("Go!", text(t, R.id.tStatus));
        // workSeconds is read straight from the workout, so the skip can be checked without the
        // display.
        int worked = t.workout.workSeconds;
        seconds(5);
        assertEquals(worked, t.workout.workSeconds);
        t.findViewById(R.id.tPause).performClick();
        seconds(2);
        assertEquals(worked + 3, t.workout.workSeconds);
        t.findViewById(R.id.tNext).performClick();
        assertEquals("Rest", text(t, R.id.tStatus));

        // Waits up to 60 virtual seconds for the finish dialog and stops as soon as one is
        // showing.
        for (int i = 0; i < 60 && ShadowDialog.getLatestDialog() == null; i++) seconds(1);
        Dialog done = ShadowDialog.getLatestDialog();
        assertTrue(done.isShowing());
        // One more second passes before the dialog fields are read. dtdYpr then shows 6, the
        // number of steps.
        seconds(1);
        assertEquals("6", ((TextView) done.findViewById(R.id.dtdYpr)).getText().toString());
        assertNotEquals("00:00", ((TextView) done.findViewById(R.id.dtdTime)).getText().toString());
        assertFalse(((TextView) done.findViewById(R.id.dtdCalories)).getText().toString().isEmpty());
        // The run is saved once, with its exercise ids joined by spaces and more than 20 seconds
        // of doing.
        assertEquals(1, DataTest.count(t, "select count(*) from tdcomplex where actids = '1 5 2' and ldoing > 20"));

        done.findViewById(R.id.dtdNext).performClick();
        assertTrue(t.isFinishing());
        // Leaving through dtdNext finishes the activity and clears the saved State.
        assertFalse(State.hasState(t));
    }

    @Test
    public void stoppedWorkoutResumesWhereItWas() {
        Activity from = Robolectric.setupActivity(Activity.class);
        ActivityController<Training> c = Robolectric.buildActivity(Training.class, workoutIntent(from)).setup();
        c.get().findViewById(R.id.tButStart).performClick();
        // Eleven seconds after start, the second exercise is running. Stopping the activity then
        // saves State, which the starting activity can see.
        seconds(11);
        assertEquals("Side plank", c.get().getTitle().toString());
        c.pause().stop();
        assertTrue(State.hasState(from));

        State.showDialog(from);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent resume = shadowOf(from).getNextStartedActivity();
        // Accepting the resume dialog starts Training with the restoreMe extra.
        assertTrue(resume.hasExtra("restoreMe"));

        Training t = Robolectric.buildActivity(Training.class, resume).setup().get();
        // currentAct counts from zero, so 1 is the side plank. The restored time must lie within
        // one second of 11, and reading the State removes it.
        assertEquals(1, t.workout.currentAct);
        assertEquals(11, t.workout.restoredTime, 1);
        assertFalse(State.hasState(from));
        t.findViewById(R.id.tButStart).performClick();
        assertEquals("Side plank", t.getTitle().toString());
        // Play resumes at the saved exercise, and the counter shows it one-based as 2/6.
        assertEquals("2/6", text(t, R.id.tTrFrom));
    }

    @Test
    public void warmUpWorkoutResumesAtItsMoveAndIsSavedWhole() {
        Activity from = Robolectric.setupActivity(Activity.class);
        // Records a pro purchase before the workout is built with the last MTrain flag set to
        // true.
        DialogSetTrainTest.buyPro(from);
        Intent warm = new MTrain(from, Utils.getListFromString("1"), 2, 3, 2, 1, false, true).stTrain();
        ActivityController<Training> c = Robolectric.buildActivity(Training.class, warm).setup();
        // actstr is the full list of exercises in the run. The restore must rebuild lAct as that
        // same list.
        String run = c.get().workout.actstr;
        c.get().findViewById(R.id.tButStart).performClick();
        seconds(11);
        int at = c.get().workout.currentAct;
        c.pause().stop();

        // Restoring needs only the restoreMe extra; this test skips the dialog.
        Training t = Robolectric.buildActivity(Training.class, new Intent(from, Training.class).putExtra("restoreMe", true)).setup().get();
        assertEquals(run, TextUtils.join(" ", t.workout.lAct));
        t.findViewById(R.id.tButStart).performClick();
        // The counter resumes one-based at the exercise that was running when the activity
        // stopped.
        assertEquals((at + 1) + "/6", text(t, R.id.tTrFrom));
        for (int i = 0; i < 60 && ShadowDialog.getLatestDialog() == null; i++) seconds(1);
        // The saved record keeps the whole restored run, not just the one exercise that was
        // chosen.
        assertEquals(1, DataTest.count(t, "select count(*) from tdcomplex where actids = '" + run + "'"));
    }

    @Test
    public void doingTheLastUndoneDayCompletesTheProgramOnce() {
        Activity a = Robolectric.setupActivity(Activity.class);
        taltelin.melsevenabs.db.PDBHelper h = new taltelin.melsevenabs.db.PDBHelper(a);
        // Without pro, level 2 (days 8-14) is locked, so day 7 is the last undone day.
        h.getWritableDatabase().execSQL("update tcomplextrain set cdonet = 1 where ccid = 1 and _id < 6");
        h.close();
        MTrain day6 = new MTrain(a, Utils.getListFromString("1"), 10, 30, 10, 1, false, false);
        day6.ComplexID = 6;
        day6.saveTraining();
        Dialogs.showDialogs(a);
        // Saving day 6 still leaves day 7 open, so showDialogs starts nothing.
        assertNull(shadowOf(a).getNextStartedActivity());

        MTrain day7 = new MTrain(a, Utils.getListFromString("1"), 10, 30, 10, 1, false, false);
        day7.ComplexID = 7;
        day7.saveTraining();
        assertEquals(1, DataTest.count(a, "select cdonet from tcomplextrain where _id = 7"));
        Calendar next = Utils.getCalendar("");
        next.add(Calendar.DATE, 2);
        // Saving day 7 marks it done and sets the next workout date two days from today, in dot
        // format.
        assertEquals(Utils.getDotDate(next), MTrain.getWdate(a));
        Dialogs.showDialogs(a);
        // The program now has no open day, so showDialogs starts a screen with the completedAll
        // extra.
        assertTrue(shadowOf(a).getNextStartedActivity().hasExtra("completedAll"));

        day7.saveTraining();
        Dialogs.showDialogs(a);
        // Saving the same day again does not repeat the completion screen.
        assertNull(shadowOf(a).getNextStartedActivity());
    }
}
