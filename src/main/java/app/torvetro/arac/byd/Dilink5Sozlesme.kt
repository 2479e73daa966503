/*
 * Declares the DiLink 5 read surface as a fixed table of Alan entries, each tying a field id to a
 * getter name, a group, a value range, two intervals and optional code handling. ALANLAR is built
 * once, and KIMLIKLE, GRUPLAR and getterlar are derived from it, so an entry added to that list
 * shows up in all three. Entries whose id starts with "dl5." build their own Metrik, while the
 * rest resolve through Metrikler.bul. lastikKpa rescales raw tyre pressure readings by a unit
 * code.
 */
package app.torvetro.arac.byd

/**
 * DiLink 5 araçlarının BYD okuma yüzeyini tanımlar.
 */
object Dilink5Sozlesme {
    const val SINYAL_HIZLI_MS = 250L

    /**
     * One readable field. kodlar, when set, is the set of raw codes the field accepts, and esle
     * maps each raw code to the value it stands for. In the entries here, esle's keys equal
     * kodlar, so the accepted codes and the mapped codes stay in step.
     */
    data class Alan(
        val kimlik: String,
        val grup: String,
        val getter: String,
        val min: Double,
        val max: Double,
        val aralikMs: Long = 5_000L,
        val olayAraligiMs: Long = 500L,
        val kodlar: Set<Int>? = null,
        val birim: String? = null,
        val etiket: String? = null,
        val sarjGucu: Boolean = false,
        val esle: Map<Int, Double>? = null,
        val sinyal: Boolean = false,
    ) {
        /**
         * For a "dl5." id this builds a Metrik on the spot. The label falls back to the getter
         * name and the unit falls back to "ham". Any other id is looked up by Metrikler.bul, so
         * the result can be null.
         */
        fun metrik(): Metrik? = if (kimlik.startsWith("dl5.")) {
            Metrik(
                kimlik = kimlik,
                etiket = etiket ?: getter,
                kategori = Kategori.DENEME,
                cihaz = "dl5",
                metot = getter,
                birim = birim ?: "ham",
                min = min,
                max = max,
            )
        } else {
            Metrikler.bul(kimlik)
        }

        /**
         * A field with no Metrik never matches. Otherwise all five identity fields must be equal,
         * not just the id.
         */
        fun eslesir(m: Metrik): Boolean {
            val k = metrik() ?: return false
            return m.kimlik == k.kimlik &&
                m.cihaz == k.cihaz &&
                m.metot == k.metot &&
                m.arguman == k.arguman &&
                m.ozellik == k.ozellik
        }
    }

    val KAPI_KODLARI: Map<Int, Double> = mapOf(1 to 0.0, 2 to 1.0)

    val SINYAL_KODLARI: Map<Int, Double> = mapOf(
        0 to 1.0,
        1 to 1.0,
        2 to 2.0,
        3 to 2.0,
        4 to 4.0,
        5 to 4.0,
        6 to 1.0,
        7 to 1.0,
    )

    /**
     * Codes 0 through 5 map to 2.0 and codes 6 and 7 map to 1.0.
     */
    val DORTLU_KODLARI: Map<Int, Double> = (0..7).associateWith { kod ->
        if (kod >= 6) 1.0 else 2.0
    }

