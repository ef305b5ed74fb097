/*
 * Shows a three-column grid of other apps. Each cell is built from a local icon plus a name and an
 * id read by index from the otherNames and otherIds string arrays. The adapter's items are plain
 * indices into these three sources; AppNm resolves one index into name, icon and id, and getView
 * stores the id as a tag on the cell's root layout. A tap reads that tag back and opens the store
 * page for "taltelin." plus the id, first through the market: scheme and, if no app handles it,
 * through the web URL.
 */
package taltelin.melsevenabs;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import java.util.ArrayList;

public class OtherApps extends AppCompatActivity {
    GridView aoaList;
    Activity activity;
    /**
     * Icons in display order; index i here must match entry i of otherNames and otherIds.
     */
    private final Integer[] appsIcons = {
            R.drawable.app1,
            R.drawable.app2,
            R.drawable.app3,
            R.drawable.app4,
            R.drawable.app5,
            R.drawable.app6,
            R.drawable.app7,
            R.drawable.app8,
            R.drawable.app9,
            R.drawable.app10,
            R.drawable.app11,
            R.drawable.app12,
            R.drawable.app13,
            R.drawable.app14,
            R.drawable.app15,
            R.drawable.app16,
            R.drawable.app17,
            R.drawable.app18,
            R.drawable.app19,
            R.drawable.app20,
            R.drawable.app21,
            R.drawable.app22,
            R.drawable.app23,
            R.drawable.app24
    };
    /**
     * Indices into appsIcons, filled in onCreate; the adapter is built on this same list.
     */
    ArrayList<Integer> ach = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_other_apps);
        if (getSupportActionBar() != null)
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Must run before aoaList is used, since the binding is what assigns that field.
        ButterKnife.bind(this);
        setTitle(getString(R.string.pref_other));
        aoaList.setNumColumns(3);
        aoaList.setVerticalSpacing(5);
        aoaList.setHorizontalSpacing(5);
        // AppNm reads its string arrays through this field.
        this.activity = this;
        ach = new ArrayList<Integer>();
        // One entry per icon; both string arrays must hold at least as many entries or AppNm
        // throws.
        for (int i = 0; i < appsIcons.length; i++) ach.add(i);
        aoaList.setAdapter(new DataAdapter(this));
        aoaList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tag was set in getView to the entry from otherIds, appended after
                // "taltelin." to form the package id.
                String link = (String) view.findViewById(R.id.loParent).getTag();
                try {
                    // A market: URI is handled by an installed store app if there is one.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=taltelin." + link)));
                } catch (ActivityNotFoundException anfe) {
                    // Reached when no activity can handle the market: URI; the same package id
                    // then goes to the web store page instead.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=taltelin." + link)));
                }
            }
        });

    }

    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void finish() {
        super.finish();
        // Plays the reverse of the slide used in Start, so leaving through Up mirrors the entry.
        overridePendingTransition(R.anim.from_left_new, R.anim.right_out_new);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Same exit animation as finish, for the Back key path.
        overridePendingTransition(R.anim.from_left_new, R.anim.right_out_new);
        //making back animation
    }

    /**
     * Opens this screen from any activity with a slide in from the right.
     */
    public static void Start(Activity activity) {
        activity.startActivity(new Intent(activity, OtherApps.class));
        activity.overridePendingTransition(R.anim.from_right_new, R.anim.left_out_new);
    }

    public boolean onCreateOptionsMenu(Menu menu) {
        // Shows an options menu with no inflated items; Up is still handled in
        // onOptionsItemSelected.
        return true;
    }

    public class DataAdapter extends ArrayAdapter<Integer> {
        Context mContext;

        DataAdapter(Context context) {
            super(context, 0, ach);
            mContext = context;
        }

        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder = null;
            // On first use convertView is null, so getTag throws; the catch leaves viewHolder
            // null, which forces a fresh inflate below.
            try  {viewHolder = (ViewHolder) convertView.getTag();} catch (Exception ex){}
            if (viewHolder == null) {
                // Inflated with a null parent, so layout_ attributes on the root of list_other are
                // not applied.
                convertView =  LayoutInflater.from(mContext).inflate(R.layout.list_other, null);
                setViewHolder(convertView);
                viewHolder = (ViewHolder) convertView.getTag();
            }
            // A new AppNm is built for every bound cell and re-reads both string arrays from
            // resources each time.
            AppNm anm = new AppNm(getItem(position));
            viewHolder.loName.setText(anm.name);
            viewHolder.loIcon.setImageResource(anm.icon);
            // The click listener in onCreate reads this tag back to build the store link.
            viewHolder.loParent.setTag(anm.url);
            return convertView;
        }

        @Override
        public Integer getItem(int position) {
            // Returns the stored index, which equals position because ach holds 0 to 23 in order;
            // for example, position 5 gives 5, which resolves to R.drawable.app6.
            return ach.get(position);
        }

        class ViewHolder {
            TextView loName;
            LinearLayout loParent;
            ImageView loIcon;

        }

        /**
         * Caches the three child lookups on the cell's tag so recycled cells skip findViewById.
         */
        private void setViewHolder(View vh) {
            ViewHolder viewHolder = new ViewHolder();
            viewHolder.loName = vh.findViewById(R.id.loName);
            viewHolder.loParent = vh.findViewById(R.id.loParent);
            viewHolder.loIcon = vh.findViewById(R.id.loIcon);
            vh.setTag(viewHolder);
        }
    }

    private class AppNm {
        public String name = "";
        public Integer icon;
        String url = "";

        /**
         * For example, num 0 gives R.drawable.app1 and the first entry of each string array; an
         * index beyond either array throws ArrayIndexOutOfBoundsException.
         */
        AppNm(int num) {
            name = activity.getResources().getStringArray(R.array.otherNames)[num];
            icon = appsIcons[num];
            url = activity.getResources().getStringArray(R.array.otherIds)[num];
        }
    }


}
