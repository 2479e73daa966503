/*
 * Builds a diagnostic compatibility report for the head unit as a JSONObject. The report holds
 * selected system properties, which classes and library files are present, display and screen
 * metrics, the window insets passed in by the caller, one row per metric reading, and the current
 * capability profile. topla does the collecting and keeps the finished report in son. satir turns
 * one measurement result into a row, and adaylar lists the metrics probed when the DiLink 5 path
 * is not taken. ozet turns a capability profile into localized label and value pairs.
 */
package app.torvetro.arac.byd

import android.content.Context
import android.hardware.display.DisplayManager
import android.util.DisplayMetrics
import java.io.File
import app.input.localize
import org.json.JSONArray
import org.json.JSONObject

object UyumlulukRaporu {

    /**
     * Written into every report under raporSurumu.
     */
    const val SURUM: Int = 1

    /**
     * topla stores each key under "ozellikler", with the value that SistemBilgisi.ozellik returns
     * for it.
     */
    val OZELLIKLER: List<String> = listOf(
        "persist.sys.version",
        "ro.product.model",
        "ro.product.manufacturer",
        "ro.build.version.sdk",
        "ro.build.version.release",
        "ro.build.display.id",
        "ro.board.platform",
        "persist.sys.car.type",
        "vehicle.config.cam_sort",
        "ro.vehicle.type",
    )

    /**
     * topla records whether each of these classes is present, as a boolean under "siniflar".
     */
    val SINIFLAR: List<String> = listOf(
        "android.hardware.bydauto.BYDAutoFeatureIds",
        "android.hardware.bydauto.bodywork.BYDAutoBodyworkDevice",
        "android.hardware.bydauto.statistic.BYDAutoStatisticDevice",
        "android.hardware.bydauto.energy.BYDAutoEnergyDevice",
        "android.hardware.bydauto.charging.BYDAutoChargingDevice",
        "android.hardware.bydauto.engine.BYDAutoEngineDevice",
        "android.hardware.AVMCamera",
        "com.ts.lib.caradapter.CarAdapterManager",
    )

    /**
     * The paths are checked in this order: BmmYukleyiciKurali.JARLAR, then four framework jars,
     * then BmmYukleyiciKurali.YEREL_KITAPLIKLAR. A repeated path becomes a single JSON key.
     */
    val KITAPLIKLAR: List<String> = BmmYukleyiciKurali.JARLAR +
        listOf(
            "/system/framework/bydauto.jar",
            "/system/framework/com.ts.lib.caradapter.jar",
            "/system/framework/ts-framework.jar",
            "/system/framework/android.car.jar",
        ) + BmmYukleyiciKurali.YEREL_KITAPLIKLAR

    val YASAK_PARCALAR: List<String> = listOf(
        "vin", "serial", "serialno", "imei", "iccid", "mac",
        "account", "token", "password", "location", "konum",
    )

    @Volatile
    var son: JSONObject? = null
        private set

    /**
     * Ids that Metrikler.bul cannot resolve are dropped by mapNotNull. Duplicates across the
     * concatenated lists are not removed.
     */
    fun adaylar(): List<Metrik> =
        HibritOkumalari.PROFIL +
            HibritOkumalari.TUMU +
            HibritOkumalari.YAKIT_SAYACI +
            listOf(
                "statistic.getElecPercentageValue",
                "statistic.getElecDrivingRangeValue",
                "energy.getEnergyMode",
                "energy.getOperationMode",
                "engine.getEngineSpeed",
                "power.getBatteryRemainPowerEV",
                "bodywork.getBatteryCapacity",
                "charging.getChargingGunState",
                "charging.getChargingType",
                "charging.getChargingPower",
                "engine.getEnginePower",
                "speed.getCurrentSpeed",
                "speed.getAccelerateDeepness",
                "speed.getBrakeDeepness",
                "statistic.getTotalMileageValue",
            ).mapNotNull { Metrikler.bul(it) }

