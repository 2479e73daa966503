/*
 * Defines a fixed catalogue of readable vehicle values as Metrik records. Each record names a
 * device, a method or property, an optional integer argument, a unit, a range and sometimes a
 * conversion from VeriKurallari. TUMU is built once, in source order, from grouped add calls,
 * loops over position lists and the lists appended from EkOkumalar and HibritOkumalari. PROBE_EK
 * is a separate bodywork list that stays outside TUMU. DIZIN lazily indexes TUMU by kimlik, and
 * both bul and indexByKimlik read it; ad turns a record into a display name, using the argument as
 * a position for door, window and tyre methods.
 */
package app.torvetro.arac.byd

import app.i18n.Translations2
import app.input.localize

/**
 * Araç aygıtlarından okunan bilinen BYD verilerinin tanımları.
 */
object Metrikler {

    /**
     * The index i in this list becomes argument i + 1, so these six labels map to door arguments 1
     * to 6, the same range that ad checks before building kapi.N keys.
     */
    private val KAPILAR = listOf("Sol ön kapı", "Sağ ön kapı", "Sol arka kapı", "Sağ arka kapı", "Kaput", "Bagaj")
    /**
     * The four windows get arguments 1 to 4, in the same left-front-first order as SIRALI, which
     * ad uses to name them.
     */
    private val CAMLAR = listOf("Sol ön cam", "Sağ ön cam", "Sol arka cam", "Sağ arka cam")
    /**
     * The order starts at the right front, unlike LASTIK_AYGITI; the instrument wheel pressure and
     * temperature loops use this list, and GOSTERGE_SIRASI in ad follows the same order.
     */
    private val LASTIKLER = listOf("Sağ ön", "Sağ arka", "Sol ön", "Sol arka")
    /**
     * The tyre device loop uses this left-front-first order, which matches SIRALI, so argument 1
     * is the left front here but the right front on the instrument entries.
     */
    private val LASTIK_AYGITI = listOf("Sol ön", "Sağ ön", "Sol arka", "Sağ arka")

    /**
     * Ham deneme kaydı ekler; argüman verilmişse kimliğin sonuna "(arg)" eklenir.
     */
    private fun addDeneme(
        liste: MutableList<Metrik>,
        aygit: String,
        metot: String,
        etiket: String,
        arg: Int? = null,
        birim: String = "ham",
    ) {
        // Only null suppresses the suffix, so arg = 0 still yields "(0)"; for example "bodywork",
        // "getSteeringWheelValue" and arg 2 give the kimlik "bodywork.getSteeringWheelValue(2)",
        // which keeps calls to one method with different arguments on distinct ids.
        val ek = if (arg != null) "($arg)" else ""
        // The first five arguments are positional: kimlik, label, category, device and method.
        // Every record added here has Kategori.DENEME.
        liste.add(
            Metrik(
                "$aygit.$metot$ek", etiket, Kategori.DENEME, aygit, metot,
                arguman = arg, birim = birim,
            ),
        )
    }

    /**
     * The label is the bare method name and the unit is always "ham"; the function returns
     * whatever MutableList.add returns.
     */
    private fun addProbe(liste: MutableList<Metrik>, aygit: String, metot: String): Boolean =
        liste.add(
            Metrik(
                kimlik = "$aygit.$metot",
                etiket = metot,
                kategori = Kategori.DENEME,
                cihaz = aygit,
                metot = metot,
                birim = "ham",
            ),
        )

