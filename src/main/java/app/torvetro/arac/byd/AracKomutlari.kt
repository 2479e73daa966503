package app.torvetro.arac.byd

import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.os.SystemClock
import app.input.localize
import app.rssi.observer.IntentState
import app.rssi.observer.IntentStore
import kotlinx.coroutines.delay

/**
 * AK-8 BYD donanım hareketleri.
 */
object AracKomutlari {

    /**
     * Bluetooth aç/kapat. Radyo zaten istenen haldeyse dokunmaz; komut
     * verildiyse değişimi en çok 8 sn bekleyerek doğrular ve sonucu
     * günlüğe yazar.
     */
    private suspend fun bluetoothKomutu(
        context: Context, ac: Boolean, kaynak: String,
    ): Sonuc {
        val tur = if (ac) "bluetoothAc" else "bluetoothKapat"
        val adapter = try {
            BluetoothAdapter.getDefaultAdapter()
        } catch (t: Throwable) {
            null
        }
        if (adapter == null) {
            return Sonuc(
                "reddedildi", "ak8.bt.yok".localize(),
            ).also {
                ayarGunlugu(context, tur, null, "adapter=yok kaynak=$kaynak", it)
            }
        }

        // Güç seviyesi bilinmiyorsa kontak durumu da bilinmiyor (null).
        val guc = oku(context, "bodywork.getPowerLevel")
        // A reading of 0.0 or below means false.
        val kontakAcik = guc?.let { it > 0.0 }
        val once = bluetoothAcik(adapter)

        // Komutu vermeden önce niyeti kaydet; radyo reddederse önceki kayıt
        // geri yüklenir.
        val onceki = IntentStore.load(context)
        // This is saved before the early return below, so the intent stays recorded even when the
        // radio is already in the wanted state.
        IntentStore.save(
            context, IntentState(
                user = ac, kontakAcikken = kontakAcik,
                at = System.currentTimeMillis(),
            ),
        )

        // Durum zaten istenen haldeyse radyoya dokunma.
        if (once == ac) {
            val sonuc = Sonuc(
                "basarili", if (ac) "ak8.bt.zatenAcik".localize() else "ak8.bt.zatenKapali".localize(),
            )
            ayarGunlugu(context, tur, null, "once=$once guc=$guc kaynak=$kaynak", sonuc)
            return sonuc
        }
        // An unreadable state (once == null) also reaches this point. Both a false return and a
        // thrown exception count as refusal.
        val kabul = try {
            if (ac) adapter.enable() else adapter.disable()
        } catch (t: Throwable) {
            false
        }
        if (!kabul) {
            IntentStore.save(context, onceki)
            val sonuc = Sonuc(
                "basarisiz", "ak8.bt.reddetti".localize(),
            )
            ayarGunlugu(
                context, tur, null,
                "once=$once guc=$guc kabul=false kaynak=$kaynak", sonuc,
            )
            return sonuc
        }
        // Değişimin gerçekleşmesini 500 ms aralıkla en çok 8 sn bekle.
        val sonKontrol = SystemClock.elapsedRealtime() + 8000L
        var sonDurum = bluetoothAcik(adapter)
        // A null read from bluetoothAcik never equals ac, so an unreadable state keeps polling
        // until the deadline. elapsedRealtime is used because it is not shifted by wall-clock
        // changes.
        while (sonDurum != ac &&
            SystemClock.elapsedRealtime() < sonKontrol
        ) {
            delay(500)
            sonDurum = bluetoothAcik(adapter)
        }
        // Kapatma doğrulandıysa ve kontak kapalıysa bunu park kaydına yaz.
        if (!ac && sonDurum == false &&
            (kontakAcik == false || oku(context, "bodywork.getPowerLevel") == 0.0)
        ) {
            // If the ignition was unknown (kontakAcik == null), the power level is read again, and
            // only an exact 0.0 marks it off.
            context.getSharedPreferences("bluetooth_park", Context.MODE_PRIVATE)
                .edit().putBoolean("kapatti", true).apply()
        }
        val sonuc = if (sonDurum == ac) {
            Sonuc(
                "basarili",
                if (ac) "ak8.bt.acildi".localize() else "ak8.bt.kapandi".localize(),
            )
        } else {
            // This covers both a timeout and a state that could not be read.
            Sonuc(
                "dogrulanamadi",
                "ak8.bt.degismedi".localize(),
            )
        }
        ayarGunlugu(
            context, tur, null, "once=$once sonra=$sonDurum guc=$guc kaynak=$kaynak",
            sonuc,
        )
        return sonuc
    }

    // --- Yardımcılar ---

    private fun bluetoothAcik(adapter: BluetoothAdapter): Boolean? = try {
        adapter.isEnabled
    } catch (t: Throwable) {
        null
    }
}
