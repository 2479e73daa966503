package app.dashboard

/**
 * Weather groups of a WMO weather code, as drawn behind the dial; [code] is the stored form,
 * [labelKey] the text key of its name.
 */
enum class WeatherCondition(val code: String, val labelKey: String) {
    ACIK("acik", "ae.h.acik"),
    BULUT("bulut", "ae.h.bulutlu"),
    SIS("sis", "ae.h.sis"),
    YAGMUR("yagmur", "ae.h.yagmur"),
    KAR("kar", "ae.h.kar"),
    FIRTINA("firtina", "ae.h.firtina"),
}
