/*
 * Describes one exercise by its id, filling display fields from mAData lookups. Ids in the
 * exercise range use one set of lookups, and ids in the warmup range use the R-prefixed set. Any
 * other id keeps the defaults: empty name, vdstart resource, hard 1, and a null icon and
 * videoType. clearData separately empties the tdactivity table.
 */
package taltelin.melsevenabs.classes;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import taltelin.melsevenabs.R;
import taltelin.melsevenabs.db.PDBHelper;

public class MActivity {
    public Integer id = -1;
    Context cont;
    public String name = "";
    public String descr = "";
    public String muscles = "";
    public Integer photos = R.raw.vdstart;
    public Integer photosOther = R.raw.vdstart;
    public Integer icon;
    public Integer hard = 1;
    public Integer mtype = 1;
    public mAData.VideoType videoType;
    public boolean isWarmup = false;
    public MActivity(Context cont, Integer id){
        this.cont = cont;
        this.id = id;
        // ids 1..20 are exercises, 21..35 are warmup moves
        if (this.id >= 1 && this.id <= mAData.EXERCISES_COUNT) {
            name = mAData.getName(cont, this.id);
            descr = mAData.getDescr(cont, this.id);
            muscles = mAData.getMuscles(cont, this.id);
            photos = mAData.getPhoto(cont, this.id);
            icon = mAData.getIcon(cont, this.id);
            hard = mAData.getHard(cont, this.id);
            photosOther = mAData.getPhotoOther(cont, this.id);
            mtype = mAData.getSides(cont, this.id);
            videoType = mAData.getMVideoOrIMG(cont, this.id);
        } else if (this.id > mAData.EXERCISES_COUNT && this.id <= mAData.EXERCISES_COUNT + mAData.RASMINKA_EXERCISES_COUNT) {
            isWarmup = true;
            name = mAData.getRName(cont, this.id);
            descr = mAData.getRDescr(cont, this.id);
            photos = mAData.getRPhoto(cont, this.id);
            icon = mAData.getRIcon(cont, this.id);
            photosOther = mAData.getRPhotoOther(cont, this.id);
            mtype = mAData.getRSides(cont, this.id);
            videoType = mAData.VideoType.video;
        }
    }
/**
 * Deletes every row of tdactivity, then closes the database and the helper.
 */
public static void clearData(Context cont){
    PDBHelper pdbHelper = new PDBHelper(cont);
    SQLiteDatabase db = pdbHelper.getReadableDatabase();
    db.delete("tdactivity", null, null);
    db.close();
    pdbHelper.close();
}
}
