package taltelin.melsevenabs;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import taltelin.melsevenabs.classes.Complex;
import taltelin.melsevenabs.classes.DialogSetTrain;
import taltelin.melsevenabs.classes.Money;
import taltelin.melsevenabs.db.PDBHelper;

/**
 * The days of a program: a tap sets up that day's workout, a long press shows its exercises.
 */
public class ViewComplex extends AppCompatActivity {
    private static final String CID = "cid";
    ListView vcList;
    PDBHelper helper;
    SQLiteDatabase db;
    Cursor cursor;
    boolean pro;

    public static void Start(Activity activity, int cid) {
        activity.startActivity(new Intent(activity, ViewComplex.class).putExtra(CID, cid));
        activity.overridePendingTransition(R.anim.from_right_new, R.anim.left_out_new);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_complex);
        if (getSupportActionBar() != null)
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(Complex.getName(this, getIntent().getIntExtra(CID, 1)));
        vcList = findViewById(R.id.vcList);
        helper = new PDBHelper(this);
        db = helper.getReadableDatabase();
        vcList.setOnItemClickListener((parent, view, position, id) -> {
            cursor.moveToPosition(position);
            if (locked()) Money.showProDialogue(this);
            else new DialogSetTrain(this, (int) id);
        });
        vcList.setOnItemLongClickListener((parent, view, position, id) -> {
            cursor.moveToPosition(position);
            SwipeViewOfExercises.Start(this, cursor.getString(cursor.getColumnIndex("act_ids")), 0, getTitle().toString());
            return true;
        });
    }

    private boolean locked() {
        return !pro && cursor.getInt(cursor.getColumnIndex("payed")) > 0;
    }

    @Override
    protected void onStart() {
        super.onStart();
        pro = Money.isProEnabled(this);
        if (cursor != null) cursor.close();
        cursor = db.rawQuery("select _id, act_ids, payed, cdonet, level, cday from tcomplextrain where ccid = ? order by level, cday",
                new String[]{String.valueOf(getIntent().getIntExtra(CID, 1))});
        SimpleCursorAdapter adapter = new SimpleCursorAdapter(this, R.layout.list_days, cursor,
                new String[]{"cday", "cdonet", "payed"}, new int[]{R.id.ldName, R.id.ldDone, R.id.ldLock}, 0);
        adapter.setViewBinder((view, c, column) -> {
            if (view.getId() == R.id.ldName) {
                ((TextView) view).setText(getString(R.string.vc_day, c.getInt(c.getColumnIndex("level")), c.getInt(c.getColumnIndex("cday"))));
            } else if (view.getId() == R.id.ldDone) {
                view.setVisibility(c.getInt(column) > 0 ? View.VISIBLE : View.INVISIBLE);
            } else {
                view.setVisibility(locked() ? View.VISIBLE : View.GONE);
            }
            return true;
        });
        vcList.setAdapter(adapter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (cursor != null) cursor.close();
        db.close();
        helper.close();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.from_left_new, R.anim.right_out_new);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.from_left_new, R.anim.right_out_new);
    }
}
