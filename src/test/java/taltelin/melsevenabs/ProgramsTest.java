/*
 * Robolectric tests drive the program list fragment inside a bare FragmentActivity. They check its
 * rows, the program dialog, the pro offer for a locked program, the day list and the swipe view of
 * exercises, and they create, rename and delete an own program. Each test starts from host(),
 * which commits the fragment synchronously so its views exist at once. The helpers read rows
 * straight from the adapter and drain the main looper where the code posts work.
 */
package taltelin.melsevenabs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import taltelin.melsevenabs.classes.Complex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ProgramsTest {

    /**
     * Passing a null convertView makes the adapter build a new row from its current data. So a
     * call made after a change shows the new values, and the same view can be handed to
     * performItemClick as the clicked row.
     */
    static View row(ListView list, int pos) {
        return list.getAdapter().getView(pos, null, list);
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /**
     * Runs the tasks queued on the main looper. The pager page switch and the delete need this
     * before their results can be seen.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static ActivityController<FragmentActivity> host() {
        ActivityController<FragmentActivity> c = Robolectric.buildActivity(FragmentActivity.class).setup();
        // commitNow, rather than commit, attaches the fragment before host returns, so
        // findViewById finds acList right away.
        c.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, AllComplexes.init()).commitNow();
        return c;
    }

    @Test
    public void listShowsProgramsAndTheDialogChoosesOne() {
        FragmentActivity a = host().get();
        ListView list = a.findViewById(R.id.acList);
        // Three built-in programs are listed. The one at position 2 is locked because no pro
        // purchase is recorded in these tests.
        assertEquals(3, list.getAdapter().getCount());
        View third = row(list, 2);
        assertEquals("Abs challenge", text(third, R.id.lcName));
        assertEquals("14", text(third, R.id.lcTrainCnt));
        assertEquals("Done 0 of 14", text(third, R.id.lcDone));
        assertEquals(View.VISIBLE, third.findViewById(R.id.lcLocked).getVisibility());
        // An unlocked row hides its lock with INVISIBLE, not GONE, so the row keeps its layout
        // space.
        assertEquals(View.INVISIBLE, row(list, 0).findViewById(R.id.lcLocked).getVisibility());
        // Drawable instances differ, so the check compares the resource ids the drawables were
        // created from.
        assertEquals(shadowOf(a.getDrawable(R.drawable.hard3)).getCreatedFromResId(),
                shadowOf(((ImageView) third.findViewById(R.id.lcHard)).getDrawable()).getCreatedFromResId());

        list.performItemClick(row(list, 1), 1, 0);
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals("Strong core", text(d.getWindow().getDecorView(), R.id.dvcName));
        assertEquals("14", text(d.getWindow().getDecorView(), R.id.dvcTotal));
        assertEquals("27 days", text(d.getWindow().getDecorView(), R.id.dvcTimeDays));
        d.findViewById(R.id.dvcActive).performClick();
        // Making position 1 active stores id 2, so a program's id is its list position plus one.
        assertEquals(2, Complex.getActiveComplex(a));

        // The locked one opens the pro offer.
        list.performItemClick(row(list, 2), 2, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.dvcActive).performClick();
        // For the locked program, the same button starts the purchase screen, and the active
        // program stays 2.
        assertEquals(Money2.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertEquals(2, Complex.getActiveComplex(a));
    }

    @Test
    public void programDaysOpenSetupOfferAndExercises() {
        FragmentActivity a = host().get();
        ListView list = a.findViewById(R.id.acList);
        list.performItemClick(row(list, 0), 0, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.dvcView).performClick();
        // The intent the dialog started is reused to build ViewComplex, so the extras it carries
        // pick the program.
        Intent days = shadowOf(a).getNextStartedActivity();
        ViewComplex vc = Robolectric.buildActivity(ViewComplex.class, days).setup().get();
        assertEquals("Beginner abs", vc.getTitle().toString());
        ListView dl = vc.findViewById(R.id.vcList);
        assertEquals(14, dl.getAdapter().getCount());
        View day8 = row(dl, 7);
        assertEquals("Level 2, day 1", text(day8, R.id.ldName));
        // Index 7 is day 8, the first day of level 2, which is locked without pro. The day list
        // hides a free day's lock with GONE.
        assertEquals(View.VISIBLE, day8.findViewById(R.id.ldLock).getVisibility());
        assertEquals(View.GONE, row(dl, 0).findViewById(R.id.ldLock).getVisibility());

        // The real item id is passed, as an adapter click listener would receive it.
        dl.performItemClick(row(dl, 7), 7, dl.getAdapter().getItemId(7));
        assertEquals(Money2.class.getName(), shadowOf(vc).getNextStartedActivity().getComponent().getClassName());
        dl.performItemClick(row(dl, 0), 0, dl.getAdapter().getItemId(0));
        assertEquals("Beginner abs, level 1, day 1", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.dseProgram));

        // The long-press listener is called directly with the row, position and id. Its handler
        // starts the swipe view for that day.
        dl.getOnItemLongClickListener().onItemLongClick(dl, row(dl, 1), 1, dl.getAdapter().getItemId(1));
        Intent swipe = shadowOf(vc).getNextStartedActivity();
        SwipeViewOfExercises sv = Robolectric.buildActivity(SwipeViewOfExercises.class, swipe).setup().get();
        ViewPager pager = sv.findViewById(R.id.svPager);
        // Day 2 has seven exercises, and the first page shows Crunches.
        assertEquals(7, pager.getAdapter().getCount());
        assertEquals("Crunches", text(sv.findViewById(R.id.avSV), R.id.aName));
        pager.setCurrentItem(6);
        idle();
        // After setCurrentItem and idle, instantiateItem returns the page already created for
        // position 6, so its view can be read.
        View page = ((ExerciseViewer) ((SwipeViewOfExercises.Tabs) pager.getAdapter()).instantiateItem(pager, 6)).getView();
        assertEquals("Jackknife", text(page, R.id.aName));
        assertTrue(text(page, R.id.aDescr).startsWith("Lie flat and fold"));
        assertEquals(View.VISIBLE, page.findViewById(R.id.aPhoto).getVisibility());
    }

    @Test
    public void ownProgramIsCreatedRenamedAndDeleted() {
        ActivityController<FragmentActivity> c = host();
        FragmentActivity a = c.get();
        a.findViewById(R.id.acBottom).performClick();
        AlertDialog name = ShadowAlertDialog.getLatestAlertDialog();
        name.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // With an empty name, the positive button only shows a toast, and the same dialog takes a
        // second try.
        assertEquals(a.getString(R.string.ca_no_name), ShadowToast.getTextOfLatestToast());
        ((EditText) shadowOf(name).getView()).setText("Morning");
        name.getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        AlertDialog pick = ShadowAlertDialog.getLatestAlertDialog();
        pick.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals(a.getString(R.string.ca_no_exercises), ShadowToast.getTextOfLatestToast());
        // Picking positions 0, 3 and 6 stores act_ids '1 4 7', since exercise ids are positions
        // plus one. The new program gets id 4 with tdo 30.
        for (int i : new int[]{0, 3, 6}) pick.getListView().performItemClick(pick.getListView(), i, i);
        pick.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Intent opened = shadowOf(a).getNextStartedActivity();
        assertEquals(4, opened.getIntExtra("cid", 0));
        assertEquals(1, DataTest.count(a, "select count(*) from tcomplextrain where ccid = 4 and act_ids = '1 4 7' and tdo = 30"));

        // Cycling the lifecycle back to resume makes the list reload from the database and show
        // the fourth program.
        c.pause().stop().start().resume();
        ListView list = a.findViewById(R.id.acList);
        assertEquals(4, list.getAdapter().getCount());
        assertEquals("Morning", text(row(list, 3), R.id.lcName));

        list.getOnItemLongClickListener().onItemLongClick(list, row(list, 3), 3, 0);
        AlertDialog change = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(change).getView()).setText("Evening");
        change.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The rename shows in the row at once, without a reload.
        assertEquals("Evening", text(row(list, 3), R.id.lcName));

        Complex.setActiveComplex(a, 4);
        list.getOnItemLongClickListener().onItemLongClick(list, row(list, 3), 3, 0);
        // The active program 4 is deleted through the neutral button. The deletion falls back to
        // program 1 and removes the row once the looper has run.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        idle();
        assertEquals(3, list.getAdapter().getCount());
        assertEquals(1, Complex.getActiveComplex(a));

        list.getOnItemLongClickListener().onItemLongClick(list, row(list, 0), 0, 0);
        // A built-in program refuses the long press with a toast and opens no dialog.
        assertEquals(a.getString(R.string.ca_builtin), ShadowToast.getTextOfLatestToast());
    }
}
