/*
 * Handles vehicle commands that start a navigation route, show a text message to the driver, and
 * report each command's result to the cloud. For navigation, waitForNavigationApp checks whether
 * the dial is running Yandex Navigator in app mode while parked. If so, it moves the dial to the
 * center and waits for that to take effect, then hands off to opsiyonelRotaBaslat, which launches
 * the route, may press start and can put Yandex back on the dial. For messages,
 * handleMessageCommand validates the text and picks a banner or a full screen from the park state.
 * Results are Sonuc values, which sonucunuGonder posts with retries.
 */
package app.sync

import android.content.Context
import app.displaymode.Detector
import app.displaymode.ParkState
import app.kayit.RecordingHelper
import app.recording.AppScreens
import app.trip.ChargeReading
import app.trip.ReadingCache
import app.ui2.ScreenType
import app.torvetro.arac.byd.AracKomutlari
import app.torvetro.arac.gosterge.GaugeAssistController
import app.torvetro.arac.ui.MesajActivity
import app.input.localize
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext
import java.util.concurrent.CancellationException
import org.json.JSONObject

/** Araç komutlarından navigasyon başlatma, kadrana mesaj gösterme ve sonucu buluta gönderme. */
object OwnerRegistry {

    val state = MutableStateFlow(
        ConnectionStatus(false, 0L, null))
    /**
     * Read-only view of state; updates must go through the mutable flow.
     */
    val stateHolder: StateFlow<ConnectionStatus> = state.asStateFlow()

    val zeroBuffer = RecordingHelper(6, 0)

    // ── Navigasyon komutları ──────────────────────────────────────────────

    val scope = Mutex()

    /** Gerekirse kadranı uygulama kipinden çıkarıp rotayı başlatır. */
    suspend fun waitForNavigationApp(context: Context, command: String): AracKomutlari.Sonuc {
        // A null target (unparsed command) skips the dial handling entirely.
        val target = MapRouteLauncher.parseCommand(command)
        val current = GaugeAssistController.helperStateFlow.value
        val navigasyonAnlik = current.type == "uygulama"
        // Dial handling runs only if all of these hold: there is a target with a Yandex route, a
        // snapshot reports gear P with speed under 0.5 (a missing speed counts as 0.0), and the
        // dial is in app mode showing the Yandex package.
        val onarimGereksiz = target == null ||
            ReadingCache.snapshotView.value?.takeIf { it.gearboxAutoMode() == ChargeReading.P && (it.readValue("speed.getCurrentSpeed") ?: 0.0) < 0.5 } == null ||
            !MapRouteLauncher.hasYandexRoute(target) ||
            !navigasyonAnlik ||
            current.packageName != "ru.yandex.yandexnavi"
        if (onarimGereksiz) {
            return opsiyonelRotaBaslat(context, command, target, restoreKadran = false)
        }

        GaugeAssistController.bringToCenter()
        var guvenlik = 0
        // Polls every 200 ms for at most 40 rounds, about 8 seconds, until the dial leaves app
        // mode.
        while (GaugeAssistController.helperStateFlow.value.mode == "uygulama" && guvenlik < 40) {
            delay(200)
            guvenlik++
        }
        // If the dial never left app mode, the route is still launched, but the mode is not
        // restored afterwards.
        if (GaugeAssistController.helperStateFlow.value.mode == "uygulama") {
            return opsiyonelRotaBaslat(context, command, target, restoreKadran = false)
        }
        return opsiyonelRotaBaslat(context, command, target, restoreKadran = true)
    }

    /** Komutu çalıştırır; Yandex rotası varsa rota başlatma düğmesine de basar. */
    suspend fun opsiyonelRotaBaslat(
        context: Context,
        command: String,
        target: RouteTarget?,
        restoreKadran: Boolean
    ): AracKomutlari.Sonuc {
        // The launch runs on the IO dispatcher. Its status decides whether the start button is
        // attempted.
        var sonuc = withContext(Dispatchers.IO) { MapRouteLauncher.launch(context, command) }
        if (sonuc.durum == "basarili" && target != null && MapRouteLauncher.hasYandexRoute(target)) {
            // Every outcome here keeps the status "basarili"; only the message tells whether start
            // was pressed, no helper was available, or it must be pressed on the dial by hand.
            sonuc = when (GaugeAssistController.startRoute("ru.yandex.yandexnavi")) {
                "basildi" -> AracKomutlari.Sonuc("basarili", localize("gs.rotaBasladi"))
                "yardimciYok" -> AracKomutlari.Sonuc("basarili", localize("gs.rotaBaslaYardimciYok"))
                "kadranElle" -> AracKomutlari.Sonuc("basarili", localize("ay.basla"))
                else -> AracKomutlari.Sonuc("basarili", localize("gs.rotaBaslaYok"))
            }
        }
        // Kadran önceden uygulama kipinden çıkarıldıysa Yandex ile geri alınır.
        if (restoreKadran) {
            // Failures while restoring are ignored, so the launch result is returned unchanged.
            runCatching { GaugeAssistController.selectMode("uygulama", "ru.yandex.yandexnavi") }
        }
        return sonuc
    }

