package taltelin.melsevenabs.classes;

import android.app.Activity;

/**
 * Stand-in for the ad network, which cannot be had here: it shows no ad.
 */
public class Ads {
    public Ads(Activity activity) {
    }

    public void showBigBannerAlways(int place) {
    }
}
