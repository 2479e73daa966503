package app.dashboard

/** Weather groups of a WMO weather code, as drawn behind the dial; [code] is the stored form. */
enum class WeatherCondition(val code: String) {
    ACIK("acik"),
    BULUT("bulut"),
    SIS("sis"),
    YAGMUR("yagmur"),
    KAR("kar"),
    FIRTINA("firtina"),
}