    /** Tüm okunabilir durum verileri. */
    val TUMU: List<Metrik> = buildList {
        // ----- Batarya / güç zinciri -----
        add(Metrik("statistic.getElecPercentageValue", "Batarya doluluğu", Kategori.BATARYA, "statistic", "getElecPercentageValue", birim = "%", min = 0.0, max = 100.0, dogrulanmisMi = true))
        // Passes a conversion function reference instead of a range, so the value goes through
        // VeriKurallari.hassasDoluluk.
        add(Metrik("statistic.getRemainingBatteryPower", "Kalan batarya (istatistik)", Kategori.BATARYA, "statistic", "getRemainingBatteryPower", birim = "%", donusum = VeriKurallari::hassasDoluluk))
        // This positional form relies on Metrik's parameter order: the sixth slot is the method
        // argument, as the tyre loop shows by passing i + 1 there, and "km" with 0 to 1500 fills
        // the unit and range slots.
        add(Metrik("statistic.getElecDrivingRangeValue", "Aracın gösterdiği menzil", Kategori.BATARYA, "statistic", "getElecDrivingRangeValue", null, null, "km", 0.0, 1500.0, false, null, false))
        // These entries name a property through ozellik instead of a method, and their kimlik is
        // the bare property name rather than "device.method".
        add(Metrik("STATISTIC_AVERAGE_BATTERY_TEMP", "Batarya ortalama sıcaklığı", Kategori.BATARYA, "statistic", ozellik = "STATISTIC_AVERAGE_BATTERY_TEMP", birim = "°C", dogrulanmisMi = true, donusum = VeriKurallari::hucreSicakligi))
        add(Metrik("STATISTIC_LOWEST_BATTERY_TEMP", "Batarya en düşük sıcaklık", Kategori.BATARYA, "statistic", ozellik = "STATISTIC_LOWEST_BATTERY_TEMP", birim = "°C", dogrulanmisMi = true, donusum = VeriKurallari::hucreSicakligi))
        add(Metrik("STATISTIC_HIGHEST_BATTERY_TEMP", "Batarya en yüksek sıcaklık", Kategori.BATARYA, "statistic", ozellik = "STATISTIC_HIGHEST_BATTERY_TEMP", birim = "°C", dogrulanmisMi = true, donusum = VeriKurallari::hucreSicakligi))
        add(Metrik("STATISTIC_LOWEST_BATTERY_VOLTAGE", "En düşük hücre gerilimi", Kategori.BATARYA, "statistic", ozellik = "STATISTIC_LOWEST_BATTERY_VOLTAGE", birim = "V", dogrulanmisMi = true, donusum = VeriKurallari::hucreGerilimi))
        add(Metrik("STATISTIC_HIGHEST_BATTERY_VOLTAGE", "En yüksek hücre gerilimi", Kategori.BATARYA, "statistic", ozellik = "STATISTIC_HIGHEST_BATTERY_VOLTAGE", birim = "V", dogrulanmisMi = true, donusum = VeriKurallari::hucreGerilimi))
        add(Metrik("STATISTIC_BATTERY_HEALTHY_INDEX", "Batarya sağlık indeksi", Kategori.BATARYA, "statistic", ozellik = "STATISTIC_BATTERY_HEALTHY_INDEX", min = 0.0, max = 100.0))
        // The range 8 to 16.5 V is narrower than the high-voltage entry further down, which uses
        // 100 to 700 V.
        add(Metrik("ota.getBatteryPowerVoltage", "12 V akü", Kategori.BATARYA, "ota", "getBatteryPowerVoltage", birim = "V", min = 8.0, max = 16.5))

        // ----- Sürüş / kilometre / tüketim -----
        add(Metrik("speed.getCurrentSpeed", "Hız", Kategori.SURUS, "speed", "getCurrentSpeed", null, null, "km/s", 0.0, 300.0, false, null, false))
        // The gear is kept as a raw code from 0 to 30 rather than a named value.
        add(Metrik("gearbox.getGearboxAutoModeType", "Vites", Kategori.SURUS, "gearbox", "getGearboxAutoModeType", birim = "kod", min = 0.0, max = 30.0))
        add(Metrik("statistic.getTotalMileageValue", "Kilometre", Kategori.SURUS, "statistic", "getTotalMileageValue", birim = "km", min = 0.0, max = 2_000_000.0))
        // Both consumption ranges run down to -100, so negative readings still fall inside the
        // range.
        add(Metrik("statistic.getLastElecConPHMValue", "Son tüketim", Kategori.SURUS, "statistic", "getLastElecConPHMValue", birim = "kWh/100 km", min = -100.0, max = 500.0))
        add(Metrik("statistic.getTotalElecConPHMValue", "Ortalama tüketim", Kategori.SURUS, "statistic", "getTotalElecConPHMValue", birim = "kWh/100 km", min = -100.0, max = 500.0))
        add(Metrik("statistic.getInstantElecConValue", "Anlık tüketim", Kategori.SURUS, "statistic", "getInstantElecConValue", min = -1000.0, max = 1000.0))
        // The "(2)" suffix is written by hand in the same form addDeneme produces, so it does not
        // clash with the trip entries below that use arguments 0 and 1 of the same method.
        add(Metrik("statistic.getMileageNumber(2)", "Kilometre (0,1 km)", Kategori.SURUS, "statistic", "getMileageNumber", birim = "0,1 km", min = 0.0, max = 20_000_000.0, arguman = 2))
        add(Metrik("statistic.getTotalElecConValue", "Ömür boyu enerji (BYD)", Kategori.SURUS, "statistic", "getTotalElecConValue", birim = "kWh", min = 0.0, max = 10_000_000.0))

        // ----- Sürüş dinamiği / performans -----
        add(Metrik("speed.getAccelerateDeepness", "Gaz pedalı", Kategori.PERFORMANS, "speed", "getAccelerateDeepness", birim = "%", min = 0.0, max = 100.0))
        // No unit or range is given, so Metrik's defaults apply.
        add(Metrik("speed.getAccelerateValue", "Boyuna ivme", Kategori.PERFORMANS, "speed", "getAccelerateValue"))
        add(Metrik("gearbox.getBrakePedalState", "Fren pedalı", Kategori.PERFORMANS, "gearbox", "getBrakePedalState", birim = "kod"))
        add(Metrik("motor.getMotorPower", "Motor gücü", Kategori.PERFORMANS, "motor", "getMotorPower", min = -600.0, max = 600.0))
        add(Metrik("motor.getMotorSpeed", "Motor devri", Kategori.PERFORMANS, "motor", "getMotorSpeed", min = -30000.0, max = 30000.0))
        add(Metrik("energy.getPowerGenerationValue", "Rejeneratif güç", Kategori.PERFORMANS, "energy", "getPowerGenerationValue"))
        // The unit "dizi" marks a reading whose result is an array.
        add(Metrik("special.getWheelSpeed", "Tekerlek hızları", Kategori.PERFORMANS, "special", "getWheelSpeed", birim = "dizi"))
        add(Metrik("adas.getESPState", "ESP durumu", Kategori.PERFORMANS, "adas", "getESPState", birim = "kod"))
        add(Metrik("adas.getESPOnlineState", "ESP çevrimiçi", Kategori.PERFORMANS, "adas", "getESPOnlineState", birim = "kod"))
        add(Metrik("engine.getEnginePower", "Motor gücü (motor aygıtı)", Kategori.PERFORMANS, "engine", "getEnginePower", null, null, "kW", -300.0, 500.0, true, null, false))
        add(Metrik("instrument.getDrivePowerLimitIndicatorState", "Güç sınırı göstergesi", Kategori.PERFORMANS, "instrument", "getDrivePowerLimitIndicatorState", birim = "kod"))

        // ----- Gövde: kapılar, camlar, güç -----
        KAPILAR.forEachIndexed { i, ad -> add(Metrik("bodywork.getDoorState(${i + 1})", ad, Kategori.GOVDE, "bodywork", "getDoorState", arguman = i + 1, birim = "kod", min = 0.0, max = 1.0)) }
        add(Metrik("ota.getLFDoorLockState", "Sürücü kapısı kilidi", Kategori.GOVDE, "ota", "getLFDoorLockState", birim = "kod", min = 0.0, max = 2.0))
        add(Metrik("setting.getBackDoorElectricModeOnlineState", "Elektrikli bagaj çevrimiçi", Kategori.GOVDE, "setting", "getBackDoorElectricModeOnlineState", birim = "kod"))
        add(Metrik("setting.getBackDoorElectricMode", "Elektrikli bagaj modu", Kategori.GOVDE, "setting", "getBackDoorElectricMode", birim = "kod"))
        add(Metrik("setting.getBackDoorOpenedHeight", "Bagaj açılma yüksekliği", Kategori.GOVDE, "setting", "getBackDoorOpenedHeight", birim = "kod"))
        // Window arguments run from 1 to 4 with a percentage range of 0 to 100.
        CAMLAR.forEachIndexed { i, ad -> add(Metrik("bodywork.getWindowOpenPercent(${i + 1})", ad, Kategori.GOVDE, "bodywork", "getWindowOpenPercent", arguman = i + 1, birim = "%", min = 0.0, max = 100.0)) }
        add(Metrik("bodywork.getPowerLevel", "Güç seviyesi", Kategori.GOVDE, "bodywork", "getPowerLevel", birim = "kod"))
        add(Metrik("bodywork.getAlarmState", "Alarm durumu", Kategori.GOVDE, "bodywork", "getAlarmState", birim = "kod"))
        add(Metrik("bodywork.getAutoSystemState", "Sistem durumu", Kategori.GOVDE, "bodywork", "getAutoSystemState", birim = "kod"))

        // ----- Lastikler -----
        LASTIKLER.forEachIndexed { i, ad -> add(Metrik("instrument.getWheelPressure(${i + 1})", "$ad lastik basıncı (gösterge, ham)", Kategori.LASTIK, "instrument", "getWheelPressure", arguman = i + 1, min = 0.0, max = 600.0)) }
        // Built from LASTIK_AYGITI, so argument 1 is the left front, with a kPa range of 50 to 500
        // passed positionally.
        LASTIK_AYGITI.forEachIndexed { i, ad -> add(Metrik("tyre.getTyrePressureValue(${i + 1})", "$ad lastik basıncı", Kategori.LASTIK, "tyre", "getTyrePressureValue", i + 1, null, "kPa", 50.0, 500.0, false, null, false)) }
        // Uses the same position order as the instrument pressure loop, so pressure and
        // temperature share arguments per wheel.
        LASTIKLER.forEachIndexed { i, ad -> add(Metrik("instrument.getWheelTemperature(${i + 1})", "$ad lastik sıcaklığı", Kategori.LASTIK, "instrument", "getWheelTemperature", arguman = i + 1, min = 0.0, max = 200.0)) }

        // ----- İklim -----
        add(Metrik("ac.getAcStartState", "Klima çalışıyor", Kategori.KLIMA, "ac", "getAcStartState", birim = "kod", min = 0.0, max = 1.0))
        add(Metrik("ac.getAcWindLevel", "Klima fan kademesi", Kategori.KLIMA, "ac", "getAcWindLevel", birim = "kod", min = 0.0, max = 7.0))
        // Buğu çözme: (1) ön, (2) arka.
        (1..2).forEach { i -> add(Metrik("ac.getAcDefrostState($i)", if (i == 1) "Ön buğu çözme" else "Arka cam ısıtması", Kategori.KLIMA, "ac", "getAcDefrostState", arguman = i, birim = "kod", min = 0.0, max = 1.0)) }
        // getTemprature is read twice: argument 1 is the target temperature with a conversion and
        // a range of 17 to 33, and argument 4 is the outside temperature with -40 to 60. The
        // suffixes keep the two ids apart.
        add(Metrik("ac.getTemprature(1)", "Klima hedef sıcaklığı", Kategori.KLIMA, "ac", "getTemprature", arguman = 1, birim = "°C", min = 17.0, max = 33.0, donusum = VeriKurallari::klimaSicakligi))
        add(Metrik("ac.getTemprature(4)", "Dış sıcaklık", Kategori.KLIMA, "ac", "getTemprature", arguman = 4, birim = "°C", min = -40.0, max = 60.0))
        add(Metrik("pm2p5.getPM2p5Value", "PM2.5 (iç, dış)", Kategori.KLIMA, "pm2p5", "getPM2p5Value", birim = "dizi"))

        // ----- Pusula -----
        add(Metrik("instrument.getDirectionInfo", "Pusula yönü", Kategori.SURUS, "instrument", "getDirectionInfo", birim = "kod", min = 1.0, max = 8.0))

        // ----- Şarj -----
        add(Metrik("charging.getChargingState", "Şarj durumu", Kategori.SARJ, "charging", "getChargingState", birim = "kod"))
        // The charging power range is symmetric from -500 to 500, while the instrument reading
        // below allows up to 1000.
        add(Metrik("charging.getChargingPower", "Şarj gücü", Kategori.SARJ, "charging", "getChargingPower", min = -500.0, max = 500.0))
        add(Metrik("instrument.getChargePower", "Şarj gücü (gösterge)", Kategori.SARJ, "instrument", "getChargePower", birim = "kW", min = -500.0, max = 1000.0))
        add(Metrik("charging.getChargingGunState", "Şarj soketi", Kategori.SARJ, "charging", "getChargingGunState", birim = "kod"))
        add(Metrik("charging.getChargingType", "Şarj türü", Kategori.SARJ, "charging", "getChargingType", birim = "kod"))
        add(Metrik("charging.getChargingRestTime", "Aracın verdiği kalan şarj süresi", Kategori.SARJ, "charging", "getChargingRestTime", birim = "dizi"))
        add(Metrik("charging.getChargeStopSwitchState", "Şarj limiti anahtarı", Kategori.SARJ, "charging", "getChargeStopSwitchState", birim = "kod"))
        add(Metrik("charging.getChargeStopCapacityState", "Şarj limiti hedefi", Kategori.SARJ, "charging", "getChargeStopCapacityState", birim = "%", min = 0.0, max = 100.0))
        add(Metrik("charging.getChargerState", "Şarj cihazı durumu", Kategori.SARJ, "charging", "getChargerState", birim = "kod"))
        add(Metrik("charging.getChargingMode", "Şarj modu", Kategori.SARJ, "charging", "getChargingMode", birim = "kod"))
        add(Metrik("charging.getChargingCapacity", "Şarj kapasitesi", Kategori.SARJ, "charging", "getChargingCapacity"))
        add(Metrik("charging.getSmartChargingState", "Akıllı şarj durumu", Kategori.SARJ, "charging", "getSmartChargingState", birim = "kod"))
        // This entry sits in the charging block but is categorised as BATARYA, so its place in the
        // list does not decide its group.
        add(Metrik("ota.getBatteryVoltage", "Yüksek gerilim bataryası", Kategori.BATARYA, "ota", "getBatteryVoltage", birim = "V", min = 100.0, max = 700.0))
        add(Metrik("bodywork.getBatteryCapacity", "Batarya nominal kapasitesi", Kategori.BATARYA, "bodywork", "getBatteryCapacity"))
        add(Metrik("instrument.getOutCarTemperature", "Dış sıcaklık (gösterge)", Kategori.KLIMA, "instrument", "getOutCarTemperature", birim = "°C", min = -40.0, max = 60.0))
        add(Metrik("ac.getAcWindDirection", "Klima üfleme yönü", Kategori.KLIMA, "ac", "getAcWindDirection", birim = "kod"))
        add(Metrik("ac.getAcWindMode", "Klima hava modu", Kategori.KLIMA, "ac", "getAcWindMode", birim = "kod"))
        add(Metrik("setting.getSeatHeatingState", "Koltuk ısıtma", Kategori.KLIMA, "setting", "getSeatHeatingState", birim = "kod"))
        add(Metrik("setting.getSeatVentilatingState", "Koltuk havalandırma", Kategori.KLIMA, "setting", "getSeatVentilatingState", birim = "kod"))

        // ----- Emniyet kemeri / ışıklar -----
        add(Metrik("instrument.getSafetyBeltStatus", "Emniyet kemeri durumu", Kategori.GOVDE, "instrument", "getSafetyBeltStatus", birim = "kod"))
        // The same method appears with and without argument 1, and the "(1)" suffix gives the
        // second entry its own id.
        add(Metrik("instrument.getSafetyBeltStatus(1)", "Emniyet kemeri (sürücü)", Kategori.GOVDE, "instrument", "getSafetyBeltStatus", arguman = 1, birim = "kod"))
        // Eight lamps get arguments 1 to 8 in this order, each with the range 0 to 1.
        listOf("Park lambaları", "Kısa far", "Uzun far", "Sol sinyal lambası", "Sağ sinyal lambası", "Ön sis", "Arka sis", "Ayak aydınlatması")
            .forEachIndexed { i, ad -> add(Metrik("light.getLightStatus(${i + 1})", ad, Kategori.GOVDE, "light", "getLightStatus", arguman = i + 1, birim = "kod", min = 0.0, max = 1.0)) }

        // ----- Ek ve hibrit okumaları -----
        addAll(EkOkumalar.TUMU)
        addAll(HibritOkumalari.TUMU)
        // YAKIT_SAYACI is added on its own after the hybrid list, so it is indexed even though it
        // is not part of HibritOkumalari.TUMU.
        add(HibritOkumalari.YAKIT_SAYACI)

        // ----- Park sensörü -----
        add(Metrik("radar.getAllRadarObstacleDistances", "Engel mesafeleri (8 bölge)", Kategori.PARK_SENSORU, "radar", "getAllRadarObstacleDistances", birim = "dizi"))
        add(Metrik("radar.getAllRadarProbeStates", "Sensör durumları (8 bölge)", Kategori.PARK_SENSORU, "radar", "getAllRadarProbeStates", birim = "dizi"))
        add(Metrik("radar.getReverseRadarSwitchState", "Park sensörü anahtarı", Kategori.PARK_SENSORU, "radar", "getReverseRadarSwitchState", birim = "kod"))

        // ----- ADAS -----
        add(Metrik("adas.getBSDState", "Kör nokta uyarısı", Kategori.ADAS, "adas", "getBSDState", birim = "kod"))
        add(Metrik("adas.getPCWState", "Yaya çarpışma uyarısı", Kategori.ADAS, "adas", "getPCWState", birim = "kod"))
        add(Metrik("adas.getAEBState", "Acil fren", Kategori.ADAS, "adas", "getAEBState", birim = "kod"))
        add(Metrik("adas.getLKSMode", "Şerit yardımı", Kategori.ADAS, "adas", "getLKSMode", birim = "kod"))
        add(Metrik("adas.getSLAState", "Tabela tanıma", Kategori.ADAS, "adas", "getSLAState", birim = "kod"))

        // ----- Ham deneme okumaları -----
        addDeneme(this, "instrument", "getESPFailWarnLightState", "ESP uyarı lambası", birim = "kod")
        addDeneme(this, "instrument", "getESPFailWarnLightColor", "ESP uyarı lambası rengi", birim = "kod")
        addDeneme(this, "instrument", "getABSFaultWarningLight", "ABS uyarı lambası", birim = "kod")
        addDeneme(this, "instrument", "getBrakeSysFaultLightState", "Fren sistemi lambası", birim = "kod")
        addDeneme(this, "instrument", "getSteeringSYSFailWarnLightState", "Direksiyon sistemi lambası", birim = "kod")
        addDeneme(this, "instrument", "getPowerSysFailWarnLightState", "Güç sistemi lambası", birim = "kod")
        addDeneme(this, "instrument", "getEnergyFeedback", "Enerji geri kazanımı (gösterge)")
        addDeneme(this, "instrument", "getCurrentJourneyDriveMileage", "Bu yolculuğun mesafesi")
        addDeneme(this, "instrument", "getCurrentJourneyDriveTime", "Bu yolculuğun süresi")
        addDeneme(this, "instrument", "getDischargeElecEnergy", "Harcanan enerji")
        addDeneme(this, "instrument", "getLast50KmPowerConsume", "Son 50 km tüketimi")
        addDeneme(this, "instrument", "getAverageSpeed", "Ortalama hız")
        addDeneme(this, "adas", "getBrakeFootSenseState", "Frene ayak algısı", birim = "kod")
        addDeneme(this, "adas", "getCSTState", "CST durumu", birim = "kod")
        addDeneme(this, "adas", "getAVHState", "Otomatik tutuş (AVH)", birim = "kod")
        addDeneme(this, "speed", "getBrakeDeepness", "Fren pedalı derinliği")
        // The fifth positional argument is arg, which gives the ids "(1)" and "(2)" for the two
        // steering values.
        addDeneme(this, "bodywork", "getSteeringWheelValue", "Direksiyon değeri 1", 1)
        addDeneme(this, "bodywork", "getSteeringWheelValue", "Direksiyon değeri 2", 2)
        addDeneme(this, "special", "getWheelDirection", "Tekerlek yönleri", birim = "dizi")
        addDeneme(this, "engine", "getEngineSpeed", "Motor devri (motor aygıtı)")
        addDeneme(this, "energy", "getEnergyMode", "Enerji modu", birim = "kod")
        addDeneme(this, "energy", "getEnergyState", "Enerji durumu", birim = "kod")
        addDeneme(this, "energy", "getPowerGenerationState", "Rejeneratif durum", birim = "kod")
        addDeneme(this, "power", "getBatteryRemainPowerEV", "Kalan batarya enerjisi")
        addDeneme(this, "gearbox", "getParkBrakeSwitch", "El freni", birim = "kod")
        addDeneme(this, "sensor", "getSensorAxValue", "İvme sensörü", birim = "dizi")
        addDeneme(this, "sensor", "getSlope", "Eğim", birim = "kod")
        addDeneme(this, "setting", "getElecHandbrakeState", "Elektrikli el freni", birim = "kod")
        addDeneme(this, "setting", "getEnergyFeedback", "Geri kazanım ayarı", birim = "kod")
        // arg = 0 still produces "statistic.getMileageNumber(0)", and Trip B gives "(1)"; both
        // stay distinct from the "(2)" odometer entry.
        addDeneme(this, "statistic", "getMileageNumber", "Trip A (0,1 km)", arg = 0, birim = "0,1 km")
        addDeneme(this, "statistic", "getMileageNumber", "Trip B (0,1 km)", arg = 1, birim = "0,1 km")
        addDeneme(this, "instrument", "getOdometerDisplay", "Kadranda km sayfası", birim = "kod")
    }

