/*
 * Constants naming the SQLite database, the preferences file, each table and each column, which
 * PDBHelper concatenates into its CREATE and INSERT statements; each nested class holds the
 * columns of one table.
 */
package taltelin.melsevenabs.db;

public class ButData{
    /**
     * Passed to SQLiteOpenHelper; raising it makes PDBHelper.onUpgrade drop every table and
     * rebuild it with fresh seed rows.
     */
    public static final int DB_VERSION = 1;
    public static final String DB_NAME = "mybutt";
    /**
     * SharedPreferences file in which PDBHelper.update stores its one-time creation flag.
     */
    public static final String APP_PREFERENCES = "myprefs";

    public static final String TNOTIF = "tnotif";
    public static final String TMEASURES = "tmeasures";

    public static final String TCOMPLEX = "tcomplex";
    public static final String TDACTIVITY = "tdactivity";
    public static final String TDCOMPLEX = "tdcomplex";
    public static final String TCOMPLEXTRAIN = "tcomplextrain";


    /**
     * Columns of tcomplex; the seed gives three rows whose cid and hard are both 1, 2 and 3.
     */
    public class CComplex{
        public static final String _ID = "_id";
        public static final String NAME = "name";
        public static final String DESCR = "descr";
        public static final String CID = "cid"; //object id in resources
        public static final String HARD = "hard"; //1,2,3
        public static final String DELETED = "deleted"; // 0 not
        public static final String ACTIVETRAIN = "activetrain"; // -1 - not active or day
        public static final String PAYED = "payed"; // 0 - yes
        public static final String ICON = "icon";
    }
    /**
     * Columns of tdactivity, which PDBHelper creates with no rows.
     */
    public class CDActivity{
        public static final String _ID = "_id";
        public static final String A_ID = "a_id"; //id activity
        public static final String MDATE = "mdate";
        public static final String LAST = "last"; //seconds
        public static final String CNTDO = "cntdo";
    }
    /**
     * Columns of tdcomplex, created with no rows; actids is declared TEXT and ctid INTEGER.
     */
    public class CDComplex{
        public static final String _ID = "_id";
        public static final String LDOING = "ldoing"; //doing seconds
        public static final String LCALORY = "lcalory";
        public static final String MDATE = "mdate";
        public static final String ACTIDS = "actids"; //activity ids
        public static final String CT_ID = "ctid"; //id in complextrain
    }
    /**
     * Columns of tcomplextrain; every seeded row stores act_ids as seven ids from 1 to 20 and sets
     * ccid to 1, 2 or 3, the same values seeded into tcomplex cid.
     */
    public class CComplexTrain{
        public static final String _ID = "_id";
        public static final String ACT_IDS = "act_ids"; //activity ids separated by spaces
        public static final String CCID = "ccid"; //id in complex
        public static final String LEVEL = "level";
        public static final String HARD = "hard";
        public static final String CDAY = "cday";
        public static final String TDO = "tdo";
        public static final String TREADY = "tready";
        public static final String TREST = "trest";
        public static final String CDONET = "cdonet"; // 0 not
        public static final String PAYED = "payed"; // 0 not
        public static final String MDATE = "mdate";
    }


    /**
     * Columns of tnotif; these constants are lower-case and their text is used unchanged as the
     * column names.
     */
    public class CNotif {
        public static final String _ID = "_id";
        public static final String name = "name";
        public static final String mtime = "mtime";
        public static final String dof = "dof";
        public static final String repeatType = "repeatType";
    }
    /**
     * Columns of tmeasures; every value except _id and mdate is declared TEXT.
     */
    public class CMeasures {
        public static final String _ID = "_id";
        public static final String WEIGHT = "weight";
        public static final String MDATE = "mdate";
        public static final String TALIA = "talia";
        public static final String GRYD = "gryd";
        public static final String PHOTO = "photo";
        public static final String BEDRA = "bedra";

    }
}
