/*
 * Builds and shows a workout setup dialog, starting either from a list of activity ids or from a
 * stored complex id, and then launches the training screen. Each constructor first checks its
 * input with the matching checkStart overload. It then fills the same layout with the work, ready
 * and rest times, the circle count, the estimated length, the calories, the number of activities
 * and a difficulty icon. A four-slot int array holds the current settings and is shared by every
 * plus and minus listener. Each listener changes the array and animates the affected figures from
 * the old value to the new one. The OK button passes the final values and both toggle states into
 * MTrain and starts the Intent that stTrain returns.
 */
package taltelin.melsevenabs.classes;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import taltelin.melsevenabs.R;
import taltelin.melsevenabs.db.PDBHelper;
import taltelin.melsevenabs.helpers.Utils;

/**
 * The class has no fields, and callers use it only through its constructors. Each constructor
 * shows the dialog as a side effect, or returns early without showing anything when its start
 * check fails.
 */
public class DialogSetTrain {
    /**
     * Custom-program variant: the starting times come from MSettings and the program label is the
     * fixed customProgram string. It returns before any Dialog is created when checkStart rejects
     * a null or empty list.
     */
    public DialogSetTrain(Activity context, ArrayList<Integer> lAct) {
        if(!checkStart(context, lAct))return;
        final Dialog dialog = new Dialog(context);
        // requestWindowFeature must run before setContentView, or Android throws. The transparent
        // background removes the default window background, so only the layout itself is drawn.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (dialog.getWindow() != null)
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_set_train);

        TextView stdTime = dialog.findViewById(R.id.stdTime);
        TextView stdReady = dialog.findViewById(R.id.stdReady);
        TextView stdRest = dialog.findViewById(R.id.stdRest);
        TextView stdCircle = dialog.findViewById(R.id.stdCircle);
        final TextView dseLength = dialog.findViewById(R.id.dseLength);
        final TextView dseCalories = dialog.findViewById(R.id.dseCalories);

        // The slots are 0 work time, 1 ready time, 2 rest time and 3 circle count. An array is
        // used because the click lambdas can only capture effectively final locals, yet they must
        // change these values. Every listener reads and writes this same array.
        final int[] curInt = new int[]{MSettings.getCustomWorkTime(context),
                MSettings.getCustomReadyTime(context),
                MSettings.getCustomRestTime(context),
                1};

        // The circle count starts at 1 in slot 3.
        stdTime.setText(String.valueOf(curInt[0]));
        stdReady.setText(String.valueOf(curInt[1]));
        stdRest.setText(String.valueOf(curInt[2]));

        ((TextView) dialog.findViewById(R.id.dseProgram)).setText(R.string.customProgram);


