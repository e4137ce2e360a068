/*
 * Creates and versions golive.db at schema version 4. onCreate builds the login, city, black_list
 * and watch_anchor_history tables, which LocalStore reads and writes with plain SQL.
 */
package storage;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class MainDbHelper extends SQLiteOpenHelper {

    public MainDbHelper(Context context) {
        super(context, "golive.db", null, 4);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(" CREATE TABLE IF NOT EXISTS login (id integer primary key autoincrement, "
                + " uid text not null, "
                + " password text not null, "
                + " idx integer not null, "
                + " type integer not null, "
                + "time integer not null "
                + "); ");
        // city is an FTS3 virtual table with two text columns. Its rows have only the implicit
        // rowid, which LocalStore aliases to _id and the intent data id for search suggestions.
        db.execSQL("CREATE VIRTUAL TABLE city USING fts3 ( suggest_text_1 , suggest_text_2 ); ");
        db.execSQL(" CREATE TABLE IF NOT EXISTS black_list (id integer primary key autoincrement, "
                + " useridx integer not null, "
                + "blackidx integer not null, "
                + "name text not null, "
                + " head text not null, "
                + " time integer not null "
                + "); ");
        db.execSQL(" CREATE TABLE IF NOT EXISTS watch_anchor_history (id integer primary key autoincrement, "
                + " useridx integer not null, "
                + "anchoridx integer not null, "
                + "name text not null, "
                + " roomid integer not null, "
                + " serverid integer not null, "
                + " head text not null "
                + "); ");
    }

    /**
     * This runs no statements, so an upgrade to version 4 keeps the tables exactly as they already
     * exist.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
