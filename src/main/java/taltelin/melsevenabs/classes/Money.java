package taltelin.melsevenabs.classes;

import android.app.Activity;
import android.content.Context;

import taltelin.melsevenabs.Money2;
import taltelin.melsevenabs.billing.Store;

public class Money {
    /**
     * Whether pro was bought, as the app store's billing answers.
     */
    public static boolean isProEnabled(Context context) {
        return Store.isPurchased(context, Store.PRO);
    }

    public static void showProDialogue(Context context) {
        Money2.Start((Activity) context);
    }
}
