/*
 * Hosts a two-page tab screen whose pager builds a SportList page at position 0 and a WeightList
 * page at position 1, with tab titles taken from the adapter. Every onStart after the first calls
 * notifyDataSetChanged on the adapter. Because getItemPosition returns POSITION_NONE, the pager
 * then recreates both pages from fresh fragments. Start opens the screen with a slide-in
 * animation. Leaving through finish or back requests an ad and plays the reverse slide.
 */
package taltelin.melsevenabs;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import taltelin.melsevenabs.classes.Ads;

public class ActivityList extends AppCompatActivity {
    TabLayout mainPokTabs;
    ViewPager mainPokVP;
    Tabs tabs;
    /**
     * Set true in onCreate and cleared at the end of the first onStart, so the refresh runs only
     * when the screen is shown again.
     */
    boolean firstStart;
    Ads ads;
    /**
     * overridePendingTransition must come right after startActivity to replace the default enter
     * animation.
     */
    public static void Start(Activity caller) {
        Intent a = new Intent(caller, ActivityList.class);
        caller.startActivity(a);
        caller.overridePendingTransition(R.anim.from_right_new, R.anim.left_out_new);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        mainPokTabs = findViewById(R.id.mainPokTabs);
        mainPokVP = findViewById(R.id.mainPokVP);
        // The action bar can be absent, so this is null-checked; the up arrow it shows is handled
        // as android.R.id.home below.
        if(getSupportActionBar()!=null)
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        tabs = new Tabs(getSupportFragmentManager());
        mainPokVP.setAdapter(tabs);
        mainPokTabs.setupWithViewPager(mainPokVP);

        firstStart = true;
        ads = new Ads(this);
    }
    @Override
    protected void onStart() {
        super.onStart();
        // Skipped on the first start, since the pages were just built in onCreate.
        if(!firstStart)
            tabs.notifyDataSetChanged();
        firstStart = false;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Goes through the overridden finish, so the ad call and exit animation run as
                // with back.
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
    @Override
    public void finish() {
        ads.showBigBannerAlways(3);
        super.finish();
        // Called after super.finish so that this exit animation replaces the default one.
        overridePendingTransition(R.anim.from_left_new, R.anim.right_out_new);
    }
    @Override
    public void onBackPressed() {
        // super.onBackPressed() calls finish(), which requests the banner.
        super.onBackPressed();
        overridePendingTransition(R.anim.from_left_new, R.anim.right_out_new);
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without inflating any items.
        return true;
    }

    /**
     * The pager adapter behind the tabs, with a fixed count of two pages.
     */
    public class Tabs extends FragmentStatePagerAdapter {
        Tabs(FragmentManager fm) {
            super(fm);
        }
        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    // Any position other than 0 falls through to WeightList; with getCount at 2,
                    // that is only position 1.
                    return SportList.init();
            }
            return WeightList.init();
        }
        @Override
        public CharSequence getPageTitle(int position) {
            return getString((position == 0)?R.string.aListTab1:R.string.aListTab2);
        }
        @Override
        public int getCount() {
            return 2;
        }
        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the pager drop every page on notifyDataSetChanged and call
            // getItem again, so each refresh creates new fragment instances.
            return POSITION_NONE;
        }
    }
}
