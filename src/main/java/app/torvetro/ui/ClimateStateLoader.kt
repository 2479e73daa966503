/*
 * Reads the climate state from the vehicle. It loads the climate-lock setting, then polls power,
 * temperature, fan level, both defrosts, recirculation and standby time. Every value is then
 * handed to SettingsSync on the main dispatcher. Any reading may be null when the vehicle returns
 * nothing.
 */
package app.torvetro.ui

import android.content.Context
import app.input.localize
import app.torvetro.arac.byd.AracKomutlari
import app.torvetro.arac.byd.Dilink5Komutlari
import app.torvetro.arac.byd.Dilink5Yukleyici
import app.torvetro.arac.byd.KilitKlimaKapisi
import app.torvetro.arac.byd.VeriKurallari
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ClimateStateLoader(
        private val context1: Context,
        private val holder: PageStateHolder,
    ) {
        companion object {
            @JvmStatic
            fun readBooleanState(
                context: Context,
                type: String,
                vararg args: Int,
            ): Boolean? = AracKomutlari.acOku(context, type, *args)?.let { it == 1 }
    }

        suspend operator fun invoke() {
            // The lock setting is loaded before yerelMi is checked; when yerelMi is false the
            // localized locked message is passed on, otherwise null.
            KilitKlimaKapisi.yukle(context1)
            val locked = if (KilitKlimaKapisi.yerelMi()) null else localize("ak.kilitKlimaKapali")
            val unit = AracKomutlari.acOku(context1, "getTemperatureUnit")
            // A missing unit reading is treated as not Celsius.
            val celsius = unit?.let { it == 1 } ?: false
            // Any start-state value of 1 or more counts as on, unlike readBooleanState, which
            // needs exactly 1.
            val on = AracKomutlari.acOku(context1, "getAcStartState")?.let { it >= 1 }
            // The direct temperature read happens only when celsius; otherwise only the Dilink5
            // reading can supply a value.
            val temperatureValue = if (celsius) AracKomutlari.acOku(context1, "getTemprature", 1) else null
            val climateValue = temperatureValue?.let { VeriKurallari.klimaSicakligi(it) }
                ?: if (Dilink5Yukleyici.dilink5Mi) Dilink5Komutlari.sicaklikOku(context1) else null
            val windLevel = AracKomutlari.acOku(context1, "getAcWindLevel")
            val frontDefrost = readBooleanState(context1, "getAcDefrostState", 1)
            val rearDefrost = readBooleanState(context1, "getAcDefrostState", 2)
            val recirculation = readBooleanState(context1, "getAcCycleMode")
            // Only the second element of the returned pair is kept, cast to a nullable Int.
            val standbyMinutes = AracKomutlari.surusAyariDurumu(context1).second as Int?
            withContext(Dispatchers.Main) {
                SettingsSync(
                    holder,
                    locked,
                    on,
                    climateValue,
                    windLevel,
                    frontDefrost,
                    rearDefrost,
                    recirculation,
                    standbyMinutes,
                ).invoke()
            }
    }
    }
