/*
 * Declares fuel and hybrid readings as Metrik values, each giving an id, a label, a category, a
 * service group and a getter name, plus an optional unit, min/max bounds and a yokKodlari set.
 * TUMU is the main list, and PROFIL holds raw model and energy-type codes. KIMLIKLER indexes the
 * ids in TUMU for membership checks, and ARALIK_MS holds a ten-second interval.
 */
package app.torvetro.arac.byd

object HibritOkumalari {

    /**
     * This set comes from AracModelleri.YOK_KODLARI and is attached only to the fuel level and the
     * two mileage counters in TUMU.
     */
    private val YOK: Set<Long> = AracModelleri.YOK_KODLARI

    /**
     * TUMU has nine entries. Only the fuel range turns off doygunlukDenetimi, and instant
     * consumption is the only entry without a unit.
     */
    val TUMU: List<Metrik> = listOf(
        Metrik("statistic.getFuelPercentageValue", "Yakıt seviyesi", Kategori.YAKIT,
            "statistic", "getFuelPercentageValue", birim = "%", min = 1.0, max = 100.0,
            yokKodlari = YOK),
        Metrik("statistic.getFuelDrivingRangeValue", "Yakıtla menzil", Kategori.YAKIT,
            "statistic", "getFuelDrivingRangeValue", birim = "km", min = 1.0, max = 1499.0,
            doygunlukDenetimi = false),
        Metrik("statistic.getTotalFuelConPHMValue", "Ortalama yakıt tüketimi", Kategori.YAKIT,
            "statistic", "getTotalFuelConPHMValue", birim = "L/100 km", min = 0.0, max = 50.0),
        Metrik("statistic.getLastFuelConPHMValue", "Son yakıt tüketimi", Kategori.YAKIT,
            "statistic", "getLastFuelConPHMValue", birim = "L/100 km", min = 0.0, max = 50.0),
        Metrik("statistic.getInstantFuelConValue", "Anlık yakıt tüketimi", Kategori.YAKIT,
            "statistic", "getInstantFuelConValue", min = 0.0, max = 100.0),
        Metrik("statistic.getEVMileageValue", "Elektrikle gidilen km", Kategori.YAKIT,
            "statistic", "getEVMileageValue", birim = "km", min = 0.0, max = 2_000_000.0,
            yokKodlari = YOK),
        Metrik("statistic.getHEVMileageValue", "Hibritle gidilen km", Kategori.YAKIT,
            "statistic", "getHEVMileageValue", birim = "km", min = 0.0, max = 2_000_000.0,
            yokKodlari = YOK),
        Metrik("statistic.getSOCBatteryPercentage", "Batarya yüzdesi (istatistik)",
            Kategori.YAKIT, "statistic", "getSOCBatteryPercentage", birim = "%", min = 0.0, max = 100.0),
        Metrik("charging.getSocSaveSwitch", "Batarya koruma (SAVE)", Kategori.YAKIT,
            "charging", "getSocSaveSwitch", birim = "kod", min = 0.0, max = 10.0),
    )

    /**
     * Profile entries have no min or max and are tagged Kategori.DENEME, unlike the YAKIT readings
     * in TUMU.
     */
    val PROFIL: List<Metrik> = listOf(
        Metrik("bodywork.getAutoType", "Model kodu", Kategori.DENEME, "bodywork",
            "getAutoType", birim = "kod"),
        Metrik("bodywork.getAutoModelName", "Model adı kodu", Kategori.DENEME, "bodywork",
            "getAutoModelName", birim = "kod"),
        Metrik("bodywork.getEnergyType", "Enerji türü (ham)", Kategori.DENEME, "bodywork",
            "getEnergyType", birim = "kod"),
    )

    /**
     * Built once from TUMU when the object initialises; a HashSet gives constant-time membership
     * tests.
     */
    val KIMLIKLER: Set<String> = TUMU.mapTo(HashSet()) { it.kimlik }

    /**
     * YAKIT_SAYACI is kept outside TUMU and KIMLIKLER. Like the fuel range, it is created with
     * doygunlukDenetimi = false.
     */
    val YAKIT_SAYACI: Metrik =
        Metrik("statistic.getTotalFuelConValue", "Toplam yakıt tüketimi", Kategori.YAKIT,
            "statistic", "getTotalFuelConValue", birim = "L", min = 0.0, doygunlukDenetimi = false)

    /**
     * Ten seconds, in milliseconds.
     */
    const val ARALIK_MS: Long = 10_000L
}
