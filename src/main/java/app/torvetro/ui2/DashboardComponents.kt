package app.torvetro.ui2

import androidx.compose.foundation.Image
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.DefaultAlpha
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import app.climate.theme.ScreenState
import app.climate.theme.TextStyles2
import app.enginesound.MediaHelper
import app.i18n.AppLanguages
import app.input.localize
import app.lazy.saveSettingsSection
import app.sync.ScreenWarningSettings
import app.torvetro.ui.PanelContent
import app.trip.CarSnapshot
import android.content.Context
import java.text.NumberFormat
import java.util.Locale
import kotlin.math.roundToLong

/** Dashboard texts: number and duration formatting, the shared text styles and two list/image wrappers. */
object DashboardComponents {
    /**
     * Applies [transform] to the settings [state] holds and keeps the result there; screen-alert
     * settings (ScreenWarningSettings) are saved as the "ekranUyarisi" section. The second state
     * ([selection], the caller's own choice) is not changed here.
     */
    @JvmStatic
    fun updateDisplaySettings(context: Context, state: MutableState<Any?>, selection: MutableState<Any?>, transform: (Any?) -> Any?) {
        val updated = transform(state.value)
        if (updated is ScreenWarningSettings) {
            saveSettingsSection(context, "ekranUyarisi", updated.toJson(), true)
        }
        state.value = updated
    }

    /** Opens the sentry alert panel ("ge.ekranUyarisi": the screen alert on detection), the drawer's "ay.s.nobetuyari". */
    @JvmStatic
    fun setComposeContent(state: ScreenState) {
        state.panel.show { PanelContent(9, state)(state.panel.onClose) }
    }

    /** [value] with exactly [decimals] fraction digits and grouping, in the app language's locale. */
    @JvmStatic
    @JvmOverloads
    fun formatNumber(value: Double, decimals: Int = 0, locale: Locale = AppLanguages.current.locale): String {
        val format = NumberFormat.getNumberInstance(locale)
        format.minimumFractionDigits = decimals
        format.maximumFractionDigits = decimals
        return format.format(value)
    }

    /** The compiled default entry: bit 1 of [mask] keeps the default of 0 decimals. */
    @JvmStatic
    fun formatNumber(value: Double, decimals: Int, mask: Int): String =
        formatNumber(value, if (mask.isDefault(1)) 0 else decimals)

    /** A count in the same compiled default form. */
    @JvmStatic
    fun formatNumber(value: Int, decimals: Int, mask: Int): String = formatNumber(value.toDouble(), decimals, mask)

    @JvmStatic
    fun formatDecimal(value: Double, decimals: Int, mask: Int): String = formatNumber(value, decimals, mask)

    /** A percentage in the app language (AppLanguages.formatPercent), decimals first, as the stat cards pass them. */
    @JvmStatic
    fun formatStatValue(decimals: Int, value: Double): String = AppLanguages.formatPercent(decimals, value)

    /** The number and its unit; a dash when there is no value. */
    @JvmStatic
    fun formatNumberWithUnit(value: Double?, decimals: Int, unit: String): String =
        if (value == null) "\u2014" else formatNumber(value, decimals) + " " + unit

    @JvmStatic
    fun formatWithUnit(value: Double, decimals: Int, unit: String): String = formatNumberWithUnit(value, decimals, unit)

    /** Battery charge as a whole percentage; a dash when unread. */
    @JvmStatic
    fun formatBatteryPercent(snapshot: CarSnapshot?): String =
        snapshot?.readValue("statistic.getElecPercentageValue")?.let { AppLanguages.formatPercent(0, it) } ?: "\u2014"

    /** One fraction digit, as geometry's toString prints it. */
    @JvmStatic
    fun formatFloat(value: Float): String {
        if (value.isNaN() || value.isInfinite()) return value.toString()
        return ((value * 10.0).roundToLong() / 10.0).toString()
    }

    /** M:SS, or H:MM:SS from an hour on. */
    @JvmStatic
    fun formatDuration(ms: Long): String = MediaHelper.formatDuration(ms)

    /** "n sn", "n dk", "n sa" or "h sa m dk" from a millisecond span. */
    @JvmStatic
    fun formatDurationSeconds(ms: Long): String {
        val seconds = ms.coerceAtLeast(0L) / 1000
        val minutes = seconds / 60
        return when {
            seconds < 60 -> localize("sure.sn", "n" to seconds)
            minutes < 60 -> localize("sure.dk", "n" to minutes)
            minutes % 60 == 0L -> localize("sure.sa", "n" to minutes / 60)
            else -> localize("sure.saDk", "sa" to minutes / 60, "dk" to minutes % 60)
        }
    }

