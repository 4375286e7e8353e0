/*
 * Normalizes decimal input for the four fields of the temperature screen after every edit. The
 * mode chosen at construction picks the field to rewrite: 0 the first, 1 the second, 2 the third,
 * and any other value the fourth. Each branch turns commas into dots. When
 * InputHelper.countOccurrences with "." then returns more than 1, the branch rewrites the field
 * with InputHelper.dropTypedDot. The two earlier TextWatcher callbacks have no effect.
 */
package app.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import com.telnonix.moonshinecalculator.sem_temperature;

import util.InputHelper;

public final class TemperatureTextWatcher implements TextWatcher {
    public final sem_temperature temperature;

    public TemperatureTextWatcher(sem_temperature temperature, int mode) {
        this.mode = mode;
        this.temperature = temperature;
    }


    private final void noopTextChange1(int start, int before, int count, CharSequence s) {}
    private final void noopTextChange2(int start, int before, int count, CharSequence s) {}
    private final void noopTextChange3(int start, int before, int count, CharSequence s) {}
    private final void noopTextChange4(int start, int before, int count, CharSequence s) {}
    private final void noopTextChange5(int start, int before, int count, CharSequence s) {}
    private final void noopTextChange6(int start, int before, int count, CharSequence s) {}
    private final void noopTextChange7(int start, int before, int count, CharSequence s) {}
    private final void noopTextChange8(int start, int before, int count, CharSequence s) {}

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
       final int mode = this.mode;
        // Every case here is empty, and values outside 0 to 3 match no case, so this callback
        // never changes anything.
        switch (mode)
        {
            case 0 : break;
            case 1 : break;
            case 2 : break;
            case 3 : break;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        final int mode = this.mode;
        // No mode does anything before the change either; the watcher reacts only after the edit
        // is complete.
        switch (mode)
        {
            case 0 : break;
            case 1 : break;
            case 2 : break;
            case 3 : break;
        }
    }

    @Override
    public final void afterTextChanged(Editable s) {
        final int mode = this.mode;
        final sem_temperature temperature = this.temperature;
        switch (mode)
        {
            case 0 :
                //if user type separator "," change it to "."
                String vzpirane = s.toString();
                // Example: "78,4" becomes "78.4". setText moves the cursor to the start of the
                // field, so InputHelper.updateCursor runs on the same field right after.
                if (vzpirane.contains(",")){
                    String newvzpirane = vzpirane.replace(",", ".");
                    temperature.firstField.setText(newvzpirane);
                    InputHelper.updateCursor(temperature.firstField);
                }

                int index1 = s.length();
                // count is compared only against 1, so a value with a single dot such as "78.4"
                // skips the second rewrite.
                int count = InputHelper.countOccurrences(s, ".", "", index1);

                // With two or more dots, e.g. "1.2.3", the field is rewritten with
                // InputHelper.dropTypedDot(field, ...) of the text.
                if (count > 1){
                    // dropTypedDot receives the field and vzpirane, the text as read before the
                    // comma swap above.
                    String vzpirane1 = InputHelper.dropTypedDot(temperature.firstField, vzpirane);
                    temperature.firstField.setText(vzpirane1);
                    InputHelper.updateCursor(temperature.firstField);
                }
                break;

            case 1 :
                //if user type separator "," change it to "."
                String pritiskane = s.toString();
                // Case 1 repeats the steps of case 0 but reads and writes secondField.
                if (pritiskane.contains(",")){
                    String newpritiskane = pritiskane.replace(",", ".");
                    temperature.secondField.setText(newpritiskane);
                    InputHelper.updateCursor(temperature.secondField);
                }

                int index3 = s.length();
                int count1 = InputHelper.countOccurrences(s, ".", "", index3);

                if (count1 > 1){
                    String pritiskane1 = InputHelper.dropTypedDot(temperature.secondField, pritiskane);
                    temperature.secondField.setText(pritiskane1);
                    InputHelper.updateCursor(temperature.secondField);
                }
                break;

            case 2 :
            //if user type separator "," change it to "."
            String propuskane = s.toString();
            // Case 2 repeats the same steps for thirdField.
            if (propuskane.contains(",")){
                String newpropuskane = propuskane.replace(",", ".");
                temperature.thirdField.setText(newpropuskane);
                InputHelper.updateCursor(temperature.thirdField);
            }

            int index6 = s.length();
            int count3 = InputHelper.countOccurrences(s, ".", "", index6);

            if (count3 > 1){
                String propuskane1 = InputHelper.dropTypedDot(temperature.thirdField, propuskane);
                temperature.thirdField.setText(propuskane1);
                InputHelper.updateCursor(temperature.thirdField);
            }
            break;

            default :
            //if user type separator "," change it to "."
            String potopiavane = s.toString();
            // Modes 3 and up, and negative ones, apply the same steps to fourthField.
            if (potopiavane.contains(",")){
                String newpotopiavane = potopiavane.replace(",", ".");
                temperature.fourthField.setText(newpotopiavane);
                InputHelper.updateCursor(temperature.fourthField);
            }

            int index8 = s.length();
            int count4 = InputHelper.countOccurrences(s, ".", "", index8);

            if (count4 > 1){
                String potopiavane1 = InputHelper.dropTypedDot(temperature.fourthField, potopiavane);
                temperature.fourthField.setText(potopiavane1);
                InputHelper.updateCursor(temperature.fourthField);
            }
                break;
        }
    }

    /**
     * Set once. It decides which field every rewrite targets, so it must match the field this
     * watcher is attached to.
     */
    public final int mode;

}
