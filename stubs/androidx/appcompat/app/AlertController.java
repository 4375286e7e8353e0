/* Stand-in for AppCompat's AlertController: its AlertParams hold what an AlertDialog.Builder has
 * been given. The controller itself is a remnant that ActionClickListener's default mode names
 * (its button click handler): nothing in the app creates one, only the fields it reads. */
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;

public abstract class AlertController {
    /** The positive, negative and neutral buttons and the message each one sends. */
    public Button buttonPositive;
    public Message buttonPositiveMessage;
    public Button buttonNegative;
    public Message buttonNegativeMessage;
    public Button buttonNeutral;
    public Message buttonNeutralMessage;
    /** The controller's handler and its dialog. */
    public Handler handler;
    public DialogInterface dialog;

    public static final class AlertParams {
        public final Context context;
        public CharSequence title;
        public CharSequence message;
        public int iconId;
        public View view;
        public boolean cancelable = true;
        public CharSequence positiveText;
        public DialogInterface.OnClickListener positiveListener;
        public CharSequence negativeText;
        public DialogInterface.OnClickListener negativeListener;
        public CharSequence neutralText;
        public DialogInterface.OnClickListener neutralListener;

        public AlertParams(Context context) {
            this.context = context;
        }
    }
}
