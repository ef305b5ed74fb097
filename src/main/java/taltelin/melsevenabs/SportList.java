package taltelin.melsevenabs;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import taltelin.melsevenabs.classes.MDay;
import taltelin.melsevenabs.db.PDBHelper;
import taltelin.melsevenabs.helpers.Utils;

/**
 * The finished workouts, newest first, under the all-time totals and the last seven days.
 */
public class SportList extends Fragment {
    static SportList init() {
        return new SportList();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_sport_list, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        String[] total = MDay.getLengthTime(getContext(), "");
        ((TextView) view.findViewById(R.id.slTotalTime)).setText(total[0]);
        ((TextView) view.findViewById(R.id.slTotalCount)).setText(total[1]);
        LinearLayout week = view.findViewById(R.id.slWeek);
        for (int day = 6; day >= 0; day--) {
            MDay d = new MDay(getContext(), day);
            TextView tv = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.week_day, week, false);
            tv.setText(d.dt);
            if (d.compl) tv.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.markedElem));
            tv.setSelected(d.compl);
            week.addView(tv);
        }
        ArrayList<Map<String, String>> rows = new ArrayList<>();
        PDBHelper helper = new PDBHelper(getContext());
        SQLiteDatabase db = helper.getReadableDatabase();
        Cursor cur = db.rawQuery("select mdate, ldoing, lcalory from tdcomplex order by mdate desc, _id desc", null);
        while (cur.moveToNext()) {
            Map<String, String> row = new HashMap<>();
            Calendar c = Utils.getCalendarTime(cur.getString(0));
            row.put("date", Utils.getDateLine(c, ".") + " " + Utils.getDateLine(c, "t"));
            row.put("length", String.format(Locale.US, "%02d:%02d", cur.getInt(1) / 60, cur.getInt(1) % 60));
            row.put("calories", String.format(Locale.US, "%d %s", cur.getInt(2), getString(R.string.kcal)));
            rows.add(row);
        }
        cur.close();
        db.close();
        helper.close();
        ((ListView) view.findViewById(R.id.slList)).setAdapter(new SimpleAdapter(getContext(), rows, R.layout.list_sport,
                new String[]{"date", "length", "calories"}, new int[]{R.id.lsDate, R.id.lsLength, R.id.lsCalories}));
    }
}
