/*
 * Lets the user add a new body measurement or edit a stored one: weight, three lengths, and a date
 * and time. Start puts the measure id in the intent only when it is not -1. onCreate then loads
 * that Measure and copies its values into the working MData, or creates a fresh Measure. The
 * fields cannot be typed into; each tap opens a dialog whose callback writes mData and redraws the
 * field through Converter in the unit from MParameters. The date field opens a date picker and
 * then a time picker. Saving copies into the Measure only the values whose fields show text.
 * Deleting asks for confirmation first.
 */
package taltelin.melsevenabs;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Calendar;

import taltelin.melsevenabs.classes.Ads;
import taltelin.melsevenabs.classes.DialogL;
import taltelin.melsevenabs.classes.DialogW;
import taltelin.melsevenabs.classes.MData;
import taltelin.melsevenabs.classes.MParameters;
import taltelin.melsevenabs.classes.Measure;
import taltelin.melsevenabs.helpers.Converter;
import taltelin.melsevenabs.helpers.Utils;

public class AddMeasure extends AppCompatActivity {
    /**
     * Supplies the unit that the Converter uses for display and that the value dialogs receive.
     */
    MParameters mpa;

    public static final String MEASURE_ID = "mid";
    /**
     * Display-only fields; their text mirrors mData, and saveAndExit uses an empty text to mean
     * "not entered".
     */
    EditText amWeight, amTalia, amBedra, amGryd, amDateE;

    /**
     * The working date and time; the pickers change it in place and setDate shows it.
     */
    Calendar dateAndTime;
    Measure measure;
    Converter conv;
    /**
     * Working copy of the four values, written by the dialogs and copied into measure only on
     * save.
     */
    MData mData;
    Ads ads;

    public static void Start(Activity activity, int mid) {
        Intent i = new Intent(activity, AddMeasure.class);
        if(mid != -1)
            i.putExtra(MEASURE_ID, mid);
        activity.startActivity(i);
        activity.overridePendingTransition(R.anim.from_right_new, R.anim.left_out_new);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_measure);
        if (getSupportActionBar() != null)
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(getResources().getString(R.string.ap_label));
        mData = new MData(this);
        amWeight = findViewById(R.id.amWeight);
        amTalia = findViewById(R.id.amTalia);
        amBedra = findViewById(R.id.amBedra);
        amGryd = findViewById(R.id.amGryd);
        amDateE = findViewById(R.id.amDateE);

        if (getIntent().hasExtra(MEASURE_ID)){
            // An existing measure's values are copied into mData so that every dialog opens at the
            // stored value.
            measure = new Measure(this, getIntent().getExtras().getInt(MEASURE_ID));
            mData.bedra = measure.bedra;
            mData.talia = measure.talia;
            mData.gryd = measure.gryd;
            mData.weight = measure.weight;
        } else measure = new Measure(this);
        setTitle(getString(getIntent().hasExtra(MEASURE_ID)?R.string.amTitleEdit:R.string.amTitleAdd));
        // The initial date comes from the measure's own mDate string, parsed by
        // Utils.getCalendarTime.
        dateAndTime = Utils.getCalendarTime(measure.mDate);

        ads = new Ads(this);
        mpa = new MParameters(this);
        // TYPE_NULL keeps the keyboard from opening, so these fields change only through the click
        // listeners below.
        amDateE.setInputType(InputType.TYPE_NULL);
        amTalia.setInputType(InputType.TYPE_NULL);
        amBedra.setInputType(InputType.TYPE_NULL);
        amWeight.setInputType(InputType.TYPE_NULL);
        amGryd.setInputType(InputType.TYPE_NULL);