    /**
     * Okunan tüm alanlar; "dl5." ile başlayan kimlikler ham deneme alanlarıdır.
     */
    val ALANLAR: List<Alan> = buildList {
        add(Alan("speed.getCurrentSpeed", "sensor", "getCurrentSpeed", 0.0, 300.0, aralikMs = 1_000, olayAraligiMs = 100))
        add(Alan("speed.getAccelerateDeepness", "sensor", "getAccelerateDeepness", 0.0, 100.0, aralikMs = 1_000, olayAraligiMs = 100))
        add(Alan("speed.getBrakeDeepness", "sensor", "getBrakeDeepness", 0.0, 100.0, aralikMs = 1_000, olayAraligiMs = 100, birim = "%"))

        add(Alan("statistic.getElecPercentageValue", "general", "getElecPercentageValue", 0.0, 100.0, olayAraligiMs = 100))
        add(Alan("statistic.getElecDrivingRangeValue", "general", "getElecDrivingRangeValue", 0.0, 1_500.0, olayAraligiMs = 100))
        add(Alan("statistic.getTotalMileageValue", "general", "getTotalMileageValue", 0.0, 2_000_000.0, olayAraligiMs = 100))

        // The id index is one-based while the getter takes the side name. For example, "LeftFront"
        // gives getDoorState(1) with getDoorStateLeftFront, and "Luggage" gives getDoorState(6).
        listOf("LeftFront", "RightFront", "LeftRear", "RightRear", "Hood", "Luggage").forEachIndexed { sira, taraf ->
            add(
                Alan(
                    "bodywork.getDoorState(${sira + 1})", "body", "getDoorState$taraf", 0.0, 1.0,
                    aralikMs = 2_000,
                    olayAraligiMs = 500,
                    kodlar = KAPI_KODLARI.keys,
                    esle = KAPI_KODLARI,
                ),
            )
        }
        listOf("LeftFront", "RightFront", "LeftRear", "RightRear").forEachIndexed { sira, taraf ->
            add(Alan("bodywork.getWindowOpenPercent(${sira + 1})", "body", "getWindowOpenPercent$taraf", 0.0, 100.0, aralikMs = 2_000))
        }
        // "Lf" yields id tyre.getTyrePressureValue(1) with getter getTyrePressureValueByTypeLf,
        // and "Rb" yields index 4.
        listOf("Lf", "Rf", "Lb", "Rb").forEachIndexed { sira, taraf ->
            add(
                Alan(
                    kimlik = "tyre.getTyrePressureValue(${sira + 1})",
                    grup = "body",
                    getter = "getTyrePressureValueByType$taraf",
                    min = 50.0,
                    max = 500.0,
                    aralikMs = 10_000,
                    olayAraligiMs = 1_000,
                    birim = "kPa",
                ),
            )
        }
        add(Alan("gearbox.getGearboxAutoModeType", "body", "getShiftMode", 1.0, 4.0, aralikMs = 1_000, olayAraligiMs = 250, kodlar = setOf(1, 2, 3, 4)))
        add(
            Alan(
                "bodywork.getPowerLevel", "body", "getPowerLevel", 0.0, 2.0,
                aralikMs = 1_000,
                olayAraligiMs = 250,
                kodlar = setOf(1, 2, 3),
                esle = mapOf(1 to 0.0, 2 to 1.0, 3 to 2.0),
            ),
        )
        add(Alan("ota.getLFDoorLockState", "body", "getDoorLockStatusRightFront", 0.0, 2.0, aralikMs = 2_000, olayAraligiMs = 250, kodlar = setOf(1, 2)))
        // The mapped values 1.0, 2.0 and 4.0 all lie inside 1..5.
        add(Alan("light.getTurnLightState", "body", "getTurnLightState", 1.0, 5.0, aralikMs = 1_000, olayAraligiMs = 250, kodlar = SINYAL_KODLARI.keys, esle = SINYAL_KODLARI, sinyal = true))
        // This entry reads the same getter as the previous one but maps the codes through
        // DORTLU_KODLARI, so it only ever yields 1.0 or 2.0.
        add(Alan("light.getDoubleFlashLightState", "body", "getTurnLightState", 1.0, 2.0, aralikMs = 1_000, olayAraligiMs = 250, kodlar = DORTLU_KODLARI.keys, esle = DORTLU_KODLARI, sinyal = true))

        add(Alan("ac.getTemprature(4)", "hvac", "getTempratureOut", -40.0, 60.0, aralikMs = 10_000, olayAraligiMs = 1_000))
        add(Alan("ac.getAcWindLevel", "hvac", "getAcWindLevel", 0.0, 7.0, olayAraligiMs = 1_000))

        add(Alan("charging.getChargerState", "charging", "getChargerState", 0.0, 2.0, aralikMs = 2_000, olayAraligiMs = 1_000, kodlar = setOf(0, 1, 2)))
        add(Alan("charging.getChargingPower", "charging", "getChargingPower", 0.0, 500.0, birim = "kW", sarjGucu = true, aralikMs = 2_000, olayAraligiMs = 1_000))
        add(Alan("charging.getChargeStopCapacityState", "charging", "getChargeStopCapacityState", 0.0, 100.0))

        // The ids become "dl5.<group>.<getter>", so these entries take the local Metrik branch in
        // metrik(). Their getters may repeat ones already listed above.
        add(ham("body", "getPowerLevel", "DiLink 5 güç seviyesi ham kodu", 1.0, 3.0))
        add(ham("body", "getShiftMode", "DiLink 5 vites ham kodu", 0.0, 15.0, aralikMs = 1_000))
        add(ham("body", "getTurnLightFlashState", "DiLink 5 sinyal ham kodu", 0.0, 15.0, aralikMs = 1_000))
        add(ham("body", "getTurnLightState", "DiLink 5 sinyal durumu ham kodu", 0.0, 15.0, aralikMs = 1_000))
        add(ham("body", "getBackDoorPosition", "DiLink 5 bagaj konumu", 0.0, 100.0, birim = "%"))
        add(ham("hvac", "getAcStartState", "DiLink 5 klima açık/kapalı ham kodu", 0.0, 3.0))
        add(ham("hvac", "getTempratureMain", "DiLink 5 sürücü sıcaklığı ham değeri", 0.0, 254.0))
        add(ham("hvac", "getTempratureDeputy", "DiLink 5 yolcu sıcaklığı ham değeri", 0.0, 254.0))
        add(ham("hvac", "getTemperatureUnit", "DiLink 5 sıcaklık birimi kodu", 0.0, 3.0))
        add(ham("hvac", "getAcCycleMode", "DiLink 5 hava dolaşımı ham kodu", 0.0, 3.0))
        add(ham("hvac", "getAcDefrostStateFront", "DiLink 5 ön buz çözme ham kodu", 0.0, 3.0))
        add(ham("hvac", "getAcDefrostStateRear", "DiLink 5 arka buz çözme ham kodu", 0.0, 3.0))
        add(ham("charging", "getChargingGunState", "DiLink 5 şarj soketi ham kodu", 0.0, 15.0))
        add(ham("charging", "getChargingType", "DiLink 5 şarj türü ham kodu", 0.0, 15.0))
        add(ham("charging", "getChargingCapacity", "DiLink 5 şarj kapasitesi ham değeri", 0.0, 2_000.0))
        add(ham("charging", "getChargeElectric", "DiLink 5 şarj akımı ham değeri", 0.0, 2_000.0))
        add(ham("charging", "getChargeVoltage", "DiLink 5 şarj gerilimi ham değeri", 0.0, 2_000.0))
        add(ham("charging", "getFullChgRemanTimH", "DiLink 5 kalan şarj süresi saat alanı", 0.0, 254.0))
        add(ham("charging", "getFullChgRemanTimM", "DiLink 5 kalan şarj süresi dakika alanı", 0.0, 59.0))
    }

