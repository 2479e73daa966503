package app.torvetro.arac.byd

/**
 * Deneme kategorisindeki ek okuma tanımları.
 */
object EkOkumalar {
    /** Tüm ek okumalar. */
    val TUMU: List<Metrik> = listOf(
        Metrik(
            "light.getDoubleFlashLightState",
            "Dörtlü durumu", Kategori.DENEME, "light", "getDoubleFlashLightState",
            unit = "kod", minValue = 1.0, maxValue = 2.0,
        ),
        Metrik(
            "light.getTurnLightState",
            "Sinyal kolu durumu", Kategori.DENEME, "light", "getTurnLightState",
            unit = "kod", minValue = 1.0, maxValue = 5.0,
        ),
        Metrik(
            "light.getTurnLightFlashState",
            "Sinyal yanıp sönme türü", Kategori.DENEME, "light", "getTurnLightFlashState",
            unit = "kod", minValue = 1.0, maxValue = 9.0,
        ),
        Metrik(
            "light.getStopLightState",
            "Fren lambası durumu", Kategori.DENEME, "light", "getStopLightState",
            unit = "kod", minValue = 1.0, maxValue = 3.0,
        ),
        Metrik(
            "light.getReversingLightState",
            "Geri vites lambası", Kategori.DENEME, "light", "getReversingLightState",
            unit = "kod", minValue = 1.0, maxValue = 2.0,
        ),

        // Silecek.
        Metrik(
            "wiper.getWindscreenWiperRelayState",
            "Silecek rölesi durumu", Kategori.DENEME, "wiper", "getWindscreenWiperRelayState",
            unit = "kod", minValue = 1.0, maxValue = 2.0,
        ),
        Metrik(
            "wiper.getWindscreenWiperResetState(0)",
            "Ön silecek başlangıç konumu", Kategori.DENEME, "wiper", "getWindscreenWiperResetState",
            index = 0, unit = "kod", minValue = 1.0, maxValue = 2.0,
        ),
        Metrik(
            "wiper.getWindscreenWiperSensitivity",
            "Silecek hassasiyet ayarı", Kategori.DENEME, "wiper", "getWindscreenWiperSensitivity",
            unit = "kod", minValue = 1.0, maxValue = 4.0,
        ),

        // Yağmur ayarları.
        Metrik(
            "bodywork.getRainCloseWindow",
            "Yağmurda cam kapatma ayarı", Kategori.DENEME, "bodywork", "getRainCloseWindow",
            unit = "kod", minValue = 0.0, maxValue = 3.0,
        ),
        Metrik(
            "setting.getAutoRainWiperState",
            "Otomatik silecek ayarı", Kategori.DENEME, "setting", "getAutoRainWiperState",
            unit = "kod", minValue = 0.0, maxValue = 3.0,
        ),

        // Güç / Modlar.
        Metrik(
            "energy.getOperationMode",
            "Sürüş modu ham kodu", Kategori.DENEME, "energy", "getOperationMode",
            unit = "kod", minValue = 0.0, maxValue = 10.0,
        ),
        Metrik(
            "energy.getRoadSurfaceMode",
            "Zemin modu ham kodu", Kategori.DENEME, "energy", "getRoadSurfaceMode",
            unit = "kod", minValue = 0.0, maxValue = 10.0,
        ),

        // Enstrüman / Lambalar.
        Metrik(
            "instrument.getECOIndicatorState",
            "ECO lambası (kadran)", Kategori.DENEME, "instrument", "getECOIndicatorState",
            unit = "kod", minValue = 0.0, maxValue = 262143.0,
        ),
        Metrik(
            "instrument.get2in1FaultNormalIndicator",
            "NORMAL lambası (kadran)", Kategori.DENEME, "instrument", "get2in1FaultNormalIndicator",
            unit = "kod", minValue = 0.0, maxValue = 262143.0,
        ),
        Metrik(
            "instrument.getSportIndicatorState",
            "SPORT lambası (kadran)", Kategori.DENEME, "instrument", "getSportIndicatorState",
            unit = "kod", minValue = 0.0, maxValue = 262143.0,
        ),

        // Kaporta.
        Metrik(
            "bodywork.getWindowOpenPercent(5)",
            "Açılır tavan açıklığı", Kategori.DENEME, "bodywork", "getWindowOpenPercent",
            index = 5, unit = "%", minValue = 0.0, maxValue = 100.0,
        ),
        Metrik(
            "bodywork.getWindowOpenPercent(6)",
            "Perde açıklığı", Kategori.DENEME, "bodywork", "getWindowOpenPercent",
            index = 6, unit = "%", minValue = 0.0, maxValue = 100.0,
        ),

        // Koltuk.
        Metrik(
            "instrument.getSafetyBeltStatus(2)",
            "Ön yolcu emniyet kemeri", Kategori.DENEME, "instrument", "getSafetyBeltStatus",
            index = 2, unit = "kod",
        ),
        Metrik(
            "safetybelt.getPassengerStatus(1)",
            "Ön yolcu koltuğu doluluğu", Kategori.DENEME, "safetybelt", "getPassengerStatus",
            index = 1, unit = "kod",
        ),
    )
}
