/*
 * Covers the profile screen Parameters, the Questions screen with its feedback dialog, the
 * OtherApps grid, and Dialogs.showDialogs, which chooses a start-up prompt. The helpers click a
 * view and then idle the main looper so posted work finishes before any text is read. The profile
 * test checks that values are stored on Done and read back by a new screen. The prompt test clears
 * a saved State, then moves the system clock forward to reach the rate prompt and later the Money2
 * offer.
 */
package taltelin.melsevenabs;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.shawnlin.numberpicker.NumberPicker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import taltelin.melsevenabs.classes.Dialogs;
import taltelin.melsevenabs.classes.MParameters;
import taltelin.melsevenabs.classes.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        idle();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void profileIsStoredOnDoneAndKeptOnUp() {
        Parameters p = Robolectric.buildActivity(Parameters.class).setup().get();
        // The default height before any change is expected to be 172 cm.
        assertEquals("172 cm", text(p, R.id.mHeight));
        click(p, R.id.radioW);
        click(p, R.id.radioLF);
        // Trace: radioLF switches length to inches, and 172 / 2.54 ≈ 67.7 rounds to 68 in.
        assertEquals("68 in", text(p, R.id.mHeight));
        click(p, R.id.showMyDate);
        DatePickerDialog dp = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The month is zero-based in DatePickerDialog, so 4 is May and the field later reads
        // 12.05.1985.
        dp.updateDate(1985, 4, 12);
        dp.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        idle();
        click(p, R.id.mHeight);
        Dialog d = ShadowDialog.getLatestDialog();
        ((NumberPicker) d.findViewById(R.id.lNum)).setValue(65);
        // 65 in is expected to come back as 65 in on screen and as 165 cm from MParameters, since
        // 65 × 2.54 = 165.1.
        d.findViewById(R.id.lSet).performClick();
        p.onOptionsItemSelected(new RoboMenuItem(R.id.menu_doneclick));
        assertTrue(p.isFinishing());

        Parameters again = Robolectric.buildActivity(Parameters.class).setup().get();
        assertTrue(((RadioButton) again.findViewById(R.id.radioW)).isChecked());
        assertEquals("12.05.1985", text(again, R.id.showMyDate));
        assertEquals("65 in", text(again, R.id.mHeight));
        assertFalse(MParameters.getUnit(again));
        assertEquals(165, (int) new MParameters(again).height);

        click(again, R.id.radioKS);
        click(again, R.id.radioM);
        again.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        MParameters kept = new MParameters(again);
        assertFalse(kept.unit);
        assertFalse(kept.sex);
    }

    @Test
    public void questionsOpenAndCloseAndFeedbackIsMailed() {
        Questions q = Robolectric.buildActivity(Questions.class).setup().get();
        assertEquals(View.GONE, q.findViewById(R.id.qS13).getVisibility());
        click(q, R.id.qT13);
        assertEquals(View.VISIBLE, q.findViewById(R.id.qS13).getVisibility());
        click(q, R.id.qT13);
        // Hiding a section needs a second of main-looper time before it reads GONE, while showing
        // it takes effect at once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.GONE, q.findViewById(R.id.qS13).getVisibility());

        click(q, R.id.qMine);
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals(q.getString(R.string.questTitle), ((TextView) d.findViewById(R.id.dfTitle)).getText().toString());
        d.findViewById(R.id.dfSend).performClick();
        assertEquals(q.getString(R.string.pr_empty), ShadowToast.getTextOfLatestToast());
        // Empty text only toasts pr_empty and starts nothing; only non-empty text leads to the
        // SENDTO mail intent.
        assertNull(shadowOf(q).getNextStartedActivity());
        ((EditText) d.findViewById(R.id.dfText)).setText("Hello");
        d.findViewById(R.id.dfSend).performClick();
        Intent mail = shadowOf(q).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
        assertEquals("Hello", mail.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void otherAppsOpenTheirStorePages() {
        OtherApps o = Robolectric.buildActivity(OtherApps.class).setup().get();
        GridView grid = o.findViewById(R.id.aoaList);
        assertEquals(24, grid.getAdapter().getCount());
        View tile = grid.getAdapter().getView(23, null, grid);
        assertEquals("Other app 24", ((TextView) tile.findViewById(R.id.loName)).getText().toString());
        // The last tile, at position 23, is expected to open the market details page of its own
        // app id.
        grid.performItemClick(tile, 23, 23);
        assertEquals("market://details?id=taltelin.app24", shadowOf(o).getNextStartedActivity().getDataString());
    }

    @Test
    public void startPromptsFollowStateTimeAndCompletion() {
        Activity a = Robolectric.setupActivity(Activity.class);
        State s = new State(a);
        s.listID = "1 2";
        // A saved State with the list 1 2 makes showDialogs ask about it first, and the negative
        // answer is expected to clear it.
        s.saveState();
        Dialogs.showDialogs(a);
        assertEquals(a.getString(R.string.state_message), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(State.hasState(a));
        // reset clears the recorded dialogs, so the null check below sees only dialogs created
        // after this point.
        ShadowAlertDialog.reset();

        Dialogs.showDialogs(a);
        // Straight after, with no State and no time passed, nothing is shown or started.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertNull(shadowOf(a).getNextStartedActivity());

        // After 73 hours the rate prompt appears; 72 more hours, 145 in all, bring the Money2
        // offer without the completedAll extra.
        ShadowSystemClock.advanceBy(Duration.ofHours(73));
        Dialogs.showDialogs(a);
        assertEquals(a.getString(R.string.pr_rate_message), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

        ShadowSystemClock.advanceBy(Duration.ofHours(72));
        Dialogs.showDialogs(a);
        Intent offer = shadowOf(a).getNextStartedActivity();
        assertEquals(Money2.class.getName(), offer.getComponent().getClassName());
        assertFalse(offer.hasExtra("completedAll"));
    }
}
