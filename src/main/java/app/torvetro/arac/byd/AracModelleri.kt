/*
 * Holds a fixed table of three model definitions and turns raw vehicle signals into an
 * AracYetenekProfili. olustur builds the first profile: tipKoduSec picks a type code, tipten maps
 * it to a model, and capacity and drive type come from a measured value, the table, or
 * gucAktarmaBelirle. tamamla is then applied to an existing profile with live signals and returns
 * a copy. That copy may carry the DM-i large battery, a re-inferred drive type or a rounded
 * measured capacity. The validator functions turn non-finite, sentinel or out-of-range inputs into
 * null before any decision is made.
 */
package app.torvetro.arac.byd

import kotlin.math.floor

/**
 * Desteklenen BYD modellerinin tanımları ve araç yetenek profilinin çıkarımı.
 */
object AracModelleri {

    /**
     * tipten matches tipKodu against the code chosen by tipKoduSec, and adla matches ad exactly,
     * case included.
     */
    val SEAL = ModelTanimi(
        tipKodu = 138,
        ad = "Seal",
        gucAktarma = GucAktarma.EV,
        bataryaKwh = 82.56,
        gostergeBoyutKodu = 31,
        gorselVarMi = true,
        performans = Performans(
            kutleKg = 2260.0,
            cdA = 0.51903,
            enYuksekGucKw = 390.0, geriKazanimKw = 80.0,
            sarjReferansKw = 250.0,
            dcEsikKw = 22.0
        )
    )

    val SEAL_U_DMI = ModelTanimi(
        tipKodu = 162,
        ad = "Seal U DM-i",
        gucAktarma = GucAktarma.PHEV,
        bataryaKwh = 18.3,
        gostergeBoyutKodu = 30,
        gorselVarMi = true,
        performans = Performans(
            kutleKg = 2015.0,
            cdA = 0.825,
            enYuksekGucKw = 160.0, geriKazanimKw = 60.0,
            sarjReferansKw = 18.0,
            dcEsikKw = 7.5
        )
    )

    val SEAL_U_EV = ModelTanimi(
        tipKodu = 173,
        ad = "Seal U",
        gucAktarma = GucAktarma.EV,
        bataryaKwh = 87.0,
        gostergeBoyutKodu = 30,
        gorselVarMi = true,
        performans = Performans(
            kutleKg = 2200.0,
            cdA = 0.7975,
            enYuksekGucKw = 160.0, geriKazanimKw = 80.0,
            sarjReferansKw = 140.0,
            dcEsikKw = 22.0
        )
    )

    /**
     * tipten and adla return the first match in this order.
     */
    val TUMU: List<ModelTanimi> = listOf(SEAL, SEAL_U_DMI, SEAL_U_EV)

    /** Varsayılan performans değerleri: Seal'inkiler. */
    val VARSAYILAN_PERFORMANS: Performans get() = SEAL.performans

    /** Geçerli batarya kapasitesi aralığı (kWh). Dışındaki ölçüm hatalı sayılır. */
    val KAPASITE_ARALIGI = 10.0..130.0

    /** Bilinmeyen değer yerine gelen ham sentinel kodları. */
    val YOK_KODLARI = setOf(255L, 254L, 511L, 1023L, 2047L, 4095L, 65535L)

    /**
     * Model tespit kanıtlarından platform tahmini.
     */
    fun platformBelirle(
        yazilimSurumu: String?,
        bydSiniflariVar: Boolean,
        carAdapterVar: Boolean,
        aracPlatformu: String? = null
    ): Platform {
        val surum = (yazilimSurumu ?: "").trim()
        // Branch order decides ties. A platform string starting with "Di5" wins, then version
        // "51." gives DILINK5 even with BYD classes present. "13." gives DILINK3 only with BYD
        // classes. With both flags set and no version hint, the result is DILINK3. Null inputs
        // become empty strings, so no prefix matches.
        return when {
            (aracPlatformu ?: "").trim().startsWith("Di5", ignoreCase = true) -> Platform.DILINK5
            surum.startsWith("51.") -> Platform.DILINK5
            surum.startsWith("13.") && bydSiniflariVar -> Platform.DILINK3
            carAdapterVar && !bydSiniflariVar -> Platform.DILINK5
            bydSiniflariVar -> Platform.DILINK3
            carAdapterVar -> Platform.DILINK5
            else -> Platform.BILINMIYOR
        }
    }

