/* Remnant of AppCompat's AlertController (its button click handler) that ActionClickListener's
 * default mode names. Nothing in the app creates one or reaches that branch: only the fields it
 * reads. */
package f;

import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.widget.Button;

public abstract class e_2 {
    /** The positive, negative and neutral buttons and the message each one sends. */
    public Button i;
    public Message k;
    public Button l;
    public Message n;
    public Button o;
    public Message q;
    /** The controller's handler and its dialog. */
    public Handler F;
    public DialogInterface b;
}
