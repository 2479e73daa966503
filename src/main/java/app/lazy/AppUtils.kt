package app.lazy

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.consumption.ui.BydScreens
import app.i18n.AppLanguages
import app.theme.AppTheme
import app.torvetro.ui.CamColorScheme
import app.torvetro.ui.KartStyles
import app.torvetro.ui.camKart
import app.torvetro.ui2.ThemeManager
import app.trip.Trip
import app.trip.UnitSelectionHolder
import app.ui2.DashboardContentLambda
import java.io.File
import java.security.MessageDigest
import java.text.SimpleDateFormat

/**
 * Library part of a merged facade: kotlin.LazyKt.lazy. The class stays open: the dial code also uses
 * this name as a base type. Kotlin (with static members for the Java callers), so it can also hold
 * the composables its Kotlin callers name on it.
 */
open class AppUtils {
    companion object {
        @JvmStatic
        fun <T> createLazyValue(initializer: () -> T): Lazy<T> = lazy(initializer)

        /** The screen warning's class ("kisi", "hayvan", "arac") of a detected [className] (app.nobet.AppUtils.normalizeTargetType). */
        @JvmStatic
        fun categoryOf(className: String?): String = app.nobet.AppUtils.normalizeTargetType(className)

        /** Lowercase hex of the SHA-256 of [bytes] (as SafeUsageConsent.sha256Hex). */
        @JvmStatic
        fun sha256Hex(bytes: ByteArray): String =
            MessageDigest.getInstance("SHA-256").digest(bytes).joinToString("") { String.format("%02x", it) }

        /**
         * The short code of a camera or recorder failure ("kamera.hataKod"): the message when it is a
         * key word (letters and digits, as "donanimH264Yok" or "alanYok"), else the class name; at most 32
         * characters.
         */
        @JvmStatic
        fun errorCode(error: Throwable): String =
            (error.message?.takeIf { it.isNotEmpty() && it.length <= 32 && it.all(Char::isLetterOrDigit) }
                ?: error.javaClass.simpleName).take(32)

        /** The sentry detector's model, kept under the name it is downloaded as. */
        @JvmStatic
        fun getModelFile(context: Context): File = File(context.filesDir, "efficientdet-lite0-v1.tflite")

        /**
         * Offset in ms of [value] inside its segment: [items] are the segments' start times in ms
         * (Numbers, ascending); the segment is the last one starting at or before value. Before the
         * first segment (or with no segments) the offset is taken from 0.
         */
        @JvmStatic
        fun findSegmentOffset(items: java.util.ArrayList<*>, value: Long): Long {
            var start = 0L
            for (item in items) {
                val itemStart = (item as Number).toLong()
                if (itemStart > value) break
                start = itemStart
            }
            return value - start
        }

        /**
         * The trip summary card of the overlay shown after a trip (OverlayContent): the "yb.ozet"
         * block of DashboardContentLambda (block 0: title, time range and duration, the "yb.tumu"
         * link that runs [onOpen], the close button that runs [onClose], the metrics and the score
         * with its toggled explanation) on the glass card of the current card style, in the app's
         * theme for that style's time of day (the overlay's window has no Activity to give it; the block's colours read it). The block
         * draws the same for a live trip and a finished one, so [live] and [compact] change nothing
         * here.
         */
        @Composable
        @JvmStatic
        fun TripSummary(trip: Trip, onClose: () -> Unit, onOpen: () -> Any?, live: Boolean, compact: Boolean) {
            val expanded = remember { mutableStateOf<Any?>(false) }
            // The clock pattern chosen on the Units page (12 or 24 hours), in the app language.
            val timeFormat = remember(UnitSelectionHolder.get().saat, AppLanguages.current) { SimpleDateFormat(BydScreens.timePattern(), AppLanguages.current.locale) }
            // The texts take the time of day of the scheme the card was given, as its glass does (else the live one).
            val daytime = (KartStyles.kartStyle.current as? CamColorScheme)?.daytime ?: ThemeManager.lightFlow.collectAsState().value
            Column(
                Modifier.camKart(RoundedCornerShape(20.dp)).padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(10.dp),
            ) {
                AppTheme.ThemedContent(daytime) { DashboardContentLambda(trip, expanded, timeFormat, onOpen, onClose, 0).invoke(this, currentComposer, 0) }
            }
        }
    }
}
