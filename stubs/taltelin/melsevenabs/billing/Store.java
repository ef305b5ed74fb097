package taltelin.melsevenabs.billing;

import android.app.Activity;
import android.content.Context;

/**
 * Stand-in for the app store's billing service, which cannot be had here. It reads the purchases
 * the store recorded on this device and never records one, so the app stays unpaid; a purchase
 * never goes through.
 */
public class Store {
    public static final String PRO = "pro";

    public static boolean isPurchased(Context context, String product) {
        return context.getSharedPreferences("store_purchases", Context.MODE_PRIVATE).getBoolean(product, false);
    }

    /**
     * Whether the product is bought after asking the store; the store cannot be reached.
     */
    public static boolean purchase(Activity activity, String product) {
        return isPurchased(activity, product);
    }
}
