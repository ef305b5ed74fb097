/*
 * Lists training programs from the tcomplex table, each with day counts joined from tcomplextrain,
 * and highlights the active program. Each row shows a difficulty icon, an icon, a name, a
 * done-out-of-total line and a lock state. The database is opened in onViewCreated, queried again
 * in onStart and after any change to the active program, and closed in onDestroy. A tap opens
 * DialogViewProgram, whose callback can make that program active. A long tap opens the name dialog
 * for that program. The bottom button opens the name dialog with no id.
 */
package taltelin.melsevenabs;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;

import java.util.Locale;

import taltelin.melsevenabs.classes.Complex;
import taltelin.melsevenabs.classes.ComplexAdd;
import taltelin.melsevenabs.classes.DialogViewProgram;
import taltelin.melsevenabs.db.PDBHelper;

public class AllComplexes extends Fragment {
    ListView acList;
    Button acBottom;
    /**
     * markedPos is the adapter position last painted as active, with -1 before any row is painted.
     */
    int activeComplex, markedPos = -1;
    static AllComplexes init() {
        return new AllComplexes();
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_all_complexes, container, false);
    }
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        acList = view.findViewById(R.id.acList);
        acBottom = view.findViewById(R.id.acBottom);
        // onViewCreated runs before onStart, so sqlDB is open by the time updateUI first queries
        // it.
        cont = getActivity();
        helper = new PDBHelper(cont);
        sqlDB = helper.getReadableDatabase();
        activeComplex = Complex.getActiveComplex(cont);
        acBottom.setOnClickListener(v -> ComplexAdd.createNameDialog(getActivity()));
        // The program id is read back from the lcID text set in getView, because the adapter's
        // getItem returns null and getItemId returns 0.
        acList.setOnItemClickListener((parent, view1, position, id) -> showComplex(Integer.parseInt(((TextView) view1.findViewById(R.id.lcID)).getText().toString())));
        acList.setOnItemLongClickListener((parent, view12, position, id) -> {
            int cid = Integer.parseInt(((TextView) view12.findViewById(R.id.lcID)).getText().toString());
            ComplexAdd.createNameDialog(cont, cid, () -> {
                // After the name dialog's callback, the active id is read again before the list is
                // queried anew.
                activeComplex = Complex.getActiveComplex(cont);
                updateUI();
            });
            return true;
        });
    }
    /**
     * The adapter reads rows straight from this cursor, so it must stay open for as long as the
     * list is shown.
     */
    Cursor cursor = null;
    PDBHelper helper;
    SQLiteDatabase sqlDB;
    Activity cont;

    @Override
    public void onStart() {
        super.onStart();
        updateUI();
    }
    private void updateUI() {
        // The left join keeps programs that have no days; the CASE turns their NULL counts into 0.
        // A day counts as completed when cdonet > 0. Only rows with deleted=0 are listed, ordered
        // by cid. The previous list's cursor is closed first.
        if (cursor != null) cursor.close();
        cursor = sqlDB.rawQuery("select t1._id as _id, cid, name, icon, payed, hard, " +
                "    case when totalDays IS NULL then 0 else totalDays end as totalDays," +
                "    case when totalDaysCompleted IS NULL then 0 else totalDaysCompleted end as totalDaysCompleted" +
                " from tcomplex t1 left join (select ccid, count(*) as totalDays, sum(case when cdonet > 0 then 1 else 0 end) as totalDaysCompleted from tcomplextrain group by ccid) t2 on t1.cid=t2.ccid where deleted=0 order by cid", null);
        // A new adapter is built on every refresh, which resets the list onto the new cursor.
        CustomAdapter dataAdapter = new CustomAdapter(cont, cursor);
        acList.setAdapter(dataAdapter);
    }
    public void showComplex(Integer cid){
        DialogViewProgram.show(cont, () -> {
            // Choosing the program that is already active changes nothing; otherwise the new id is
            // stored and the list is redrawn.
            if(cid != activeComplex){
                activeComplex = cid;
                Complex.setActiveComplex(cont, activeComplex);
                updateUI();
            }
        }, cid, activeComplex);
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Each close has its own try block, so a failure closing the cursor still lets the
        // database and helper close.
        try {
            if(cursor != null)cursor.close();
        }catch (Exception ignored){}
        try {
            sqlDB.close();
            helper.close();
        }catch (Exception ignored){}
    }

    private class CustomAdapter extends BaseAdapter {
        private Context mContext;
        private Cursor mCursor;

        CustomAdapter(Context context, Cursor cursor) {
            mContext = context;
            mCursor = cursor;
        }
        @Override
        public int getCount() {
            // The row count comes straight from the cursor, so the list shows exactly the rows of
            // the last query.
            return mCursor.getCount();
        }
        @Override
        public Object getItem(int position) {
            return null;
        }
        @Override
        public long getItemId(int position) {
            return 0;
        }
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // The shared cursor is moved to each row before any column is read.
            mCursor.moveToPosition(position);
            final int cid = mCursor.getInt(mCursor.getColumnIndex("cid"));
            // Recycled views are reused, so every child below is rewritten for the current row.
            View acView = convertView == null ? LayoutInflater.from(mContext).inflate(R.layout.list_complexes, parent, false) : convertView;
            // A row is whitened unless it is both the marked position and the active program. For
            // example, with active cid 5 at position 2, a view recycled for position 0 turns
            // white, and position 2 gets the marked color and sets markedPos to 2.
            if((markedPos != position) || (cid != activeComplex)) acView.findViewById(R.id.lcLL).setBackgroundColor(ContextCompat.getColor(cont, R.color.white));
            if(cid == activeComplex){
                markedPos = position;
                acView.findViewById(R.id.lcLL).setBackgroundColor(ContextCompat.getColor(cont, R.color.markedElem));
            }
            int hard = mCursor.getInt(mCursor.getColumnIndex("hard"));
            // Values 1 to 4 pick the matching icon, and any other value shows hard0.
            switch (hard){
                case 1: ((ImageView)acView.findViewById(R.id.lcHard)).setImageResource(R.drawable.hard1);
                    break;
                case 2: ((ImageView)acView.findViewById(R.id.lcHard)).setImageResource(R.drawable.hard2);
                    break;
                case 3: ((ImageView)acView.findViewById(R.id.lcHard)).setImageResource(R.drawable.hard3);
                    break;
                case 4: ((ImageView)acView.findViewById(R.id.lcHard)).setImageResource(R.drawable.hard4);
                    break;
                default: ((ImageView)acView.findViewById(R.id.lcHard)).setImageResource(R.drawable.hard0);
                    break;
            }
            ((TextView)acView.findViewById(R.id.lcID)).setText(String.format(Locale.US, "%d", cid));
            Glide.with(mContext).load(Complex.getIconById(cid)).into((ImageView)acView.findViewById(R.id.lcIcon));
            ((TextView)acView.findViewById(R.id.lcTrainCnt)).setText(String.format(Locale.US, "%d", mCursor.getInt(mCursor.getColumnIndex("totalDays"))));
            ((TextView)acView.findViewById(R.id.lcName)).setText(cid <= Complex.PROGRAMS_COUNT?Complex.getName(mContext, cid):mCursor.getString(mCursor.getColumnIndex("name")));
            ((TextView)acView.findViewById(R.id.lcDone)).setText(String.format(Locale.US, "%s %d %s %d", cont.getString(R.string.ac_done_elem), mCursor.getInt(mCursor.getColumnIndex("totalDaysCompleted")), cont.getString(R.string.ac_done_from),mCursor.getInt(mCursor.getColumnIndex("totalDays"))));
            // A payed value above 0 shows the lock and writes "1" into the hidden lcISLocked
            // field; otherwise it writes "0".
            acView.findViewById(R.id.lcLocked).setVisibility((mCursor.getInt(mCursor.getColumnIndex("payed")) > 0)?View.VISIBLE:View.INVISIBLE);
            ((TextView)acView.findViewById(R.id.lcISLocked)).setText((mCursor.getInt(mCursor.getColumnIndex("payed")) > 0)?"1":"0");
            return acView;
        }//getView
    }//CustomAdapter
}
