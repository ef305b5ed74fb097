/*
 * Edits the user's profile settings — sex, unit system, birth date and height — and writes them
 * back only when the done menu item is tapped. Working values live in two holders: MParameters for
 * sex and unit, and MData for the birth date string and the height. bdate mirrors the date as a
 * Calendar, and conv formats the height in the chosen units. Clicks arrive through onViewClicked,
 * which the generated binding wires up, and set redraws the unit labels and both fields. Leaving
 * by Up or Back calls finish without saving.
 */
package taltelin.melsevenabs;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import androidx.core.content.ContextCompat;
import androidx.appcompat.app.AppCompatActivity;
import android.text.InputType;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RadioButton;

import butterknife.ButterKnife;

import java.util.Calendar;

import taltelin.melsevenabs.classes.DialogL;
import taltelin.melsevenabs.classes.MData;
import taltelin.melsevenabs.classes.MParameters;
import taltelin.melsevenabs.helpers.Converter;
import taltelin.melsevenabs.helpers.Utils;

public class Parameters  extends AppCompatActivity {
    RadioButton radioM;
    RadioButton radioW;
    RadioButton radioKS;
    RadioButton radioLF;
    EditText showMyDate;
    EditText mHeight;

    MParameters mpa;
    MData mData;
    Calendar bdate;
    Converter conv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_parameters);
        ButterKnife.bind(this);
        if (getSupportActionBar() != null) { getSupportActionBar().setDisplayHomeAsUpEnabled(true); }
        mpa = new MParameters(this);
        mData = new MData(this);
        // bdate is parsed from the stored date string; both the shown text and the date picker
        // start from it.
        bdate = Utils.getCalendar(mData.bd);
        // Built for the saved unit; onViewClicked rebuilds it whenever a unit button is clicked.
        conv = new Converter(this, mpa.unit);
        // TYPE_NULL keeps the soft keyboard closed, so these fields act as buttons that open the
        // picker dialogs.
        mHeight.setInputType(InputType.TYPE_NULL);
        showMyDate.setInputType(InputType.TYPE_NULL);
        // A true sex value checks radioM and false checks radioW.
        radioW.setChecked(!mpa.sex);
        radioM.setChecked(mpa.sex);
        set();
    }

    public void set() {
        // The selected unit's label is drawn in the accent color and the other in black; unit true
        // highlights radioKS.
        radioKS.setTextColor(ContextCompat.getColor(this, mpa.unit ? R.color.colorAccent : R.color.AppBlack));
        radioLF.setTextColor(ContextCompat.getColor(this, mpa.unit ? R.color.AppBlack : R.color.colorAccent) );
        // The height is stored in mData and only converted for display, so switching units changes
        // the text, not the value.
        mHeight.setText(conv.getValLen(mData.height, true));
        showMyDate.setText(Utils.getDateLine(bdate,"."));
    }

    /**
     * Copies the edited values into MParameters before setParams, because the pickers update only
     * mData and bdate.
     */
    private void saveAndExit(){
        mpa.sex = radioM.isChecked();
        mpa.bdate = mData.bd;
        mpa.height = mData.height;
        mpa.setParams();
        finish();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_done, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            case R.id.menu_doneclick:saveAndExit();return true;
            case android.R.id.home:finish();return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.radioKS:
                mpa.unit = true;
                // Rebuilding the converter and calling set redraws the height in the new unit.
                conv = new Converter(this, true);
                set();
                break;
            case R.id.radioLF:
                mpa.unit = false;
                conv = new Converter(this, false);
                set();
                break;
            case R.id.showMyDate:
                // The picker opens on bdate, the date the field shows.
                DatePickerDialog datePicker = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                    public void onDateSet(DatePicker datePicker, int y, int m, int d) {
                        // DatePicker months are zero-based like Calendar's, so m goes straight
                        // into bdate.
                        bdate.set(y, m, d);
                        // The date is stored in the same "."-separated form that the field shows.
                        mData.bd = Utils.getDateLine(bdate, ".");
                        showMyDate.setText(mData.bd);
                    }
                }, bdate.get(Calendar.YEAR), bdate.get(Calendar.MONTH), bdate.get(Calendar.DAY_OF_MONTH));
                datePicker.show();
                break;
            case R.id.mHeight:
                // The dialog starts from the current unit and height and hands back the chosen
                // value through result.
                DialogL mDialogLen = new DialogL(this, conv.unit, mData.height, new DialogL.Resultant() {
                    @Override
                    public void result(int res) {
                        // The new height reaches MParameters only when the user saves.
                        mData.height = res;
                        mHeight.setText(conv.getValLen(mData.height, true));
                    }
                }, 0);
                break;
        }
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
     * Opens this screen with a slide in from the right; finish and Back play the reverse.
     */
    public static void Start(Activity activity) {
        activity.startActivity(new Intent(activity, Parameters.class));
        activity.overridePendingTransition(R.anim.from_right_new, R.anim.left_out_new);
    }
}
