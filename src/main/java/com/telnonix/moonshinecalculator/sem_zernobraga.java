package com.telnonix.moonshinecalculator;

import util.InputHelper;

import app.listeners.FieldValidator;
import app.listeners.BackPressCallback;
import app.listeners.FieldClearClickListener;
import app.listeners.DecimalInputWatcher;
import app.listeners.ZernobragaKeyListener;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

public class sem_zernobraga extends AppCompatActivity {
   /**
    * Serves both as the spinner fallback when loading and as index 0 for the field listeners.
    */
   public static final int DEFAULT_INDEX = 0;

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.sem_zernobraga);
      // кнопка возврата
      ActionBar actionBar = getSupportActionBar();
      actionBar.show();
      actionBar.setDisplayHomeAsUpEnabled(true);

      // память настроек
      preferences = getSharedPreferences("mysettings", MODE_PRIVATE);

      // анимация открытия активити
      overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
      // ловим нажатие кнопки "назад" для возврата
      getOnBackPressedDispatcher().addCallback(this, new BackPressCallback(this, 29));

      // найдем наши View
      typeSpinner = findViewById(R.id.typeSpinner);
      secondTypeSpinner = findViewById(R.id.secondTypeSpinner);
      thirdTypeSpinner = findViewById(R.id.thirdTypeSpinner);
      massInput = findViewById(R.id.massInput);
      secondMassInput = findViewById(R.id.secondMassInput);
      thirdMassInput = findViewById(R.id.thirdMassInput);
      volumeInput = findViewById(R.id.volumeInput);
      strengthResult = findViewById(R.id.strengthResult);
      ratioResult = findViewById(R.id.ratioResult);
      totalWeightResult = findViewById(R.id.totalWeightResult);
      alcoholResult = findViewById(R.id.alcoholResult);
      calculateButton = findViewById(R.id.calculateButton);
      fourthButton = findViewById(R.id.fourthButton);
      firstButton = findViewById(R.id.firstButton);
      secondButton = findViewById(R.id.secondButton);
      thirdButton = findViewById(R.id.thirdButton);

      // "слушатель" ввода данных в поля
      massInput.addTextChangedListener(new DecimalInputWatcher(this, DEFAULT_INDEX));
      // "слушатель" ввода данных в поля
      volumeInput.addTextChangedListener(new DecimalInputWatcher(this, 1));

      // "слушатель" нажатия кнопки Enter в полях
      massInput.setOnKeyListener(new ZernobragaKeyListener(this, DEFAULT_INDEX));
      secondMassInput.setOnKeyListener(new ZernobragaKeyListener(this, 1));
      thirdMassInput.setOnKeyListener(new ZernobragaKeyListener(this, 2));
      volumeInput.setOnKeyListener(new ZernobragaKeyListener(this, 3));

      // нажатия на кнопки
      calculateButton.setOnClickListener(new FieldClearClickListener(this, 3));
      fourthButton.setOnClickListener(new FieldClearClickListener(this, 4));
      firstButton.setOnClickListener(new FieldClearClickListener(this, DEFAULT_INDEX));
      secondButton.setOnClickListener(new FieldClearClickListener(this, 1));
      thirdButton.setOnClickListener(new FieldClearClickListener(this, 2));
   }

   /**
    * Only the first mass and the volume are required. The second and third masses are optional and
    * are zeroed when empty so the sums below ignore them. applyTypeParameters must run right
    * before each material's total and yield, because all three materials share the same parameter
    * fields.
    */
   public void calculate() {
      // проверка наличия информации о массе сырья
      if (FieldValidator.textLength(massInput) == 0) {
         Toast.makeText(getApplicationContext(), "NO_MASS_DATA", Toast.LENGTH_SHORT).show();
         massInput.requestFocus();
         return;
      }
      // проверка наличия информации об объёме браги
      if (FieldValidator.textLength(volumeInput) == 0) {
         Toast.makeText(getApplicationContext(), "NO_VOLUME_DATA", Toast.LENGTH_SHORT).show();
         volumeInput.requestFocus();
         return;
      }

      // получаем параметры сырья
      applyTypeParameters(typeSpinner.getSelectedItemPosition());

      // получаем массу первого сырья
      firstMass = InputHelper.readDouble(massInput);

      // рассчитаем приблизительное количество спирта, г, в сырье, пересчитанном на кукурузу:
      firstTotal = firstMass * secondaryPercent / 100 + firstMass * basePercent / 100 * 1.11;

      // рассчитаем выход барды, л:
      firstYield = firstMass / density * 1000 * factor;

      // если есть информаци о втором сырье
      if (FieldValidator.textLength(secondMassInput) > 0) {
         // получаем параметры второго сырья
         applyTypeParameters(secondTypeSpinner.getSelectedItemPosition());

         // получаем массу второго сырья
         secondMass = InputHelper.readDouble(secondMassInput);

         // рассчитаем приблизительное количество спирта, г, в сырье, пересчитанном на кукурузу:
         secondTotal = secondMass * secondaryPercent / 100 + secondMass * basePercent / 100 * 1.11;

         // рассчитаем выход барды, л:
         secondYield = secondMass / density * 1000 * factor;
      } else {
         // иначе обнулим данные
         secondMass = 0.0;
         secondTotal = 0.0;
         secondYield = 0.0;
      }

      // если есть информаци о третьем сырье
      if (FieldValidator.textLength(thirdMassInput) > 0) {
         // получаем параметры третьего сырья
         applyTypeParameters(thirdTypeSpinner.getSelectedItemPosition());

         // получаем массу третьего сырья
         thirdMass = InputHelper.readDouble(thirdMassInput);

         // рассчитаем приблизительное количество спирта, г, в сырье, пересчитанном на кукурузу:
         thirdTotal = thirdMass * secondaryPercent / 100 + thirdMass * basePercent / 100 * 1.11;

         // рассчитаем выход барды, л:
         thirdYield = thirdMass / density * 1000 * factor;
      } else {
         // иначе обнулим данные
         thirdMass = 0.0;
         thirdTotal = 0.0;
         thirdYield = 0.0;
      }

      // получаем объем браги
      double volume = InputHelper.readDouble(volumeInput);

      // рассчитаем примерную крепость браги, % об.:
      // 0,647 — коэффициент пересчета крахмала в спирт по формуле  180/162 = 1,111
      // умноженный на 0,583 (коэффициент перехода крахмала в сбраживаемые сахара при использовании
      // ферментных препаратов ГЛЮКАВАМОРИН Кемикал Пордакт (доза 1,5 ЕД/гр.крахмала) и Пектавериструм Экстра
      // (доза 0,2 % от веса сырья)).
      // Плотность браги полагаем близкой к воде.Вместе получаем 0,647
      double strength = (firstTotal + secondTotal + thirdTotal) * 0.647 / volume * 100.0;

      // рассчитаем соотношение объёма браги к массе сырья:
      ratio = volume / (firstMass + secondMass + thirdMass);

      // рассчитаем весь объем барды, л:
      totalWeight = firstYield + volume + secondYield + thirdYield;

      // рассчитаем объем чистого спирта в браге, л.
      // разделим на 40, чтобы получить число титров - теоретически возможный объем полученного
      // спирта 40% крепости  и умножим на 0,75 согласно ГОСТ морка "К" (0,752).
      alcoholValue = volume * strength / 40.0 * 0.75;

      // выводим на экран рассчитанные значения
      strengthResult.setText(String.format("%.1f", strength));
      ratioResult.setText(String.format("1:%.1f", ratio));
      totalWeightResult.setText(String.format("%.3f", totalWeight));
      alcoholResult.setText(String.format("%.3f", alcoholValue));

      // скрываем клавиатуру
      final InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
      // This also runs when calculate() is called from the load menu item, not only from the
      // button.
      inputMethodManager.hideSoftInputFromWindow(calculateButton.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
   }

   /**
    * Writes the four shared fields basePercent, secondaryPercent, density and factor, which
    * calculate() reuses for every raw material. An index outside 0–10 matches no case and leaves
    * the values from the previous call in place.
    */
   public void applyTypeParameters(int index) {
      switch (index) {
         case 0:
            basePercent = 55.00;    // примерное содержание крахмала (по сухому веществу), %
            secondaryPercent = 0.00;      // примерное содержание сбраживаемых сахаров(по сухому веществу), %
            density = 720.00;   // плотность сырья насыпью, кг/м3
            factor = 1.00;
            break;
         case 1:
            basePercent = 48.00;
            secondaryPercent = 4.50;
            density = 750.00;
            factor = 0.90;
            break;
         case 2:
            basePercent = 20.00;
            secondaryPercent = 0.00;
            density = 670.00;
            factor = 0.95;
            break;
         case 3:
            basePercent = 70.00;
            secondaryPercent = 6.00;
            density = 760.00;
            factor = 0.50;
            break;
         case 4:
            basePercent = 60.00;
            secondaryPercent = 0.00;
            density = 590.00;
            factor = 0.15;
            break;
         case 5:
            basePercent = 54.50;
            secondaryPercent = 2.90;
            density = 432.00;
            factor = 0.50;
            break;
         case 6:
            basePercent = 63.50;
            secondaryPercent = 1.70;
            density = 780.00;
            factor = 0.50;
            break;
         case 7:
            basePercent = 70.00;
            secondaryPercent = 2.50;
            density = 780.00;
            factor = 0.50;
            break;
         case 8:
            basePercent = 75.00;
            secondaryPercent = 1.10;
            density = 750.00;
            factor = 0.50;
            break;
         case 9:
            basePercent = 66.00;
            secondaryPercent = 5.00;
            density = 680.00;
            factor = 0.55;
            break;
         case 10:
            basePercent = 66.00;
            secondaryPercent = 1.50;
            density = 600.00;
            factor = 0.50;
            break;
      }
   }

   // создаём меню по кнопке
   @Override
   public boolean onCreateOptionsMenu(Menu menu) {
      getMenuInflater().inflate(R.menu.my_calc_menu, menu);
      return true;
   }

   @Override
   public boolean onOptionsItemSelected(MenuItem item) {
      // Обработка нажатий меню
      switch (item.getItemId()) {
         // кнопка "Назад"
         case android.R.id.home:
            finish();
            // Uses the reverse of the animation pair set in onCreate, so closing mirrors opening.
            overridePendingTransition(R.anim.activity_close_translate, R.anim.activity_open_scale);
            return true;
         // сохранение набора данных
         case R.id.calc_save:
            // These keys must match the ones read in the load branch. Each value is committed with
            // its own apply().
            preferences.edit().putInt("zernobraga_1", typeSpinner.getSelectedItemPosition()).apply();
            preferences.edit().putString("zernobraga_2", massInput.getText().toString()).apply();
            preferences.edit().putString("zernobraga_3", volumeInput.getText().toString()).apply();
            preferences.edit().putInt("zernobraga_21", secondTypeSpinner.getSelectedItemPosition()).apply();
            preferences.edit().putString("zernobraga_22", secondMassInput.getText().toString()).apply();
            preferences.edit().putInt("zernobraga_31", thirdTypeSpinner.getSelectedItemPosition()).apply();
            preferences.edit().putString("zernobraga_32", thirdMassInput.getText().toString()).apply();
            // подтверждение действия
            Toast.makeText(this, getString(R.string.data_saved), Toast.LENGTH_SHORT).show();
            return true;
         // загрузка набора данных
         case R.id.calc_load:
            // заполняем наши View
            typeSpinner.setSelection(preferences.getInt("zernobraga_1", DEFAULT_INDEX));
            // A missing key yields "0", which is non-empty and therefore passes the emptiness
            // checks in calculate(). The same holds for the second and third masses, so they are
            // then counted as zero-mass materials.
            massInput.setText(preferences.getString("zernobraga_2", "0"));
            volumeInput.setText(preferences.getString("zernobraga_3", "0"));
            secondTypeSpinner.setSelection(preferences.getInt("zernobraga_21", DEFAULT_INDEX));
            secondMassInput.setText(preferences.getString("zernobraga_22", "0"));
            thirdTypeSpinner.setSelection(preferences.getInt("zernobraga_31", DEFAULT_INDEX));
            thirdMassInput.setText(preferences.getString("zernobraga_32", "0"));
            // выполняем вычисление:
            calculate();
            // подтверждение действия
            Toast.makeText(this, getString(R.string.data_loaded), Toast.LENGTH_SHORT).show();
            return true;
         default:
            return super.onOptionsItemSelected(item);
      }
   }

   // хранилище настроек
   public SharedPreferences preferences;
   // данные сырья
   public Spinner typeSpinner;
   /**
    * After calculate() these hold the parameters of the last material that was processed, not
    * necessarily the first.
    */
   public double basePercent;
   public double secondaryPercent;
   public double density;
   public double factor;
   public double firstMass;
   public EditText massInput;
   public EditText volumeInput;
   // данные второго сырья
   public Spinner secondTypeSpinner;
   /**
    * Left at 0.0 when the second mass field is empty, so it adds nothing to the sums.
    */
   public double secondMass;
   public double secondTotal;
   public double secondYield;
   public EditText secondMassInput;
   // данные третьего сырья
   public Spinner thirdTypeSpinner;
   /**
    * Left at 0.0 when the third mass field is empty, so it adds nothing to the sums.
    */
   public double thirdMass;
   public double thirdTotal;
   public double thirdYield;
   public EditText thirdMassInput;
   // выходные данные
   public double firstTotal;
   public double firstYield;
   public double ratio;
   public double totalWeight;
   public double alcoholValue;

   // поля для вывода результатов
   public TextView strengthResult;
   public TextView ratioResult;
   public TextView totalWeightResult;
   public TextView alcoholResult;

   // кнопки
   public Button calculateButton;
   public ImageButton fourthButton;
   public ImageButton firstButton;
   public ImageButton secondButton;
   public ImageButton thirdButton;
}
