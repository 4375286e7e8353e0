/*
 * Long-click handler whose kind picks both the type of target and the action. It starts a view
 * intent with the MIME type vnd.android.cursor.item/event from MainActivity_v2, shows a
 * three-button dialog for a NoteRowHolder, or validates and calculates on sem_Napitok or
 * sem_massmixing. Kinds 0 and 1 break out and return false, leaving the long click unconsumed.
 * Every other value, including a negative one, returns true.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertController.AlertParams;
import androidx.appcompat.app.AlertDialog;

import com.telnonix.moonshinecalculator.MainActivity_v2;
import com.telnonix.moonshinecalculator.R;
import com.telnonix.moonshinecalculator.sem_Napitok;
import com.telnonix.moonshinecalculator.sem_massmixing;

/**
 * Long-click handler. The target must be a MainActivity_v2 for kind 0, a NoteRowHolder for 1, a
 * sem_Napitok for 2 and a sem_massmixing otherwise.
 */
public final class ItemLongClickListener implements View.OnLongClickListener {
    public final Object target;
    public final int kind;

    public ItemLongClickListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final boolean onLongClick(View view) {
        switch (this.kind) {
            case 0: {
                Intent intent = new Intent("android.intent.action.VIEW");
                // The intent carries only a type and no data URI, so startActivity throws
                // ActivityNotFoundException if no installed app handles that type.
                intent.setType("vnd.android.cursor.item/event");
                ((MainActivity_v2) this.target).startActivity(intent);
            } break;
            case 1: {
                NoteRowHolder holder = (NoteRowHolder) this.target;
                // Kind 1 builds a dialog whose three buttons get NoteRowDialogListener kinds 2, 1
                // and 0, each passing this listener back.
                AlertDialog.Builder builder = new AlertDialog.Builder(holder.parent.context);
                builder.setTitle(R.string.usedprofiles_title);
                // The neutral button is set through the builder's params fields. cancelable false
                // means a back press or an outside tap does not close the dialog, so only a button
                // closes it.
                AlertParams params = builder.params;
                params.cancelable = false;
                builder.setPositiveButton(R.string.exitSettings, new NoteRowDialogListener(this, 2));
                NoteRowDialogListener buttonListener = new NoteRowDialogListener(this, 1);
                params.neutralText = params.context.getText(R.string.sd_title);
                params.neutralListener = buttonListener;
                builder.setNegativeButton(R.string.cancel, new NoteRowDialogListener(this, 0));
                builder.create().show();
            } break;
            case 2: {
                sem_Napitok napitok = (sem_Napitok) this.target;
                // calculate() runs only if the static validateInput check on the same screen
                // returns true, but the long click is consumed either way.
                if (sem_Napitok.validateInput(napitok)) {
                    napitok.calculate();
                }
            } return true;
            default: {
                sem_massmixing massMixing = (sem_massmixing) this.target;
                if (sem_massmixing.validateInput(massMixing)) {
                    massMixing.calculate();
                }
            } return true;
        }
        // Reached only from kinds 0 and 1, which break out of the switch.
        return false;
    }
}
