/*
 * Draws two settings sections inside a ColumnScope from the fields of state. Gece shows a
 * two-option list whose selection follows whether state.aydinlik is null. Only when it is set does
 * Gece add a FlowRow of time options and start and end rows, each with two AlarmKaydir handlers.
 * Kaydirma shows a list bound to state.gunduz and a caption chosen from that same value.
 */
package app.torvetro.ui

import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.input.localize

class DriveModeSection(private val state: YardimciCalistir, private val context: Context, private val c: SuruculActColors) {
    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    fun ColumnScope.Gece() {
        val zaman = state.aydinlik
        // With no time set the box keeps the full bottom padding, and with one set it gets a
        // smaller one because the time rows follow.
        Box(
            modifier = Modifier.padding(
                start = (20 / 1.5f).dp,
                top = olcekliDp(1.5f, 20),
                end = olcekliDp(1.5f, 20),
                bottom = if (zaman == null) olcekliDp(1.5f, 20) else olcekliDp(1.5f, 6)
            )
        ) {
            OgeListesi(
                listOf("hep" to localize("gy.herZaman"), "secili" to localize("gy.secili")),
                if (zaman == null) "hep" else "secili",
                Modifier.fillMaxWidth(),
                secildi = remember(context, state) { SistemEylem(state, context, 1) }
            )
        }
        if (zaman != null) {
            FlowRow(
                modifier = Modifier.padding(horizontal = olcekliDp(1.5f, 20), vertical = (12 / 1.5f).dp),
                horizontalArrangement = olcekliAralik(1.5f, 8),
                verticalArrangement = olcekliAralik(1.5f, 8)
            ) {
                ZamanSecenekleri(zaman, c, context, state)
            }
            // Handlers 0 and 1 serve the start row and 2 and 3 the end row; each is rebuilt when
            // zaman changes.
            Eylemler(
                localize("gy.baslangic"),
                bicim(zaman.bas),
                remember(context, state, zaman) { AlarmKaydir(state, zaman, context, 0) },
                remember(context, state, zaman) { AlarmKaydir(state, zaman, context, 1) }
            )
            Eylemler(
                localize("gy.bitis"),
                bicim(zaman.bit),
                remember(context, state, zaman) { AlarmKaydir(state, zaman, context, 2) },
                remember(context, state, zaman) { AlarmKaydir(state, zaman, context, 3) }
            )
        }
    }

    @Composable
    fun ColumnScope.Kaydirma() {
        Box(
            modifier = Modifier.padding(
                start = (20 / 1.5f).dp,
                top = olcekliDp(1.5f, 20),
                end = olcekliDp(1.5f, 20)
            )
        ) {
            OgeListesi(
                listOf("calismasin" to localize("gy.calismasin"), "sessiz" to localize("gy.sessiz")),
                state.gunduz,
                Modifier.fillMaxWidth(),
                secildi = remember(context, state) { SistemEylem(state, context, 0) }
            )
        }
        // Only the exact value "sessiz" picks its caption; any other value, including
        // "calismasin", shows the calismasinAlt text.
        Text(
            localize(if (state.gunduz == "sessiz") "gy.sessizAlt" else "gy.calismasinAlt"),
            modifier = Modifier.padding(
                start = olcekliDp(1.5f, 24),
                top = olcekliDp(1.5f, 12),
                end = olcekliDp(1.5f, 24),
                bottom = olcekliDp(1.5f, 20)
            ),
            style = metinStili(17).copy(color = c.altMetin)
        )
    }
}
