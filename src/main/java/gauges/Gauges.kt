package gauges

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.sp
import app.consumption.ui.BydScreens
import app.torvetro.ui2.composeWith

/** The range card's gauge: the range in the distance unit, large, with [label] (the battery) under it. */
object Gauges {
    fun RangeGauge(value: Double?, label: String, modifier: Modifier, composer: Composer, changed: Int) = composeWith(composer) {
        Column(modifier) {
            Text(value?.let { BydScreens.formatDistance(0, it) } ?: "\u2014", fontSize = 26.sp)
            Text(label, fontSize = 15.sp)
        }
    }
}