        conv = new Converter(this, mpa.unit);
        amWeight.setText(conv.getValWe(mData.weight, true));
        amTalia.setText(conv.getValueEmpty(measure.talia, true));
        amBedra.setText(conv.getValueEmpty(measure.bedra, true));
        amGryd.setText(conv.getValueEmpty(measure.gryd, true));
        setDate();
        // The picker's month is zero-based, like Calendar.MONTH, so it passes straight to set();
        // the hour and minute already in dateAndTime are kept.
        amDateE.setOnClickListener(view -> new DatePickerDialog(this, (view1, year, monthOfYear, dayOfMonth) -> {
            dateAndTime.set(year, monthOfYear, dayOfMonth);
            // A date after the calendar returned for an empty string is rejected with a toast and
            // replaced by that calendar.
            if(dateAndTime.after(Utils.getCalendarTime("")))
            {
                Utils.toast(this, getString(R.string.dateErrror));
                dateAndTime = Utils.getCalendarTime("");
            }
            setDate();
            // The time picker always follows the date picker, so picking a date always leads to
            // picking a time as well.
            startTimePicker();
        }, dateAndTime.get(Calendar.YEAR), dateAndTime.get(Calendar.MONTH), dateAndTime.get(Calendar.DAY_OF_MONTH)).show());
        // Weight uses DialogW; the three lengths below use DialogL, each with its own integer
        // argument and title.
        amWeight.setOnClickListener(view -> new DialogW(this, conv.unit, mData.weight, newWeight -> {
            mData.weight = newWeight;
            amWeight.setText(conv.getValWe(mData.weight, true));
        }, getString(R.string.weight)));
        amTalia.setOnClickListener(view -> new DialogL(this, conv.unit, mData.talia, newTl -> {
            mData.talia = newTl;
            amTalia.setText(conv.getValueEmpty(mData.talia, true));
        }, 1, getString(R.string.am_talia)));
        amBedra.setOnClickListener(view -> new DialogL(this, conv.unit, mData.bedra, newTl -> {
            mData.bedra = newTl;
            amBedra.setText(conv.getValueEmpty(mData.bedra, true));
        }, 2, getString(R.string.am_bedra)));
        amGryd.setOnClickListener(view -> new DialogL(this, conv.unit, mData.gryd, l -> {
            mData.gryd = l;
            amGryd.setText(conv.getValueEmpty(mData.gryd, true));
        }, 3, getString(R.string.grydHint)));
    }
    void setDate(){
        // Shows the date part and the time part of dateAndTime, separated by a space.
        amDateE.setText(String.format("%s %s", Utils.getDateLine(dateAndTime,"."), Utils.getDateLine(dateAndTime,"t")));
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_done, menu);
        // Delete is shown only when editing, meaning the intent carried an id.
        menu.findItem(R.id.menu_delete).setVisible(measure != null && getIntent().hasExtra(MEASURE_ID));
        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_doneclick:
                saveAndExit();
                return true;
            case R.id.menu_delete:
                AlertDialog.Builder d = new AlertDialog.Builder(this);
                d.setTitle(R.string.amDeleteTitle);
                // On OK, the stored measure is deleted, a toast is shown and the screen closes;
                // cancel only dismisses.
                d.setPositiveButton(R.string.ok, (dialog, which) -> {
                    dialog.dismiss();
                    if(measure!=null)measure.delete();
                    Utils.toast(this, getString(R.string.amDelteToast));
                    finish();
                });
                d.setNegativeButton(R.string.cancel, (dialog, which) -> dialog.dismiss());
                Dialog da = d.create();
                // Touches outside the dialog do not close it, so only the two buttons can.
                da.setCanceledOnTouchOutside(false);
                if(da.getWindow()!=null)da.getWindow().getAttributes().windowAnimations = R.style.DialogPoint;
                da.show();
                return true;
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
    private void saveAndExit() {
        // The date is written to the measure before the empty check, but it is stored only when
        // save runs below.
        measure.mDate = Utils.getDateLine(dateAndTime, "--");
        // If all four fields show no text, nothing is saved and the screen stays open.
        if(amBedra.getText().toString().equals("") && amTalia.getText().toString().equals("") && amWeight.getText().toString().equals("") && amGryd.getText().toString().equals(""))
        {
            Utils.toast(this, getString(R.string.amEnterMeasure));
        }
        else
        {
            // Only filled fields overwrite the measure; for an empty field the measure keeps the
            // value it already had.
            if(!amBedra.getText().toString().equals(""))measure.bedra = mData.bedra;
            if(!amTalia.getText().toString().equals(""))measure.talia = mData.talia;
            if(!amWeight.getText().toString().equals(""))measure.weight = mData.weight;
            if(!amGryd.getText().toString().equals(""))measure.gryd = mData.gryd;
            measure.save();
            finish();
        }
    }
    void startTimePicker(){
        // The last argument selects the 24-hour view; only hour and minute are set, so seconds
        // keep their earlier value.
        TimePickerDialog tpd = new TimePickerDialog(this, (view, hourOfDay, minute) -> {
            dateAndTime.set(Calendar.HOUR_OF_DAY, hourOfDay);
            dateAndTime.set(Calendar.MINUTE, minute);
            setDate();
        }, dateAndTime.get(Calendar.HOUR_OF_DAY), dateAndTime.get(Calendar.MINUTE), true);
        tpd.show();
    }
    @Override
    public void finish() {
        // The ad request runs before super.finish, while the activity is still running.
        ads.showBigBannerAlways(2);
        super.finish();
        overridePendingTransition(R.anim.from_left_new, R.anim.right_out_new);
    }
    @Override
    public void onBackPressed() {
        // super.onBackPressed() calls finish(), which requests the banner.
        super.onBackPressed();
        // Repeats the exit animation after the back handling has finished the activity.
        overridePendingTransition(R.anim.from_left_new, R.anim.right_out_new);
    }
}
