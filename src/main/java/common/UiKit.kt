package common

import androidx.compose.runtime.Composer
import androidx.compose.ui.text.TextStyle
import app.climate.theme.TextStyles2
import app.i18n.AppLanguages
import app.torvetro.ui2.DashboardComponents

/** The text styles and number formats the compiled screens read through one holder (the calls of UiFormats.kt). */
object UiKit {
    @JvmStatic
    fun headingStyle(composer: Composer): TextStyle = headlineStyle()

    @JvmStatic
    fun titleStyle(composer: Composer): TextStyle = common.titleStyle()

    @JvmStatic
    fun bodyStyle(composer: Composer): TextStyle = common.bodyStyle()

    /** "{n} sn" / "{n} dk" / "{sa} sa {dk} dk" ([common.formatDuration]). */
    @JvmStatic
    fun formatDuration(millis: Long): String = common.formatDuration(millis)

    /** The number with [decimals] digits and its unit, e.g. "12,5 kWh". */
    @JvmStatic
    fun formatWithUnit(value: Double?, decimals: Int, unit: String): String =
        DashboardComponents.formatNumberWithUnit(value, decimals, unit)

    /** A percentage with at least [minFractionDigits] digits in the app language. */
    @JvmStatic
    fun formatPercent(minFractionDigits: Int, value: Double): String = AppLanguages.formatPercent(minFractionDigits, value)

    /** The number with [decimals] digits ([mask] as DashboardComponents.formatDecimal takes it). */
    @JvmStatic
    fun formatDecimal(value: Double, decimals: Int, mask: Int): String = DashboardComponents.formatDecimal(value, decimals, mask)
}
