/*
 * Opens the local SQLite database of brew notes, creating its single notes table on first use and
 * migrating older schemas when the stored version is below DATABASE_VERSION. The column-name
 * constants are shared with code that reads and deletes rows, such as the delete in RVAdapter.
 */
package com.telnonix.moonshinecalculator;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

@SuppressWarnings("WeakerAccess")
public class DBHelper extends SQLiteOpenHelper {

    /**
     * Raising this number makes SQLiteOpenHelper call onUpgrade on devices that hold an older
     * database.
     */
    public static final int DATABASE_VERSION = 2;
    public static final String DATABASE_NAME = "BrewNotes";
    public static final String TABLE_NOTES = "MyNotes";

    public static final String KEY_ID = "_id";
    public static final String KEY_NAME = "name";
    public static final String KEY_INGRID = "ingrid";
    public static final String KEY_ZATIR = "zatir";
    public static final String KEY_NOTE = "note";
    public static final String KEY_EXP = "exp";
    public static final String KEY_NOTEDATE = "notedate";

    public DBHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        String s = "create table " + TABLE_NOTES + "(" +
                KEY_ID + " integer primary key," +
                KEY_NAME + " text," +
                KEY_INGRID + " text," +
                KEY_ZATIR + " text," +
                KEY_NOTE + " text," +
                KEY_EXP + " text," +
                KEY_NOTEDATE + " text" + ")";
        db.execSQL(s);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Fresh installs get notedate from onCreate and never run this; a version 1 database gains
        // the column here, and its existing rows hold null in it.
        if (oldVersion < 2) {
            db.execSQL("ALTER TABLE " + TABLE_NOTES + " ADD COLUMN " + KEY_NOTEDATE + " text ");
        }

    }
}
