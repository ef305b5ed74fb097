/*
 * Owns the app's SQLite database. The constructor binds it to ButData.DB_NAME and DB_VERSION,
 * onCreate builds six tables and then seeds tcomplex and tcomplextrain through insertValues, and
 * onUpgrade drops all six tables and calls onCreate again. The static update opens the database
 * once, guarded by a boolean in the ButData.APP_PREFERENCES file, so that creation and seeding
 * happen on that first call. The seed is a fixed schedule: three tcomplex rows and, for each of
 * their cid values, two levels of seven days, with one tcomplextrain row per day listing seven
 * exercise ids.
 */
package taltelin.melsevenabs.db;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class PDBHelper extends SQLiteOpenHelper{
    /**
     * Every helper built here refers to the same database file; the null factory makes SQLite use
     * its default cursor factory.
     */
    public PDBHelper(Context context) {
        super(context, ButData.DB_NAME, null, ButData.DB_VERSION);
    }

    /**
     * On the first call the flag is false, so getReadableDatabase runs onCreate (or onUpgrade if
     * the stored version is older), the flag is set and the connection is closed; later calls
     * return without opening anything. If the preferences are cleared while the file still exists,
     * the next call only reopens it, since onCreate runs only for a new file.
     */
    public static void update(Activity c){
        SharedPreferences sharedPreferences = c.getSharedPreferences(ButData.APP_PREFERENCES, Activity.MODE_PRIVATE);
        // The key is read and written with exactly this spelling; changing it in only one of the
        // two places would leave the read always false, so every call would reopen the database.
        boolean wasCreated = sharedPreferences.getBoolean("updateDBCReation", false);
        if(!wasCreated){
            PDBHelper dbHelper = new PDBHelper(c);
            // Opening is what triggers onCreate or onUpgrade; the returned handle is only used to
            // be closed.
            SQLiteDatabase db = dbHelper.getReadableDatabase(); //get DB
            // If getReadableDatabase throws, this line is never reached, so the flag stays false
            // and the next call tries again; apply writes the flag asynchronously.
            c.getSharedPreferences(ButData.APP_PREFERENCES, Activity.MODE_PRIVATE).edit()
                    .putBoolean("updateDBCReation", true).apply();
            // The database is closed before its helper, and neither object is kept past this
            // method.
            db.close();
            dbHelper.close();
        }
    }


    /**
     * SQLiteOpenHelper runs this only for a new file or from onUpgrade, inside a transaction, so
     * an exception in any statement, including a seed insert, rolls back the whole schema. The
     * tables are created before insertValues because the inserts need tcomplex and tcomplextrain
     * to exist.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        // IF NOT EXISTS on this table and on tmeasures lets these two statements pass when the
        // table is already there, whereas the four plain CREATE TABLE statements after them would
        // fail in that case; tnotif starts with no rows.
        db.execSQL("CREATE TABLE IF NOT EXISTS tnotif (" + ButData.CNotif._ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
                ButData.CNotif.name + " TEXT, " +
                ButData.CNotif.mtime + " DATETIME, " +
                ButData.CNotif.dof + " TEXT, "+
                ButData.CNotif.repeatType + " INTEGER); ");
        // Each measurement and the photo column are TEXT and mdate is DATETIME; no rows are
        // seeded.
        db.execSQL("CREATE TABLE IF NOT EXISTS tmeasures (" + ButData.CMeasures._ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
                ButData.CMeasures.WEIGHT + " TEXT, " +
                ButData.CMeasures.MDATE + " DATETIME, " +
                ButData.CMeasures.TALIA + " TEXT, "+
                ButData.CMeasures.GRYD + " TEXT, "+
                ButData.CMeasures.PHOTO + " TEXT, "+
                ButData.CMeasures.BEDRA + " TEXT)");
        // One row per program; the three seeded rows leave name, descr and icon NULL.
        db.execSQL("CREATE TABLE tcomplex (" + ButData.CComplex._ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
                ButData.CComplex.NAME + " TEXT, " +
                ButData.CComplex.DESCR + " TEXT, " +
                ButData.CComplex.CID + " INTEGER, "+
                ButData.CComplex.HARD + " INTEGER, "+
                ButData.CComplex.DELETED + " INTEGER, "+
                ButData.CComplex.ACTIVETRAIN + " INTEGER, "+
                ButData.CComplex.PAYED + " INTEGER, "+
                ButData.CComplex.ICON + " INTEGER)");
        // tdactivity is created with no rows.
        db.execSQL("CREATE TABLE tdactivity (" + ButData.CDActivity._ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
                ButData.CDActivity.A_ID + " INTEGER, " +
                ButData.CDActivity.MDATE + " DATETIME, " +
                ButData.CDActivity.LAST + " INTEGER, "+
                ButData.CDActivity.CNTDO + " INTEGER)");
        // tdcomplex is created with no rows; ctid is a plain INTEGER with no foreign key declared,
        // so SQLite does not check it against tcomplextrain.
        db.execSQL("CREATE TABLE tdcomplex (" + ButData.CDComplex._ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
                ButData.CDComplex.LDOING + " INTEGER, " +
                ButData.CDComplex.LCALORY + " INTEGER, " +
                ButData.CDComplex.MDATE + " DATETIME, "+
                ButData.CDComplex.ACTIDS + " TEXT, "+
                ButData.CDComplex.CT_ID + " INTEGER)");
        // One row per program day; act_ids is a space-separated TEXT list, and mdate stays NULL in
        // the seed rows because insertValues does not set it.
        db.execSQL("CREATE TABLE tcomplextrain (" + ButData.CComplexTrain._ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
                ButData.CComplexTrain.ACT_IDS + " TEXT, " +
                ButData.CComplexTrain.CCID + " INTEGER, " +
                ButData.CComplexTrain.LEVEL + " INTEGER, " +
                ButData.CComplexTrain.HARD + " INTEGER, " +
                ButData.CComplexTrain.CDAY + " INTEGER, " +
                ButData.CComplexTrain.TDO + " INTEGER, " +
                ButData.CComplexTrain.TREADY + " INTEGER, " +
                ButData.CComplexTrain.TREST + " INTEGER, " +
                ButData.CComplexTrain.CDONET + " INTEGER, " +
                ButData.CComplexTrain.PAYED + " INTEGER, "+
                ButData.CComplexTrain.MDATE + " DATETIME)");
        // Seeding last keeps every insert after its table exists; because onUpgrade also ends
        // here, each upgrade resets the seed rows to these starting values.
        insertValues(db);
    }

    /**
     * Every version change discards all data, including tmeasures and tnotif rows, because each
     * table is dropped and recreated; oldVersion and newVersion are not consulted. IF EXISTS lets
     * this run even when a table is absent, and no foreign keys are declared, so the drop order
     * does not matter.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS tdactivity");
        db.execSQL("DROP TABLE IF EXISTS tcomplextrain");
        db.execSQL("DROP TABLE IF EXISTS tcomplex");
        db.execSQL("DROP TABLE IF EXISTS tdcomplex");
        db.execSQL("DROP TABLE IF EXISTS tmeasures");
        db.execSQL("DROP TABLE IF EXISTS tnotif");
        // Reusing onCreate keeps the schema and seed rows in one place; this runs inside the same
        // transaction SQLiteOpenHelper opened for the upgrade.
        onCreate(db);

    }

    /**
     * Writes the fixed starting data as raw SQL strings built from the ButData column names. All
     * values are literals, so no arguments are bound, and any column a statement leaves out, such
     * as tcomplex name or tcomplextrain mdate, is stored as NULL.
     */
    private void insertValues(SQLiteDatabase db) {
        // The values map in order to cid, hard, activetrain, payed and deleted, so this row is cid
        // 1, hard 1, activetrain -1, payed 0, deleted 0; on a fresh table AUTOINCREMENT gives the
        // three rows _id 1, 2 and 3, equal to their cid.
        db.execSQL("insert into tcomplex (" + ButData.CComplex.CID +
                ", " + ButData.CComplex.HARD +
                ", " + ButData.CComplex.ACTIVETRAIN +
                ", " + ButData.CComplex.PAYED +
                ", " + ButData.CComplex.DELETED +
                ") values(1, 1, -1, 0, 0);");
        db.execSQL("insert into tcomplex (" + ButData.CComplex.CID +
                ", " + ButData.CComplex.HARD +
                ", " + ButData.CComplex.ACTIVETRAIN +
                ", " + ButData.CComplex.PAYED +
                ", " + ButData.CComplex.DELETED +
                ") values(2, 2, -1, 0, 0);");
        // The third program differs from the others in cid and hard 3 and in storing payed 1,
        // while the first two store payed 0.
        db.execSQL("insert into tcomplex (" + ButData.CComplex.CID +
                ", " + ButData.CComplex.HARD +
                ", " + ButData.CComplex.ACTIVETRAIN +
                ", " + ButData.CComplex.PAYED +
                ", " + ButData.CComplex.DELETED +
                ") values(3, 3, -1, 1, 0);");

        // Column order for every tcomplextrain insert is ccid, level, cday, act_ids, trest,
        // tready, tdo, cdonet, hard, payed, so this row is ccid 1, level 1, day 1, trest 20,
        // tready 5, tdo 35, cdonet 0, hard 1, payed 0. The id list is double-quoted; SQLite treats
        // a double-quoted token that names no column as a string literal, so it is stored as the
        // text 1 2 3 12 16 18 20.
        db.execSQL("insert into tcomplextrain (" + ButData.CComplexTrain.CCID + ", " + ButData.CComplexTrain.LEVEL + ", " + ButData.CComplexTrain.CDAY + ", " + ButData.CComplexTrain.ACT_IDS + ", " + ButData.CComplexTrain.TREST + ", " + ButData.CComplexTrain.TREADY + ", " + ButData.CComplexTrain.TDO + ", " + ButData.CComplexTrain.CDONET + ","+ButData.CComplexTrain.HARD+","+ButData.CComplexTrain.PAYED+") values(" + 1 + ", " + 1 + ", " + 1 + ", " + "\"1 2 3 12 16 18 20\"" + ",20,5,35, 0,1,0);");
        db.execSQL("insert into tcomplextrain (" + ButData.CComplexTrain.CCID + ", " + ButData.CComplexTrain.LEVEL + ", " + ButData.CComplexTrain.CDAY + ", " + ButData.CComplexTrain.ACT_IDS + ", " + ButData.CComplexTrain.TREST + ", " + ButData.CComplexTrain.TREADY + ", " + ButData.CComplexTrain.TDO + ", " + ButData.CComplexTrain.CDONET + ","+ButData.CComplexTrain.HARD+","+ButData.CComplexTrain.PAYED+") values(" + 1 + ", " + 1 + ", " + 2 + ", " + "\"1 2 5 6 8 20 19\"" + ",20,5,35, 0,1,0);");
        db.execSQL("insert into tcomplextrain (" + ButData.CComplexTrain.CCID + ", " + ButData.CComplexTrain.LEVEL + ", " + ButData.CComplexTrain.CDAY + ", " + ButData.CComplexTrain.ACT_IDS + ", " + ButData.CComplexTrain.TREST + ", " + ButData.CComplexTrain.TREADY + ", " + ButData.CComplexTrain.TDO + ", " + ButData.CComplexTrain.CDONET + ","+ButData.CComplexTrain.HARD+","+ButData.CComplexTrain.PAYED+") values(" + 1 + ", " + 1 + ", " + 3 + ", " + "\"1 3 4 7 10 15 16\"" + ",20,5,35, 0,1,0);");
        db.execSQL("insert into tcomplextrain (" + ButData.CComplexTrain.CCID + ", " + ButData.CComplexTrain.LEVEL + ", " + ButData.CComplexTrain.CDAY + ", " + ButData.CComplexTrain.ACT_IDS + ", " + ButData.CComplexTrain.TREST + ", " + ButData.CComplexTrain.TREADY + ", " + ButData.CComplexTrain.TDO + ", " + ButData.CComplexTrain.CDONET + ","+ButData.CComplexTrain.HARD+","+ButData.CComplexTrain.PAYED+") values(" + 1 + ", " + 1 + ", " + 4 + ", " + "\"1 2 5 8 12 18 13\"" + ",20,5,35, 0,1,0);");
        // Day 5 is the first ccid 1 row with hard 2; within a level hard varies by day while
        // trest, tready and tdo stay 20, 5 and 35.
        db.execSQL("insert into tcomplextrain (" + ButData.CComplexTrain.CCID + ", " + ButData.CComplexTrain.LEVEL + ", " + ButData.CComplexTrain.CDAY + ", " + ButData.CComplexTrain.ACT_IDS + ", " + ButData.CComplexTrain.TREST + ", " + ButData.CComplexTrain.TREADY + ", " + ButData.CComplexTrain.TDO + ", " + ButData.CComplexTrain.CDONET + ","+ButData.CComplexTrain.HARD+","+ButData.CComplexTrain.PAYED+") values(" + 1 + ", " + 1 + ", " + 5 + ", " + "\"7 2 3 10 13 14 15\"" + ",20,5,35, 0,2,0);");
        db.execSQL("insert into tcomplextrain (" + ButData.CComplexTrain.CCID + ", " + ButData.CComplexTrain.LEVEL + ", " + ButData.CComplexTrain.CDAY + ", " + ButData.CComplexTrain.ACT_IDS + ", " + ButData.CComplexTrain.TREST + ", " + ButData.CComplexTrain.TREADY + ", " + ButData.CComplexTrain.TDO + ", " + ButData.CComplexTrain.CDONET + ","+ButData.CComplexTrain.HARD+","+ButData.CComplexTrain.PAYED+") values(" + 1 + ", " + 1 + ", " + 6 + ", " + "\"1 3 4 8 11 12 16\"" + ",20,5,35, 0,1,0);");
        db.execSQL("insert into tcomplextrain (" + ButData.CComplexTrain.CCID + ", " + ButData.CComplexTrain.LEVEL + ", " + ButData.CComplexTrain.CDAY + ", " + ButData.CComplexTrain.ACT_IDS + ", " + ButData.CComplexTrain.TREST + ", " + ButData.CComplexTrain.TREADY + ", " + ButData.CComplexTrain.TDO + ", " + ButData.CComplexTrain.CDONET + ","+ButData.CComplexTrain.HARD+","+ButData.CComplexTrain.PAYED+") values(" + 1 + ", " + 1 + ", " + 7 + ", " + "\"4 5 14 11 15 17 19\"" + ",20,5,35, 0,2,0);");
        // Level 2 of ccid 1 starts here; its seven rows keep the same timing but store payed 1,
        // whereas all seven level 1 rows store payed 0.
        db.execSQL("insert into tcomplextrain (" + ButData.CComplexTrain.CCID + ", " + ButData.CComplexTrain.LEVEL + ", " + ButData.CComplexTrain.CDAY + ", " + ButData.CComplexTrain.ACT_IDS + ", " + ButData.CComplexTrain.TREST + ", " + ButData.CComplexTrain.TREADY + ", " + ButData.CComplexTrain.TDO + ", " + ButData.CComplexTrain.CDONET + ","+ButData.CComplexTrain.HARD+","+ButData.CComplexTrain.PAYED+") values(" + 1 + ", " + 2 + ", " + 1 + ", " + "\"1 2 3 10 9 13 14\"" + ",20,5,35, 0,1,1);");
        db.execSQL("insert into tcomplextrain (" + ButData.CComplexTrain.CCID + ", " + ButData.CComplexTrain.LEVEL + ", " + ButData.CComplexTrain.CDAY + ", " + ButData.CComplexTrain.ACT_IDS + ", " + ButData.CComplexTrain.TREST + ", " + ButData.CComplexTrain.TREADY + ", " + ButData.CComplexTrain.TDO + ", " + ButData.CComplexTrain.CDONET + ","+ButData.CComplexTrain.HARD+","+ButData.CComplexTrain.PAYED+") values(" + 1 + ", " + 2 + ", " + 2 + ", " + "\"1 4 5 6 8 11 20\"" + ",20,5,35, 0,2,1);");
        db.execSQL("insert into tcomplextrain (" + ButData.CComplexTrain.CCID + ", " + ButData.CComplexTrain.LEVEL + ", " + ButData.CComplexTrain.CDAY + ", " + ButData.CComplexTrain.ACT_IDS + ", " + ButData.CComplexTrain.TREST + ", " + ButData.CComplexTrain.TREADY + ", " + ButData.CComplexTrain.TDO + ", " + ButData.CComplexTrain.CDONET + ","+ButData.CComplexTrain.HARD+","+ButData.CComplexTrain.PAYED+") values(" + 1 + ", " + 2 + ", " + 3 + ", " + "\"1 2 5 18 15 16 19\"" + ",20,5,35, 0,1,1);");
        db.execSQL("insert into tcomplextrain (" + ButData.CComplexTrain.CCID + ", " + ButData.CComplexTrain.LEVEL + ", " + ButData.CComplexTrain.CDAY + ", " + ButData.CComplexTrain.ACT_IDS + ", " + ButData.CComplexTrain.TREST + ", " + ButData.CComplexTrain.TREADY + ", " + ButData.CComplexTrain.TDO + ", " + ButData.CComplexTrain.CDONET + ","+ButData.CComplexTrain.HARD+","+ButData.CComplexTrain.PAYED+") values(" + 1 + ", " + 2 + ", " + 4 + ", " + "\"1 3 4 8 10 12 17\"" + ",20,5,35, 0,1,1);");
        db.execSQL("insert into tcomplextrain (" + ButData.CComplexTrain.CCID + ", " + ButData.CComplexTrain.LEVEL + ", " + ButData.CComplexTrain.CDAY + ", " + ButData.CComplexTrain.ACT_IDS + ", " + ButData.CComplexTrain.TREST + ", " + ButData.CComplexTrain.TREADY + ", " + ButData.CComplexTrain.TDO + ", " + ButData.CComplexTrain.CDONET + ","+ButData.CComplexTrain.HARD+","+ButData.CComplexTrain.PAYED+") values(" + 1 + ", " + 2 + ", " + 5 + ", " + "\"1 4 5 7 11 15 20\"" + ",20,5,35, 0,2,1);");
        db.execSQL("insert into tcomplextrain (" + ButData.CComplexTrain.CCID + ", " + ButData.CComplexTrain.LEVEL + ", " + ButData.CComplexTrain.CDAY + ", " + ButData.CComplexTrain.ACT_IDS + ", " + ButData.CComplexTrain.TREST + ", " + ButData.CComplexTrain.TREADY + ", " + ButData.CComplexTrain.TDO + ", " + ButData.CComplexTrain.CDONET + ","+ButData.CComplexTrain.HARD+","+ButData.CComplexTrain.PAYED+") values(" + 1 + ", " + 2 + ", " + 6 + ", " + "\"1 2 3 8 11 12 13\"" + ",20,5,35, 0,1,1);");
        db.execSQL("insert into tcomplextrain (" + ButData.CComplexTrain.CCID + ", " + ButData.CComplexTrain.LEVEL + ", " + ButData.CComplexTrain.CDAY + ", " + ButData.CComplexTrain.ACT_IDS + ", " + ButData.CComplexTrain.TREST + ", " + ButData.CComplexTrain.TREADY + ", " + ButData.CComplexTrain.TDO + ", " + ButData.CComplexTrain.CDONET + ","+ButData.CComplexTrain.HARD+","+ButData.CComplexTrain.PAYED+") values(" + 1 + ", " + 2 + ", " + 7 + ", " + "\"14 4 5 15 17 12 19\"" + ",20,5,35, 0,2,1);");
        // Seeding for ccid 2 begins; level 1 days 1 and 2 store payed 0, and from day 3 on payed
        // is 1.
        db.execSQL("insert into tcomplextrain (" + ButData.CComplexTrain.CCID + ", " + ButData.CComplexTrain.LEVEL + ", " + ButData.CComplexTrain.CDAY + ", " + ButData.CComplexTrain.ACT_IDS + ", " + ButData.CComplexTrain.TREST + ", " + ButData.CComplexTrain.TREADY + ", " + ButData.CComplexTrain.TDO + ", " + ButData.CComplexTrain.CDONET + ","+ButData.CComplexTrain.HARD+","+ButData.CComplexTrain.PAYED+") values(" + 2 + ", " + 1 + ", " + 1 + ", " + "\"1 2 3 6 8 10 13\"" + ",20,5,35, 0,1,0);");
        db.execSQL("insert into tcomplextrain (" + ButData.CComplexTrain.CCID + ", " + ButData.CComplexTrain.LEVEL + ", " + ButData.CComplexTrain.CDAY + ", " + ButData.CComplexTrain.ACT_IDS + ", " + ButData.CComplexTrain.TREST + ", " + ButData.CComplexTrain.TREADY + ", " + ButData.CComplexTrain.TDO + ", " + ButData.CComplexTrain.CDONET + ","+ButData.CComplexTrain.HARD+","+ButData.CComplexTrain.PAYED+") values(" + 2 + ", " + 1 + ", " + 2 + ", " + "\"1 4 5 7 11 12 19\"" + ",20,5,35, 0,1,0);");
        db.execSQL("insert into tcomplextrain (" + ButData.CComplexTrain.CCID + ", " + ButData.CComplexTrain.LEVEL + ", " + ButData.CComplexTrain.CDAY + ", " + ButData.CComplexTrain.ACT_IDS + ", " + ButData.CComplexTrain.TREST + ", " + ButData.CComplexTrain.TREADY + ", " + ButData.CComplexTrain.TDO + ", " + ButData.CComplexTrain.CDONET + ","+ButData.CComplexTrain.HARD+","+ButData.CComplexTrain.PAYED+") values(" + 2 + ", " + 1 + ", " + 3 + ", " + "\"7 2 3 11 20 17 18\"" + ",20,5,35, 0,1,1);");
        db.execSQL("insert into tcomplextrain (" + ButData.CComplexTrain.CCID + ", " + ButData.CComplexTrain.LEVEL + ", " + ButData.CComplexTrain.CDAY + ", " + ButData.CComplexTrain.ACT_IDS + ", " + ButData.CComplexTrain.TREST + ", " + ButData.CComplexTrain.TREADY + ", " + ButData.CComplexTrain.TDO + ", " + ButData.CComplexTrain.CDONET + ","+ButData.CComplexTrain.HARD+","+ButData.CComplexTrain.PAYED+") values(" + 2 + ", " + 1 + ", " + 4 + ", " + "\"1 2 5 6 11 16 12\"" + ",20,5,35, 0,1,1);");
        db.execSQL("insert into tcomplextrain (" + ButData.CComplexTrain.CCID + ", " + ButData.CComplexTrain.LEVEL + ", " + ButData.CComplexTrain.CDAY + ", " + ButData.CComplexTrain.ACT_IDS + ", " + ButData.CComplexTrain.TREST + ", " + ButData.CComplexTrain.TREADY + ", " + ButData.CComplexTrain.TDO + ", " + ButData.CComplexTrain.CDONET + ","+ButData.CComplexTrain.HARD+","+ButData.CComplexTrain.PAYED+") values(" + 2 + ", " + 1 + ", " + 5 + ", " + "\"1 3 4 20 17 16 15\"" + ",20,5,35, 0,2,1);");
        db.execSQL("insert into tcomplextrain (" + ButData.CComplexTrain.CCID + ", " + ButData.CComplexTrain.LEVEL + ", " + ButData.CComplexTrain.CDAY + ", " + ButData.CComplexTrain.ACT_IDS + ", " + ButData.CComplexTrain.TREST + ", " + ButData.CComplexTrain.TREADY + ", " + ButData.CComplexTrain.TDO + ", " + ButData.CComplexTrain.CDONET + ","+ButData.CComplexTrain.HARD+","+ButData.CComplexTrain.PAYED+") values(" + 2 + ", " + 1 + ", " + 6 + ", " + "\"14 4 5 15 17 11 13\"" + ",20,5,35, 0,2,1);");
        // The only ccid 2 level 1 day with hard 3.
        db.execSQL("insert into tcomplextrain (" + ButData.CComplexTrain.CCID + ", " + ButData.CComplexTrain.LEVEL + ", " + ButData.CComplexTrain.CDAY + ", " + ButData.CComplexTrain.ACT_IDS + ", " + ButData.CComplexTrain.TREST + ", " + ButData.CComplexTrain.TREADY + ", " + ButData.CComplexTrain.TDO + ", " + ButData.CComplexTrain.CDONET + ","+ButData.CComplexTrain.HARD+","+ButData.CComplexTrain.PAYED+") values(" + 2 + ", " + 1 + ", " + 7 + ", " + "\"9 7 18 17 16 15 11\"" + ",20,5,35, 0,3,1);");
        // ccid 2 level 2: all seven days store payed 1.
        db.execSQL("insert into tcomplextrain (" + ButData.CComplexTrain.CCID + ", " + ButData.CComplexTrain.LEVEL + ", " + ButData.CComplexTrain.CDAY + ", " + ButData.CComplexTrain.ACT_IDS + ", " + ButData.CComplexTrain.TREST + ", " + ButData.CComplexTrain.TREADY + ", " + ButData.CComplexTrain.TDO + ", " + ButData.CComplexTrain.CDONET + ","+ButData.CComplexTrain.HARD+","+ButData.CComplexTrain.PAYED+") values(" + 2 + ", " + 2 + ", " + 1 + ", " + "\"7 2 3 6 10 11 12\"" + ",20,5,35, 0,1,1);");
        db.execSQL("insert into tcomplextrain (" + ButData.CComplexTrain.CCID + ", " + ButData.CComplexTrain.LEVEL + ", " + ButData.CComplexTrain.CDAY + ", " + ButData.CComplexTrain.ACT_IDS + ", " + ButData.CComplexTrain.TREST + ", " + ButData.CComplexTrain.TREADY + ", " + ButData.CComplexTrain.TDO + ", " + ButData.CComplexTrain.CDONET + ","+ButData.CComplexTrain.HARD+","+ButData.CComplexTrain.PAYED+") values(" + 2 + ", " + 2 + ", " + 2 + ", " + "\"14 4 5 16 13 20 19\"" + ",20,5,35, 0,2,1);");
        db.execSQL("insert into tcomplextrain (" + ButData.CComplexTrain.CCID + ", " + ButData.CComplexTrain.LEVEL + ", " + ButData.CComplexTrain.CDAY + ", " + ButData.CComplexTrain.ACT_IDS + ", " + ButData.CComplexTrain.TREST + ", " + ButData.CComplexTrain.TREADY + ", " + ButData.CComplexTrain.TDO + ", " + ButData.CComplexTrain.CDONET + ","+ButData.CComplexTrain.HARD+","+ButData.CComplexTrain.PAYED+") values(" + 2 + ", " + 2 + ", " + 3 + ", " + "\"7 4 5 6 10 11 17\"" + ",20,5,35, 0,2,1);");
        // One of the two rows with different timing, trest 15, tready 5 and tdo 40 instead of 20,
        // 5 and 35.
        db.execSQL("insert into tcomplextrain (" + ButData.CComplexTrain.CCID + ", " + ButData.CComplexTrain.LEVEL + ", " + ButData.CComplexTrain.CDAY + ", " + ButData.CComplexTrain.ACT_IDS + ", " + ButData.CComplexTrain.TREST + ", " + ButData.CComplexTrain.TREADY + ", " + ButData.CComplexTrain.TDO + ", " + ButData.CComplexTrain.CDONET + ","+ButData.CComplexTrain.HARD+","+ButData.CComplexTrain.PAYED+") values(" + 2 + ", " + 2 + ", " + 4 + ", " + "\"2 3 6 11 12 16 20\"" + ",15,5,40, 0,3,1);");
        db.execSQL("insert into tcomplextrain (" + ButData.CComplexTrain.CCID + ", " + ButData.CComplexTrain.LEVEL + ", " + ButData.CComplexTrain.CDAY + ", " + ButData.CComplexTrain.ACT_IDS + ", " + ButData.CComplexTrain.TREST + ", " + ButData.CComplexTrain.TREADY + ", " + ButData.CComplexTrain.TDO + ", " + ButData.CComplexTrain.CDONET + ","+ButData.CComplexTrain.HARD+","+ButData.CComplexTrain.PAYED+") values(" + 2 + ", " + 2 + ", " + 5 + ", " + "\"7 2 3 17 18 9 10\"" + ",20,5,35, 0,2,1);");
        db.execSQL("insert into tcomplextrain (" + ButData.CComplexTrain.CCID + ", " + ButData.CComplexTrain.LEVEL + ", " + ButData.CComplexTrain.CDAY + ", " + ButData.CComplexTrain.ACT_IDS + ", " + ButData.CComplexTrain.TREST + ", " + ButData.CComplexTrain.TREADY + ", " + ButData.CComplexTrain.TDO + ", " + ButData.CComplexTrain.CDONET + ","+ButData.CComplexTrain.HARD+","+ButData.CComplexTrain.PAYED+") values(" + 2 + ", " + 2 + ", " + 6 + ", " + "\"1 2 3 16 15 14 20\"" + ",20,5,35, 0,2,1);");
        // Day 7 repeats the 15, 5, 40 timing of day 4 and has hard 3.
        db.execSQL("insert into tcomplextrain (" + ButData.CComplexTrain.CCID + ", " + ButData.CComplexTrain.LEVEL + ", " + ButData.CComplexTrain.CDAY + ", " + ButData.CComplexTrain.ACT_IDS + ", " + ButData.CComplexTrain.TREST + ", " + ButData.CComplexTrain.TREADY + ", " + ButData.CComplexTrain.TDO + ", " + ButData.CComplexTrain.CDONET + ","+ButData.CComplexTrain.HARD+","+ButData.CComplexTrain.PAYED+") values(" + 2 + ", " + 2 + ", " + 7 + ", " + "\"14 4 5 6 11 17 15\"" + ",15,5,40, 0,3,1);");
        // ccid 3 begins; each of its fourteen rows stores payed 1 and hard 2 or 3, matching the
        // tcomplex row with cid 3, which also has payed 1.
        db.execSQL("insert into tcomplextrain (" + ButData.CComplexTrain.CCID + ", " + ButData.CComplexTrain.LEVEL + ", " + ButData.CComplexTrain.CDAY + ", " + ButData.CComplexTrain.ACT_IDS + ", " + ButData.CComplexTrain.TREST + ", " + ButData.CComplexTrain.TREADY + ", " + ButData.CComplexTrain.TDO + ", " + ButData.CComplexTrain.CDONET + ","+ButData.CComplexTrain.HARD+","+ButData.CComplexTrain.PAYED+") values(" + 3 + ", " + 1 + ", " + 1 + ", " + "\"14 4 5 8 9 10 20\"" + ",20,5,35, 0,2,1);");
        db.execSQL("insert into tcomplextrain (" + ButData.CComplexTrain.CCID + ", " + ButData.CComplexTrain.LEVEL + ", " + ButData.CComplexTrain.CDAY + ", " + ButData.CComplexTrain.ACT_IDS + ", " + ButData.CComplexTrain.TREST + ", " + ButData.CComplexTrain.TREADY + ", " + ButData.CComplexTrain.TDO + ", " + ButData.CComplexTrain.CDONET + ","+ButData.CComplexTrain.HARD+","+ButData.CComplexTrain.PAYED+") values(" + 3 + ", " + 1 + ", " + 2 + ", " + "\"7 2 3 19 12 13 17\"" + ",20,5,35, 0,2,1);");
        db.execSQL("insert into tcomplextrain (" + ButData.CComplexTrain.CCID + ", " + ButData.CComplexTrain.LEVEL + ", " + ButData.CComplexTrain.CDAY + ", " + ButData.CComplexTrain.ACT_IDS + ", " + ButData.CComplexTrain.TREST + ", " + ButData.CComplexTrain.TREADY + ", " + ButData.CComplexTrain.TDO + ", " + ButData.CComplexTrain.CDONET + ","+ButData.CComplexTrain.HARD+","+ButData.CComplexTrain.PAYED+") values(" + 3 + ", " + 1 + ", " + 3 + ", " + "\"7 4 5 8 11 12 16\"" + ",20,5,35, 0,2,1);");
        db.execSQL("insert into tcomplextrain (" + ButData.CComplexTrain.CCID + ", " + ButData.CComplexTrain.LEVEL + ", " + ButData.CComplexTrain.CDAY + ", " + ButData.CComplexTrain.ACT_IDS + ", " + ButData.CComplexTrain.TREST + ", " + ButData.CComplexTrain.TREADY + ", " + ButData.CComplexTrain.TDO + ", " + ButData.CComplexTrain.CDONET + ","+ButData.CComplexTrain.HARD+","+ButData.CComplexTrain.PAYED+") values(" + 3 + ", " + 1 + ", " + 4 + ", " + "\"1 2 3 6 20 13 15\"" + ",20,5,35, 0,2,1);");
        db.execSQL("insert into tcomplextrain (" + ButData.CComplexTrain.CCID + ", " + ButData.CComplexTrain.LEVEL + ", " + ButData.CComplexTrain.CDAY + ", " + ButData.CComplexTrain.ACT_IDS + ", " + ButData.CComplexTrain.TREST + ", " + ButData.CComplexTrain.TREADY + ", " + ButData.CComplexTrain.TDO + ", " + ButData.CComplexTrain.CDONET + ","+ButData.CComplexTrain.HARD+","+ButData.CComplexTrain.PAYED+") values(" + 3 + ", " + 1 + ", " + 5 + ", " + "\"14 16 4 5 6 20 19\"" + ",20,5,35, 0,2,1);");
        db.execSQL("insert into tcomplextrain (" + ButData.CComplexTrain.CCID + ", " + ButData.CComplexTrain.LEVEL + ", " + ButData.CComplexTrain.CDAY + ", " + ButData.CComplexTrain.ACT_IDS + ", " + ButData.CComplexTrain.TREST + ", " + ButData.CComplexTrain.TREADY + ", " + ButData.CComplexTrain.TDO + ", " + ButData.CComplexTrain.CDONET + ","+ButData.CComplexTrain.HARD+","+ButData.CComplexTrain.PAYED+") values(" + 3 + ", " + 1 + ", " + 6 + ", " + "\"7 4 5 6 8 11 12\"" + ",20,5,35, 0,3,1);");
        db.execSQL("insert into tcomplextrain (" + ButData.CComplexTrain.CCID + ", " + ButData.CComplexTrain.LEVEL + ", " + ButData.CComplexTrain.CDAY + ", " + ButData.CComplexTrain.ACT_IDS + ", " + ButData.CComplexTrain.TREST + ", " + ButData.CComplexTrain.TREADY + ", " + ButData.CComplexTrain.TDO + ", " + ButData.CComplexTrain.CDONET + ","+ButData.CComplexTrain.HARD+","+ButData.CComplexTrain.PAYED+") values(" + 3 + ", " + 1 + ", " + 7 + ", " + "\"1 2 3 11 13 17 15\"" + ",20,5,35, 0,3,1);");
        // ccid 3 level 2, days 1 to 7.
        db.execSQL("insert into tcomplextrain (" + ButData.CComplexTrain.CCID + ", " + ButData.CComplexTrain.LEVEL + ", " + ButData.CComplexTrain.CDAY + ", " + ButData.CComplexTrain.ACT_IDS + ", " + ButData.CComplexTrain.TREST + ", " + ButData.CComplexTrain.TREADY + ", " + ButData.CComplexTrain.TDO + ", " + ButData.CComplexTrain.CDONET + ","+ButData.CComplexTrain.HARD+","+ButData.CComplexTrain.PAYED+") values(" + 3 + ", " + 2 + ", " + 1 + ", " + "\"14 2 3 6 8 20 17\"" + ",20,5,35, 0,2,1);");
        db.execSQL("insert into tcomplextrain (" + ButData.CComplexTrain.CCID + ", " + ButData.CComplexTrain.LEVEL + ", " + ButData.CComplexTrain.CDAY + ", " + ButData.CComplexTrain.ACT_IDS + ", " + ButData.CComplexTrain.TREST + ", " + ButData.CComplexTrain.TREADY + ", " + ButData.CComplexTrain.TDO + ", " + ButData.CComplexTrain.CDONET + ","+ButData.CComplexTrain.HARD+","+ButData.CComplexTrain.PAYED+") values(" + 3 + ", " + 2 + ", " + 2 + ", " + "\"7 4 5 8 10 12 13\"" + ",20,5,35, 0,3,1);");
        db.execSQL("insert into tcomplextrain (" + ButData.CComplexTrain.CCID + ", " + ButData.CComplexTrain.LEVEL + ", " + ButData.CComplexTrain.CDAY + ", " + ButData.CComplexTrain.ACT_IDS + ", " + ButData.CComplexTrain.TREST + ", " + ButData.CComplexTrain.TREADY + ", " + ButData.CComplexTrain.TDO + ", " + ButData.CComplexTrain.CDONET + ","+ButData.CComplexTrain.HARD+","+ButData.CComplexTrain.PAYED+") values(" + 3 + ", " + 2 + ", " + 3 + ", " + "\"2 3 19 20 12 13 17\"" + ",20,5,35, 0,2,1);");
        db.execSQL("insert into tcomplextrain (" + ButData.CComplexTrain.CCID + ", " + ButData.CComplexTrain.LEVEL + ", " + ButData.CComplexTrain.CDAY + ", " + ButData.CComplexTrain.ACT_IDS + ", " + ButData.CComplexTrain.TREST + ", " + ButData.CComplexTrain.TREADY + ", " + ButData.CComplexTrain.TDO + ", " + ButData.CComplexTrain.CDONET + ","+ButData.CComplexTrain.HARD+","+ButData.CComplexTrain.PAYED+") values(" + 3 + ", " + 2 + ", " + 4 + ", " + "\"7 2 3 15 17 16 11\"" + ",20,5,35, 0,3,1);");
        db.execSQL("insert into tcomplextrain (" + ButData.CComplexTrain.CCID + ", " + ButData.CComplexTrain.LEVEL + ", " + ButData.CComplexTrain.CDAY + ", " + ButData.CComplexTrain.ACT_IDS + ", " + ButData.CComplexTrain.TREST + ", " + ButData.CComplexTrain.TREADY + ", " + ButData.CComplexTrain.TDO + ", " + ButData.CComplexTrain.CDONET + ","+ButData.CComplexTrain.HARD+","+ButData.CComplexTrain.PAYED+") values(" + 3 + ", " + 2 + ", " + 5 + ", " + "\"4 5 7 11 12 20 19\"" + ",20,5,35, 0,2,1);");
        db.execSQL("insert into tcomplextrain (" + ButData.CComplexTrain.CCID + ", " + ButData.CComplexTrain.LEVEL + ", " + ButData.CComplexTrain.CDAY + ", " + ButData.CComplexTrain.ACT_IDS + ", " + ButData.CComplexTrain.TREST + ", " + ButData.CComplexTrain.TREADY + ", " + ButData.CComplexTrain.TDO + ", " + ButData.CComplexTrain.CDONET + ","+ButData.CComplexTrain.HARD+","+ButData.CComplexTrain.PAYED+") values(" + 3 + ", " + 2 + ", " + 6 + ", " + "\"14 2 3 18 15 8 11\"" + ",20,5,35, 0,3,1);");
        // Last seed row: 3 programs times 2 levels times 7 days give 42 tcomplextrain rows, each
        // with cdonet 0 and seven ids from 1 to 20, the range mAData answers from its non-R
        // arrays.
        db.execSQL("insert into tcomplextrain (" + ButData.CComplexTrain.CCID + ", " + ButData.CComplexTrain.LEVEL + ", " + ButData.CComplexTrain.CDAY + ", " + ButData.CComplexTrain.ACT_IDS + ", " + ButData.CComplexTrain.TREST + ", " + ButData.CComplexTrain.TREADY + ", " + ButData.CComplexTrain.TDO + ", " + ButData.CComplexTrain.CDONET + ","+ButData.CComplexTrain.HARD+","+ButData.CComplexTrain.PAYED+") values(" + 3 + ", " + 2 + ", " + 7 + ", " + "\"7 4 5 6 8 12 10\"" + ",20,5,35, 0,2,1);");
    }
}
