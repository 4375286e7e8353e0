/*
 * Creates and migrates the SQLite database "BrewNotes", which holds one MyNotes row per note.
 */
package app.listeners;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.appcompat.app.AppCompatActivity;

public final class NotesDbHelper extends SQLiteOpenHelper {
    public NotesDbHelper(AppCompatActivity main) {
        // Version 2 is the schema that onCreate builds. A fresh install therefore skips onUpgrade,
        // and a version 1 database runs it once.
        super(main, "BrewNotes", null, 2);
        String DB_PATH = main.getDatabasePath("BrewNotes").getPath();
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
        // Declaring _id as integer primary key makes it the rowid, so SQLite assigns an id when an
        // insert leaves it out.
        db.execSQL("create table MyNotes(_id integer primary key,name text,ingrid text,zatir text,note text,exp text,notedate text)");
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // version 2 added the note date column
        if (oldVersion < 2) {
            db.execSQL("ALTER TABLE MyNotes ADD COLUMN notedate text ");
        }
    }
}
