/*
 * Handles clicks for the sem_massmixing screen, one instance per button, with kind choosing the
 * action. Kind 0 checks the inputs through sem_massmixing.checkInput and, if they pass, asks a
 * yes/no question whose buttons are DialogClickListener instances with kinds 0 and 1. Kinds 1 and
 * 2 clear firstInput or secondInput, and any other kind clears thirdInput; each then focuses that
 * field and requests the soft keyboard.
 */
package app.listeners;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.telnonix.moonshinecalculator.sem_massmixing;
import com.telnonix.moonshinecalculator.R;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AlertController.AlertParams;

public final class ButtonClickHandler implements View.OnClickListener {
    public final int kind;            // 0 — диалог, 1 — firstInput, 2 — secondInput, иначе — thirdInput
    public final sem_massmixing owner;

    public ButtonClickHandler(sem_massmixing owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0: {
                sem_massmixing activity = owner;
                // When checkInput returns false nothing happens, so the question dialog is only
                // built for input that passed the check.
                boolean inputOk = sem_massmixing.checkInput(activity);

                if (inputOk) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    // builder.params is written directly to set the icon id and the cancelable
                    // flag; these land in the same parameters the setter calls fill, so they must
                    // be set before create().
                    AlertParams params = builder.params;

                    builder.setTitle(R.string.temp_correction_title);
                    builder.setMessage(R.string.temp_correction_question);
                    params.iconId = R.drawable.ic_dialog_temp;

                    // Both listeners receive this handler, which is how DialogClickListener
                    // reaches the activity through owner.owner.
                    builder.setPositiveButton(R.string.yes, new DialogClickListener(this, 0));
                    builder.setNegativeButton(R.string.no, new DialogClickListener(this, 1));

                    params.cancelable = true;
                    builder.create().show();
                }
                break;
            }
            case 1: {
                sem_massmixing activity = owner;
                // setText(null) leaves the field empty; focus is moved here before showSoftInput
                // so the keyboard attaches to this field, and SHOW_IMPLICIT is only a request the
                // system may decline.
                activity.firstInput.setText(null);
                activity.firstInput.requestFocus();
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(activity.firstInput, InputMethodManager.SHOW_IMPLICIT);
                break;
            }
            case 2: {
                sem_massmixing activity = owner;
                activity.secondInput.setText(null);
                activity.secondInput.requestFocus();
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(activity.secondInput, InputMethodManager.SHOW_IMPLICIT);
                break;
            }
            default: {
                sem_massmixing activity = owner;
                activity.thirdInput.setText(null);
                activity.thirdInput.requestFocus();
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(activity.thirdInput, InputMethodManager.SHOW_IMPLICIT);
                break;
            }
        }
    }
}
