package app.torvetro.ui2

/** Night/day choice, stored under "isikKipi"; its ordinal is the selector index. */
enum class LightMode(@JvmField val key: String) {
    OTOMATIK("otomatik"),
    GECE("gece"),
    GUNDUZ("gunduz");

    companion object {
        @JvmField
        val DEFAULT = OTOMATIK
    }
}

/** Button style, stored under "dugmeStili" and labelled "ds.<key>". */
enum class ApiClient(@JvmField val key: String) {
    DUZ("duz"),
    KIZAK("kizak"),
    ISIK("isik"),
    TUS("tus");

    companion object {
        @JvmField
        val DEFAULT = DUZ
    }
}

/** The chosen theme, stored under "tema" and labelled "tema.<key>": the default or a built-in preset. */
enum class ThemeStyle(@JvmField val key: String) {
    TORVETRO("torvetro"),
    GRAFIT("grafit"),
    PIST("pist"),
    KRONOGRAF("kronograf"),
    UFUK("ufuk"),
    NEON("neon"),
    KUTUP("kutup"),
    HALKA("halka"),
    KARBON("karbon"),
    KESKIN("keskin");

    companion object {
        @JvmField
        val DEFAULT = TORVETRO

        /** An unknown or missing key gives the default. */
        @JvmStatic
        fun fromKey(key: String?): ThemeStyle = entries.find { it.key == key } ?: DEFAULT
    }
}