    /**
     * Gövde aygıtından ek ham deneme okumaları.
     */
    val PROBE_EK: List<Metrik> = buildList {
        // These eight bodywork probes go only into PROBE_EK. DIZIN is built from TUMU alone, so
        // bul returns null for their ids.
        listOf(
            "getWindowOpenPercentLeftFront", "getWindowOpenPercentRightFront",
            "getWindowOpenPercentLeftRear", "getWindowOpenPercentRightRear",
            "getWindowOpenPercentPanel", "getWindowOpenPercenMoonRoof",
            "getMoonRoofState", "getMoonRoofConfig",
        ).forEach { addProbe(this, "bodywork", it) }
    }

    /**
     * Maps a 1-based position to a location key in left-front-first order, matching CAMLAR and
     * LASTIK_AYGITI.
     */
    private val SIRALI = listOf("SOL_ON", "SAG_ON", "SOL_ARKA", "SAG_ARKA")
    /**
     * Follows the right-front-first order of LASTIKLER for the instrument tyre readings.
     */
    private val GOSTERGE_SIRASI = listOf("SAG_ON", "SAG_ARKA", "SOL_ON", "SOL_ARKA")

    /** The id → metric index ([DIZIN]) under the name Java's lazy-initializer lambda calls. */
    @JvmStatic
    fun indexByKimlik(): Map<String, Metrik> = DIZIN

