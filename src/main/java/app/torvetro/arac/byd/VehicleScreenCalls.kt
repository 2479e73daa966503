package app.torvetro.arac.byd

import androidx.compose.runtime.Composer

/** [value] with [digits] decimals and its unit, as the vehicle screen's info grid shows it (display.formatValue). */
fun formatValue(value: Double, digits: Int, unit: String): String = display.formatValue(value, digits, unit)

/** The compiled layout node's key-hash step (ComposeSupport.updateCompositeKeyHash), as DashboardScreen calls it. */
fun <T> updateCompositeKeyHash(hash: Int, composer: Composer, key: Int, setter: T.(Int) -> Unit) =
    ComposeSupport.updateCompositeKeyHash(hash, composer, key, setter)
