/*
 * Builds and shows a details dialog for one workout program, loaded as a Complex from cid, filling
 * the dialog_view_complex layout with its name, description, icon, difficulty and training
 * statistics. Three buttons decide what follows: activate either selects the program, calling the
 * caller's start callback, or opens the pro dialogue when payed is 1; view opens the full program
 * screen; ok only closes. changeCid is the currently chosen program id, and passing -1 turns the
 * dialog into a read-only view with just the ok button.
 */
package taltelin.melsevenabs.classes;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Locale;

import taltelin.melsevenabs.R;
import taltelin.melsevenabs.ViewComplex;
import taltelin.melsevenabs.helpers.Utils;

public class DialogViewProgram {
    public static void show(final Activity activity, final DialogViewProgramI dialogView, final int cid, final int changeCid){
        final Complex mComplex = new Complex(activity, cid);
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (dialog.getWindow() != null)
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_view_complex);
        ((TextView) dialog.findViewById(R.id.dvcName)).setText(mComplex.name);
        // The description text and its label are hidden together when descr is empty, so no blank
        // heading is left.
        dialog.findViewById(R.id.dvcDescr).setVisibility(mComplex.descr.equals("") ? View.GONE : View.VISIBLE);
        dialog.findViewById(R.id.dvcDescrL).setVisibility(mComplex.descr.equals("") ? View.GONE : View.VISIBLE);
        ((TextView) dialog.findViewById(R.id.dvcDescr)).setText(mComplex.descr);
        ((ImageView) dialog.findViewById(R.id.dvcPhoto)).setImageResource(mComplex.icon);
        // The time fields shown next are formatted as seconds: a totalTime of 3725 shows as
        // 01:02:05, and an avgTime of 125 shows as 02:05.
        mComplex.getTrainTime();
        ((TextView) dialog.findViewById(R.id.dvcTotalTime)).setText(String.format(Locale.US, "%02d:%02d:%02d", mComplex.totalTime / 60 / 60, mComplex.totalTime / 60 % 60, mComplex.totalTime % 60));
        ((TextView) dialog.findViewById(R.id.dvcAvg)).setText(String.format(Locale.US, "%02d:%02d", mComplex.avgTime / 60, mComplex.avgTime % 60));
        ((TextView) dialog.findViewById(R.id.dvcTotal)).setText(String.format(Locale.US, "%d", mComplex.trainCnt));
        // The days row is hidden when trainCnt is 0; otherwise it shows trainCnt * 2 - 1 days, so
        // 4 trainings show 7.
        dialog.findViewById(R.id.dvcTimeDaysL).setVisibility(mComplex.trainCnt == 0 ? View.GONE : View.VISIBLE);
        ((TextView) dialog.findViewById(R.id.dvcTimeDays)).setText(String.format(Locale.US, "%d %s", mComplex.trainCnt * 2 - 1, activity.getString(R.string.dvpDays)));
        ImageView mimghard = dialog.findViewById(R.id.dvcHard);
        // Only hard values 2 and 3 have their own images; 1 and any other value fall back to
        // hard1.
        if (mComplex.hard == 2) mimghard.setImageResource(R.drawable.hard2);
        else if (mComplex.hard == 3) mimghard.setImageResource(R.drawable.hard3);
        else mimghard.setImageResource(R.drawable.hard1);
        // The activate button is hidden when this program is already the chosen one.
        if (changeCid == mComplex.cid)
            dialog.findViewById(R.id.dvcActive).setVisibility(View.GONE);
        // A program with payed 1 keeps its activate button, relabelled with the get-complex
        // string.
        if (mComplex.payed == 1) {
            TextView tv = dialog.findViewById(R.id.dvcActive);
            tv.setText(R.string.ac_getcomplex);
        }
        // The dialog closes first on every path. An unpaid program that is not already chosen is
        // accepted only when checkComplexHasTrains passes, and a toast explains a refusal; a paid
        // one opens the pro dialogue instead.
        dialog.findViewById(R.id.dvcActive).setOnClickListener(v -> {
            dialog.dismiss();
            if (mComplex.payed == 0) {
                if (changeCid != mComplex.cid)  {
                    if (Complex.checkComplexHasTrains(activity, mComplex.cid)) {
                        Utils.toast(activity, activity.getString(R.string.ac_toast_choosed) + ": " + mComplex.name);
                        // dialogView may be null, and then accepting the program only shows the
                        // toast.
                        if (dialogView != null) dialogView.start();
                    } else {
                        Utils.toast(activity, activity.getString(R.string.checkComplexHasTrains));
                    }
                }
            } else {
                Money.showProDialogue(activity);
            }
        });
        dialog.findViewById(R.id.dvcView).setOnClickListener(v -> {
            dialog.dismiss();
            // Opens the program screen with the cid the dialog was built for.
            ViewComplex.Start(activity, cid);
        });
        // Runs after the visibility set above, so read-only mode overrides it and leaves only ok
        // visible.
        if (changeCid == -1) {
            dialog.findViewById(R.id.dvcView).setVisibility(View.GONE);
            dialog.findViewById(R.id.dvcActive).setVisibility(View.GONE);
            dialog.findViewById(R.id.dvcOk).setVisibility(View.VISIBLE);
        }
        dialog.findViewById(R.id.dvcOk).setOnClickListener(v -> dialog.dismiss());
        dialog.getWindow().setLayout(Utils.getDialogWidth(activity, 95), LinearLayout.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogPoint;
        dialog.show();
    }
    /**
     * Callback run once a program has been accepted as the new choice.
     */
    public interface DialogViewProgramI{
        public void start();
    }
}
