/*
 * Handles clicks on the sem_spn screen. Action 0 checks amountInput and strengthInput, computes a
 * volume from them and shows it together with a type-scaled volume and a total built from the
 * amount and a per-type ratio. Action 1 clears amountInput; any other action resets unitSpinner to
 * its first item and clears strengthInput, each focusing the cleared field and asking for the soft
 * keyboard.
 */
package app.listeners;

import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.telnonix.moonshinecalculator.sem_spn;

import util.InputHelper;

public final class SpnClickListener
  implements View.OnClickListener
{
  public final int action;
  /**
   * The activity whose inputs, views and result fields every action reads and writes.
   */
  public final sem_spn spn;

  public SpnClickListener(sem_spn spn, int action)
  {
    this.action = action;
    this.spn = spn;
  }

  @Override
  public final void onClick(View view)
  {
    switch (this.action)
    {
    case 0:
    {
      ((InputMethodManager)this.spn.getSystemService("input_method")).hideSoftInputFromWindow(this.spn.calcButton.getWindowToken(), 2);
      String amountText = this.spn.amountInput.getText().toString();
      String strengthText = this.spn.strengthInput.getText().toString();
      // Emptiness is checked before isNumber, and amountInput first, so an empty amount is
      // reported and focused even if strength is also empty.
      if (amountText.length() == 0)
      {
        Toast.makeText(this.spn.getApplicationContext(), "NODATA", 0).show();
        this.spn.amountInput.requestFocus();
      }
      else if (strengthText.length() == 0)
      {
        Toast.makeText(this.spn.getApplicationContext(), "NODATA", 0).show();
        this.spn.strengthInput.requestFocus();
      }
      else if (FieldValidator.isNumber(this.spn.amountInput) && FieldValidator.isNumber(this.spn.strengthInput))
      {
        this.spn.sampleValue = InputHelper.readDouble(this.spn.amountInput);
        // The strengthInput value is divided by 100 and halved. A field that holds no number
        // has stopped the calculation above with DATA_ERROR.
        double radius = Double.parseDouble(this.spn.strengthInput.getText().toString()) / 100.0D / 2.0D;
        // With 10 in amountInput and 20 in strengthInput the radius is 0.1, the area is 3.14159 *
        // 0.01 = 0.0314159 and the volume is 10 / 100 * 0.0314159 = 0.00314, shown as "0.003"; the
        // volume is also kept in spn.volume.
        double volume = this.spn.volume = this.spn.sampleValue / 100.0D * (3.14159D * radius * radius);
        this.spn.resultView.setText(String.format("%.3f", new Object[] { Double.valueOf(volume) }));
        // Each type scales the volume and sets its own ratio
        switch (this.spn.modeSpinner.getSelectedItemPosition())
        {
        case 0:
          this.spn.adjustedView.setText(String.format("%.3f", new Object[] { Double.valueOf(this.spn.volume * 1.0D) }));
          this.spn.ratioValue = 5.0D;
          break;
        case 1:
          this.spn.adjustedView.setText(String.format("%.3f", new Object[] { Double.valueOf(this.spn.volume * 1.1D) }));
          this.spn.ratioValue = 4.0D;
          break;
        case 2:
          this.spn.adjustedView.setText(String.format("%.3f", new Object[] { Double.valueOf(this.spn.volume * 1.0D) }));
          this.spn.ratioValue = 3.5D;
          break;
        case 3:
          this.spn.adjustedView.setText(String.format("%.3f", new Object[] { Double.valueOf(this.spn.volume * 1.0D) }));
          this.spn.ratioValue = 3.0D;
          break;
        case 4:
          this.spn.adjustedView.setText(String.format("%.3f", new Object[] { Double.valueOf(this.spn.volume * 1.5D) }));
          this.spn.ratioValue = 3.0D;
          break;
        case 5:
          this.spn.adjustedView.setText(String.format("%.3f", new Object[] { Double.valueOf(this.spn.volume * 0.9D) }));
          this.spn.ratioValue = 3.0D;
          break;
        case 6:
          this.spn.adjustedView.setText(String.format("%.3f", new Object[] { Double.valueOf(this.spn.volume * 1.5D) }));
          this.spn.ratioValue = 2.0D;
          break;
        case 7:
          this.spn.adjustedView.setText(String.format("%.3f", new Object[] { Double.valueOf(this.spn.volume * 1.2D) }));
          this.spn.ratioValue = 5.0D;
          break;
        case 8:
          this.spn.adjustedView.setText(String.format("%.3f", new Object[] { Double.valueOf(this.spn.volume * 1.3D) }));
          this.spn.ratioValue = 4.0D;
          break;
        case 9:
          this.spn.adjustedView.setText(String.format("%.3f", new Object[] { Double.valueOf(this.spn.volume * 1.4D) }));
          this.spn.ratioValue = 3.0D;
          break;
        // An unlisted position shows "000" and leaves ratioValue as the previous calculation set
        // it, so the total below uses that older ratio.
        default:
          this.spn.adjustedView.setText("000");
          break;
        }
        // With an amount of 10 and type 0 (ratio 5) the total is 10 / (5 * 10) = 0.2, shown with
        // one decimal as "0.2".
        double total = this.spn.sampleValue / (this.spn.ratioValue * 10.0D);
        this.spn.totalView.setText(String.format("%.1f", new Object[] { Double.valueOf(total) }));
      }
      return;
    }
    case 1:
      this.spn.amountInput.setText(null);
      this.spn.amountInput.requestFocus();
      ((InputMethodManager)this.spn.getSystemService("input_method")).showSoftInput(this.spn.amountInput, 1);
      return;
    default:
      // Resets the unit spinner to its first item along with clearing strengthInput.
      this.spn.unitSpinner.setSelection(0);
      this.spn.strengthInput.setText(null);
      this.spn.strengthInput.requestFocus();
      ((InputMethodManager)this.spn.getSystemService("input_method")).showSoftInput(this.spn.strengthInput, 1);
      return;
    }
  }
}