    /** Kimlik → metrik dizini (yineleyen kimlikte ilki kalır). İlk okumada bir kez kurulur. */
    private val DIZIN: Map<String, Metrik> by lazy {
        // Sizing to twice the entry count keeps the map under the default 0.75 load factor while
        // it fills, so it does not rehash.
        HashMap<String, Metrik>(TUMU.size * 2).apply {
            // putIfAbsent keeps the first record for a duplicate kimlik, so an earlier entry in
            // TUMU wins over a later one.
            TUMU.forEach { putIfAbsent(it.kimlik, it) }
        }
    }

    /**
     * konum1 is 1-based. Callers pass it only after checking 1 to 4, which keeps liste[konum1 - 1]
     * inside the four-element lists; the result is the localised "konum.<KEY>" text.
     */
    private fun adKonum(konum1: Int, liste: List<String>): String =
        localize("konum." + liste[konum1 - 1])

    /** Yerelleştirilmiş ad: kapı/cam/lastik için konumdan üretilir; diğerlerinde çeviri varsa o, yoksa etiket. */
    fun ad(m: Metrik): String {
        // A missing argument becomes 0, which is outside every position range below, so such
        // records fall through to the translation branch.
        val konum = (m.arguman ?: 0)
        // The branches are tested in order and the first match wins; each position-based branch
        // needs both the method name and an in-range argument.
        return when {
            // Example: a door record with argument 6 gives the localised "kapi.6".
            m.metot == "getDoorState" && konum in 1..6 -> localize("kapi." + konum)
            // Example: argument 3 maps to SIRALI[2] = "SOL_ARKA", and its localised text fills the
            // "konum" placeholder of "mt.cam".
            m.metot == "getWindowOpenPercent" && konum in 1..4 -> localize("mt.cam", "konum" to adKonum(konum, SIRALI))
            m.metot == "getTyrePressureValue" && konum in 1..4 -> localize("mt.lastik", "konum" to adKonum(konum, SIRALI))
            // Gauge tyre readings use GOSTERGE_SIRASI, so argument 1 becomes "SAG_ON", which
            // matches the "Sağ ön" label the LASTIKLER loop gave it.
            m.metot == "getWheelPressure" && konum in 1..4 -> localize("mt.lastikHam", "konum" to adKonum(konum, GOSTERGE_SIRASI))
            m.metot == "getWheelTemperature" && konum in 1..4 -> localize("mt.lastikSicaklik", "konum" to adKonum(konum, GOSTERGE_SIRASI))
            else -> if (Translations2.lookup("tr", "mt." + m.kimlik) != null) localize("mt." + m.kimlik) else m.etiket
        }
    }

    /** Kimliğe göre bul. */
    fun bul(kimlik: String): Metrik? = DIZIN[kimlik]
}
