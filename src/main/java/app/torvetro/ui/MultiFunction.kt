/*
 * Packs many small callback bodies into one Function1 class and picks the body by the id fixed at
 * construction. Each branch casts its single argument to the type that body expects, then returns
 * a label, a flag, a disposable or Unit. Several branches build display text by passing localize a
 * key prefix joined to a value's code.
 */
package app.torvetro.ui

import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import app.automation.CommandParser
import app.automation2.CommandLabels
import app.byd.ui.DisposableAction
import app.byd.ui.LauncherAppEntry
import app.cache2.plugLabel
import app.cache2.Socket2
import app.cache2.Station
import app.consumption.ui.BydScreens.formatPressureValue
import app.input.localize
import app.rssi.observer.BluetoothMonitor
import app.trip.CameraType
import app.trip.FilmCamera
import app.trip.SurfaceType
import app.trip.TracePoint
import app.trip.WheelType
import app.torvetro.arac.byd.AracKomutlari
import app.torvetro.arac.byd.Metrik
import app.torvetro.arac.byd.OlcumDurumu
import kotlin.coroutines.CoroutineContext

class MultiFunction(@JvmField val id: Int) : Function1<Any?, Any?> {
    /**
     * Most branches use a hard cast, so an argument of another type throws ClassCastException.
     * Only id 24 accepts any argument.
     */
    override fun invoke(p: Any?): Any? = when (id) {
        0 -> {
            val sems = p as SemanticsPropertyReceiver; run {
                B0.t_2.f(sems, localize("sw.kaldir")); Unit
            }
        }

        1 -> {
            val sems = p as SemanticsPropertyReceiver
            B0.t_2.f(sems, localize("sw.boyut"))
            B0.t_2.g(sems, 0)
            Unit
        }

        2 -> {
            p as DrawScope; Unit
        }

        3 -> {
            p as DisposableEffectScope
            val handle = BluetoothMonitor.requestBluetoothEnable()
            DisposableCallback(handle, 0)
        }

        // True only when the parser returns a non-null result for the string.
        4 -> CommandParser.parse(p as String) != null
        5 -> CommandLabels.typeLabel(p as String)
        6 -> localize("tp." + "http.${p as String}")
        // A null pressure gives an em dash. Any other value is formatted by formatPressureValue
        // with 2 as its first argument.
        7 -> (p as Double?)?.let { v: Double ->
            formatPressureValue(2, v)
        } ?: "\u2014"

        8 -> {
            p as AracKomutlari.Sonuc; Unit

        }

        9 -> {
            p as AracKomutlari.Sonuc; Unit

        }

        10 -> {
            p as DisposableEffectScope; DisposableByKind(4)
        }

        11 -> {
            p as GraphicsLayerScope; p.compositingStrategy = CompositingStrategy.Offscreen; Unit

        }

        // Gives two lowercase hex digits. A negative byte is formatted unsigned, so -1 gives "ff"
        // and 10 gives "0a".
        12 -> String.format("%02x", p as Byte)
        13 -> {
            p as DisposableEffectScope; DisposableAction(0)
        }

        14 -> {
            p as SurfaceType; localize("gr.yuzey." + p.code)
        }

        15 -> {
            p as WheelType; localize("gr.jant." + p.code)
        }

        16 -> {
            p as CameraType; localize("gr.cam." + p.code)
        }

        17 -> {
            p as FilmCamera; localize("gr.camlar." + p.code)
        }

        18 -> {
            p as LauncherAppEntry; p.paket
        }

        19 -> {
            p as TracePoint; p.gas / 100
        }

        20 -> {
            p as OlcumDurumu?; true
        }

        // Ids 21 to 23 split a nullable state three ways: CALISIYOR, HAM, or any other non-null
        // value. A null state gives false in all three.
        21 -> p as OlcumDurumu? == OlcumDurumu.CALISIYOR
        22 -> p as OlcumDurumu? == OlcumDurumu.HAM
        23 -> {
            val d =
                p as OlcumDurumu?; d != null && d != OlcumDurumu.CALISIYOR && d != OlcumDurumu.HAM
        }

        // The conversion truncates toward zero, so 3.7 gives "3". A null or a non-number gives
        // "?".
        24 -> (p as? Number)?.let { it.toInt().toString() } ?: "?"
        25 -> {
            p as Metrik; p.kimlik
        }

        26 -> {
            p as Socket2; plugLabel(p)
        }

        27 -> {
            p as Station; p.id
        }

        // Returns the element only when it is a CoroutineDispatcher, and null otherwise.
        28 -> (p as CoroutineContext.Element?) as? kotlinx.coroutines.CoroutineDispatcher

        else -> {
            // Any id outside 0 to 28 lands here and does nothing after the cast.
            p as SemanticsPropertyReceiver; Unit

        }
    }
}
