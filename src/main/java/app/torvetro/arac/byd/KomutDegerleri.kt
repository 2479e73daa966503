package app.torvetro.arac.byd

/**
 * Допустимые значения аргумента для каждой команды и проверки климата.
 */
object KomutDegerleri {

    /**
     * Проверяет, допустим ли аргумент [deger] для команды [tur].
     * Для неизвестной команды возвращает false.
     */
    fun gecerli(tur: String, deger: Int?): Boolean {
        // The dedicated rule objects are checked first, so the table below never sees a type they
        // cover.
        if (tur in SurusDestekKomutlari.TURLER) return SurusDestekKomutlari.gecerli(tur, deger)
        if (tur in TavanKomutlari.TURLER) return TavanKomutlari.gecerli(tur, deger)
        if (tur in Pm25Kurali.TURLER) return Pm25Kurali.degerGecerli(deger)
        return when {
            // положение стекла: 0..100
            tur in setOf("camSolOn", "camSagOn", "camSolArka", "camSagArka") ->
                deger != null && deger in 0..100
            tur == "camlariDurdur" -> deger == null
            // °C×10: 17.0…33.0 с шагом 0.5
            tur == "klimaSicaklik" || tur == "klimaYolcuSicaklik" -> deger != null && deger in (170..330) && deger % 5 == 0
            tur == "klimaFan" -> deger != null && deger in (1..7)
            tur == "klimaYon" -> deger != null && deger in (1..7)
            // Binary switches accept only 0 or 1. A null argument fails because it equals neither
            // value.
            tur == "klimaSync" || tur == "klimaHavalandirma" || tur == "klimaKompresor" -> deger == 0 || deger == 1
            tur == "onBuz" || tur == "arkaBuz" || tur == "hava" -> deger == 0 || deger == 1
            tur == "rejenSeviye" || tur == "frenHissi" || tur == "direksiyonHissi" -> deger == 0 || deger == 1
            tur == "gucModu" -> deger == 1 || deger == 3
            // 0 = выкл, иначе 15..70
            tur == "bataryaKoru" -> deger == 0 || deger in (15..70)
            tur == "koltukHafiza" -> deger != null && deger in KoltukHafizasiKurali.YUVALAR
            tur == "koltukKonum" -> deger != null && deger in KoltukKonumuKurali.YUVALAR
            tur == "hesapPozisyonu" -> deger != null && deger in HesapPozisyonuKurali.INDEKSLER
            tur == "yenidenBaslat" -> deger == null
            tur == "aracCalistir" -> deger == null
            tur == "aracDurdur" -> deger == null
            tur in WifiKurali.TURLER -> deger == null
            tur in MobilVeriKurali.TURLER -> deger == null
            tur in BluetoothKurali.TURLER -> deger == null
            tur in YayaSesiKurali.TURLER -> deger == null
            tur == "ekranDondur" -> deger == null || deger == 1 || deger == 2
            // The argument is valid exactly when UzakKlimaPaketi can turn it into a setting.
            tur == "klimaAc" -> UzakKlimaPaketi.ayar(deger) != null
            tur == "camlariHavalandir" -> deger == null || deger == 2 || deger == 4
            tur in setOf("kilitle", "kilidiAc", "klimaKapat", "camlariKapat",
                         "bagajAc", "bagajKapat",
                         "surusEco", "surusNormal", "surusSpor", "surusKar") -> deger == null
            // V5Komutlari is consulted last, and only for types that no branch above matched.
            tur in V5Komutlari.TURLER -> V5Komutlari.kullanilabilir(tur, deger)
            // Aracı Bul: kip 1 korna, 2 ışık.
            tur == YerelAracBulPaketi.TUR -> YerelAracBulPaketi.olustur(deger) != null
            else -> false
        }
    }

    /** Совпадает ли сырое значение климата [ham] с температурой [celsius] (только для birim == 1). */
    fun sicaklikEsit(ham: Int, celsius: Double, birim: Int): Boolean {
        if (birim != 1) return false
        val t = VeriKurallari.klimaSicakligi(ham) ?: return false
        // The 0.1 tolerance absorbs floating-point error on half-degree values, such as 22.5
        // against 22.4999.
        return kotlin.math.abs(t - celsius) < 0.1
    }

    /**
     * Сырое значение климата для температуры в десятых долях градуса [ondaDerece].
     * Шкала определяется текущим значением [ham]: 17..33 — целые градусы, 34..66 — шаг 0.5°C.
     * null — температуру нельзя выразить в текущей шкале.
     */
    fun sicaklikHedefi(ondaDerece: Int, birim: Int, ham: Int?): Int? {
        // ondaDerece must pass the klimaSicaklik rule: 170..330 and a multiple of 5.
        if (!gecerli("klimaSicaklik", ondaDerece) || birim != 1 || ham == null) return null
        // With ham 17..33, 220 gives 22 and 225 gives null. With ham 34..66, 225 gives 45, and the
        // range 170..330 maps to 34..66.
        val tik = when (ham) {
            in 17..33 -> if (ondaDerece % 10 == 0) ondaDerece / 10 else null
            in 34..66 -> ondaDerece / 5
            else -> null
        }
        return tik
    }
}
