/*
 * Dialog button listener whose mode is fixed at construction. Modes 0 and 1 go to handlers with
 * empty bodies, and any other mode cancels the dialog.
 */
package app.listeners;

import android.content.DialogInterface;

public final class DialogButtonListener implements DialogInterface.OnClickListener {
    public final int mode;

    public DialogButtonListener(int i) {
        this.mode = i;
    }

    private final void onNegativeClick(DialogInterface dialogInterface, int i) {
    }

    private final void onPositiveClick(DialogInterface dialogInterface, int i) {
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        // cancel() runs the dialog's cancel listener, if one is set, and then dismisses the
        // dialog. Modes 0 and 1 leave the dialog to the button's own default handling.
        switch (this.mode) {
            case 0:
                onPositiveClick(dialogInterface, i);
                return;
            case 1:
                onNegativeClick(dialogInterface, i);
                return;
            default:
                dialogInterface.cancel();
                return;
        }
    }
}