    /** Profili canlı yakıt, kapasite ve menzil sinyalleriyle günceller. */
    fun tamamla(
        p: AracYetenekProfili,
        yakitYuzde: Double?,
        yakitMenzil: Double?,
        olculenKapasiteKwh: Double?,
        elektrikMenzilKm: Double? = null,
        dolulukYuzde: Double? = null
    ): AracYetenekProfili {
        /* Seal U DM-i profilinde araçtan kapasite ölçülmediyse, elektrik menzili ile
           doluluktan çıkarılan büyük batarya imzası kullanılır. */
        val cozumlenenKapasite = kapasiteGecerli(olculenKapasiteKwh)
        // Applies only when the measured value is invalid, the battery did not come from the
        // vehicle, the profile is not already at 26.6 kWh, and dmiKapasitesi finds the signature.
        val modelGuncellendi = if (
            cozumlenenKapasite == null &&
            p.model == SEAL_U_DMI &&
            p.bataryaKaynagi != "arac" &&
            p.bataryaKwh != DMI_BUYUK_BATARYA_KWH &&
            dmiKapasitesi(elektrikMenzilKm, dolulukYuzde) != null
        ) {
            p.copy(bataryaKwh = DMI_BUYUK_BATARYA_KWH, bataryaKaynagi = "menzil")
        } else {
            p
        }

        /* Model bilinmiyorsa güç aktarma yakıt ve kapasite sinyallerinden yeniden çıkarılır;
           yalnız kesin ve farklı bir sonuç yazılır. */
        val aktarmaGuncellendi = if (p.model == null) {
            // An invalid measurement falls back to the profile's stored battery, which
            // gucAktarmaBelirle validates again through kapasiteGecerli.
            val cozumlenen = gucAktarmaBelirle(
                yakitYuzde,
                yakitMenzil,
                cozumlenenKapasite ?: p.bataryaKwh
            )
            if (cozumlenen != GucAktarma.BILINMIYOR && cozumlenen != p.gucAktarma) {
                modelGuncellendi.copy(gucAktarma = cozumlenen)
            } else {
                modelGuncellendi
            }
        } else {
            modelGuncellendi
        }

        // Without a valid measurement, only the DM-i and drive-type updates above can apply.
        if (cozumlenenKapasite == null) return aktarmaGuncellendi
        /* Araçtan ölçülen kapasite yalnız kaynak farklıysa ya da değer 1 kWh veya daha
         * çok değiştiyse yazılır; küçük dalgalanmalar yok sayılır. */
        val değişti = aktarmaGuncellendi.bataryaKaynagi != "arac" ||
            aktarmaGuncellendi.bataryaKwh == null ||
            kotlin.math.abs(aktarmaGuncellendi.bataryaKwh - cozumlenenKapasite) >= 1.0
        if (!değişti) return aktarmaGuncellendi
        // Rounds to one decimal; for example, 82.56 gives Math.round(825.6) = 826, so the stored
        // value is 82.6.
        val yuvarlanmis = Math.round(cozumlenenKapasite * 10) / 10.0
        return aktarmaGuncellendi.copy(
            bataryaKwh = yuvarlanmis,
            bataryaKaynagi = "arac"
        )
    }

    fun tipKoduSec(
        getAutoType: Int?,
        sistemOzelligi: String?
    ): Pair<Int?, String> {
        // getAutoType wins when it is in 1..100000. Otherwise the trimmed property text is parsed,
        // so 0 with " 162 " yields 162 from "persist.sys.car.type". If neither is usable, the
        // result is null with an empty source label.
        getAutoType?.takeIf { it in 1..100000 }?.let {
            return it to "getAutoType"
        }
        sistemOzelligi?.trim()?.toIntOrNull()?.takeIf { it in 1..100000 }?.let {
            return it to "persist.sys.car.type"
        }
        return null to ""
    }

    /** Tip kodu, ölçülen kapasite ve yakıt sinyallerinden araç yetenek profilini oluşturur. */
    fun olustur(
        yazilimSurumu: String,
        platform: Platform,
        getAutoType: Int?,
        carTypeOzelligi: String?,
        yakitYuzde: Double?,
        yakitMenzil: Double?,
        olculenKapasiteKwh: Double?,
        kameraSirasi: String?,
        zamanMs: Long
    ): AracYetenekProfili {
        // A known model's table drive type overrides the fuel and capacity signals.
        // gostergeBoyutKodu comes only from the table.
        val tipKaynagi = tipKoduSec(getAutoType, carTypeOzelligi)
        val tipKodu = tipKaynagi.first
        val model = tipten(tipKodu)
        val kapasiteKaynagi = kapasiteGecerli(olculenKapasiteKwh)
        val gucAktarma = model?.gucAktarma
            ?: gucAktarmaBelirle(yakitYuzde, yakitMenzil, kapasiteKaynagi)
        // A measured value is kept unrounded with source "arac"; for example, type 173 with 86.2
        // measured gives 86.2. An unknown type with no valid measurement gives null and "".
        val kapasite = when {
            kapasiteKaynagi != null -> kapasiteKaynagi to "arac"
            model != null -> model.bataryaKwh to "tablo"
            else -> null to ""
        }
        // A blank camera order becomes null, and a longer one is cut to its first 64 characters.
        return AracYetenekProfili(
            yazilimSurumu = yazilimSurumu,
            platform = platform,
            tipKodu = tipKodu,
            tipKaynagi = tipKaynagi.second,
            model = model,
            gucAktarma = gucAktarma,
            bataryaKwh = kapasite.first,
            bataryaKaynagi = kapasite.second,
            gostergeBoyutKodu = model?.gostergeBoyutKodu,
            kameraSirasi = kameraSirasi
                ?.takeIf { it.isNotBlank() }
                ?.take(64),
            probZamaniMs = zamanMs
        )
    }

