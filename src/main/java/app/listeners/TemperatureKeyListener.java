/*
 * Handles the Enter key on the temperature screen's fields, reacting only when it is released. The
 * variant set at construction chooses the action: 0 moves focus to thirdField, 2 to secondField,
 * and any other value but 1 to firstField, while 1 triggers calculateButton as if clicked.
 */
package app.listeners;

import android.view.KeyEvent;
import android.view.View;

import com.telnonix.moonshinecalculator.sem_temperature;

public final class TemperatureKeyListener implements View.OnKeyListener {
    public final int variant;
    public final sem_temperature temperatureScreen;

    public TemperatureKeyListener(sem_temperature temperatureScreen, int variant) {
        this.variant = variant;
        this.temperatureScreen = temperatureScreen;
    }

    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event) {

        // Each branch returns false even after acting, so the key event is not consumed and the
        // view's own Enter handling still runs. Checking ACTION_UP makes one press act once
        // instead of on both down and up.
        switch (variant) {
            case 0:

                if ((keyCode == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_UP)) {
                    temperatureScreen.thirdField.requestFocus(); // переход на следующее поле
                }
                return false;

            case 1:
                // Выполнение расчета по нажатию кнопки ENTER на клавиатуре
                if ((keyCode == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_UP)) {
                    // Решение задачи
                    temperatureScreen.calculateButton.performClick();
                }
                return false;

            case 2:
                if ((keyCode == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_UP)) {
                    temperatureScreen.secondField.requestFocus(); // переход на следующее поле
                }
                return false;

            default:
                if ((keyCode == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_UP)) {
                    temperatureScreen.firstField.requestFocus(); // переход на следующее поле
                }
                return false;
        }
    }
}
