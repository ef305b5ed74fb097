/*
 * Static lookups that turn an exercise id into resource data; each call reads its array from the
 * Context's resources and no state is kept. Ids 1 to EXERCISES_COUNT index the e-prefixed arrays
 * at aid - 1. The R methods first subtract EXERCISES_COUNT, so ids EXERCISES_COUNT + 1 to
 * EXERCISES_COUNT + RASMINKA_EXERCISES_COUNT index the eR arrays and strname/strdescr. An id
 * outside a method's range falls back instead of throwing: drawable lookups read index 0, sides
 * and hard give 1, text gives an empty string and the media type gives video.
 */
package taltelin.melsevenabs.classes;

import android.content.Context;
import android.content.res.TypedArray;

import taltelin.melsevenabs.R;

public class mAData {
    /**
     * Upper bound of the main id range, and also the offset the R methods subtract, so the second
     * set starts at id 21.
     */
    public static final int EXERCISES_COUNT = 20;
    /**
     * With the offset above, the second set covers absolute ids 21 to 35.
     */
    public static final int RASMINKA_EXERCISES_COUNT = 15;
    /**
     * An out-of-range id is clamped to index 0 rather than rejected, so aid 0 and aid 25 both
     * return the first icon; getResourceId yields 0 when the entry is not a resource reference.
     */
    public static Integer getIcon(Context context, int aid){
        int i = 0;
        if(aid >= 1 && aid <= EXERCISES_COUNT)i = aid - 1;
        TypedArray icons = context.getResources().obtainTypedArray(R.array.eIcons);
        Integer res = icons.getResourceId(i, 0);
        // The TypedArray must be recycled after use, which is why the id is copied into res before
        // this call.
        icons.recycle();
        return res;
    }
    /**
     * Takes the absolute id: aid 23 becomes 3 and reads index 2, while aid 5 becomes -15 and falls
     * back to index 0.
     */
    public static Integer getRIcon(Context context, int aid){
        int i = 0;
        aid -= EXERCISES_COUNT;
        if(aid >= 1 && aid <= RASMINKA_EXERCISES_COUNT)i = aid - 1;
        TypedArray icons = context.getResources().obtainTypedArray(R.array.eRIcons);
        Integer res = icons.getResourceId(i, 0);
        icons.recycle();
        return res;
    }
    public static Integer getPhoto(Context context, int aid){
        int i = 0;
        if(aid >= 1 && aid <= EXERCISES_COUNT)i = aid - 1;
        TypedArray icons = context.getResources().obtainTypedArray(R.array.ePhotos);
        Integer res = icons.getResourceId(i, 0);
        icons.recycle();
        return res;
    }
    public static Integer getRPhoto(Context context, int aid){
        int i = 0;
        aid -= EXERCISES_COUNT;
        if(aid >= 1 && aid <= RASMINKA_EXERCISES_COUNT)i = aid - 1;
        TypedArray icons = context.getResources().obtainTypedArray(R.array.eRPhotos);
        Integer res = icons.getResourceId(i, 0);
        icons.recycle();
        return res;
    }
    public static Integer getPhotoOther(Context context, int aid){
        int i = 0;
        if(aid >= 1 && aid <= EXERCISES_COUNT)i = aid - 1;
        TypedArray icons = context.getResources().obtainTypedArray(R.array.ePhotosOther);
        Integer res = icons.getResourceId(i, 0);
        icons.recycle();
        return res;
    }
    public static Integer getRPhotoOther(Context context, int aid){
        int i = 0;
        aid -= EXERCISES_COUNT;
        if(aid >= 1 && aid <= RASMINKA_EXERCISES_COUNT)i = aid - 1;
        TypedArray icons = context.getResources().obtainTypedArray(R.array.eRPhotosOther);
        Integer res = icons.getResourceId(i, 0);
        icons.recycle();
        return res;
    }
    /**
     * Only ids 1 to 20 read eSides; every other id reports 1 without touching resources.
     */
    public static int getSides(Context context, int aid){
        int sides = 1;
        if(aid >= 1 && aid <= EXERCISES_COUNT) {
            int[] ints = context.getResources().getIntArray(R.array.eSides);
            sides = ints[aid - 1];
        }
        return sides;
    }
    /**
     * Same shift as getRIcon: aid 21 reads eRSides[0], and ids 20 and below return 1.
     */
    public static int getRSides(Context context, int aid){
        int sides = 1;
        aid -= EXERCISES_COUNT;
        if(aid >= 1 && aid <= RASMINKA_EXERCISES_COUNT) {
            int[] ints = context.getResources().getIntArray(R.array.eRSides);
            sides = ints[aid - 1];
        }
        return sides;
    }
    /**
     * Ids outside 1 to 20 return an empty string rather than null.
     */
    public static String getName(Context context, int aid){
        String res = "";
        if(aid >= 1 && aid <= EXERCISES_COUNT) {
            String[] all = context.getResources().getStringArray(R.array.eName);
            res = all[aid - 1];
        }
        return res;
    }
    public static String getDescr(Context context, int aid){
        String res = "";
        if(aid >= 1 && aid <= EXERCISES_COUNT) {
            String[] all = context.getResources().getStringArray(R.array.eDescription);
            res = all[aid - 1];
        }
        return res;
    }
    public static String getMuscles(Context context, int aid){
        String res = "";
        if(aid >= 1 && aid <= EXERCISES_COUNT) {
            String[] all = context.getResources().getStringArray(R.array.eMuscles);
            res = all[aid - 1];
        }
        return res;
    }
    /**
     * Reads strname at (aid - 20) - 1, so aid 21 gives the first entry; ids 20 and below return an
     * empty string.
     */
    public static String getRName(Context context, int aid){
        String res = "";
        aid -= EXERCISES_COUNT;
        if(aid >= 1 && aid <= RASMINKA_EXERCISES_COUNT) {
            String[] all = context.getResources().getStringArray(R.array.strname);
            res = all[aid - 1];
        }
        return res;
    }
    public static String getRDescr(Context context, int aid){
        String res = "";
        aid -= EXERCISES_COUNT;
        if(aid >= 1 && aid <= RASMINKA_EXERCISES_COUNT) {
            String[] all = context.getResources().getStringArray(R.array.strdescr);
            res = all[aid - 1];
        }
        return res;
    }
    public static int getHard(Context context, int aid){
        int res = 1;
        if(aid >= 1 && aid <= EXERCISES_COUNT) {
            int[] all = context.getResources().getIntArray(R.array.eHard);
            res = all[aid - 1];
        }
        return res;
    }
    /**
     * A nonzero eVideoOrImg entry means photo and zero means video; ids outside 1 to 20 default to
     * video.
     */
    public static VideoType getMVideoOrIMG(Context context, int aid){
        VideoType res = VideoType.video;
        if(aid >= 1 && aid <= EXERCISES_COUNT) {
            int[] all = context.getResources().getIntArray(R.array.eVideoOrImg);
            res = all[aid - 1] != 0 ? VideoType.photo : VideoType.video;
        }
        return res;
    }
    public enum VideoType{photo, video};
}
