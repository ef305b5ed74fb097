/*
 * Starts MainActivity and checks the program list, the first row's marked colour and the seeded
 * day count. It then selects each menu entry in screens and checks which activity starts. Last,
 * the custom workout picker is confirmed with nothing ticked to get the no-exercises toast, then
 * with the second and fifth items ticked. Those pass on as the ids 2 5 through the training dialog
 * into its intent.
 */
package taltelin.melsevenabs;

import android.app.AlertDialog;
import android.graphics.drawable.ColorDrawable;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainTest {

    @Test
    public void startShowsProgramsAndMenuReachesEveryScreen() {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNotNull(a.getSupportActionBar());
        ListView list = a.findViewById(R.id.acList);
        assertEquals(3, list.getAdapter().getCount());
        assertEquals(a.getColor(R.color.markedElem),
                ((ColorDrawable) ProgramsTest.row(list, 0).findViewById(R.id.lcLL).getBackground()).getColor());
        assertEquals(42, DataTest.count(a, "select count(*) from tcomplextrain"));

        // Each pair is a menu id and the activity class it must start. getNextStartedActivity
        // removes intents in order, so there is exactly one check per selection.
        Object[][] screens = {{R.id.menu_history, ActivityList.class}, {R.id.menu_profile, Parameters.class},
                {R.id.menu_questions, Questions.class}, {R.id.menu_backup, Backup.class}, {R.id.menu_other, OtherApps.class}};
        for (Object[] s : screens) {
            a.onOptionsItemSelected(new RoboMenuItem((int) s[0]));
            assertEquals(((Class<?>) s[1]).getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        }

        a.onOptionsItemSelected(new RoboMenuItem(R.id.menu_custom));
        AlertDialog pick = ShadowAlertDialog.getLatestAlertDialog();
        pick.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals(a.getString(R.string.ca_no_exercises), ShadowToast.getTextOfLatestToast());
        // Positions 1 and 4 are ticked, and the lact extra of 2 5 shows that ids are the position
        // plus one here.
        pick.getListView().performItemClick(pick.getListView(), 1, 1);
        pick.getListView().performItemClick(pick.getListView(), 4, 4);
        pick.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.stdBOK).performClick();
        assertEquals("2 5", shadowOf(a).getNextStartedActivity().getStringExtra("lact"));
    }
}
