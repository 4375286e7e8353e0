/*
 * Shows the saved notes from the MyNotes table as a list, and copies them to or from an XML file
 * the user picks. loadNotes reads every row into NotesItem objects and hands them to an RVAdapter;
 * onStart and onRestart both call it, so the list is rebuilt each time the screen becomes visible
 * again. The options menu opens a blank note editor or a web page, or it starts the system
 * document picker with request code 1 for export or 2 for import. onActivityResult chooses its
 * branch by that code: export writes one note element per row, and import streams the file and
 * inserts one row for each closing note tag.
 */
package com.telnonix.moonshinecalculator;

import androidx.core.app.ActivityCompat;

import app.listeners.BackPressCallback;
import app.listeners.NotesDbHelper;
import app.listeners.ActionClickListener;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Xml;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlSerializer;

public class sem_viewnotes extends AppCompatActivity {

    /**
     * Created in onCreate, so loadNotes must not run before onCreate has finished.
     */
    public NotesDbHelper dbHelper;
    /**
     * The list view in the layout; loadNotes gives it a new adapter on every call instead of
     * updating the old one.
     */
    public RecyclerView notesRecycler;

    /**
     * Builds the whole list again from scratch. With an empty table, moveToFirst fails, so no rows
     * are read and the adapter gets an empty list.
     */
    public final void loadNotes() {
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        Cursor cursor = db.query("MyNotes", null, null, null, null, null, null);

        ArrayList<NotesItem> notes = new ArrayList<>();
        if (cursor.moveToFirst()) {
            // Columns are looked up by name once, before the loop, and reused for every row.
            int idIdx = cursor.getColumnIndex("_id");
            int nameIdx = cursor.getColumnIndex("name");
            int ingridIdx = cursor.getColumnIndex("ingrid");
            int zatirIdx = cursor.getColumnIndex("zatir");
            int noteIdx = cursor.getColumnIndex("note");
            int expIdx = cursor.getColumnIndex("exp");
            int notedateIdx = cursor.getColumnIndex("notedate");
            do {
                // The _id and exp columns are read as ints. The rest are read as strings, so a
                // null column reaches NotesItem as null.
                Integer id = cursor.getInt(idIdx);
                String name = cursor.getString(nameIdx);
                String ingrid = cursor.getString(ingridIdx);
                String zatir = cursor.getString(zatirIdx);
                String note = cursor.getString(noteIdx);
                Integer exp = cursor.getInt(expIdx);
                String notedate = cursor.getString(notedateIdx);

                NotesItem item = new NotesItem(id, name, ingrid, zatir, note, exp, notedate);

                notes.add(item);

            } while (cursor.moveToNext());
        }
        // The cursor is closed once all rows have been copied into NotesItem objects. The database
        // stays open through the helper.
        cursor.close();

        LinearLayoutManager layoutManager = new LinearLayoutManager(1);
        notesRecycler.setLayoutManager(layoutManager);

        // RVAdapter gets this activity and the freshly built list. Nothing else keeps a reference
        // to the list.
        RVAdapter adapter = new RVAdapter(this, notes);
        notesRecycler.setAdapter(adapter);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sem_viewnotes);

        // This assumes the theme supplies an action bar; if getSupportActionBar returned null,
        // show() would throw here.
        var actionBar = getSupportActionBar();
        actionBar.show();
        actionBar.setDisplayHomeAsUpEnabled(true);

        overridePendingTransition(R.anim.no_motion, R.anim.detail_act_out_r);

        dbHelper = new NotesDbHelper(this);
        notesRecycler = findViewById(R.id.rv_notes_list);

        // The add button's behaviour comes from ActionClickListener, which is given the value 3
        // and this activity.
        findViewById(R.id.notes_add_btn).setOnClickListener(new ActionClickListener(3, sem_viewnotes.this));