    /** Fuel cost of [km] at [consumption] L/100 km and [price] per litre; null when any is missing. */
    @JvmStatic
    fun computeWeightedValue(km: Double, consumption: Double?, price: Double?): Double? {
        if (consumption == null || price == null) return null
        return km * consumption / 100.0 * price
    }

    /** The hard acceleration and hard braking counts of a trip, joined. */
    @JvmStatic
    fun buildEcoSummary(accelCount: Int, brakeCount: Int): String =
        localize("eko.sertHizlanma", "n" to accelCount) + " \u00b7 " + localize("eko.sertFren", "n" to brakeCount)

    /** The steps without the one at [index]. */
    @JvmStatic
    fun <T> filterVisibleSteps(index: Int, steps: List<T>): List<T> = steps.filterIndexed { i, _ -> i != index }

    @JvmStatic
    fun fail(message: String): Nothing = throw IllegalStateException(message)

    @JvmStatic
    val smallTextStyle: TextStyle get() = TextStyles2.small

    @JvmStatic
    val captionTextStyle: TextStyle get() = TextStyles2.caption

    @JvmStatic
    fun primaryTextStyle(composer: Composer): TextStyle = TextStyles2.body

    @JvmStatic
    fun secondaryTextStyle(composer: Composer): TextStyle = TextStyles2.caption

    @JvmStatic
    fun bodyTextStyle(composer: Composer): TextStyle = TextStyles2.body

    @JvmStatic
    fun labelStyle(composer: Composer): TextStyle = TextStyles2.label

    @JvmStatic
    fun subtitleTextStyle(composer: Composer): TextStyle = TextStyles2.subtitle

    @Composable
    @JvmStatic
    fun subtitleTextStyle(): TextStyle = TextStyles2.subtitle

    /** Image(bitmap…) for callers that pass the Composer and a default mask. */
    @JvmStatic
    fun image(
        bitmap: ImageBitmap,
        contentDescription: String?,
        modifier: Modifier?,
        alignment: Alignment?,
        contentScale: ContentScale?,
        alpha: Float,
        composer: Composer,
        changed: Int,
        default: Int,
    ) = composeWith(composer) {
        Image(
            bitmap = bitmap,
            contentDescription = contentDescription,
            modifier = if (default.isDefault(2)) Modifier else modifier!!,
            alignment = if (default.isDefault(3)) Alignment.Center else alignment!!,
            contentScale = if (default.isDefault(4)) ContentScale.Fit else contentScale!!,
            alpha = if (default.isDefault(5)) DefaultAlpha else alpha,
        )
    }

    /** LazyColumn(…) for callers that pass the Composer and a default mask. */
    @JvmStatic
    fun lazyColumn(
        modifier: Modifier?,
        state: LazyListState?,
        contentPadding: PaddingValues?,
        reverseLayout: Boolean,
        verticalArrangement: Arrangement.Vertical?,
        horizontalAlignment: Alignment.Horizontal?,
        flingBehavior: FlingBehavior?,
        userScrollEnabled: Boolean,
        content: (LazyListScope) -> Unit,
        composer: Composer,
        changed: Int,
        default: Int,
    ) = composeWith(composer) {
        LazyColumn(
            modifier = if (default.isDefault(0)) Modifier else modifier!!,
            state = if (default.isDefault(1)) rememberLazyListState() else state!!,
            contentPadding = if (default.isDefault(2)) PaddingValues(0.dp) else contentPadding!!,
            reverseLayout = if (default.isDefault(3)) false else reverseLayout,
            verticalArrangement = if (default.isDefault(4)) {
                if (reverseLayout && !default.isDefault(3)) Arrangement.Bottom else Arrangement.Top
            } else verticalArrangement!!,
            horizontalAlignment = if (default.isDefault(5)) Alignment.Start else horizontalAlignment!!,
            flingBehavior = if (default.isDefault(6)) ScrollableDefaults.flingBehavior() else flingBehavior!!,
            userScrollEnabled = if (default.isDefault(7)) true else userScrollEnabled,
            content = content,
        )
    }
}
