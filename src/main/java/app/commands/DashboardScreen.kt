/*
 * Lays out a page as a row holding a left column and a right glass panel. The column stacks a
 * weighted status card above a four-item info grid built from the snapshot, the lock flag and the
 * twin's doors. The panel hosts the side content. The row and column nodes are created on
 * insertion or reused afterwards. Each then receives its measure policy, composition locals, key
 * hash and modifier in that order, and the nodes are closed with endNode in reverse order.
 */
package app.commands

import A2.scaledDp
import V2.DashboardCardContent
import V2.SidePanelContent
import W2.ModelImageInfo
import X2.CamSelectionState
import app.torvetro.arac.byd.Yetenekler
import app.torvetro.arac.byd.formatValue
import app.torvetro.arac.byd.updateCompositeKeyHash
import app.consumption.ui.cabinPm
import app.consumption.ui.lockText
import app.consumption.ui.numericValue
import app.consumption.ui.openClosedText
import app.torvetro.ui2.GlassPanel
import app.torvetro.ui2.InfoGrid
import app.climate.theme.CarSettings
import app.climate.theme.InfoItem
import app.climate.theme.ScreenState
import screens.formatPm
import app.trip.CarSnapshot
import app.trip.DigitalTwin
import app.input.localize
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

/** Solda durum kartı ve bilgi ızgarası, sağda yan panel bulunan sekme sayfası. */
class DashboardScreen(
    val vehicleData: CarSnapshot?,
    val sensors: ScreenState,
    val locked: Boolean?,
    val controls: DigitalTwin,
    val settings: CarSettings,
    val climateState: MutableState<Any?>,
    val state: ModelImageInfo,
    val carSettings: Yetenekler,
    val lockState: State<Any?>,
    val tripState: MutableState<Any?>,
    val routes: ArrayList<*>,
    val vehicleState: CamSelectionState,
) : Function3<androidx.compose.foundation.layout.BoxScope, Composer, Int, Unit> {
    override fun invoke(scope: androidx.compose.foundation.layout.BoxScope, q: Composer, changed: Int) {
        // Only the skip bits matter here: changed 16 skips when the composer allows it, while 17
        // or 0 composes the body.
        if ((changed and 0x11) == 16 && q.skipping) {
            q.skipToGroupEnd()
        } else {
            val modifier = androidx.compose.ui.Modifier

            // Satır düğümü
            val rowModifier = androidx.compose.foundation.layout.c_2.e(modifier, 1.0f)
            val rowPolicy = s.h0_2.b(androidx.compose.foundation.layout.Arrangement.Start, androidx.compose.ui.Alignment.Top, q, 0)
            val rowKey = q.compoundKeyHash
            val rowLocals = q.currentCompositionLocalMap
            val rowMaterialized = W.a_2.d(q, rowModifier)
            val factory = u0.j_2.b
            // This startReusableNode is matched by the final endNode, so everything composed until
            // then is a child of this row.
            q.startReusableNode()
            if (q.inserting) {
                q.createNode(factory)
            } else {
                q.useNode()
            }
            val setMeasurePolicy = u0.j_2.f
            K.d_2.c0(q, setMeasurePolicy, rowPolicy)
            val setLocals = u0.j_2.e
            K.d_2.c0(q, setLocals, rowLocals)
            val setKeyHash = u0.j_2.g
            // The key hash is written only on insertion or when the remembered value differs from
            // the current compound key hash, which avoids a redundant update on every pass.
            if (q.inserting || q.rememberedValue() != rowKey) {
                updateCompositeKeyHash(rowKey, q, rowKey, setKeyHash)
            }
            val setModifier = u0.j_2.d
            K.d_2.c0(q, setModifier, rowMaterialized)
            val rowScope = s.l0_2.a

            // Sol sütun
            val columnModifier = androidx.compose.foundation.layout.c_2.c(
                androidx.compose.foundation.layout.c_2.s(modifier, 930 / 1.5f), 1.0f
            )
            // The column modifier is built from 930 / 1.5f, which is 620f, and 1.0f. The side
            // panel is built the same way from 732 / 1.5f, which is 488f.
            val columnPolicy = s.v_2.a(androidx.compose.foundation.layout.Arrangement.Top, androidx.compose.ui.Alignment.Start, q, 0)
            val columnKey = q.compoundKeyHash
            val columnLocals = q.currentCompositionLocalMap
            val columnMaterialized = W.a_2.d(q, columnModifier)
            // The column reuses the row's factory and setters, so both nodes go through one setup
            // sequence.
            q.startReusableNode()
            if (q.inserting) {
                q.createNode(factory)
            } else {
                q.useNode()
            }
            K.d_2.c0(q, setMeasurePolicy, columnPolicy)
            K.d_2.c0(q, setLocals, columnLocals)
            if (q.inserting || q.rememberedValue() != columnKey) {
                updateCompositeKeyHash(columnKey, q, columnKey, setKeyHash)
            }
            K.d_2.c0(q, setModifier, columnMaterialized)

            val cardModifier = androidx.compose.foundation.layout.c_2.g(with(s.x_2.a) { modifier.weight(1.0f, true) }, 1.0f)
            s.d_2.a(
                cardModifier, null, false,
                S.f_2.c(
                    -336680382,
                    DashboardCardContent(vehicleData, controls, sensors, climateState, state, carSettings, settings, lockState),
                    q
                ),
                q, 3072, 6
            )

            // cabinPm returns a pair. Only its first element is used, cast to a nullable Double,
            // and formatPm renders it further down.
            val pm = cabinPm(vehicleData, sensors.clockMillis()).first as Double?
            val batteryLabel = localize("ya.aku")
            val batteryVoltage = numericValue(vehicleData, sensors.clockMillis(), "ota.getBatteryPowerVoltage")
            // A missing voltage shows as a dash. Otherwise formatValue receives one decimal place
            // and the V unit.
            val batteryText = batteryVoltage?.let { formatValue(it, 1, "V") } ?: "\u2014"
            val batteryItem = InfoItem(batteryLabel, batteryText)

            val driverDoorLabel = localize("as.surucuKapisi")
            val driverDoorText = lockText(locked)
            val driverDoorItem = InfoItem(driverDoorLabel, driverDoorText)

            val door5Label = localize("kapi.5")
            // doors is indexed from zero, so index 4 is the fifth door. A null entry is passed to
            // openClosedText unchanged.
            val door5Text = openClosedText(controls.doors[4] as Boolean?)
            // Açık beşinci kapı vurgu rengiyle gösterilir.
            val door5Color = if (controls.doors[4] == true) {
                // False and null leave valueColor null, so only an open door changes the value
                // color.
                d0.u_2(settings.accentColor)
            } else {
                null
            }
            val door5Item = InfoItem(door5Label, door5Text, valueColor = door5Color)

            val pmLabel = localize("ya.kabinPm")
            val pmText = formatPm(pm)
            // The grid always gets these four items in this order: battery, driver door, fifth
            // door, cabin PM.
            val items = listOf(batteryItem, driverDoorItem, door5Item, InfoItem(pmLabel, pmText))
            InfoGrid(items, androidx.compose.foundation.layout.c_2.g(modifier, 1.0f), 4, 0.0f, q, 432, 8)
            // Closes the column node. The row node stays open for its remaining children.
            q.endNode()

            // This call comes after the column is closed, so it becomes a sibling of the column
            // inside the row and takes weight 1f from the row scope.
            s.d_2.b(q, with(rowScope) { modifier.weight(1.0f, true) })

            // Sağ yan panel
            val panelModifier = androidx.compose.foundation.layout.c_2.c(
                androidx.compose.foundation.layout.c_2.s(modifier, 732 / 1.5f), 1.0f
            )
            val horizontal = scaledDp(1.5f, 30)
            val vertical = scaledDp(1.5f, 26)
            // The same horizontal and vertical values are used on both sides, so the panel padding
            // is symmetric.
            val paddingValues = s.d0_2(horizontal, vertical, horizontal, vertical)
            GlassPanel(
                panelModifier, null, paddingValues, 0.0f,
                S.f_2.c(
                    9996399,
                    SidePanelContent(tripState, routes, state, controls, vehicleState, vehicleData, sensors),
                    q
                ),
                q, 24576, 10
            )
            // Closes the row node opened first, which balances the two startReusableNode calls.
            q.endNode()
        }
    }
}
