package calc;

import android.content.Context;

/**
 * Alcoholmeter (hydrometer) strength correction. An alcoholmeter is calibrated at 20 °C; read at
 * another temperature it shows more (warmer) or less (colder) than the strength at 20 °C.
 */
public final class SpiritCalculator {

    /** Change of the reading per degree away from 20 °C, in % vol. */
    private static final double CORRECTION_PER_DEGREE = 0.3;

    /** The number the callers create it with. */
    private final int kind;

    public SpiritCalculator(int kind) {
        this.kind = kind;
    }

    /**
     * Strength at 20 °C of a spirit whose alcoholmeter reading is measuredStrength (% vol) at
     * temperature (°C): the reading less 0.3 % vol for every degree above 20 °C, plus as much for
     * every degree below.
     */
    public static double recalculate(Context context, double temperature, double measuredStrength) {
        return measuredStrength - CORRECTION_PER_DEGREE * (temperature - 20);
    }
}
