package app.gorunum

import androidx.compose.runtime.snapshotFlow
import app.i18n.AppLanguages
import app.trip.UnitSelectionHolder
import kotlinx.coroutines.flow.Flow

/**
 * Görünüm deposu: the display language and units the dial shows its texts in (the packet's "d" and "bi").
 */
object GorunumDeposu {
    /** The language code and the unit selection (as its stored JSON text). */
    fun current(): Pair<String, String> = AppLanguages.current.code to UnitSelectionHolder.get().toJson().toString()

    /**
     * [current] as it changes; the unit selection is Compose state, read through a snapshot flow. The holder is made
     * here, before that flow's first snapshot (a state made inside a snapshot cannot be read in it).
     */
    val gorunumGoruntuAkisi: Flow<Pair<String, String>> = UnitSelectionHolder.state.let { snapshotFlow { current() } }
}
