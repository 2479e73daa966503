/*
 * Holds one estimate of how a given temperature shifts consumption and range, with its error
 * margin, model label and sample count, and gives it value semantics. Equality and hashCode both
 * cover every field in the same order, so equal objects hash alike and can serve as keys in
 * hash-based collections.
 */
package app.cache2

/**
 * Belirli bir sıcaklıktaki tüketim ve menzil farkı tahmini.
 */
class ClimateEffect(
        val temperature: Double,
        val temperatureSource: String,
        val consumptionDiff: Double,
        val rangeDiff: Double,
        val errorMargin: Double,
        val model: String,
        val sample: Int
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ClimateEffect) return false
        // The explicit compareTo uses a total order: NaN equals NaN and 0.0 differs from -0.0.
        // This matches Double.hashCode, which is based on the bit pattern.
        if (temperature.compareTo(other.temperature) != 0) return false
        if (temperatureSource != other.temperatureSource) return false
        if (consumptionDiff.compareTo(other.consumptionDiff) != 0) return false
        if (rangeDiff.compareTo(other.rangeDiff) != 0) return false
        if (errorMargin.compareTo(other.errorMargin) != 0) return false
        if (model != other.model) return false
        if (sample != other.sample) return false
        return true
    }

    override fun hashCode(): Int {
        var result = temperature.hashCode()
        result = 31 * result + temperatureSource.hashCode()
        result = 31 * result + consumptionDiff.hashCode()
        result = 31 * result + rangeDiff.hashCode()
        result = 31 * result + errorMargin.hashCode()
        result = 31 * result + model.hashCode()
        // sample is an Int, so it is added directly, without calling hashCode.
        result = 31 * result + sample
        return result
    }

    /**
     * The labels in this text differ from the property names, so anything that reads these logs
     * sees those labels.
     */
    override fun toString(): String {
        return "Etki(" +
                "sicaklik=$temperature, " +
                "sicaklikKaynagi=$temperatureSource, " +
                "tuketimFarki=$consumptionDiff, " +
                "menzilFarki=$rangeDiff, " +
                "hataPayi=$errorMargin, " +
                "model=$model, " +
                "ornek=$sample" +
                ")"
    }
}
