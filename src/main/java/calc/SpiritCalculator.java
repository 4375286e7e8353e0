/*
 * Works through the mass fraction. recalculate finds the fraction whose strength equals the
 * reading, takes its density at 20 °C, corrects it for the glass, then finds the fraction with
 * that density at the measured temperature. solve bisects any rising function of the fraction.
 */
package calc;

import android.content.Context;

import java.util.function.DoubleUnaryOperator;

/**
 * Alcoholmeter strength correction. A glass alcoholmeter is graduated in % vol at 20 °C: read at
 * another temperature, it floats at the mark of the strength whose density at 20 °C equals the
 * liquid's density now. The densities of water-ethanol mixtures are those of the International
 * Alcoholometric Tables (OIML R 22); the glass of the alcoholmeter expands by 25e-6 per °C.
 */
public final class SpiritCalculator {

    /**
     * Coefficients of p⁰ to p¹¹ for the density at 20 °C, summed by Horner's scheme in density.
     */
    private static final double[] A = {9.982012300e2, -1.929769495e2, 3.891238958e2,
            -1.668103923e3, 1.352215441e4, -8.829278388e4, 3.062874042e5, -6.138381234e5,
            7.470172998e5, -5.478461354e5, 2.234460334e5, -3.903285426e4};
    /**
     * B[k-1] multiplies (t - 20)^k for k = 1..6, the part that depends on temperature alone.
     */
    private static final double[] B = {-2.061851e-1, -5.268254e-3, 3.613001e-5, -3.8957702e-7,
            7.169354e-9, -9.973923e-11};
    /**
     * C[i-1][k-1] multiplies p^k (t - 20)^i, with i from 1 to 5.
     */
    private static final double[][] C = {
            {1.693443461530087e-1, -1.046914743455169e1, 7.196353469546523e1,
                    -7.047478054272792e2, 3.924090430035045e3, -1.210164659068747e4,
                    2.248646550400788e4, -2.605562982188164e4, 1.852373922069467e4,
                    -7.420201433430137e3, 1.285617841998974e3},
            {-1.193013005057010e-2, 2.517399633803461e-1, -2.170575700536993,
                    1.353034988843029e1, -5.029988758547014e1, 1.096355666577570e2,
                    -1.422753946421155e2, 1.080435942856230e2, -4.414153236817392e1,
                    7.442971530188783},
            {-6.802995733503803e-4, 1.876837790289664e-2, -2.002561813734156e-1,
                    1.022992966719220, -2.895696483903638, 4.810060584300675,
                    -4.672147440794683, 2.458043105903461, -5.411227621436812e-1},
            {4.075376675622027e-6, -8.763058573471110e-6, 6.515031360099368e-6,
                    -1.515784836987210e-6},
            {-2.788074354782409e-8, 1.345612883493354e-8}};
    private static final double GLASS_EXPANSION = 25e-6;

    /** The callers create it with 18 and use no member of it. */
    public SpiritCalculator(int kind) {
    }

    /**
     * Strength (% vol at 20 °C) of a spirit whose alcoholmeter reads reading (% vol) at
     * temperature (°C); 0..100.
     */
    public static double recalculate(Context context, double temperature, double reading) {
        // Example: at 20 °C the divisor is 1 and the second search finds the first fraction again,
        // so the reading comes back unchanged; at 30 °C the divisor is 1.00025.
        double rho = density(solve(SpiritCalculator::percent, reading), 20)
                / (1 + GLASS_EXPANSION * (temperature - 20));
        // Density falls as the fraction rises, so both sides are negated to give solve a rising
        // function.
        return percent(solve(p -> -density(p, temperature), -rho));
    }

    /** Density (kg/m³) at t °C of a mixture holding the mass fraction p of ethanol. */
    private static double density(double p, double t) {
        double d = t - 20, rho = 0;
        for (int k = A.length - 1; k >= 0; k--) rho = rho * p + A[k];
        for (int k = B.length; k >= 1; k--) rho += B[k - 1] * Math.pow(d, k);
        for (int i = 1; i <= C.length; i++)
            for (int k = 1; k <= C[i - 1].length; k++) rho += C[i - 1][k - 1] * Math.pow(p, k) * Math.pow(d, i);
        return rho;
    }

    /** % vol at 20 °C of the mass fraction p. */
    private static double percent(double p) {
        // Scaling by mixture density over ethanol density turns mass into volume: p = 1 gives 100,
        // p = 0 gives 0.
        return 100 * p * density(p, 20) / density(1, 20);
    }

    /** The mass fraction (0..1) at which the rising f reaches value. */
    private static double solve(DoubleUnaryOperator f, double value) {
        double low = 0, high = 1;
        // Sixty halvings of [0, 1] leave a width of 2^-60; a value beyond f(0) or f(1) drives the
        // result to 0 or 1.
        for (int i = 0; i < 60; i++) {
            double mid = (low + high) / 2;
            if (f.applyAsDouble(mid) < value) low = mid; else high = mid;
        }
        return (low + high) / 2;
    }
}