        // Initial length, printed as minutes and the remainder: mTime = 125 gives 125 / 60 = 2 and
        // 125 % 60 = 5, so "02:05".
        int mTime = MTrain.getTrainTime(context, lAct, curInt[0], curInt[1], curInt[2], curInt[3]);
        dseLength.setText(String.format(Locale.US, "%02d:%02d", mTime / 60, mTime % 60));
        // Only the values 1, 2 and 3 select an icon. Any other average leaves whatever image the
        // layout already gives dstHard.
        int avgHard = MTrain.getAvgHard(context, lAct);
        if (avgHard == 1) {
            ((ImageView) dialog.findViewById(R.id.dstHard)).setImageResource(R.drawable.hard1);
        } else if (avgHard == 2) {
            ((ImageView) dialog.findViewById(R.id.dstHard)).setImageResource(R.drawable.hard2);
        } else if (avgHard == 3) {
            ((ImageView) dialog.findViewById(R.id.dstHard)).setImageResource(R.drawable.hard3);
        }
        ((TextView) dialog.findViewById(R.id.dseCalories)).setText(String.format(Locale.US, "%.0f", (MTrain.getTrainCalories(context, lAct, curInt[0], curInt[3]))));
        ((TextView) dialog.findViewById(R.id.dstActNum)).setText(String.format(Locale.US, "%d", lAct.size()));
        // Work-time minus. Values of 15 and above drop by 5, values from 11 to 14 snap to the
        // floor of 10, and 10 or below does nothing. For example, 20 becomes 15 and 12 becomes 10.
        // Calories depend on work time and circles, so they are animated here as well as the
        // length.
        dialog.findViewById(R.id.dstdom).setOnClickListener(v -> {
            //dStandartTime;
            if (curInt[0] >= 15) {
                // Arguments are evaluated left to right, so the first argument is the old value
                // and the compound assignment supplies the new one. The next two lines rebuild the
                // old value as curInt[0] + 5 to animate length and calories from before to after.
                Utils.animateNumber(stdTime, curInt[0], curInt[0] -= 5);
                Utils.animateTime(dseLength, MTrain.getTrainTime(context, lAct, curInt[0] + 5, curInt[1], curInt[2], curInt[3]), MTrain.getTrainTime(context, lAct, curInt[0], curInt[1], curInt[2], curInt[3]));
                Utils.animateNumber(dseCalories, (float) MTrain.getTrainCalories(context, lAct, curInt[0] + 5, curInt[3]), (float) MTrain.getTrainCalories(context, lAct, curInt[0], curInt[3]));
            } else if (curInt[0] < 15 && curInt[0] > 10) {
                Utils.animateNumber(stdTime, curInt[0], 10);
                Utils.animateTime(dseLength, MTrain.getTrainTime(context, lAct, curInt[0], curInt[1], curInt[2], curInt[3]), MTrain.getTrainTime(context, lAct, 10, curInt[1], curInt[2], curInt[3]));
                Utils.animateNumber(dseCalories, (float) MTrain.getTrainCalories(context, lAct, curInt[0], curInt[3]), (float) MTrain.getTrainCalories(context, lAct, 10, curInt[3]));
                // The slot is written only after the animations, because those calls still read
                // the old value from curInt[0].
                curInt[0] = 10;
            }
        });
        // Work-time plus has no upper bound. The slot is increased inside the call, and the old
        // value is recovered as curInt[0] - 5.
        dialog.findViewById(R.id.dstdop).setOnClickListener(v -> {
            Utils.animateNumber(stdTime, curInt[0], curInt[0] += 5);
            Utils.animateTime(dseLength, MTrain.getTrainTime(context, lAct, curInt[0] - 5, curInt[1], curInt[2], curInt[3]), MTrain.getTrainTime(context, lAct, curInt[0], curInt[1], curInt[2], curInt[3]));
            Utils.animateNumber(dseCalories, (float) MTrain.getTrainCalories(context, lAct, curInt[0] - 5, curInt[3]), (float) MTrain.getTrainCalories(context, lAct, curInt[0], curInt[3]));
        });

        //dReadyTime;
        dialog.findViewById(R.id.dstreadym).setOnClickListener(v -> {
            // Ready-time minus with a floor of 0. A value of 7 becomes 2, and the next tap takes
            // the else branch and sets 0. Only the length is animated, because getTrainCalories
            // does not receive the ready time.
            if (curInt[1] >= 5) {
                Utils.animateNumber(stdReady, curInt[1], curInt[1] -= 5);
                Utils.animateTime(dseLength, MTrain.getTrainTime(context, lAct, curInt[0], curInt[1] + 5, curInt[2], curInt[3]), MTrain.getTrainTime(context, lAct, curInt[0], curInt[1], curInt[2], curInt[3]));
            } else if (curInt[1] < 5 && curInt[1] > 0) {
                Utils.animateNumber(stdReady, curInt[1], 0);
                Utils.animateTime(dseLength, MTrain.getTrainTime(context, lAct, curInt[0], curInt[1], curInt[2], curInt[3]), MTrain.getTrainTime(context, lAct, curInt[0], 0, curInt[2], curInt[3]));
                // Set last, since the animation above still needs the old curInt[1].
                curInt[1] = 0;
            }
        });
        // Ready plus has no upper bound and, like ready minus, leaves the calorie figure alone.
        dialog.findViewById(R.id.dstreadyp).setOnClickListener(v -> {
            Utils.animateNumber(stdReady, curInt[1], curInt[1] += 5);
            Utils.animateTime(dseLength, MTrain.getTrainTime(context, lAct, curInt[0], curInt[1] - 5, curInt[2], curInt[3]), MTrain.getTrainTime(context, lAct, curInt[0], curInt[1], curInt[2], curInt[3]));
        });

