/*
 * Shows thirteen pairs of views (qT1 to qT13 and qS1 to qS13), where tapping either view of a pair
 * fades the matching qS view in or out over 300 ms. A separate click on qMine, wired by the
 * generated binding, opens PreRate's feedback dialog with a custom title and message. The
 * animations set alpha and, at the end of a hide, visibility, so the next tap reads the current
 * visibility to choose its direction.
 */
package taltelin.melsevenabs;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import butterknife.ButterKnife;

import taltelin.melsevenabs.helpers.PreRate;

public class Questions  extends AppCompatActivity {

    public static void Start(Activity activity) {
        activity.startActivity(new Intent(activity, Questions.class));
        activity.overridePendingTransition(R.anim.from_right_new, R.anim.left_out_new);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_questions);
        ButterKnife.bind(this);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // tID and sID must keep the same length and order; index i in tID toggles index i in sID.
        final Integer[] tID = {R.id.qT1,R.id.qT2,R.id.qT3,R.id.qT4,R.id.qT5,
                        R.id.qT6,R.id.qT7,R.id.qT8,R.id.qT9,R.id.qT10,
                        R.id.qT11,R.id.qT12,R.id.qT13,};
        final Integer[] sID = {R.id.qS1,R.id.qS2,R.id.qS3,R.id.qS4,R.id.qS5,
                R.id.qS6,R.id.qS7,R.id.qS8,R.id.qS9,R.id.qS10,
                R.id.qS11,R.id.qS12,R.id.qS13,};
        for (int i = 0; i < tID.length; i++){
            // Copied to a final local so each listener captures its own index rather than the loop
            // variable.
            final int finalI = i;
            findViewById(tID[i]).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A VISIBLE view fades out; a GONE or INVISIBLE view fades in.
                    if (findViewById(sID[finalI]).getVisibility() == View.VISIBLE)  animationHide(findViewById(sID[finalI]));
                    else  animationShow(findViewById(sID[finalI]));
                }
            });
            // The qS view itself also toggles, so tapping it hides it again.
            findViewById(sID[i]).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (findViewById(sID[finalI]).getVisibility() == View.VISIBLE)  animationHide(findViewById(sID[finalI]));
                    else  animationShow(findViewById(sID[finalI]));
                }
            });
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.qMine:
                // PreRate is set up with a feedback address and the question title and message
                // strings, then shows its feedback dialog directly.
                PreRate preRate = PreRate.init(this, "feedback@app.example", getString(R.string.prerate_emaail), false)
                       .setDialogText(getString(R.string.questTitle), getString(R.string.questMess));
                preRate.showFeedbackDialog();
                break;
        }
    }

    void animationShow(final View view) {
        // Made visible first so the fade-in has something to draw from its first frame.
        view.setVisibility(View.VISIBLE);
        Animation a = new Animation() {
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // The last frame pins alpha to exactly 1; before that, alpha follows
                // interpolatedTime, so 0.4 gives alpha 0.4.
                if (interpolatedTime == 1) view.setAlpha(1);
                else {
                    view.setAlpha(interpolatedTime);
                    view.requestLayout();
                }
            }

            // Reports that layout may change, matching the requestLayout calls made each frame.
            public boolean willChangeBounds() {
                return true;
            }
        };
        a.setDuration(300);
        view.startAnimation(a);
    }
    void animationHide(final View view) {
        Animation a = new Animation() {
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // Only the last frame sets GONE, so the view keeps its space during the fade and
                // collapses at the end.
                if (interpolatedTime == 1) {
                    view.setAlpha(0);
                    view.setVisibility(View.GONE);
                } else {
                    // For example, interpolatedTime 0.25 gives alpha 0.75.
                    view.setAlpha(1 - interpolatedTime);
                    view.requestLayout();
                }
            }

            public boolean willChangeBounds() {
                return true;
            }
        };
        a.setDuration(300);
        view.startAnimation(a);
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
    /**
     * Shows an options menu with no inflated items; Up is handled in onOptionsItemSelected.
     */
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

}
