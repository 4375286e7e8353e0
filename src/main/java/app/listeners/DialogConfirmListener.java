package app.listeners;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Environment;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import com.telnonix.moonshinecalculator.sem_Napitok;
import com.telnonix.moonshinecalculator.sem_boiling;
import com.telnonix.moonshinecalculator.sem_massmixing;
import com.telnonix.moonshinecalculator.sem_notes;
import com.telnonix.moonshinecalculator.sem_razbavka;

import calc.SpiritCalculator;
import util.InputHelper;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;

/** OK button of the input dialogs */
public final class DialogConfirmListener implements DialogInterface.OnClickListener {
	
	/**
	 * The mode fixes the type that target must have. 0 is sem_Napitok, 1 is
	 * SpeedotborLongClickListener, 2 is sem_boiling, 3 is sem_massmixing, 4 is sem_notes, and any
	 * other mode is sem_razbavka; a mismatch throws ClassCastException.
	 */
	public final Object target;
	public final EditText input;
	public final int mode;

	public DialogConfirmListener(final Object target, final EditText editText,
			final int mode) {
		this.mode = mode;
		this.target = target;
		this.input = editText;
	}

	@Override
	public final void onClick(final DialogInterface dialog, final int which) {
		
		final EditText c = this.input;
		String output, strStr;
		
		switch(this.mode) {
		
			case 0:
				final sem_Napitok k = (sem_Napitok)this.target;
				if(c.length() == 0) {

					dialog.cancel();
				} else {

					k.temperature = InputHelper.readDouble(c);
					k.reading = InputHelper.readDouble(k.firstInput);
					final double result = SpiritCalculator.recalculate(k.getApplicationContext(), 
							k.temperature, k.reading);
					output = String.format("%.2f", result);
					// String.format follows the default locale, which may emit a comma. The dot
					// keeps the text parseable for the next calculate().
					k.firstInput.setText(output.replace(",", "."));
					k.calculate();
					((InputMethodManager) k.getSystemService(
							Context.INPUT_METHOD_SERVICE)
							).hideSoftInputFromWindow(c.getWindowToken(), 
							InputMethodManager.HIDE_NOT_ALWAYS);
				}
				return;
			case 1:
				//start volume
				if(c.length() == 0) {

					dialog.cancel();
					return;
				}
				final SpeedotborLongClickListener t = (SpeedotborLongClickListener) this.target;
				// The value is parsed as an integer, so only whole numbers are accepted here.
				int kubb = Integer.parseInt(c.getText().toString()); 
				InputHelper.saveInt(t.activity.preferences, "start_volume", kubb);
				t.activity.startVolumeView.setText(String.valueOf(kubb));
				InputHelper.moveCursorToEnd(t.activity.startVolumeView);
				((InputMethodManager) t.activity.getSystemService(
					Context.INPUT_METHOD_SERVICE)
					).hideSoftInputFromWindow(c.getWindowToken(), 0);
				return;
			case 2:
				final sem_boiling b = (sem_boiling)this.target;
				if(c.length() == 0) {

					dialog.cancel();
				} else {

					double boilDouble = InputHelper.readDouble(c);
					// The seekbar progress is boil*10 - 790. So 79 maps to 0, 100 maps to 210, and
					// 85.57 maps to 65 after truncation.
					if((boilDouble >= 79) && (boilDouble <= 100)) {

						output =  String.format("%.2f", boilDouble);
						b.tapLabel.setText(output);
						b.seekBar.setProgress((int) ((boilDouble * 10) - 790));
					} else {

						Toast.makeText(b.getApplicationContext(), "RANGE_ERROR", 
								Toast.LENGTH_SHORT).show();
					}
				}
				return;
			case 3:
				final sem_massmixing m = (sem_massmixing)this.target;
				if(c.length() == 0) {

					dialog.cancel();
				} else {

					double dPlus = InputHelper.readDouble(c);
					strStr = m.secondInput.getText().toString();
					double wStr = Double.parseDouble(strStr);
					double volume = sem_massmixing.convertInput(dPlus, wStr);
					m.secondInput.setText(String.format("%.2f", volume).replace(",", "."));
					m.calculate();
					((InputMethodManager) m.getSystemService(
							Context.INPUT_METHOD_SERVICE)
							).hideSoftInputFromWindow(c.getWindowToken(), 
							InputMethodManager.HIDE_NOT_ALWAYS);
				}
				return;
			case 4:
				final sem_notes nn = (sem_notes)this.target;
				final String nPath = "/Moonshine";
				// The file is read from Downloads/Moonshine/<name>.txt, and this mode does not
				// check for an empty name.
				String filenameC = c.getText().toString() + ".txt";
				String stateC = Environment.getExternalStorageState();
				//проверить доступность памяти
				if (!stateC.equals(Environment.MEDIA_MOUNTED)) {
					Toast.makeText(nn.getApplicationContext(), 
							"Память не доступна", Toast.LENGTH_SHORT).show();
				} else {

					File downloaDIR = Environment
							.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
					final File file = new File(downloaDIR.getAbsolutePath() + nPath); // путь к папке
					final File myFile = new File(file, filenameC);
					StringBuilder fileText = new StringBuilder();
					try (BufferedReader br = new BufferedReader(new FileReader(myFile))) {
						String line;
						while ((line = br.readLine()) != null) {
							// readLine strips line endings, so "\n" restores them; the last part
							// gains a trailing newline.
							fileText.append(line);
							fileText.append("\n");
						}
						// Parts 0..3 fill the name, ingredient, zatir and note views in that
						// order, so the file needs at least three "::" separators.
						String[] strTmp = (fileText.toString()).split("::"); //массив строк
						//вывод записей в editText
						nn.nameView.setText(strTmp[0]);
						nn.ingridView.setText(strTmp[1]);
						nn.zatirView.setText(strTmp[2]);
						nn.noteView.setText(strTmp[3]);
					} catch (FileNotFoundException e) {
						e.printStackTrace();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
				return;
			default:
				final sem_razbavka r = (sem_razbavka)this.target;
				if(c.length() == 0) {

					dialog.cancel();
				} else {

					double dPlus = InputHelper.readDouble(c);
					double sV = InputHelper.readDouble(r.secondInput);
					// The typed value and the current result are recalculated together, then the
					// dilution is recomputed.
					final double volume = SpiritCalculator.recalculate(r.getApplicationContext(), dPlus, sV);
					r.secondInput.setText(String.format("%.2f", volume).replace(",", "."));
					r.calculate();
					((InputMethodManager) r.getSystemService(
							Context.INPUT_METHOD_SERVICE)
							).hideSoftInputFromWindow(c.getWindowToken(), 
							InputMethodManager.HIDE_NOT_ALWAYS);
				}
				return;
		}
	}
}
