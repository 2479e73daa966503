package app.util

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.text.input.KeyboardType
import app.dial.ValueUnit
import app.icons.MetricType
import app.torvetro.ui2.composeWith
import app.torvetro.ui2.isDefault

/** Lists of the compiled screens. */
object ListViews {
    /**
     * LazyColumn in its compiled form: modifier (bit 0), state (1), contentPadding (2), reverseLayout (3),
     * verticalArrangement (4), horizontalAlignment (5), flingBehavior (6: the library's), userScrollEnabled
     * (7: true) and the list content (a LazyListScope function).
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun lazyColumn(
        modifier: Modifier?, state: LazyListState?, contentPadding: PaddingValues?, reverseLayout: Boolean,
        verticalArrangement: Arrangement.Vertical?, horizontalAlignment: Alignment.Horizontal?, flingBehavior: Any?,
        userScrollEnabled: Boolean, content: Function1<*, *>, composer: Composer, changed: Int, defaults: Int,
    ) = composeWith(composer) {
        val body = content as LazyListScope.() -> Unit
        val reverse = !defaults.isDefault(3) && reverseLayout
        val arrangement = if (defaults.isDefault(4) || verticalArrangement == null) {
            if (reverse) Arrangement.Bottom else Arrangement.Top
        } else verticalArrangement
        val listModifier = if (defaults.isDefault(0)) Modifier else modifier ?: Modifier
        val padding = if (defaults.isDefault(2)) PaddingValues(0.dp) else contentPadding ?: PaddingValues(0.dp)
        val align = if (defaults.isDefault(5)) Alignment.Start else horizontalAlignment ?: Alignment.Start
        val scroll = defaults.isDefault(7) || userScrollEnabled
        if (!defaults.isDefault(1) && state != null) {
            LazyColumn(listModifier, state, padding, reverse, arrangement, align, userScrollEnabled = scroll, content = body)
        } else {
            LazyColumn(listModifier, contentPadding = padding, reverseLayout = reverse, verticalArrangement = arrangement,
                horizontalAlignment = align, userScrollEnabled = scroll, content = body)
        }
    }
    /**
     * The editor of one metric: [type]'s label over a number field holding [value] (empty while null),
     * [hint] as its placeholder and [unit]'s symbol after it; every edit hands the parsed number (null
     * while the text is not one) to [onChange].
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun metricEditor(
        type: MetricType, value: Double?, unit: ValueUnit, hint: String?, onChange: Function1<*, *>, composer: Composer,
        changed: Int,
    ) = composeWith(composer) {
        val change = onChange as (Double?) -> Unit
        var text by remember(value) { mutableStateOf(value?.let { if (it % 1.0 == 0.0) it.toLong().toString() else it.toString() } ?: "") }
        Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
            Text(LocaleTable.localize(type.label))
            OutlinedTextField(
                value = text,
                onValueChange = { text = it; change(it.replace(',', '.').toDoubleOrNull()) },
                placeholder = if (hint != null) ({ Text(hint) }) else null,
                suffix = { Text(unitSymbol(unit)) },
                singleLine = true,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
            )
        }
    }

    /** The short symbol shown after a value of [unit] (none for plain numbers and times). */
    private fun unitSymbol(unit: ValueUnit): String = when (unit) {
        ValueUnit.KMSA, ValueUnit.HIZ -> LocaleTable.localize("birim.kmsa")
        ValueUnit.MPH -> LocaleTable.localize("br.u.mph")
        ValueUnit.YUZDE -> "%"
        ValueUnit.KWH -> "kWh"
        ValueUnit.SICAKLIK, ValueUnit.DERECE -> "°"
        ValueUnit.VOLT -> "V"
        ValueUnit.GUC -> "kW"
        ValueUnit.MESAFE -> "km"
        ValueUnit.DEVIR -> "rpm"
        ValueUnit.DAKIKA -> "min"
        ValueUnit.PARTIKUL -> "µg/m³"
        else -> ""
    }
}