    /** Gönderim hatalarını yutar; iptal yeniden fırlatılır. */
    suspend fun sonucunuGonderGuvenli(resultContext: ResultContext, sonuc: AracKomutlari.Sonuc) {
        try {
            sonucunuGonder(resultContext, sonuc)
        } catch (e: Exception) {
            // Cancellation must propagate so the calling coroutine still stops; every other send
            // failure is dropped.
            if (e is CancellationException) throw e
        }
    }

    // ── Kadrana mesaj yazma komutları ────────────────────────────────────────

    /** Telefon ekranı için mesaj komutu. */
    suspend fun handleTelefonCommand(context: Context, raw: String): AracKomutlari.Sonuc =
        handleMessageCommand(context, raw, ScreenType.TELEFON)

    /** Mesajı parktayken tam ekran, değilse bantta gösterir. */
    suspend fun handleMessageCommand(context: Context, raw: String, screen: ScreenType): AracKomutlari.Sonuc {
        val cleaned = raw.trim()
        // Text is trimmed and then cut to 140 characters. For example, "  hi\n" becomes "hi". Only
        // the kept characters are checked for control characters, so an inner newline is rejected.
        val text = cleaned.take(140)
        if (text.isEmpty() || text.any { Character.isISOControl(it) }) {
            return AracKomutlari.Sonuc("reddedildi", localize("ak.gecersizDeger"))
        }
        val sentAt = System.currentTimeMillis()
        // Sürüşte tam ekran baskın açılmasın.
        val parkta = Detector.classify(ReadingCache.snapshotView.value, sentAt) == ParkState.PARK
        if (!parkta) {
            // The banner is created on the main thread and returns whether it was shown. The
            // result is basarili or basarisiz accordingly.
            val shown = withContext(Dispatchers.Main) { DialDesign(context, text, sentAt, screen) }
            return if (shown) {
                AracKomutlari.Sonuc("basarili", localize("ya.mesaj.bantta"))
            } else AracKomutlari.Sonuc("basarisiz", localize("ek.mesajAcilamadi"))
        }

        return showMessageAndWait(context, text, sentAt)
    }

    suspend fun showMessageAndWait(context: Context, text: String, sentAt: Long): AracKomutlari.Sonuc {
        // The time is taken before the activity is started, so only an intent that arrives after
        // this call counts.
        val sentWallTime = System.currentTimeMillis()
        runCatching { AppScreens.openMessageActivity(context, sentAt, text) }
        var tries = 0
        // Mesaj ekranı bu çağrıdan sonra açıldıysa mesaj gösterilmiş sayılır.
        while (tries < 20) {
            if (MesajActivity.lastIntentTime >= sentWallTime) {
                return AracKomutlari.Sonuc("basarili", localize("ek.mesajGosterildi"))
            }
            delay(150)
            tries++
        }
        return AracKomutlari.Sonuc("basarisiz", localize("ek.mesajAcilamadi"))
    }


    /**
     * Komut sonucunu buluta gönderir; en fazla üç kez dener, API hatasında vazgeçer.
     */
    suspend fun sonucunuGonder(resultContext: ResultContext, sonuc: AracKomutlari.Sonuc) {
        val body = JSONObject()
            .put("aracKod", resultContext.arac).put("aracParmakIzi", resultContext.parmakIzi)
            .put("komutKod", resultContext.komutKod).put("durum", sonuc.durum).put("mesaj", sonuc.mesaj.take(200))
        var attempt = 0
        // The waits after failed attempts are 2 s, 4 s and 6 s, and the last one comes after the
        // third failure too. An ApiException ends the send at once with no retry. Cancellation is
        // rethrown.
        while (attempt < 3) {
            try {
                VehicleCloudClient.requestWithDefaults("Bulut/KomutSonuc", body, resultContext.anahtar)
                return
            } catch (e: Exception) {
                if (e is CancellationException) throw e
                if (e is ApiException) return
            }
            delay((attempt + 1) * 2000L)
            attempt++
        }
    }
}
