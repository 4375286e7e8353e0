/* Stand-in for AppCompat's AlertDialog.Builder (D0.k_2 and dialog.AlertDialogBuilder in the
 * compiled code): builds a real platform alert dialog from its AlertParams. */
package dialog;

import android.content.Context;
import android.content.DialogInterface;

import alert.AlertParams;
import androidx.appcompat.app.AlertDialog;

public final class AlertDialogBuilder {
    public final AlertParams params;
    /** The name compiled callers use for params. */
    public final AlertParams d;

    public AlertDialogBuilder(Context context) {
        params = new AlertParams(context);
        d = params;
    }

    public AlertDialogBuilder setTitle(int titleId) {
        params.title = params.a.getText(titleId);
        return this;
    }

    public AlertDialogBuilder setMessage(int messageId) {
        params.message = params.a.getText(messageId);
        return this;
    }

    public AlertDialogBuilder setCancelable(boolean cancelable) {
        params.cancelable = cancelable;
        return this;
    }

    public AlertDialogBuilder setPositiveButton(int textId, DialogInterface.OnClickListener listener) {
        params.positiveText = params.a.getText(textId);
        params.positiveListener = listener;
        return this;
    }

    public AlertDialogBuilder setNegativeButton(int textId, DialogInterface.OnClickListener listener) {
        params.negativeText = params.a.getText(textId);
        params.negativeListener = listener;
        return this;
    }

    public AlertDialogBuilder setNeutralButton(int textId, DialogInterface.OnClickListener listener) {
        params.l = params.a.getText(textId);
        params.m = listener;
        return this;
    }

    /** An OK positive button with the given listener. */
    public AlertDialogBuilder setOkButton(DialogInterface.OnClickListener listener) {
        return setPositiveButton(android.R.string.ok, listener);
    }

    public AlertDialog create() {
        AlertDialog dialog = new AlertDialog(params.a);
        dialog.setTitle(params.title);
        dialog.setMessage(params.message);
        int icon = params.iconId != 0 ? params.iconId : params.c;
        if (icon != 0) {
            dialog.setIcon(icon);
        }
        if (params.view != null || params.r != null) {
            dialog.setView(params.view != null ? params.view : params.r);
        }
        dialog.setCancelable(params.cancelable && params.n);
        if (params.positiveText != null) {
            dialog.setButton(DialogInterface.BUTTON_POSITIVE, params.positiveText, params.positiveListener);
        }
        if (params.negativeText != null) {
            dialog.setButton(DialogInterface.BUTTON_NEGATIVE, params.negativeText, params.negativeListener);
        }
        if (params.l != null) {
            dialog.setButton(DialogInterface.BUTTON_NEUTRAL, params.l, params.m);
        }
        return dialog;
    }

    public AlertDialog show() {
        AlertDialog dialog = create();
        dialog.show();
        return dialog;
    }

    /* The names compiled callers use for the members above. */
    public AlertDialogBuilder B(int titleId) {
        return setTitle(titleId);
    }

    public AlertDialogBuilder x(int messageId) {
        return setMessage(messageId);
    }

    public AlertDialogBuilder z(int textId, DialogInterface.OnClickListener listener) {
        return setPositiveButton(textId, listener);
    }

    public AlertDialogBuilder y(int textId, DialogInterface.OnClickListener listener) {
        return setNegativeButton(textId, listener);
    }

    public AlertDialogBuilder A(DialogInterface.OnClickListener listener) {
        return setOkButton(listener);
    }

    public AlertDialogBuilder setConfirmListener(DialogInterface.OnClickListener listener) {
        return setOkButton(listener);
    }

    public AlertDialogBuilder setActionButton(int textId, DialogInterface.OnClickListener listener) {
        return setNeutralButton(textId, listener);
    }

    public AlertDialog h() {
        return create();
    }

    public AlertDialog C() {
        return show();
    }
}
