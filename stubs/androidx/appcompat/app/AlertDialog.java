/* Stand-in for AppCompat's AlertDialog (f.f_2, alert.AlertDialog2 in the compiled code): the
 * platform alert dialog, built by dialog.AlertDialogBuilder. */
package androidx.appcompat.app;

import android.content.Context;
import android.util.TypedValue;

public class AlertDialog extends android.app.AlertDialog {

    public AlertDialog(Context context) {
        super(context);
    }

    /** The dialog theme for themeResId: the given theme, or the context's alert dialog theme. */
    public static int e(Context context, int themeResId) {
        if (((themeResId >>> 24) & 0xff) >= 1) {
            return themeResId;
        }
        TypedValue value = new TypedValue();
        context.getTheme().resolveAttribute(android.R.attr.alertDialogTheme, value, true);
        return value.resourceId;
    }
}
