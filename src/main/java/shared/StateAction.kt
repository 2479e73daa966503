package shared

import android.content.Context
import androidx.compose.runtime.MutableState
import app.input.localize
import app.recording.LocationSuggestion
import app.torvetro.arac.veri.AracKimligi
import app.torvetro.ui.LocationMode
import app.torvetro.ui.addLocation
import app.trip.ModelInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Button actions over a few captured values, by kind:
 * - 7, "gy.oneriEkle": adds the suggested place as Home ("gy.oneriAd") to the safe places (selected,
 *   list mode) and closes the suggestion banner;
 * - 24, the vehicle check: reads the car's model code again (AracKimligi.yukle) off the main thread
 *   while the running flag is set, then shows the model and its code as the result.
 */
@Suppress("UNCHECKED_CAST")
class StateAction private constructor(private val slots: List<Any?>, private val kind: Int) : () -> Unit {
    private val first get() = slots[0]
    private val second get() = slots[1]
    private val third get() = slots[2]
    private val fourth get() = slots[3]
    private val fifth get() = slots[4]

    constructor(
        suggestion: LocationSuggestion,
        context: Context,
        selectedState: MutableState<*>,
        modeState: MutableState<*>,
        dismissState: MutableState<*>,
        kind: Int,
    ) : this(listOf(suggestion, context, selectedState, modeState, dismissState), kind)

    constructor(
        scope: CoroutineScope,
        runningState: MutableState<*>,
        vehicle: ModelInfo,
        context: Context,
        resultState: MutableState<*>,
        kind: Int,
    ) : this(listOf(scope, runningState, vehicle, context, resultState), kind)

    override fun invoke() {
        when (kind) {
            7 -> {
                val suggestion = first as LocationSuggestion
                addLocation(
                    second as Context,
                    third as MutableState<String?>,
                    fourth as MutableState<LocationMode>,
                    suggestion.latitude,
                    suggestion.longitude,
                    localize("gy.oneriAd"),
                )
                (fifth as MutableState<Any?>).value = null
            }
            else -> {
                val running = second as MutableState<Any?>
                val context = fourth as Context
                val result = fifth as MutableState<Any?>
                running.value = true
                (first as CoroutineScope).launch {
                    try {
                        withContext(Dispatchers.IO) { AracKimligi.yukle(context) }
                        val info = AracKimligi.bilgi.value
                        result.value = AracKimligi.modelAdi(info.modelName.ifEmpty { (third as ModelInfo).modelName }) +
                            " \u00b7 " + (info.apiKod?.toString() ?: "\u2014")
                    } finally {
                        running.value = false
                    }
                }
            }
        }
    }
}
