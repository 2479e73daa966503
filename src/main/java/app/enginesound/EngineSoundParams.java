/*
 * Immutable set of four engine-sound targets with value semantics. equals and hashCode use every
 * field, and SILENT supplies the all-zero starting point that EngineSoundPlayer begins with.
 */
package app.enginesound;

import app.torvetro.arac.byd.HashCombiner;

/**
 * Motor sesi için anlık hedef değerler.
 */
public final class EngineSoundParams {

    public final double speed;
    public final double load;
    public final double rpm;
    public final double amplitude;

    /**
     * Every component is 0.0, so it equals any other all-zero instance.
     */
    public static final EngineSoundParams SILENT =
            new EngineSoundParams(/* hiz= */ 0.0, /* yuk= */ 0.0, /* rejen= */ 0.0, /* genlik= */ 0.0);

    public EngineSoundParams(double speed, double load, double rpm, double amplitude) {
        this.speed = speed;
        this.load = load;
        this.rpm = rpm;
        this.amplitude = amplitude;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof EngineSoundParams)) return false;
        EngineSoundParams that = (EngineSoundParams) o;
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0. This matches
        // how Double.hashCode distinguishes values, which keeps equals consistent with hashCode.
        return Double.compare(that.speed, speed) == 0 &&
                Double.compare(that.load, load) == 0 &&
                Double.compare(that.rpm, rpm) == 0 &&
                Double.compare(that.amplitude, amplitude) == 0;
    }

    @Override
    public int hashCode() {
        // The chain starts from speed's hash times 31, folds load and then rpm in through
        // HashCombiner with factor 31, and adds amplitude's hash last without a multiplier.
        int result = HashCombiner.hashCombineDouble(
                HashCombiner.hashCombineDouble(Double.hashCode(speed) * 31, load, 31), rpm, 31);
        return Double.hashCode(amplitude) + result;
    }

    @Override
    public String toString() {
        return "MotorSesiHedefi(hiz=" + speed + ", yuk=" + load
                + ", rejen=" + rpm + ", genlik=" + amplitude + ")";
    }
}
