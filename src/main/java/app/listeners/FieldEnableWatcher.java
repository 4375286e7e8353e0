/*
 * Text watcher for a sem_TubularElectricHeater screen, whose kind, fixed at construction, picks
 * both the field and the job. Kinds 0 to 2 keep secondInput, thirdInput and fourthInput mutually
 * exclusive: text in one disables the other two, and emptying it re-enables whichever of the three
 * are empty. Kinds 4 to 10 and the default each normalise decimals in one field, turning commas
 * into dots and trimming extra dots through InputHelper. Kind 3 does nothing after a change, but
 * onTextChanged unchecks saveCheckBox on every change. beforeTextChanged is empty for every kind.
 */
package app.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import util.InputHelper;

import com.telnonix.moonshinecalculator.sem_TubularElectricHeater;

public final class FieldEnableWatcher implements TextWatcher {
    /**
     * Both afterTextChanged and onTextChanged read kind, so one value has to suit both switches.
     * Only 3 acts in onTextChanged, and 0 to 2 act only in afterTextChanged.
     */
    public final int kind;
    /**
     * The screen whose public fields every branch reads and changes.
     */
    public final sem_TubularElectricHeater owner;

    public FieldEnableWatcher(sem_TubularElectricHeater heater, int i) {
        this.kind = i;
        this.owner = heater;
    }

    private void ignoredAfterA(Editable editable) {}
    private void ignoredChangeB (int i, int i1, int i2, CharSequence charSequence) {}
    private void ignoredChangeC (int i, int i1, int i2, CharSequence charSequence) {}
    private void ignoredChangeD (int i, int i1, int i2, CharSequence charSequence) {}
    private void ignoredChangeE (int i, int i1, int i2, CharSequence charSequence) {}
    private void ignoredChangeF (int i, int i1, int i2, CharSequence charSequence) {}
    private void ignoredChangeG (int i, int i1, int i2, CharSequence charSequence) {}
    private void ignoredChangeH (int i, int i1, int i2, CharSequence charSequence) {}
    private void ignoredChangeI (int i, int i1, int i2, CharSequence charSequence) {}
    private void ignoredChangeJ (int i, int i1, int i2, CharSequence charSequence) {}
    private void ignoredChangeK (int i, int i1, int i2, CharSequence charSequence) {}
    private void ignoredChangeL (int i, int i1, int i2, CharSequence charSequence) {}
    private void ignoredChangeM (int i, int i1, int i2, CharSequence charSequence) {}
    private void ignoredChangeN (int i, int i1, int i2, CharSequence charSequence) {}
    private void ignoredChangeO (int i, int i1, int i2, CharSequence charSequence) {}
    private void ignoredChangeP (int i, int i1, int i2, CharSequence charSequence) {}
    private void ignoredChangeQ (int i, int i1, int i2, CharSequence charSequence) {}
    private void ignoredChangeR (int i, int i1, int i2, CharSequence charSequence) {}
    private void ignoredChangeS (int i, int i1, int i2, CharSequence charSequence) {}
    private void ignoredChangeT (int i, int i1, int i2, CharSequence charSequence) {}
    private void ignoredChangeU (int i, int i1, int i2, CharSequence charSequence) {}
    private void ignoredChangeV (int i, int i1, int i2, CharSequence charSequence) {}
    private void ignoredChangeW (int i, int i1, int i2, CharSequence charSequence) {}
    private void ignoredChangeX (int i, int i1, int i2, CharSequence charSequence) {}

