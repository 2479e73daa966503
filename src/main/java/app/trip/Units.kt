package app.trip

// Gösterim birimleri; her birimin kodu "birimler" JSON'una yazılır (UnitSelection.toJson).
// Değerler km, km/sa, °C, kW, bar ve kWh/100 km olarak tutulur; çeviri yalnız gösterimde yapılır.

enum class DistanceUnit(val code: String) {
    KM("km"), MIL("mi");

    companion object {
        fun fromCode(code: String?): DistanceUnit = entries.firstOrNull { it.code == code } ?: KM
    }
}

enum class TemperatureUnit(val code: String) {
    C("c"), F("f");

    companion object {
        fun fromCode(code: String?): TemperatureUnit = entries.firstOrNull { it.code == code } ?: C
    }
}

/** Sıra önemli: ayar ekranı birimi sırasıyla adlandırır (0 kW, 1 PS, 2 hp). */
enum class PowerUnit(val code: String) {
    KW("kw"), PS("ps"), HP("hp");

    companion object {
        fun fromCode(code: String?): PowerUnit = entries.firstOrNull { it.code == code } ?: KW
    }
}

enum class PressureUnit(val code: String) {
    BAR("bar"), PSI("psi"), KPA("kpa");

    companion object {
        fun fromCode(code: String?): PressureUnit = entries.firstOrNull { it.code == code } ?: BAR
    }
}

enum class ConsumptionUnit(val code: String) {
    KWH100("kwh100"), KMKWH("kmkwh");

    companion object {
        fun fromCode(code: String?): ConsumptionUnit = entries.firstOrNull { it.code == code } ?: KWH100
    }
}

enum class FuelUnit(val code: String) {
    L100("l100"), MPG("mpg");

    companion object {
        fun fromCode(code: String?): FuelUnit = entries.firstOrNull { it.code == code } ?: L100
    }
}

/** Saat biçimi: 24 ya da 12 saat. */
enum class ColorTokens(val code: String) {
    S24("s24"), S12("s12");

    companion object {
        fun fromCode(code: String?): ColorTokens = entries.firstOrNull { it.code == code } ?: S24
    }
}

/** Saat biçimi sınıfı, çağıranların kullandığı adla (24/12 saat). */
typealias TimeFormat = ColorTokens
