package app.listeners;

import android.widget.TextView;

/**
 * Checks of input fields: each returns the length of the field's text, so 0 means empty.
 */
public final class FieldValidator {

    public static int textLength(TextView field) {
        return field.getText().length();
    }

    public static int inputLength(TextView field) {
        return textLength(field);
    }

    public static int validate(TextView field) {
        return textLength(field);
    }
}