        //dRestTime;
        dialog.findViewById(R.id.dstrm).setOnClickListener(v -> {
            // Rest-time minus, with the same floor of 0 as ready time. Here the slot is
            // decremented first, and the old value is recovered as curInt[2] + 5 for both
            // animations.
            if (curInt[2] >= 5) {
                curInt[2] -= 5;
                Utils.animateTime(dseLength, MTrain.getTrainTime(context, lAct, curInt[0], curInt[1], curInt[2] + 5, curInt[3]), MTrain.getTrainTime(context, lAct, curInt[0], curInt[1], curInt[2], curInt[3]));
                Utils.animateNumber(stdRest, curInt[2] + 5, curInt[2]);
            } else if (curInt[2] < 5 && curInt[2] > 0) {
                Utils.animateNumber(stdRest, curInt[2], 0);
                Utils.animateTime(dseLength, MTrain.getTrainTime(context, lAct, curInt[0], curInt[1], curInt[2], curInt[3]), MTrain.getTrainTime(context, lAct, curInt[0], curInt[1], 0, curInt[3]));
                // Once the value is 0 neither branch matches, so further taps do nothing.
                curInt[2] = 0;

            }
        });
        // Rest plus has no upper bound; the old value is recovered as curInt[2] - 5.
        dialog.findViewById(R.id.dstrp).setOnClickListener(v -> {
            Utils.animateNumber(stdRest, curInt[2], curInt[2] += 5);
            Utils.animateTime(dseLength, MTrain.getTrainTime(context, lAct, curInt[0], curInt[1], curInt[2] - 5, curInt[3]), MTrain.getTrainTime(context, lAct, curInt[0], curInt[1], curInt[2], curInt[3]));
        });
        //dCircleTime;
        dialog.findViewById(R.id.dstcm).setOnClickListener(v -> {
            // The circle count never goes below 1. The pre-decrement updates the array and the
            // label in one step, and curInt[3] + 1 gives the previous count for the animations.
            // The circle label itself is set directly rather than animated.
            if (curInt[3] >= 2) {
                stdCircle.setText(String.valueOf(--curInt[3]));
                Utils.animateTime(dseLength, MTrain.getTrainTime(context, lAct, curInt[0], curInt[1], curInt[2], curInt[3] + 1), MTrain.getTrainTime(context, lAct, curInt[0], curInt[1], curInt[2], curInt[3]));
                Utils.animateNumber(dseCalories, (float) MTrain.getTrainCalories(context, lAct, curInt[0], curInt[3] + 1), (float) MTrain.getTrainCalories(context, lAct, curInt[0], curInt[3]));
            }
        });
        // Circle plus has no upper bound. The pre-increment writes the array before the label, and
        // curInt[3] - 1 is the previous count.
        dialog.findViewById(R.id.dstcp).setOnClickListener(v -> {
            stdCircle.setText(String.valueOf(++curInt[3]));
            Utils.animateTime(dseLength, MTrain.getTrainTime(context, lAct, curInt[0], curInt[1], curInt[2], curInt[3] - 1), MTrain.getTrainTime(context, lAct, curInt[0], curInt[1], curInt[2], curInt[3]));
            Utils.animateNumber(dseCalories, (float) MTrain.getTrainCalories(context, lAct, curInt[0], curInt[3] - 1), (float) MTrain.getTrainCalories(context, lAct, curInt[0], curInt[3]));
        });
        //dSort
        final ImageView dSort = dialog.findViewById(R.id.dstSortMe);
        // Both toggles start unselected each time the dialog is built. Their selected state is the
        // only record of the choice and is read when OK is pressed.
        dSort.setSelected(false);
        dSort.setOnClickListener(v -> {
            // Without pro the toggle stays unchanged and the pro prompt is shown instead.
            if (Money.isProEnabled(context)) {
                dSort.setSelected(!dSort.isSelected());
                dSort.setImageResource(dSort.isSelected() ? R.drawable.ic_check_yes : R.drawable.ic_check_no);
            } else {
                Money.showProDialogue(context);
            }
        });
        //dRaz
        final ImageView dRaz = dialog.findViewById(R.id.dstRazminka);
        dRaz.setSelected(false);
        // Same pro-gated toggle as sorting; its state is passed as the last MTrain argument.
        dRaz.setOnClickListener(v -> {
            if (Money.isProEnabled(context)) {
                dRaz.setSelected(!dRaz.isSelected());
                dRaz.setImageResource(dRaz.isSelected() ? R.drawable.ic_check_yes : R.drawable.ic_check_no);
            } else {
                Money.showProDialogue(context);
            }
        });


