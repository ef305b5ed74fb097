/*
 * Built through init and optionally setDialogText, after which showIfNeed decides whether to ask.
 * The prompt is skipped once the flag "prerateAnswered" is stored. Otherwise it waits 72 hours
 * from the first call, unless always is set. Rate opens the store page, no opens the feedback
 * dialog, and later restarts the wait. The feedback dialog refuses blank text and hands the
 * message to a mail app through a mailto intent addressed to the given email.
 */
package taltelin.melsevenabs.helpers;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import taltelin.melsevenabs.R;
import taltelin.melsevenabs.db.ButData;

/**
 * The rate prompt, asked once the app has been used a while and never again once answered, and
 * the feedback dialog that hands a mail to the mail app.
 */
public class PreRate {
    /**
     * The wait is counted from the first showIfNeed call and checked through
     * Utils.timePassedFromStart.
     */
    private static final int HOURS_BEFORE_ASKING = 72;
    private final Activity activity;
    private final String email, subject;
    private final boolean always;
    private String title, message;

    private PreRate(Activity activity, String email, String subject, boolean always) {
        this.activity = activity;
        this.email = email;
        this.subject = subject;
        this.always = always;
        // These default feedback texts are replaced by setDialogText when it is called before
        // showFeedbackDialog.
        title = activity.getString(R.string.pr_feedback_title);
        message = activity.getString(R.string.pr_feedback_message);
    }

    /**
     * always: ask the rate prompt without waiting.
     */
    public static PreRate init(Activity activity, String email, String subject, boolean always) {
        return new PreRate(activity, email, subject, always);
    }

    public PreRate setDialogText(String title, String message) {
        this.title = title;
        this.message = message;
        return this;
    }

    public void showIfNeed() {
        if (activity.getSharedPreferences(ButData.APP_PREFERENCES, Context.MODE_PRIVATE).getBoolean("prerateAnswered", false)) return;
        // The first call without always only stores the current time under "prerate" and returns;
        // the prompt can appear on a call 72 or more hours later.
        if (!always && !Utils.timePassedFromStart(activity, "prerate", Utils.TimePassedFromStart.hours, HOURS_BEFORE_ASKING)) return;
        // Rate and no both mark the prompt answered. Later only stores the current time under
        // "prerate" again, so the 72 hours restart from that moment.
        new AlertDialog.Builder(activity)
                .setTitle(R.string.pr_rate_title)
                .setMessage(R.string.pr_rate_message)
                .setPositiveButton(R.string.pr_rate, (d, w) -> {
                    // Marked answered before the store is opened, so a device without a store app
                    // still counts as answered.
                    answered();
                    Uri store = Uri.parse("market://details?id=" + activity.getPackageName());
                    try {
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, store));
                    } catch (ActivityNotFoundException e) {
                        Utils.toast(activity, activity.getString(R.string.pr_no_app));
                    }
                })
                .setNegativeButton(R.string.no, (d, w) -> {
                    // Declining to rate also ends the prompt for good and offers written feedback
                    // instead.
                    answered();
                    showFeedbackDialog();
                })
                .setNeutralButton(R.string.pr_later, (d, w) -> Utils.setTimePassedFromStart(activity, "prerate"))
                .show();
    }

    private void answered() {
        activity.getSharedPreferences(ButData.APP_PREFERENCES, Context.MODE_PRIVATE).edit().putBoolean("prerateAnswered", true).apply();
    }

    public void showFeedbackDialog() {
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The transparent background leaves only what the layout itself draws visible.
        if (dialog.getWindow() != null)
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_feedback);
        ((TextView) dialog.findViewById(R.id.dfTitle)).setText(title);
        ((TextView) dialog.findViewById(R.id.dfMessage)).setText(message);
        EditText text = dialog.findViewById(R.id.dfText);
        dialog.findViewById(R.id.dfSend).setOnClickListener(v -> {
            // Blank or whitespace-only text is refused with a toast, and the dialog stays open.
            if (text.getText().toString().trim().isEmpty()) {
                Utils.toast(activity, activity.getString(R.string.pr_empty));
                return;
            }
            Intent mail = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + email))
                    .putExtra(Intent.EXTRA_SUBJECT, subject)
                    .putExtra(Intent.EXTRA_TEXT, text.getText().toString());
            // The dialog is dismissed only when a mail app accepts the intent; otherwise the typed
            // text stays for another try.
            try {
                activity.startActivity(mail);
                dialog.dismiss();
            } catch (ActivityNotFoundException e) {
                Utils.toast(activity, activity.getString(R.string.pr_no_app));
            }
        });
        dialog.findViewById(R.id.dfCancel).setOnClickListener(v -> dialog.dismiss());
        // The width is 95% of the screen width in pixels; for example, 1080 px gives 1026.
        dialog.getWindow().setLayout(Utils.getDialogWidth(activity, 95), ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogPoint;
        dialog.show();
    }

    /**
     * Whether the device has a network.
     */
    public static boolean isConnected(Activity activity) {
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, getActiveNetworkInfo gives null, which reads as not connected.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