    /**
     * Returns five pairs in a fixed order. The model value is the name with the type code in
     * parentheses. Without a name it is the localized unknown-code text, and with neither it is an
     * em dash. Battery capacity is formatted to one decimal with a kWh unit. A blank software
     * version shows an em dash.
     */
    fun ozet(p: AracYetenekProfili): List<Pair<String, String>> = listOf(
        Pair(
            localize("uy.ozet.model"),
            p.model?.ad?.let { "$it (${p.tipKodu})" }
                ?: p.tipKodu?.let { localize("uy.bilinmeyenKod", "kod" to it) }
                ?: "\u2014",
        ),
        Pair(
            localize("uy.ozet.platform"),
            when (p.platform) {
                // This when is used as an expression and has no else branch, so every Platform
                // value needs its own branch here.
                Platform.DILINK5 -> "DiLink 5"
                Platform.DILINK3 -> "DiLink 3"
                Platform.BILINMIYOR -> localize("uy.bilinmiyor")
            },
        ),
        Pair(localize("uy.ozet.guc"), localize("hb.guc." + p.gucAktarma.name)),
        Pair(
            localize("uy.ozet.batarya"),
            p.bataryaKwh?.let { HashCombiner.formatDouble(it, 1, "kWh") } ?: "\u2014",
        ),
        Pair(localize("uy.ozet.yazilim"), p.yazilimSurumu.ifBlank { "\u2014" }),
    )

    /**
     * For "ham", numbers become Double, lists keep their first 64 elements, and other values are
     * cut to 64 characters. A NaN or infinite value is mapped to JSON null, because org.json
     * rejects non-finite numbers.
     */
    fun satir(s: OlcumSonucu): JSONObject = JSONObject()
        .put("kimlik", s.metrik.kimlik)
        .put("durum", s.durum.name)
        .put("birim", s.metrik.birim)
        .put(
            "ham",
            when (val h = s.ham) {
                is Number -> h.toDouble().takeUnless { it.isNaN() || it.isInfinite() } ?: JSONObject.NULL
                // A plain null passed to Android's JSONObject.put would remove the key.
                // JSONObject.NULL keeps "ham" present in every row.
                null -> JSONObject.NULL
                is List<*> -> JSONArray(h.take(64))
                else -> h.toString().take(64)
            },
        )
        .put(
            "suzulmus",
            if (s.durum == OlcumDurumu.CALISIYOR || s.durum == OlcumDurumu.HAM) {
                // A filtered value is only reported for CALISIYOR or HAM. A missing, NaN or
                // infinite deger still becomes JSON null, so a CALISIYOR result with NaN gives
                // "suzulmus": null.
                s.deger.let { if (it == null || it.isNaN() || it.isInfinite()) JSONObject.NULL else it }
            } else {
                JSONObject.NULL
            },
        )
        .apply {
            // Optional fields are added only when they are non-null, so rows can have different
            // key sets. Error text is capped at 120 characters.
            s.hata?.let { put("hata", it.take(120)) }
            s.kaynak?.let { put("kaynak", it) }
            s.okumaZamaniMs?.let { put("okumaZamaniMs", it) }
            s.olayZamaniMs?.let { put("olayZamaniMs", it) }
        }

