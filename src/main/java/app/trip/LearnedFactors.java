/*
 * Immutable pair of learned coefficients, a speed factor and a vehicle ratio, each with a flag
 * telling whether it has been learned. The no-argument constructor supplies the starting values
 * used before anything is learned.
 */
package app.trip;

/** Öğrenilen katsayılar: hız katsayısı ve araç oranı, her biri için öğrenildi mi bayrağıyla. */
public final class LearnedFactors {
    public final double speedFactor;
    public final double vehicleRatio;
    public final boolean speedLearned;
    public final boolean vehicleRatioLearned;
    public LearnedFactors(double speedFactor, double vehicleRatio, boolean speedLearned, boolean vehicleRatioLearned) {
        this.speedFactor = speedFactor;
        this.vehicleRatio = vehicleRatio;
        this.speedLearned = speedLearned;
        this.vehicleRatioLearned = vehicleRatioLearned;
    }
    /**
     * Defaults are speed factor 0.94 and vehicle ratio 1.15, both marked not learned. A fresh
     * instance therefore differs from one holding learned values equal to these numbers.
     */
    public LearnedFactors() { this(0.94, 1.15, false, false); }
    @Override public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof LearnedFactors)) return false;
        LearnedFactors that = (LearnedFactors) other;
        // Double.compare makes a NaN factor equal itself and treats 0.0 and -0.0 as different.
        if (Double.compare(this.speedFactor, that.speedFactor) != 0) return false;
        if (Double.compare(this.vehicleRatio, that.vehicleRatio) != 0) return false;
        if (this.speedLearned != that.speedLearned) return false;
        return this.vehicleRatioLearned == that.vehicleRatioLearned;
    }
    @Override public int hashCode() {
        int result = Double.hashCode(this.speedFactor);
        // The hash folds the four fields in declaration order, multiplying by 31 between each
        // step.
        result = (result * 31 + Double.hashCode(this.vehicleRatio)) * 31;
        result = (result + Boolean.hashCode(this.speedLearned)) * 31;
        return Boolean.hashCode(this.vehicleRatioLearned) + result;
    }
    @Override public String toString() {
        return "Ogrenim(kHiz=" + speedFactor + ", rArac=" + vehicleRatio
                + ", kHizOgrenildi=" + speedLearned
                + ", rAracOgrenildi=" + vehicleRatioLearned + ')';
    }
}
