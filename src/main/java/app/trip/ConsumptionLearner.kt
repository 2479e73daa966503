/*
 * Keeps learned consumption factors in shared preferences and publishes the latest set through a
 * state flow. loadModel reads the stored speed factor and vehicle ratio, falls back to defaults,
 * and flags which ones were learned. learnFromTrips passes the trips, the current time and that
 * model to TripCalculations.consumptionRates, stores only learned values, then updates the flow,
 * all under the object lock.
 */
package app.trip

import android.content.Context
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

object ConsumptionLearner {
    private val mutableState = MutableStateFlow(LearnedFactors())
    val state = mutableState.asStateFlow()

    /**
     * Any exception while reading preferences makes this return null instead of defaults.
     */
    fun loadModel(context: Context): LearnedFactors? = runCatching {
        val preferences = context.applicationContext.getSharedPreferences("tuketim_ogrenimi", Context.MODE_PRIVATE)
        // NaN as the default marks a missing key, so isFinite tells stored from absent.
        val speed = preferences.getFloat("kHiz", Float.NaN).toDouble()
        val vehicle = preferences.getFloat("rArac", Float.NaN).toDouble()
        // Default factors are used until a value has been learned and stored
        LearnedFactors(
            if (speed.isFinite()) speed else 0.94,
            if (vehicle.isFinite()) vehicle else 1.15,
            speed.isFinite(),
            vehicle.isFinite()
        )
    }.getOrNull()

    fun learnFromTrips(context: Context, trips: List<Trip>): LearnedFactors {
        val now = System.currentTimeMillis()
        return synchronized(this) {
            val factors = TripCalculations.consumptionRates(trips, now, loadModel(context))
            // A failed write is swallowed, so the state flow is still updated.
            runCatching {
                val editor = context.applicationContext
                    .getSharedPreferences("tuketim_ogrenimi", Context.MODE_PRIVATE)
                    .edit()
                // An unlearned factor is not written, leaving any earlier stored value in place.
                if (factors.speedLearned) editor.putFloat("kHiz", factors.speedFactor.toFloat())
                if (factors.vehicleRatioLearned) editor.putFloat("rArac", factors.vehicleRatio.toFloat())
                editor.apply()
            }
            mutableState.value = factors
            factors
        }
    }
}
