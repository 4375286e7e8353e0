/*
 * Cleans decimal text as it is typed into the fields of sem_Vacuum, with mode choosing which field
 * is rewritten. afterTextChanged reads the whole text and turns any comma into a dot. When more
 * than one dot is counted, it replaces the text with what InputHelper.dropTypedDot returns. Each
 * rewrite goes through setText, which calls afterTextChanged again on the new text, so the rules
 * repeat until the text has no comma and at most one dot. The cursor is moved to the end after
 * every rewrite.
 */
package app.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import com.telnonix.moonshinecalculator.sem_Vacuum;

import util.InputHelper;

/**
 * Modes 0 and 2 both edit firstInput; mode 1 and any other value edit secondInput. The before and
 * on-change methods do nothing.
 */
public final class VacuumDecimalWatcher implements TextWatcher {
   /**
    * Read on every call: 0 and 2 target firstInput and every other value targets secondInput,
    * whatever view the watcher is attached to.
    */
   public final int mode;
   public final sem_Vacuum vacuum;

   public VacuumDecimalWatcher(sem_Vacuum vacuum, int mode) {
      this.mode = mode;
      this.vacuum = vacuum;
   }

   private final void beforeChangeInModeZero(int start, int removed, int added, CharSequence text) {
   }

   private final void beforeChangeInModeOne(int start, int removed, int added, CharSequence text) {
   }

   private final void beforeChangeInModeTwo(int start, int removed, int added, CharSequence text) {
   }

   private final void beforeChangeInDefaultMode(int start, int removed, int added, CharSequence text) {
   }

   private final void onChangeInModeZero(int start, int removed, int added, CharSequence text) {
   }

   private final void onChangeInModeOne(int start, int removed, int added, CharSequence text) {
   }

   private final void onChangeInModeTwo(int start, int removed, int added, CharSequence text) {
   }

   private final void onChangeInDefaultMode(int start, int removed, int added, CharSequence text) {
   }

   // Turns commas into dots and keeps at most one decimal point in the field.
   @Override
   public final void afterTextChanged(Editable editable) {
      int mode = this.mode;
      sem_Vacuum screen = this.vacuum;
      boolean containsComma;
      String text;
      boolean hasComma;
      String trimmed;
      switch(mode) {
      case 0:
         // Captured before any rewrite, so the later steps in this call see the text as it was
         // typed.
         text = editable.toString();
         // setText here fires this watcher again; the rewritten text has no comma, so the comma
         // branch does not repeat.
         hasComma = text.contains(",");
         if (hasComma) {
            screen.firstInput.setText(text.replace(",", "."));
            // setText leaves the cursor at the start; moving it to the end lets typing continue
            // after the last character.
            InputHelper.moveCursorToEnd(screen.firstInput);
         }

         // Example: typing a dot after "1.5" gives "1.5." with two dots, so the field is rewritten
         // from text via dropTypedDot(field, ...).
         if (InputHelper.countOccurrences(editable, ".", "", editable.length()) > 1) {
            trimmed = InputHelper.dropTypedDot(screen.firstInput, text);
            screen.firstInput.setText(trimmed);
            InputHelper.moveCursorToEnd(screen.firstInput);
         }
         break;
      // The same steps as mode 0, on secondInput.
      case 1:
         text = editable.toString();
         hasComma = text.contains(",");
         if (hasComma) {
            // Example: typing a comma after "1.5" gives "1.5,", which is rewritten to "1.5."; the
            // call that this setText triggers then counts two dots and trims the text.
            screen.secondInput.setText(text.replace(",", "."));
            InputHelper.moveCursorToEnd(screen.secondInput);
         }

         if (InputHelper.countOccurrences(editable, ".", "", editable.length()) > 1) {
            trimmed = InputHelper.dropTypedDot(screen.secondInput, text);
            screen.secondInput.setText(trimmed);
            InputHelper.moveCursorToEnd(screen.secondInput);
         }
         break;
      // Identical to mode 0.
      case 2:
         text = editable.toString();
         containsComma = text.contains(",");
         if (containsComma) {
            screen.firstInput.setText(text.replace(",", "."));
            InputHelper.moveCursorToEnd(screen.firstInput);
         }

         if (InputHelper.countOccurrences(editable, ".", "", editable.length()) > 1) {
            trimmed = InputHelper.dropTypedDot(screen.firstInput, text);
            screen.firstInput.setText(trimmed);
            InputHelper.moveCursorToEnd(screen.firstInput);
         }
         break;
      // Mode 1's steps again, for every value other than 0, 1 and 2.
      default:
         text = editable.toString();
         hasComma = text.contains(",");
         if (hasComma) {
            screen.secondInput.setText(text.replace(",", "."));
            InputHelper.moveCursorToEnd(screen.secondInput);
         }

         if (InputHelper.countOccurrences(editable, ".", "", editable.length()) > 1) {
            trimmed = InputHelper.dropTypedDot(screen.secondInput, text);
            screen.secondInput.setText(trimmed);
            InputHelper.moveCursorToEnd(screen.secondInput);
         }
      }

   }

   /**
    * Empty, as is onTextChanged: all rewriting waits for afterTextChanged, when the change is
    * already in the Editable.
    */
   @Override
   public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
   }

   @Override
   public final void onTextChanged(CharSequence text, int start, int before, int count) {
   }
}