    /**
     * associateBy keeps the last entry when two entries share an id.
     */
    val KIMLIKLE: Map<String, Alan> = ALANLAR.associateBy { it.kimlik }
    /**
     * The result holds the five distinct groups in first-seen order: sensor, general, body, hvac
     * and charging.
     */
    val GRUPLAR: Set<String> = ALANLAR.map { it.grup }.toSet()

    /**
     * toSet collapses getters shared by several entries. In "body", getTurnLightState appears
     * three times and getPowerLevel and getShiftMode twice each, but each is returned once.
     */
    fun getterlar(grup: String): Set<String> = ALANLAR.filter { it.grup == grup }.map { it.getter }.toSet()

    /**
     * Unit 1 multiplies by ten, so 25 becomes 250. Unit 2 divides by ten and multiplies by
     * 6.894757, so 320 becomes about 220.6. Unit 3 passes the value through. With no unit, values
     * from 15 to 60 inclusive are multiplied by ten (25 becomes 250) and all others are left as
     * they are (230 stays 230).
     */
    fun lastikKpa(ham: Double, birim: Int? = null): Double? = when (birim) {
        1 -> ham * 10.0
        2 -> ham / 10.0 * 6.894757
        3 -> ham
        else -> if (ham in 15.0..60.0) ham * 10.0 else ham
    }

    /**
     * Builds a raw entry with a fixed 1000 ms event interval and defaults of 0..254 and unit
     * "ham". The group is part of the id, so the same getter name can appear under two groups
     * without a clash.
     */
    private fun ham(
        grup: String,
        metot: String,
        etiket: String,
        min: Double = 0.0,
        max: Double = 254.0,
        birim: String = "ham",
        aralikMs: Long = 5_000L,
    ) = Alan(
        kimlik = "dl5.$grup.$metot",
        grup = grup,
        getter = metot,
        min = min,
        max = max,
        birim = birim,
        etiket = etiket,
        aralikMs = aralikMs,
        olayAraligiMs = 1_000L,
    )
}
