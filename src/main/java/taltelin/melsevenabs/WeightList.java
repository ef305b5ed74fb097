package taltelin.melsevenabs;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import taltelin.melsevenabs.classes.MParameters;
import taltelin.melsevenabs.db.PDBHelper;
import taltelin.melsevenabs.helpers.Converter;
import taltelin.melsevenabs.helpers.Utils;

/**
 * The stored measures, newest first, in the user's unit; a tap edits one.
 */
public class WeightList extends Fragment {
    static WeightList init() {
        return new WeightList();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_weight_list, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Converter conv = new Converter(getContext(), MParameters.getUnit(requireContext()));
        ArrayList<Map<String, String>> rows = new ArrayList<>();
        ArrayList<Integer> ids = new ArrayList<>();
        PDBHelper helper = new PDBHelper(getContext());
        SQLiteDatabase db = helper.getReadableDatabase();
        Cursor cur = db.rawQuery("select _id, mdate, weight, talia, bedra, gryd from tmeasures order by mdate desc, _id desc", null);
        while (cur.moveToNext()) {
            ids.add(cur.getInt(0));
            Map<String, String> row = new HashMap<>();
            Calendar c = Utils.getCalendarTime(cur.getString(1));
            row.put("date", Utils.getDateLine(c, ".") + " " + Utils.getDateLine(c, "t"));
            float weight = Utils.getDoubleData(cur.getString(2));
            row.put("weight", weight > 0 ? conv.getValWe(weight, true) : "");
            row.put("talia", conv.getValueEmpty(Utils.getIntData(cur.getString(3)), true));
            row.put("bedra", conv.getValueEmpty(Utils.getIntData(cur.getString(4)), true));
            row.put("gryd", conv.getValueEmpty(Utils.getIntData(cur.getString(5)), true));
            rows.add(row);
        }
        cur.close();
        db.close();
        helper.close();
        ListView list = view.findViewById(R.id.wlList);
        list.setAdapter(new SimpleAdapter(getContext(), rows, R.layout.list_weight,
                new String[]{"date", "weight", "talia", "bedra", "gryd"},
                new int[]{R.id.lwDate, R.id.lwWeight, R.id.lwTalia, R.id.lwBedra, R.id.lwGryd}));
        list.setOnItemClickListener((parent, v, position, id) -> AddMeasure.Start(requireActivity(), ids.get(position)));
        view.findViewById(R.id.wlAdd).setOnClickListener(v -> AddMeasure.Start(requireActivity(), -1));
    }
}