    /**
     * A null code matches none of the three entries, so the result is null.
     */
    fun tipten(kod: Int?): ModelTanimi? = TUMU.firstOrNull { it.tipKodu == kod }

    fun adla(ad: String?): ModelTanimi? = TUMU.firstOrNull { it.ad == ad }

    /**
     * The whole-number check comes first, so 255.0 counts as a sentinel but 255.5 does not.
     */
    fun yokKoduMu(deger: Double): Boolean =
        deger == floor(deger) && YOK_KODLARI.contains(deger.toLong())

    /**
     * The range starts at 1, so a 0% reading is treated as absent like a sentinel.
     */
    fun yakitYuzdesi(ham: Double?): Double? =
        ham?.takeIf { it.isFinite() && !yokKoduMu(it) && it in 1.0..100.0 }

    fun yakitMenzili(ham: Double?): Double? =
        ham?.takeIf { it.isFinite() && it in 1.0..YAKIT_MENZILI_EN_COK }

    /** Genel güç aktarma çıkarımı: bileşik non-sentinel sinyal PHEV, >=30 kWh saf elektrik EV. */
    fun gucAktarmaBelirle(
        yakitYuzde: Double?,
        yakitMenzil: Double?,
        kapasiteKwh: Double?
    ): GucAktarma {
        // Fuel signals outrank capacity. For example, 45% with 380 km gives PHEV. With no fuel
        // signal, 18.3 kWh gives PHEV, 82.56 gives EV, and 5 kWh fails the range check and gives
        // BILINMIYOR.
        val bilesik = yakitYuzdesi(yakitYuzde) != null && yakitMenzili(yakitMenzil) != null
        val kapasite = kapasiteGecerli(kapasiteKwh)
        return when {
            bilesik -> GucAktarma.PHEV
            kapasite != null && kapasite < 30.0 -> GucAktarma.PHEV
            kapasite != null -> GucAktarma.EV
            else -> GucAktarma.BILINMIYOR
        }
    }

    /** Geçerli aralıktaki elektrik menzilini döndürür, aksi halde null. */
    fun elektrikMenzili(ham: Double?): Double? =
        ham?.takeIf { it.isFinite() && it in 0.0..ELEKTRIK_MENZILI_EN_COK }

    /** DM-i büyük batarya kapasitesi ve bu bataryayı gösteren en düşük tam dolu menzil. */
    const val DMI_BUYUK_BATARYA_KWH = 26.6
    const val DMI_BUYUK_BATARYA_MENZIL_KM = 108.0
    /**
     * Upper bounds used by elektrikMenzili and yakitMenzili; both ranges are inclusive.
     */
    const val ELEKTRIK_MENZILI_EN_COK = 999.0
    const val YAKIT_MENZILI_EN_COK = 1499.0

    /** Elektrik menzili ve doluluktan DM-i büyük batarya imzasını çıkarır. */
    fun dmiKapasitesi(elektrikMenzilKm: Double?, dolulukYuzde: Double?): Double? {
        // The range is projected to full charge. For example, 81 km at 75% gives 108 km and
        // returns 26.6. The same 81 km at 80% gives 101.25 km and returns null. A charge level
        // below 50% is rejected, so tiny percentages cannot inflate the projection.
        val menzil = elektrikMenzili(elektrikMenzilKm) ?: return null
        val doluluk = dolulukYuzde?.takeIf {
            it.isFinite() && it in 50.0..100.0
        } ?: return null
        val teorik = menzil / doluluk * 100.0
        return DMI_BUYUK_BATARYA_KWH.takeIf {
            teorik >= DMI_BUYUK_BATARYA_MENZIL_KM
        }
    }

    /**
     * KAPASITE_ARALIGI is inclusive. NaN and infinities fail isFinite and return null.
     */
    fun kapasiteGecerli(kwh: Double?): Double? =
        kwh?.takeIf { it.isFinite() && it in KAPASITE_ARALIGI }
}
