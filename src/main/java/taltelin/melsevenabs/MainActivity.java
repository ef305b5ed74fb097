package taltelin.melsevenabs;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;

import taltelin.melsevenabs.classes.ComplexAdd;
import taltelin.melsevenabs.classes.DialogSetTrain;
import taltelin.melsevenabs.classes.Dialogs;
import taltelin.melsevenabs.db.PDBHelper;

/**
 * The start: the programs list, the prompts at start, and a menu to the other screens.
 */
public class MainActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        PDBHelper.update(this);
        if (savedInstanceState == null)
            getSupportFragmentManager().beginTransaction().replace(R.id.mainContent, AllComplexes.init()).commit();
        Dialogs.showDialogs(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_custom:
                ComplexAdd.chooseExercises(this, ids -> new DialogSetTrain(this, ids));
                return true;
            case R.id.menu_history:
                ActivityList.Start(this);
                return true;
            case R.id.menu_profile:
                Parameters.Start(this);
                return true;
            case R.id.menu_questions:
                Questions.Start(this);
                return true;
            case R.id.menu_backup:
                Backup.Start(this);
                return true;
            case R.id.menu_other:
                OtherApps.Start(this);
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
