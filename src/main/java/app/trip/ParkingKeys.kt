package app.trip

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The cost model last built from the preferences (EnergySummaryStore.loadSettings): the since-last-charge
 * summary prices its trips and parks with it. Until the store has loaded, it holds no prices.
 */
object ParkingKeys {
    private val store = MutableStateFlow(
        ChargeCostModel(emptyList(), emptyMap(), null, null, emptyMap(), 0.0, PriceResolution())
    )
    val state: StateFlow<ChargeCostModel> = store.asStateFlow()

    fun publish(model: ChargeCostModel) {
        store.value = model
    }
}
