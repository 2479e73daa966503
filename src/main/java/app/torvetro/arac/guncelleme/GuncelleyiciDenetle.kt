/*
 * Checks the update service for a newer build, downloads and verifies it, and publishes each step
 * through _durum. denetleGovdesi runs denetleIc under denetimKilidi taken with tryLock, so a
 * second check does not wait for the first. After denetleIc sets Denetleniyor, it ends in Guncel,
 * Mevcut, WifiBekliyor, Hata or Hazir, and denetleGovdesi turns any exception into a state. Only
 * the Hazir path sets hazirDosya, hazirSha and sonHazir.
 */
package app.torvetro.arac.guncelleme

import android.content.Context
import app.input.localize
import app.sync.VehicleCloudClient
import app.torvetro.arac.guncelleme.Guncelleyici.Durum
import app.torvetro.arac.guncelleme.Guncelleyici._durum
import app.torvetro.arac.guncelleme.Guncelleyici.aracOzeti
import app.torvetro.arac.guncelleme.Guncelleyici.denetimKilidi
import app.torvetro.arac.guncelleme.Guncelleyici.dogrula
import app.torvetro.arac.guncelleme.Guncelleyici.hazirDosya
import app.torvetro.arac.guncelleme.Guncelleyici.hazirSha
import app.torvetro.arac.guncelleme.Guncelleyici.indir
import app.torvetro.arac.guncelleme.Guncelleyici.kanalKaydet
import app.torvetro.arac.guncelleme.Guncelleyici.ozet
import app.torvetro.arac.guncelleme.Guncelleyici.sonHazir
import app.torvetro.arac.guncelleme.Guncelleyici.sorgu
import app.torvetro.arac.guncelleme.Guncelleyici.testKaydet
import java.io.File
import java.util.concurrent.CancellationException
import java.util.regex.Pattern

internal suspend fun denetleGovdesi(context: Context, test: Boolean, indir: Boolean) {
    // A call made while another check holds the lock returns without touching _durum.
    if (!denetimKilidi.tryLock()) return
    try {
        try {
            denetleIc(context, test, indir)
        } catch (e: CancellationException) {
            // İptal edilirse durum Guncel'e döner, iptal yukarı iletilir.
            _durum.value = Durum.Guncel
            throw e
        } catch (e: Exception) {
            // Any other exception, including a failed request, becomes a connection error and is
            // not rethrown.
            _durum.value = Durum.Hata(localize("gn.baglantiHatasi"))
        }
    } finally {
        denetimKilidi.unlock()
    }
}

private suspend fun denetleIc(context: Context, test: Boolean, indir: Boolean) {
    // A running download or install keeps its state.
    if (_durum.value is Durum.Indiriliyor || _durum.value is Durum.Kuruluyor) return
    _durum.value = Durum.Denetleniyor

    val yanit = VehicleCloudClient.requestWithDefaults(sorgu(context))
    val or = yanit.optJSONObject("model")
    kanalKaydet(context, or)
    testKaydet(context, or)
    // With test set, the nested "test" object is used, e.g.
    // {"surumKodu":330,"test":{"surumKodu":400}} yields 400.
    val model = if (test) or?.optJSONObject("test") else or
    // A missing version code reads as 0, so it counts as no update.
    val kod = model?.optInt("surumKodu") ?: 0
    // Yalnız 328'den büyük sürüm kodları güncelleme sayılır.
    if (model == null || kod <= 328) {
        _durum.value = Durum.Guncel
        return
    }

    val surumAdi = model.optString("surumAdi")
    // Lowercased so an uppercase hex digest still passes the pattern and compares equal below.
    val sha = model.optString("sha256").lowercase()
    val boyut = model.optLong("boyut")
    val notlar = model.optString("notlar")

    // The digest needs exactly 64 hex digits and the size must be within 1..314572800 inclusive,
    // so a missing size (0) is rejected.
    if (!Pattern.compile("^[0-9a-f]{64}$").matcher(sha).matches() || boyut !in 1L..314572800L) {
        _durum.value = Durum.Hata(localize("gn.bozukYayin"))
        return
    }

    val dizin = File(context.cacheDir, "guncelleme").apply { mkdirs() }
    // One file per version code, e.g. kod 330 gives torvetro-330.apk.
    val hedef = File(dizin, "torvetro-$kod.apk")

    // Aynı özetle inmiş bir dosya varsa yeniden indirilmez, doğrudan doğrulamaya geçilir.
    if (!(hedef.exists() && ozet(hedef) == sha)) {
        if (!indir) {
            _durum.value = Durum.Mevcut(surumAdi, kod, notlar, test)
            return
        }
        val platformDurumu = indirmeAgi(context)
        // A null network means the download must wait for Wi-Fi.
        if (platformDurumu == null) {
            _durum.value = Durum.WifiBekliyor(surumAdi); return
        }

        // Dizindeki eski dosyalar temizlenir.
        dizin.listFiles()?.forEach { it.delete() }

        try {
            val gecici = File(dizin, "torvetro-$kod.part")
            val kimlik = aracOzeti(context)
            indir(kod, surumAdi, boyut, gecici, hedef, platformDurumu, kimlik)
        } catch (e: NetworkUnavailableException) {
            // İndirme kesilirse Wi-Fi beklenir.
            _durum.value = Durum.WifiBekliyor(surumAdi); return
        }

        // The finished file is hashed again, and a mismatch deletes it so the next check downloads
        // it again.
        if (ozet(hedef) != sha) {
            hedef.delete()
            _durum.value = Durum.Hata(localize("gn.ozetUyusmuyor")); return
        }
    }
    // Paket cihazda ayrıca doğrulanır; hata metni dönerse dosya silinir.
    val dogrulama = dogrula(context, hedef, kod)
    if (dogrulama != null) {
        hedef.delete()
        _durum.value = Durum.Hata(dogrulama); return
    }

    // The ready file and digest are stored before the Hazir state is published.
    hazirDosya = hedef; hazirSha = sha
    sonHazir = Durum.Hazir(surumAdi, kod, notlar, test)
    _durum.value = sonHazir!!
}