        dialog.findViewById(R.id.stdBOK).setOnClickListener(v -> {
            // MTrain takes rest, work, ready and circles in that order, which differs from the
            // slot order of curInt. Keep this mapping when editing either side.
            MTrain train = new MTrain(context, lAct, curInt[2], curInt[0], curInt[1], curInt[3], dSort.isSelected(), dRaz.isSelected());
            // The dialog is dismissed before the next activity is started.
            dialog.dismiss();
            context.startActivity(train.stTrain());
            // overridePendingTransition applies to the startActivity call just made, so it has to
            // follow that call directly.
            context.overridePendingTransition(R.anim.from_right_new, R.anim.left_out_new);
        });
        // The width comes from Utils.getDialogWidth and the height wraps the content. These window
        // settings are applied before show.
        dialog.getWindow().setLayout(Utils.getDialogWidth(context, 95), ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogPoint;
        dialog.show();

    }

    /**
     * Complex variant: the id is first checked against the tcomplextrain table. ComplexTrain then
     * supplies the activity list, the starting times, the name and the difficulty.
     */
    public DialogSetTrain(Activity context, Integer ComplexID) {
        if(!checkStart(context, ComplexID))return;
        ComplexTrain complexTrain = new ComplexTrain(context, ComplexID);
        ArrayList<Integer> lAct = complexTrain.lAct;
        // Rejects a null or empty list from ComplexTrain, using a different message from
        // checkStart, and returns before any dialog is created.
        if (lAct == null || lAct.size() == 0) {
            Utils.toast(context, context.getString(R.string.actTrainND));
            return;
        }
        // Same slot layout as in the other constructor, seeded from the complex's stored times
        // with one circle.
        final int[] curInt = new int[]{complexTrain.tdo, complexTrain.tready, complexTrain.trest, 1};
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (dialog.getWindow() != null)
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_set_train);

        TextView stdTime = dialog.findViewById(R.id.stdTime);
        TextView stdReady = dialog.findViewById(R.id.stdReady);
        TextView stdRest = dialog.findViewById(R.id.stdRest);
        TextView stdCircle = dialog.findViewById(R.id.stdCircle);
        final TextView dseLength = dialog.findViewById(R.id.dseLength);
        final TextView dseCalories = dialog.findViewById(R.id.dseCalories);

        ((TextView) dialog.findViewById(R.id.dseProgram)).setText(complexTrain.getName());

        // Numbers are formatted with Locale.US, so the digits stay ASCII whatever the device
        // locale is.
        stdTime.setText(String.format(Locale.US, "%d", complexTrain.tdo));
        stdReady.setText(String.format(Locale.US, "%d", complexTrain.tready));
        stdRest.setText(String.format(Locale.US, "%d", complexTrain.trest));
        // The label matches the starting value curInt[3] = 1.
        stdCircle.setText("1");


        int mTime = MTrain.getTrainTime(context, lAct, curInt[0], curInt[1], curInt[2], curInt[3]);
        dseLength.setText(String.format(Locale.US, "%02d:%02d", mTime / 60, mTime % 60));
        ((TextView) dialog.findViewById(R.id.dseCalories)).setText(String.format(Locale.US, "%.0f", (MTrain.getTrainCalories(context, lAct, curInt[0], curInt[3]))));
        ((TextView) dialog.findViewById(R.id.dstActNum)).setText(String.format(Locale.US, "%d", lAct.size()));
        // Difficulty comes from the stored complex rather than from MTrain.getAvgHard. Values
        // outside 1 to 3 leave the layout's default image.
        switch (complexTrain.hard) {
            case 1:
                ((ImageView) dialog.findViewById(R.id.dstHard)).setImageResource(R.drawable.hard1);
                break;
            case 2:
                ((ImageView) dialog.findViewById(R.id.dstHard)).setImageResource(R.drawable.hard2);
                break;
            case 3:
                ((ImageView) dialog.findViewById(R.id.dstHard)).setImageResource(R.drawable.hard3);
                break;
        }
        // These listeners mirror those in the custom-program constructor: floors of 10 for work, 0
        // for ready and rest and 1 for circles, with the same old-to-new animations.
        dialog.findViewById(R.id.dstdom).setOnClickListener(v -> {
            //dStandartTime;
            if (curInt[0] >= 15) {
                Utils.animateNumber(stdTime, curInt[0], curInt[0] -= 5);
                Utils.animateTime(dseLength, MTrain.getTrainTime(context, lAct, curInt[0] + 5, curInt[1], curInt[2], curInt[3]), MTrain.getTrainTime(context, lAct, curInt[0], curInt[1], curInt[2], curInt[3]));
                Utils.animateNumber(dseCalories, (float) MTrain.getTrainCalories(context, lAct, curInt[0] + 5, curInt[3]), (float) MTrain.getTrainCalories(context, lAct, curInt[0], curInt[3]));
            } else if (curInt[0] < 15 && curInt[0] > 10) {
                Utils.animateNumber(stdTime, curInt[0], 10);
                Utils.animateTime(dseLength, MTrain.getTrainTime(context, lAct, curInt[0], curInt[1], curInt[2], curInt[3]), MTrain.getTrainTime(context, lAct, 10, curInt[1], curInt[2], curInt[3]));
                Utils.animateNumber(dseCalories, (float) MTrain.getTrainCalories(context, lAct, curInt[0], curInt[3]), (float) MTrain.getTrainCalories(context, lAct, 10, curInt[3]));
                curInt[0] = 10;
            }
        });
        dialog.findViewById(R.id.dstdop).setOnClickListener(v -> {
            Utils.animateNumber(stdTime, curInt[0], curInt[0] += 5);
            Utils.animateTime(dseLength, MTrain.getTrainTime(context, lAct, curInt[0] - 5, curInt[1], curInt[2], curInt[3]), MTrain.getTrainTime(context, lAct, curInt[0], curInt[1], curInt[2], curInt[3]));
            Utils.animateNumber(dseCalories, (float) MTrain.getTrainCalories(context, lAct, curInt[0] - 5, curInt[3]), (float) MTrain.getTrainCalories(context, lAct, curInt[0], curInt[3]));
        });