    /**
     * simdi defaults to the wall clock and is only used as the report timestamp. The readings are
     * taken synchronously, inside this call.
     */
    fun topla(
        context: Context,
        okuyucu: AracOkuyucu,
        pencereBosluklari: Map<String, Int>,
        simdi: Long = System.currentTimeMillis(),
    ): JSONObject {
        val ozellikler = JSONObject().also { o ->
            OZELLIKLER.forEach { anahtar -> o.put(anahtar, SistemBilgisi.ozellik(anahtar)) }
        }
        val siniflar = JSONObject().also { o ->
            SINIFLAR.forEach { sinif -> o.put(sinif, SistemBilgisi.sinifVarMi(sinif)) }
        }
        // runCatching turns any exception from File.exists, such as a security denial, into false.
        val kitapliklar = JSONObject().also { o ->
            KITAPLIKLAR.forEach { yol -> o.put(yol, runCatching { File(yol).exists() }.getOrDefault(false)) }
        }
        // If anything fails, the array keeps the displays that were added before the failure.
        // Display names are capped at 48 characters.
        val ekranlar = JSONArray().also { dizi ->
            runCatching {
                @Suppress("DEPRECATION")
                context.getSystemService(DisplayManager::class.java)
                    ?.displays?.forEach { d ->
                        val metrik = DisplayMetrics()
                        @Suppress("DEPRECATION")
                        d.getRealMetrics(metrik)
                        dizi.put(
                            JSONObject()
                                .put("kimlik", d.displayId)
                                .put("ad", d.name.take(48))
                                .put("genislik", metrik.widthPixels)
                                .put("yukseklik", metrik.heightPixels)
                                .put("dpi", metrik.densityDpi)
                                .put("bayraklar", d.flags),
                        )
                    }
            }
        }
        // Dp sizes divide pixels by density and truncate the result. For example, 1000 px at
        // density 1.5 gives 666 dp.
        val cozunurluk = context.resources.displayMetrics
        val ekran = JSONObject()
            .put("genislikPx", cozunurluk.widthPixels)
            .put("yukseklikPx", cozunurluk.heightPixels)
            .put("dpi", cozunurluk.densityDpi)
            .put("olcek", cozunurluk.density.toDouble())
            .put("genislikDp", (cozunurluk.widthPixels / cozunurluk.density).toInt())
            .put("yukseklikDp", (cozunurluk.heightPixels / cozunurluk.density).toInt())
        val boslukJson = JSONObject().also { o ->
            pencereBosluklari.forEach { (ad, px) -> o.put(ad, px) }
        }

        val okumalar = JSONArray().also { dizi ->
            val hedefler = when {
                // The DiLink 5 contract fields are used only when dilink5Mi is true and tsYokMu is
                // false. If the feature-id class exists, the adaylar list is used. Otherwise no
                // readings are made and "okumalar" is an empty array.
                Dilink5Yukleyici.dilink5Mi && !Dilink5Yukleyici.tsYokMu(context) -> {
                    // Telemetry is started before any target is read at the forEach below.
                    Dilink5Telemetri.baslat(context)
                    Dilink5Sozlesme.ALANLAR.mapNotNull { it.metrik() }
                }
                SistemBilgisi.sinifVarMi("android.hardware.bydauto.BYDAutoFeatureIds") -> adaylar()
                else -> emptyList()
            }
            // Each target produces one row, in list order.
            hedefler.forEach { metrik -> dizi.put(satir(okuyucu.oku(metrik))) }
        }

        val yetenek = YetenekDeposu.guncel
        val yetenekler = yetenek.yetenekler
        // Discovery is skipped on DILINK3. If it throws, d5 is null and the report simply has no
        // "dilink5" key.
        val d5 = if (YetenekDeposu.guncel.platform == Platform.DILINK3) null
        else runCatching { DiLink5Kesfi.topla(context) }.getOrNull()

        // The profile JSON from jsonla gets model and gostergeBoyutKodu set, with JSON null when
        // they are absent. bmmYukleyici is "dilink5" on DiLink 5. Otherwise it is the resolver's
        // reason, or "hata:" followed by the exception's simple class name. son is assigned only
        // after the whole object is built.
        return JSONObject()
            .put("raporSurumu", SURUM)
            .put("uygulamaSurumu", "0.15.33")
            .put("zamanMs", simdi)
            .put(
                "profil",
                YetenekDeposu.jsonla(yetenek)
                    .put("model", yetenek.model?.ad ?: JSONObject.NULL)
                    .put("gostergeBoyutKodu", yetenek.gostergeBoyutKodu ?: JSONObject.NULL),
            )
            .put("yetenekler", JSONObject()
                .put("yakit", yetenekler.yakit)
                .put("enerjiModu", yetenekler.enerjiModu)
                .put("socKoruma", yetenekler.socKoruma)
                .put("aracGorseli", yetenekler.aracGorseli)
                .put("kamera360", yetenekler.kamera360)
                .put("gostergeAktarimi", yetenekler.gostergeAktarimi)
                .put("camKontrolu", yetenekler.camKontrolu)
                .put("dusukBataryaUyarisi", yetenekler.dusukBataryaUyarisi))
            .put("ozellikler", ozellikler)
            .put("siniflar", siniflar)
            .put("kitapliklar", kitapliklar)
            .put(
                "bmmYukleyici",
                if (YetenekDeposu.guncel.platform == Platform.DILINK5) "dilink5"
                else runCatching { BmmYukleyici.coz(context).neden }
                    .getOrElse { "hata:" + it.javaClass.simpleName },
            )
            .put("ekranlar", ekranlar)
            .put("ekran", ekran)
            .put("pencereBosluklari", boslukJson)
            .put("okumalar", okumalar)
            .also { d5?.let { payload -> it.put("dilink5", payload) } }
            .also { son = it }
    }
}
