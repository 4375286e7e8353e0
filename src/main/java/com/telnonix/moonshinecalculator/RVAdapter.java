/*
 * Shows saved notes in a RecyclerView and lets the user act on them. A tap shares the note's name,
 * ingredients and zatir as plain text through the system chooser. A long press opens a dialog to
 * cancel, delete the row from the notes table, or open sem_notes with every field for editing. The
 * context must be a sem_viewnotes activity, because deletion casts it to build the database helper
 * and to call its onRestart.
 */
package com.telnonix.moonshinecalculator;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners.NotesDbHelper;

import java.util.List;

public class RVAdapter extends RecyclerView.Adapter<RVAdapter.ViewHolder> {

    private LayoutInflater mInflater;
    private List<NotesItem> nData;
    private Context context;
    /**
     * Created anew on each delete and closed right after it, so no database stays open between
     * deletes.
     */
    NotesDbHelper dbHelper;

    /**
     * The inflater is taken once from the given context and reused for every row.
     */
    RVAdapter(Context context, List<NotesItem> data) {
        this.mInflater = LayoutInflater.from(context);
        this.nData = data;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return nData.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        viewHolder.bind(nData.get(i));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = mInflater.inflate(R.layout.rv_notes, viewGroup, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView note_id;
        TextView note_name;
        TextView note_ingrid;
        TextView note_zatir;
        TextView note_note;
        RatingBar note_exp;
        TextView note_date;

        public ViewHolder(View itemView) {
            super(itemView);
            note_id = (TextView) itemView.findViewById(R.id.rv_id);
            note_name = (TextView) itemView.findViewById(R.id.rv_noteName);
            note_ingrid = (TextView) itemView.findViewById(R.id.rv_noteIngrid);
            note_zatir = (TextView) itemView.findViewById(R.id.rv_noteZatir);
            note_note = (TextView) itemView.findViewById(R.id.rv_noteNote);
            note_exp = (RatingBar) itemView.findViewById(R.id.rv_ratingBar);
            note_date = (TextView) itemView.findViewById(R.id.rv_notedate);

            // getAdapterPosition is read when the click happens, not at bind time, so the shared
            // item matches the row's current place in nData.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);

                     String shareBody = "";
                     sendIntent.setType("text/plain");
                     int position = getAdapterPosition();
                     // Each line is a localized label, a colon and the value; the zatir line ends
                     // without a newline, giving three lines of the form label: value.
                     shareBody += context.getString(R.string.notes_name) + ": " + nData.get(position).getName() + "\n";
                     shareBody += context.getString(R.string.notes_ingrid) + ": " + nData.get(position).getIngrid() + "\n";
                     shareBody += context.getString(R.string.notes_zatir) + ": " + nData.get(position).getZatir();
                     sendIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                    // If no app can take the send intent, startActivity throws
                    // ActivityNotFoundException and only a short toast is shown.
                    try {
                         context.startActivity(Intent.createChooser(sendIntent, "socials"));
                    } catch (ActivityNotFoundException ex) {
                         Toast.makeText(context, "Some error", Toast.LENGTH_SHORT).show();
                    }

                }
            });

           itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    AlertDialog.Builder ad = new AlertDialog.Builder(context);
                    ad.setTitle(R.string.select_action);
                    // Back presses and outside taps cannot dismiss the dialog, so one of the three
                    // buttons must end it; the positive button only shows a toast.
                    ad.setCancelable(false);
                    ad.setPositiveButton(R.string.action_cancel, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int arg1) {
                            Toast.makeText(context, R.string.action_cancel, Toast.LENGTH_SHORT).show();
                        }
                    });

                    ad.setNeutralButton(R.string.action_delete, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int arg1) {
                            dbHelper = new NotesDbHelper((sem_viewnotes) context);
                            SQLiteDatabase db;

                            int position = getAdapterPosition();

                            db = dbHelper.getWritableDatabase();
                            // The row is matched by the id text that bind wrote into note_id, so
                            // the delete targets the note shown in this holder.
                            db.delete(DBHelper.TABLE_NOTES,
                                    DBHelper.KEY_ID + " = ?", new String[]{note_id.getText().toString()});
                            // The database is released before onRestart is invoked on the hosting
                            // sem_viewnotes context.
                            dbHelper.close();

                            ((sem_viewnotes) context).onRestart();
                        }
                    });

                    ad.setNegativeButton(R.string.action_edit, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int arg1) {
                            int position = getAdapterPosition();

                            // Every field of the note is sent under its own data_ key, so the edit
                            // screen receives the whole row.
                            Intent intent = new Intent(context, sem_notes.class);
                            intent.putExtra("data_id", nData.get(position).getId());
                            intent.putExtra("data_name", nData.get(position).getName());
                            intent.putExtra("data_ingrid", nData.get(position).getIngrid());
                            intent.putExtra("data_zatir", nData.get(position).getZatir());
                            intent.putExtra("data_note", nData.get(position).getNote());
                            intent.putExtra("data_exp", nData.get(position).getExp());
                            intent.putExtra("data_notedate", nData.get(position).getNotedate());

                            context.startActivity(intent);

                        }
                    });
                    AlertDialog adStart = ad.create();
                    adStart.show();
                    // Returning false reports the long press as not consumed.
                    return false;
                }
            });

        }

        public void bind(NotesItem note) {
            // getId must be non-null; its text in note_id is later used as the delete key.
            note_id.setText(note.getId().toString());
            note_name.setText(note.getName());
            note_ingrid.setText(note.getIngrid());
            note_zatir.setText(note.getZatir());
            note_note.setText(note.getNote());
            // The Integer exp is unboxed and widened to a float number of stars, so 3 becomes 3.0.
            note_exp.setRating(note.getExp());
            note_date.setText(note.getNotedate());
        }
    }
}