        //dReadyTime;
        dialog.findViewById(R.id.dstreadym).setOnClickListener(v -> {
            if (curInt[1] >= 5) {
                Utils.animateNumber(stdReady, curInt[1], curInt[1] -= 5);
                Utils.animateTime(dseLength, MTrain.getTrainTime(context, lAct, curInt[0], curInt[1] + 5, curInt[2], curInt[3]), MTrain.getTrainTime(context, lAct, curInt[0], curInt[1], curInt[2], curInt[3]));
            } else if (curInt[1] < 5 && curInt[1] > 0) {
                Utils.animateNumber(stdReady, curInt[1], 0);
                Utils.animateTime(dseLength, MTrain.getTrainTime(context, lAct, curInt[0], curInt[1], curInt[2], curInt[3]), MTrain.getTrainTime(context, lAct, curInt[0], 0, curInt[2], curInt[3]));
                curInt[1] = 0;
            }
        });
        dialog.findViewById(R.id.dstreadyp).setOnClickListener(v -> {
            Utils.animateNumber(stdReady, curInt[1], curInt[1] += 5);
            Utils.animateTime(dseLength, MTrain.getTrainTime(context, lAct, curInt[0], curInt[1] - 5, curInt[2], curInt[3]), MTrain.getTrainTime(context, lAct, curInt[0], curInt[1], curInt[2], curInt[3]));
        });

        //dRestTime;
        dialog.findViewById(R.id.dstrm).setOnClickListener(v -> {
            if (curInt[2] >= 5) {
                curInt[2] -= 5;
                Utils.animateTime(dseLength, MTrain.getTrainTime(context, lAct, curInt[0], curInt[1], curInt[2] + 5, curInt[3]), MTrain.getTrainTime(context, lAct, curInt[0], curInt[1], curInt[2], curInt[3]));
                Utils.animateNumber(stdRest, curInt[2] + 5, curInt[2]);
            } else if (curInt[2] < 5 && curInt[2] > 0) {
                Utils.animateNumber(stdRest, curInt[2], 0);
                Utils.animateTime(dseLength, MTrain.getTrainTime(context, lAct, curInt[0], curInt[1], curInt[2], curInt[3]), MTrain.getTrainTime(context, lAct, curInt[0], curInt[1], 0, curInt[3]));
                curInt[2] = 0;

            }
        });
        dialog.findViewById(R.id.dstrp).setOnClickListener(v -> {
            Utils.animateNumber(stdRest, curInt[2], curInt[2] += 5);
            Utils.animateTime(dseLength, MTrain.getTrainTime(context, lAct, curInt[0], curInt[1], curInt[2] - 5, curInt[3]), MTrain.getTrainTime(context, lAct, curInt[0], curInt[1], curInt[2], curInt[3]));
        });
        //dCircleTime;
        dialog.findViewById(R.id.dstcm).setOnClickListener(v -> {
            if (curInt[3] >= 2) {
                stdCircle.setText(String.valueOf(--curInt[3]));
                Utils.animateTime(dseLength, MTrain.getTrainTime(context, lAct, curInt[0], curInt[1], curInt[2], curInt[3] + 1), MTrain.getTrainTime(context, lAct, curInt[0], curInt[1], curInt[2], curInt[3]));
                Utils.animateNumber(dseCalories, (float) MTrain.getTrainCalories(context, lAct, curInt[0], curInt[3] + 1), (float) MTrain.getTrainCalories(context, lAct, curInt[0], curInt[3]));
            }
        });
        dialog.findViewById(R.id.dstcp).setOnClickListener(v -> {
            stdCircle.setText(String.valueOf(++curInt[3]));
            Utils.animateTime(dseLength, MTrain.getTrainTime(context, lAct, curInt[0], curInt[1], curInt[2], curInt[3] - 1), MTrain.getTrainTime(context, lAct, curInt[0], curInt[1], curInt[2], curInt[3]));
            Utils.animateNumber(dseCalories, (float) MTrain.getTrainCalories(context, lAct, curInt[0], curInt[3] - 1), (float) MTrain.getTrainCalories(context, lAct, curInt[0], curInt[3]));
        });