    @Override
    public final void afterTextChanged(Editable editable) {
        switch (this.kind) {
            case 0: {
                sem_TubularElectricHeater activity = this.owner;
                // length() counts characters, so any text, even a lone dot, disables thirdInput
                // and fourthInput. secondInput keeps whatever enabled state it had.
                if (activity.secondInput.length() != 0) {
                    activity.thirdInput.setEnabled(false);
                    activity.fourthInput.setEnabled(false);
                } else {
                    if (activity.secondInput.length() == 0) {
                        activity.secondInput.setEnabled(true);
                    }
                    // For example, after typing 3 into secondInput and then deleting it, all three
                    // fields are empty, so each check passes and all three are enabled again.
                    if (activity.thirdInput.length() == 0) {
                        activity.thirdInput.setEnabled(true);
                    }
                    if (activity.fourthInput.length() == 0) {
                        activity.fourthInput.setEnabled(true);
                    }
                }
            } break;
            case 1: {
                sem_TubularElectricHeater activity = this.owner;
                // Mirror of kind 0 for thirdInput: any text in it disables secondInput and
                // fourthInput.
                if (activity.thirdInput.length() != 0) {
                    activity.secondInput.setEnabled(false);
                    activity.fourthInput.setEnabled(false);
                } else {
                    if (activity.secondInput.length() == 0) {
                        activity.secondInput.setEnabled(true);
                    }
                    if (activity.thirdInput.length() == 0) {
                        activity.thirdInput.setEnabled(true);
                    }
                    if (activity.fourthInput.length() == 0) {
                        activity.fourthInput.setEnabled(true);
                    }
                }
            } break;
            case 2: {
                sem_TubularElectricHeater activity = this.owner;
                // Mirror for fourthInput: any text disables secondInput and thirdInput. Emptying
                // it runs the same three checks, and here the fourthInput one always holds.
                if (activity.fourthInput.length() != 0) {
                    activity.secondInput.setEnabled(false);
                    activity.thirdInput.setEnabled(false);
                } else {
                    if (activity.secondInput.length() == 0) {
                        activity.secondInput.setEnabled(true);
                    }
                    if (activity.thirdInput.length() == 0) {
                        activity.thirdInput.setEnabled(true);
                    }
                    if (activity.fourthInput.length() == 0) {
                        activity.fourthInput.setEnabled(true);
                    }
                }
            } break;
            // Kind 3 has no work after a change; its only effect is in onTextChanged.
            case 3:
                break;
            case 4: {
                // The text is read once, before any setText, and both the comma step and the dot
                // step below work from this snapshot.
                String text = editable.toString();
                boolean hasComma = text.contains(",");
                sem_TubularElectricHeater activity = this.owner;
                if (hasComma) {
                    // replace changes every comma, so "2,2" becomes "2.2" and "1,2,3" becomes
                    // "1.2.3".
                    activity.voltageField.setText(text.replace(",", "."));
                    InputHelper.updateCursor(activity.voltageField);
                }
                // When countOccurrences reports more than one dot in the editable,
                // dropTypedDot(field, text) replaces the field. It is given the text captured
                // before the comma step.
                if (InputHelper.countOccurrences(editable, ".", "", editable.length()) > 1) {
                    String trimmed = InputHelper.dropTypedDot(activity.voltageField, text);
                    activity.voltageField.setText(trimmed);
                    InputHelper.updateCursor(activity.voltageField);
                }
            } break;
            // Kinds 5 to 10 repeat the kind 4 steps for secondInput, thirdInput, fourthInput,
            // fifthInput, volumeField and startTempField in turn. These branches differ only in
            // the field they touch.
            case 5: {
                String text = editable.toString();
                boolean hasComma = text.contains(",");
                sem_TubularElectricHeater activity = this.owner;
                if (hasComma) {
                    activity.secondInput.setText(text.replace(",", "."));
                    InputHelper.updateCursor(activity.secondInput);
                }
                // countOccurrences is given the editable this callback received, with its full
                // length. dropTypedDot gets the field and the snapshot taken before the comma
                // step.
                if (InputHelper.countOccurrences(editable, ".", "", editable.length()) > 1) {
                    String trimmed = InputHelper.dropTypedDot(activity.secondInput, text);
                    activity.secondInput.setText(trimmed);
                    InputHelper.updateCursor(activity.secondInput);
                }
            } break;
            // secondInput, thirdInput and fourthInput have their enabled state changed by kinds 0
            // to 2 and their text rewritten by kinds 5 to 7, each kind being its own instance.
            case 6: {
                String text = editable.toString();
                boolean hasComma = text.contains(",");
                sem_TubularElectricHeater activity = this.owner;
                if (hasComma) {
                    activity.thirdInput.setText(text.replace(",", "."));
                    InputHelper.updateCursor(activity.thirdInput);
                }
                if (InputHelper.countOccurrences(editable, ".", "", editable.length()) > 1) {
                    String trimmed = InputHelper.dropTypedDot(activity.thirdInput, text);
                    activity.thirdInput.setText(trimmed);
                    InputHelper.updateCursor(activity.thirdInput);
                }
            } break;
            case 7: {
                String text = editable.toString();
                boolean hasComma = text.contains(",");
                sem_TubularElectricHeater activity = this.owner;
                if (hasComma) {
                    activity.fourthInput.setText(text.replace(",", "."));
                    InputHelper.updateCursor(activity.fourthInput);
                }
                if (InputHelper.countOccurrences(editable, ".", "", editable.length()) > 1) {
                    String trimmed = InputHelper.dropTypedDot(activity.fourthInput, text);
                    activity.fourthInput.setText(trimmed);
                    InputHelper.updateCursor(activity.fourthInput);
                }
            } break;
            // fifthInput and the later fields have no exclusivity rule, so only the comma and dot
            // handling applies to them.
            case 8: {
                String text = editable.toString();
                boolean hasComma = text.contains(",");
                sem_TubularElectricHeater activity = this.owner;
                if (hasComma) {
                    activity.fifthInput.setText(text.replace(",", "."));
                    InputHelper.updateCursor(activity.fifthInput);
                }
                if (InputHelper.countOccurrences(editable, ".", "", editable.length()) > 1) {
                    String trimmed = InputHelper.dropTypedDot(activity.fifthInput, text);
                    activity.fifthInput.setText(trimmed);
                    InputHelper.updateCursor(activity.fifthInput);
                }
            } break;
            // volumeField is also cleared by the default branch of HeaterFieldClickListener, and
            // the two classes act on it independently.
            case 9: {
                String text = editable.toString();
                boolean hasComma = text.contains(",");
                sem_TubularElectricHeater activity = this.owner;
                if (hasComma) {
                    activity.volumeField.setText(text.replace(",", "."));
                    InputHelper.updateCursor(activity.volumeField);
                }
                if (InputHelper.countOccurrences(editable, ".", "", editable.length()) > 1) {
                    String trimmed = InputHelper.dropTypedDot(activity.volumeField, text);
                    activity.volumeField.setText(trimmed);
                    InputHelper.updateCursor(activity.volumeField);
                }
            } break;
            case 10: {
                String text = editable.toString();
                boolean hasComma = text.contains(",");
                sem_TubularElectricHeater activity = this.owner;
                if (hasComma) {
                    activity.startTempField.setText(text.replace(",", "."));
                    InputHelper.updateCursor(activity.startTempField);
                }
                if (InputHelper.countOccurrences(editable, ".", "", editable.length()) > 1) {
                    String trimmed = InputHelper.dropTypedDot(activity.startTempField, text);
                    activity.startTempField.setText(trimmed);
                    InputHelper.updateCursor(activity.startTempField);
                }
            } break;
            // Every kind above 10, and any negative kind, ends here and targets endTempField.
            default: {
                String text = editable.toString();
                boolean hasComma = text.contains(",");
                sem_TubularElectricHeater activity = this.owner;
                if (hasComma) {
                    activity.endTempField.setText(text.replace(",", "."));
                    InputHelper.updateCursor(activity.endTempField);
                }
                // As in the other branches, the replacement from dropTypedDot is written with
                // setText and followed by updateCursor.
                if (InputHelper.countOccurrences(editable, ".", "", editable.length()) > 1) {
                    String trimmed = InputHelper.dropTypedDot(activity.endTempField, text);
                    activity.endTempField.setText(trimmed);
                    InputHelper.updateCursor(activity.endTempField);
                }
            } break;
        }
    }

    /**
     * No kind does any work before a change.
     */
    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    /**
     * Runs during every change, including one made by setText, so for kind 3 even a programmatic
     * edit of its field unchecks saveCheckBox.
     */
    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        switch (this.kind) {
            // Kinds 0 to 2 break and every kind other than 3 returns; both exits leave the screen
            // unchanged.
            case 0:
            case 1:
            case 2:
                break;
            case 3: {
                sem_TubularElectricHeater activity = this.owner;
                // This watcher only ever clears the box and never checks it, so checking it again
                // is left to the screen.
                activity.saveCheckBox.setChecked(false);
            } break;
            default:
                return;
        }
    }
}
