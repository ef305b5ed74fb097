/*
 * Covers the measurement screen AddMeasure and the list screen ActivityList. The helpers open
 * AddMeasure through its Start method and set each value by opening its picker dialog, setting the
 * NumberPicker and pressing the set button. A date is picked in the date dialog, followed by the
 * time dialog that it opens. Results are checked both in the shown texts and directly in tmeasures
 * through a one-value query. The tests add, edit and delete a measure, refuse a future date, store
 * imperial input in metric, and list a finished workout with its totals and today's week mark.
 */
package taltelin.melsevenabs;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.shawnlin.numberpicker.NumberPicker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

import taltelin.melsevenabs.classes.MParameters;
import taltelin.melsevenabs.classes.MTrain;
import taltelin.melsevenabs.helpers.Utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HistoryTest {

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    static String one(Activity a, String sql) {
        android.database.sqlite.SQLiteDatabase db = new taltelin.melsevenabs.db.PDBHelper(a).getReadableDatabase();
        android.database.Cursor c = db.rawQuery(sql, null);
        // Returns null for an empty result; getString also reads numeric columns, so weight comes
        // back as text such as 71.0.
        String s = c.moveToFirst() ? c.getString(0) : null;
        c.close();
        db.close();
        return s;
    }

    static AddMeasure openAdd(Activity from, int id) {
        AddMeasure.Start(from, id);
        // An id of -1 gives the add title, as measureIsAddedShownEditedAndDeleted checks.
        return Robolectric.buildActivity(AddMeasure.class, shadowOf(from).getNextStartedActivity()).setup().get();
    }

    static void pickWeight(AddMeasure m, int whole, int tenths) {
        m.findViewById(R.id.amWeight).performClick();
        // The whole-number and tenths pickers are combined on set, so 72 and 5 are shown as 72.5
        // kg.
        Dialog d = ShadowDialog.getLatestDialog();
        ((NumberPicker) d.findViewById(R.id.wNum1)).setValue(whole);
        ((NumberPicker) d.findViewById(R.id.wNum2)).setValue(tenths);
        d.findViewById(R.id.wSet).performClick();
    }

    static void pickLength(AddMeasure m, int field, int value) {
        m.findViewById(field).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        ((NumberPicker) d.findViewById(R.id.lNum)).setValue(value);
        d.findViewById(R.id.lSet).performClick();
    }

    static void pickDate(AddMeasure m, Calendar c, int hour, int minute) {
        m.findViewById(R.id.amDateE).performClick();
        DatePickerDialog dp = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dp.updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        dp.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        // Idling lets the date dialog's handler open the time dialog before the helper looks it
        // up.
        shadowOf(Looper.getMainLooper()).idle();
        TimePickerDialog tp = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // A negative hour keeps the time the dialog opened with, for callers that only care about
        // the date.
        if (hour >= 0) tp.updateTime(hour, minute);
        tp.getButton(TimePickerDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static ListView tabList(ActivityList a, int tab, int list) {
        ViewPager vp = a.findViewById(R.id.mainPokVP);
        vp.setCurrentItem(tab);
        shadowOf(Looper.getMainLooper()).idle();
        // The page's fragment is fetched through instantiateItem after the pager has moved to that
        // tab and idled, so its view has already been created.
        return (ListView) ((androidx.fragment.app.Fragment) vp.getAdapter().instantiateItem(vp, tab)).getView().findViewById(list);
    }

    @Test
    public void measureIsAddedShownEditedAndDeleted() {
        Activity from = Robolectric.setupActivity(Activity.class);
        AddMeasure m = openAdd(from, -1);
        assertEquals(m.getString(R.string.amTitleAdd), m.getTitle().toString());
        pickWeight(m, 72, 5);
        pickLength(m, R.id.amTalia, 70);
        pickLength(m, R.id.amBedra, 98);
        Calendar yesterday = Utils.getCalendar("");
        yesterday.add(Calendar.DATE, -1);
        pickDate(m, yesterday, 8, 30);
        assertEquals("72.5 kg", text(m.getWindow().getDecorView(), R.id.amWeight));
        m.onOptionsItemSelected(new RoboMenuItem(R.id.menu_doneclick));
        assertTrue(m.isFinishing());
        // gryd was never picked and stays -1; the concatenation checks all four fields of the one
        // row at once.
        assertEquals("72.5|70|98|-1", one(m, "select weight||'|'||talia||'|'||bedra||'|'||gryd from tmeasures"));
        // Only the date and the hour and minute are compared, so the seconds do not matter.
        assertTrue(one(m, "select mdate from tmeasures").startsWith(Utils.getDateLine(yesterday, "-") + " 08:30"));

        ActivityList list = Robolectric.buildActivity(ActivityList.class).setup().get();
        ListView measures = tabList(list, 1, R.id.wlList);
        assertEquals(1, measures.getAdapter().getCount());
        View row = measures.getAdapter().getView(0, null, measures);
        assertEquals("72.5 kg", text(row, R.id.lwWeight));
        // A -1 field is shown as empty text in the list row.
        assertEquals("", text(row, R.id.lwGryd));

        // The captured edit intent is reused twice below: once to edit the row and once to delete
        // it.
        measures.performItemClick(row, 0, 0);
        Intent edit = shadowOf(list).getNextStartedActivity();
        AddMeasure e = Robolectric.buildActivity(AddMeasure.class, edit).setup().get();
        assertEquals("70 cm", text(e.getWindow().getDecorView(), R.id.amTalia));
        pickWeight(e, 71, 0);
        e.onOptionsItemSelected(new RoboMenuItem(R.id.menu_doneclick));
        assertEquals("71.0", one(e, "select weight from tmeasures"));

        AddMeasure del = Robolectric.buildActivity(AddMeasure.class, edit).setup().get();
        del.onOptionsItemSelected(new RoboMenuItem(R.id.menu_delete));
        // Delete asks for confirmation, so the positive button is pressed and the looper idled
        // before counting rows.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("0", one(del, "select count(*) from tmeasures"));
    }

    @Test
    public void futureDateIsRefusedAndImperialUnitsAreStoredMetric() {
        Activity from = Robolectric.setupActivity(Activity.class);
        // false selects imperial units, as the lb and in labels below show.
        MParameters.setUnit(from, false);
        AddMeasure m = openAdd(from, -1);
        Calendar tomorrow = Utils.getCalendar("");
        tomorrow.add(Calendar.DATE, 1);
        String before = shownNow();
        pickDate(m, tomorrow, -1, 0);
        String after = shownNow();
        assertEquals(m.getString(R.string.dateErrror), ShadowToast.getTextOfLatestToast());
        // Reset to now; the minute may turn during the pick.
        String shown = text(m.getWindow().getDecorView(), R.id.amDateE);
        assertTrue(shown, shown.equals(before) || shown.equals(after));

        pickWeight(m, 160, 0);
        pickLength(m, R.id.amTalia, 28);
        assertEquals("160.0 lb", text(m.getWindow().getDecorView(), R.id.amWeight));
        m.onOptionsItemSelected(new RoboMenuItem(R.id.menu_doneclick));
        // Trace: 160 lb × 0.4536 ≈ 72.57 kg, and 28 in × 2.54 = 71.12 cm, which is stored as 71.
        assertEquals(72.57, Double.parseDouble(one(m, "select weight from tmeasures")), 0.01);
        assertEquals("71", one(m, "select talia from tmeasures"));

        ActivityList list = Robolectric.buildActivity(ActivityList.class).setup().get();
        ListView measures = tabList(list, 1, R.id.wlList);
        View row = measures.getAdapter().getView(0, null, measures);
        // The list converts back for display: 72.57 kg is 160.0 lb, and 71 cm / 2.54 ≈ 27.95
        // rounds to 28 in.
        assertEquals("160.0 lb", text(row, R.id.lwWeight));
        assertEquals("28 in", text(row, R.id.lwTalia));
    }

    @Test
    public void finishedWorkoutIsListedAndTodayMarked() {
        Activity from = Robolectric.setupActivity(Activity.class);
        MTrain w = new MTrain(from, Utils.getListFromString("1 2"), 10, 30, 10, 1, false, false);
        w.workSeconds = 60;
        // 125 s of actual time is shown as 02:05 in the row and as 00:02:05 in the page total.
        w.setTrainTimeInFact(125);
        w.saveTraining();

        ActivityList list = Robolectric.buildActivity(ActivityList.class).setup().get();
        ListView sports = tabList(list, 0, R.id.slList);
        assertEquals(1, sports.getAdapter().getCount());
        View row = sports.getAdapter().getView(0, null, sports);
        assertEquals("02:05", text(row, R.id.lsLength));
        assertEquals("6 kcal", text(row, R.id.lsCalories));
        View page = (View) sports.getParent();
        assertEquals("00:02:05", text(page, R.id.slTotalTime));
        android.widget.LinearLayout week = page.findViewById(R.id.slWeek);
        // Today is expected in the last of the week strip's children, at index 6, with the day
        // before it left unmarked.
        assertTrue(week.getChildAt(6).isSelected());
        assertTrue(!week.getChildAt(5).isSelected());
    }

    private static String shownNow() {
        // Builds the text the date field shows for now: the dotted date, a space, then the time
        // line from the t format.
        Calendar c = Utils.getCalendarTime("");
        return Utils.getDateLine(c, ".") + " " + Utils.getDateLine(c, "t");
    }
}