        //dSort
        final ImageView dSort = dialog.findViewById(R.id.dstSortMe);
        dSort.setSelected(false);
        dSort.setOnClickListener(v -> {
            if (Money.isProEnabled(context)) {
                dSort.setSelected(!dSort.isSelected());
                dSort.setImageResource(dSort.isSelected() ? R.drawable.ic_check_yes : R.drawable.ic_check_no);
            } else {
                Money.showProDialogue(context);
            }
        });
        //dRaz
        final ImageView dRaz = dialog.findViewById(R.id.dstRazminka);
        dRaz.setSelected(false);
        dRaz.setOnClickListener(v -> {
            if (Money.isProEnabled(context)) {
                dRaz.setSelected(!dRaz.isSelected());
                dRaz.setImageResource(dRaz.isSelected() ? R.drawable.ic_check_yes : R.drawable.ic_check_no);
            } else {
                Money.showProDialogue(context);
            }
        });

        dialog.findViewById(R.id.stdBOK).setOnClickListener(v -> {
            MTrain train = new MTrain(context, lAct, curInt[2], curInt[0], curInt[1], curInt[3], dSort.isSelected(), dRaz.isSelected());
            // Only this path sets ComplexID on the training; the custom-program path leaves it as
            // MTrain sets it.
            train.ComplexID = ComplexID;
            dialog.dismiss();
            context.startActivity(train.stTrain());
            context.overridePendingTransition(R.anim.from_right_new, R.anim.left_out_new);
        });
        dialog.getWindow().setLayout(Utils.getDialogWidth(context, 95), ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogPoint;
        dialog.show();

    }
    /**
     * List check used by the custom-program constructor. A null or empty list shows the
     * DialogSetTrainError toast and returns false.
     */
    private static boolean checkStart(Context context, List<Integer> lActIds){
        if(lActIds == null || lActIds.size() == 0){
            Utils.toast(context, context.getString(R.string.DialogSetTrainError));
            return false;
        }else{
            return true;
        }
    }
    /**
     * Looks up the complex row by id. It returns true when a row exists and
     * Utils.getListFromString yields a non-null list from its act_ids column; on false it shows
     * the same DialogSetTrainError toast.
     */
    private static boolean checkStart(Context context, Integer ComplexID){
        PDBHelper mdbHelper = new PDBHelper(context);
        SQLiteDatabase mSqlite = mdbHelper.getReadableDatabase();
        Cursor mCursor = mSqlite.rawQuery("select * from tcomplextrain where _id = " + ComplexID, null);

        boolean ret;
        if (mCursor != null && mCursor.getCount() > 0) {
            // A new cursor sits before the first row, so moveToFirst is needed before any column
            // can be read.
            mCursor.moveToFirst();
            ArrayList<Integer> lActID = Utils.getListFromString(mCursor.getString(mCursor.getColumnIndex("act_ids")));
            ret = lActID != null && lActID.size() >= 0;
        }else{
            ret = false;
        }
        // The cursor, the helper and the database are closed on both outcomes, before the toast
        // and the return.
        if (mCursor != null)mCursor.close();
        mdbHelper.close();
        mSqlite.close();
        if(!ret)Utils.toast(context, context.getString(R.string.DialogSetTrainError));
        return ret;
    }
}
