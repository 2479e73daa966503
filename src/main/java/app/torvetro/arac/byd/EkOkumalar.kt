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
            birim = "kod", min = 1.0, max = 2.0,
        ),
        Metrik(
            "light.getTurnLightState",
            "Sinyal kolu durumu", Kategori.DENEME, "light", "getTurnLightState",
            birim = "kod", min = 1.0, max = 5.0,
        ),
        Metrik(
            "light.getTurnLightFlashState",
            "Sinyal yanıp sönme türü", Kategori.DENEME, "light", "getTurnLightFlashState",
            birim = "kod", min = 1.0, max = 9.0,
        ),
        Metrik(
            "light.getStopLightState",
            "Fren lambası durumu", Kategori.DENEME, "light", "getStopLightState",
            birim = "kod", min = 1.0, max = 3.0,
        ),
        Metrik(
            "light.getReversingLightState",
            "Geri vites lambası", Kategori.DENEME, "light", "getReversingLightState",
            birim = "kod", min = 1.0, max = 2.0,
        ),

        // Silecek.
        Metrik(
            "wiper.getWindscreenWiperRelayState",
            "Silecek rölesi durumu", Kategori.DENEME, "wiper", "getWindscreenWiperRelayState",
            birim = "kod", min = 1.0, max = 2.0,
        ),
        Metrik(
            "wiper.getWindscreenWiperResetState(0)",
            "Ön silecek başlangıç konumu", Kategori.DENEME, "wiper", "getWindscreenWiperResetState",
            arguman = 0, birim = "kod", min = 1.0, max = 2.0,
        ),
        Metrik(
            "wiper.getWindscreenWiperSensitivity",
            "Silecek hassasiyet ayarı", Kategori.DENEME, "wiper", "getWindscreenWiperSensitivity",
            birim = "kod", min = 1.0, max = 4.0,
        ),

        // Yağmur ayarları.
        Metrik(
            "bodywork.getRainCloseWindow",
            "Yağmurda cam kapatma ayarı", Kategori.DENEME, "bodywork", "getRainCloseWindow",
            birim = "kod", min = 0.0, max = 3.0,
        ),
        Metrik(
            "setting.getAutoRainWiperState",
            "Otomatik silecek ayarı", Kategori.DENEME, "setting", "getAutoRainWiperState",
            birim = "kod", min = 0.0, max = 3.0,
        ),

        // Güç / Modlar.
        Metrik(
            "energy.getOperationMode",
            "Sürüş modu ham kodu", Kategori.DENEME, "energy", "getOperationMode",
            birim = "kod", min = 0.0, max = 10.0,
        ),
        Metrik(
            "energy.getRoadSurfaceMode",
            "Zemin modu ham kodu", Kategori.DENEME, "energy", "getRoadSurfaceMode",
            birim = "kod", min = 0.0, max = 10.0,
        ),

        // Enstrüman / Lambalar.
        Metrik(
            "instrument.getECOIndicatorState",
            "ECO lambası (kadran)", Kategori.DENEME, "instrument", "getECOIndicatorState",
            birim = "kod", min = 0.0, max = 262143.0,
        ),
        Metrik(
            "instrument.get2in1FaultNormalIndicator",
            "NORMAL lambası (kadran)", Kategori.DENEME, "instrument", "get2in1FaultNormalIndicator",
            birim = "kod", min = 0.0, max = 262143.0,
        ),
        Metrik(
            "instrument.getSportIndicatorState",
            "SPORT lambası (kadran)", Kategori.DENEME, "instrument", "getSportIndicatorState",
            birim = "kod", min = 0.0, max = 262143.0,
        ),

        // Kaporta.
        Metrik(
            "bodywork.getWindowOpenPercent(5)",
            "Açılır tavan açıklığı", Kategori.DENEME, "bodywork", "getWindowOpenPercent",
            arguman = 5, birim = "%", min = 0.0, max = 100.0,
        ),
        Metrik(
            "bodywork.getWindowOpenPercent(6)",
            "Perde açıklığı", Kategori.DENEME, "bodywork", "getWindowOpenPercent",
            arguman = 6, birim = "%", min = 0.0, max = 100.0,
        ),

        // Koltuk.
        Metrik(
            "instrument.getSafetyBeltStatus(2)",
            "Ön yolcu emniyet kemeri", Kategori.DENEME, "instrument", "getSafetyBeltStatus",
            arguman = 2, birim = "kod",
        ),
        Metrik(
            "safetybelt.getPassengerStatus(1)",
            "Ön yolcu koltuğu doluluğu", Kategori.DENEME, "safetybelt", "getPassengerStatus",
            arguman = 1, birim = "kod",
        ),
    )
}
