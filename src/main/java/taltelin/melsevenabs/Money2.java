package taltelin.melsevenabs;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import taltelin.melsevenabs.billing.Store;
import taltelin.melsevenabs.helpers.Utils;

/**
 * The pro offer; opened after every workout was done, it is headed by a word saying so.
 */
public class Money2 extends AppCompatActivity {
    private static final String COMPLETED_ALL = "completedAll";

    public static void Start(Activity activity) {
        activity.startActivity(new Intent(activity, Money2.class));
        activity.overridePendingTransition(R.anim.from_right_new, R.anim.left_out_new);
    }

    public static void StartCompletedAll(Activity activity) {
        activity.startActivity(new Intent(activity, Money2.class).putExtra(COMPLETED_ALL, true));
        activity.overridePendingTransition(R.anim.from_right_new, R.anim.left_out_new);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_money2);
        if (getSupportActionBar() != null)
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(R.string.m2_title);
        findViewById(R.id.m2Completed).setVisibility(getIntent().hasExtra(COMPLETED_ALL) ? View.VISIBLE : View.GONE);
        findViewById(R.id.m2Buy).setOnClickListener(v -> {
            if (Store.purchase(this, Store.PRO)) {
                Utils.toast(this, getString(R.string.m2_bought));
                finish();
            } else {
                Utils.toast(this, getString(R.string.m2_not_bought));
            }
        });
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
