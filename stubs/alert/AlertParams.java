/* Stand-in for AppCompat's AlertController.AlertParams (f.c_2, base.AlertParams and
 * alert.AlertParams in the compiled code): what the builder has been given. Compiled callers set
 * some fields under their short names (c, r, n, l, m) and others under long ones; the builder
 * reads both. */
package alert;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

public final class AlertParams {
    public final Context a;
    public CharSequence title;
    public CharSequence message;
    public int iconId;
    public int c;
    public View view;
    public View r;
    public boolean cancelable = true;
    public boolean n = true;
    public CharSequence positiveText;
    public DialogInterface.OnClickListener positiveListener;
    public CharSequence negativeText;
    public DialogInterface.OnClickListener negativeListener;
    /** The neutral button's text and listener. */
    public CharSequence l;
    public DialogInterface.OnClickListener m;

    public AlertParams(Context context) {
        this.a = context;
    }
}
