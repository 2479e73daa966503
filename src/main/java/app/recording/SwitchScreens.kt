package app.recording

import android.content.Context
import androidx.compose.runtime.MutableState
import app.telemetry.RecognitionUploader

/** Helpers shared by switch screens. */
object SwitchScreens {
    /** The state's value as a Boolean (the state must hold one). */
    @JvmStatic
    fun readBoolean(state: MutableState<Any?>): Boolean = state.value as Boolean

    /** A TextUnit's packed bits: the unit type bits (0x1_0000_0000 is Sp) with the value's float bits below. */
    @JvmStatic
    fun packTextUnit(value: Float, unitType: Long): Long = unitType or (value.toRawBits().toLong() and 0xFFFFFFFFL)

    /*
     * DiLink 5's start-up app permission, as NetStatusTask (mode 3) asks it: first through the TS
     * settings route, then through BYD's. Stand-in: neither route's service or call is in the tree,
     * so both answer "yok" (no such route here) and the task records "olmadi".
     */

    /** The TS route: "acik" when [paket] may already start at boot, "acildi" when it was just allowed. */
    @JvmStatic
    fun enableStartupApp(context: Context, paket: String): String = "yok"

    /** The BYD route, with the same answers as [enableStartupApp]. */
    @JvmStatic
    fun ensureStartupAppEnabled(context: Context, paket: String): String = "yok"

    /** Records the outcome of a start-up permission attempt in the diagnostics ("izin.<yol>"). */
    @JvmStatic
    fun logPermissionEvent(yol: String, sonuc: String, ayrinti: String) {
        RecognitionUploader.postEvent("izin.$yol", "uygulama", if (sonuc == "acildi") "bilgi" else "uyari", hash = sonuc, zarfMesaj = ayrinti.take(110))
    }
}
