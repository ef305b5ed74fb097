/*
 * Shows a swipeable pager of exercises, one page per id in a list passed through the launching
 * intent. Start packs the list string, the selected page index and a title into extras, and
 * onCreate reads them back, parses the list, sizes the adapter to it and jumps to the selected
 * page. Tabs builds each page from the id at its position, and the page listener keeps
 * activeSlider in step with the visible page. Every way out goes through finish, which asks Ads
 * for a banner before closing with the exit animation.
 */
package taltelin.melsevenabs;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

import taltelin.melsevenabs.classes.Ads;
import taltelin.melsevenabs.helpers.Utils;

public class SwipeViewOfExercises extends AppCompatActivity {
    /**
     * Default page count, replaced by the list size in onCreate before the adapter is set.
     */
    int numSliders = 40;
    int activeSlider = 0;
    /**
     * Extra keys shared by Start and onCreate, so both sides read and write the same values.
     */
    private static final String EXERCISES_LIST = "el0009";
    private static final String TITLE = "el0009111";
    private static final String EXERCISE_SELECTION = "el00091";
    ViewPager svPager;
    ArrayList<Integer> exercisesList;
    Ads ads;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getSupportActionBar() != null)
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setContentView(R.layout.activity_swipe_view_of_exercises);
        svPager = findViewById(R.id.svPager);
        ads = new Ads(this);
        setTitle(getIntent().getExtras().getString(TITLE));
        exercisesList = Utils.getListFromString(getIntent().getExtras().getString(EXERCISES_LIST));
        // An empty list finishes the activity, since there is no page to show.
        if (exercisesList.size() == 0) finish();
        numSliders = exercisesList.size();
        activeSlider = getIntent().getExtras().getInt(EXERCISE_SELECTION);
        svPager.setAdapter(new Tabs(getSupportFragmentManager()));
        // Page 0 is already the pager's starting page, so only later in-range indexes are applied;
        // with 5 exercises, 3 selects the fourth page, while 7 or -1 leaves page 0.
        if (activeSlider > 0 && activeSlider <= (numSliders - 1)) {
            svPager.setCurrentItem(activeSlider);
        }
        svPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                activeSlider = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    public class Tabs extends FragmentStatePagerAdapter {
        Tabs(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int i) {
            return ExerciseViewer.init(getCurrentExerciseIdByPosition(i));
        }

        @Override
        public int getCount() {
            return numSliders;
        }

        // Always recreate pages when the data set changes
        @Override
        public int getItemPosition(@NonNull Object object) {
            return POSITION_NONE;
        }



    }

    /**
     * Maps a pager position to an exercise id and falls back to id 1 outside the list; position 5
     * in a 5-item list gives 1.
     */
    private int getCurrentExerciseIdByPosition(int position) {
        if (position >= 0 && position < exercisesList.size())
            return exercisesList.get(position);
        return 1;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    public void finish() {
        ads.showBigBannerAlways(4);
        super.finish();
        // Called after super.finish() so this animation replaces the default closing transition.
        overridePendingTransition(R.anim.from_left_new, R.anim.right_out_new);
    }

    public void onBackPressed() {
        // super.onBackPressed() calls finish(), which requests the banner.
        super.onBackPressed();
        overridePendingTransition(R.anim.from_left_new, R.anim.right_out_new);
    }

    /**
     * exerciseSelected is a zero-based page index into the list, not an exercise id.
     */
    public static void Start(Activity activity, String exercisesList, int exerciseSelected, String title) {
        Intent intent = new Intent(activity, SwipeViewOfExercises.class);
        intent.putExtra(EXERCISES_LIST, exercisesList);
        intent.putExtra(EXERCISE_SELECTION, exerciseSelected);
        intent.putExtra(TITLE, title);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.from_right_new, R.anim.left_out_new);
    }
}
