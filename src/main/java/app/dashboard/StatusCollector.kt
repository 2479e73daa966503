package app.dashboard

import android.content.Context
import app.license.auto.LicenseStatus
import app.torvetro.ui.PackManager
import app.trip.ModelInfo
import kotlinx.coroutines.flow.FlowCollector

/**
 * WidgetUpdater.syncStatus's collector. Each combination of the last published packet (ControlDispatcher.holder),
 * the day flag, licence, dial settings, car identity, body colours, strip state, hidden strip parts and mirror
 * margins is folded into that packet and written to the widget file ([WidgetUpdater.persist]), so the file
 * follows the settings while no dial is connected. Nothing is written before the first packet.
 */
@Suppress("UNCHECKED_CAST")
class StatusCollector(private val context: Context) : FlowCollector<Array<Any?>> {
    override suspend fun emit(value: Array<Any?>) {
        val base = value[0] as DialPacket? ?: return
        val identity = value[4] as ModelInfo
        // The colour map is keyed by the model's pack id (PackManager.modelToId); a model without an entry has no chosen colour.
        val colors = value[5] as Map<String, String>
        WidgetUpdater.persist(
            context,
            base.copy(
                daytime = value[1] as Boolean,
                license = (value[2] as LicenseStatus).type.isActive(),
                settings = value[3] as DialSettings,
                bodyColor = colors[PackManager.modelToId(identity.modelName)],
                stripHidden = value[6] as Boolean,
                parts = value[7] as Set<String>,
                edge = value[8] as EdgeInsets,
            ),
        )
    }
}
