package app.torvetro.arac.guncelleme.adb

import android.content.Context

import app.torvetro.arac.byd.Dilink5Yukleyici

/**
 * Aracın yerel ADB geçidine bağlanan istemciyi kurar.
 */
object YerelAdb {

    /**
     * Aracın kendi geçidine giden istemci.
     *
     * @param onayIste yetki isterken onay istenip istenmeyeceği.
     * @param zamanAsimiMs geçitten sonuç beklenecek en uzun süre.
     * @param islemZamanAsimiMs kurulmuş bir bağlantı üzerindeki komut için beklenecek en uzun süre.
     * @param anahtar bağlantıda kullanılacak anahtar.
     */
    fun istemci(
        c: Context,
        onayIste: Boolean = false,
        zamanAsimiMs: Int = 60_000,
        islemZamanAsimiMs: Int = zamanAsimiMs,
        anahtar: AdbAnahtari = AdbAnahtari.al(c)
    ): AdbIstemci = AdbIstemci(
        anahtar = anahtar,
        onayZamanAsimiMs = zamanAsimiMs,
        alternatifAdresler = alternatifler(Dilink5Yukleyici.dilink5Mi),
        onayIste = onayIste,
        islemZamanAsimiMs = islemZamanAsimiMs
    )

    /**
     * Dilink 5'te denenecek ek adresler.
     */
    internal fun alternatifler(dilink5: Boolean): List<String> =
        if (dilink5) listOf("::1") else emptyList()
}