        // Read-storage permission is requested only on API 30 and above, and only when it is not
        // already granted. The request uses code 2, which onRequestPermissionsResult would see;
        // the import picker's code 2 goes to onActivityResult instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 2);
            }
        }

        // Back presses go to BackPressCallback, which is given this activity and the value 28.
        getOnBackPressedDispatcher().addCallback(this,
                new BackPressCallback(this, 28));
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.notes_list, menu);
        // Returning true makes the inflated notes_list menu visible.
        return true;
    }

    //Обработка любого выбранного элемента из списка меню
    @SuppressLint("QueryPermissionsNeeded")
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            // The up arrow closes the screen, with a reverse slide animation. It breaks out of the
            // switch and returns true at the end.
            case android.R.id.home:
                finish();
                overridePendingTransition(R.anim.detail_act_in_l, R.anim.main_act_out_r);
                break;
            case R.id.action_notes_scan_quicknote:
                // Opens sem_notes with every data_ extra set to an empty string, so the editor
                // starts with a blank note rather than an existing row.
                Intent it_sem_notes = new Intent(sem_viewnotes.this, sem_notes.class);
                it_sem_notes.putExtra("data_id", "");
                it_sem_notes.putExtra("data_name", "");
                it_sem_notes.putExtra("data_ingrid", "");
                it_sem_notes.putExtra("data_zatir", "");
                it_sem_notes.putExtra("data_note", "");
                it_sem_notes.putExtra("data_exp", "");
                it_sem_notes.putExtra("data_notedate", "");
                startActivity(it_sem_notes);
                return true;
            case R.id.action_notes_export:
                // Asks the system to create a new XML document, with a suggested file name. The
                // chosen Uri comes back in onActivityResult under request code 1.
                Intent writeFileIntent = new Intent(Intent.ACTION_CREATE_DOCUMENT);
                writeFileIntent.addCategory(Intent.CATEGORY_OPENABLE);
                writeFileIntent.setType("text/xml");
                writeFileIntent.putExtra(Intent.EXTRA_TITLE, "ms_notes_export.xml");
                startActivityForResult(writeFileIntent, 1);
                return true;
            case R.id.action_notes_clear:
                // This menu item opens a web page in an external viewer and does not clear
                // anything.
                Intent intent_mtc = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.calcsite.example/alco-theory/18-export-import-notes"));
                startActivity(intent_mtc);
                return true;
            case R.id.action_notes_import:
                // Lets the user open an existing XML document; the result comes back under request
                // code 2.
                Intent readFileIntent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
                readFileIntent.addCategory(Intent.CATEGORY_OPENABLE);
                readFileIntent.setType("text/xml");
                startActivityForResult(readFileIntent, 2);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
        return true;
    }

    @Override
    public final void onStart() {
        super.onStart();
        loadNotes();
    }

    @Override
    public final void onRestart() {
        super.onRestart();
        loadNotes();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or missing data skips both branches, so nothing is read or written.
        if (resultCode == Activity.RESULT_OK && data != null) {
            Uri uri = data.getData();

            if (requestCode == 1) { //экспорт
                SQLiteDatabase db = null;
                Cursor cursor = null;
                try {
                    // A separate helper and connection are opened here and closed in finally. This
                    // leaves the dbHelper used by loadNotes untouched.
                    NotesDbHelper dbExpHelper = new NotesDbHelper(this);
                    db = dbExpHelper.getReadableDatabase();
                    cursor = db.query("MyNotes", null, null, null, null, null, null);

                    OutputStream outputStream = getContentResolver().openOutputStream(uri);
                    XmlSerializer serializer = Xml.newSerializer();
                    serializer.setOutput(outputStream, "UTF-8");

                    serializer.startDocument("UTF-8", true);
                    // The output looks like notes, then note with an id attribute, then children
                    // name, ingrid, zatir, noteText, exp and notedate.
                    serializer.startTag("", "notes");

                    if (cursor.moveToFirst()) {
                        do {
                            serializer.startTag("", "note");

                            // Every column is read with getString, including the integer _id and
                            // exp columns, so they are written as text.
                            serializer.attribute("", "id", cursor.getString(cursor.getColumnIndexOrThrow("_id")));

                            serializer.startTag("", "name");
                            serializer.text(cursor.getString(cursor.getColumnIndexOrThrow("name")));
                            serializer.endTag("", "name");

                            serializer.startTag("", "ingrid");
                            serializer.text(cursor.getString(cursor.getColumnIndexOrThrow("ingrid")));
                            serializer.endTag("", "ingrid");

                            serializer.startTag("", "zatir");
                            serializer.text(cursor.getString(cursor.getColumnIndexOrThrow("zatir")));
                            serializer.endTag("", "zatir");

                            // The note column is written under the tag noteText, and import maps
                            // noteText back to note. The two names must change together.
                            serializer.startTag("", "noteText");
                            serializer.text(cursor.getString(cursor.getColumnIndexOrThrow("note")));
                            serializer.endTag("", "noteText");

                            serializer.startTag("", "exp");
                            serializer.text(cursor.getString(cursor.getColumnIndexOrThrow("exp")));
                            serializer.endTag("", "exp");

                            serializer.startTag("", "notedate");
                            serializer.text(cursor.getString(cursor.getColumnIndexOrThrow("notedate")));
                            serializer.endTag("", "notedate");

                            serializer.endTag("", "note");
                        } while (cursor.moveToNext());
                    }

                    serializer.endTag("", "notes");
                    serializer.endDocument();
                    serializer.flush();

                    outputStream.close();
                    // The toast appears only if every write and the close succeed. Any exception
                    // skips it, and printStackTrace is the only sign of failure.
                    Toast.makeText(this, getString(R.string.text_toast_notes_export_to_file), Toast.LENGTH_SHORT).show();
                } catch (java.lang.Exception e) {
                    e.printStackTrace();
                } finally {
                    // finally closes the cursor and database whether the export worked or failed.
                    if (cursor != null) cursor.close();
                    if (db != null) db.close();
                }
            } else if (requestCode == 2) { //импорт
                SQLiteDatabase db = null;
                try {
                    NotesDbHelper dbImpHelper = new NotesDbHelper(this);
                    db = dbImpHelper.getWritableDatabase();

                    InputStream inputStream = getContentResolver().openInputStream(uri);
                    XmlPullParser parser = Xml.newPullParser();
                    // A null encoding lets the parser work out the encoding from the document
                    // itself.
                    parser.setInput(inputStream, null);

                    String text = null;
                    int eventType = parser.getEventType();

                    ContentValues vFile = null;

                    // The file is read one event at a time. text holds the last character data
                    // seen, and vFile holds the note being built.
                    while (eventType != XmlPullParser.END_DOCUMENT) {
                        String tagFile = parser.getName();
                        switch (eventType) {
                            case XmlPullParser.START_TAG:
                                // Each start tag resets text to an empty string. This way an empty
                                // element like <name/> stores "" instead of the text from the
                                // element before it.
                                text = "";
                                // A new ContentValues is started only at a note start tag, and
                                // this match ignores case. Tags before the first note are dropped
                                // because vFile is still null.
                                if ("note".equalsIgnoreCase(tagFile)) {
                                    vFile = new ContentValues();
                                }
                                break;
                            case XmlPullParser.END_TAG:
                                if(vFile != null) {
                                    // Closing tags are matched by exact case. For example, <note
                                    // id="5"><name>Rye</name></note> puts name=Rye at </name> and
                                    // then inserts at </note>.
                                    switch (tagFile) {
                                        case "name":
                                            vFile.put("name", text);
                                            break;
                                        case "ingrid":
                                            vFile.put("ingrid", text);
                                            break;
                                        case "zatir":
                                            vFile.put("zatir", text);
                                            break;
                                        case "noteText":
                                            vFile.put("note", text);
                                            break;
                                        case "exp":
                                            vFile.put("exp", text);
                                            break;
                                        case "notedate":
                                            vFile.put("notedate", text);
                                            break;
                                        // Each closing note inserts the values gathered so far.
                                        // The id attribute is never read, so vFile carries no _id
                                        // value.
                                        case "note":
                                            db.insert("MyNotes", null, vFile);
                                            break;
                                    }
                                }
                                break;
                            case XmlPullParser.TEXT:
                                // Whitespace between tags also comes in as TEXT and overwrites
                                // text. It is harmless, because the next start tag resets text
                                // before any value is stored.
                                text = parser.getText();
                                break;
                        }
                        eventType = parser.next();
                    }

                    inputStream.close();
                    Toast.makeText(this, getString(R.string.text_toast_notes_import_from_file), Toast.LENGTH_SHORT).show();
                } catch (java.lang.Exception e) {
                    e.printStackTrace();
                } finally {
                    // Only the database is closed here. Rows inserted before a parse error stay in
                    // the table, because no transaction wraps the inserts.
                    if (db != null) db.close();
                }
            }
        }
    }
}
